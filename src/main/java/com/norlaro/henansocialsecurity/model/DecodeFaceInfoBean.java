package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getewayResponse: only code and msg are read.
 */
public class DecodeFaceInfoBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
