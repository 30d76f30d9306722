/*
 * A read-only holder for the reply: there are no setters, and a field the reply lacks stays null,
 * or 0 for code.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getService: the agreement and "about us" texts (HTML) in data.
 */
public class AgreementBean {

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

    /**
     * Nested value of data; getData returns null when data is absent, so check it before reading
     * the texts.
     */
    public static class DataBean {

        private String privacy_content;
        private String aboutOur_content;

        public String getPrivacy_content() {
            return privacy_content;
        }

        public String getAboutOur_content() {
            return aboutOur_content;
        }
    }
}
