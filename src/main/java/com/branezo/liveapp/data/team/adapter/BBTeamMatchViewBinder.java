/*
 * Renders a team's matches as fixed-size cards in a MultiType list. Each card shows the stage, the
 * time, the date, both teams with their logos, and either a follow button or the scores with a
 * state label. The state code of a BBTeamInfoModel.MatchListDTO decides which group of views is
 * visible. Clicks are passed to an optional OnClickListener held in a public field. The overload
 * that takes payloads can refresh only the follow icon.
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
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.data.entity.BBTeamInfoModel;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BBTeamMatchViewBinder extends ItemViewBinder<BBTeamInfoModel.MatchListDTO, BBTeamMatchViewBinder.MatchHolder> {

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.layout_item_recommend_match, parent, false);
        MatchHolder holder = new MatchHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, @NonNull BBTeamInfoModel.MatchListDTO item) {
        // With no stage name the tag is cleared, so a recycled card does not keep a previous
        // match's stage.
        if(StringUtils.isNotNull(item.getStageName())){
            holder.tvTag.setText(item.getStageName());
        } else {
            holder.tvTag.setText("");
        }
        // Both labels come from the same matchTimes value: tvState gets one time format and
        // tvLiveDate gets a month/day string.
        holder.tvState.setText(DateUtils.long2Time3(item.getMatchTimes()));
        holder.tvLiveDate.setText(DateUtils.getDateToString(item.getMatchTimes(),"MM/dd"));
        // Anchor avatars are hidden on every bind, whatever the state, so a recycled card never
        // shows them.
        Utils.hideView(holder.ivAnchor1,holder.ivAnchor2,holder.ivAnchor3);
        // The branches cover all state codes: 1, then 10, then 2 to 9, and any other value such as
        // 0, 11 or a negative number falls to the last branch.
        if (item.getState() == 1) { // 状态为未开始的时候，有提醒按钮
            Utils.showView(holder.ivAddAttention,holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore,holder.tvGuestScore,holder.llLiveAnchorInfo);
        } else if (item.getState() == 10) { // 完场
            Utils.hideView(holder.ivAddAttention,holder.llMatchTime);
            Utils.showView(holder.tvHomeScore,holder.tvGuestScore,holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("完场");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        } else if (item.getState() > 1 && item.getState() < 10) { // 比赛进行中状态
            Utils.hideView(holder.ivAddAttention,holder.llMatchTime);
            Utils.showView(holder.tvHomeScore,holder.tvGuestScore,holder.llLiveAnchorInfo);
            // BBCompEnum maps the in-progress code, for example 3, to its label.
            holder.tvMatchState.setText(BBCompEnum.getValueByKey(item.getState()));
            holder.tvMatchState.setTextColor(Color.parseColor("#F26565"));
        } else {
            Utils.hideView(holder.ivAddAttention,holder.llMatchTime);
            Utils.showView(holder.tvHomeScore,holder.tvGuestScore,holder.llLiveAnchorInfo);
            holder.tvMatchState.setText("比赛异常");
            holder.tvMatchState.setTextColor(Color.parseColor("#BBBBC3"));
        }
        // The follow icon shows selected only when follow is exactly 1, and any other value shows
        // it unselected.
        holder.ivAddAttention.setSelected(item.getFollow() == 1);
        holder.tvHomeName.setText(item.getHomeName());
        holder.tvGuestName.setText(item.getAwayName());
        holder.tvGuestScore.setText(String.valueOf(item.getAwayScore()));
        holder.tvHomeScore.setText(String.valueOf(item.getHomeScore()));
        // The home logo is loaded next to the home team name, with the grey oval shape as both
        // placeholder and fallback at 18dp.
        ImageUtils.loadDrawableForTextView(
                item.getHomeLogo(),
                holder.tvHomeName,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18),0);
        ImageUtils.loadDrawableForTextView(
                item.getAwayLogo(),
                holder.tvGuestName,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg,
                ResourceUtils.dp2px(18),0);

        // Listeners are set again on every bind so that they capture the current item. The null
        // check runs at click time, so a listener set after binding still gets the clicks.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        });
        holder.ivAddAttention.setOnClickListener(v -> {
            if (clickListener != null) {
                // getPosition is read when the click happens, not when the card is bound, so the
                // reported position matches the card's current place in the list.
                clickListener.onClickReserve(getPosition(holder), item);
            }
        });

        // The width is half of the screen minus 40dp, and the height keeps a 156:88 ratio. For
        // example, on a 1080px screen where 40dp is 120px, the width is (1080-120)/2 = 480 and the
        // height is (int)(480*88/156) = 270.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40)) / 2;
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156f);
        int padding = ResourceUtils.dp2px( 6) ;
        int padding1 = ResourceUtils.dp2px( 6) ;
        // The card gets 6dp of padding on the left, right and bottom, and 2dp on top.
        holder.itemView.setPadding(padding, ResourceUtils.dp2px( 2),padding, padding1);
    }

    @Override
    public void onBindViewHolder(@NotNull MatchHolder holder, BBTeamInfoModel.MatchListDTO item, @NotNull List<?> payloads) {
        // With no payload the card is bound in full. A payload whose first element is an Integer
        // updates only the follow icon's selected state, and other payload types change nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0) instanceof Integer) {
                holder.ivAddAttention.setSelected(item.getFollow() == 1 ? true : false);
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
        public MatchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickReserve is called from the follow icon with the card's position, and onItemClick is
     * called from the whole card.
     */
    public interface OnClickListener {
        void onClickReserve(int pos, BBTeamInfoModel.MatchListDTO match);
        void onItemClick(BBTeamInfoModel.MatchListDTO match);
    }

    public OnClickListener clickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
