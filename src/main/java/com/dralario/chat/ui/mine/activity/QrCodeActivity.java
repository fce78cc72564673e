/*
 * Shows the signed-in user's avatar, nickname and a QR code built from a server-supplied base URL,
 * and lets the user save the whole QR card as a JPEG. initData binds the user details, then
 * observes the ContactViewModel's QR-URL result before it triggers the query. Each result,
 * including a failed one, rebuilds the code from the URL cached in MMKV, or from a fixed default
 * when nothing is cached. Saving first checks the storage permissions or asks for them, then
 * renders the framed layout to a file and registers that file with the media store.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.CircleImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;

public class QrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qr_code)
    public ImageView ivQRCode;
    @BindView(R.id.iv_icon_qr)
    public ImageView ivQrIcon;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.icon_user_mine)
    public CircleImageView ivIcon;
    @BindView(R.id.tv_tip_qr_code)
    public TextView tvTip;
    @BindView(R.id.fl_qr_code)
    public FrameLayout qrCode;

    public UserInfo userInfo;

    public ContactViewModel viewModel;

    @Override
    public void initData() {
        // A null user closes the screen, but execution goes on and the observer below is still
        // registered.
        userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo == null) {
            finish();
        } else {
            ImageUtils.loadImageWithCorner(ivIcon, userInfo.getPortrait(),
                    R.drawable.ic_place_holder_user_header,
                    ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code));

            tvUserName.setText(userInfo.getNickName());
        }

        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Runs on every emitted result. Only a non-empty URL replaces the cached one, so a failed
        // request still redraws the code from the last known URL.
        viewModel.queryQrCodeUrlResult().observe(this, result -> {
            if (result != null && !TextUtils.isEmpty(result.getData())) {
                MMKVUtils.setString("key_qr_code_url", result.getData());
            }
            String oldUrl = MMKVUtils.getString("key_qr_code_url");
            createQrCode(TextUtils.isEmpty(oldUrl) ? "http://www.chat.example" : oldUrl);
        });
        // The query is issued after the observer is attached, so its result reaches the handler
        // above.
        viewModel.queryQrCodeUrl();
    }

    private void createQrCode(String before) {
        // One value is used for both width and height, so the bitmap is a square of 258 dp
        // converted to pixels.
        int size = ResourceUtils.dp2px(258.0F);
        // No logo bitmap is passed, so the code has no embedded image; the avatar is drawn by a
        // separate ImageView on top.
        Bitmap qrBitmap = CodeUtils.createImage(before + "/friend?id=" + userInfo.getNumber(),
                size,
                size,
                null);
        ivQRCode.setImageBitmap(qrBitmap);
        // The avatar over the code gets 8 dp rounded corners, unlike the header avatar, which uses
        // a dimension resource.
        ImageUtils.loadImageWithCorner(ivQrIcon, userInfo.getPortrait(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8.0F));
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_qr_code);
        // The tip string is a format resource that takes the app name as its argument.
        tvTip.setText(ResourceUtils.getString(R.string.args_qr_tip, ResourceUtils.getString(R.string.app_name)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @OnClick(R.id.tv_save_qr_code)
    public void onSaveQrCode() {
        // If both storage permissions are already held, the card is saved at once without a
        // prompt.
        if (AndPermission.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            savePic();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(permissions -> savePic())
                    .onDenied(permissions -> {

                    })
                    .start();
        }
    }

    private void savePic() {
        // The drawing cache gives a bitmap of the whole frame, including code, avatar and name. It
        // is switched off again after the try block, because the catch below handles every
        // exception.
        qrCode.setDrawingCacheEnabled(true);
        try {
            // The file goes to the app-specific DCIM folder. The current time in milliseconds is
            // the name, so saves made in different milliseconds never overwrite each other.
            File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The bitmap is written as JPEG at quality 80, then flushed; try-with-resources
                // closes the stream before the media store reads the file.
                qrCode.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            }
            // insertImage copies the file into the shared image collection. The scan broadcast
            // then asks the media scanner to index the original file too.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            ChatToastUtils.showCenter(R.string.qr_code_saved);
        } catch (Exception e) {
            e.printStackTrace();
            ChatToastUtils.showCenter(R.string.picture_save_error);
        }
        qrCode.setDrawingCacheEnabled(false);
    }

    @Override
    public boolean darkFont() {
        return true;
    }


    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
