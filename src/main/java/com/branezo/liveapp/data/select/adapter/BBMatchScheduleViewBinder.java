/*
 * Renders each MatchListBean as a schedule card in a multitype list. onCreateViewHolder inflates
 * the card, and MatchHolder binds its views through ButterKnife. onBindViewHolder fills in names,
 * scores and dates, switches view visibility by match state, loads team logos, wires clicks and
 * sizes the card to half the screen width. The overload that takes a payload refreshes only the
 * booking icon when the first payload is an Integer. Clicks go to the one OnClickListener set with
 * setOnClickListener, and they are ignored while it is null.
 */
package com.branezo.liveapp.data.select.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.data.entity.BBLeagueInfoBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BBMatchScheduleViewBinder extends ItemViewBinder<BBLeagueInfoBean.MatchListBean, BBMatchScheduleViewBinder.MatchHolder> {


    /**
     * Read when a click happens, not when a row is bound, so a listener set later also serves rows
     * that are already bound.
     */
    public OnClickListener clickListener;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MatchHolder(inflater.inflate(R.layout.layout_item_recommend_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull BBLeagueInfoBean.MatchListBean bean) {
        // When the stage name fails this check, tvTag is cleared.
        if (StringUtils.isNotNull(bean.getStageName())) {
            holder.tvTag.setText(bean.getStageName());
        } else {
            holder.tvTag.setText("");
        }
        // Both views take their text from the same match time: one as a time string, the other as
        // month/day.
        holder.tvState.setText(DateUtils.long2Time3(bean.getMatchTimes()));
        holder.tvLiveDate.setText(DateUtils.getDateToString(bean.getMatchTimes(), "MM/dd"));
        // The three anchor images are hidden on every full bind, and nothing in this method shows
        // them again.
        Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        // State 1 shows the booking icon and the time block and hides the scores. State 10 and
        // states 2 to 9 show scores with a label in different colors. Any other value, including
        // 0, negatives and values above 10, gets a fixed label. Each branch sets visibility for
        // the same six views, so a recycled card keeps nothing from its previous match.
        if (bean.getState() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
        } else if (bean.getState() == 10) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        } else if (bean.getState() > 1 && bean.getState() < 10) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText(BBCompEnum.getValueByKey(bean.getState()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        } else {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }
        // Selected only when hasBooking is exactly 1. The partial bind uses the same rule.
        holder.ivAddAttention.setSelected(bean.getHasBooking() == 1);
        holder.tvHomeName.setText(bean.getHomeName());
        holder.tvGuestName.setText(bean.getAwayName());
        // Scores are written even in state 1, where they are hidden, so they are correct whenever
        // they become visible.
        holder.tvGuestScore.setText(String.valueOf(bean.getAwayScore()));
        holder.tvHomeScore.setText(String.valueOf(bean.getHomeScore()));

        // Each logo is drawn on the name's TextView at 18dp, with the same oval shape used as
        // placeholder and as error image.
        ImageUtils.loadDrawableForTextView(bean.getHomeLogo(), holder.tvHomeName, R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(bean.getAwayLogo(), holder.tvGuestName, R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);


        // Both listeners are replaced on every bind and capture this bind's bean, so a recycled
        // card reports the match it currently shows.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(bean);
            }
        });
        holder.ivAddAttention.setOnClickListener(view -> {
            if (clickListener != null) {
                // getPosition runs at click time, so the position passed is the one the holder has
                // when tapped, not when it was bound.
                clickListener.onClickReserve(getPosition(holder), bean);
            }
        });

        int screenWidth = ResourceUtils.getScreenWidth();
        // Two cards fit across, with 40dp taken out of the width. For example, a 1080px screen at
        // 3x density gives (1080 - 120) / 2 = 480px wide, and the height is 88 * 480 / 156 =
        // 270px, which keeps a 156:88 ratio.
        holder.itemView.getLayoutParams().width = (screenWidth - ResourceUtils.dp2px(40)) / 2;
        holder.itemView.getLayoutParams().height = (int) (88 * (float) holder.itemView.getLayoutParams().width / 156);
        int dp6 = ResourceUtils.dp2px(6);
        int dp2 = ResourceUtils.dp2px(2);
        holder.itemView.setPadding(dp6, dp2, dp6, dp6);
    }

    @Override
    public void onBindViewHolder(@NotNull MatchHolder holder, BBLeagueInfoBean.MatchListBean bean, @NotNull List<?> payloads) {
        // With no payloads this is a full bind. Otherwise only the first payload is checked, and a
        // payload that is not an Integer changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, bean);
        } else {
            Object payload = payloads.get(0);
            if (payload instanceof Integer) {
                //只更新状态
                holder.ivAddAttention.setSelected(bean.getHasBooking() == 1);
            }
        }
    }


    /**
     * Views are filled by the generated binding during ButterKnife.bind in the constructor, so
     * they are non-null once the holder exists.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        public TextView tvTag;
        @BindView(R.id.tv_match_state)
        public TextView tvMatchState;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_score_home)
        public TextView tvHomeScore;
        @BindView(R.id.tv_score_guest)
        public TextView tvGuestScore;
        @BindView(R.id.tv_name_home_team)
        public TextView tvHomeName;
        @BindView(R.id.tv_name_guest_team)
        public TextView tvGuestName;
        @BindView(R.id.iv_add_attention)
        public ImageView ivAddAttention;
        @BindView(R.id.iv_anchor_1)
        public CircleImageView ivAnchor1;
        @BindView(R.id.iv_anchor_2)
        public CircleImageView ivAnchor2;
        @BindView(R.id.iv_anchor_3)
        public CircleImageView ivAnchor3;
        @BindView(R.id.ll_live_anchor_info)
        public LinearLayout llLiveAnchorInfo;
        @BindView(R.id.ll_match_time)
        public LinearLayout llMatchTime;
        @BindView(R.id.tv_live_date)
        public TextView tvLiveDate;

        public MatchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickReserve comes from the booking icon and carries the holder's position. onItemClick
     * comes from a tap anywhere on the card.
     */
    public interface OnClickListener {
        void onClickReserve(int position, BBLeagueInfoBean.MatchListBean bean);

        void onItemClick(BBLeagueInfoBean.MatchListBean bean);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
