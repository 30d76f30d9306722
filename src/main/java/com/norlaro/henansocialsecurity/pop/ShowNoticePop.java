/*
 * A popup window whose content comes from the pop_show_linshi_notice layout, inflated by
 * BasePopupWindow's createPopupById; callers use getmRootView to reach its child views.
 */
package com.norlaro.henansocialsecurity.pop;

import android.content.Context;
import android.view.View;

import com.norlaro.henansocialsecurity.R;

import razerdp.basepopup.BasePopupWindow;

public class ShowNoticePop extends BasePopupWindow {

    private View mRootView;

    public ShowNoticePop(Context context){
        super(context);
    }

    @Override
    public View onCreateContentView() {
        mRootView = createPopupById(R.layout.pop_show_linshi_notice);
        return mRootView;
    }


    /**
     * Returns null until onCreateContentView has stored the inflated view.
     */
    public View getmRootView(){
        if (mRootView != null){
            return mRootView;
        }
        return null;
    }

}
