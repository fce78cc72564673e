/*
 * Shows a dialog that asks the user to drag a seek bar to its end. Reaching progress 100 shows a
 * completion tip and locks the bar. After 500 ms the dialog dismisses itself and then notifies the
 * listener. Letting go short of the end snaps the bar back to zero. Views are bound in onCreate,
 * unbound on detach, and bound again with a reset track when the dialog is shown again.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.os.Bundle;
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

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class SliderVerifyDialog extends AlertDialog {

    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    public Unbinder unBinder;
    public OnVerifyListener onVerifyListener;

    public SliderVerifyDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_verify_slider);
        unBinder = ButterKnife.bind(this);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog is the screen width less a 90 dp margin; if dp2px(90) gives 270, a
            // 1080-px screen yields an 810-px dialog.
            layoutParams.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(90.0F);
            window.setAttributes(layoutParams);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only an exact 100 counts. Disabling the bar stops further dragging while the
                // delayed dismissal is pending.
                if (progress == 100) {
                    tvTip.setText(R.string.complete_slider_verify_dialog);
                    seekBar.setSelected(true);
                    seekBar.setEnabled(false);
                    // The delay keeps the completion text visible for 500 ms. The dialog is
                    // dismissed before the listener is called.
                    tvTip.postDelayed(() -> {
                        dismiss();
                        if (onVerifyListener != null) {
                            onVerifyListener.onVerified();
                        }
                    }, 500);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release at 100 leaves the locked success state alone; any lower value returns
                // the bar to the start.
                if (seekBar.getProgress() < 100) {
                    seekBar.setSelected(false);
                    seekBar.setProgress(0);
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        // Closing dismisses without calling the listener.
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
        // Unbinding clears tvTip and seekBar. Nulling unBinder is what makes onAttachedToWindow
        // bind again. On the first show onCreate has already bound, so no reset happens there.
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    /**
     * With no listener set, a successful drag only dismisses the dialog.
     */
    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
    }

    public interface OnVerifyListener{
        void onVerified();
    }
}
