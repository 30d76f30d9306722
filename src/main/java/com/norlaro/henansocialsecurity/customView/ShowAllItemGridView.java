/*
 * Lets the grid grow to the full height of all its rows, so an outer scrolling view does the
 * scrolling.
 */
package com.norlaro.henansocialsecurity.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, for grids inside scrolling pages.
 */
public class ShowAllItemGridView extends GridView {

    public ShowAllItemGridView(Context context) {
        super(context);
    }

    public ShowAllItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllItemGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two keeps the size within MeasureSpec's size bits, since the top two bits
        // hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
