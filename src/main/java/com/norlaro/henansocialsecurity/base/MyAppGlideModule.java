/*
 * Registers the app's Glide module through Glide's GlideModule annotation, with default settings.
 */
package com.norlaro.henansocialsecurity.base;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
