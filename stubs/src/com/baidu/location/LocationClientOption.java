// Plain stand-in (own replacement) for the Baidu location SDK's LocationClientOption, written from the app's callers.
package com.baidu.location;

public class LocationClientOption {

    private boolean isNeedAddress;

    /** Coordinate system of the fixes; this stand-in reports the configured point unchanged. */
    public void setCoorType(String coorType) {
    }

    /** Whether a fix carries the address (city). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    boolean isNeedAddress() {
        return isNeedAddress;
    }
}
