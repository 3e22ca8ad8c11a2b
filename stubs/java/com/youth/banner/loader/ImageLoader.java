// Stand-in for youth Banner 1.4.x (com.youth.banner.loader.ImageLoader), not served on Maven Central.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image into the page's ImageView. */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
