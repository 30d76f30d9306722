/*
 * Wraps one name so the selector library can show it through CityInterface.
 */
package com.norlaro.henansocialsecurity.model;

import com.norterix.adressselectorlib.CityInterface;

/**
 * A name shown in the address selector.
 */
public class SelectCityBean implements CityInterface {

    private String name;

    public SelectCityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName.
     */
    @Override
    public String getCityName() {
        return name;
    }
}
