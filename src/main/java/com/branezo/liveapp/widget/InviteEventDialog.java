/*
 * Shows a dialog with a spinning image and two actions whose taps go to an optional
 * OnClickListener, plus a close button wired through InviteEventDialog_ViewBinding. onCreate
 * inflates the layout, binds the view fields and sizes the window. show() starts the spin
 * animation on ivTurn and dismiss() clears it. Because Dialog runs onCreate during the first
 * show(), the bound fields are ready by the time startAnim runs.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @description: 邀请好友
 */
public class InviteEventDialog extends AlertDialog {
    @BindView(R.id.iv_turn)
    public ImageView ivTurn;

    @BindView(R.id.tv_lotto)
    public TextView tvLotto;

    @BindView(R.id.tv_invite)
    public TextView tvInvite;

    /**
     * Read at click time, so it may be set before or after the dialog is shown; while it is null,
     * lotto and invite taps do nothing.
     */
    public OnClickListener onClickListener;
    public Context context;

    public InviteEventDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_event);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the width changes: the screen width minus ResourceUtils.dp2px(50), e.g. 1080
            // minus 150 gives 930 when dp2px(50) returns 150.
            attributes.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(50);
            window.setAttributes(attributes);
        }
        tvLotto.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickLotto();
            }
        });
        tvInvite.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickInvite();
            }
        });
    }

    public void show() {
        // super.show() comes first because it triggers onCreate on first display, which binds
        // ivTurn before startAnim uses it.
        super.show();
        startAnim();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopAnim();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismiss();
    }

    private void startAnim() {
        // 转动动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_lottery_turn);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        ivTurn.startAnimation(animation);
    }

    private void stopAnim() {
        ivTurn.clearAnimation();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickLotto();

        void onClickInvite();
    }
}
