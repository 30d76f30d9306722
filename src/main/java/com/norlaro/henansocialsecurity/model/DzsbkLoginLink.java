package com.norlaro.henansocialsecurity.model;

/**
 * Reply of dzsbkLoginApp: data is the page address itself. Success here is code 200.
 */
public class DzsbkLoginLink {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
