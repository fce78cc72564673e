// Stand-in for the Imaging (image editor) library (not served by any registry here): only the members this app calls.
package me.minetsh.imaging;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.minetsh.imaging.view.IMGView;

/**
 * Edits the picture at extra IMAGE_URI: doodle on it, undo, cancel or done. Done writes it as
 * JPEG to extra IMAGE_SAVE_PATH and returns RESULT_OK with that path (extra IMAGE_SAVE_PATH).
 */
public class IMGEditActivity extends Activity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    protected IMGView mImgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mImgView = new IMGView(this);
        root.addView(mImgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only cancel, undo and done are offered in this stub; the library's editor also has text,
        // mosaic and clipping tools.
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xCC222222);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView cancel = button("取消", pad);
        cancel.setOnClickListener(v -> onCancelClick());
        TextView undo = button("撤销", pad);
        undo.setOnClickListener(v -> mImgView.undoDoodle());
        TextView done = button("完成", pad);
        done.setOnClickListener(v -> onDoneClick());
        bar.addView(cancel);
        bar.addView(undo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        Bitmap bitmap = load(getIntent().getParcelableExtra(EXTRA_IMAGE_URI));
        if (bitmap == null) {
            finish();
            return;
        }
        mImgView.setImageBitmap(bitmap);
    }

    private TextView button(String text, int pad) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private Bitmap load(Uri uri) {
        if (uri == null) return null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public void onCancelClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Saves the edited picture to IMAGE_SAVE_PATH and returns it; without a path it cancels. */
    public void onDoneClick() {
        String path = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        Bitmap bitmap = mImgView.saveBitmap();
        if (path == null || path.isEmpty() || bitmap == null) {
            onCancelClick();
            return;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            onCancelClick();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_SAVE_PATH, path));
        finish();
    }
}
