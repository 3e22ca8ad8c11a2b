// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector); no served version matches the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for pictures (the gallery through ACTION_GET_CONTENT, the camera through
 * ACTION_IMAGE_CAPTURE) and turns the answer into LocalMedia: each picture is copied into the
 * picker's cache folder, cut to a centred square when cropping was asked for, and saved as a JPEG
 * when compression was asked for.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The pictures in the answer to the last forResult, with that request's options. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = PictureSelectionModel.last;
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || request == null) {
            return result;
        }
        // The system picker may return more pictures than allowed, so the extra ones are left out
        // here instead of being blocked during picking as in the library's own picker screen.
        int limit = request.selectionMode == 1 ? 1 : request.maxSelectNum;
        int index = 0;
        try {
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (thumbnail != null) {
                result.add(save(request, thumbnail, null, index));
            }
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && result.size() < limit; i++) {
                    result.add(save(request, null, clip.getItemAt(i).getUri(), ++index));
                }
            } else if (data.getData() != null) {
                result.add(save(request, null, data.getData(), ++index));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static LocalMedia save(PictureSelectionModel request, Bitmap bitmap, Uri uri, int index) throws IOException {
        Context context = request.context;
        File file = new File(PictureFileUtils.getCacheDir(context), "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        if (bitmap == null && (request.crop || request.compress)) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap != null) {
            if (request.crop) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Cuts a centred square with no crop screen, while the library lets the user
                // choose the crop area.
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                // Compression here is only a JPEG re-encode at quality 80, not the library's own
                // compression step.
                bitmap.compress(Bitmap.CompressFormat.JPEG, request.compress ? 80 : 100, out);
            }
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return new LocalMedia(request.compress ? file.getPath() : null);
    }
}
