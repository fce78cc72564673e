/*
 * Shows a group's QR code with the group's image and name, and saves the code panel as a JPEG.
 * enter() packs the group id, image, name and hasCheck flag into the intent, and initView() reads
 * them back, closing the screen when the id is 0. initView() then asks ContactViewModel for a base
 * URL; when the result arrives, it builds the code from that URL plus the group id, the current
 * user's encoded nick name and the flag. A base URL returned by the request is cached in MMKV
 * under key_qr_code_url and reused when a later request yields nothing. Saving first checks, and
 * if needed requests, the storage permissions.
 */
package com.branezo.liveapp.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.utils.MMKVUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CommonRationale;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @Page:GroupQrCodeActivity
 */
public class GroupQrCodeActivity extends BaseActivity {
    /**
     * Intent keys shared by enter() and initView(). A missing EXTRA_ID or EXTRA_HAS_CHECK reads as
     * 0.
     */
    public static final String EXTRA_HAS_CHECK = "extra_has_check";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_IMG = "extra_img";
    public static final String EXTRA_NAME = "extra_name";
    /**
     * A value of 0 means no group was passed, and initView() stops at that point.
     */
    public int groupId;
    public String groupImg;
    public String groupName;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQRCode;
    @BindView(R.id.iv_icon_qr)
    public ImageView ivQrIcon;
    @BindView(R.id.fl_qr_code)
    public FrameLayout qrCode;
    @BindView(R.id.tv_tip_qr_code)
    public TextView tvTip;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.icon_user_mine)
    public CircleImageView ivIcon;

    public ContactViewModel viewModel;
    /**
     * Copied unchanged into the QR text. When it is 0, the tip text is hidden.
     */
    public int hasCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code_group_layout;
    }

    public static void enter(Context context, int id, String groupImg, String groupName, int hasCheck) {
        Intent intent = new Intent(context, GroupQrCodeActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_IMG, groupImg);
        intent.putExtra(EXTRA_NAME, groupName);
        intent.putExtra(EXTRA_HAS_CHECK, hasCheck);
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added in
        // that case only.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_qr_code_group);
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        // Returning here skips registering the observer, so createQrCode never runs with a zero
        // id.
        if (groupId == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        groupImg = getIntent().getStringExtra(EXTRA_IMG);
        groupName = getIntent().getStringExtra(EXTRA_NAME);
        hasCheck = getIntent().getIntExtra(EXTRA_HAS_CHECK, 0);
        if (hasCheck == 0) {
            tvTip.setVisibility(View.GONE);
        }
        ImageUtils.loadImageWithCorner(ivIcon, groupImg, R.drawable.ic_place_holder_user_header, ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code));
        // Loads the same image as the header icon, but with a fixed 8dp corner instead of the
        // header-size dimension.
        ImageUtils.loadImageWithCorner(ivQrIcon,
                groupImg, R.drawable.ic_place_holder_user_header,
                ResourceUtils.dp2px(8));
        tvUserName.setText(groupName);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // The observer also handles a null or empty result: it falls back to the cached URL and
        // then to a fixed default, so every result draws a code.
        viewModel.queryQrCodeUrlResult().observe(this, data -> {
            String url;
            if (data != null && !TextUtils.isEmpty(data.getData())) {
                url = data.getData();
                MMKVUtils.setString("key_qr_code_url", data.getData());
            } else {
                String localUrl = MMKVUtils.getString("key_qr_code_url");
                url = TextUtils.isEmpty(localUrl) ? "http://www.qrcode.example" : localUrl;
            }
            createQrCode(url);
        });
        viewModel.queryQrCodeUrl();
    }

    @Override
    public void initData() {

    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    private void createQrCode(String url) {
        int qrWidth = ResourceUtils.dp2px(258);
        // Example: with base "U", id 12, nick name "A B" and hasCheck 1, the text is
        // "U/group?id=12&nickName=A%20B&hasCheck=1". Uri.encode stops spaces or ampersands in the
        // name from breaking the query.
        String sb = url +
                "/group?id=" +
                groupId +
                "&nickName=" +
                Uri.encode(LoginService.getUser().getData().getNickName()) +
                "&hasCheck=" +
                hasCheck;
        // Draws a square bitmap 258dp wide, converted to pixels, with no logo over it.
        Bitmap bitmap = CodeUtils.createImage(sb, qrWidth, qrWidth, null);
        ivQRCode.setImageBitmap(bitmap);
    }

    private void saveQrCode() {
        // The drawing cache must be on before getDrawingCache() is called. It is turned off again
        // at the end so the cached bitmap is not kept.
        qrCode.setDrawingCacheEnabled(true);
        try {
            File file = getExternalFilesDir(Environment.DIRECTORY_DCIM);
            // Named by the current time in milliseconds, so repeated saves don't overwrite each
            // other unless they happen in the same millisecond.
            File albumF = new File(file, System.currentTimeMillis()+".jpg");
            // try-with-resources closes the stream before the file is handed to the media store.
            try (FileOutputStream fos = new FileOutputStream(albumF)) {
                Bitmap bitmap = qrCode.getDrawingCache();
                // 默认jpg
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            }
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    albumF.getAbsolutePath(), albumF.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(albumF);
            intent.setData(uri);
            this.sendBroadcast(intent);
            ToastUtils.showCenter(R.string.qr_code_saved);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(R.string.picture_save_error);
        }
        qrCode.setDrawingCacheEnabled(false);
    }

    @OnClick(R.id.tv_save_qr_code)
    public void onClick() {
        String[] permission;
        // From API 33, media-specific permissions take the place of the storage permissions, so
        // which pair is requested depends on the running version.
        if (Build.VERSION.SDK_INT >= 33) {
            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (AndPermission.hasPermissions(this, permission)) {
            saveQrCode();
        } else {
            // Denial does nothing. CommonRationale is shown when the permission library needs an
            // explanation before asking again.
            AndPermission.with(this)
                    .runtime()
                    .permission(permission)
                    .onGranted(permissions -> saveQrCode())
                    .onDenied(permissions -> {
                    }).rationale(new CommonRationale()).start();
        }
    }
}
