/*
 * Fills in BaseActivity's hooks for view setup, data requests and request results with empty
 * bodies, so none of them does anything of its own.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;

import com.norlaro.henansocialsecurity.base.BaseActivity;

public class GuideActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    public void success(int typeCode, Object response) {

    }

    @Override
    public void failed(int typeCode, String msg) {

    }
}
