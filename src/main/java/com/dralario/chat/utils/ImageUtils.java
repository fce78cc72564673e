/*
 * Loads images with Glide into image views, into view backgrounds and into the compound drawables
 * of a TextView. Most loaders pass their request through corner, which center-crops and can also
 * round the corners, and then hand it to a target. The background loaders use intoBackground so
 * the picture goes into the view's background instead of its image. loadDrawableForTextView uses
 * setCompound to place a square bitmap on one side of the text. No state is shared between calls,
 * and each request is bound to the view it fills.
 */
package com.dralario.chat.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Image loading of the chat screens (Glide): avatars and pictures with rounded corners, local
 * files, chat pictures kept in their aspect ratio, pictures as a view's background and icons next
 * to a text.
 */
public class ImageUtils {

    /**
     * Largest side of a chat picture, in dp.
     */
    public static final int CHAT_IMAGE_MAX_DP = 160;

    /**
     * With corner > 0 the request center-crops and then rounds the corners to that radius in
     * pixels; with 0 or less it only center-crops. Order matters, because rounding before the crop
     * would have its corners cut away.
     */
    private static RequestBuilder<Drawable> corner(RequestBuilder<Drawable> builder, int corner) {
        return corner > 0
                ? builder.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(corner)))
                : builder.transform(new CenterCrop());
    }

    /**
     * The placeholder and error arguments are drawable resource ids, shown while loading and after
     * a failed load.
     */
    public static void loadImage(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImageWithCorner(ImageView imageView, String url, int placeholder, int corner) {
        // The placeholder is also the error image, so a failed load leaves the placeholder in
        // view.
        corner(Glide.with(imageView).load(url), corner).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageWithCorner(ImageView imageView, String url, Drawable placeholder, int corner) {
        corner(Glide.with(imageView).load(url), corner).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadFileImageWithCorner(ImageView imageView, String path, int corner) {
        // A null path becomes a null model instead of new File(null), which would throw. No
        // placeholder or error image is set here.
        corner(Glide.with(imageView).load(path == null ? null : new File(path)), corner).into(imageView);
    }

    public static void loadResImage(ImageView imageView, int resId, int corner) {
        corner(Glide.with(imageView).load(resId), corner).into(imageView);
    }

    /**
     * A chat picture: fitted inside CHAT_IMAGE_MAX_DP, keeping its aspect ratio.
     */
    public static void loadChatImage(ImageView imageView, String url, int placeholder) {
        // If dp2px yields 480 (160 dp at three pixels per dp), override caps decoding at 480×480
        // and FitCenter scales inside that square keeping the ratio, so a 1000×500 picture becomes
        // 480×240.
        int max = ResourceUtils.dp2px(CHAT_IMAGE_MAX_DP);
        Glide.with(imageView).load(url).override(max, max).transform(new FitCenter())
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * The picture becomes the view's background (rounded), so the view's own image (e.g. a play
     * button) stays on top.
     */
    public static void loadImageForBackgroundWithCorner(ImageView imageView, String url, int placeholder, int corner) {
        // The placeholder is set as the background first, so it stays until onResourceReady
        // replaces it, and it also stays after a failure because onLoadFailed does nothing.
        imageView.setBackgroundResource(placeholder);
        intoBackground(corner(Glide.with(imageView).load(url), corner), imageView);
    }

    public static void loadFileImageForBackgroundWithCorner(ImageView imageView, String path, int corner) {
        // Any earlier background is cleared so an old picture does not show while the file loads;
        // there is no placeholder.
        imageView.setBackground(null);
        intoBackground(corner(Glide.with(imageView).load(path == null ? null : new File(path)), corner), imageView);
    }

    /**
     * Target that writes the result into the view's background, so any drawable set as the view's
     * image is drawn over it.
     */
    private static void intoBackground(RequestBuilder<Drawable> builder, ImageView imageView) {
        builder.into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            // The drawable this target last put into the background, used to tell whether the
            // background still belongs to this request when Glide clears it.
            private Drawable shown;

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                shown = resource;
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
                // The placeholder is restored only if the background is still the drawable this
                // target set. A background that other code has changed in the meantime is left
                // alone.
                if (shown != null && view.getBackground() == shown) {
                    view.setBackground(placeholder);
                }
                shown = null;
            }
        });
    }

    /**
     * An icon of iconSize px next to the text: position 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void loadDrawableForTextView(String url, TextView textView, int placeholder, int error, int iconSize, int position) {
        // The placeholder shows first. If getDrawableById gives null, setCompound changes nothing.
        setCompound(textView, ResourceUtils.getDrawableById(placeholder), iconSize, position);
        // Decodes an iconSize square bitmap, center-cropped and rounded with radius iconSize / 8
        // but at least 1: 48 px gives radius 6 and 4 px gives 1. The minimum is needed because
        // RoundedCorners rejects a radius that is not positive.
        Glide.with(textView).asBitmap().load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Math.max(1, iconSize / 8))))
                .override(iconSize, iconSize)
                .into(new CustomViewTarget<TextView, Bitmap>(textView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is wrapped with the text view's resources so it gets that
                        // screen's density.
                        setCompound(textView, new android.graphics.drawable.BitmapDrawable(textView.getResources(), resource), iconSize, position);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the error resource replaces the placeholder in the same
                        // position.
                        setCompound(textView, ResourceUtils.getDrawableById(error), iconSize, position);
                    }

                    @Override
                    public void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * uses the drawable's bounds as they are. Each call replaces all four sides: the other three
     * become null, and a position outside 0 to 3 clears them all.
     */
    private static void setCompound(TextView textView, Drawable drawable, int size, int position) {
        if (drawable == null) return;
        drawable.setBounds(0, 0, size, size);
        Drawable[] d = new Drawable[4];
        if (position >= 0 && position < 4) d[position] = drawable;
        textView.setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }
}
