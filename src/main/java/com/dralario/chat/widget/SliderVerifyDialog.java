/*
 * Shows a dialog with a slider that must be dragged to its end: reaching progress 100 shows a
 * completion message, locks the bar, and 500 ms later dismisses and calls OnVerifyListener.
 * Letting go anywhere before the end snaps the bar back to 0, which restores the hint text. View
 * binding is made in onCreate, undone on detach and made again on the next attach, and a fresh
 * attach also resets the bar so a reshown dialog starts empty.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

/**
 * @description 滑块认证弹窗
 */
public class SliderVerifyDialog extends AlertDialog {
    public Unbinder unBinder;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    public OnVerifyListener onVerifyListener;

    public SliderVerifyDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_verify_slider);
        // Kept so onDetachedFromWindow can unbind and onAttachedToWindow can tell whether a new
        // binding is needed.
        unBinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is the screen width less 90dp; for example, if the screen is 1080 px wide and
            // dp2px(90) gives 270, the dialog is 810 px wide.
            lp.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(90);
            dialogWindow.setAttributes(lp);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 100 is taken as the end of the track.
                if (progress == 100) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setTextColor(ResourceUtils.getColorById(R.color.white));
                    tvTip.setText(R.string.complete_slider_verify_dialog);
                    tvTip.setPadding(0, 0, 0, 0);
                    seekBar.setSelected(true);
                    // Disabling stops further drags, so the user cannot pull the bar back during
                    // the delay before dismissal.
                    seekBar.setEnabled(false);
                    // The delay keeps the completion text on screen for 500 ms, and the listener
                    // runs after dismiss.
                    tvTip.postDelayed(() -> {
                        dismiss();
                        if (onVerifyListener != null)
                            onVerifyListener.onVerified();
                    }, 500);
                } else if (progress == 0) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
                    tvTip.setText(R.string.tip_slider);
                    tvTip.setPadding(ResourceUtils.dp2px(39), 0, 0, 0);
                } else {
                    // The tip is hidden for every value between 0 and 100 while the thumb moves.
                    tvTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing short of 100 clears the selected look and sets progress to 0, and that
                // change runs onProgressChanged's 0 branch, which shows the hint again.
                if (seekBar.getProgress() < 100) {
                    seekBar.setSelected(false);
                    seekBar.setProgress(0);
                }
            }
        });
    }


    @OnClick(R.id.iv_close)
    public void onClickClose() {
        dismiss();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onCreate runs only on the first show, so bind again when the dialog is shown after a dismiss.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
            // A dialog shown again after a success starts from an empty, enabled track.
            seekBar.setEnabled(true);
            seekBar.setSelected(false);
            seekBar.setProgress(0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the views and the close listener when the window goes away; setting unBinder to
        // null is what makes the next attach bind again.
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
    }

    /**
     * 实现此接口并调用setOnVerifyListener方法，以监听验证完毕事件
     */
    public interface OnVerifyListener {
        void onVerified();
    }

}
