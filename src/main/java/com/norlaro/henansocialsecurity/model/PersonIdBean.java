/*
 * Two endpoints share this shape; the list sits inside data, so read getData() first and check it
 * for null.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of me/getSbbhList / me/getOtherSbbhList: the personal numbers of a person.
 */
public class PersonIdBean {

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

        /**
         * Reuses LoginBean.SbbhBean, so both replies share one element shape.
         */
        private List<LoginBean.SbbhBean> sbbh;

        public List<LoginBean.SbbhBean> getSbbh() {
            return sbbh;
        }
    }
}
