/*
 * Keeps only code and data; there is no message field, so an error reply's text is not kept.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of me/getRobot: the assistant page address.
 */
public class RobotUrlBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply omits it.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
