/*
 * Fills the five fields of NewsInfoAdapter.IndustryViewHolder from an inflated news row and clears
 * them on unbind. Every lookup happens in the constructor, so a missing id or a wrong view type
 * fails when the row holder is created.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.norlaro.henansocialsecurity.R;

public class NewsInfoAdapter$IndustryViewHolder_ViewBinding implements Unbinder {
  private NewsInfoAdapter.IndustryViewHolder target;

  public NewsInfoAdapter$IndustryViewHolder_ViewBinding(NewsInfoAdapter.IndustryViewHolder target,
      View source) {
    this.target = target;

    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The photo grid is looked up as BGANinePhotoLayout, so the layout must use that view for
    // moment_photos.
    target.momentPhotos = Utils.findRequiredViewAsType(source, R.id.moment_photos, "field 'momentPhotos'", BGANinePhotoLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsInfoAdapter.IndustryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an exception.
    this.target = null;

    target.ivOne = null;
    target.content = null;
    target.momentPhotos = null;
    target.tvTime = null;
    target.tvLookNum = null;
  }
}
