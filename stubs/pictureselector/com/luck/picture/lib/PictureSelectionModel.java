// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

/**
 * One pick or capture request. Count, type, size, GIF, crop and compress settings shape the result;
 * the settings of the library's own picker screen (preview, zoom, crop frame, styles, engine)
 * have no counterpart in the system picker and are accepted as they are.
 */
public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final int mChooseMode;
    private final boolean mCamera;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;
    private int mRecordVideoSecond;
    String mCameraFileName;
    long mMaxFileSize;
    boolean mGif = true;
    boolean mCrop;
    boolean mCompress;
    int mCompressQuality = 80;
    int mAspectX;
    int mAspectY;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        mSelector = selector;
        mChooseMode = chooseMode;
        mCamera = camera;
    }

    int maxCount() {
        return mSelectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, mMaxSelectNum);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is ignored here, so any count from one up can come back; the library's own
     * picker will not confirm a selection until the minimum is reached.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        mGif = gif;
        return this;
    }

    public PictureSelectionModel filterMaxFileSize(long maxBytes) {
        mMaxFileSize = maxBytes;
        return this;
    }

    public PictureSelectionModel cameraFileName(String fileName) {
        mCameraFileName = fileName;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        mRecordVideoSecond = seconds;
        return this;
    }

    /**
     * Cropping here takes no user step: after picking, each still image is cut to its centre at
     * the set ratio, where the library opens its interactive crop screen for each image.
     */
    public PictureSelectionModel isEnableCrop(boolean crop) {
        mCrop = crop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectX, int aspectY) {
        mAspectX = aspectX;
        mAspectY = aspectY;
        return this;
    }

    /**
     * Compression here only re-encodes a still image as JPEG at the set quality, where the library
     * runs its own compressor.
     */
    public PictureSelectionModel isCompress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return isCompress(compress);
    }

    public PictureSelectionModel compressQuality(int quality) {
        mCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setPictureUIStyle(PictureSelectorUIStyle style) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel setCropDimmedColor(int color) {
        return this;
    }

    public PictureSelectionModel isDisplayOriginalSize(boolean display) {
        return this;
    }

    public PictureSelectionModel isEditorImage(boolean editor) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean mask) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean control) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean custom) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) {
        return this;
    }

    public PictureSelectionModel showFilterFile(boolean show) {
        return this;
    }

    /** Starts the system picker or camera; the caller's onActivityResult gets the request code. */
    public void forResult(int requestCode) {
        // Unlike the library, which opens its own gallery screen, this starts the system picker or
        // camera. If no app can handle the intent, the call does nothing and no result ever
        // arrives.
        PictureSelector.remember(this);
        Intent intent = buildIntent();
        try {
            if (mSelector.mFragment != null) {
                mSelector.mFragment.startActivityForResult(intent, requestCode);
            } else {
                mSelector.mActivity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException ignored) {
            // no app on the device can pick or capture
        }
    }

    /** Starts the system picker or camera and hands the picked files to the listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.remember(this);
        FragmentManager fm;
        if (mSelector.mFragment != null) {
            fm = mSelector.mFragment.getChildFragmentManager();
        } else if (mSelector.mActivity instanceof FragmentActivity) {
            fm = ((FragmentActivity) mSelector.mActivity).getSupportFragmentManager();
        } else {
            listener.onCancel();
            return;
        }
        ResultFragment.start(fm, buildIntent(), listener);
    }

    private Intent buildIntent() {
        boolean images = mChooseMode == PictureMimeType.ofImage();
        if (mCamera) {
            Intent intent = new Intent(images || mRecordVideoSecond <= 0 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
            if (MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mRecordVideoSecond);
            }
            return intent;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (images) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() > 1);
        return intent;
    }
}
