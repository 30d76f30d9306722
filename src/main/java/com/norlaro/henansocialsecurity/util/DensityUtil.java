package com.norlaro.henansocialsecurity.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds a number to at most two decimals (half up) and drops trailing zeros, e.g. "600.00"
     * gives "600" and "12.345" gives "12.35".
     */
    public static String getDoubleTwo(String number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Elder-mode title size (the size DialogUtils gives elder-mode dialog titles). */
    public static void setTitleTextViewSize(TextView textView, Context context) {
        setSize(textView, context, R.dimen.sp_old_care_title);
    }

    /** Elder-mode body text size. */
    public static void setNormalTextViewSize(TextView textView, Context context) {
        setSize(textView, context, R.dimen.sp_old_care_text);
    }

    /** Elder-mode size of secondary lines (times, addresses). */
    public static void setDescriptionTextViewSize(TextView textView, Context context) {
        setSize(textView, context, R.dimen.sp_old_care_description);
    }

    private static void setSize(TextView textView, Context context, int dimenRes) {
        if (textView != null) {
            // getDimension already applies the sp scaling, so the unit is PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenRes));
        }
    }
}
