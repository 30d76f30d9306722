/*
 * Holds one service option entry: an image, a title and an HTML text. Only getters read them;
 * nothing in the class assigns them, so they stay null unless filled from outside.
 */
package com.norlaro.henansocialsecurity.model;

/**
 * Service option cells; only the cell type is used.
 */
public class ServiceOptionContent {

    public static class DatasBean {

        private String serviceOptionImg;
        private String serviceOptionTitle;
        private String serviceOptionHtml;

        public String getServiceOptionImg() {
            return serviceOptionImg;
        }

        public String getServiceOptionTitle() {
            return serviceOptionTitle;
        }

        public String getServiceOptionHtml() {
            return serviceOptionHtml;
        }
    }
}
