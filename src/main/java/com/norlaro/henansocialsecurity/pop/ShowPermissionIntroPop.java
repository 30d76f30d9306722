/*
 * A popup window showing the pop_show_permission_intro layout; getmRootView exposes the inflated
 * view so callers can find and set up its child views.
 */
package com.norlaro.henansocialsecurity.pop;

import android.content.Context;
import android.view.View;

import com.norlaro.henansocialsecurity.R;

import razerdp.basepopup.BasePopupWindow;

public class ShowPermissionIntroPop extends BasePopupWindow {

    private View mRootView;

    public ShowPermissionIntroPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // The inflated view is kept in a field and returned to BasePopupWindow.
        mRootView = createPopupById(R.layout.pop_show_permission_intro);
        return mRootView;
    }

    /**
     * Gives back the view stored by onCreateContentView, or null if that method has not run yet.
     */
    public View getmRootView(){
        if (mRootView != null){
            return mRootView;
        }
        return null;
    }
}
