package com.norlaro.henansocialsecurity.model;

/**
 * Reply of getOpen: the splash image and its type ("1" full screen, "0" above the logo).
 */
public class OpenImgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String type;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }
    }
}
