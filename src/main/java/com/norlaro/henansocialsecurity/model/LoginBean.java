/*
 * Holds the account returned by five endpoints in one shape. DataBean is the reply's data.
 * SbbhBean is a separate nested type that PersonIdBean reuses for its list, so changing SbbhBean
 * also changes how that reply is read. Every field has only a getter.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of login / authInfo / faceLogin / bus/mobileAuth / bus/wxBinding: the account.
 * data.sbbh is a list of plain strings here; SbbhBean is the element of PersonIdBean's list.
 */
public class LoginBean {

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

    public static class DataBean {

        private String token;
        private String header;
        private String name;
        private String uid;
        private String mid;
        private String type;
        private String account;
        /**
         * status and type are strings, so comparisons use text values.
         */
        private String status;
        private String idNumber;
        /**
         * A list of String, whose elements are not SbbhBean; it is null when the reply omits the
         * key.
         */
        private List<String> sbbh;

        public String getToken() {
            return token;
        }

        public String getHeader() {
            return header;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        public String getMid() {
            return mid;
        }

        public String getType() {
            return type;
        }

        public String getAccount() {
            return account;
        }

        public String getStatus() {
            return status;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public List<String> getSbbh() {
            return sbbh;
        }
    }

    /**
     * Static nested, so PersonIdBean can name it as LoginBean.SbbhBean without a LoginBean
     * instance.
     */
    public static class SbbhBean {

        /**
         * All six fields are strings, num included, so num cannot be used as a number without
         * parsing.
         */
        private String personalId;
        private String name;
        private String idNumber;
        private String company;
        private String safetyName;
        private String num;

        public String getPersonalId() {
            return personalId;
        }

        public String getName() {
            return name;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCompany() {
            return company;
        }

        public String getSafetyName() {
            return safetyName;
        }

        public String getNum() {
            return num;
        }
    }
}
