package com.norlaro.henansocialsecurity.model;

/**
 * EventBus event posted when the user picks a city.
 */
public class CitySelectEvent {

    private String city;
    private String cityId;

    public CitySelectEvent(String city, String cityId) {
        this.city = city;
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }
}
