/*
 * Receives one int, the option position currently selected, through a single callback.
 */
package com.norlaro.henansocialsecurity.callback;

public interface OnDialogOptionSelectListener {

    /**
     * 监听 当前选中的位置
     * */
    void onDialogOptionSelect( int currentPosition);
}
