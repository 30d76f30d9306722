/*
 * Wraps the me/info reply in three nested levels: the reply, data, and resultmap with its lists.
 * Callers walk getData().getResultmap() and then a list getter; each step may be null when the
 * reply omits it, and no setters exist.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of me/info as read by the service screens: token, idNumber and the three
 * service lists under data.resultmap.
 */
public class AllServiceInfoBean {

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
        private String idNumber;
        private ResultMapDataBean resultmap;

        public String getToken() {
            return token;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public ResultMapDataBean getResultmap() {
            return resultmap;
        }

        public static class ResultMapDataBean {

            /**
             * The three lists share the element type AllServiceBean; a list missing from the reply
             * is null, not empty.
             */
            private List<AllServiceBean> chaxun;
            private List<AllServiceBean> shenbao;
            private List<AllServiceBean> dayin;

            public List<AllServiceBean> getChaxun() {
                return chaxun;
            }

            public List<AllServiceBean> getShenbao() {
                return shenbao;
            }

            public List<AllServiceBean> getDayin() {
                return dayin;
            }
        }
    }
}
