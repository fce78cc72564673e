/*
 * Binds one match entry of a team overview into a fixed-size card in a MultiType list and forwards
 * taps to an optional listener. onCreateViewHolder inflates the card, and MatchHolder looks up its
 * views. onBindViewHolder fills the text, picks which views show from the match state, wires the
 * clicks and sizes the card. A partial bind with an Integer payload refreshes only the booking
 * icon's selected state.
 */
package com.branezo.liveapp.data.team.adapter;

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
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FBTeamMatchViewBinder extends ItemViewBinder<FBTeamOverviewModel.MatchResDTO, FBTeamMatchViewBinder.MatchHolder> {
    /**
     * May be null, in which case both click handlers do nothing. It is read at click time, so it
     * can be set after rows are bound.
     */
    public OnClickListener clickListener;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.layout_item_recommend_match, viewGroup, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull FBTeamOverviewModel.MatchResDTO item) {
        // A missing stage name clears the text explicitly. Holders are reused, so otherwise the
        // previous row's tag would stay visible.
        if (StringUtils.isNotNull(item.getStageName())) {
            holder.tvTag.setText(item.getStageName());
        } else {
            holder.tvTag.setText("");
        }
        // The same match time value drives both the time text and the MM/dd date line.
        holder.tvState.setText(DateUtils.long2Time3(item.getMatchTimes().intValue()));
        holder.tvLiveDate.setText(DateUtils.getDateToString(item.getMatchTimes().intValue(), "MM/dd"));
        // The three anchor avatars are hidden on every bind whatever the state. Nothing in this
        // binder shows them again.
        Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        // The state picks one of four layouts. State 1 shows the booking icon and time block and
        // hides the scores. State 8, states 2 to 7, and every other value (0, negatives, above 8)
        // hide the booking icon and show the scores and anchor info. Those three cases differ only
        // in the label text and color; for example, state 5 takes its label from
        // CompEnum.getValueByKey(5) in #F26565.
        if (item.getState().intValue() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
        } else if (item.getState().intValue() == 8) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        } else if (item.getState().intValue() > 1 && item.getState().intValue() < 8) {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText(CompEnum.getValueByKey(item.getState().intValue()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        } else {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }
        // The booking icon is selected only when hasBooking equals 1; any other value leaves it
        // unselected.
        holder.ivAddAttention.setSelected(item.getHasBooking().intValue()==1?true:false);
        holder.tvHomeName.setText(item.getHomeTeamName());
        holder.tvGuestName.setText(item.getAwayTeamName());
        // The scores are written even in state 1, where their views are hidden.
        holder.tvGuestScore.setText(String.valueOf(item.getAs()));
        holder.tvHomeScore.setText(String.valueOf(item.getHs()));
        // Loads the team logo as a drawable on the name TextView, at 18dp, with the same oval
        // shape as both placeholder and fallback.
        ImageUtils.loadDrawableForTextView(item.getHomeTeamLogo(), holder.tvHomeName, R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(item.getAwayTeamLogo(), holder.tvGuestName, R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        // Listeners are replaced on every bind, so a reused holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        });
        holder.ivAddAttention.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read when the icon is clicked rather than when the row was
                // bound, so it reflects the holder's current adapter position.
                clickListener.onClickReserve(getPosition(holder), item);
            }
        });
        // The card width is half the screen width minus 40dp, and the height keeps an 88:156
        // ratio. For example, a 1080px screen at 3x density gives (1080 - 120) / 2 = 480px wide
        // and 480 * 88 / 156 ≈ 270px tall, truncated by the int cast.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40)) / 2;
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156f);
        int startPaddingStartEnd = ResourceUtils.dp2px(6);
        int paddingBottom = ResourceUtils.dp2px(6);
        // 6dp of padding on the sides and bottom, 2dp on top.
        holder.itemView.setPadding(startPaddingStartEnd, ResourceUtils.dp2px(2), startPaddingStartEnd, paddingBottom);
    }

    @Override
    public void onBindViewHolder(@NotNull MatchHolder holder, FBTeamOverviewModel.MatchResDTO item, @NotNull List<?> payloads) {
        // With no payloads the row is fully rebound. Otherwise only the first payload is checked,
        // and anything that is not an Integer leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object payLoad = payloads.get(0);
            if (payLoad instanceof Integer) {
                holder.ivAddAttention.setSelected(item.getHasBooking().intValue()==1?true:false);
            }
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class. The
     * fields are public so that class can assign them.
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
     * onItemClick fires for a tap on the whole card. onClickReserve fires for the booking icon and
     * also passes the adapter position.
     */
    public interface OnClickListener {
        void onItemClick(FBTeamOverviewModel.MatchResDTO item);
        void onClickReserve(int position, FBTeamOverviewModel.MatchResDTO item);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
