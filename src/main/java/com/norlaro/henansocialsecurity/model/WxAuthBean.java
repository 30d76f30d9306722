/*
 * Wraps a status code, a message and one data object whose isBinding value tells the caller
 * whether to read openid or token.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of bus/wxAuth: isBinding 1 (not bound yet, openid to bind) or 2 (bound, token).
 */
public class WxAuthBean {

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
         * An int, so a missing value reads 0, which matches neither 1 nor 2.
         */
        private int isBinding;
        private String openid;
        private String token;

        public int getIsBinding() {
            return isBinding;
        }

        public String getOpenid() {
            return openid;
        }

        public String getToken() {
            return token;
        }
    }
}
