/*
 * Glide bitmap transformation that center-crops the image to the requested size. It then redraws
 * the crop into a pooled ARGB_8888 bitmap as a rounded rectangle, with the same radius on every
 * corner. The disk cache key carries the radius, so images rounded by different amounts are cached
 * apart.
 */
package com.solravo.gagaliang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center crop with all four corners rounded by roundPx.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float radius;

    /**
     * roundPx is used as the corner radius in pixels.
     */
    public GlideRoundTransform(Context context, int roundPx) {
        this.radius = roundPx;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide's pool.get hands back a cleared bitmap, so everything outside the rounded shape
        // stays transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped source at its own coordinates, and the rectangle below has
        // exactly the source's size, so the image is copied pixel for pixel inside the rounded
        // outline.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, a radius of 10 gives the key text "GlideRoundTransform10.0".
        messageDigest.update(("GlideRoundTransform" + radius).getBytes());
    }
}
