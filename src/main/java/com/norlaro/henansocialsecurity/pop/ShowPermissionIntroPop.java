package com.norlaro.henansocialsecurity.pop;

import android.content.Context;
import android.view.View;

import com.norlaro.henansocialsecurity.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that shows the pop_show_permission_intro layout; BasePopupWindow obtains the content
 * through onCreateContentView.
 */
public class ShowPermissionIntroPop extends BasePopupWindow {

    private View mRootView;

    public ShowPermissionIntroPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // The inflated view is returned straight to BasePopupWindow without being kept in a field.
        return createPopupById(R.layout.pop_show_permission_intro);
    }

    public View getmRootView(){
        if (mRootView != null){
            return mRootView;
        }
        return null;
    }
}
