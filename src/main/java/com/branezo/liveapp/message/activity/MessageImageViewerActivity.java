/*
 * Shows chat media in a swipeable full-screen pager and acts on whichever item is in view.
 * initData copies the Intent's list into pics and binds it to MessageImageViewerAdapter; the page
 * listener then keeps the page label, the adapter's current item and the edit button in step with
 * the pager. The toolbar buttons and the bottom menu read pics at the pager's current item to
 * save, share, forward, edit or decode a QR code. Images come from the local path when that file
 * exists and otherwise from the url through Glide; videos are downloaded with Retrofit into
 * MediaStore. A decoded QR link goes through a lazily created GroupViewModel, whose result opens a
 * group screen or shows a toast and then finishes the activity.
 */
package com.branezo.liveapp.message.activity;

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
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.adapter.MessageImageViewerAdapter;
import com.branezo.liveapp.message.util.LinkParse;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.BottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.StringViewBinder;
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
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MessageImageViewerActivity extends BaseActivity implements MessageImageViewerAdapter.OnCallBackActivity {
    /**
     * Extras keys written by enter and read back in initData.
     */
    public static final String EXTRA_PIC_LIST = "extra_pic_list";
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";
    /**
     * Request code for ImageEditActivity; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int RQ_LOCAL_EDIT = 14524;
    @BindView(R.id.preview_view_pager)
    public PreviewViewPager previewViewPager;
    /**
     * Holds the scan beep player while one exists and is null otherwise; stopPlay releases it and
     * resets it to null.
     */
    public MediaPlayer mediaPlayer;
    @BindView(R.id.page_index)
    public TextView pageIndex;
    @BindView(R.id.space)
    public Space space;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;

    /**
     * The list travels as a parcelable ArrayList, so every element must be Parcelable; position
     * picks the page shown first.
     */
    public static void enter(Context context, ArrayList<PreViewMediaMessage> pics, int position) {
        Intent intent = new Intent(context, MessageImageViewerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PIC_LIST, pics);
        intent.putExtra(EXTRA_CURRENT_POSITION, position);
        // A context that is not an Activity has no task to join, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK to start.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public MessageImageViewerAdapter adapter;
    /**
     * The single list that the pager, the page label and every click handler index with
     * previewViewPager.getCurrentItem().
     */
    public ArrayList<PreViewMediaMessage> pics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public int setStatusBarColorInt() {
        // 0x99 alpha is 153 of 255, so the status bar tint is black at 60% opacity.
        return Color.parseColor("#99000000");
    }

    @Override
    public void initData() {
        // Stays 0 when there is no Intent or the position extra is absent.
        int position = 0;
        if (getIntent() != null) {
            ArrayList<PreViewMediaMessage> data = getIntent().getParcelableArrayListExtra(EXTRA_PIC_LIST);
            if (data != null) {
                // Elements are added into the existing field list instead of replacing it, so the
                // adapter and the handlers all read one shared instance; a missing extra leaves it
                // empty.
                this.pics.addAll(data);
            }
            position = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        }
        this.adapter = new MessageImageViewerAdapter(
                this, this);
        this.adapter.bindData(this.pics);
        this.previewViewPager.setAdapter(this.adapter);
        // The pager, the adapter's current item, the label and the edit button are set by hand
        // here; onPageSelected repeats the same three steps after each later swipe.
        this.previewViewPager.setCurrentItem(position);
        this.adapter.setCurrentItem(position);
        // The label is one-based: position 2 in a list of 5 passes 3 and 5 to the format string.
        this.pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, (position + 1), pics.size()));
        showEdit(position);
        // A long press always opens the menu with type 10001, so menu item 1 decodes a QR code
        // whatever type the page itself has.
        adapter.setImageLongListener((path, url) -> {
            showBottomPopup(path, url, 10001);
        });
    }

    /**
     * Menu rows come from one of two string arrays chosen by msgType. A click on row 0 saves the
     * current page, row 1 decodes a QR code for type 10001 or shares a video for any other type,
     * and any later row shares the item as a picture.
     */
    private void showBottomPopup(String path, String url, int msgType) {
        BottomListPopupWindow window = new BottomListPopupWindow(this);
        StringViewBinder binder = new StringViewBinder();
        binder.setOnItemClickListener(index -> {
            // The popup is dismissed before the chosen action runs.
            window.dismiss();
            if (index == 0) {
                // clickSavePic works on the pager's current item and does not use the path or url
                // passed to this menu.
                clickSavePic();
            } else if (index == 1) {

                if (msgType == 10001) {
                    qrCode(path, url);
                } else {
                    shareVideo(path, url);
                }
            } else {
                sharePic(path, url);
            }
        });
        // Registering the binder for String lets each string from the array render as a menu row.
        window.getAdapter().register(String.class, binder);
        String[] array;
        if (msgType == 10001) {
            array = getResources().getStringArray(R.array.edit_popup_image_viewer);
        } else {
            array = getResources().getStringArray(R.array.edit_popup_video_viewer);
        }
        window.getItems().addAll(Arrays.asList(array));
        // The items list was changed directly, so the adapter has to be notified before the window
        // is shown.
        window.getAdapter().notifyDataSetChanged();
        window.show();
    }

    private void sharePic(String path, String url) {
        // A local file that still exists is shared directly; only a missing or empty path falls
        // back to downloading the url.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            systemSharePic(getFileUri(new File(path)));
        } else {
            showGlobalLoading();
            // Glide's downloadOnly fetches the original-size file into its cache; the blocking get
            // runs on a new thread and its result comes back on the main thread.
            Flowable.create((FlowableOnSubscribe<File>) e -> {
                        FutureTarget<File> futureTarget = Glide.with(MyApp.getContext())
                                .downloadOnly()
                                .load(url)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        // get blocks until the download finishes; an exception thrown here inside
                        // Flowable.create reaches the error callback below.
                        File file = futureTarget.get();
                        e.onNext(file);
                    }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        dismissGlobalLoading();
                        systemSharePic(getFileUri(file));
                    }, throwable -> {
                        dismissGlobalLoading();
                        // A failed download only prints the stack trace after the loading dialog
                        // closes; no message is shown.
                        throwable.printStackTrace();
                    });
        }
    }

    private Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private void systemSharePic(Uri dataUri) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        // The MIME type is always image/png, whatever format the file actually has.
        share_intent.setType("image/png");
        share_intent.putExtra(Intent.EXTRA_STREAM, dataUri);//添加分享内容
        // Wrapping the send intent in a chooser makes the user pick a target app each time.
        share_intent = Intent.createChooser(share_intent, ResourceUtils.getString(R.string.share_to));
        startActivity(share_intent);
    }

    /**
     * 系统分享视频
     */
    private void shareVideo(String path, String videoUrl) {
        // As with pictures, a local file that exists skips the download entirely.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            systemShareVideo(getFileUri(new File(path)));
        } else {
            showGlobalLoading();
            // "bytes=0-" is HTTP range syntax for the whole resource starting at byte 0.
            RetrofitUtils.getInstance().create(DownloadApiService.class).downloadFile("bytes=0-", videoUrl)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    // The body is copied to storage on the io thread; a failed copy ends in
                    // onError.
                    .map(responseBody -> {
                        // insertAndScanFile closes the body stream itself and returns the new
                        // MediaStore Uri, or null if saving failed.
                        Uri uri = insertAndScanFile(responseBody.byteStream(), videoUrl);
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
                            dismissGlobalLoading();
                            // The shared Uri is the MediaStore content Uri of the saved copy, not
                            // the remote url.
                            systemShareVideo(uri);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            dismissGlobalLoading();
                            ToastUtils.showCenter(R.string.video_download_fail);
                        }

                        @Override
                        public void onComplete() {
                            // Runs after the stream completes, following onNext, so a successful
                            // share also shows this toast.
                            ToastUtils.showCenter(R.string.video_download_success);
                        }
                    });
        }
    }


    private void systemShareVideo(Uri dataUri) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setType("video/*");
        share_intent.putExtra(Intent.EXTRA_STREAM, dataUri);//添加分享内容
        share_intent = Intent.createChooser(share_intent, ResourceUtils.getString(R.string.share_to));
        startActivity(share_intent);
    }

    private void qrCode(String path, String url) {
        // Follows the same local-file-then-Glide pattern as sharePic, but hands the decoder an
        // absolute file path.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            analyzeQrCode(path);
        } else {
            showGlobalLoading();
            Flowable.create((FlowableOnSubscribe<File>) e -> {
                        FutureTarget<File> futureTarget = Glide.with(MyApp.getContext())
                                .downloadOnly()
                                .load(url)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        File file = futureTarget.get();
                        e.onNext(file);
                    }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        dismissGlobalLoading();
                        analyzeQrCode(file.getAbsolutePath());
                    }, throwable -> {
                        dismissGlobalLoading();
                        throwable.printStackTrace();
                        // A failed download shows the same "no result" toast as a failed decode.
                        ToastUtils.showCenter(R.string.scan_no_result);
                    });
        }
    }

    /**
     * CodeUtils decodes the image at path. On success the beep plays and LinkParse handles the
     * text, passing the Uri it produces to enterGroup.
     */
    private void analyzeQrCode(String path) {
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                //扫描成功后播放Beep
                playBeep();
                LinkParse.parseLink(MessageImageViewerActivity.this, result, uri -> {
                    enterGroup(uri);
                });
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.showCenter(R.string.scan_no_result);
            }
        });
    }

    /**
     * A player that is still held is released first, so every call plays a fresh one.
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
     * Stops, resets and releases the player, then nulls the field so a second call, such as from
     * onDestroy, returns at the null check.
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
        // With full-screen mode and a transparent status bar, content draws under the status bar;
        // the margins below push the page label and back button down by its height.
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.black)
                .init();

        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);

        ConstraintLayout.LayoutParams lpPage = (ConstraintLayout.LayoutParams) pageIndex.getLayoutParams();
        // Changes the existing params object in place, giving a top margin equal to the status bar
        // height.
        lpPage.setMargins(0,statusBarHeight,0,0);

        ConstraintLayout.LayoutParams lpBack = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        lpBack.setMargins(0,statusBarHeight,0,0);
        previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The same label, adapter item and edit button updates that initData performs for
                // the first page.
                pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, (position + 1), pics.size()));
                adapter.setCurrentItem(position);
                showEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps one built page on each side of the current one.
        previewViewPager.setOffscreenPageLimit(1);
    }

    /**
     * Hides the edit button and its spacer on pages of type 10036 and shows them for every other
     * type. An empty list or an out-of-range position leaves both visibilities unchanged.
     */
    private void showEdit(int position) {
        if (!Utils.isEmpty(pics)){
            if (position >= 0 && position < pics.size()){
                boolean isShow = pics.get(position).getMsgType() != 10036;
                ivEdit.setVisibility(isShow ? View.VISIBLE:View.GONE);
                space.setVisibility(isShow ? View.VISIBLE:View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_share)
    public void clickSharePic() {
        // A ChatMessage is forwarded as a one-element list, and a LocalImageMessage is sent by its
        // local path and type; any other element type does nothing.
        if (pics.get(previewViewPager.getCurrentItem()) instanceof ChatMessage) {
            ArrayList<ChatMessage> messages = new ArrayList<>();
            messages.add((ChatMessage) pics.get(previewViewPager.getCurrentItem()));
            ForwardActivity.enter(this, messages);
        } else if (pics.get(previewViewPager.getCurrentItem()) instanceof LocalImageMessage) {
            ForwardActivity.sendLocalMedia(this, pics.get(previewViewPager.getCurrentItem()).getPath(), pics.get(previewViewPager.getCurrentItem()).getMsgType());
        }
    }

    @OnClick(R.id.iv_save)
    public void clickSavePic() {
        String[] permissions;
        // From API 33 the broad storage permissions are replaced by per-media read permissions, so
        // the set requested depends on the device's SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        }
        // When the permissions are already held the save runs at once; otherwise it runs in
        // onGranted, which reads the current page at grant time.
        if (AndPermission.hasPermissions(this, permissions)) {
            // Pages of type 10036 are saved through saveVideo; every other type goes through
            // savePic.
            if (pics.get(previewViewPager.getCurrentItem()).getMsgType() == 10036) {
                saveVideo();
            } else {
                savePic();
            }
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> {
                        if (pics.get(previewViewPager.getCurrentItem()).getMsgType() == 10036) {
                            saveVideo();
                        } else {
                            savePic();
                        }
                    })
                    .onDenied(MessageImageViewerActivity::onAction)
                    .start();
        }
    }

    @OnClick(R.id.more_layout)
    public void clickMore() {
        // Unlike a long press, this menu uses the page's own type, so type 10001 gets the QR
        // option and other types get video sharing.
        PreViewMediaMessage message = pics.get(previewViewPager.getCurrentItem());
        showBottomPopup(message.getPath(), message.getUrl(), message.getMsgType());
    }

    @OnClick(R.id.iv_edit)
    public void clickEdit() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Uses the same SDK-dependent permission set as clickSavePic before opening the editor.
        if (AndPermission.hasPermissions(this, permissions)) {
            editPic();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> {
                        editPic();
                    })
                    .onDenied(MessageImageViewerActivity::onAction)
                    .start();
        }
    }

    /**
     * An existing local file goes straight to ImageEditActivity along with a fresh save path in
     * the external cache dir, named by the current time in milliseconds; a time of 1234 gives
     * "<cache dir>/1234.jpg". A missing file or an empty path falls back to loadImage.
     */
    private void editPic() {
        String path = pics.get(previewViewPager.getCurrentItem()).getPath();
        if (!TextUtils.isEmpty(path)) {
            File file1 = getExternalCacheDir();
            String text = "编辑保存地址:" + file1.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            File file = new File(path);
            if (file.exists()) {
                // The editor's result comes back to onActivityResult under RQ_LOCAL_EDIT.
                startActivityForResult(new Intent(MessageImageViewerActivity.this, ImageEditActivity.class)
                                .putExtra("IMAGE_URI", Uri.fromFile(file))
                                .putExtra("IMAGE_SAVE_PATH", file1.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg")
                        , RQ_LOCAL_EDIT);
            } else {
                loadImage();
            }
        } else {
            loadImage();
        }
    }

    /**
     * Glide downloads the current page's url to a File and opens the editor on it in
     * onResourceReady; submit is called with no target, so the listener is the only consumer.
     */
    private void loadImage() {
        Glide.with(this)
                .asFile()
                .load(pics.get(previewViewPager.getCurrentItem()).getUrl())
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, so the editor never
                        // opens and no message is shown.
                        return false;

                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                        File file1 = getExternalCacheDir();
                        startActivityForResult(new Intent(MessageImageViewerActivity.this, ImageEditActivity.class)
                                .putExtra("IMAGE_URI", Uri.fromFile(resource))
                                .putExtra("IMAGE_SAVE_PATH", file1.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg"), RQ_LOCAL_EDIT);
                        // Returning true tells Glide the listener has consumed the resource.
                        return true;
                    }
                })
                .submit();
    }

    public static void onAction(@androidx.annotation.NonNull List<String> permissions) {

    }

    /**
     * Loads the current page's url as a Bitmap, writes it as a JPEG to the app's own DCIM
     * directory, registers that file with the MediaStore image collection and broadcasts a media
     * scan. Any exception along the way shows the save-error toast.
     */
    private void savePic() {
        Glide.with(this)
                .asBitmap()
                .load(pics.get(previewViewPager.getCurrentItem()).getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            File file = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                            File splashFile = new File(file, System.currentTimeMillis() + ".jpg");
                            // try-with-resources closes the stream before the file is handed to
                            // MediaStore.
                            try (FileOutputStream outputStream = new FileOutputStream(splashFile)) {
                                // JPEG quality 80 on a scale of 0 to 100.
                                resource.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                                outputStream.flush();
                            }
                            MediaStore.Images.Media.insertImage(getContentResolver(), splashFile.getAbsolutePath(), splashFile.getName(), null);
                            //刷新图库
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(splashFile));
                            sendBroadcast(intent);
                            ToastUtils.showCenter(R.string.qr_code_saved);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showCenter(R.string.picture_save_error);
                        }
                    }
                });
    }

    @Override
    public void onActivityBackPressed() {
        finish();
    }

    /**
     * 下载视频到本地相册
     */
    private void saveVideo() {
        // Unlike shareVideo, no loading dialog is shown. The body is copied on the io thread, and
        // a failed copy ends in onError.
        String videoUrl = pics.get(previewViewPager.getCurrentItem()).getUrl();
        // Unlike shareVideo, no loading dialog is shown here. The response body is copied to
        // storage on the io thread, and a failed copy ends in onError.
        RetrofitUtils.getInstance().create(DownloadApiService.class).downloadFile("bytes=0-", videoUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnNext(responseBody -> {
                    // Throwing inside doOnNext turns a failed save into onError; on success the
                    // body passes on, and onNext ignores it.
                    if (insertAndScanFile(responseBody.byteStream(), videoUrl) == null) {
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
                        ToastUtils.showCenter(R.string.video_download_fail);
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.showCenter(R.string.video_download_success);
                    }
                });
    }

    /**
     * Creates a Movies entry in the MediaStore video collection and copies the stream into it. It
     * returns the new Uri, or null when the insert or the copy fails; on a failed copy the entry
     * is deleted so no empty item remains. The input stream is closed on every path after the
     * insert succeeds.
     */
    private Uri insertAndScanFile(InputStream inputStream, String url) {
        // Example: a time of 1234 with url "a/b.mov" gives the name "1234.mov".
        String name = System.currentTimeMillis() + getSuffix(url);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMineType(name));
        // From API 29 the file is placed with RELATIVE_PATH; older versions need an absolute DATA
        // path under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + name);
        }

        ContentResolver contentResolver = getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        OutputStream outputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(uri);
            // android.os.FileUtils.copy exists only from API 29, so older versions copy by hand in
            // 2048-byte chunks until read returns -1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                byte[] buf = new byte[2048];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
            } else {
                FileUtils.copy(inputStream, outputStream);
            }
            // The streams are closed here so that a close failure reaches the catch and deletes
            // the entry; closing them again in finally has no effect.
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            contentResolver.delete(uri, null, null);
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri;
    }

    /**
     * Takes everything from the last dot of the url's last path segment on: "a/b.mov?x=1" gives
     * ".mov". A segment with no dot, or an empty url, gives ".mp4".
     */
    private String getSuffix(String url) {
        String fileName = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        // Only the last dot counts: "clip.tar.gz" gives ".gz".
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") != -1) {
            return fileName.substring(fileName.lastIndexOf("."));
        } else {
            return ".mp4";
        }
    }

    /**
     * Looks the type up by file extension in the JDK's FileNameMap, which returns null for an
     * extension it does not know.
     */
    public static String getMineType(String fileUrl) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(fileUrl);
        return type;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit that returned data is forwarded; the edited file's path comes
        // back under the same "IMAGE_SAVE_PATH" key and is sent as local media of type 10001.
        if (requestCode == RQ_LOCAL_EDIT && resultCode == RESULT_OK && data != null) {
            String savePath = data.getStringExtra("IMAGE_SAVE_PATH");
            ForwardActivity.sendLocalMedia(this, savePath, 10001);
        }
    }

    /**
     * Created on first use by getGroupViewModel; the result observer is attached only at that
     * point, so repeated scans do not stack observers.
     */
    public GroupViewModel groupViewModel;
    private void enterGroup(Uri  uri) {
        int id = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
        String nickName = uri.getQueryParameter("nickName");
        // The local variable and the field refer to the same instance.
        GroupViewModel groupViewModel = getGroupViewModel(uri, id, nickName);
        // Starts the membership check; its answer arrives in the observer attached in
        // getGroupViewModel.
        groupViewModel.isJoinGroup(id, nickName);
    }

    private GroupViewModel getGroupViewModel(Uri qrcodeUri, int id, String nickName){
        // The id used in the observer's lambda is the one captured when the observer is first
        // attached.
        if (groupViewModel == null) {
            groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
            groupViewModel.scanQrCodeIsJoinGroupResult().observe(this, result -> {
                if (result != null && result.isOk() && result.getData() != null) {
                    JoinGroupEntity joinGroupEntity = result.getData();
                    if (joinGroupEntity.getState() == 1) {
                        // 已经加入群
                        GroupPageActivity.enter(this, id);
                    } else if (joinGroupEntity.getState() == 2) {
                        // 没有加入群&&允许没有审核直接加入群
                        MessageGroupInfoActivity.enterActivity(this, id);
                    } else if (joinGroupEntity.getState() == 3) {
                        // 状态：1:加入 2:未加入，没有审核直接加入 3:待审核
                        ToastUtils.show(getString(R.string.tip_join_request_checking));
                    } else {
                        // For any state other than 1, 2 or 3, the server's message is shown.
                        ToastUtils.show(result.getMsg());
                    }
                } else if (result != null && result.getMsg() != null) {
                    ToastUtils.show(result.getMsg());
                } else {
                    ToastUtils.show(getString(R.string.toast_group_is_no_exit));
                }
                // The viewer closes after every result, whichever branch ran.
                MessageImageViewerActivity.this.finish();
            });
        }
        return groupViewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the beep player if one is still held, so it does not outlive the activity.
        stopPlay();
    }
}
