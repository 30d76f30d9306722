// Stand-in for BGA PhotoPicker (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout): own code, only
// the members this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of photo URLs, three to a row, square cells. A tap on a cell records its position and
 * calls the delegate.
 */
public class BGANinePhotoLayout extends LinearLayout {

    private static final int COLUMNS = 3;

    private final ArrayList<String> mData = new ArrayList<>();
    private final int mSpacing;
    private Delegate mDelegate;
    private int mCurrentClickItemPosition;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    /** Made by layout inflation. */
    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The spacing is fixed at 4dp in this stub, and attrs is passed on unread; the library's
        // layout reads its spacing and other options from its own XML attributes.
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(List<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos);
        }
        mCurrentClickItemPosition = 0;
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < mData.size(); i++) {
            // Every photo count is laid out three to a row here; the library can instead show a
            // single photo as one large image.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowLp.topMargin = mSpacing;
                }
                addView(row, rowLp);
            }
            final int position = i;
            ImageView cell = new SquareImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentClickItemPosition = position;
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            LayoutParams cellLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i % COLUMNS > 0) {
                cellLp.leftMargin = mSpacing;
            }
            row.addView(cell, cellLp);
            Glide.with(getContext()).load(mData.get(i)).into(cell);
        }
        if (row != null) {
            // Empty cells keep the last row's photos the same width as the others.
            for (int i = mData.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                LayoutParams spacerLp = new LayoutParams(0, 1, 1f);
                spacerLp.leftMargin = mSpacing;
                row.addView(new View(getContext()), spacerLp);
            }
        }
    }

    public ArrayList<String> getData() {
        return new ArrayList<>(mData);
    }

    public int getItemCount() {
        return mData.size();
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }

    public String getCurrentClickItem() {
        return mData.isEmpty() ? null : mData.get(mCurrentClickItemPosition);
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
