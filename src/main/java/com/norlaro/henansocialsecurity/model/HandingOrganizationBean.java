/*
 * One reply type serves three place lists, so each list element has the same six text fields. The
 * fields are read-only, since there are no setters.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getOrganization / getHospital / getOutlets: B010 name, B012 address,
 * B013 phone, B015 longitude, B017 latitude (numbers as text), M distance text.
 */
public class HandingOrganizationBean {

    private int code;
    private String msg;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String B010;
        private String B012;
        private String B013;
        /**
         * Coordinates are text, so callers parse them to numbers; Double.parseDouble throws on
         * null or non-numeric text, so check first.
         */
        private String B015;
        private String B017;
        private String M;

        public String getB010() {
            return B010;
        }

        public String getB012() {
            return B012;
        }

        public String getB013() {
            return B013;
        }

        public String getB015() {
            return B015;
        }

        public String getB017() {
            return B017;
        }

        public String getM() {
            return M;
        }
    }
}
