/*
 * Callbacks for a request's result or failure message, each tagged with a response code.
 */
package com.norlaro.henansocialsecurity.base;

public interface IView {
    void success(int responsecode, Object o);

    void failed(int responsecode, String msg);
}
