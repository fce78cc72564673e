/*
 * Shows one chat file attachment, passed in as a parcelable FileBean, and lets the user download,
 * open, share or forward it. initData looks for a local copy, preferring a path saved under the
 * file's MD5, and the download button either opens that copy or starts a download. The download
 * callback streams the response body into the app's external Downloads folder and reports each
 * chunk to progressHandler. It then records the saved path in fileBean and through FilePathUtil,
 * and the RxJava observer updates the buttons on the main thread. fileBean's file path is the
 * state that every open, share and menu check reads.
 */
package com.branezo.liveapp.message.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.util.FilePathUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class FileDetailActivity extends BaseActivity {
    @BindView(R.id.iv_file_icon)
    public ImageView ivFileIcon;
    @BindView(R.id.tv_file_name)
    public TextView  tvFileName;
    @BindView(R.id.tv_file_size)
    public TextView     tvFileSize;
    @BindView(R.id.tv_download)
    public TextView     tvDownload;
    @BindView(R.id.progress_bar)
    public ProgressBar  progressBar;
    @BindView(R.id.iv_pause)
    public ImageView    ivPause;
    @BindView(R.id.tv_progress)
    public TextView     tvProgress;
    @BindView(R.id.layout_parent)
    public RelativeLayout layoutParent;

    /**
     * Intent extra key for the parcelable FileBean; enter() writes it and initData reads it.
     */
    public static final String KEY_BEAN = "key_bean";
    /**
     * The file being shown; its filePath is set once a local copy is found or downloaded, and
     * every open and share check reads it.
     */
    public   FileBean     fileBean;
    /**
     * Bytes received so far in the current download; downloadFile resets it to 0 and
     * progressHandler adds to it.
     */
    public   long         curLength;
    /**
     * Subscription of the running download; cancelDownload disposes it on pause and in onDestroy.
     */
    public   Disposable   downloadDisposable;

    public static void enter(Context context, FileBean fileBean) {
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra(KEY_BEAN, fileBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Precondition: the intent carries KEY_BEAN, as enter() ensures, because every line below
        // dereferences fileBean.
        fileBean = getIntent().getParcelableExtra(KEY_BEAN);
        ivFileIcon.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
        tvFileName.setText(fileBean.getFileName());
        tvFileSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));
        //获取本地文件路径
        String filePath = getFilePath();
        //文件存在
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            // The local path is copied into fileBean, so the download button and the menu treat
            // the file as already present.
            tvDownload.setText(R.string.title_open_file);
            fileBean.setFilePath(filePath);
        } else {
            tvDownload.setText(R.string.download_file);
        }
    }

    /**
     * Returns the path FilePathUtil registered for the MD5 when there is one, else the bean's own
     * path; callers still check for emptiness and existence.
     */
    private String getFilePath() {
        FilePath local = null;
        //消息存在文件md5 优先根据md5获取本地路径 md5一样文件名可能不一样
        if (!TextUtils.isEmpty(fileBean.getMd5())) {
            local = FilePathUtil.getLocalFile(fileBean.getMd5());
        }
        String filePath = "";
        if (local != null) {
            filePath = local.getFilePath();
        } else {
            filePath = fileBean.getFilePath();
        }
        return filePath;
    }

    @OnClick({ R.id.iv_more, R.id.tv_download })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                showBottomDialog();
                break;
            case R.id.tv_download: //记下载后的文件路径
                // true means open the file if it already exists, otherwise download it.
                startDownload(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    public void initView() {
    }

    private void showBottomDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_dialog_bottom_file, null);
        dialog.setContentView(view);
        // design_bottom_sheet is the Material bottom sheet's container; clearing its background
        // lets the inflated layout's own background show.
        View view1 = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        //设置透明背景
        view1.setBackgroundResource(android.R.color.transparent);

        TextView tvForward = dialog.findViewById(R.id.tv_forward);
        TextView tvOpen = dialog.findViewById(R.id.tv_open);
        TextView tvShare = dialog.findViewById(R.id.tv_share);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view12 -> dialog.dismiss());
        //是否已下载 决定显示打开和分享按钮
        String filePath = fileBean.getFilePath();
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            Utils.hideView(tvOpen, tvShare);
        } else {
            Utils.showView(tvOpen, tvShare);
            // Open gets a listener only when the file exists; openFile and shareFile still
            // re-check existence themselves.
            tvOpen.setOnClickListener(view13 -> {
                dialog.dismiss();
                openFile();
            });

        }
        tvForward.setOnClickListener(view14 -> {
            dialog.dismiss();
            toForward();
        });
        tvShare.setOnClickListener(view15 -> {
            dialog.dismiss();
            shareFile();
        });
        dialog.show();
    }

    //分享文件
    private void shareFile() {
        Uri uri;
        if (TextUtils.isEmpty(fileBean.getFilePath()) || !new File(fileBean.getFilePath()).exists()) {
            ToastUtils.showCenter(R.string.file_not_exist);
            return;
        }
        if (Build.VERSION.SDK_INT >= 24) {  //7.0及以上使用此方法
            uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(fileBean.getFilePath()));
        } else {
            uri = Uri.fromFile(new File(fileBean.getFilePath()));
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("*/*");//此处可发送多种文件
        startActivity(Intent.createChooser(share, ResourceUtils.getString(R.string.share_to)));
    }

    //转发文件
    private void toForward() {
        ChatMessage chatMessage = new ChatMessage();
        String str = new Gson().toJson(fileBean);
        chatMessage.setContent(str);
        // The forwarded message carries the whole FileBean as JSON in its content, tagged with
        // type 10035, and is handed to ForwardActivity as a one-item list.
        chatMessage.setMsgType(10035);
        ArrayList<ChatMessage> list = new ArrayList<>();
        list.add(chatMessage);
        ForwardActivity.enter(this, list);
    }

    @OnClick({ R.id.progress_bar, R.id.iv_pause })
    public void onPauseClick(View view) {
        // The progress bar and the pause icon both act as pause: startDownload(false) stops the
        // request and turns the button into re-download.
        switch (view.getId()) {
            case R.id.progress_bar:
            case R.id.iv_pause:
                startDownload(false);
                break;
        }
    }

    /**
     * Switches between the download button and the progress group (bar, pause icon, percentage
     * text); exactly one of the two sides is visible.
     */
    private void showProgress(boolean show) {
        tvDownload.setVisibility(show ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        ivPause.setVisibility(show ? View.VISIBLE : View.GONE);
        tvProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //开始下载文件
    private void startDownload(boolean firstDownload) {
        if (firstDownload) { //第一次下载 检测文件
            String filePath = fileBean.getFilePath();
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                openFile();
            } else {
                downloadFile();
            }
        } else {
            // Pausing keeps no partial progress: the next button click reaches downloadFile, which
            // starts again from byte 0.
            tvDownload.setText(R.string.re_download);
            showProgress(false);
            cancelDownload();
        }

    }

    //取消下载
    private void cancelDownload() {
        // Null before the first download; disposing a subscription that has already finished has
        // no effect.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
    }

    //打开文件
    private void openFile() {
        if (TextUtils.isEmpty(fileBean.getFilePath()) || !new File(fileBean.getFilePath()).exists()) {
            ToastUtils.showCenter(R.string.file_not_exist);
            return;
        }
        Uri data = UriUtils.file2Uri(new File(fileBean.getFilePath()));
        String mime = getMimeType(new File(fileBean.getFilePath()).getName());
        // Names whose extension the platform's file-name map does not know give null, and the file
        // is then not opened.
        if (mime == null) {
            ToastUtils.showCenter(R.string.file_mime_type_is_null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the viewer app open the URI built by UriUtils.file2Uri above.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //URI路径 供另一个应用读文件用
        intent.putExtra(Intent.EXTRA_STREAM, data);
        intent.setDataAndType(data, mime);
        startActivity(intent);
    }

    /**
     * 根据文件名来获取文件的mimeType，无法确定时返回null
     *
     * @param url 文件名
     * @return 文件对应的mimeType
     */
    public static String getMimeType(String url) {
        // Looks the name up by its extension, e.g. a name ending in .txt gives text/plain; an
        // unknown or missing extension gives null.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(url);
        return contentTypeFor;
    }

    private void downloadFile() {
        showProgress(true);
        // Progress restarts from 0 on each attempt, and the request always asks for "bytes=0-", so
        // no earlier partial download is resumed.
        curLength = 0;
        // This lambda receives the response body and does all the file writing; the Observer below
        // only reacts to completion or error.
        RetrofitUtils.getDownloadRetrofit((body) -> {
            File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Only the last path segment of the bean's file name is used, and empty, "." or ".."
            // names are refused, so the target is a direct child of the Downloads folder.
            String fileName = new File(fileBean.getFileName()).getName();
            if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                ToastUtils.showCenter(getString(R.string.file_download_fail));
                return;
            }
            File file = new File(downloadDir, fileName);
            // An existing file with the same name is not overwritten; FileUtils.renameFile
            // supplies the file to write instead.
            if (file.exists()) {
                file = FileUtils.renameFile(MyApp.getContext(), file);
            }

            InputStream is = null;
            byte[] buf = new byte[2048];
            int len = 0;
            FileOutputStream fos = null;
            try {
                is = body.byteStream();

                fos = new FileOutputStream(file);
                // Each read of up to 2048 bytes posts its length and the body's total length to
                // progressHandler before the chunk is written.
                while ((len = is.read(buf)) != -1) {
                    Message message = new Message();
                    message.arg1 = len;
                    message.obj = body.contentLength();
                    progressHandler.sendMessage(message);
                    fos.write(buf, 0, len);
                }
                //下载成功 sdcard路径保存
                fileBean.setFilePath(file.getPath());
                FilePathUtil.save(file.getPath(), fileBean.getId(), fileBean.getMd5());   //保存sdcard路径
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the partial file is deleted, so later existence checks find no
                // truncated copy.
                if (file.exists()) {
                    file.delete();
                }
                ToastUtils.showCenter(getString(R.string.file_download_fail));
            } finally {
                // Each stream is closed in its own try, so an error while closing the output still
                // lets the input close.
                try {
                    if (fos != null) {
                        fos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })
                .create(DownloadApiService.class)
                .downloadFile("bytes=0-", fileBean.getFileUrl())
                .subscribeOn(Schedulers.io())   //请求网络 在调度者的IO线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //最终在主线程中 更新ui
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Kept so that pause and onDestroy can dispose the request.
                        downloadDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {


                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtils.showCenter(getString(R.string.file_download_fail));
                        tvDownload.setText(R.string.re_download);
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        // filePath is set only after a full write, so an empty path or a missing
                        // file here means the save failed, and the button returns to re-download.
                        if (TextUtils.isEmpty(fileBean.getFilePath()) || !new File(fileBean.getFilePath()).exists()) {
                            tvDownload.setText(R.string.re_download);
                            showProgress(false);
                            return;
                        }
                        ToastUtils.show(getString(R.string.toast_file_path, fileBean.getFilePath()), Toast.LENGTH_LONG);
                        openFile();
                        showProgress(false);
                        tvDownload.setText(R.string.title_open_file);
                    }
                });
    }

    /**
     * Gets one message per chunk: arg1 is the chunk length and obj the total length as a boxed
     * long. Example: with a total of 8192 bytes, two 2048-byte chunks bring curLength to 4096 and
     * progress to 50.0, and the text shows the downloading string with 50 followed by a percent
     * sign.
     */
    @SuppressLint("HandlerLeak") public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            long totalLength = (long) msg.obj;
            curLength += msg.arg1;
            double progress = curLength / (double) totalLength * 100;
            // tvProgress may already have been cleared by the view binding's unbind when a late
            // message arrives.
            if (tvProgress != null) {
                tvProgress.setText(String.format("%s%%", ResourceUtils.getString(R.string.title_downloading, (int) (progress))));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Disposing the request here keeps the observer from updating this screen after it is
        // destroyed.
        cancelDownload();
        super.onDestroy();
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
