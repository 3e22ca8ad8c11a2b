// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel); no served version matches the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

/** The options of one picture request; forResult sends it to Android. */
public class PictureSelectionModel {

    /** The last request sent, whose options obtainMultipleResult applies to the answer. */
    static PictureSelectionModel last;

    private final Activity activity;
    final Context context;
    private final int mimeType;
    private final boolean camera;
    int maxSelectNum = Integer.MAX_VALUE;
    int selectionMode = 2;
    boolean crop;
    boolean compress;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        crop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    /** 1 picks one picture, 2 several. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // Without an output file, Android's camera answers with a small thumbnail in the
            // "data" extra, so the stub yields that thumbnail rather than a full-size photo file
            // as the library does.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            // The system picker does not enforce maxSelectNum; obtainMultipleResult drops the
            // pictures past the limit instead.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelectNum > 1);
        }
        last = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
