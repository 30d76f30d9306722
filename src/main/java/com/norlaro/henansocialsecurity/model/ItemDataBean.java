package com.norlaro.henansocialsecurity.model;

/**
 * One cell of the calculator result grid. type 1 marks an amount cell.
 */
public class ItemDataBean {

    private String content;
    private int type;

    public ItemDataBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
