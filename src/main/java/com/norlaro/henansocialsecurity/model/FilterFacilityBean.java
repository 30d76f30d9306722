/*
 * Holds one filter entry's selection flag, name and count. The fields are public, so callers can
 * read or write them directly and skip the accessors.
 */
package com.norlaro.henansocialsecurity.model;

public class FilterFacilityBean {
    public boolean isSelected;
    public String filtername;
    public int amount;

    public FilterFacilityBean(boolean isSelected, String filtername, int amount) {
        this.isSelected = isSelected;
        this.filtername = filtername;
        this.amount = amount;
    }

    /**
     * Leaves isSelected false, filtername null and amount 0 until they are set.
     */
    public FilterFacilityBean() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the same isSelected field that the isSelected() getter returns.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFiltername() {
        return filtername;
    }

    public void setFiltername(String filtername) {
        this.filtername = filtername;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
