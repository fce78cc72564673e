/*
 * Replaces the image editor's done action with a bottom menu whose labels come from
 * R.array.edit_done_selection. The first item runs the parent's normal done handling. Any other
 * item writes the edited image as a JPEG to the path in the IMAGE_SAVE_PATH extra, adds it to the
 * gallery, and closes the editor.
 */
package com.branezo.liveapp.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow;
import com.dralario.chat.widget.bottompopumenu.StringViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import me.minetsh.imaging.IMGEditActivity;

/**
 * @Page:ImageEditActivity
 */
public class ImageEditActivity extends IMGEditActivity {

    @Override
    public void onDoneClick() {

        // Declared final so the item listener below can dismiss it.
        final BottomListPopupWindow popup = new BottomListPopupWindow(this);

        StringViewBinder binder = new StringViewBinder();
        // Position 0 keeps the parent's behaviour and every other position saves, so the order of
        // the string array decides which label does what.
        binder.setOnItemClickListener(position -> {
            popup.dismiss();
            if (position == 0) {
                // Inside the lambda, super reaches IMGEditActivity.onDoneClick rather than this
                // override, so the menu is not shown again.
                super.onDoneClick();
            } else {
                saveImg();
            }
        });
        popup.getAdapter().register(String.class, binder);

        String[] items = getResources().getStringArray(R.array.edit_done_selection);
        popup.getItems().addAll(Arrays.asList(items));
        popup.getAdapter().notifyDataSetChanged();

        popup.show();
    }

    private void saveImg() {
        String mSavePath = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        // An empty or missing path, or a null bitmap from the editor view, falls through to the
        // error toast without closing the screen.
        if (!TextUtils.isEmpty(mSavePath)) {

            Bitmap bitmap = mImgView.saveBitmap();
            if (bitmap != null) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(mSavePath);
                    // 默认jpg
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    File albumF = new File(mSavePath);
                    // 其次把文件插入到系统图库
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            albumF.getAbsolutePath(), albumF.getName(), null);

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(albumF);
                    intent.setData(uri);
                    this.sendBroadcast(intent);
                    ToastUtils.showCenter(R.string.qr_code_saved);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showCenter(R.string.picture_save_error);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs both after a successful save and after a file-not-found failure, so once a
                // bitmap exists the editor closes in either case.
                finish();
                return;
            }
        }
        ToastUtils.showCenter(R.string.picture_save_error);
    }
}
