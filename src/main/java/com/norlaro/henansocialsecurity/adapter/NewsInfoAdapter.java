/*
 * Shows news rows with a title, a time, an optional view count and up to three images, and opens a
 * full-screen preview when an image is tapped. convert chooses between a single ImageView loaded
 * through Glide and a nine-photo grid, depending on how many images the item has. The grid reports
 * taps back to this adapter through its Delegate, which builds the preview intent. The activity
 * given to the constructor is used both for image loading and for starting the preview.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.GlideApp;
import com.norlaro.henansocialsecurity.model.NewInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoAdapter extends BaseQuickAdapter<NewInfoBean.ItemNewsInfo, NewsInfoAdapter.IndustryViewHolder> implements BGANinePhotoLayout.Delegate {

    /**
     * Stays 0 with the three-argument constructor, which keeps the view count visible; a value of
     * 1 hides it.
     */
    private int mType;

    Activity activity;

    public NewsInfoAdapter(int layoutResId, List<NewInfoBean.ItemNewsInfo> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public NewsInfoAdapter(int layoutResId, List<NewInfoBean.ItemNewsInfo> data, Activity activity, int mType) {
        super(layoutResId, data);
        this.activity = activity;
        this.mType = mType;
    }

    @Override
    protected void convert(IndustryViewHolder helper, final NewInfoBean.ItemNewsInfo item) {
        helper.content.setText(item.getTitle());
        // Both image views start hidden, and every branch below sets them again, so a reused row
        // never keeps the previous item's images visible.
        helper.ivOne.setVisibility(View.GONE);
        helper.momentPhotos.setVisibility(View.GONE);
        helper.tvTime.setText(item.getTime());
        if (mType == 1) {
            helper.tvLookNum.setVisibility(View.GONE);
        } else {
            helper.tvLookNum.setVisibility(View.VISIBLE);
            helper.tvLookNum.setText("浏览量:" + item.getCount());
        }
        final List<String> senderImgArr = item.getImages();
        if (senderImgArr == null || senderImgArr.size() == 0) {
            helper.ivOne.setVisibility(View.GONE);
            helper.momentPhotos.setVisibility(View.GONE);
        } else {

            // A list that is non-empty and has fewer than two entries holds exactly one image,
            // which goes into the plain ImageView.
            if (senderImgArr.size() < 2) {
                helper.ivOne.setVisibility(View.VISIBLE);
                helper.momentPhotos.setVisibility(View.GONE);

                // Glide shows the placeholder while loading and the error image if the image
                // cannot be loaded.
                GlideApp.with(activity)
                    .load(senderImgArr.get(0))
                    .placeholder(R.mipmap.moren_jiazaizhong)
                    .error(R.mipmap.moren_tupiandiush)
                    .into(helper.ivOne);

                helper.ivOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                                .saveImgDir(null); // 保存图片的目录，传 null 时不显示保存按钮
                        photoPreviewIntentBuilder.previewPhoto((senderImgArr.get(0)));
                        activity.startActivity(photoPreviewIntentBuilder.build());
                    }
                });
            } else {

                helper.ivOne.setVisibility(View.GONE);
                helper.momentPhotos.setVisibility(View.VISIBLE);

                List<String> imgList = new ArrayList<>();

                // 最多显示三张图片
                for (int i = 0; i < Math.min(3, senderImgArr.size()); i++) {
                    imgList.add(senderImgArr.get(i));
                }
                // Setting the delegate routes grid taps to onClickNinePhotoItem below.
                helper.momentPhotos.setDelegate(this);
                helper.momentPhotos.setData(imgList);
            }

        }

    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                .saveImgDir(null); // 保存图片的目录，传 null 时不显示保存按钮
        // Because convert only hands the grid two or three images, taps from it take the
        // multi-photo branch, which opens the preview at the tapped index over that trimmed list.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        activity.startActivity(photoPreviewIntentBuilder.build());
    }

    static class IndustryViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.moment_photos)
        BGANinePhotoLayout momentPhotos;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;

        /**
         * Binding here makes the fields usable as soon as convert first receives the holder.
         */
        IndustryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
