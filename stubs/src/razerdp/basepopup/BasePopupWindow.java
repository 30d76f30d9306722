// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): own code, only the members this app
// calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup whose content the subclass builds in {@link #onCreateContentView()}, which runs inside
 * this constructor. Shown over the whole activity with a dimmed mask and the content centred
 * (unless its layout sets another gravity). A tap on the mask dismisses it if
 * {@link #setOutSideDismiss} allows, the back key if {@link #setBackPressEnable} allows.
 */
public abstract class BasePopupWindow {

    /**
     * Listener for an android PopupWindow's dismissal; callers pass it to
     * {@link PopupWindow#setOnDismissListener}.
     */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mMaskView;
    private final GuardedPopupWindow mPopupWindow;
    private boolean mOutSideDismiss = true;
    private boolean mBackPressEnable = true;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mMaskView = new FrameLayout(context);
        mMaskView.setBackgroundColor(0x99000000);
        if (mContentView != null) {
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            FrameLayout.LayoutParams flp;
            if (lp instanceof FrameLayout.LayoutParams) {
                flp = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
            } else if (lp != null) {
                flp = new FrameLayout.LayoutParams(lp);
            } else {
                flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (flp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                flp.gravity = Gravity.CENTER;
            }
            mMaskView.addView(mContentView, flp);
        }
        mMaskView.setOnTouchListener(new View.OnTouchListener() {
            private boolean mDownOutside;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches the content did not take arrive here.
                boolean outside = !isOnContent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownOutside = outside;
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mDownOutside && outside && mOutSideDismiss) {
                    dismiss();
                }
                return true;
            }
        });
        mPopupWindow = new GuardedPopupWindow(mMaskView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private boolean isOnContent(MotionEvent event) {
        if (mContentView == null) {
            return false;
        }
        Rect rect = new Rect();
        mContentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    public abstract View onCreateContentView();

    /**
     * Inflates a layout for {@link #onCreateContentView()}, keeping its layout_* attributes.
     */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /**
     * Shows the popup over the activity the context belongs to; if that window is not attached
     * yet, as soon as it is.
     */
    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null || mPopupWindow.isShowing()) {
            return;
        }
        final View anchor = activity.getWindow().getDecorView();
        if (anchor.getWindowToken() != null) {
            mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    if (!mPopupWindow.isShowing() && anchor.getWindowToken() != null) {
                        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    public void dismiss() {
        mPopupWindow.dismissNow();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The platform popup dismisses itself on the back key (through {@link #dismiss()}); that is
     * only let through when back press is enabled. {@link BasePopupWindow#dismiss()} always
     * closes it.
     */
    private class GuardedPopupWindow extends PopupWindow {

        GuardedPopupWindow(View content) {
            super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void dismiss() {
            if (mBackPressEnable) {
                super.dismiss();
            }
        }

        void dismissNow() {
            super.dismiss();
        }
    }
}
