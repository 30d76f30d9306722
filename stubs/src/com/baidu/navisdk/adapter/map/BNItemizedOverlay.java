// Plain stand-in (own replacement) for the Baidu navigation SDK's BNItemizedOverlay, written from the app's callers.
// Draws nothing; keeps its marker and items and whether it is shown.
package com.baidu.navisdk.adapter.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BNItemizedOverlay {

    private final Drawable marker;
    private final List<BNOverlayItem> items = new ArrayList<>();
    private boolean shown;

    public BNItemizedOverlay(Drawable marker) {
        this.marker = marker;
    }

    public void addItem(BNOverlayItem item) {
        items.add(item);
    }

    public void show() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public Drawable getMarker() {
        return marker;
    }

    public List<BNOverlayItem> getItems() {
        return Collections.unmodifiableList(items);
    }
}
