/*
 * A RequestManager that makes every request builder a GlideRequest, so callers keep the typed
 * option methods through a chain of calls. Each override calls the superclass and casts the
 * result. The casts hold because as() is overridden to build a GlideRequest, and the superclass's
 * as… and load methods go through as(). setRequestOptions wraps plain RequestOptions in
 * GlideOptions, so the options passed up are always GlideOptions.
 */
package com.norlaro.henansocialsecurity.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // All typed builders pass through here. For example, the superclass's asBitmap() calls
        // as(Bitmap.class), which is what makes the cast in asBitmap below valid.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // The superclass returns this same manager, so the cast to GlideRequests holds.
        return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>)super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>)super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>)super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>)super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>)super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        // Every load overload builds a Drawable request through asDrawable(), so each result is a
        // GlideRequest<Drawable>.
        return (GlideRequest<Drawable>)super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>)super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>)super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer integer) {
        return (GlideRequest<Drawable>)super.load(integer);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>)super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest<Drawable>)super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object object) {
        return (GlideRequest<Drawable>)super.load(object);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly, download and asFile produce File requests that yield the cached file
        // instead of a decoded image.
        return (GlideRequest<File>)super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object object) {
        return (GlideRequest<File>)super.download(object);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>)super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // GlideOptions instances are passed on as they are; any other options are copied into a
        // new GlideOptions with apply.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
