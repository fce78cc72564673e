/*
 * Binds one recommended-match card in the horizontal list from a RecommendMatchListBean. The match
 * state picks between two looks. State 1 shows the reserve button and the time block. Any other
 * state shows the scores and up to three anchor avatars. Taps on the card and on the reserve
 * button go to an OnClickListener set by the list binder. A partial bind with an Integer payload
 * only updates the reserve button's selected state, and every full bind sizes the card from the
 * screen width.
 */
package com.branezo.liveapp.live.viewbinder;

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
import com.branezo.liveapp.live.entity.RecommendMatchListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class RecommendMatchViewBinder extends ItemViewBinder<RecommendMatchListBean, RecommendMatchViewBinder.Holder> {
    /**
     * May be null; both tap handlers check it before calling it.
     */
    public OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecommendMatchViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_item_recommend_match, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendMatchViewBinder.Holder holder, @NonNull RecommendMatchListBean items) {
        // League name, time and date are written when the value is present and cleared otherwise.
        if(StringUtils.isNotNull(items.getLeagueName())) {
            holder.tvTag.setText(items.getLeagueName());
        } else {
            holder.tvTag.setText("");
        }
        if(StringUtils.isNotNull(items.getShowTime())) {
            holder.tvState.setText(items.getShowTime());
        } else {
            holder.tvState.setText("");
        }
        if(StringUtils.isNotNull(items.getShowDate())) {
            holder.tvLiveDate.setText(items.getShowDate());
        } else {
            holder.tvLiveDate.setText("");
        }
        // Only state 1 takes this branch; every other value, including ones not listed anywhere,
        // shows scores. Each branch sets the visibility of all the views it touches, because
        // holders are reused across items in different states.
        if(items.getMatchState() == 1) {
            Utils.showView(holder.ivAddAttention, holder.llMatchTime);
            Utils.hideView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
        } else {
            Utils.hideView(holder.ivAddAttention);
            // INVISIBLE hides the time block but keeps its space in the layout, unlike GONE.
            holder.llMatchTime.setVisibility(View.INVISIBLE);
            Utils.showView(holder.tvHomeScore, holder.tvGuestScore, holder.llLiveAnchorInfo);
            // Avatars are filled from the first three anchors, in order. With 2 anchors, avatars 1
            // and 2 load and avatar 3 is set to GONE; anchors after the third are not shown. A
            // null or empty list hides all three.
            if(items.getAnchorList() != null && items.getAnchorList().size() > 0) {
                List<RecommendMatchListBean.AnchorListBean> anchorList = items.getAnchorList();
                ImageUtils.load(anchorList.get(0).getHeadImg(), R.drawable.shape_oval_soild_d8d8d8_bg, holder.ivAnchor1);
                holder.ivAnchor1.setVisibility(View.VISIBLE);
                if(anchorList.size() > 1) {
                    ImageUtils.load(anchorList.get(1).getHeadImg(), R.drawable.shape_oval_soild_d8d8d8_bg, holder.ivAnchor2);
                    holder.ivAnchor2.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAnchor2.setVisibility(View.GONE);
                }
                if(anchorList.size() > 2) {
                    ImageUtils.load(anchorList.get(2).getHeadImg(), R.drawable.shape_oval_soild_d8d8d8_bg, holder.ivAnchor3);
                    holder.ivAnchor3.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAnchor3.setVisibility(View.GONE);
                }
            } else {
                Utils.hideView(holder.ivAnchor1, holder.ivAnchor2, holder.ivAnchor3);
            }
        }
        // The reserve button is selected only when getIsReserve is 1. This runs for both states,
        // so a reused card never keeps the previous item's selection.
        holder.ivAddAttention.setSelected(items.getIsReserve() == 1);
        holder.tvHomeName.setText(items.getHomeName());
        holder.tvGuestName.setText(items.getAwayName());
        // Scores are written in both states, even while the score views are hidden.
        holder.tvGuestScore.setText(String.valueOf(items.getAwayScore()));
        holder.tvHomeScore.setText(String.valueOf(items.getHomeScore()));
        // Team logos are drawn inside the name TextViews. The grey oval is passed for both
        // drawable arguments, along with an 18dp value converted to pixels.
        ImageUtils.loadDrawableForTextView(items.getHomeLogo(), holder.tvHomeName, R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        ImageUtils.loadDrawableForTextView(items.getAwayLogo(), holder.tvGuestName,R.drawable.shape_oval_soild_d8d8d8_bg,
                R.drawable.shape_oval_soild_d8d8d8_bg, ResourceUtils.dp2px(18), 0);
        // Each handler captures this bind's item and reads clickListener when tapped, not when
        // bound.
        holder.itemView.setOnClickListener(v -> {
            if(clickListener != null) {
                clickListener.onItemClick(items);
            }
        });
        holder.ivAddAttention.setOnClickListener(v -> {
            if(clickListener != null) {
                // getPosition runs at tap time, so it gives the holder's position then, not when
                // it was bound.
                clickListener.onClickReserve(getPosition(holder), items);
            }
        });
        // Two cards fit across the screen after 40dp of total margin, and the height keeps an
        // 88:156 ratio. On a 1080px screen at 3x density this gives (1080 - 120) / 2 = 480px wide
        // and 480 * 88 / 156 = 270.77, cut to 270px tall.
        holder.itemView.getLayoutParams().width = (ResourceUtils.getScreenWidth()
                - ResourceUtils.dp2px(40)) / 2;
        holder.itemView.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().width * 88f / 156f);
        int padingSize = ResourceUtils.dp2px(6);
        // 6dp of padding on the left, right and bottom, and 2dp on top.
        holder.itemView.setPadding(padingSize, ResourceUtils.dp2px(2), padingSize, padingSize);
    }

    /**
     * An empty payload list runs the full bind. An Integer first payload, which is what
     * RecommendMatchListViewBinder sends for one card, only refreshes the reserve button's
     * selected state from the bean.
     */
    @Override
    public void onBindViewHolder(@NonNull RecommendMatchViewBinder.Holder holder, @NonNull RecommendMatchListBean items, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, items, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, items);
        } else {
            if (payloads.get(0) instanceof Integer) {
                holder.ivAddAttention.setSelected(items.getIsReserve() == 1);
            }
        }
    }

    /**
     * Callbacks for a tap on the card and a tap on its reserve button. onClickReserve also gets
     * the card's position in the inner list, which can be sent back as the integer payload to
     * refresh that card.
     */
    public interface OnClickListener {
        void onItemClick(RecommendMatchListBean item);
        void onClickReserve(int position, RecommendMatchListBean item);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * RecommendMatchViewBinder$Holder_ViewBinding.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        public TextView tvTag;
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

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
