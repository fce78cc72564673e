/*
 * Shows the guidelines text with two tappable links plus agree and disagree buttons. `onCreate`
 * inflates and binds the layout, widens the window to screen width, and turns the last occurrence
 * of each link word in the guideline string into a styled clickable span that opens
 * `SimpleWebViewActivity`. The buttons only report the choice through `GuidelineAgreeListener`;
 * closing the dialog is left to the caller. View binding is released on detach and restored on
 * attach.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.ui.web.SimpleWebViewActivity;
import com.dralario.chat.utils.ResourceUtils;

public class GuidelinesDialog extends AlertDialog {

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_agree)
    public TextView tvAgree;
    @BindView(R.id.tv_disagree)
    public TextView tvDisagree;

    /**
     * May be null, in which case both buttons do nothing.
     */
    public GuidelineAgreeListener agreeListener;
    public Unbinder unBinder;

    public GuidelinesDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide_lines_dialog);
        unBinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ResourceUtils.getScreenWidth();
            window.setAttributes(layoutParams);
        }
        // Runs after binding because it writes into `tvContent`.
        addClickAbleSlice();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the bound fields; any use of `tvContent` or the buttons before the next attach
        // finds them null.
        super.onDetachedFromWindow();
        unBinder.unbind();
        unBinder = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onCreate runs only once, so a dialog shown again binds its views here.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
        }
    }


    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onClick(View v) {
        // Neither branch dismisses the dialog, so the listener decides whether it closes.
        switch (v.getId()) {
            case R.id.tv_agree:
                if (agreeListener != null) agreeListener.agree();
                break;
            case R.id.tv_disagree:
                if (agreeListener != null) agreeListener.disAgree();
                break;

            default:
                break;
        }
    }

    private void addClickAbleSlice() {
        String content = getContext().getString(R.string.guide_lines);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Each link span starts an activity from the dialog's context and is drawn in the dark
        // primary colour without an underline.
        ClickableSpan clickableSpan_agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), SimpleWebViewActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call applies the default link styling first; the colour and underline
                // settings after it override that.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan_privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), SimpleWebViewActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };

        String guide_agreement = ResourceUtils.getString(R.string.agreement);
        String guide_privacy = ResourceUtils.getString(R.string.privacy);
        // Both link words must occur in the guideline string for the span ranges to be valid.
        // `lastIndexOf` picks the final occurrence, e.g. a word at index 30 with length 4 spans 30
        // to 34.
        int agreement_start = content.lastIndexOf(guide_agreement);
        int agreement_end = agreement_start + guide_agreement.length();
        int privacy_start = content.lastIndexOf(guide_privacy);
        int privacy_end = privacy_start + guide_privacy.length();
        // Exclusive bounds keep text inserted right at either edge out of the link.
        ssb.setSpan(clickableSpan_agreement, agreement_start, agreement_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan_privacy, privacy_start, privacy_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without `LinkMovementMethod` the text view does not route taps to the `ClickableSpan`s.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb);
        // Hides the coloured background a text view paints over a link while it is pressed.
        tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    public void setAgreeListener(GuidelineAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public interface GuidelineAgreeListener {
        void agree();

        void disAgree();
    }
}
