/*
 * Models a response made of a message, an integer code and a DataBean payload, all Serializable so
 * a whole result can be written as one object graph. DataBean holds twelve sections, and each is a
 * separate nested class that stores only two strings, M and Y, through plain getters and setters.
 * Nothing is validated or defaulted. A section that is never set stays null, so callers must check
 * each level (result, data, section, string) before reading.
 */
package com.norlaro.henansocialsecurity.model;

import java.io.Serializable;

/**
 * Serializable reaches through data and every nested section. Java serialization walks every
 * non-null field and throws NotSerializableException on any field whose type does not implement
 * Serializable.
 */
public class SocialResultBean implements Serializable {

    private String msg;
    /**
     * A plain int, so an unset code reads as 0 rather than null; this class gives no code value a
     * meaning of its own.
     */
    private int code;
    /**
     * Stays null until setData is called, so a result with only msg and code set is allowed.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so setters called on it change this result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups twelve independent sections, and any combination of them may be null. The names come
     * in pairs: a base name and the same name with bl appended (sy and sybl, gs and gsbl, and so
     * on), and each name in a pair uses its own class.
     */
    public static class DataBean implements Serializable {

        private YlbxBean ylbx;
        private SyBean sy;
        private SyblBean sybl;
        private YlbxblBean ylbxbl;
        private GsblBean gsbl;
        private GjjBean gjj;
        private YlBean yl;
        private SybxBean sybx;
        private GsBean gs;
        private GjjblBean gjjbl;
        private YlblBean ylbl;
        private SybxblBean sybxbl;

        /**
         * Like every getter in DataBean, returns null when the section was never set.
         */
        public YlbxBean getYlbx() {
            return ylbx;
        }

        public void setYlbx(YlbxBean ylbx) {
            this.ylbx = ylbx;
        }

        public SyBean getSy() {
            return sy;
        }

        public void setSy(SyBean sy) {
            this.sy = sy;
        }

        public SyblBean getSybl() {
            return sybl;
        }

        public void setSybl(SyblBean sybl) {
            this.sybl = sybl;
        }

        public YlbxblBean getYlbxbl() {
            return ylbxbl;
        }

        public void setYlbxbl(YlbxblBean ylbxbl) {
            this.ylbxbl = ylbxbl;
        }

        public GsblBean getGsbl() {
            return gsbl;
        }

        public void setGsbl(GsblBean gsbl) {
            this.gsbl = gsbl;
        }

        public GjjBean getGjj() {
            return gjj;
        }

        public void setGjj(GjjBean gjj) {
            this.gjj = gjj;
        }

        public YlBean getYl() {
            return yl;
        }

        public void setYl(YlBean yl) {
            this.yl = yl;
        }

        public SybxBean getSybx() {
            return sybx;
        }

        public void setSybx(SybxBean sybx) {
            this.sybx = sybx;
        }

        public GsBean getGs() {
            return gs;
        }

        public void setGs(GsBean gs) {
            this.gs = gs;
        }

        public GjjblBean getGjjbl() {
            return gjjbl;
        }

        public void setGjjbl(GjjblBean gjjbl) {
            this.gjjbl = gjjbl;
        }

        public YlblBean getYlbl() {
            return ylbl;
        }

        public void setYlbl(YlblBean ylbl) {
            this.ylbl = ylbl;
        }

        public SybxblBean getSybxbl() {
            return sybxbl;
        }

        public void setSybxbl(SybxblBean sybxbl) {
            this.sybxbl = sybxbl;
        }

        /**
         * Section type for ylbx. M and Y are free strings with no format check, so any numeric use
         * must parse them and handle null.
         */
        public static class YlbxBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Has the same two-string shape as YlbxBean but is a distinct type, so a SyBean cannot be
         * assigned where another section type is expected.
         */
        public static class SyBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for sybl, the bl counterpart of sy. Its data is stored separately, so
         * setting one of the pair leaves the other untouched.
         */
        public static class SyblBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for ylbxbl, paired with ylbx by name only; the two classes share no code or
         * base type.
         */
        public static class YlbxblBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for gsbl. Like each section class here it has no defaults, so M and Y start
         * as null.
         */
        public static class GsblBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for gjj, paired by name with gjjbl.
         */
        public static class GjjBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for yl. It is distinct from ylbx and ylbl, so each of the three must be
         * read through its own getter.
         */
        public static class YlBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for sybx, which is distinct from sy despite the shared prefix.
         */
        public static class SybxBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for gs, the counterpart of gsbl.
         */
        public static class GsBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for gjjbl; its setters accept null, which clears the value.
         */
        public static class GjjblBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for ylbl.
         */
        public static class YlblBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }

        /**
         * Section type for sybxbl, the last of the twelve. Adding a section means adding a new
         * nested class plus a field and an accessor pair in DataBean.
         */
        public static class SybxblBean implements Serializable {

            private String M;
            private String Y;

            public String getM() {
                return M;
            }

            public void setM(String M) {
                this.M = M;
            }

            public String getY() {
                return Y;
            }

            public void setY(String Y) {
                this.Y = Y;
            }
        }
    }
}
