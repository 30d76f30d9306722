package com.norlaro.henansocialsecurity.model;

/**
 * Reply of bus/elecMap: the tile name and the map page address.
 */
public class ElecMapBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
