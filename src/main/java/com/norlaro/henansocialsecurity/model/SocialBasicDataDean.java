/*
 * Carries a reply made of a status code, a message and a list of rows. Each row holds four bound
 * values as text, so callers parse them themselves and must handle a null or non-numeric value.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getData (calculator bounds): B011/B012 lowest/highest social base
 * (whole numbers as text), B013/B014 lowest/highest fund base.
 */
public class SocialBasicDataDean {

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

        /**
         * Kept as a String, so an empty or missing value reaches the caller as is.
         */
        private String B011;
        private String B012;
        private String B013;
        private String B014;

        public String getB011() {
            return B011;
        }

        public String getB012() {
            return B012;
        }

        public String getB013() {
            return B013;
        }

        public String getB014() {
            return B014;
        }
    }
}
