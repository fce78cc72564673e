/*
 * Shows an app-update prompt with a title, release notes, a "V"-prefixed version name, an update
 * button and an optional cancel button. Setters store the values, and onCreate applies them to the
 * layout once. The cancelAble flag controls both whether the dialog can be dismissed by back or
 * outside taps and whether the cancel button is visible. Each button calls its listener and then
 * dismisses. addClickAble, run after the content exists, adds a tappable link that opens an
 * external URL.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

public class CustomVersionDialog extends Dialog implements View.OnClickListener {

    public String mVersionName;

    /**
     * Defaults to false, so unless set before show the dialog is modal and the cancel button is
     * hidden.
     */
    public boolean cancelAble;

    public String title;
    public String message;
    public String confirm ;

    public IOnCancelListener cancelListener;
    public IOnConfirmListener confirmListener;

    public void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Empty or null values leave the texts defined in the layout unchanged.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }

    public void setCancel(IOnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirm(String text, IOnConfirmListener listener) {
        this.confirm = text;
        this.confirmListener = listener;
    }

    public interface IOnCancelListener {
        void onCancel(CustomVersionDialog dialog);
    }

    public interface IOnConfirmListener {
        void onConfirm(CustomVersionDialog dialog);
    }

    public CustomVersionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_version);
        Window window = getWindow();
        // With no window the dialog is cancelled and no views are bound or listeners set.
        if (window == null) {
            cancel();
            return;
        }

        //设置window背景为透明，替换默认的背景
        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView tv_title = findViewById(R.id.title_dl);
        TextView contentText = findViewById(R.id.content1);
        TextView tv_version_name = findViewById(R.id.tv_version_name);
        TextView updateText = findViewById(R.id.versionchecklib_version_dialog_commit);
        ShapeTextView cancelText = findViewById(R.id.versionchecklib_version_dialog_cancel);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }

        if (!TextUtils.isEmpty(mVersionName)) {
            // For example "2.3.1" is displayed as "V2.3.1".
            tv_version_name.setText("V"+mVersionName);
        }

        if (!TextUtils.isEmpty(confirm)) {
            updateText.setText(confirm);
        }

        updateText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // Set after the views are wired so back, outside taps and the cancel button all follow the
        // same flag.
        setCanceledOnTouchOutside(cancelAble);
        setCancelable(cancelAble);

        if (cancelAble) {
            //显示取消按钮
            cancelText.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button calls its listener first and then dismisses, whether or not a listener is
        // set.
        int vId = v.getId();
        if (vId == R.id.versionchecklib_version_dialog_cancel) {
            //点击取消按钮
            if (cancelListener != null){
                cancelListener.onCancel(this);
            }
            dismiss();
        } else if (vId == R.id.versionchecklib_version_dialog_commit) {
            //点击更新按钮
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
            dismiss();
        }
    }

    public void addClickAble(String selectStr,final String extraLinkUrl){
        // Needs the content view, so it is meant to be called after onCreate; if the view cannot
        // be found it returns without changing anything.
        TextView tvDes = findViewById(R.id.tv_extra_download);
        if(tvDes == null){
            return;
        }
        // The resource string is formatted with selectStr, and the span runs from the last
        // full-width comma "，" through the end; if that comma is absent, indexFrom is -1 and
        // setSpan throws IndexOutOfBoundsException.
        String allDownloadStr = ResourceUtils.getString(R.string.extra_download_desc,selectStr);
        SpannableStringBuilder builder = new SpannableStringBuilder(allDownloadStr);
        //设置指向地址的点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is opened with ACTION_VIEW from the app's current top activity rather
                // than from the dialog's context.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(extraLinkUrl);
                intent.setData(uri);
                MyApp.getContext().getTopActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link colorPrimary with no underline and a transparent highlight
                // background.
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
                ds.bgColor = Color.TRANSPARENT;
                ds.setUnderlineText(false);
            }
        };
        int indexFrom = allDownloadStr.lastIndexOf("，");
        int indexTo = allDownloadStr.length();
        // For a 20-character string whose last "，" is at index 12, both spans cover indices 12 to
        // 20, so the comma itself is coloured and clickable.
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),indexFrom,indexTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan,indexFrom,indexTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(builder);
    }
}
