/*
 * Describes an app update: an integer version number, a download address, a flag, a name and a
 * description, all held without checks.
 */
package com.norlaro.henansocialsecurity.model;

import java.io.Serializable;

public class UpdateData implements Serializable {

    /**
     * An int, so an unset version reads as 0.
     */
    private int android_current_version;
    private String downAppUrl;
    private boolean isNUpdate;
    private String name;
    private String desc;

    public int getAndroid_current_version() {
        return android_current_version;
    }

    public void setAndroid_current_version(int android_current_version) {
        this.android_current_version = android_current_version;
    }

    public String getDownAppUrl() {
        return downAppUrl;
    }

    public void setDownAppUrl(String downAppUrl) {
        this.downAppUrl = downAppUrl;
    }

    /**
     * Named isIsNUpdate after the field isNUpdate. Bean introspection therefore derives a property
     * called isNUpdate from this getter and setIsNUpdate, not nUpdate.
     */
    public boolean isIsNUpdate() {
        return isNUpdate;
    }

    public void setIsNUpdate(boolean isNUpdate) {
        this.isNUpdate = isNUpdate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
