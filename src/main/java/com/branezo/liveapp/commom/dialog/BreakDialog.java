/*
 * Shows a fixed-width notice dialog with a title, three message lines and one confirm button. The
 * texts are stored through the setters and applied in onCreate, where any empty or null text hides
 * its view. Only the second message can change after the dialog is built: setMsg02 then hands the
 * new text to the handler, which writes it into the view. Back presses and outside taps are
 * ignored, and the confirm click only reaches the listener. So the listener is what has to dismiss
 * the dialog.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class BreakDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public String title;

    public String msg01;

    public String msg02;

    public String msg03;

    public TextView title_tv;

    public TextView msg01_tv;

    public TextView msg02_tv;

    public TextView msg03_tv;

    public Button confirm_btn;

    /**
     * Invoked on confirm clicks; a null listener makes the confirm button do nothing.
     */
    public OnConfirmListener confirmListener;

    public BreakDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BreakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg01(String msg01) {
        this.msg01 = msg01;
    }

    public void setMsg03(String msg03) {
        this.msg03 = msg03;
    }

    /**
     * Before onCreate the view is still null, so the text is only stored and shown in onCreate;
     * afterwards it is also sent as a Message so the view is updated through the handler.
     */
    public void setMsg02(String msg02) {
        this.msg02 = msg02;
        if (msg02_tv != null) {
            Message message = new Message();
            message.obj = msg02;
            handler.sendMessage(message);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(BreakDialog dialog);
    }

    public void setConfirm(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * dialog; it only sets text, so a message view hidden in onCreate because its text was empty
     * stays hidden.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String msg02 = (String) msg.obj;
            msg02_tv.setText(msg02);
        }
    };

    /**
     * Fixes the width at 270 dp whatever the screen size and turns off both outside-touch and
     * back-key cancel, so the dialog closes only when code calls dismiss.
     */
    private void initDialogParams() {
        getWindow().setBackgroundDrawableResource(R.drawable.round_corner_6dp_white);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        p.width = AppUtil.dp2px(context, 270);

        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initDialogParams and the findViewById calls, which depend
        // on the inflated content.
        setContentView(R.layout.layout_dialog_break);
        initDialogParams();


        title_tv = (TextView) findViewById(R.id.title);
        msg01_tv = (TextView) findViewById(R.id.msg01);
        msg02_tv = (TextView) findViewById(R.id.msg02);
        msg03_tv = (TextView) findViewById(R.id.msg03);
        confirm_btn = (Button) findViewById(R.id.confirm);

        // Each of the four texts follows the same rule: non-empty text is shown, while null or ""
        // sets the view to GONE so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
        } else {
            title_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg01)) {
            msg01_tv.setText(msg01);
        } else {
            msg01_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg02)) {
            msg02_tv.setText(msg02);
        } else {
            msg02_tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg03)) {
            msg03_tv.setText(msg03);
        } else {
            msg03_tv.setVisibility(View.GONE);
        }


        confirm_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id is handled, and the dialog is not dismissed here; the listener
        // decides whether to close it.
        switch (v.getId()) {
            case R.id.confirm:
                if(confirmListener != null){
                    confirmListener.onConfirm(this);
                }
                break;
        }
    }
}
