/*
 * Holds the banner reply as read-only fields; datas is null, not empty, when the reply lacks it.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getAdvertiseList: datas holds the banner images.
 */
public class BannerBean {

    private int code;
    private String msg;
    private List<Banner> datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Banner> getDatas() {
        return datas;
    }

    public static class Banner {

        /**
         * Each banner keeps only its image string; other keys in the reply are not kept.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
