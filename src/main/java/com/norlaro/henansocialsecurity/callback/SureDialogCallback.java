/*
 * Pairs a confirm action, sureDoSomething, with a cancel action for one caller.
 */
package com.norlaro.henansocialsecurity.callback;

public interface SureDialogCallback {
    void sureDoSomething();
    void cancel();
}
