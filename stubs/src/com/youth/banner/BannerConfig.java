// Stand-in for Banner 1.4 (com.youth.banner.BannerConfig): own code, only the values this app passes.
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity: the dots centred at the bottom. */
    public static final int CENTER = 6;
}
