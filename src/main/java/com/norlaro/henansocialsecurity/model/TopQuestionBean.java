/*
 * Wraps a status code, a message and a list of question and answer pairs kept as text. The list is
 * null when the reply carries none, so callers check it before looping.
 */
package com.norlaro.henansocialsecurity.model;

import java.util.List;

/**
 * Reply of findDingQuestion: B010 question, B031 answer.
 */
public class TopQuestionBean {

    private int code;
    private String msg;
    private List<TopQuestion> datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TopQuestion> getDatas() {
        return datas;
    }

    public static class TopQuestion {

        private String B010;
        private String B031;

        public String getB010() {
            return B010;
        }

        public String getB031() {
            return B031;
        }
    }
}
