/*
 * Lets the user choose images from the gallery or take a photo, using a bottom dialog and the
 * PictureSelector library. Both paths start the picker with request code 188, so the calling
 * activity receives the result in onActivityResult under that code.
 */
package com.solravo.gagaliang.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.dialog.BottomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class ImageSwitchUtils {

    /**
     * @param activity
     * @param selectSize 图片最多选择的张数
     * @return 选择结果的请求码
     */
    public static int showSelectionImg(final Activity activity, final int selectSize, final boolean isSingle, final boolean isCompressed) {

        new BottomDialog.Builder(activity)
                .setContentList(new String[]{
                        activity.getString(R.string.dialog_picture_text),
                        activity.getString(R.string.dialog_camera_text)
                })
                .setPositivePoitionItem(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in the content list: 0 is the picture entry and 1 the
                        // camera entry. Any other index does nothing.
                        switch (which) {
                            case 0:
                                selectPicture(activity, selectSize, isSingle, isCompressed);
                                break;
                            case 1:
                                seleectCameraImg(activity, isSingle, isCompressed);
                                break;
                        }
                    }
                })
                .create().show();

        // Returned as soon as the dialog shows, before the user picks anything, so callers can
        // only use it to match the later result.
        return 188;
    }

    public static void selectPicture(Activity activity, int selectSize, boolean isSingle,final boolean isCompressed) {
        // A limit above 1 selects multiple mode (2), otherwise single mode (1). For example,
        // selectSize 9 gives mode 2 with up to nine images, and selectSize 1 gives mode 1.
        int selectionMode = 1;
        if(selectSize> 1){
            // 多选
            selectionMode = 2;

        }else {
            // 单选
            selectionMode = 1;
        }

        // Cropping is enabled only when isSingle is true, and compression follows isCompressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectSize)
                .enableCrop(isSingle)
                .compress(isCompressed)
                .selectionMode(selectionMode)
                .forResult(188);
    }

    public static void seleectCameraImg(Activity activity, boolean isSingle, boolean isCompressed) {

        // The camera path sets no count limit, and crop and compression follow the same flags as
        // the gallery path.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(isSingle)
                .compress(isCompressed)
                .forResult(188);
    }
}
