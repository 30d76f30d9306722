/*
 * A popup window that supplies no content view: onCreateContentView hands BasePopupWindow null
 * instead of an inflated layout.
 */
package com.norlaro.henansocialsecurity.pop;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class ShowShirenPoP extends BasePopupWindow {

    public ShowShirenPoP(Context context){
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }

}
