package com.norlaro.henansocialsecurity.util;

import android.view.View;

/**
 * Fades the gray layer under the filter popups.
 */
public class AnimationUtil {

    /**
     * mode 0 fades the view in (the caller has made it visible); mode 1 fades it out and hides it
     * (GONE) at the end.
     */
    public static void showAndHiddenAnimation(final View view, int mode, long durationMillis) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (mode == 0) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(durationMillis).start();
        } else {
            view.animate().alpha(0f).setDuration(durationMillis).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }).start();
        }
    }
}
