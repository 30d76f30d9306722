/*
 * Reserves a strip after each child of a RecyclerView and paints it in one colour: below rows when
 * vertical, right of columns otherwise. getItemOffsets makes the room and onDraw fills it, and
 * both read the same orientation and size.
 */
package com.norlaro.henansocialsecurity.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider between the rows of a RecyclerView list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerSize;
    /**
     * The short constructor passes 0, so its lines run the full padded width or height.
     */
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) draws lines under rows, HORIZONTAL (0)
     *                    lines right of columns
     * @param dividerSize line thickness in px
     * @param color       line colour (ARGB)
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int color) {
        this(context, orientation, dividerSize, color, 0);
    }

    /**
     * @param margin px left blank at both ends of each line
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int color, int margin) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.margin = margin;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL is treated as horizontal, and every child, the last one
        // included, gets the extra strip.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the child's bottom margin, inside the gap getItemOffsets added:
                // bottom 200, margin 8 and size 2 give a bar from y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent inside its padding, shortened by margin at each end: width
                // 1080, no padding and margin 30 give x 30 to 1050.
                c.drawRect(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + dividerSize, paint);
            } else {
                // The same as the vertical case on the other axis: the bar begins right of the
                // child's right margin.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + margin,
                        left + dividerSize, parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            }
        }
    }
}
