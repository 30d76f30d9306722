/*
 * Holds one list of cities as read-only name and id pairs; datas is null when absent.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getCity / getBankCity / getCommunityCity: B010 city name, B013 city id.
 */
public class CityListBean {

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
         * Both fields are strings, the id included, so ids compare as text.
         */
        private String B010;
        private String B013;

        public String getB010() {
            return B010;
        }

        public String getB013() {
            return B013;
        }
    }
}
