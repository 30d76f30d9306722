/*
 * Wraps a status code and one data object holding a token with the name and id number it belongs
 * to. Data stays null when absent, so callers check it before reading the token.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of newCanBao: the page token of a person.
 */
public class TokenInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String personName;
        private String idNumber;

        public String getToken() {
            return token;
        }

        public String getPersonName() {
            return personName;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
