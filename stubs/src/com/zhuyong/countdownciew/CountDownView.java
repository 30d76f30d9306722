// Stand-in for CountDownView (com.zhuyong.countdownciew.CountDownView): own code, only the members this
// app calls.
package com.zhuyong.countdownciew;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Counts down from three seconds, showing the seconds left, and calls the finish listener (the
 * one set when the count ends) once at the end. The ticks run on the main looper.
 */
public class CountDownView extends TextView {

    private static final int SECONDS = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnLoadingFinishListener mOnLoadingFinishListener;
    private int mSecondsLeft;
    private boolean mRunning;

    public interface OnLoadingFinishListener {
        void finish();
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                showSeconds();
                mHandler.postDelayed(this, 1000);
                return;
            }
            mRunning = false;
            setText("0s");
            if (mOnLoadingFinishListener != null) {
                mOnLoadingFinishListener.finish();
            }
        }
    };

    /** Made by layout inflation. */
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x66000000);
        setBackground(circle);
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        mOnLoadingFinishListener = listener;
    }

    /** Starts the count; a second call while counting is ignored. */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mSecondsLeft = SECONDS;
        showSeconds();
        mHandler.postDelayed(mTick, 1000);
    }

    private void showSeconds() {
        setText(mSecondsLeft + "s");
    }

    /** A count still running when the view leaves its window (the screen is gone) stops silently. */
    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
        super.onDetachedFromWindow();
    }
}
