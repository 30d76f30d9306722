/*
 * Wraps a phone string set once by the constructor; no setter exists.
 */
package com.norlaro.henansocialsecurity.model;

public class RegisterEvent {
    String phone;

    public String getPhone() {
        return phone;
    }

    public RegisterEvent(String phone) {
        this.phone = phone;
    }
}
