/*
 * Shrinks an activity's content view to the area left visible when the soft keyboard opens.
 * assistActivity runs the private constructor, which takes the first child of the window's content
 * frame and registers a global layout listener on it. On each layout pass the listener measures
 * the visible window height and, when it differs from the last one, rewrites the child's
 * FrameLayout height and requests a new layout. It must be called after setContentView, because
 * the content frame needs a child.
 */
package com.norlaro.henansocialsecurity.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * android 软键盘挤上去问题
 *
 */

public class AndroidBug5497Workaround {
  private View mChildOfContent;//根view
  /**
   * Visible height from the last resize; it starts at 0, so the first layout pass always runs the
   * resize logic.
   */
  private int usableHeightPrevious;
  //framelayout 参数设置
  private FrameLayout.LayoutParams frameLayoutParams;

  //在onCreate中调用此方法处理
  public static void assistActivity(Activity activity) {
    new AndroidBug5497Workaround(activity);
  }

  private AndroidBug5497Workaround(Activity activity) {
    FrameLayout content = activity.findViewById(android.R.id.content);
    mChildOfContent = content.getChildAt(0);
    //给根view设置变化监听，在监听中做相应处理
    mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public void onGlobalLayout() {
        possiblyResizeChildOfContent();
      }
    });
    // The cast holds because the child's parent is the content FrameLayout.
    frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
  }

  private void possiblyResizeChildOfContent() {
    int usableHeightNow = computeUsableHeight();

    if (usableHeightNow != usableHeightPrevious) {
      // Root height is taken as the height without keyboard. For example, with a root of 2000 px
      // and a visible 1200 px, the difference is 800, which is above 2000/4 = 500, so the child
      // gets 1200. A difference of 100 stays below the quarter, and the child gets the full 2000.
      int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
      int heightDifference = usableHeightSansKeyboard - usableHeightNow;

      //任意取一个高度与rootView高度比较，这个比例可根据实际情况调整
      if (heightDifference > (usableHeightSansKeyboard / 4)) {
        //键盘弹出时，高度取为根view高度减去被键盘遮住的高度
        frameLayoutParams.height = usableHeightSansKeyboard - (heightDifference);
      } else {
        frameLayoutParams.height = usableHeightSansKeyboard;
      }

      mChildOfContent.requestLayout();
      // Stored only after a change, so the layout that requestLayout triggers sees the same height
      // and does nothing, which avoids a resize loop.
      usableHeightPrevious = usableHeightNow;
    }
  }

  /**
   * 计算当前窗口可见区域的高度
   */
  private int computeUsableHeight() {
    Rect r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);
    // The visible frame leaves out the area hidden by the keyboard and system bars, so this is the
    // height the window can actually use.
    return (r.bottom - r.top);
  }
}
