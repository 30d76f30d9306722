package com.norlaro.henansocialsecurity.callback;

public interface OnInSurveyOptionSelectListener {
    /**
     * 监听 某个条目标记的选中的位置 和 在整个条目组 列表中的位置
     * */
    void onInSurveyOptionSelect(String type,int positionInter);
}
