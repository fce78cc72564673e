/*
 * Opens the PictureSelector library to pick one image, from the gallery or the camera, then crops
 * and compresses it with the crop settings held in this object. The final file path, or a cancel,
 * is delivered through PhotoCallback. Set the aspect ratio and circle-layer options before calling
 * either method, because both read the fields when the request is built.
 */
package com.branezo.liveapp.commom.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class ImageSelectorUtils {

    /**
     * Passed straight to withAspectRatio. Both stay 0 unless setAspectRatio is called.
     */
    public int aspect_ratio_x;
    public int aspect_ratio_y;

    /**
     * When true, the crop screen dims everything outside a circle. Only the one-argument
     * constructor sets it; the default is false.
     */
    public boolean isCircleDimmedLayer;

    public ImageSelectorUtils() {
    }

    public ImageSelectorUtils(boolean isCircleDimmedLayer) {
        this.isCircleDimmedLayer = isCircleDimmedLayer;
    }

    /**
     * Returns this so that the setting can be chained with a selectPhoto or takePhoto call.
     */
    public ImageSelectorUtils setAspectRatio(int aspect_ratio_x, int aspect_ratio_y) {
        this.aspect_ratio_x = aspect_ratio_x;
        this.aspect_ratio_y = aspect_ratio_y;
        return this;
    }


    /**
     * Gallery request for a single image with crop grid, rotation, scaling and free-form cropping
     * enabled, and compression turned on.
     */
    public void selectPhoto(Activity activity, PhotoCallback photoCallback) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .circleDimmedLayer(isCircleDimmedLayer)
                .showCropGrid(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .freeStyleCropEnabled(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single-selection mode, so only the first entry is read; an empty list
                        // would throw.
                        LocalMedia localMedia = result.get(0);
                        String path;
                        // Path precedence is compressed file, then cropped file, then the original
                        // path.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else
                            path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                        photoCallback.onSuccess(path);
                    }

                    @Override
                    public void onCancel() {
                        photoCallback.onCancel();
                    }
                });
    }

    /**
     * Same crop and compression settings as selectPhoto, but the source is the camera.
     */
    public void takePhoto(Activity activity, PhotoCallback photoCallback) {
        // 单选，并压缩拍摄的图片
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .circleDimmedLayer(isCircleDimmedLayer)
                .showCropGrid(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .freeStyleCropEnabled(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia localMedia = result.get(0);
                        String path;
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else
                            path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                        photoCallback.onSuccess(path);
                    }

                    @Override
                    public void onCancel() {
                        photoCallback.onCancel();
                    }
                });
    }


    /**
     * onSuccess receives the path chosen by the precedence above; onCancel is called when the user
     * backs out.
     */
    public interface PhotoCallback {
        void onSuccess(String path);

        void onCancel();
    }
}
