// Stand-in for the XRichText library (not served by any registry here): only the members this app calls.
package com.shengrendan.xrich;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An editor of text fields and pictures one under another. Inserting a picture splits the focused
 * field at the cursor; each picture has a delete button and can be tapped. buildEditData() gives
 * the content back in order.
 */
public class RichTextEditor extends ScrollView {

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    /** One piece of content: text (inputStr) or a picture (imagePath). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private final List<TextWatcher> textWatchers = new ArrayList<>();
    private View.OnFocusChangeListener focusListener;
    private OnRtImageDeleteListener deleteListener;
    private OnRtImageClickListener clickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = newEdit("");
        allLayout.addView(lastFocusEdit);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private EditText newEdit(CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setPadding(dp(10), dp(6), dp(10), dp(6));
        edit.setText(text);
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (TextWatcher w : textWatchers) edit.addTextChangedListener(w);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
            if (focusListener != null) focusListener.onFocusChange(v, hasFocus);
        });
        return edit;
    }

    /** The text field that last had focus (where pictures and emoji go). */
    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /** Index after the last piece. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText edit = newEdit(text);
        allLayout.addView(edit, Math.max(0, Math.min(index, allLayout.getChildCount())));
        lastFocusEdit = edit;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        FrameLayout block = new FrameLayout(getContext());
        block.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onRtImageClick(v, (String) block.getTag());
        });
        block.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x88000000);
        delete.setGravity(Gravity.CENTER);
        delete.setOnClickListener(v -> {
            allLayout.removeView(block);
            if (deleteListener != null) deleteListener.onRtImageDelete((String) block.getTag());
        });
        block.addView(delete, new FrameLayout.LayoutParams(dp(28), dp(28), Gravity.TOP | Gravity.END));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(10), dp(6), dp(10), dp(6));
        allLayout.addView(block, Math.max(0, Math.min(index, allLayout.getChildCount())), lp);
        XRichText.ImageLoader loader = XRichText.getInstance().getImageLoader();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        if (loader != null) {
            loader.loadImage(imagePath, image, width);
        } else {
            image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
    }

    /**
     * Inserts a picture where the cursor is: the focused field keeps the text before the cursor,
     * the picture follows, then a new field with the text after the cursor.
     */
    public void insertImage(String imagePath) {
        int index = allLayout.indexOfChild(lastFocusEdit);
        if (index < 0) {
            addImageViewAtIndex(getLastIndex(), imagePath);
            addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        Editable text = lastFocusEdit.getText();
        int cursor = Math.max(0, lastFocusEdit.getSelectionStart());
        CharSequence after = text.subSequence(cursor, text.length());
        CharSequence before = text.subSequence(0, cursor);
        lastFocusEdit.setText(before);
        addImageViewAtIndex(index + 1, imagePath);
        addEditTextAtIndex(index + 2, after);
        lastFocusEdit.requestFocus();
    }

    /** Replaces the pictures' paths, in order (e.g. with their uploaded URLs). */
    public void setImagePaths(List<String> paths) {
        int n = 0;
        for (int i = 0; i < allLayout.getChildCount() && n < paths.size(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof FrameLayout) child.setTag(paths.get(n++));
        }
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof FrameLayout) {
                data.imagePath = (String) child.getTag();
            } else {
                continue;
            }
            list.add(data);
        }
        return list;
    }

    /** Watches every text field, present and future. */
    public void addTextChangedListener(TextWatcher watcher) {
        textWatchers.add(watcher);
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (allLayout.getChildAt(i) instanceof EditText) ((EditText) allLayout.getChildAt(i)).addTextChangedListener(watcher);
        }
    }

    /** Told when any text field gains or loses focus. */
    public void setOnFocusListener(View.OnFocusChangeListener listener) {
        focusListener = listener;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        clickListener = listener;
    }
}
