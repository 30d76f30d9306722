package com.norlaro.henansocialsecurity.model;

/**
 * One home menu cell: a drawable id and a title.
 */
public class HomeMenu {

    private int menuImg;
    private String menuTitle;

    public int getMenuImg() {
        return menuImg;
    }

    public void setMenuImg(int menuImg) {
        this.menuImg = menuImg;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }
}
