// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType); no served version matches the app's calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int IMAGE = 1;

    public static int ofImage() {
        return IMAGE;
    }
}
