/*
 * Loads images through Glide into ImageViews, into TextView compound drawables and onto view
 * backgrounds, taking URLs, resource IDs, local file paths and Drawables. Many methods build
 * RequestOptions from a MultiTransformation (crop then round, or a fixed-size crop), add
 * placeholder and error images and finish with into(...), so Glide manages the view. Others finish
 * with submit() and a RequestListener that posts the result onto the view, or use a CustomTarget
 * that resizes the view's layout params from the decoded bitmap before showing it. Three file
 * loaders turn paths into FileProvider content Uris on API 24 and above and file Uris below that,
 * and isGif chooses asGif() by extension so animations play. downOnly and getDrawable block the
 * calling thread and return null on failure.
 */
package com.branezo.liveapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every method is static except displayOnListener, which needs an instance. No method keeps state
 * between calls.
 */
public class ImageUtils {

    /**
     * Loads a drawable resource as a bitmap, center-cropped to the view and rounded on all four
     * corners with corner as the radius. No placeholder or error image is set.
     */
    public static void loadResImage(ImageView imageView, int resID, int corner) {
        // MultiTransformation applies its members in order, so the crop runs first and the
        // rounding is cut into the already cropped rectangle. In the other order, the crop would
        // trim away corners that were already rounded.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        // Setting a transformation explicitly stops into(ImageView) from adding the transform it
        // would otherwise derive from the view's scaleType.
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(resID)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same crop-then-round load for a URL, but cornerType chooses which corners are rounded.
     * placeHolder is shown while loading and after a failure, and Glide does not pass it through
     * the transformation.
     */
    public static void loadImageWithCornerType(ImageView imageView, String url, int placeHolder, int corner, RoundedCornersTransformation.CornerType cornerType) {

        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        cornerType
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi)
                .placeholder(placeHolder)
                .error(placeHolder);
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(TextUtils.isEmpty(url) ? "" : url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        super.setResource(resource);
                    }
                });
    }

    /**
     * Loads a URL, rounds it and resizes the ImageView itself: the width becomes half of the
     * screen width minus 24dp, and the height follows the bitmap's aspect ratio. Only a successful
     * load changes the view, because this CustomTarget overrides no start or failure callback.
     */
    public static void loadImageWithCornerType(ImageView imageView, String url, Drawable placeHolder, int corner, RoundedCornersTransformation.CornerType cornerType) {

        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new RoundedCornersTransformation(
                        corner,
                        0,
                        cornerType
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi)
                .placeholder(placeHolder)
                .error(placeHolder);
        // With the no-argument CustomTarget constructor, the request asks for the bitmap at its
        // original size rather than at the view's measured size.
        Glide.with(MyApp.getContext()).asBitmap().centerCrop().load(TextUtils.isEmpty(url) ? "" : url).apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViseLog.e("bitmap.getHeight===" + resource.getHeight());
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // This is a two-column width with 24dp of total spacing. On a 1080 px screen where
                // 24dp is 72 px, it gives (1080 - 72) / 2 = 504.
                int news_comment_width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(24.0F)) / 2;
                // The float cast keeps the ratio from truncating to 0 in integer division. An
                // 800x600 bitmap gives 600f / 800 * 504 = 378 px of height.
                layoutParams.height = (int) ((float) (resource.getHeight()) / resource.getWidth() * news_comment_width);
                layoutParams.width = news_comment_width;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * CropTransformation scales the image to fill width by height pixels and keeps the centre of
     * it. placeholder and error can be different resources here.
     */
    public static void loadImageForSize(String url, ImageView imageView, int placeholder, int error, int width, int height) {
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CropTransformation(
                width,
                height,
                CropTransformation.CropType.CENTER
        ));
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        Glide.with(MyApp.getContext())
                .load(url)
                .apply(options)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }


    /**
     * 展示图片
     */
    public static void display(Context context, Object data, ImageView imageView) {
        // Accepts any model Glide can load, such as a URL string, Uri, File or resource ID. The
        // request follows the given context's lifecycle, and the view's scaleType picks the
        // default transform.
        Glide.with(context)
                .load(data)
                .into(imageView);
    }

    /**
     * 监听图片加载状态
     */
    public void displayOnListener(Context context, Object data, ImageView imageView, Callback callback) {
        // Reports the outcome through callback.result with RESULT_SUCCESS or RESULT_FAIL. callback
        // is called without a null check, so it must be non-null. Both listener methods return
        // false, so Glide still shows the image or the error state on imageView after the callback
        // runs.
        Glide.with(context)
                .load(data)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.result(RESULT_FAIL);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.result(RESULT_SUCCESS);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Codes passed to Callback.result by displayOnListener: 200 after a successful load and 201
     * after a failure.
     */
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FAIL = 201;

    /**
     * Receives one outcome per request started by displayOnListener.
     */
    public interface Callback {
        void result(int result);
    }

    //加载资源图片
    @SuppressLint("CheckResult")
    public static void load(int id, ImageView imageView) {
        // Loads a resource ID with no placeholder, and the view's scaleType decides the transform.
        Glide.with(MyApp.getContext())
                .load(id)
                .into(imageView);
    }

    //直接加载url
    @SuppressLint("CheckResult")
    public static void load(String url, ImageView imageView) {
        // URLs that isGif recognises by extension go through asGif() so the animation plays, and
        // they get no placeholder. Any other URL goes to the three-argument load with
        // R.drawable.icon_team_default.
        if (isGif(url)) {
            Glide.with(MyApp.getContext()).asGif().load(url).into(imageView);
        } else {
            load(url, R.drawable.icon_team_default, imageView);
        }
    }

    //加载url
    @SuppressLint("CheckResult")
    public static void load(String url, int placeholder, ImageView imageView) {
        // Glide shows fallback when url is null, placeholder while the request runs and error when
        // it fails. Here one resource covers all three cases.
        Glide.with(MyApp.getContext())
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    //加载url
    @SuppressLint("CheckResult")
    public static void load(Context context, String url, int placeholder, ImageView imageView) {
        // Same as the overload above, except the request follows the supplied context's lifecycle.
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    //加载url
    @SuppressLint("CheckResult")
    public static void load2(Context context, String url, int placeholder, ImageView imageView) {
        // Same placeholder rules, but the loaded drawable is set as the view's background and not
        // as its image.
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        view.setBackground(resource);
                    }
                });
    }

    //加载圆形url
    @SuppressLint("CheckResult")
    public static void loadCircle(Context context, String url, int placeholder, ImageView imageView) {
        // CircleCrop center-crops to a square and masks it to a circle. Placeholder images are not
        // transformed, so they keep their own shape.
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleCrop()).into(imageView);
    }

    //加载圆形url
    @SuppressLint("CheckResult")
    public static void loadCircle(String url, int placeholder, ImageView imageView) {
        // Circle variant that follows MyApp.getContext() rather than a caller-supplied context.
        Glide.with(MyApp.getContext())
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CircleCrop()).into(imageView);
    }

    //加载圆角url
    @SuppressLint("CheckResult")
    public static void load(Context context, String url, int placeholder, ImageView imageView, int dp) {
        // The corner shape is whatever RoundImageViewOptions builds from context and dp. Unlike
        // the MultiTransformation helpers, no separate crop step is added here.
        Glide.with(context)
                .load(url)
                .fallback(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new RoundImageViewOptions(context, dp)).into(imageView);
    }

    /**
     * noTransformation keeps Glide from adding the crop or fit it would derive from scaleType, so
     * only the ImageView's own scaleType positions the decoded image.
     */
    public static void loadImage(ImageView imageView, String url, int resId) {
        Glide.with(MyApp.getContext())
                .load(url)
                .placeholder(resId)
                .error(resId)
                .apply(RequestOptions.noTransformation())
                .into(imageView);
    }


    /**
     * 给图片加圆角
     *
     * @param imageView
     * @param image
     * @param degree
     */
    public static void loadImageWithCorner(ImageView imageView, String image, int resId, int degree) {
        // One resource serves as both the placeholder and the error image, and it also feeds the
        // rounded thumbnail.
        loadImageWithCorner(imageView, image, resId, resId, degree);
    }

    public static void loadImageWithCorner(ImageView imageView, String image, Drawable resId, int degree) {
        // Drawable form of the same rule: one image for placeholder, error and thumbnail.
        loadImageWithCorner(imageView, image, resId, resId, degree);
    }

    /**
     * 给图片加圆角及占位图
     *
     * @param imageView
     * @param image
     * @param placeholder
     * @param error
     * @param degree
     */
    public static void loadImageWithCorner(ImageView imageView, String image, Drawable placeholder, Drawable error, int degree) {
        // The rounding is cut after CenterCrop, so it lands on the final visible rectangle; degree
        // is passed as the corner radius.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(degree, 0, RoundedCornersTransformation.CornerType.ALL));
        RequestOptions options = RequestOptions.bitmapTransform(multi);

        // thumbnail starts a second request that runs the placeholder through the same crop and
        // rounding. It shows until the full image is ready, so the placeholder appears rounded
        // instead of with the square edges that placeholder() alone would give.
        Glide.with(MyApp.getContext())
                .load(image)
                .thumbnail(loadTransform(imageView.getContext(), placeholder, degree))
                .apply(options)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);

    }

    /**
     * 给图片加圆角及占位图
     *
     * @param imageView
     * @param image
     * @param placeholder
     * @param error
     * @param degree
     */
    public static void loadImageWithCorner(ImageView imageView, String image, int placeholder, int error, int degree) {
        // Resource-ID twin of the Drawable overload above. Its thumbnail comes from the resource
        // form of loadTransform.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(degree, 0, RoundedCornersTransformation.CornerType.ALL));
        RequestOptions options = RequestOptions.bitmapTransform(multi);

        Glide.with(MyApp.getContext())
                .load(image)
                .thumbnail(loadTransform(imageView.getContext(), placeholder, degree))
                .apply(options)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);

    }

    /**
     * 给图片加占位资源图
     *
     * @param imageView
     * @param url
     * @param resPath   app目录下的资源id路径
     */
    public static void loadImageByAppResource(ImageView imageView, String url, String resPath) {
        // CommonUtils.parseAppImgResource turns resPath into a path for Drawable.createFromPath,
        // which returns null when the file cannot be decoded; the request then has no placeholder
        // or error image. The path is read twice, so placeholder and error are separate Drawable
        // objects.
        RequestOptions options = new RequestOptions()
                .placeholder(Drawable.createFromPath(CommonUtils.parseAppImgResource(resPath)))
                .error(Drawable.createFromPath(CommonUtils.parseAppImgResource(resPath)));

        Glide.with(MyApp.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 给图片加圆角及占位资源图
     *
     * @param imageView
     * @param url
     * @param resPath   app目录下的资源id路径
     */
    public static void loadImageByAppResourceWithCorner(ImageView imageView, String url, String resPath, int corner) {

        // Same crop-then-round chain as loadResImage, with an app-directory file as the
        // placeholder.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        RequestOptions options = new RequestOptions()
                .placeholder(Drawable.createFromPath(CommonUtils.parseAppImgResource(resPath)))
                .error(Drawable.createFromPath(CommonUtils.parseAppImgResource(resPath)));

        // The transform is applied first. The options applied after it set no transformation, so
        // the crop and rounding stay in force. Placeholder and error are drawn untransformed, so
        // they stay square.
        Glide.with(MyApp.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .apply(options)
                .into(imageView);
    }

    /**
     * 给图片加上圆角（只有上方圆角）
     *
     * @param imageView
     * @param url
     * @param resPath
     * @param corner
     */
    public static void loadImageByAppResourceWithTopCorner(ImageView imageView, String url, String resPath, int corner) {

        // CornerType.TOP rounds only the two upper corners and leaves the bottom edge square.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                )
        );
        RequestOptions options = new RequestOptions()
                .placeholder(Drawable.createFromPath(CommonUtils.parseAppImgResource(resPath)))
                .error(Drawable.createFromPath(CommonUtils.parseAppImgResource(resPath)));

        Glide.with(MyApp.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .apply(options)
                .into(imageView);
    }

    /**
     * 生成圆角缩略图请求
     *
     * @param context
     * @param resId
     * @param degree
     * @return
     */
    public static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int resId, int degree) {
        // Returns a request builder that has not started; nothing loads until a caller passes it
        // to thumbnail or calls into. centerCrop() and the MultiTransformation's own CenterCrop
        // describe the same first step, followed by rounding with degree as the radius.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(degree, 0, RoundedCornersTransformation.CornerType.ALL));

        return Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().centerCrop().transform(multi));
    }

    /**
     * 生成圆角缩略图请求
     *
     * @param context
     * @param drawable
     * @param degree
     * @return
     */
    public static RequestBuilder<Drawable> loadTransform(Context context, Drawable drawable, int degree) {

        // Same builder for a Drawable model, used by the Drawable overload of loadImageWithCorner.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(degree, 0, RoundedCornersTransformation.CornerType.ALL));

        return Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions().centerCrop().transform(multi));
    }

    public static void loadImage(ImageView imageView, String url, int placeholder, int error) {
        String sizeInfo = "loadImage" + imageView.getWidth() + ":" + imageView.getHeight() + ";" +
                imageView.getLayoutParams().width + ":" + imageView.getLayoutParams().height + ";" +
                imageView.getMeasuredWidth() + ":" + imageView.getMeasuredHeight();
        // isGif decides between asGif, which keeps the animation, and the default Drawable load.
        // Both branches use the same placeholder and error resources.
        if (isGif(url)) {
            Glide.with(MyApp.getContext()).asGif()
                    .load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(MyApp.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }

    public static void loadDrawableForTextView(String url, TextView textView, int placeHolder, int vector_width_height, int type) {
        // placeHolder is also used as the error image, and the int passed as type becomes the
        // position slot.
        loadDrawableForTextView(url, textView, placeHolder, placeHolder, vector_width_height, type);
    }

    // 加载本地资源图标
    public static void loadLocalDrawableForTextView(int resId, TextView textView, int position) {
        // A resId of 0 means no icon and clears all four compound drawables.
        if (resId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = MyApp.getContext().getResources().getDrawable(resId);
            // setCompoundDrawables uses the bounds the drawable already has, so they are set here
            // to its minimum size before it is attached.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            int leftInToByRtl = Gravity.START;
            int rightInToByRtl = Gravity.END;
            // Gravity.START selects the left slot and Gravity.END the right slot. Any other
            // position value leaves the current drawables unchanged.
            if (position == leftInToByRtl) {
                textView.setCompoundDrawables(drawable, null, null, null);
            } else if (position == rightInToByRtl) {
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * 加载网络图标
     * @param url
     * @param textView
     * @param placeHolder
     * @param iconSize
     * @param position
     */
    public static void loadDrawableForTextView(String url, TextView textView, int placeHolder, int error, int iconSize, int position) {
        // Center-crops the downloaded bitmap to an iconSize square, so the icon bitmap on success
        // is iconSize by iconSize pixels.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CropTransformation(
                        iconSize,
                        iconSize,
                        CropTransformation.CropType.CENTER
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        // submit() runs the request without a view target, so the TextView changes only through
        // this listener. Both callbacks return false, so the request's future still completes as
        // usual.
        Glide.with(MyApp.getContext()).asBitmap().load(url).apply(options).placeholder(placeHolder).error(error).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // post queues the update on the TextView's UI thread, whatever thread the listener
                // runs on. The error drawable gets explicit iconSize bounds because
                // setCompoundDrawables uses bounds as given.
                textView.post(() -> {
                    Drawable myDraw = ResourceUtils.getDrawableById(error);
                    myDraw.setBounds(0, 0, iconSize, iconSize);
                    // Positions 0, 1, 2 and 3 map to left, top, right and bottom, the argument
                    // order of setCompoundDrawables. Other values change nothing.
                    switch (position) {
                        case 0:
                            textView.setCompoundDrawables(myDraw, null, null, null);
                            break;
                        case 1:
                            textView.setCompoundDrawables(null, myDraw, null, null);
                            break;
                        case 2:
                            textView.setCompoundDrawables(null, null, myDraw, null);
                            break;
                        case 3:
                            textView.setCompoundDrawables(null, null, null, myDraw);
                            break;
                        default:
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                textView.post(() -> {
                    Drawable myDraw = new BitmapDrawable(MyApp.getContext().getResources(), resource);
                    switch (position) {
                        case 0:
                            // setCompoundDrawablesWithIntrinsicBounds sets bounds from the
                            // BitmapDrawable's intrinsic size, so this path needs no setBounds
                            // call.
                            textView.setCompoundDrawablesWithIntrinsicBounds(myDraw, null, null, null);
                            break;
                        case 1:
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, myDraw, null, null);
                            break;
                        case 2:
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, myDraw, null);
                            break;
                        case 3:
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, myDraw);
                            break;
                        default:
                    }
                });
                return false;
            }
        }).submit();
    }

    /**
     * Like loadDrawableForTextView, but the square crop is followed by corner rounding, and
     * placeHolder doubles as the failure icon. type chooses the slot with the same 0 to 3 mapping.
     */
    public static void loadDrawableForTextViewWithCorner(String url, TextView textView, int placeHolder, int iconSize, int type, int corner) {
        // Cropping comes first, so the corner radius is cut on the final iconSize square.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CropTransformation(
                        iconSize,
                        iconSize,
                        CropTransformation.CropType.CENTER
                ),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        Glide.with(MyApp.getContext()).asBitmap().load(url).apply(options).placeholder(placeHolder).error(placeHolder).addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                textView.post(() -> {
                    // On failure, the placeholder resource is shown at iconSize by iconSize, to
                    // match the size of a successful icon.
                    Drawable defaultDraw = ResourceUtils.getDrawableById(placeHolder);
                    defaultDraw.setBounds(0, 0, iconSize, iconSize);
                    switch (type) {
                        case 0:
                            textView.setCompoundDrawables(defaultDraw, null, null, null);
                            break;
                        case 1:
                            textView.setCompoundDrawables(null, defaultDraw, null, null);
                            break;
                        case 2:
                            textView.setCompoundDrawables(null, null, defaultDraw, null);
                            break;
                        case 3:
                            textView.setCompoundDrawables(null, null, null, defaultDraw);
                            break;
                        default:
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // As above, the loaded icon is attached on the UI thread and sized by its
                // intrinsic bounds.
                textView.post(() -> {
                    Drawable myDraw = new BitmapDrawable(MyApp.getContext().getResources(), resource);
                    switch (type) {
                        case 0:
                            textView.setCompoundDrawablesWithIntrinsicBounds(myDraw, null, null, null);
                            break;
                        case 1:
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, myDraw, null, null);
                            break;
                        case 2:
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, myDraw, null);
                            break;
                        case 3:
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, myDraw);
                            break;
                        default:
                    }
                });
                return false;
            }
        }).submit();
    }

    /**
     * Square shortcut: size becomes both the width and the height.
     */
    public static void loadImageForSize(ImageView imageView, String url, int placeHolder, int size) {
        loadImageForSize(imageView, url, placeHolder, size, size);
    }

    public static void loadImageForSize(ImageView imageView, String url, int placeHolder, int width, int height) {
        // override has Glide decode at width by height pixels instead of the view's measured size.
        // The view's scaleType still picks the transform.
        Glide.with(MyApp.getContext()).load(url).override(width, height).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    public static void loadFileImageWithSize(ImageView imageView, String path, int size) {
        // Square shortcut for the file loader below.
        loadFileImageWithSize(imageView, path, size, size);
    }

    public static void loadResourceImageForSize(ImageView imageView, int resId, int size) {
        loadResourceImageForSize(imageView, resId, size, size);
    }

    public static void loadResourceImageForSize(ImageView imageView, int resId, int width, int height) {
        // Decodes the resource at width by height with no placeholder.
        Glide.with(MyApp.getContext()).load(resId).override(width, height).into(imageView);
    }


    /**
     * The third argument is passed to override as its width and the fourth as its height.
     */
    public static void loadFileImageWithSize(ImageView imageView, String path, int h, int w) {

        Uri mUri;
        // From API 24, the path becomes a content Uri from FileProvider under the authority
        // packageName + ".fileProvider". getUriForFile throws IllegalArgumentException when the
        // file is outside the provider's configured paths. Older releases use a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(path));
        } else {
            mUri = Uri.fromFile(new File(path));
        }
        if (isGif(path)) {
            // DiskCacheStrategy.RESOURCE keeps only the decoded, resized result in Glide's disk
            // cache, not the source data.
            Glide.with(MyApp.getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(h, w)
                    .load(mUri)
                    .addListener(new RequestListener<GifDrawable>() {
                        // Both listener methods return false, so Glide handles success and failure
                        // on the view as it would with no listener.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(RequestOptions.centerInsideTransform())
                    .into(imageView);
        } else {
            // Non-GIF files load as a still bitmap. CenterInside shrinks the image to fit the
            // requested box without cropping and never enlarges it.
            Glide.with(MyApp.getContext())
                    .asBitmap()
                    .load(mUri)
                    .override(h, w)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(imageView);
        }

    }

    /**
     * Decodes into a size by size box, center-crops and then rounds with corner as the radius. No
     * placeholder is set.
     */
    public static void loadImageForSizeWithCorner(ImageView imageView, String url, int size, int corner) {
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        Glide.with(MyApp.getContext())
                .load(url)
                .override(size, size)
                .apply(options)
                .into(imageView);
    }

    /**
     * asBitmap decodes a still image, so a GIF path shows its first frame here.
     */
    public static void loadFileImageWithCorner(ImageView imageView, String path, int corner) {
        Uri mUri;
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(path));
        } else {
            mUri = Uri.fromFile(new File(path));
        }
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        // The Uri comes from the same API-level choice as in loadFileImageWithSize.
        Glide.with(MyApp.getContext())
                .asBitmap()
                .load(mUri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Uses the same Uri choice as the file loaders above. GIFs keep their animation, and both
     * kinds are center-cropped to the view.
     */
    public static void loadFileImage(ImageView imageView, String path) {

        Uri mUri;
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(path));

        } else {
            mUri = Uri.fromFile(new File(path));
        }
        if (isGif(path)) {
            Glide.with(MyApp.getContext())
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(mUri)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        } else {
            Glide.with(MyApp.getContext())
                    .asBitmap()
                    .load(mUri)
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageView);
        }

    }

    /**
     * 是否是gif后缀
     *
     * @param imageUrl
     * @return
     */
    public static boolean isGif(String imageUrl) {
        // The path must be longer than four characters, so something comes before the extension.
        // "a.GIF" gives ".GIF" and returns true, ".gif" alone returns false, and "x.gif?v=1"
        // returns false because only the last four characters are compared.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.length() > 4) {
            return ".gif".equalsIgnoreCase(imageUrl.substring(imageUrl.length() - 4));
        }

        return false;
    }

    /**
     * 下载图片（只下载不加载）
     *
     * @param url
     */
    public static File downOnly(String url) {
        // get() blocks until the download ends, so this must run off the main thread. Any
        // exception, including a failed download, is printed and turned into null.
        try {
            // SIZE_ORIGINAL keeps the source unscaled. The returned File lives in Glide's disk
            // cache.
            return Glide.with(MyApp.getContext()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable getDrawable(String url) {
        Drawable d;
        // Opens a network connection on the calling thread and decodes the whole stream;
        // try-with-resources closes it even if decoding throws. A malformed URL or a read failure
        // is an IOException and gives null, and createFromStream returns null for data it cannot
        // decode. On the main thread, Android throws NetworkOnMainThreadException, which is not an
        // IOException.
        try (InputStream in = new URL(url).openStream()) {
            d = Drawable.createFromStream(in, "logo.jpg");
        } catch (IOException e) {
            e.printStackTrace();
            d = null;
        }
        return d;
    }

    /**
     * Puts a URL's image on the view's background. submit fixes the decode box to the
     * width_image_chat and height_image_chat dimens, and CenterInside shrinks the picture into it
     * without cropping before the corners are rounded.
     */
    public static void loadImageForBackgroundWithCorner(ImageView imageView, String url, int placeHolder, int degree) {
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterInside(),
                new RoundedCornersTransformation(
                        degree,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        Glide.with(MyApp.getContext())
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure, the placeholder resource becomes the background. post runs
                        // the change on the view's UI thread.
                        imageView.post(() -> imageView.setBackground(ResourceUtils.getDrawableById(placeHolder)));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.post(() -> imageView.setBackground(resource));
                        // Returning true tells Glide that this listener has handled the result; it
                        // has already queued the background change.
                        return true;
                    }
                }).submit(ResourceUtils.getDimen(R.dimen.width_image_chat), ResourceUtils.getDimen(R.dimen.height_image_chat));
    }

    /**
     * File counterpart of loadImageForBackgroundWithCorner, with the same CenterInside-then-round
     * chain and chat-dimension box but no placeholder or error image.
     */
    public static void loadFileImageForBackgroundWithCorner(ImageView imageView, String url, int corner) {
        // A recycled view loses the previous item's picture first.
        imageView.setBackground(null);
        // blankj's UriUtils.file2Uri builds the Uri, unlike the other file loaders, which choose
        // between FileProvider and Uri.fromFile themselves.
        Uri mUri = UriUtils.file2Uri(new File(url));

        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterInside(),
                new RoundedCornersTransformation(
                        corner,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        );
        RequestOptions options = RequestOptions.bitmapTransform(multi);
        Glide.with(MyApp.getContext())
                .asDrawable()
                .load(mUri)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The background is set on the UI thread, and true marks the result as
                        // handled.
                        imageView.post(() -> imageView.setBackground(resource));
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure, nothing is set and the view keeps no background.
                        return false;
                    }
                })
                .submit(ResourceUtils.getDimen(R.dimen.width_image_chat), ResourceUtils.getDimen(R.dimen.height_image_chat));
    }

    /**
     * 加载聊天图片
     *
     * @param imageView
     * @param path
     * @param placeHolder
     */
    public static void loadChatImage(ImageView imageView, String path, int placeHolder) {

        // Uses two requests. This first one decodes the bitmap only to read its pixel size and fit
        // the layout; a second request then loads the same path into the view for display. This
        // CustomTarget draws nothing itself, so the visible placeholder comes from the second
        // request.
        Glide.with(MyApp.getContext()).asBitmap().load(path).placeholder(placeHolder).error(placeHolder).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int bitmapW = resource.getWidth();
                int bitmapH = resource.getHeight();
                // Scaling starts as soon as either dimension reaches its chat limit. Equality
                // counts, so a bitmap exactly at the width limit is recomputed too.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // 超出聊天图片最大宽高时按比例缩放
                if (bitmapW >= ResourceUtils.getDimen(R.dimen.width_image_chat) || bitmapH >= ResourceUtils.getDimen(R.dimen.height_image_chat)) {
                    // Compares aspect ratios by cross-multiplying, bitmapW / bitmapH against width
                    // limit / height limit, without dividing. With 600x600 limits, a 1200x900
                    // bitmap gives 720000 >= 540000 and takes the width branch.
                    if (bitmapW * ResourceUtils.getDimen(R.dimen.height_image_chat) >= bitmapH * ResourceUtils.getDimen(R.dimen.width_image_chat)) {
                        layoutParams.width = ResourceUtils.getDimen(R.dimen.width_image_chat);
                        // Worked example: a width_image_chat of 600 and a 1200x900 bitmap give
                        // 600x450. Multiplying before dividing keeps integer precision. This
                        // branch is taken when the width limit is the tighter one, so the height
                        // scaled from it stays within height_image_chat.
                        layoutParams.height = ResourceUtils.getDimen(R.dimen.width_image_chat) * bitmapH / bitmapW;
                    } else {
                        layoutParams.height = ResourceUtils.getDimen(R.dimen.height_image_chat);
                        // The height limit is the tighter one here. For example, a height_image_chat
                        // of 600 and a 400x900 bitmap give 600 * 400 / 900 = 266 wide by 600 high.
                        layoutParams.width = ResourceUtils.getDimen(R.dimen.height_image_chat) * bitmapW / bitmapH;
                    }
                } else {
                    // Images under both limits keep their pixel size: a 300x200 bitmap gives a
                    // 300x200 px view.
                    layoutParams.height = bitmapH;
                    layoutParams.width = bitmapW;
                }

                // The new layout params are set before the second load. The layout request they
                // trigger makes Glide size that request from these params.
                imageView.setLayoutParams(layoutParams);

                // Loading through into(imageView) lets Glide own the displayed image and cancel it
                // if the view is reused. The bitmap from the first request is not used for
                // display.
                Glide.with(MyApp.getContext())
                        .load(path)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .into(imageView);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

}
