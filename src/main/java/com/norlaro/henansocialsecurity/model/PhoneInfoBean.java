/*
 * Holds a list of place and phone-number pairs; the fields are read-only, and datas is null when
 * absent.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getTelephones: B010 place, B011 phone number.
 */
public class PhoneInfoBean {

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
         * The number is kept as text, so leading zeros and separators survive.
         */
        private String B011;

        public String getB010() {
            return B010;
        }

        public String getB011() {
            return B011;
        }
    }
}
