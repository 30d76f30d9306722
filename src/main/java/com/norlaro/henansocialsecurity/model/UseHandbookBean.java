/*
 * Wraps a status code and a list of handbook entries, each a title with the id used to open it.
 * The list is null when the reply carries none.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getListHandBook: B010 title, C001 id.
 */
public class UseHandbookBean {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String B010;
        private String C001;

        public String getB010() {
            return B010;
        }

        public String getC001() {
            return C001;
        }
    }
}
