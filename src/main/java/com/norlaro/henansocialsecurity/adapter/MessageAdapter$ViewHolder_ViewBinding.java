/*
 * Fills the five row fields of MessageAdapter.ViewHolder from an inflated message item and clears
 * them on unbind. All lookups run in the constructor, so a layout missing any id fails right when
 * the binding is created.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is absent or the view
    // has another type.
    target.itemMessageLl = Utils.findRequiredViewAsType(source, R.id.item_message_ll, "field 'itemMessageLl'", LinearLayout.class);
    target.itemMessageTypeIv = Utils.findRequiredViewAsType(source, R.id.item_message_type_iv, "field 'itemMessageTypeIv'", ImageView.class);
    target.itemMessageTypeTv = Utils.findRequiredViewAsType(source, R.id.item_message_type_tv, "field 'itemMessageTypeTv'", TextView.class);
    target.itemMessageTimeTv = Utils.findRequiredViewAsType(source, R.id.item_message_time_tv, "field 'itemMessageTimeTv'", TextView.class);
    target.itemMessageContentTv = Utils.findRequiredViewAsType(source, R.id.item_message_content_tv, "field 'itemMessageContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // unbind works only once: after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMessageLl = null;
    target.itemMessageTypeIv = null;
    target.itemMessageTypeTv = null;
    target.itemMessageTimeTv = null;
    target.itemMessageContentTv = null;
  }
}
