/*
 * A loading indicator dialog with an optional title. The title can be set before or after
 * creation: `onCreate` applies a title stored earlier, and later `setTitle` calls write straight
 * into the view once it is known. The dialog does not dim what is behind it.
 */
package com.dralario.chat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class LoadingDialog extends AlertDialog {
    public TextView tv_title;
    public String title;
    public Unbinder unBinder;

    public LoadingDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_dialog);
        unBinder = ButterKnife.bind(this);
        // Dropping the dim flag leaves the screen behind the indicator at full brightness.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The title view is looked up only when a title is already set. If the dialog is created
        // with no title, `tv_title` stays null and later `setTitle` calls just store the text.
        if (!TextUtils.isEmpty(title)) {
            tv_title = findViewById(R.id.tv_title);
            tv_title.setText(title);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check makes a second detach harmless.
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    @Override
    public void setTitle(int titleId) {
        // An id of 0 is ignored and leaves the current title unchanged.
        if (titleId == 0) {
            return;
        }
        // An unknown resource id is logged, and the previous title is kept.
        try {
            this.title = ResourceUtils.getString(titleId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Skips the view update before creation, or when the text is empty, so the view keeps its
        // current text.
        if (tv_title != null && !TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (tv_title != null && !TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }
}
