// Stand-in for youth Banner 1.4.x (com.youth.banner.Transformer), not served on Maven Central.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page transitions for the banner's pager. */
public class Transformer implements ViewPager.PageTransformer {
    /** The plain slide: pages move side by side, unchanged. */
    public static final Transformer Default = new Transformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
