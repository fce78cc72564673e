/*
 * Shows a narrow popup with a report button and an attention button for one match, passing both
 * taps to an OnCheckListener. Its state is fixed at construction: the attention button and its
 * separator appear only when MenuUtil.displayScoreFollow() allows it, and the button's selected
 * state reflects whether the match is already collected, looked up in the football or basketball
 * attention store depending on the match type.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;

public class MatchMorePopup extends PopupWindow {
    public View mPopView;
    public Context mContext;
    public OnCheckListener onCheckListener;

    public int mHasCollect;
    public int matchType;
    public int matchId;

    public MatchMorePopup(Context context, int hasCollect, int matchType, int matchId) {
        super(context);

        this.mContext = context;
        this.mHasCollect = hasCollect;
        this.matchId = matchId;
        this.matchType = matchType;
        initView();
    }

    private void initView() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_match_more, null);
        ImageView ivReport = mPopView.findViewById(R.id.iv_match_report);
        ImageView ivAttention = mPopView.findViewById(R.id.iv_add_attention);
        View lineCenter = mPopView.findViewById(R.id.line_center);

        this.setContentView(mPopView);
        // Focus, a non-null transparent background and outside touchability together let a touch
        // outside the popup dismiss it.
        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        // Fixed 54dp width; the height follows the inflated layout.
        this.setWidth(ResourceUtils.dp2px(54));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        if (MenuUtil.displayScoreFollow()) {
            ivAttention.setVisibility(View.VISIBLE);
            lineCenter.setVisibility(View.VISIBLE);

        } else {
            ivAttention.setVisibility(View.GONE);
            lineCenter.setVisibility(View.GONE);
        }

        // Type 1 is checked against AttentionService and every other type against
        // BBAttentionService; a hasCollect of 1 marks the button selected without any lookup.
        if (matchType == 1) {


            if (mHasCollect == 1 || AttentionService.find(matchId) != null) {
                ivAttention.setSelected(true);
            } else {
                ivAttention.setSelected(false);
            }
        } else {
            if (mHasCollect == 1 || BBAttentionService.find(matchId) != null) {
                ivAttention.setSelected(true);
            } else {
                ivAttention.setSelected(false);
            }
        }

        // Taps made before setOnCheckListener is called are ignored, and neither tap dismisses the
        // popup.
        ivReport.setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onReport();
            }

        });

        ivAttention.setOnClickListener(v -> {
            if (onCheckListener != null) {
                // The button itself is passed along so the listener can change its selected state.
                onCheckListener.onAttention(ivAttention);
            }
        });
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }


    public interface OnCheckListener {
        void onReport();

        void onAttention(ImageView ivAttention);
    }
}
