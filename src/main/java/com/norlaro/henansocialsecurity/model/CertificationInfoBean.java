/*
 * Bundles the identity check result, a token, the ID number and name, and 30 boolean service
 * switches in data. Both levels implement Serializable, because serializing the outer object also
 * serializes data; a nested class that was not serializable would fail at that point with
 * NotSerializableException. No setters exist, so the object only carries what it held when it was
 * built.
 */
package com.norlaro.henansocialsecurity.model;

import java.io.Serializable;

/**
 * Reply of me/info: whether the user passed real-name checks, the page token and the
 * per-service switches F1..F34. Serializable because it travels in an Intent.
 */
public class CertificationInfoBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it serializes without a reference to an outer instance; a non-static inner
     * class would drag the outer object along.
     */
    public static class DataBean implements Serializable {

        /**
         * An int code rather than a flag; it stays 0 when the reply omits it, so a missing value
         * and a reply of 0 look the same.
         */
        private int isIdentification;
        private String token;
        private String idNumber;
        private String name;
        /**
         * Switches are primitive booleans, so any switch the reply omits reads as false, treating
         * a missing switch as off. There is no F3, F10, F16 or F17, so switches under those names
         * are not kept.
         */
        private boolean F1;
        private boolean F2;
        private boolean F4;
        private boolean F5;
        private boolean F6;
        private boolean F7;
        private boolean F8;
        private boolean F9;
        private boolean F11;
        private boolean F12;
        private boolean F13;
        private boolean F14;
        private boolean F15;
        private boolean F18;
        private boolean F19;
        private boolean F20;
        private boolean F21;
        private boolean F22;
        private boolean F23;
        private boolean F24;
        private boolean F25;
        private boolean F26;
        private boolean F27;
        private boolean F28;
        private boolean F29;
        private boolean F30;
        private boolean F31;
        private boolean F32;
        private boolean F33;
        private boolean F34;

        /**
         * A primitive int getter that is never null, unlike the String getters below, which return
         * null for absent keys.
         */
        public int getIsIdentification() {
            return isIdentification;
        }

        public String getToken() {
            return token;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getName() {
            return name;
        }

        public boolean isF1() {
            return F1;
        }

        public boolean isF2() {
            return F2;
        }

        public boolean isF4() {
            return F4;
        }

        public boolean isF5() {
            return F5;
        }

        public boolean isF6() {
            return F6;
        }

        public boolean isF7() {
            return F7;
        }

        public boolean isF8() {
            return F8;
        }

        public boolean isF9() {
            return F9;
        }

        public boolean isF11() {
            return F11;
        }

        public boolean isF12() {
            return F12;
        }

        public boolean isF13() {
            return F13;
        }

        public boolean isF14() {
            return F14;
        }

        public boolean isF15() {
            return F15;
        }

        public boolean isF18() {
            return F18;
        }

        public boolean isF19() {
            return F19;
        }

        public boolean isF20() {
            return F20;
        }

        public boolean isF21() {
            return F21;
        }

        public boolean isF22() {
            return F22;
        }

        public boolean isF23() {
            return F23;
        }

        public boolean isF24() {
            return F24;
        }

        public boolean isF25() {
            return F25;
        }

        public boolean isF26() {
            return F26;
        }

        public boolean isF27() {
            return F27;
        }

        public boolean isF28() {
            return F28;
        }

        public boolean isF29() {
            return F29;
        }

        public boolean isF30() {
            return F30;
        }

        public boolean isF31() {
            return F31;
        }

        public boolean isF32() {
            return F32;
        }

        public boolean isF33() {
            return F33;
        }

        /**
         * isF34 is the last switch; adding a switch needs both a field and a getter, since values
         * are only read through getters.
         */
        public boolean isF34() {
            return F34;
        }
    }
}
