// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system's picker or camera and turns what it returns into LocalMedia: each file is
 * copied into the app's cache, then cropped and compressed if the request asked for it.
 */
public final class PictureSelector {
    private static Context sAppContext;
    private static PictureSelectionModel sLastRequest;

    final Activity mActivity;
    final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    static void remember(PictureSelectionModel request) {
        sLastRequest = request;
    }

    /** The files the picker returned in the result intent, made ready as the last request asked. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library only reads back the list its picker put into the intent. This rebuilds the
        // list from the system picker's answer instead, copying, cropping and compressing each
        // file, so all that file work runs on the calling thread.
        List<LocalMedia> result = new ArrayList<>();
        Context context = sAppContext;
        PictureSelectionModel request = sLastRequest;
        if (data == null || context == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Bundle extras = data.getExtras();
        // Without an output file, a camera app returns only a small preview bitmap in the "data"
        // extra. That preview is what gets saved, so camera shots here are smaller than the
        // library's, which captures to a full-size file.
        if (uris.isEmpty() && extras != null && extras.get("data") instanceof Bitmap) {
            File file = new File(PictureFileUtils.getCacheDir(context), request != null && !TextUtils.isEmpty(request.mCameraFileName)
                    ? request.mCameraFileName : "IMG_" + System.currentTimeMillis() + ".jpg");
            if (writeJpeg((Bitmap) extras.get("data"), file, 100)) {
                uris.add(Uri.fromFile(file));
            }
        }
        // Picks beyond the maximum are dropped here, because the system picker cannot cap the
        // count the way the library's screen does.
        int max = request == null ? Integer.MAX_VALUE : request.maxCount();
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toMedia(context, uri, request);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Context context, Uri uri, PictureSelectionModel request) {
        String mime = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        if (mime == null) {
            mime = mimeFromName(uri.getLastPathSegment());
        }
        if (request != null && !request.mGif && "image/gif".equals(mime)) {
            return null;
        }
        File local;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            local = new File(uri.getPath());
        } else {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            local = new File(PictureFileUtils.getCacheDir(context), "PICK_" + System.nanoTime() + (ext == null ? "" : "." + ext));
            if (!copy(context, uri, local)) {
                return null;
            }
        }
        if (request != null && request.mMaxFileSize > 0 && local.length() > request.mMaxFileSize) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath(local.getAbsolutePath());
        media.setOriginalPath(local.getAbsolutePath());
        if (!"file".equals(uri.getScheme())) {
            media.setAndroidQToPath(local.getAbsolutePath());
        }
        media.setMimeType(mime);
        if (mime.startsWith("video")) {
            media.setDuration(videoDuration(local));
        }
        boolean editableImage = PictureMimeType.isHasImage(mime) && !"image/gif".equals(mime);
        String source = local.getAbsolutePath();
        if (request != null && request.mCrop && editableImage) {
            File cut = new File(PictureFileUtils.getCacheDir(context), "CUT_" + System.nanoTime() + ".jpg");
            if (crop(source, cut, request.mAspectX, request.mAspectY)) {
                media.setCut(true);
                media.setCutPath(cut.getAbsolutePath());
                source = cut.getAbsolutePath();
            }
        }
        if (request != null && request.mCompress && editableImage) {
            File out = new File(PictureFileUtils.getCacheDir(context), "CMP_" + System.nanoTime() + ".jpg");
            Bitmap bitmap = BitmapFactory.decodeFile(source);
            if (bitmap != null && writeJpeg(bitmap, out, request.mCompressQuality)) {
                media.setCompressed(true);
                media.setCompressPath(out.getAbsolutePath());
            }
        }
        return media;
    }

    private static String mimeFromName(String name) {
        String mime = name == null ? null : URLConnection.guessContentTypeFromName(name);
        if (mime == null && name != null && name.contains(".")) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        }
        return mime == null ? "image/jpeg" : mime;
    }

    private static boolean copy(Context context, Uri uri, File target) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** Cuts the centre of the image to the aspect ratio (the whole image if no ratio is set). */
    private static boolean crop(String source, File target, int aspectX, int aspectY) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        return writeJpeg(cut, target, 100);
    }

    private static boolean writeJpeg(Bitmap bitmap, File target, int quality) {
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (FileInputStream in = new FileInputStream(file)) {
            retriever.setDataSource(in.getFD());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
