/*
 * Runs a first-run guide inside a frame. setUpViews must be called before anything shows: it
 * inflates the pager layout, adds one dot per page, and wires the pager, the page-change listener
 * and the enter button. showPage keeps the dots and the button in step with the current page.
 * leaveGuide, run by the enter button, records the guide as seen and starts SplashActivity,
 * finishing the hosting activity when there is one.
 */
package com.norlaro.henansocialsecurity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.ui.activity.SplashActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

/**
 * The first-run guide: swipeable pages with a row of dots, and on the last page an enter button.
 * Entering marks the guide as seen (FIRST_OPEN false, read by GuidePageActivity) and moves on to
 * SplashActivity, forwarding the activity's "get_message" bundle as GuidePageActivity does.
 */
public class GuidePageFrameLayout extends FrameLayout {
    /**
     * These three fields stay null until setUpViews runs, and showPage reads them.
     */
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private View enterView;

    public GuidePageFrameLayout(Context context) {
        super(context);
    }

    public GuidePageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidePageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param pageLayouts      one layout per guide page, in order
     * @param selectedDotRes   dot image of the current page
     * @param unselectedDotRes dot image of the other pages
     */
    public void setUpViews(final int[] pageLayouts, final int selectedDotRes, final int unselectedDotRes) {
        // Clearing first lets setUpViews run again without stacking a second pager and dot row on
        // top of the old ones.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_page_frame, this, true);
        viewPager = findViewById(R.id.guide_page_pager);
        dotLayout = findViewById(R.id.guide_page_dots);
        enterView = findViewById(R.id.guide_page_enter_tv);

        // 4 dp in pixels, rounded: at density 3 this is 12.5, cast to 12 px on each side.
        int dotMargin = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        // One dot per page layout, in page order; only showPage sets the dot images.
        for (int i = 0; i < pageLayouts.length; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dotLayout.addView(dot, params);
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageLayouts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and added by hand, as ViewPager expects;
                // destroyItem removes the same view.
                View page = LayoutInflater.from(container.getContext()).inflate(pageLayouts[position], container, false);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position, pageLayouts.length, selectedDotRes, unselectedDotRes);
            }
        });
        enterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveGuide();
            }
        });
        // onPageSelected does not fire for the first page, so page 0 is drawn here: the first dot
        // is selected, and the button stays hidden unless there is only one page.
        showPage(0, pageLayouts.length, selectedDotRes, unselectedDotRes);
    }

    private void showPage(int position, int count, int selectedDotRes, int unselectedDotRes) {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            ((ImageView) dotLayout.getChildAt(i)).setImageResource(i == position ? selectedDotRes : unselectedDotRes);
        }
        // With three pages, position 2 is the last: the button shows and the dots hide.
        boolean last = position == count - 1;
        enterView.setVisibility(last ? VISIBLE : GONE);
        dotLayout.setVisibility(last ? GONE : VISIBLE);
    }

    private void leaveGuide() {
        Context context = getContext();
        // Saved before leaving, so the next launch reads FIRST_OPEN as false.
        SPUtils.saveBoolean(context, "FIRST_OPEN", false);
        Intent intent = new Intent(context, SplashActivity.class);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The bundle is forwarded only when the launching intent carried one.
            if (activity.getIntent().getBundleExtra("get_message") != null) {
                intent.putExtra("get_message", activity.getIntent().getBundleExtra("get_message"));
            }
            activity.startActivity(intent);
            activity.finish();
        } else {
            // With no activity to start from, the new-task flag is needed to start SplashActivity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
