/*
 * Shows a swipeable full-screen pager of chat images and videos that come in through the intent,
 * starting at a given index. It keeps the page counter, the edit button and the adapter's current
 * item in step with the pager. A long press or the more button opens a bottom menu that saves the
 * item, scans it for a QR code, or shares it. Each of these uses the local path when that file
 * exists and otherwise downloads from the url first. Edited images come back through
 * onActivityResult and are sent on through ForwardActivity. Scanned links that LinkParse hands to
 * enterGroup go through GroupViewModel, whose result opens a group screen or shows a toast, and
 * then closes the viewer.
 */
package com.dralario.chat.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.activity.ApplyJoinGroupActivity;
import com.dralario.chat.ui.chat.activity.GroupPageActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.dralario.chat.ui.contact.activity.ForwardActivity;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.LinkParse;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow;
import com.dralario.chat.widget.bottompopumenu.StringViewBinder;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Every click handler reads the item to act on as pics.get(previewViewPager.getCurrentItem()), so
 * the pager position and the pics list must stay in the same order as the list handed to the
 * adapter.
 */
public class ImageViewerActivity extends BaseActivity implements ImageViewerSimpleFragmentAdapter.OnCallBackActivity {
    /**
     * Intent keys that enter writes and initData reads back: the parcelable list and the starting
     * index.
     */
    public static final String EXTRA_PIC_LIST = "extra_pic_list";
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    /**
     * Request code for the ImageEditActivity launch; onActivityResult accepts only results
     * carrying this code.
     */
    public static final int RQ_LOCAL_EDIT = 0x38BC;

    @BindView(R.id.page_index)
    public TextView pageIndex;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.space)
    public Space space;
    @BindView(R.id.previewViewPager)
    public PreviewViewPager previewViewPager;
    /**
     * Filled only in initData from the intent extra; it stays empty when the extra is missing.
     */
    public List<PreViewMediaMessage> pics = new ArrayList<>();
    public ImageViewerSimpleFragmentAdapter adapter;

    /**
     * A context that is not an Activity has no task to start into, so the intent gets
     * FLAG_ACTIVITY_NEW_TASK before startActivity is called.
     */
    public static void enter(Context context, ArrayList<PreViewMediaMessage> pics, int index) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PIC_LIST, pics);
        intent.putExtra(EXTRA_CURRENT_POSITION, index);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public void initData() {
        // Stays 0 when there is no intent; the same fallback applies when the extra is absent.
        int currentIndex = 0;
        if (getIntent() != null) {
            ArrayList<PreViewMediaMessage> array = getIntent().getParcelableArrayListExtra(EXTRA_PIC_LIST);
            if (array != null) pics.addAll(array);
            currentIndex = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        }
        // The adapter gets its data before it is attached, so the pager's first layout already
        // sees every page.
        adapter = new ImageViewerSimpleFragmentAdapter(this, this);
        adapter.bindData(pics);
        previewViewPager.setAdapter(adapter);
        // For the starting page the pager, adapter, counter and edit button are set here by hand;
        // the onPageSelected listener added in initView keeps them in step after each swipe.
        previewViewPager.setCurrentItem(currentIndex);
        adapter.setCurrentItem(currentIndex);
        // Both numbers are 1-based for display; with currentIndex 2 and five pics, the format
        // string receives 3 and 5.
        pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, currentIndex + 1, pics.size()));
        showEdit(currentIndex);
        // A long press always passes type 10001, so it opens the image menu, where item 1 runs the
        // QR scan.
        adapter.setImageLongListener((path, url) -> {
            showBottomPopup(path, url, 10001);
        });
    }

    /**
     * Builds the menu strings from the array chosen by type. Item 0 saves, item 1 scans for a QR
     * code (images) or shares the video, and any other index shares the picture. Item 0 ignores
     * path and url and saves the pager's current item.
     */
    private void showBottomPopup(String path, String url, int type) {
        final BottomListPopupWindow scanBottomMenuWindow = new BottomListPopupWindow(this);
        StringViewBinder viewBinder = new StringViewBinder();
        viewBinder.setOnItemClickListener(integer -> {
            // The menu closes before the action runs, so dialogs and choosers from the action are
            // not covered by it.
            scanBottomMenuWindow.dismiss();
            if (integer == 0) {
                clickSavePic();
            } else if (integer == 1) {
                // 10001 is an image message, anything else a video
                if (type == 10001) {
                    qrCode(path, url);
                } else {
                    shareVideo(path, url);
                }
            } else {
                sharePic(path, url);
            }
        });
        // The binder is registered for String because the menu items are plain strings from the
        // resource array.
        scanBottomMenuWindow.getAdapter().register(String.class, viewBinder);
        String[] arrays = getResources().getStringArray(type == 10001 ? R.array.edit_popup_image_viewer : R.array.edit_popup_video_viewer);
        scanBottomMenuWindow.getItems().addAll(Arrays.asList(arrays));
        scanBottomMenuWindow.getAdapter().notifyDataSetChanged();
        scanBottomMenuWindow.show();
    }

    /**
     * Shares the existing local file directly. Otherwise it has Glide download the original-size
     * file and shares that cached file instead.
     */
    private void sharePic(String path, String url) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            File file = new File(path);
            Uri uri = getFileUri(file);
            systemSharePic(uri);
        } else {
            showLoadingDialog();
            // The Glide future's get() blocks, so the download runs on a new thread and only the
            // result comes back to the main thread. Either way the loading dialog is dismissed,
            // and a failure is only logged.
            Flowable.create((FlowableOnSubscribe<File>) emitter -> emitter.onNext(Glide.with(MyApplication.getApplication()).downloadOnly().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        dismissLoadingDialog();
                        Uri uri = getFileUri(file);
                        systemSharePic(uri);
                    }, throwable -> {
                        dismissLoadingDialog();
                        throwable.printStackTrace();
                    });
        }
    }

    private Uri getFileUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApplication.getApplication(), MyApplication.getApplication().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    private void systemSharePic(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type is always image/png, whatever format the file is in.
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_to)));
    }

    /**
     * A local video is shared as a file URI. Otherwise the file is downloaded, copied into the
     * shared Movies collection, and the new MediaStore URI is shared.
     */
    private void shareVideo(String path, String url) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            File file = new File(path);
            Uri uri = getFileUri(file);
            systemShareVideo(uri);
        } else {
            showLoadingDialog();
            // The Range header "bytes=0-" asks for the whole file starting at byte 0. The map step
            // reads the body stream, and it runs on the io thread given by subscribeOn.
            RetrofitUtils.getInstance()
                    .create(DownloadApiService.class)
                    .downloadFile("bytes=0-", url)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    // The response stream is copied into MediaStore on the io thread, and the
                    // shared URI comes back; a failed copy ends in onError.
                    .map(responseBody -> {
                        Uri uri = insertAndScanFile(responseBody.byteStream(), url);
                        if (uri == null) {
                            throw new IOException("video not saved");
                        }
                        return uri;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Uri>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Uri uri) {
                            dismissLoadingDialog();
                            systemShareVideo(uri);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            dismissLoadingDialog();
                            ChatToastUtils.showCenter(R.string.video_download_fail);
                        }

                        // In RxJava, onComplete never follows onError, so the success toast
                        // appears only after the share chooser was opened.
                        @Override
                        public void onComplete() {
                            ChatToastUtils.showCenter(R.string.video_download_success);
                        }
                    });
        }
    }

    private void systemShareVideo(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_to)));
    }

    /**
     * Same local-or-download pattern as sharePic, except a download failure also shows the
     * no-result toast.
     */
    private void qrCode(String path, String url) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            analyzeQrCode(path);
        } else {
            showLoadingDialog();
            Flowable.create((FlowableOnSubscribe<File>) emitter -> emitter.onNext(Glide.with(MyApplication.getApplication()).downloadOnly().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        dismissLoadingDialog();
                        analyzeQrCode(file.getAbsolutePath());
                    }, throwable -> {
                        dismissLoadingDialog();
                        throwable.printStackTrace();
                        ChatToastUtils.showCenter(R.string.scan_no_result);
                    });
        }
    }

    /**
     * CodeUtils decodes the image at the given path. On success the beep plays and the text goes
     * to LinkParse with enterGroup as its callback; on failure the no-result toast shows.
     */
    private void analyzeQrCode(String path) {
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                playBeep();
                LinkParse.parseLink(ImageViewerActivity.this, result, ImageViewerActivity.this::enterGroup);
            }

            @Override
            public void onAnalyzeFailed() {
                ChatToastUtils.showCenter(R.string.scan_no_result);
            }
        });
    }

    /**
     * Holds at most one player for the scan beep; stopPlay releases it and sets it back to null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Any earlier player is released before a new one is created, so two quick successful scans do
     * not leave an unreleased player.
     */
    private void playBeep() {
        if (mediaPlayer != null) {
            stopPlay();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.scan_sucess);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

    /**
     * The null check lets onDestroy call this even when no beep ever played. Setting the field to
     * null marks the player as released for the next playBeep.
     */
    private void stopPlay() {
        if (mediaPlayer == null) return;
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void initView() {
        // The layout runs full screen under a transparent status bar. So the status bar height is
        // added as a top margin to the counter and the back button, which keeps them below the
        // status bar.
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.black)
                .init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ((ConstraintLayout.LayoutParams) pageIndex.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
        ((ConstraintLayout.LayoutParams) ivBack.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);

        previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same 1-based counter as in initData, for the newly selected page.
                pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, position + 1, pics.size()));
                adapter.setCurrentItem(position);
                showEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps one page on each side of the current one alive in the pager.
        previewViewPager.setOffscreenPageLimit(1);
    }

    // Videos (type 10036) hide the edit button and the spacer
    private void showEdit(int position) {
        // The bounds check leaves both views as they are for an empty list or an out-of-range
        // position.
        if (!Utils.isEmpty(pics) && position >= 0 && position < pics.size()) {
            ivEdit.setVisibility(pics.get(position).getMsgType() == 10036 ? View.GONE : View.VISIBLE);
            space.setVisibility(pics.get(position).getMsgType() != 10036 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int setStatusBarColorInt() {
        // The colour is ARGB: black with alpha 0x99, so the status bar is a partly see-through
        // black.
        return Color.parseColor("#99000000");
    }

    /**
     * A ChatMessage is forwarded as a one-item message list. A LocalImageMessage is sent by its
     * path and type. Any other PreViewMediaMessage type does nothing.
     */
    @OnClick(R.id.iv_share)
    public void clickSharePic() {
        if (pics.get(previewViewPager.getCurrentItem()) instanceof ChatMessage) {
            ArrayList<ChatMessage> chatMsgList = new ArrayList<>();
            chatMsgList.add(((ChatMessage) pics.get(previewViewPager.getCurrentItem())));
            ForwardActivity.enter(this, chatMsgList);
        } else if (pics.get(previewViewPager.getCurrentItem()) instanceof LocalImageMessage) {
            ForwardActivity.sendLocalMedia(this, pics.get(previewViewPager.getCurrentItem()).getPath(), pics.get(previewViewPager.getCurrentItem()).getMsgType());
        }
    }

    @OnClick(R.id.iv_save)
    public void clickSavePic() {
        // Both the immediate branch and the granted callback pick the same action: type 10036
        // saves a video, anything else saves a picture. The callback reads the current item again
        // at grant time.
        if (AndPermission.hasPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            if (pics.get(previewViewPager.getCurrentItem()).getMsgType() == 10036) {
                saveVideo();
            } else {
                savePic();
            }
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        if (pics.get(previewViewPager.getCurrentItem()).getMsgType() == 10036) {
                            saveVideo();
                        } else {
                            savePic();
                        }
                    })
                    .onDenied(ImageViewerActivity::onAction)
                    .start();
        }
    }

    @OnClick(R.id.iv_more)
    public void clickMore() {
        // Passing the item's own type makes a video open the video menu, where item 1 shares
        // instead of scanning.
        PreViewMediaMessage preViewMediaMessage = pics.get(previewViewPager.getCurrentItem());
        showBottomPopup(preViewMediaMessage.getPath(), preViewMediaMessage.getUrl(), preViewMediaMessage.getMsgType());
    }

    @OnClick(R.id.iv_edit)
    public void clickEdit() {
        // Same permission pattern as clickSavePic, but it always goes to editPic.
        if (AndPermission.hasPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            editPic();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        editPic();
                    })
                    .onDenied(ImageViewerActivity::onAction)
                    .start();
        }
    }

    public static void onAction(List<String> permissions) {
    }

    /**
     * An existing local file opens in ImageEditActivity with a file URI. The editor also gets a
     * target path in the external cache dir named by the current millis plus ".jpg". An empty path
     * or a missing file goes through loadImage instead.
     */
    private void editPic() {
        String path = pics.get(previewViewPager.getCurrentItem()).getPath();
        if (!TextUtils.isEmpty(path)) {
            File mediaStorageDir = getExternalCacheDir();
            File file = new File(path);
            if (file.exists()) {
                startActivityForResult(new Intent(this, ImageEditActivity.class)
                        .putExtra("IMAGE_URI", Uri.fromFile(file))
                        .putExtra("IMAGE_SAVE_PATH", mediaStorageDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg"), RQ_LOCAL_EDIT);
            } else {
                loadImage();
            }
        } else {
            loadImage();
        }
    }

    /**
     * Glide downloads the current item's url to a file and then launches the same editor with the
     * same kind of save path. Returning true from onResourceReady marks the result as handled.
     * Returning false from onLoadFailed leaves the failure to Glide, and no message is shown.
     */
    private void loadImage() {
        Glide.with(this)
                .asFile()
                .load(pics.get(previewViewPager.getCurrentItem()).getUrl())
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        File mediaStorageDir = getExternalCacheDir();
                        startActivityForResult(new Intent(ImageViewerActivity.this, ImageEditActivity.class)
                                .putExtra("IMAGE_URI", Uri.fromFile(resource))
                                .putExtra("IMAGE_SAVE_PATH", mediaStorageDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg"), RQ_LOCAL_EDIT);
                        return true;
                    }
                })
                .submit();
    }

    /**
     * The bitmap is decoded from the url, not the local path. It is written as a JPEG at quality
     * 80 into the app's external DCIM dir, and a copy is inserted into the images collection. A
     * media-scan broadcast for the file follows.
     */
    private void savePic() {
        Glide.with(ImageViewerActivity.this)
                .asBitmap()
                .load(pics.get(previewViewPager.getCurrentItem()).getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                            File file = new File(mediaStorageDir, System.currentTimeMillis() + ".jpg");
                            // Try-with-resources closes the stream before MediaStore reads the
                            // file back.
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                resource.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                                fos.flush();
                            }
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                            Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            updateIntent.setData(Uri.fromFile(file));
                            ImageViewerActivity.this.sendBroadcast(updateIntent);
                            ChatToastUtils.showCenter(R.string.qr_code_saved);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ChatToastUtils.showCenter(R.string.picture_save_error);
                        }
                    }
                });
    }

    @Override
    public void onActivityBackPressed() {
        finish();
    }

    /**
     * The download is written into MediaStore inside doOnNext on the io thread. A null URI becomes
     * an IOException, which reaches onError and its failure toast. onNext has nothing to do
     * because the work is already done, and the success toast comes from onComplete.
     */
    private void saveVideo() {
        String videoPath = pics.get(previewViewPager.getCurrentItem()).getUrl();
        RetrofitUtils.getInstance()
                .create(DownloadApiService.class)
                .downloadFile("bytes=0-", videoPath)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnNext(responseBody -> {
                    if (insertAndScanFile(responseBody.byteStream(), videoPath) == null) {
                        throw new IOException("video not saved");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ChatToastUtils.showCenter(R.string.video_download_fail);
                    }

                    @Override
                    public void onComplete() {
                        ChatToastUtils.showCenter(R.string.video_download_success);
                    }
                });
    }

    // Writes the stream into a new entry in the shared Movies collection
    private Uri insertAndScanFile(InputStream is, String url) {
        // Returns null when the insert gives no URI or the copy throws. In the second case the
        // half-written entry is deleted first. The file name is the current millis plus the URL's
        // suffix, so a URL ending in "clip.mov" gives "<millis>.mov".
        String suffix = getSuffix(url);
        String fileName = System.currentTimeMillis() + suffix;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        // The type is looked up from the file name's extension; getContentTypeFor gives null for
        // an extension it does not know.
        values.put(MediaStore.Video.Media.MIME_TYPE, getMimeType(fileName));
        // From Android Q the entry is placed by RELATIVE_PATH inside the Movies directory. Before
        // Q the absolute path under external storage goes into the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            values.put(MediaStore.Video.Media.DATA,
                    Environment.getExternalStorageDirectory().getPath() + File.separator +
                            Environment.DIRECTORY_MOVIES + File.separator + fileName);
        }
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        OutputStream os = null;
        try {
            os = resolver.openOutputStream(uri);
            // FileUtils.copy exists only from API 29, so older devices copy by hand through a 2 KB
            // buffer until read returns -1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                byte[] buffer = new byte[2048];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            } else {
                FileUtils.copy(is, os);
            }
            // The streams are closed before the URI is returned. The finally block closes them
            // again, and any IOException there is only logged.
            is.close();
            os.close();
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the row inserted above, so a failed copy leaves no empty video in the
            // collection.
            resolver.delete(uri, null, null);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes everything from the last dot in the URL's last path segment, so ".../clip.mov" gives
     * ".mov". With no dot there, or an empty URL, the default ".mp4" is used.
     */
    private String getSuffix(String url) {
        String suffix = ".mp4";
        // getLastPathSegment leaves out the query and any dots in directory names. So
        // "a.b/clip.mov?x=1" still gives "clip.mov" and the suffix ".mov".
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        if (!TextUtils.isEmpty(name) && name.lastIndexOf(".") != -1) {
            suffix = name.substring(name.lastIndexOf("."));
        }
        return suffix;
    }

    /**
     * Uses the JDK's FileNameMap, which maps by file extension.
     */
    public static String getMimeType(String url) {
        return URLConnection.getFileNameMap().getContentTypeFor(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor that carries data is used. The edited file's path
        // comes back in the IMAGE_SAVE_PATH extra and is sent as an image, type 10001.
        if (requestCode == RQ_LOCAL_EDIT && resultCode == RESULT_OK && data != null) {
            String newPath = data.getStringExtra("IMAGE_SAVE_PATH");
            ForwardActivity.sendLocalMedia(this, newPath, 10001);
        }
    }

    private void enterGroup(Uri uri) {
        // The id and nickName come from the link's query. The membership check result arrives
        // later through the LiveData observer set up in getGroupViewModel.
        int groupId = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
        String nickName = uri.getQueryParameter("nickName");
        getGroupViewModel(uri, groupId, nickName).isJoinGroup(groupId, nickName);
    }

    public GroupViewModel groupViewModel;

    /**
     * The view model is fetched, and its observer attached, only on the first call; later calls
     * reuse both.
     */
    private GroupViewModel getGroupViewModel(Uri uri, int groupId, String nickName) {
        if (groupViewModel == null) {
            groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            groupViewModel.scanQrCodeIsJoinGroupResult().observe(this, baseResponseBean -> {
                if (baseResponseBean != null && baseResponseBean.isOk() && baseResponseBean.getData() != null) {
                    // hasCheck is read from the same link and passed to ApplyJoinGroupActivity
                    // only when the state is 2.
                    int hasCheck = Utils.parseSafeStringToInt(uri.getQueryParameter("hasCheck"));
                    JoinGroupEntity entity = baseResponseBean.getData();
                    // State 1 opens the group page, 2 opens the join request screen, and 3 shows
                    // the pending-review toast. Any other state shows the server's message.
                    if (entity.getState() == 1) {
                        GroupPageActivity.enter(this, groupId);
                    } else if (entity.getState() == 2) {
                        ApplyJoinGroupActivity.enter(this, entity, nickName, hasCheck);
                    } else if (entity.getState() == 3) {   //审核中
                        ChatToastUtils.show(getString(R.string.tip_join_request_checking));
                    } else {
                        ChatToastUtils.show(baseResponseBean.getMsg());
                    }
                } else {
                    // A failed or empty response shows the server message if there is one, and the
                    // group-not-found toast otherwise.
                    if (baseResponseBean != null && baseResponseBean.getMsg() != null) {
                        ChatToastUtils.show(baseResponseBean.getMsg());
                    } else {
                        ChatToastUtils.show(getString(R.string.toast_group_is_no_exit));
                    }
                }
                // The viewer closes after every result, whichever branch ran.
                finish();
            });
        }
        return groupViewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the beep player when the screen is destroyed.
        stopPlay();
    }
}
