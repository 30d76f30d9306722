/*
 * Looks up the progress bar and bridge web view in JsBridgeActivity's layout and stores them in
 * its fields, then clears those fields again on unbind.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JsBridgeActivity_ViewBinding implements Unbinder {
  private JsBridgeActivity target;

  public JsBridgeActivity_ViewBinding(JsBridgeActivity target) {
    // Searches the whole decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public JsBridgeActivity_ViewBinding(JsBridgeActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    JsBridgeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
  }
}
