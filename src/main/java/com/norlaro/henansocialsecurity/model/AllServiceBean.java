package com.norlaro.henansocialsecurity.model;

/**
 * One service tile. Built in code (icon is a drawable id) or read from
 * me/info resultmap lists (picture is an image address). show hides the tile when false.
 */
public class AllServiceBean {

    private boolean show;
    private String title;
    private String titleDec;
    private String urlPath;
    private String picture;
    private int icon;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleDec() {
        return titleDec;
    }

    public void setTitleDec(String titleDec) {
        this.titleDec = titleDec;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getPicture() {
        return picture;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
