// Plain stand-in (own replacement) for the Baidu navigation SDK's BNItemizedOverlay, written from the app's callers.
// Draws nothing and keeps nothing.
package com.baidu.navisdk.adapter.map;

import android.graphics.drawable.Drawable;

public class BNItemizedOverlay {

    public BNItemizedOverlay(Drawable marker) {
    }

    public void addItem(BNOverlayItem item) {
    }

    public void show() {
    }
}
