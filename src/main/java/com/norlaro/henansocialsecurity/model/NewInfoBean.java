/*
 * Holds a list of article items with read-only fields; datas is null when the reply omits it.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getColumnList / getNoticeList: one page of articles.
 */
public class NewInfoBean {

    private int code;
    private String msg;
    private List<ItemNewsInfo> datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ItemNewsInfo> getDatas() {
        return datas;
    }

    public static class ItemNewsInfo {

        private String id;
        private String title;
        private String time;
        /**
         * count is a string, so it must be parsed before any arithmetic.
         */
        private String count;
        /**
         * images is null when absent and may be empty; check its size before indexing.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getCount() {
            return count;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
