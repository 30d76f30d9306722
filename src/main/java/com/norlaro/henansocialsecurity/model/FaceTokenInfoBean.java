/*
 * Keeps the status, the message and data with two strings; without setters the values cannot
 * change after the object is built.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getewayToken: ewayKey and the face page token.
 */
public class FaceTokenInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both are plain strings; either is null when the reply leaves it out.
         */
        private String ewayKey;
        private String token;

        public String getEwayKey() {
            return ewayKey;
        }

        public String getToken() {
            return token;
        }
    }
}
