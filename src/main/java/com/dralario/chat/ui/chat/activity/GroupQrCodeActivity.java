/*
 * Shows a group's QR code screen and lets the user save the code card as an image. enter packs the
 * group id, image, name and check flag into the intent; initView reads them, gives up if the id is
 * missing, loads the icons, then observes ContactViewModel's QR base-URL result before requesting
 * it. Each result, or a cached or fixed fallback, goes to createQrCode, which builds the join link
 * and renders it. The save button goes through onClick, which makes sure storage permissions are
 * granted before saveQrCode writes the framed card to a file and adds it to the gallery.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.widget.CircleImageView;
import com.dralario.chat.widget.CommonRationale;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;

public class GroupQrCodeActivity extends BaseActivity {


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

    /**
     * Intent keys shared by enter, which writes them, and initView, which reads them back.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_IMG = "extra_img";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_HAS_CHECK = "extra_has_check";
    public String groupImg, groupName;
    /**
     * groupId 0 means no group was passed; hasCheck decides whether the tip shows and is also sent
     * in the QR link.
     */
    public int groupId, hasCheck;

    public ContactViewModel viewModel;

    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case.
     */
    public static void enter(Context mContext, int gId, String img, String name, int hasCheck) {
        Intent intent = new Intent(mContext, GroupQrCodeActivity.class);
        intent.putExtra(EXTRA_ID, gId);
        intent.putExtra(EXTRA_IMG, img);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_HAS_CHECK, hasCheck);
        if (mContext instanceof Activity) {
            mContext.startActivity(intent);
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_qr_code_group);
        // A missing extra reads as 0, which is treated as a group that does not exist: the screen
        // toasts, finishes, and returns before any view is filled or any request is made.
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        groupImg = getIntent().getStringExtra(EXTRA_IMG);
        groupName = getIntent().getStringExtra(EXTRA_NAME);
        hasCheck = getIntent().getIntExtra(EXTRA_HAS_CHECK, 0);
        // Only the value 0 hides the tip; any other value leaves it visible.
        if (hasCheck == 0) {
            tvTip.setVisibility(View.GONE);
        }
        ImageUtils.loadImageWithCorner(ivIcon, groupImg, R.drawable.ic_place_holder_user_header, ResourceUtils.getDimen(R.dimen.size_icon_user_header_qr_code));
        ImageUtils.loadImageWithCorner(ivQrIcon, groupImg, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8));

        tvUserName.setText(groupName);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Observed with this activity as owner, so results stop arriving once it is destroyed; the
        // request itself is sent at the end of initView.
        viewModel.queryQrCodeUrlResult().observe(this, baseResponseBean -> {
            // A non-empty URL is cached under key_qr_code_url; on a null or empty result the last
            // cached URL is used, and if none is cached a fixed fallback address is used.
            if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getData())) {
                MMKVUtils.setString("key_qr_code_url", baseResponseBean.getData());
                createQrCode(baseResponseBean.getData());
            } else {
                String str = MMKVUtils.getString("key_qr_code_url");
                createQrCode(TextUtils.isEmpty(str) ? "http://www.qrcode.example" : str);
            }
        });
        viewModel.queryQrCodeUrl();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code_group;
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
        // 258 dp is converted to pixels and used for both sides, so the QR bitmap is square.
        int qrSize = ResourceUtils.dp2px(258);
        String nickName = MyApplication.getApplication().getUserInfo().getNickName();
        // Only the nickname is URL-encoded. For example, base "u", groupId 12, nickname "A B" and
        // hasCheck 1 give "u/group?id=12&nickName=A%20B&hasCheck=1".
        String qrUrl = url + "/" + "group" + "?id=" + groupId + "&nickName=" + Uri.encode(nickName) + "&hasCheck=" + hasCheck;
        Bitmap bitmap = CodeUtils.createImage(qrUrl, qrSize, qrSize, null);
        ivQRCode.setImageBitmap(bitmap);
    }


    private void saveQrCode() {
        // With the drawing cache on, getDrawingCache gives a bitmap of the whole frame, icon and
        // name included, not just the QR image; the cache is turned off again after both success
        // and failure.
        qrCode.setDrawingCacheEnabled(true);
        try {
            // The file goes in the app's own DCIM folder and is named by the current time in
            // milliseconds, so saves made at different times do not overwrite each other.
            File rootDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
            File file = new File(rootDir, System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream before the file is read back for the gallery
            // insert below; the JPEG is written at quality 80.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                qrCode.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            }
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent); //告诉媒体库图片的位置
            ChatToastUtils.showCenter(R.string.qr_code_saved);
        } catch (Exception e) {
            e.printStackTrace();
            ChatToastUtils.showCenter(R.string.picture_save_error);
        }
        qrCode.setDrawingCacheEnabled(false);
    }

    @OnClick(R.id.tv_save_qr_code)
    public void onClick() {
        // Both storage permissions must already be held to save at once; otherwise they are
        // requested with a rationale, and the save runs only on grant, while a denial does
        // nothing.
        if (!AndPermission.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(data -> {
                        saveQrCode();
                    })
                    .onDenied(data -> {
                    })
                    .rationale(new CommonRationale())
                    .start();
        } else {
            saveQrCode();
        }
    }
}
