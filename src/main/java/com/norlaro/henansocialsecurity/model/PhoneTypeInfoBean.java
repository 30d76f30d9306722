/*
 * Holds a list of phone categories as name and id pairs; the fields are read-only, and datas is
 * null when absent.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getTelephoneGenre: B010 category name, DHLB category id.
 */
public class PhoneTypeInfoBean {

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
        /**
         * The id is text, kept as the reply gives it.
         */
        private String DHLB;

        public String getB010() {
            return B010;
        }

        public String getDHLB() {
            return DHLB;
        }
    }
}
