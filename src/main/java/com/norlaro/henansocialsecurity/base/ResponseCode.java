package com.norlaro.henansocialsecurity.base;

/**
 * Plain server reply {code, msg} for calls whose answer carries no data.
 */
public class ResponseCode {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
