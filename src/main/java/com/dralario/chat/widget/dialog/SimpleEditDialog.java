/*
 * Single-field text input dialog. setContentView builds the EditText, and show focuses it and asks
 * for the soft keyboard. Confirming closes the dialog and passes the entered text to an
 * EditClickListener. A hint can be set before or after the view exists because it is also kept in
 * a field and applied when the box is built.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * 简单弹窗
 */
public class SimpleEditDialog extends BaseDialog {
    public EditText mEdit;
    /**
     * Holds a hint set before setContentView so it can be applied when the edit box is created.
     */
    public String hint;

    public SimpleEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        // Full width, 14sp, with 20dp side and bottom margins; the hint stored so far is applied
        // here.
        mEdit = new EditText(getContext());
        mEdit.setHintTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
        mEdit.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        mEdit.setHint(hint);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEdit.setBackgroundResource(R.drawable.shape_bg_edit_chat);
        mEdit.setFocusable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ResourceUtils.dp2px(20);
        params.leftMargin = ResourceUtils.dp2px(20);
        params.rightMargin = ResourceUtils.dp2px(20);
        mEdit.setLayoutParams(params);
        return mEdit;
    }

    @Override
    public void onConfirm() {
        dismiss();
        if (editClickListener != null) {
            editClickListener.onConfirm(Utils.isEditTextEmpty(mEdit) ? "" : mEdit.getText().toString());
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    public EditClickListener editClickListener;

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public interface EditClickListener extends BaseDialog.OnClickListener {
        void onConfirm(String name);
    }

    @Override
    public void show() {
        super.show();
        mEdit.requestFocus();
        //自动弹出键盘
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//弹出键盘
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (mEdit != null) {
            mEdit.setHint(hint);
        }
    }

    /**
     * The stored field gets the resolved text, while the live EditText is given the resource id
     * directly.
     */
    public void setHint(int hint) {
        this.hint = ResourceUtils.getString(hint);
        if (mEdit != null) {
            mEdit.setHint(hint);
        }
    }
}
