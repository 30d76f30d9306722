// Plain stand-in (own replacement) for the Chuanglan one-click login SDK's ShanYanUIConfig, written from the app's callers.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

/** Look of the sign-in page (this stand-in shows no page; the values are only kept). */
public class ShanYanUIConfig {

    private final Drawable logoImgPath;
    private final String navText;

    private ShanYanUIConfig(Builder builder) {
        this.logoImgPath = builder.logoImgPath;
        this.navText = builder.navText;
    }

    public Drawable getLogoImgPath() {
        return logoImgPath;
    }

    public String getNavText() {
        return navText;
    }

    public static class Builder {
        private Drawable logoImgPath;
        private String navText;

        public Builder setLogoImgPath(Drawable logo) {
            this.logoImgPath = logo;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
