package com.norlaro.henansocialsecurity.model;

/**
 * Reply of mobilecaptcha: the countdown in seconds and the id to send back with the
 * code.
 */
public class VerifyCodeBean {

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

        private int time;
        private String captcha_id;

        public int getTime() {
            return time;
        }

        public String getCaptcha_id() {
            return captcha_id;
        }
    }
}
