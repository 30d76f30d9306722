// Stand-in for the address selector library (com.norterix.adressselectorlib.OnItemClickListener): own
// code, only what this app needs.
package com.norterix.adressselectorlib;

public interface OnItemClickListener {
    /**
     * An entry was picked on tab {@code tabPosition} (0-based).
     */
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition);
}
