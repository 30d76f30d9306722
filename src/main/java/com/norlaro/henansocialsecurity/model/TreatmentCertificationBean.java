/*
 * Wraps a status code, a message and a list of certification rows kept as strings. Callers pick
 * the user's own row by comparing type with "login" and show the others as further people.
 */
package com.norlaro.henansocialsecurity.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of me/getOther: certification records. type "login" marks the user's own
 * record; B010 id number, B011 name, C001 record id, C004 date.
 */
public class TreatmentCertificationBean {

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

    /**
     * Serializable lets a single row be put into an Intent or Bundle extra. The outer reply class
     * is not Serializable, so only rows travel that way.
     */
    public static class DatasBean implements Serializable {

        /**
         * Compared as text, so any value other than "login", including null, counts as another
         * person's record.
         */
        private String type;
        private String B010;
        private String B011;
        private String C001;
        private String C004;
        private String failureTime;
        private String compareManner;
        private String compareChannel;

        public String getType() {
            return type;
        }

        public String getB010() {
            return B010;
        }

        public String getB011() {
            return B011;
        }

        public String getC001() {
            return C001;
        }

        public String getC004() {
            return C004;
        }

        public String getFailureTime() {
            return failureTime;
        }

        public String getCompareManner() {
            return compareManner;
        }

        public String getCompareChannel() {
            return compareChannel;
        }
    }
}
