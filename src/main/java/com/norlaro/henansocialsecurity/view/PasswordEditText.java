/*
 * An AppCompat text field that every constructor sets to password input, so the characters are
 * masked.
 */
package com.norlaro.henansocialsecurity.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A password field: the text is entered as a hidden password.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        super(context);
        hideText();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideText();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideText();
    }

    private void hideText() {
        // Set after super so it overrides any inputType from XML attributes; the password
        // variation needs the text class, hence the OR.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
