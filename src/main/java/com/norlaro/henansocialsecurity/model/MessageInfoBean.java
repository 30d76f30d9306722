/*
 * Holds a list of messages, each with four text fields named by code; the fields are read-only,
 * and datas is null when absent.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of bus/getinfoList: B014 content, C001 id, C004 time, B010 type.
 */
public class MessageInfoBean {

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

        private String B014;
        private String C001;
        /**
         * C004 is kept as text, so ordering or formatting it needs parsing by the caller.
         */
        private String C004;
        private String B010;

        public String getB014() {
            return B014;
        }

        public String getC001() {
            return C001;
        }

        public String getC004() {
            return C004;
        }

        public String getB010() {
            return B010;
        }
    }
}
