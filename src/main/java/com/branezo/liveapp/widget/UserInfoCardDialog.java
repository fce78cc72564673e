/*
 * Shows a dialog card with the user's portrait, nickname, number and a QR code, then saves a
 * snapshot of the card to the gallery and closes itself. The constructor stores the `UserInfo`.
 * `onCreate` inflates the layout, binds the views and fills them. It builds the QR code from a
 * base URL stored under an MMKV key, falling back to a fixed default. `show` schedules a capture
 * of `llRoot` 500 ms later. That capture writes a JPEG, registers it with the media store, reports
 * its path to `onPicSavedListener` and dismisses the dialog.
 */
package com.branezo.liveapp.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

public class UserInfoCardDialog extends AlertDialog {

    public static final String TAG = "UserInfoCardDialog";

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQRCode;
    @BindView(R.id.iv_icon_qr)
    public ImageView ivQrIcon;

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    @BindView(R.id.tv_tip_qr_code)
    public TextView tvTip;

    /**
     * Read in `onCreate` and `createQrCode`. It must be non-null by then, and `getNumber()` must
     * not return null because its length is taken when building the name text.
     */
    public UserInfo userInfo;

    public UserInfoCardDialog(Context context, UserInfo userInfo) {
        super(context, R.style.baseDialog);
        this.userInfo = userInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_info_card);
        // Fills the `@BindView` fields from the inflated layout, so it has to come after
        // `setContentView`; every later step dereferences those fields.
        ButterKnife.bind(this);
        // The QR tip is the `args_qr_tip` format string with the app name substituted in.
        String tipQrCode = ResourceUtils.getString(R.string.args_qr_tip, ResourceUtils.getString(R.string.app_name));
        tvTip.setText(tipQrCode);
        // The portrait is drawn as a compound drawable of `tvUserName`, sized by
        // `size_icon_user_header_qr_code`, with the same placeholder resource given for both
        // placeholder arguments.
        ImageUtils.loadDrawableForTextView(
                userInfo.getPortrait(),
                tvUserName,
                R.drawable.ic_place_holder_user_header,
                R.drawable.ic_place_holder_user_header,
                ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code),
                0
        );
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(userInfo.getNickName())
                .append("\n")
                .append(userInfo.getNumber());
        // `start` is the offset of the number within the two-line text. For nickname "Ann" and
        // number "1024" the text is "Ann\n1024", length 8, so `start` = 8 − 4 = 4 and the spans
        // below cover only "1024".
        int start = spannableStringBuilder.length() - userInfo.getNumber().length();
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)),
                start,
                spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.NORMAL),
                start,
                spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableStringBuilder.setSpan(
                new RelativeSizeSpan(0.8f),
                start, spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvUserName.setText(spannableStringBuilder);
        // `TextUtils.isEmpty` treats both null and "" as missing, so an unset key falls back to
        // the built-in base URL.
        String qrCodeUrl = MMKVUtils.getString("key_qr_code_url");
        createQrCode(TextUtils.isEmpty(qrCodeUrl) ? "http://www.chatapp.example" : qrCodeUrl);
    }

    private void createQrCode(String url) {
        // The QR bitmap is a 238 dp square converted to pixels.
        int mWidth = ResourceUtils.dp2px(238f);
        int mHeight = ResourceUtils.dp2px(238f);
        // The content is the base URL, then "/friend?id=", then the user number. For example, base
        // `B` with number 1024 gives "B/friend?id=1024".
        StringBuilder qrContent = new StringBuilder(url).append("/friend?id=").append(userInfo.getNumber());
        Bitmap bitmap = CodeUtils.createImage(qrContent.toString(), mWidth, mHeight, null);
        ivQRCode.setImageBitmap(bitmap);
        // The portrait is shown again as the small QR icon, with corners rounded to 8 dp.
        ImageUtils.loadImageWithCorner(
                ivQrIcon,
                userInfo.getPortrait(),
                R.drawable.ic_place_holder_user_header,
                ResourceUtils.dp2px(8f)
        );
    }

    @Override
    public void show() {
        super.show();
        // The capture runs 500 ms after `super.show()` rather than immediately, so the card's
        // views are laid out and drawn before the drawing cache is read.
        llRoot.postDelayed(() -> {
            llRoot.setDrawingCacheEnabled(true);
            // The drawing cache can be null, for example if the view has no size. In that case
            // nothing is saved and only the error toast appears.
            Bitmap cacheBitmap = llRoot.getDrawingCache();
            if (cacheBitmap != null) {
                try {
                    // The file goes into the app-specific external DCIM directory, named by the
                    // current time in milliseconds.
                    File path = MyApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    // 图片文件路径
                    File file = new File(path, System.currentTimeMillis() + ".jpg");
                    // Try-with-resources closes the stream even if compression throws; the JPEG
                    // quality is 80.
                    try (FileOutputStream os = new FileOutputStream(file)) {
                        cacheBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                        os.flush();
                    }
                    //把图片保存到相册
                    MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    //通知图库更新
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(Uri.fromFile(file));
                    MyApp.getContext().sendBroadcast(scannerIntent);
                    // The drawing cache is turned off again once the file has been written and
                    // announced.
                    llRoot.setDrawingCacheEnabled(false);
                    // The listener is read here, inside the delayed task, so a listener set within
                    // the 500 ms after `show` still receives the path.
                    if (onPicSavedListener != null) {
                        onPicSavedListener.onSaved(file.getAbsolutePath());
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showCenter(R.string.picture_save_error);
                }
            } else {
                ToastUtils.showCenter(R.string.picture_save_error);
            }
        }, 500L);
    }

    public interface OnPicSavedListener {
        void onSaved(String absolutePath);
    }

    /**
     * This field's type is the listener interface from com.dralario.chat.widget.dialog, not the nested
     * OnPicSavedListener above; callers must implement that one.
     */
    public com.dralario.chat.widget.dialog.UserInfoCardDialog.OnPicSavedListener onPicSavedListener;

    /**
     * Stores the callback that receives the saved file's absolute path.
     */
    public void setOnPicSavedListener(com.dralario.chat.widget.dialog.UserInfoCardDialog.OnPicSavedListener onPicSavedListener) {
        this.onPicSavedListener = onPicSavedListener;
    }
}
