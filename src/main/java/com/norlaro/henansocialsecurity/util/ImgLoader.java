package com.norlaro.henansocialsecurity.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlaro.henansocialsecurity.MyApplication;

/**
 * Loads an image as a Bitmap (Glide asBitmap) and hands it over when ready. Call on the main
 * thread.
 */
public class ImgLoader {

    public interface BitmapCallback {
        void callback(Bitmap bitmap);
    }

    public static void displayBitmap(String url, final BitmapCallback callback) {
        Glide.with(MyApplication.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.callback(resource);
                }
            }
        });
    }
}
