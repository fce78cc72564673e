/*
 * Shows one chat file attachment (icon, name, size) and lets the user download, open, share or
 * forward it. initData reads the FileBean from the launching intent and looks for a local copy,
 * first in the MD5-keyed local store and then at the bean's own path; the result sets the main
 * button to open or download. Downloading streams the response body into the app's external
 * Downloads directory and posts each chunk's size to progressHandler to update the percentage. On
 * success it stores the new path in both the bean and the local store. The bean's file path is the
 * shared state that open, share and the bottom sheet check before acting, and curLength carries
 * the byte count from the download loop to the handler.
 */
package com.dralario.chat.ui.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.net.DownloadApiService;
import com.dralario.chat.net.RetrofitUtils;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.ui.contact.activity.ForwardActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.FilePathUtil;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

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

    /**
     * Intent extra key under which enter passes the FileBean; initData reads it back with
     * getParcelableExtra.
     */
    public static final String KEY_BEAN = "key_bean";
    @BindView(R.id.iv_file_icon)
    public ImageView ivFileIcon;
    @BindView(R.id.tv_file_name)
    public TextView tvFileName;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;
    @BindView(R.id.tv_download)
    public TextView tvDownload;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.iv_pause)
    public ImageView ivPause;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.layout_parent)
    public RelativeLayout layoutParent;

    /**
     * Set from the intent in initData. Its file path is filled in once a local copy is found or a
     * download finishes, and the open, share and bottom sheet actions rely on that path.
     */
    public FileBean fileBean;
    /**
     * Bytes received so far in the current download; reset to 0 in downloadFile and increased by
     * progressHandler for each chunk.
     */
    public long curLength;
    /**
     * Subscription of the running download, kept so a pause click or onDestroy can dispose it;
     * null until the first download subscribes.
     */
    public Disposable downloadDisposable;


    public static void enter(Context context, FileBean fileBean) {
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra(KEY_BEAN, fileBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        // The launching intent must carry the bean, because every later step reads it.
        fileBean = getIntent().getParcelableExtra(KEY_BEAN);

        ivFileIcon.setImageResource(Utils.getFileIcon(fileBean.getFileName()));

        tvFileName.setText(fileBean.getFileName());

        tvFileSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));


        // A path counts as a local copy only if it is non-empty and the file still exists; only
        // then is it copied into the bean, so later actions can see it.
        String filePath = getFilePath();

        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            tvDownload.setText(R.string.title_open_file);
            fileBean.setFilePath(filePath);
        } else {
            tvDownload.setText(R.string.download_file);
        }

    }

    /**
     * Looks up a stored copy by MD5 when the bean has one, and a record from the local store wins
     * over the bean's own path, which is the fallback. The result may be null or empty, and
     * callers treat that as no local copy.
     */
    private String getFilePath() {
        //本地数据库存储bean
        FilePath filePathBean = !TextUtils.isEmpty(fileBean.getMd5()) ? FilePathUtil.getLocalFile(fileBean
                .getMd5()) : null;


        //从数据库中获取存储信息
        String filePath;

        if (filePathBean != null) {
            filePath = filePathBean.getFilePath();
        } else {
            filePath = fileBean.getFilePath();
        }
        return filePath;

    }


    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    /**
     * The main button either downloads or opens, depending on whether the file exists; iv_more
     * opens the action sheet.
     */
    @OnClick({R.id.iv_more, R.id.tv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                showBottomDialog();
                break;
            case R.id.tv_download:
                startDownload(true);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the sheet afresh each time, so the open and share entries reflect whether the file
     * exists right now; forward is offered in both cases.
     */
    private void showBottomDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_dialog_bottom_file, null);
        bottomSheetDialog.setContentView(view);

        // Clears the sheet container's default background so the inflated layout's own background
        // shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource
                (android.R.color.transparent);


        TextView tvForward = (TextView) bottomSheetDialog.findViewById(R.id.tv_forward);
        TextView tvOpen = (TextView) bottomSheetDialog.findViewById(R.id.tv_open);
        TextView tvShare = (TextView) bottomSheetDialog.findViewById(R.id.tv_share);
        TextView tvCancel = (TextView) bottomSheetDialog.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());

        String filePath = fileBean.getFilePath();

        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            Utils.showView(tvOpen, tvShare);

            tvOpen.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                openFile();
            });
        } else {
            Utils.hideView(tvOpen, tvShare);
        }

        tvForward.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            toForward();
        });

        tvShare.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            shareFile();
        });


        bottomSheetDialog.show();
    }

    /**
     * Sends the file through the system chooser, or shows a toast and returns if the path is empty
     * or the file is gone.
     */
    private void shareFile() {
        if (TextUtils.isEmpty(fileBean.getFilePath()) || !new File(fileBean.getFilePath()).exists()) {
            ChatToastUtils.showCenter(R.string.file_not_exist);
            return;
        }

        Uri data;


        // From Android N on, a content URI from the app's FileProvider (authority is the package
        // name plus .fileprovider) is used, since plain file URIs cannot be handed to other apps
        // there; older versions use a file URI.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(MyApplication.getApplication(), MyApplication.getApplication()
                    .getPackageName() + ".fileprovider", new File(fileBean.getFilePath()));
        } else {
            data = Uri.fromFile(new File(fileBean.getFilePath()));
        }


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, data);

        shareIntent.setType("*/*");//此处可发送多种文件

        shareIntent = Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.share_to));
        startActivity(shareIntent);


    }

    /**
     * Wraps the bean as JSON in a single ChatMessage with the file message type code and hands the
     * one-item list to the forward screen.
     */
    private void toForward() {

        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setContent(new Gson().toJson(fileBean));
        chatMessage.setMsgType(10035);

        ArrayList<ChatMessage> chatMessages = new ArrayList<>();
        chatMessages.add(chatMessage);
        ForwardActivity.enter(this, chatMessages);
    }


    /**
     * Tapping the progress bar or pause icon stops the download instead of pausing it; the next
     * tap on the main button starts again from byte 0.
     */
    @OnClick({R.id.progress_bar, R.id.iv_pause})
    public void onPauseClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pause:
            case R.id.progress_bar:
                startDownload(false);
                break;
            default:
                break;
        }
    }


    /**
     * Swaps the main button for the progress bar, pause icon and percentage text, or back again.
     */
    private void showProgress(boolean isShow) {

        tvDownload.setVisibility(isShow ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivPause.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    /**
     * true comes from the main button: download when no local file exists, otherwise open. false
     * comes from the pause controls: reset the UI to re-download and dispose the subscription.
     */
    private void startDownload(boolean isSave) {
        if (isSave) {
            String filePath = fileBean.getFilePath();
            //文件不存在 则从网络下载
            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                downloadFile();
            } else {
                openFile();
            }
        } else {
            tvDownload.setText(R.string.re_download);
            showProgress(false);
            cancelDownload();
        }
    }

    /**
     * After dispose the observer gets no further events, so neither onError nor onComplete updates
     * the UI for that download.
     */
    private void cancelDownload() {
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running download before the activity goes away.
        cancelDownload();
        super.onDestroy();
    }


    /**
     * Opens the file in a viewer chosen by the MIME type guessed from its file name, or shows a
     * toast when no type is known.
     */
    private void openFile() {
        if (TextUtils.isEmpty(fileBean.getFilePath()) || !new File(fileBean.getFilePath()).exists()) {
            ChatToastUtils.showCenter(R.string.file_not_exist);
            return;
        }

        Uri data;


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(MyApplication.getApplication(), MyApplication.getApplication()
                    .getPackageName() + ".fileprovider", new File(fileBean.getFilePath()));
        } else {
            data = Uri.fromFile(new File(fileBean.getFilePath()));
        }


        String mimeType = getMimeType(new File(fileBean.getFilePath()).getName());


        if (mimeType == null) {

            ChatToastUtils.showCenter(R.string.file_mime_type_is_null);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // The read grant lets the receiving app read the FileProvider content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, data);

            intent.setDataAndType(data, mimeType);
            startActivity(intent);
        }
    }

    /**
     * Uses the JDK's built-in file-name-to-type table, so an extension missing from that table
     * returns null.
     */
    public static String getMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(fileName);
    }

    /**
     * True only when file's canonical path lies under dir's canonical path. Comparing against dir
     * plus a trailing separator means a sibling such as .../Download2/a is not counted as inside
     * .../Download. A null dir falls back to the working directory, and any IOException counts as
     * outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Starts the request and writes the body to disk in the callback given to getDownloadRetrofit.
     * The Rx chain only signals success or failure, since onNext does nothing.
     */
    private void downloadFile() {

        showProgress(true);
        // every download starts from byte 0, so the progress counter starts over
        curLength = 0;

        RetrofitUtils.getDownloadRetrofit(body -> {

            File downloadFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            //文件名
            File newFile = new File(downloadFile, new File(fileBean.getFileName()).getName());

            // Refuses a name that resolves outside the Downloads folder. It returns without
            // setting a path, and onComplete then treats the download as failed.
            if (!isInsideDirectory(downloadFile, newFile)) {
                ChatToastUtils.showCenter(getString(R.string.file_download_fail));
                return;
            }

            // A file already present under that name is kept, and renameFile supplies a different
            // target.
            if (newFile.exists()) {
                newFile = FileUtils.renameFile(MyApplication.getApplication(), newFile);
            }

            FileOutputStream fos = null;
            try (InputStream is = body.byteStream()) {

                fos = new FileOutputStream(newFile);
                // Reads in 2048-byte chunks. Each chunk's count goes to progressHandler as arg1
                // with the total length as obj, posted before the write.
                byte[] buff = new byte[2048];
                int hasRead;

                while ((hasRead = is.read(buff)) != -1) {
                    Message message = new Message();
                    message.arg1 = hasRead;
                    message.obj = body.contentLength();
                    progressHandler.sendMessage(message);
                    fos.write(buff, 0, hasRead);
                }

                // The bean's path is set only after the last chunk is written; saving it with the
                // id and MD5 lets getFilePath find this copy on a later visit.
                fileBean.setFilePath(newFile.getPath());
                //文件下载成功存储到数据库本地数据库
                FilePathUtil.save(newFile.getPath(), fileBean.getId(), fileBean.getMd5());

            } catch (Exception e) {
                // Deletes the partial file and rethrows the error wrapped in a RuntimeException,
                // so the download does not end quietly.
                e.printStackTrace();
                if (newFile.exists()) {
                    newFile.delete();
                }
                throw new RuntimeException(e);
            } finally {
                // The input stream is closed by try-with-resources; the output stream is closed
                // here because it is opened inside the try body.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }).create(DownloadApiService.class)
                .downloadFile("bytes=0-", fileBean.getFileUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        downloadDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Restores the main button with re-download text and hides the progress
                        // views.
                        ChatToastUtils.showCenter(getString(R.string.file_download_fail));
                        tvDownload.setText(R.string.re_download);
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        // A refused file name has already shown its toast and set no path.
                        if (TextUtils.isEmpty(fileBean.getFilePath()) || !new File(fileBean.getFilePath()).exists()) {
                            tvDownload.setText(R.string.re_download);
                            showProgress(false);
                            return;
                        }
                        // Shows where the file was saved, then opens it at once.
                        ChatToastUtils.show(getString(R.string
                                .toast_file_path, fileBean.getFilePath()), Toast.LENGTH_LONG);
                        openFile();
                        showProgress(false);
                        tvDownload.setText(R.string.title_open_file);
                    }
                });
    }


    /**
     * Receives chunk sizes from the download loop. The handler is created with the activity on the
     * main thread, so curLength and tvProgress are updated there. Example: 51200 bytes received of
     * 204800 gives (51200 / 204800) * 100 = 25, which is shown through title_downloading followed
     * by a percent sign.
     */
    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            long totalByte = (Long) msg.obj;
            curLength += msg.arg1;
            int progress = (int) (((double) curLength / totalByte) * 100);
            // tvProgress is null after unbinding, so late messages are skipped.
            if (tvProgress != null) {
                tvProgress.setText(String.format("%s%%", ResourceUtils.getString(R.string.title_downloading,
                        progress)));
            }
        }
    };
}
