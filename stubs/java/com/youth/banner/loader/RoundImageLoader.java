// Stand-in for the app maker's modified youth Banner 1.4.x (com.youth.banner.loader.RoundImageLoader), which no published
// version has.
package com.youth.banner.loader;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;

/** Puts one banner image into the page's rounded-corner image view. */
public interface RoundImageLoader {
    void displayImage(Context context, Object path, RoundedImageView imageView);
}
