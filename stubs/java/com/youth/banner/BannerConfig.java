// Stand-in for youth Banner 1.4.x (com.youth.banner.BannerConfig), not served on Maven Central.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, one per image. Any other style shows no indicator. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom (5 and 7 put it at the left and right). */
    public static final int CENTER = 6;
}
