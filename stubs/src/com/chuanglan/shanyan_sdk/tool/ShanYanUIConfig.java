// Plain stand-in (own replacement) for the Chuanglan one-click login SDK's ShanYanUIConfig, written from the app's callers.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;

/** Look of the sign-in page (this stand-in shows no page, so the values are dropped). */
public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {

        public Builder setLogoImgPath(Drawable logo) {
            return this;
        }

        public Builder setNavText(String navText) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
