package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getStop: when data.success is false a notice with title and count (the
 * body text) is shown.
 */
public class SystemUpdateData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean success;
        private String title;
        private String count;

        public boolean isSuccess() {
            return success;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }
    }
}
