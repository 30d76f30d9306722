package com.norlaro.henansocialsecurity.callback;

/**
 * Description: <完成getWebTitle的回调>
 */
public interface PageFinshListener {
    /**
     * 完成getWebTitle的回调
     * 用来将标题传回
     */
    void getWebTitle(String title);
}
