/*
 * Binds DataProcessGroupRes.DataBean.MatchResBean items to match cards in a MultiType list, sized
 * so that two cards fit side by side. onCreateViewHolder inflates
 * R.layout.layout_item_recommend_match, and MatchHolder binds its views through ButterKnife. The
 * full onBindViewHolder sets the texts, picks which views are visible from the match state, loads
 * the team logos and registers click handlers. The payload overload lets a partial refresh update
 * only the booking indicator. Clicks reach the OnClickListener in clickListener, which is read
 * when the click happens.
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
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.data.entity.DataProcessGroupRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FBMatchScheduleViewBinder extends ItemViewBinder<DataProcessGroupRes.DataBean.MatchResBean, FBMatchScheduleViewBinder.MatchHolder> {

    /**
     * When null, taps on the card and on the booking button have no effect.
     */
    public OnClickListener clickListener;

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_recommend_match, parent, false);
        return new MatchHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull DataProcessGroupRes.DataBean.MatchResBean matchesBean) {
        // When there is no stage name, the tag is cleared, so a recycled card does not show the
        // previous match's stage.
        if(StringUtils.isNotNull(matchesBean.getStageName())){holder.tvTag.setText(matchesBean.getStageName());} else {holder.tvTag.setText("");}
        // Both time texts come from the same getMatchTimes value: tvState is formatted through
        // DateUtils.long2Time3, and tvLiveDate is formatted as MM/dd.
        holder.tvState.setText(DateUtils.long2Time3(matchesBean.getMatchTimes()));
        holder.tvLiveDate.setText(DateUtils.getDateToString(matchesBean.getMatchTimes(),"MM/dd"));
        // The anchor avatars are hidden on every bind, and nothing in this method shows them
        // again.
        Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        // State 1 shows the booking button and time block and hides the scores. Every other value
        // hides those two and shows the scores, with a label in tvMatchState. For example, 5 falls
        // in 2–7 and takes its label from CompEnum in #F26565. State 0 or 9 falls to the final
        // branch and gets a fixed label instead.
        if (matchesBean.getState() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
        } else if (matchesBean.getState()==8){
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        } else  if (matchesBean.getState()>1 && matchesBean.getState() < 8){
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText(CompEnum.getValueByKey(matchesBean.getState()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        } else {
            Utils.hideView(holder.ivAddAttention, holder.llMatchTime);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }
        // This is set for every state, so the booking button keeps the right selection even while
        // it is hidden. It is selected only when getHasBooking() is 1.
        holder.ivAddAttention.setSelected(matchesBean.getHasBooking()==1);

        holder.tvHomeName.setText(matchesBean.getHomeTeamName());
        holder.tvGuestName.setText(matchesBean.getAwayTeamName());
        // Scores are written for every state, including state 1, where their views are hidden.
        holder.tvGuestScore.setText(String.valueOf(matchesBean.getAs()));
        holder.tvHomeScore.setText(String.valueOf(matchesBean.getHs()));

        // Each logo is drawn as an 18dp compound drawable on the team name TextView. The same oval
        // shape serves as both the placeholder and the error image.
        ImageUtils.loadDrawableForTextView(matchesBean.getHomeTeamLogo(), holder.tvHomeName,
                R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(matchesBean.getAwayTeamLogo(), holder.tvGuestName,R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg,  ResourceUtils.dp2px(18), 0);
        // Both handlers are replaced on every bind, so they capture the match this recycled holder
        // is showing now.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(matchesBean);
            }
        });
        holder.ivAddAttention.setOnClickListener(v -> {
            if (clickListener != null) {
                // getPosition is evaluated at click time, so the position reported is the holder's
                // current one, not the one it had at bind.
                clickListener.onClickReserve(getPosition(holder), matchesBean);
            }
        });
        // two cards per row with a fixed 156:88 aspect ratio
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40)) / 2;
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156f);

        int hp = ResourceUtils.dp2px(6);
        int vp1 = ResourceUtils.dp2px(6);
        int vp2 = ResourceUtils.dp2px(2);
        // Padding is 6dp on the left, right and bottom, and 2dp on the top.
        holder.itemView.setPadding(hp,vp2,hp,vp1);
    }

    @Override
    public void onBindViewHolder(@NotNull MatchHolder holder, DataProcessGroupRes.DataBean.MatchResBean item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind. If the first payload is an Integer, only the
        // booking selection is refreshed and the Integer's value is ignored. Any other first
        // payload changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object type = payloads.get(0);
            if (type instanceof Integer) {
                holder.ivAddAttention.setSelected(item.getHasBooking()==1);
            }
        }
    }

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
        /**
         * ButterKnife.bind fills the annotated fields through
         * FBMatchScheduleViewBinder$MatchHolder_ViewBinding.
         */
        public MatchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onItemClick fires for taps anywhere on the card. onClickReserve fires for taps on the
     * booking button and passes the holder's adapter position.
     */
    public interface OnClickListener {
        void onItemClick(DataProcessGroupRes.DataBean.MatchResBean match);

        void onClickReserve(int position, DataProcessGroupRes.DataBean.MatchResBean match);
    }
}
