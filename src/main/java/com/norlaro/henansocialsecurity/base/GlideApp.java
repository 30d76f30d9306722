package com.norlaro.henansocialsecurity.base;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide requests typed as GlideRequests. The cast holds because the app's
 * request manager factory (com.bumptech.glide.GeneratedRequestManagerFactory) builds only
 * GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
