// Plain stand-in (own replacement) for the Baidu map SDK's SDKInitializer, written from the app's callers.
// Nothing is loaded or contacted; the user's privacy consent is only remembered.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile boolean agreePrivacy;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Stand-in read-out: whether the user's consent was passed in. */
    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }
}
