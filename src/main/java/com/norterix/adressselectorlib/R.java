package com.norterix.adressselectorlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130968825;
        public static final int fastScrollHorizontalThumbDrawable = 2130968826;
        public static final int fastScrollHorizontalTrackDrawable = 2130968827;
        public static final int fastScrollVerticalThumbDrawable = 2130968828;
        public static final int fastScrollVerticalTrackDrawable = 2130968829;
        public static final int layoutManager = 2130968914;
        public static final int reverseLayout = 2130969101;
        public static final int spanCount = 2130969127;
        public static final int stackFromEnd = 2130969186;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_333333 = 2131099705;
        public static final int green_11B57C = 2131099749;
        public static final int line_DDDDDD = 2131099756;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165338;
        public static final int fastscroll_margin = 2131165339;
        public static final int fastscroll_minimum_range = 2131165340;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165350;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165351;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165352;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_address_img = 2131296464;
        public static final int item_address_tv = 2131296465;
        public static final int item_touch_helper_previous_elevation = 2131296496;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_address = 2131492990;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_address_arrow_selected = 2131623983;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689511;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;

        static {
            int[] attrs = new int[]{16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
            RecyclerView = attrs;
        }

        private styleable() {
        }
    }
}
