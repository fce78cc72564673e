/*
 * Replaces the editor's done action with a bottom list popup whose entries come from the
 * edit_done_selection string array. The first entry runs the inherited done handling. Any other
 * entry writes the edited bitmap to a path passed in the launching intent and registers it with
 * the system gallery.
 */
package com.dralario.chat.ui.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dralario.chat.R;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.widget.bottompopumenu.BottomListPopupWindow;
import com.dralario.chat.widget.bottompopumenu.StringViewBinder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import me.minetsh.imaging.IMGEditActivity;

public class ImageEditActivity extends IMGEditActivity {



    @Override
    public void onDoneClick() {
        BottomListPopupWindow window = new BottomListPopupWindow(this);
        // 设置条目布局与点击回调
        StringViewBinder viewBinder = new StringViewBinder();
        // The popup is dismissed first, whichever entry was picked; position 0 runs the inherited
        // done handling and every other position, not just 1, falls through to saving.
        viewBinder.setOnItemClickListener(position -> {
            window.dismiss();
            if (position == 0) {//完成
                super.onDoneClick();
            } else {//保存 图片到本地
                saveImg();
            }

        });
        // Registering the binder for String lets the adapter render the string entries added
        // below.
        window.getAdapter().register(String.class, viewBinder);
        // 设置条目集合
        String[] emojis = getResources().getStringArray(R.array.edit_done_selection);
        window.getItems().addAll(Arrays.asList(emojis));
        window.getAdapter().notifyDataSetChanged();
        window.show();
    }
    private void saveImg() {
        String path = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        // A missing or empty IMAGE_SAVE_PATH extra shows the error toast and returns without
        // finishing, so the editor stays open.
        if (TextUtils.isEmpty(path)) {
            ChatToastUtils.showCenter(R.string.picture_save_error);
            return;
        }
        Bitmap image = mImgView.saveBitmap();
        if (image == null) {
            ChatToastUtils.showCenter(R.string.picture_save_error);
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // Quality 80 on the 0–100 JPEG scale; the file is written before it is inserted into
            // the media store, which reads it back from the same path.
            image.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            File file = new File(path);
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            ChatToastUtils.showCenter(R.string.qr_code_saved);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ChatToastUtils.showCenter(R.string.picture_save_error);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after success and after a FileNotFoundException alike, so the activity closes in
        // both cases; only the two early returns keep it open.
        finish();
    }
}
