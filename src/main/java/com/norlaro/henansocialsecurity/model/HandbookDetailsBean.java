package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getHandBook: data.B011 is the handbook page (HTML).
 */
public class HandbookDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String B011;

        public String getB011() {
            return B011;
        }
    }
}
