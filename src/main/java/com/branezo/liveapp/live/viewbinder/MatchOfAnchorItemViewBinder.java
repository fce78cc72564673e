/*
 * Renders one reservable match row, an AnchorReserveMatch, in a MultiType list. The row shows
 * start time, team names and logos, league tag, reservation icon and up to three anchor avatars.
 * onCreateViewHolder inflates the row and Holder binds its views. onBindViewHolder then fills the
 * views from the item and wires two clicks to the OnItemClickListener given to the constructor.
 * The payload overload ignores its payloads and does a full bind.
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
import com.branezo.liveapp.live.entity.AnchorReserveMatch;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class MatchOfAnchorItemViewBinder extends ItemViewBinder<AnchorReserveMatch, MatchOfAnchorItemViewBinder.Holder> {
    /**
     * May be null. Both click handlers check it at click time, so it can be replaced after rows
     * are bound.
     */
    public OnItemClickListener onClickListener;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        return new Holder(layoutInflater.inflate(R.layout.layout_item_match_of_anchor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorReserveMatch item) {

        String MatchTimeString;
        if (StringUtils.isNotNull(item.getMatchTime())) {
            // The match time is split on single spaces and only the second piece is kept, so a
            // value with a date part and a time part separated by a space shows just the time.
            String[] MatchTimeArray = item.getMatchTime().split(" ");
            if (MatchTimeArray.length > 1) {
                MatchTimeString = MatchTimeArray[1];
                // The time piece alone is passed to DateUtils.getDateToString with the pattern
                // HH:mm.
                holder.tvMatchTime.setText(DateUtils.getDateToString(MatchTimeString, "HH:mm"));
            }else{
                // No space in the value: it is shown unchanged.
                holder.tvMatchTime.setText(item.getMatchTime());
            }
        }else{
            // Cleared explicitly so that a recycled row does not keep the previous item's time.
            holder.tvMatchTime.setText("");
        }
        ImageUtils.loadImage(holder.ivHomeLogo, item.getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(holder.ivAwayLogo, item.getAwayLogo(), R.drawable.icon_team_default);

        // Empty text is set instead of skipping the call, so recycled rows are reset for both team
        // names.
        if(StringUtils.isNotNull(item.getHomeName())){
            holder.tvHomeTeam.setText(item.getHomeName());
        }else{
            holder.tvHomeTeam.setText("");
        }
        if(StringUtils.isNotNull(item.getAwayName())){
            holder.tvGuestTeam.setText(item.getAwayName());
        }else{
            holder.tvGuestTeam.setText("");
        }
        // Only the value 1 shows the reserved icon. Every other value, including 0, shows the
        // not-reserved icon.
        if(item.getIsReserve() == 1){
            holder.ivReservedBtn.setImageResource(R.drawable.icon_match_reserved);
        }else{
            holder.ivReservedBtn.setImageResource(R.drawable.icon_match_no_reserve);
        }

        // Avatars fill in order. The first is loaded whenever the list is non-empty. The second
        // avatar and the count label appear only from two anchors, the third avatar only from
        // three. For example, two anchors show avatars 1 and 2, label "2位主播", and avatar 3 is
        // gone.
        if(item.getAnchorList() != null && item.getAnchorList().size() > 0){
            List<AnchorReserveMatch.AnchorInfoBean> list = item.getAnchorList();
            ImageUtils.loadImage(holder.ivAnchor1, list.get(0).getHeadImg(), R.mipmap.my_nor_head);
            if(list.size() > 1){
                ImageUtils.loadImage(holder.ivAnchor2, list.get(1).getHeadImg(), R.mipmap.my_nor_head);
                holder.ivAnchor2.setVisibility(View.VISIBLE);
                holder.tvAnchorNum.setVisibility(View.VISIBLE);
                // The count is the full list size, so five anchors still show three avatars with 5
                // in the label.
                holder.tvAnchorNum.setText(list.size() + "位主播");
            }else{
                holder.ivAnchor2.setVisibility(View.GONE);
                holder.tvAnchorNum.setVisibility(View.GONE);
            }
            if(list.size() > 2){
                ImageUtils.loadImage(holder.ivAnchor3, list.get(2).getHeadImg(), R.mipmap.my_nor_head);
                holder.ivAnchor3.setVisibility(View.VISIBLE);
            }else{
                holder.ivAnchor3.setVisibility(View.GONE);
            }

            holder.llAnchorList.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the anchor area's space in the layout when there are
            // no anchors.
            holder.llAnchorList.setVisibility(View.INVISIBLE);
        }

        holder.tvMatchTag.setText(item.getLeagueName());
        // The position is looked up when the icon is tapped, not captured at bind time. The item
        // passed is the one from this bind.
        holder.ivReservedBtn.setOnClickListener(v -> {
            if (onClickListener != null ) {
                onClickListener.onAttentionClick(getPosition(holder), item);
            }
        });

        // A whole-row tap reports only the item, with no position.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null ) {
                onClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorReserveMatch item, @NonNull List<?> payloads) {
        // Every partial update becomes a full rebind of all views.
        onBindViewHolder(holder, item);
    }

    public MatchOfAnchorItemViewBinder(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Its constructor fills the annotated fields through ButterKnife, which uses
     * MatchOfAnchorItemViewBinder$Holder_ViewBinding for this class.
     */
    public static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_home_team)
        public TextView tvHomeTeam;
        @BindView(R.id.tv_guest_team)
        public TextView tvGuestTeam;
        @BindView(R.id.tv_match_tag)
        public TextView tvMatchTag;
        @BindView(R.id.iv_reserved_btn)
        public ImageView ivReservedBtn;

        @BindView(R.id.iv_home_logo)
        public ImageView ivHomeLogo;
        @BindView(R.id.iv_away_logo)
        public ImageView ivAwayLogo;

        @BindView(R.id.iv_anchor_1)
        public CircleImageView ivAnchor1;
        @BindView(R.id.iv_anchor_2)
        public CircleImageView ivAnchor2;
        @BindView(R.id.iv_anchor_3)
        public CircleImageView ivAnchor3;
        @BindView(R.id.tv_anchor_num)
        public TextView tvAnchorNum;
        @BindView(R.id.tv_match_time)
        public TextView tvMatchTime;
        @BindView(R.id.ll_anchor_list)
        public LinearLayout llAnchorList;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 添加点击事件
     */
    public interface OnItemClickListener {

        /**
         * Called from the reservation icon with the position looked up at click time. This binder
         * only reads getIsReserve, so changing the reservation and rebinding are up to the
         * receiver.
         */
        void onAttentionClick(int position, AnchorReserveMatch anchorReserveMatch);

        void onItemClick(AnchorReserveMatch anchorReserveMatch);
    }
}
