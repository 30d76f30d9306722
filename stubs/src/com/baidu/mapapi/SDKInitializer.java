// Plain stand-in (own replacement) for the Baidu map SDK's SDKInitializer, written from the app's callers.
// Nothing is loaded or contacted; the user's privacy consent is taken and dropped.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }
}
