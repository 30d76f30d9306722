/*
 * Turns a TextView into a countdown button. The constructor builds a CountDownTimer that rewrites
 * the text on each tick and, when time runs out, restores the default text, re-enables the view,
 * resets its background and notifies the listener. start disables the view and switches its
 * background, while cancel stops the timer and resets the view. The listener is read only when the
 * timer finishes, so it may be set before or after start.
 */
package com.norlaro.henansocialsecurity.util;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;

/**
 * 倒计时辅助类
 */
public class CountDownButtonHelper {
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;
    private TextView button;

    public CountDownButtonHelper(TextView button, final String defaultString, final int leftTimeSecond, int countDownIntervalSeconds) {
        this.button = button;
        // Both arguments are converted to milliseconds, and the interval is cut by 10 ms. For
        // example, 60 s with 1 s steps gives a total of 60000 ms and an interval of 990 ms.
        countDownTimer = new CountDownTimer(leftTimeSecond * 1000, (countDownIntervalSeconds) * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Inside the timer, button is the captured constructor parameter, not the field.
                if (button != null) {
                    // Adding 15 ms before integer division rounds values just under a whole second
                    // up. For example, 58995 ms shows 59 rather than 58.
                    long l2 = (millisUntilFinished + 15) / 1000;
                    button.setText(l2 + "秒后重新获取");
                    Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + l2);
                }
            }

            @Override
            public void onFinish() {
                if (button != null) {
                    button.setEnabled(true);
                    button.setText(defaultString);
                    button.setBackgroundResource(R.drawable.bg_theme_rectangle);
                    // The listener fires only when button is non-null, and only after the view has
                    // been reset.
                    if (listener != null) {
                        listener.finish();
                    }
                }
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
        button.setBackgroundResource(R.drawable.bg_light_blue_circle);
    }

    public void cancel() {
        countDownTimer.cancel();
        button.setEnabled(true);
        // cancel shows the fixed label 获取 rather than the constructor's defaultString, and it does
        // not call the finish listener.
        button.setText("获取");
        button.setBackgroundResource(R.drawable.bg_theme_rectangle);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
