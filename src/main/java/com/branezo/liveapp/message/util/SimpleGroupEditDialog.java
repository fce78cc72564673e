/*
 * Text-entry dialog built on BaseDialog. setContentView builds an EditText, show focuses it and
 * asks for the soft keyboard, and onConfirm dismisses the dialog and then passes the entered text
 * to an EditClickListener. The hint is kept in a field, so a hint set before the view exists is
 * applied when the view is built.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class SimpleGroupEditDialog extends BaseDialog {

    public EditText mEdit;
    /**
     * Hint text applied in setContentView; the setHint methods also update mEdit directly once it
     * exists.
     */
    public String hint;
    public EditClickListener editClickListener;

    public SimpleGroupEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        mEdit = new EditText(getContext());
        mEdit.setHintTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
        mEdit.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        mEdit.setHint(hint);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEdit.setBackgroundResource(R.drawable.shape_bg_edit_chat);
        mEdit.setFocusable(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ResourceUtils.dp2px(20);
        layoutParams.leftMargin = ResourceUtils.dp2px(20);
        layoutParams.rightMargin = ResourceUtils.dp2px(20);
        mEdit.setLayoutParams(layoutParams);

        return mEdit;
    }

    @Override
    public void onConfirm() {
        dismiss();
        if (editClickListener != null) {
            // Empty input, as judged by Utils.isEditTextEmpty, is reported as "" instead of the
            // raw text. The dialog is already dismissed when the listener runs.
            editClickListener.onConfirm(Utils.isEditTextEmpty(mEdit) ? "" : mEdit.getText().toString());
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public interface EditClickListener extends BaseDialog.OnClickListener {
        void onConfirm(String editContent);
    }

    @Override
    public void show() {
        super.show();
        // mEdit is used without a null check, so it must exist once super.show() returns. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the input method, and
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard when the window gains focus.
        mEdit.requestFocus();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (mEdit != null) {
            mEdit.setHint(hint);
        }
    }

    /**
     * Stores the resolved string for later builds, while an existing mEdit gets the resource id,
     * which EditText resolves itself.
     */
    public void setHint(int hint) {
        this.hint = ResourceUtils.getString(hint);
        if (mEdit != null) {
            mEdit.setHint(hint);
        }
    }
}
