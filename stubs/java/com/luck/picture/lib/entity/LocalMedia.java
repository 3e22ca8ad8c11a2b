// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia); no served version matches the app's calls.
package com.luck.picture.lib.entity;

/** One picked picture: its compressed copy when compression was asked for. */
public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
