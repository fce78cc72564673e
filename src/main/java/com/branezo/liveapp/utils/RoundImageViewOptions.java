/*
 * Glide calls transform with the target size, and the bitmap is cropped to that size and then
 * rounded with a radius fixed in pixels when the object is built. equals, hashCode and
 * updateDiskCacheKey all depend on the same pixel radius, so Glide treats instances with equal
 * radii as the same transformation.
 */
package com.branezo.liveapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crop, then round the corners by the given dp.
 */
public class RoundImageViewOptions extends BitmapTransformation {

    private static final String ID = "com.branezo.liveapp.utils.RoundImageViewOptions";
    private final int radiusPx;

    public RoundImageViewOptions(Context context, int dp) {
        // Converts dp to pixels with rounding: 8dp at density 2.625 is 21.0, and adding 0.5 then
        // truncating gives 21.
        this.radiusPx = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so that the corners are rounded on the final-size bitmap; in the
        // other order, the crop would cut the rounded corners off.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Equality must match hashCode and the cache key, so all three use only radiusPx.
        return o instanceof RoundImageViewOptions && ((RoundImageViewOptions) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key includes the radius, so images rounded with different radii are never
        // served from the same disk cache entry.
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
