package com.norlaro.henansocialsecurity.model;

/**
 * Reply of me/getInfoSwitch: data.key "1" locks the personal fields, "0" leaves them
 * editable.
 */
public class InfoChangeBean {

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

        private String key;

        public String getKey() {
            return key;
        }
    }
}
