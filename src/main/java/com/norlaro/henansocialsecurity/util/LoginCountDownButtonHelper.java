package com.norlaro.henansocialsecurity.util;

import android.widget.TextView;

/**
 * The verification-code countdown of the login, register, bind-phone and forgot-password screens;
 * the same helper as CountDownButtonHelper under the name these screens use.
 */
public class LoginCountDownButtonHelper extends CountDownButtonHelper {

    public LoginCountDownButtonHelper(TextView button, String defaultString, int leftTimeSecond, int countDownIntervalSeconds) {
        super(button, defaultString, leftTimeSecond, countDownIntervalSeconds);
    }
}
