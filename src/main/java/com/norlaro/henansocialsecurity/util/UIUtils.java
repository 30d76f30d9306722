/*
 * Two layout helpers: a dp-to-pixel conversion that uses the system display density, and a choice
 * of TabLayout mode made by measuring each tab at its natural width against the space the layout
 * has.
 */
package com.norlaro.henansocialsecurity.util;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    /** dp to px with the display density; needs no Context. */
    public static int dip2Px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 gives 8 px rather than 7.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Fixed, filling tabs when all tabs fit the layout's width; scrollable tabs otherwise.
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        int tabsWidth = 0;
        // The tab strip is the layout's first child; when it is missing, tabsWidth stays 0 and the
        // tabs are made fixed.
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof ViewGroup) {
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                tabsWidth += tabView.getMeasuredWidth();
            }
        }
        // Before layout the width is still 0, so the screen width is used instead.
        int available = tabLayout.getWidth() > 0 ? tabLayout.getWidth()
                : tabLayout.getResources().getDisplayMetrics().widthPixels;
        if (tabsWidth <= available) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }
}
