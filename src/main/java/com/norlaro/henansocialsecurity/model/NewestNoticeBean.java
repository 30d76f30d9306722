/*
 * Keeps a list of notices that hold only a title each; datas is null when the reply lacks it.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of getRollingList: the notice titles shown in the marquee.
 */
public class NewestNoticeBean {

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
         * Only the title is kept for each notice, with no id.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
