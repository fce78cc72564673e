/*
 * Builds a user's QR business card and saves a picture of it to the gallery. onCreate inflates the
 * layout, binds views through ButterKnife, shows the portrait and a two-line name/number label,
 * and renders a QR code of the friend link that LinkParse routes to a user page. show then waits
 * 500 ms and captures the root layout's drawing cache as a JPEG. It registers the image with
 * MediaStore and the media scanner, reports the path to OnPicSavedListener and dismisses itself,
 * so showing the dialog leads straight into a save attempt.
 */
package com.branezo.liveapp.message.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.R2;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

public class UserInfoCardDialog extends AlertDialog {
    public static final String TAG = "UserInfoCardDialog";

    @BindView(R2.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R2.id.iv_qr_code)
    public ImageView ivQRCode;
    @BindView(R2.id.iv_icon_qr)
    public ImageView ivQrIcon;
    @BindView(R2.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R2.id.tv_tip_qr_code)
    public TextView tvTip;

    /**
     * Source of portrait, nickname and number; it must be non-null before onCreate, which
     * dereferences it.
     */
    public UserInfo userInfo;

    /**
     * Optional; receives the absolute path of the saved JPEG.
     */
    public OnPicSavedListener onPicSavedListener;

    public UserInfoCardDialog(Context context, UserInfo user) {
        super(context, R.style.baseDialog);
        userInfo = user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_user_info_card);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; every @BindView field is null before this.
        ButterKnife.bind(this);

        tvTip.setText(ResourceUtils.getString(R.string.args_qr_tip, ResourceUtils.getString(R.string.app_name)));

        // The portrait is loaded onto the name text view itself, sized by
        // size_icon_user_header_qr_code, instead of into a separate image view.
        ImageUtils.loadDrawableForTextView(userInfo.getPortrait(), tvUserName, R.drawable.ic_place_holder_user_header, R.drawable.ic_place_holder_user_header, ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code), 0);

        SpannableStringBuilder builder = new SpannableStringBuilder(userInfo.getNickName()).append("\n").append(userInfo.getNumber());
        // start marks where the number begins. For nickname "Ann" and number "12345", the text
        // "Ann\n12345" has length 9 and start is 9 − 5 = 4, so the gray, normal-weight, 0.8× spans
        // cover only the number.
        int start = builder.length() - userInfo.getNumber().length();
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserName.setText(builder);
        // Uses the same MMKV key and default prefix as LinkParse, so scanned cards pass its prefix
        // check.
        String qrPrefix = MMKVUtils.getString("key_qr_code_url");
        if (TextUtils.isEmpty(qrPrefix)) {
            qrPrefix = "http://www.qrhost.example";
        }
        createQrCode(qrPrefix);
    }

    private void createQrCode(String qrPrefix) {
        int qrSize = ResourceUtils.dp2px(238);
        // The QR code encodes prefix + "/friend?id=" + the user's number at 238 dp square. Null is
        // passed as the logo, and the portrait is shown separately in ivQrIcon.
        Bitmap mBitmap = CodeUtils.createImage(qrPrefix + "/friend?id=" + userInfo.getNumber(), qrSize, qrSize, null);

        ivQRCode.setImageBitmap(mBitmap);

        ImageUtils.loadImageWithCorner(ivQrIcon, userInfo.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8));
    }

    @Override
    public void show() {
        super.show();
        // Capture runs 500 ms after show, so anything not drawn by then, such as a portrait still
        // loading, is missing from the saved picture.
        llRoot.postDelayed(() -> {
            llRoot.setDrawingCacheEnabled(true);
            Bitmap bitmap = llRoot.getDrawingCache();

            if (bitmap != null) {
                try {
                    // The file goes into the app's external DCIM directory as a JPEG at quality
                    // 80, named after the current time in milliseconds.
                    File dir = MyApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                        fileOutputStream.flush();
                    }

                    // insertImage adds the image to the shared MediaStore, and the scan broadcast
                    // asks the media scanner to index the file at its own path too.
                    MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    MyApp.getContext().sendBroadcast(intent);
                    llRoot.setDrawingCacheEnabled(false);
                    if (onPicSavedListener != null) {
                        onPicSavedListener.onSaved(file.getAbsolutePath());
                    }
                    dismiss();
                } catch (Exception e) {
                    // On any failure the dialog stays open and an error toast is shown instead of
                    // calling the listener.
                    e.printStackTrace();
                    ChatToastUtils.showCenter(R.string.picture_save_error);
                }
            } else {
                ChatToastUtils.showCenter(R.string.picture_save_error);
            }
        }, 500);
    }

    public void setOnPicSavedListener(OnPicSavedListener onPicSavedListener) {
        this.onPicSavedListener = onPicSavedListener;
    }

    public interface OnPicSavedListener {
        void onSaved(String path);
    }
}
