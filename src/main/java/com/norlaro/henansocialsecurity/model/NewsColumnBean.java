/*
 * Holds the list of columns as id and title pairs; the fields are read-only, and datas is null
 * when absent.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getColumnId: C001 column id, B011 column title.
 */
public class NewsColumnBean {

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

        /**
         * The id is a string, so it compares as text.
         */
        private String C001;
        private String B011;

        public String getC001() {
            return C001;
        }

        public String getB011() {
            return B011;
        }
    }
}
