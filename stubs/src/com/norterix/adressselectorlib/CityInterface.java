// Stand-in for the address selector library (com.norterix.adressselectorlib.CityInterface): own code,
// only what this app needs.
package com.norterix.adressselectorlib;

/**
 * One entry of an {@link AddressSelector} list (the app's model.SelectCityBean).
 */
public interface CityInterface {
    /** The text shown in the list and, once picked, on the tab. */
    String getCityName();
}
