/*
 * Tip dialog announcing that a match has started streaming, with a close button and a go-see
 * button. Views are bound in onCreate, so setMatchInfo only has an effect once the dialog has been
 * shown; each button dismisses the dialog before telling the OnClickListener.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class MatchStartLivingTipDialog extends AlertDialog {

    @BindView(R.id.bg)
    public View bg;
    @BindView(R.id.iv_reminder)
    public ImageView ivReminder;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_match_info)
    public TextView tvMatchInfo;
    @BindView(R.id.tv_go_see)
    public TextView tvGoSee;

    public OnClickListener onClickListener;

    public MatchStartLivingTipDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_match_start_living_tip);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The window is 102dp narrower than the screen, leaving margins on both sides; for
            // example a 1080px screen at 3x density gives 1080 - 306 = 774px.
            p.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(102);
            dialogWindow.setAttributes(p);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_go_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Dismissal comes first, so the dialog is already closing when the listener runs;
                // without a listener the buttons only dismiss.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClickClose();
                }
                break;
            case R.id.tv_go_see:
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onGoSee();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public void setMatchInfo(String matchInfo){
        // Before onCreate has run this field is null and the text is dropped, not kept for later.
        if (tvMatchInfo!=null){
            // The match info is inserted into the args_match_start_living format string.
            tvMatchInfo.setText(ResourceUtils.getString(R.string.args_match_start_living,matchInfo));
        }

    }

    public interface OnClickListener{
        void onGoSee();
        void onClickClose();
    }
}
