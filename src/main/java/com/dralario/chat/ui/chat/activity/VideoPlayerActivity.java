/*
 * Plays one video given as a path or URI string in the starting intent. For http or https sources
 * it also offers sharing it and saving a copy into the device's Movies collection. initView picks
 * how to load the source and starts playback, showing a loading image until the player reports the
 * first rendered frame. onPause and onResume share mPositionWhenPaused so playback can return to
 * where it stopped. Both the share and save buttons first obtain storage permissions. Saving
 * downloads the body on an io thread, writes it through the MediaStore and reports the result with
 * a toast on the main thread.
 */
package com.dralario.chat.ui.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

import okhttp3.ResponseBody;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {


    /**
     * Intent extra key holding the video location as a string; initView reads it once.
     */
    public static final String EXTRA_URI = "extra_uri";
    @BindView(R2.id.video_view)
    public VideoView videoView;
    @BindView(R2.id.iv_play)
    public ImageView ivPlay;
    @BindView(R2.id.iv_save)
    public ImageView ivShare;
    @BindView(R2.id.iv_download)
    public ImageView ivDownload;
    @BindView(R2.id.iv_loading)
    public ImageView ivLoading;
    public String videoPath;
    public MediaController mMediaController;
    /**
     * Playback position in milliseconds saved by onPause. -1 means nothing to restore, so the
     * first onResume skips seeking.
     */
    public int mPositionWhenPaused = -1;

    public static void playVideo(Context context, String uri) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URI, uri);
        // From an Activity, CLEAR_TOP with SINGLE_TOP reuses an instance already on top of the
        // task instead of stacking another. From any other context Android requires NEW_TASK to
        // start an activity.
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public void initView() {
        videoPath = getIntent().getStringExtra(EXTRA_URI);
        // With no location there is nothing to play, so the activity closes before the listeners
        // or the controller are set up.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        mMediaController = new MediaController(this);
        videoView.setMediaController(mMediaController);

        if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(videoPath)) {
            videoView.setVideoURI(Uri.parse(videoPath));
        } else {
            videoView.setVideoPath(videoPath);
        }

        videoView.start();
        ivPlay.setVisibility(View.GONE);
        // The loading image stays visible until the info listener set in onPrepared sees the first
        // rendered frame.
        Utils.showView(ivLoading);
        // Share and download apply only to a remote source, so they are hidden for local paths and
        // content URIs.
        if (URLUtil.isHttpUrl(videoPath)||URLUtil.isHttpsUrl(videoPath)){
            Utils.showView(ivShare,ivDownload);
        } else {
            Utils.hideView(ivShare,ivDownload);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // onDestroy nulls ivPlay, so a completion callback arriving after it must not touch the
        // view.
        if (ivPlay != null)
            ivPlay.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // The info listener is installed once the player is prepared. Returning true marks the
        // rendering-start event as handled, and every other event returns false.
        mp.setOnInfoListener((mediaPlayer, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                videoView.setBackgroundColor(0x00000000);
                Utils.hideView(ivLoading);
                return true;
            }
            return false;
        });
    }


    @Override
    public void onResume() {
        // Restores the position saved in onPause, then resets the marker to -1 so a later resume
        // without a pause does not seek again.
        if (mPositionWhenPaused >= 0) {
            videoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The position has to be read before stopPlayback, which releases the player.
        mPositionWhenPaused = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMediaController = null;
        videoView = null;
        ivPlay = null;
        super.onDestroy();
    }

    @OnClick(R2.id.iv_play)
    public void play() {
        videoView.start();
        ivPlay.setVisibility(View.GONE);
    }


    @OnClick(R2.id.iv_save)
    public void clickShareVideo() {
        // If both storage permissions are already held, the action runs at once. Otherwise they
        // are requested at runtime and the action runs only when granted, while a denial goes to
        // onAction, which does nothing.
        if (AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            shareVideo();
        } else {

            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        shareVideo();
                    })
                    .onDenied(VideoPlayerActivity::onAction)
                    .start();
        }

    }

    @OnClick(R2.id.iv_download)
    public void clickSaveVideo() {
        if (AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveVideo();
        } else {

            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        saveVideo();
                    })
                    .onDenied(VideoPlayerActivity::onAction)
                    .start();
        }

    }

    private void saveVideo() {
        DownloadApiService downloadApiService = RetrofitUtils.getInstance().create(DownloadApiService.class);
        // The body is written inside doOnNext, which runs on the io thread chosen by subscribeOn,
        // before observeOn moves the remaining signals to the main thread. The try-with-resources
        // closes the body after writing, even when writing throws.
        downloadApiService.downloadFile("bytes=0-", videoPath)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnNext(responseBody -> {
                    try (ResponseBody body = responseBody) {
                        insertAndScanFile(body.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        // doOnNext has already written the body to storage on the io thread.
                    }

                    // Any failure ends here and shows the failure toast, including an exception
                    // thrown while writing in doOnNext.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ChatToastUtils.showCenter(R.string.video_download_fail);
                    }

                    @Override
                    public void onComplete() {
                        // Success is shown only when the stream completes, which is after the file
                        // has been written.
                        ChatToastUtils.showCenter(R.string.video_download_success);
                    }
                });
    }


    private void insertAndScanFile(InputStream inputStream) {
        // The file is named by the current time plus the extension from the last '.' of the URL's
        // last path segment, e.g. ".../clip.mp4?x=1" becomes "<millis>.mp4". A segment without '.'
        // gets ".mp4".
        StringBuilder fileName = new StringBuilder(String.valueOf(System.currentTimeMillis()));
        String lastSegment = Uri.parse(videoPath).getLastPathSegment();
        int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        fileName.append(dot >= 0 ? lastSegment.substring(dot) : ".mp4");
        Context context = this;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName.toString());
        values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(fileName.toString()));
        // From Q onward the entry is placed in the shared Movies folder by relative path. Below Q,
        // the absolute path under external storage is given in DATA instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            values.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + fileName);
        }
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A null URI means no row was created. Throwing here sends the failure to the subscriber's
        // onError.
        if (uri == null) {
            throw new IllegalStateException("MediaStore insert returned null");
        }
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(uri);
            // android.os.FileUtils.copy exists only from Q onward, so older versions copy by hand
            // in 2048-byte chunks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                byte[] buf = new byte[2048];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
            } else {
                FileUtils.copy(inputStream, outputStream);
            }
            // 写入成功，关闭输入流和输出流
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the row inserted above so a failed copy does not leave a partial video in
            // the collection. It then rethrows unchecked so the Rx chain reports the error.
            contentResolver.delete(uri, null, null);
            throw new RuntimeException(e);
        } finally {
            // 关闭输出流
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getMimeType(String url) {
        // getContentTypeFor works from the name's extension and returns null when the extension is
        // not in the map.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(url);
    }

    private void shareVideo() {
        //设置分享行为
        Intent intent = new Intent(Intent.ACTION_SEND);
        //设置分享内容的类型
        intent.setType("video/mp4");
        // The shared stream is the video's location string itself. This button is visible only for
        // http and https sources.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPath));
        //创建分享的Dialog
        intent = Intent.createChooser(intent, ResourceUtils.getString(R.string.title_setting_item_share));
        startActivity(intent);
    }

    public static void onAction(List<String> data) {


    }

}
