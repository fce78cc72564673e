/*
 * Builds an agreement dialog that the user cannot cancel. Callers store a title, message, button
 * labels, a confirm text colour and listeners through the setters, and onCreate, which runs on the
 * first show, reads them once to fill the layout. The message gets two coloured, underline-free
 * tappable ranges at its 《用户协议》 and 《隐私政策》 markers, routed to userListener and contentListener,
 * while the check box gets its own coloured agreement text. Button taps reach onClick, which
 * passes the dialog to confirmListener or cancelListener and never dismisses it itself, so with
 * cancel disabled those listeners are what close it.
 */
package com.branezo.liveapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class CustomUserDialog extends Dialog implements View.OnClickListener {
    public  Context context;
    public TextView tv_title, tv_message;
    public Button bt_confirm, bt_cancel;
    public  CheckBox checkBox;

    /**
     * Colour resource id for the confirm label; 0, the default, leaves the layout's colour, since
     * 0 is never a valid resource id.
     */
    public int  btn_color_confirm;

    public String title;
    public String message;
    public String cancel;
    public String confirm;

    /**
     * userListener and contentListener are called without a null check when their message ranges
     * are tapped, so both need setting whenever the message carries the markers.
     */
    public IOnUserListener userListener;
    public IOnCancelListener cancelListener;
    public IOnConfirmListener confirmListener;
    public IOnContentListener contentListener;

    public void setBtn_color_confirm(int btn_color_confirm) {
        this.btn_color_confirm = btn_color_confirm;
    }

    public void setUserListener(IOnUserListener userListener) {
        this.userListener = userListener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it: a String argument
     * lands here and is only stored for onCreate, so the window title is untouched and a call
     * after the first show changes nothing on screen.
     */
    public void setTitle(String title) {
        this.title = title;

    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * As with setConfirm, the label is applied only if non-empty, and a null listener makes that
     * button's tap do nothing.
     */
    public void setCancel(String cancel, IOnCancelListener listener) {
        this.cancel = cancel;
        cancelListener = listener;
    }

    public void setConfirm(String confirm, IOnConfirmListener listener) {
        this.confirm = confirm;
        confirmListener = listener;
    }

    public void setOnPrivateListener(IOnContentListener listener)
    {
        contentListener=listener;
    }
    /**
     * Both constructors only keep the context; every view is looked up in onCreate, so setters
     * must run before the first show to take effect.
     */
    public CustomUserDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public CustomUserDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_private);

        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_10dp_white);
        //设置宽度为屏幕的0.9
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        // The width is 90% of the display width, truncated: a 1080 px display gives 972 px.
        p.width = (int) (size.x * 0.9);

        // The attributes have to be written back for the new width to apply.
        getWindow().setAttributes(p);

        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false);
        //设置不能取消
        setCancelable(false);

        tv_title = findViewById(R.id.title_dl);
        tv_message = findViewById(R.id.content_dl);
        bt_confirm = findViewById(R.id.confirm);
        bt_cancel = findViewById(R.id.cancel);
        checkBox= findViewById(R.id.check_box_agreement);

        // Has to follow the findViewById calls, because it writes straight into checkBox.
        addClickAbleSlice();

        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        if (!TextUtils.isEmpty(message))
        {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(message);

            // Both markers are expected in message, since their indexOf results go straight into
            // setSpan as range starts.
            final int startIndexProtocol = message.indexOf("《用户协议》");
            // End is exclusive and the marker is 6 characters, so a marker at index 10 spans 10 to
            // 16.
            int endIndexProtocol = startIndexProtocol + "《用户协议》".length();

            int startIndexPrivate = message.indexOf("《隐私政策》");
            int endIndexPrivate = startIndexPrivate + "《隐私政策》".length();


            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    userListener.onClick(CustomUserDialog.this);

                }

                // super is not called, so the default link colour and underline are skipped; the
                // ForegroundColorSpan below supplies colorPrimary over the same range.
                @Override
                public void updateDrawState(@NonNull android.text.TextPaint ds) {
                    //设置样式 ： 去掉默认的下划线
                    ds.setUnderlineText(false);
                }
            },startIndexProtocol,endIndexProtocol, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    contentListener.onClick(CustomUserDialog.this);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            },startIndexPrivate,endIndexPrivate,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),startIndexProtocol ,endIndexProtocol,  android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), startIndexPrivate,endIndexPrivate,  android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the ClickableSpan ranges would draw but never receive
            // taps.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            tv_message.setText(ssb);
        }

        if (!TextUtils.isEmpty(cancel))
            bt_cancel.setText(cancel);

        if (!TextUtils.isEmpty(confirm))
            bt_confirm.setText(confirm);

        if(btn_color_confirm!=0)
        {
            bt_confirm.setTextColor(context.getResources().getColor(btn_color_confirm));
        }
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        tv_message.setOnClickListener(this);


    }

    /**
     * Dispatches on view id; any other id, such as the message view's, matches no case and is
     * ignored.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm: {
                if (null != confirmListener)
                    confirmListener.onConfirm(this);
                break;
            }
            case R.id.cancel: {
                if (null != cancelListener)
                    cancelListener.onCancel(this);
                break;
            }
        }
    }

    /**
     * Sets the check box label to user_login_agreement formatted with the 《用户协议》 marker and the
     * privacy_agreement text, colouring both names with color_agreement_register.
     */
    private void addClickAbleSlice() {
        // A transparent highlight hides the background the text would otherwise show while a
        // linked range is pressed.
        checkBox.setHighlightColor(Color.TRANSPARENT);


        final String privacyContent = ResourceUtils.getString(R.string.privacy_agreement);
        String str = ResourceUtils.getString(R.string.user_login_agreement, "《用户协议》", privacyContent);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        // lastIndexOf takes the last occurrence, so an earlier repeat of the same words in the
        // format text is not coloured.
        int protocolIndex = str.lastIndexOf("《用户协议》");
        int privateIndex = str.lastIndexOf(privacyContent);
        int plength = privacyContent.length();
        // The 6 is the length of 《用户协议》; the privacy range uses plength because its text comes
        // from resources.
        ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_agreement_register)), protocolIndex, protocolIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_agreement_register)), privateIndex, privateIndex + plength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setText(ssb);

    }



    /**
     * checkBox is only looked up in onCreate, so calling this before the first show does nothing
     * and the listener is lost.
     */
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener)
    {
        if(checkBox!=null)
        {
            checkBox.setOnCheckedChangeListener(listener);
        }
    }


    public interface IOnUserListener {
        void onClick(CustomUserDialog dialog);
    }

    public interface IOnConfirmListener {
        void onConfirm(CustomUserDialog dialog);
    }

    public interface IOnCancelListener {
        void onCancel(CustomUserDialog dialog);
    }

    /**
     * Receives taps on the 《隐私政策》 range; it is registered through setOnPrivateListener.
     */
    public interface IOnContentListener
    {
        void onClick(CustomUserDialog dialog);
    }
}
