/*
 * A popup window built from the pop_show_personid_list layout; callers fetch its inflated root
 * through getmRootView to fill in or wire its children.
 */
package com.norlaro.henansocialsecurity.pop;

import android.content.Context;
import android.view.View;

import com.norlaro.henansocialsecurity.R;

import razerdp.basepopup.BasePopupWindow;

public class ShowPersonIDPop extends BasePopupWindow {

    private View mRootView;

    public ShowPersonIDPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        mRootView = createPopupById(R.layout.pop_show_personid_list);
        return mRootView;
    }

    /**
     * Null before onCreateContentView runs, and the inflated root afterwards.
     */
    public View getmRootView(){
        if (mRootView != null){
            return mRootView;
        }
        return null;
    }
}
