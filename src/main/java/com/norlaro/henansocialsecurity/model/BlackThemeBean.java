/*
 * Carries only the code and one switch string; no message field is kept, unlike most replies here.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Reply of me/getSwitchFlag: data.firstPageSwitch picks the home icon set.
 */
public class BlackThemeBean {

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
         * A string, not a boolean, so callers compare text values.
         */
        private String firstPageSwitch;

        public String getFirstPageSwitch() {
            return firstPageSwitch;
        }
    }
}
