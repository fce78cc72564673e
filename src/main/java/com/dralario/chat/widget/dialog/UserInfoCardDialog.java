/*
 * Shows the current user's QR card and saves a snapshot of it to the gallery. onCreate binds the
 * views, fills in the name and number, and draws a QR code for a link built from a stored base URL
 * and the user's number. show then waits 500 ms and captures the root layout as a JPEG in the
 * app's external DCIM folder. It registers that file with the gallery, passes its path to the
 * listener, and closes the dialog. If capture or saving fails, a toast is shown and the dialog
 * stays open.
 */
package com.dralario.chat.widget.dialog;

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

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 个人二维码
 */
public class UserInfoCardDialog extends AlertDialog {
  public static final String TAG = "UserInfoCardDialog";
  /**
   * Must not be null; onCreate and createQrCode read its portrait, nickname and number without
   * checks.
   */
  public UserInfo userInfo;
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
   * Optional; receives the absolute path of the saved JPEG.
   */
  public OnPicSavedListener onPicSavedListener;

  public UserInfoCardDialog(Context context, UserInfo userInfo) {
    super(context, R.style.baseDialog);
    this.userInfo = userInfo;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_user_info_card);
    // Binding has to follow setContentView so the annotated fields can be found; every later line
    // uses them.
    ButterKnife.bind(this);
    tvTip.setText(ResourceUtils.getString(R.string.args_qr_tip, ResourceUtils.getString(R.string.app_name)));
    //加载头像
    ImageUtils.loadDrawableForTextView(
      userInfo.getPortrait(),
      tvUserName,
      R.drawable.ic_place_holder_user_header,
      R.drawable.ic_place_holder_user_header,
      ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code), 0);

    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(userInfo.getNickName());
    builder.append("\n");
    builder.append(userInfo.getNumber());

    // Offset where the number starts, counted back from the end so it works for any nickname
    // length. For example, "Ann" plus the line break plus "12345" gives length 9, so start is 4.
    int start = builder.length() - userInfo.getNumber().length();
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
    builder.setSpan(colorSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The three spans make only the number gray, normal weight and 80% size, leaving the nickname
    // in the view's own style.
    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
    builder.setSpan(styleSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
    builder.setSpan(relativeSizeSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    tvUserName.setText(builder);
    //生成二维码
    String url = MMKVUtils.getString("key_qr_code_url");
    if (TextUtils.isEmpty(url)) {
      url = "http://www.qrcard.example";
    }
    createQrCode(url);
  }

  private void createQrCode(String codeUrl) {
    // Square bitmap 238dp on each side. It encodes the base URL plus "/friend?id=" plus the
    // number, so base B and number 42 give "B/friend?id=42". The portrait is shown in a separate
    // image view with 8dp rounded corners.
    int widthPix = ResourceUtils.dp2px(238);
    Bitmap bitmap = CodeUtils.createImage(codeUrl + "/friend?id=" + userInfo.getNumber(), widthPix, widthPix, null);
    ivQRCode.setImageBitmap(bitmap);
    ImageUtils.loadImageWithCorner(ivQrIcon, userInfo.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8));
  }

  @Override
  public void show() {
    super.show();

    // Runs 500 ms after the dialog appears, then reads the root layout's drawing cache. A null
    // cache means nothing was captured, so only the error toast is shown.
    llRoot.postDelayed(() -> {
      llRoot.setDrawingCacheEnabled(true);
      //获得llRoot缓存的图片
      Bitmap drawingCache = llRoot.getDrawingCache();
      if (drawingCache != null) {
        try {
          File fileDir = MyApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
          // Named from the current time in milliseconds, so saves made at different moments do not
          // overwrite each other.
          File file = new File(fileDir, System.currentTimeMillis() + ".jpg");
          try (FileOutputStream fos = new FileOutputStream(file)) {
            //将bitmap图片压缩成输出流
            drawingCache.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
          }
          //更新到相册
          MediaStore.Images.Media.insertImage(MyApplication.getApplication().getContentResolver(),
            file.getAbsolutePath(), file.getName(), null);
          // 最后通知图库更新
          Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
          localIntent.setData(Uri.fromFile(file));
          MyApplication.getApplication().sendBroadcast(localIntent);

          llRoot.setDrawingCacheEnabled(false);
          // The listener gets the path before the dialog closes; after any exception the dialog
          // stays open and a toast is shown.
          if (onPicSavedListener != null) {
            onPicSavedListener.onSaved(file.getAbsolutePath());
          }
          dismiss();
        } catch (Exception e) {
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
