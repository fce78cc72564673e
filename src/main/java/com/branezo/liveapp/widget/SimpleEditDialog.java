/*
 * A BaseDialog whose body is a single EditText. Confirming closes the dialog and hands the entered
 * text to an EditClickListener, and showing the dialog focuses the field and asks for the soft
 * keyboard.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class SimpleEditDialog extends BaseDialog {

    public EditText mEdit;
    public EditClickListener editClickListener;
    public SimpleEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        mEdit = new EditText(getContext());
        mEdit.setHintTextColor(ResourceUtils.getColorById(R.color.common_gray_text));
        mEdit.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        mEdit.setHint("手动输入Host");
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEdit.setBackgroundResource(R.drawable.shape_bg_edit_nick);
        mEdit.setFocusable(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ResourceUtils.dp2px(20);
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.rightMargin = ResourceUtils.dp2px(20);
        mEdit.setLayoutParams(layoutParams);
        return mEdit;
    }

    @Override
    public void onConfirm() {
        dismiss();
        // When Utils.isEditTextEmpty reports the field empty, the listener gets an empty string;
        // otherwise it gets the text as typed.
        if (editClickListener != null) editClickListener.onConfirm(Utils.isEditTextEmpty(mEdit) ? "" : mEdit.getText().toString());
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    @Override
    public void show() {
        // super.show comes first so the window exists before its flags are changed.
        super.show();
        mEdit.requestFocus();
        if (getWindow() != null) {
            // Clearing this flag lets the window work with the input method, and the soft-input
            // mode then asks for the keyboard to be shown.
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public interface EditClickListener extends OnClickListener {
        void onConfirm(String text);
    }
}
