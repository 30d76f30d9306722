/*
 * Holds one article under data, unlike the list replies; getData returns null when data is absent.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getColumnDetails: one article; content is HTML.
 */
public class NewsInfoDetailsBean {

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

        private String title;
        private String time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        /**
         * A raw HTML string; showing it needs an HTML-capable view such as a WebView rather than
         * plain text.
         */
        public String getContent() {
            return content;
        }
    }
}
