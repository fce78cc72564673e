/*
 * Binds a LiveRankListBean to a ranking row: user name, rank badge or number, avatar, optional
 * identity and level icons, a hot count and a trend arrow. Every bind sets the visibility of each
 * optional view, so a recycled row does not keep visibility from an earlier item. Row clicks go to
 * the OnItemListener set through setOnItemListener, if there is one.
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

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.LiveRankListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class LiveRankViewBinder extends ItemViewBinder<LiveRankListBean,LiveRankViewBinder.LiveRankHolder> {

    /**
     * Read only when a row is clicked, so it can be set or replaced at any time after binding.
     */
    public OnItemListener mListener;
    public LiveRankViewBinder() {
    }

    @NonNull
    @Override
    public LiveRankHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LiveRankHolder(inflater.inflate(R.layout.item_user_live_rank_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRankHolder holder, @NonNull LiveRankListBean item) {
        if (StringUtils.isNotNull(item.getNickName())){
            holder.tvUserName.setText(item.getNickName());
        }else {
            holder.tvUserName.setText("");
        }
        // Ranks 1 to 3 get a medal drawable with the text cleared, plus a matching head
        // background. Any other rank, including 0 or a negative value, shows the number on a
        // transparent background; for example, rank 7 shows 7.
        switch (item.getRank()){
            case 1:
                holder.tvRankNum.setText("");
                holder.tvRankNum.setBackgroundResource(R.drawable.icon_live_rank_no1);
                holder.llHeaderBg.setBackgroundResource(R.drawable.bg_live_rank_no1_head);
                break;
            case 2:
                holder.tvRankNum.setText("");
                holder.tvRankNum.setBackgroundResource(R.drawable.icon_live_rank_no2);
                holder.llHeaderBg.setBackgroundResource(R.drawable.bg_live_rank_no2_head);
                break;
            case 3:
                holder.tvRankNum.setText("");
                holder.tvRankNum.setBackgroundResource(R.drawable.icon_live_rank_no3);
                holder.llHeaderBg.setBackgroundResource(R.drawable.bg_live_rank_no3_head);
                break;
            default:
                holder.tvRankNum.setText(String.valueOf(item.getRank()));
                holder.tvRankNum.setBackgroundResource(R.drawable.transparent_rectangle);
                holder.llHeaderBg.setBackgroundResource(R.drawable.transparent_rectangle);
                break;
        }

        ImageUtils.load(item.getHeadImg(),R.drawable.icon_rank_default_head,holder.ivUserHeader);
        // The identity and level icons are loaded only when their source string is present, with
        // bg_default passed as the default image. They are hidden otherwise.
        if (StringUtils.isNotNull(item.getIdentityIcon())){
            ImageUtils.load(item.getIdentityIcon(),R.drawable.bg_default,holder.ivIdentityLogo);
            holder.ivIdentityLogo.setVisibility(View.VISIBLE);
        }else {
            holder.ivIdentityLogo.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNull(item.getLevelIcon())){
            ImageUtils.load(item.getLevelIcon(),R.drawable.bg_default,holder.ivUserLevel);
            holder.ivUserLevel.setVisibility(View.VISIBLE);
        }else {
            holder.ivUserLevel.setVisibility(View.GONE);
        }
        // The hot layout is visible only for a count above 0. The text is set in both cases, so a
        // count of 0 is written into a hidden view.
        if (item.getHotNum()>0){
            holder.llHotLayout.setVisibility(View.VISIBLE);
        }else holder.llHotLayout.setVisibility(View.GONE);
        holder.tvHotNum.setText(String.valueOf(item.getHotNum()));
        // Trend may be null. Null or 0 hides the arrow, a positive value shows the up arrow and a
        // negative value the down arrow; for example, 3 gives up and -2 gives down.
        if (item.getTrend()==null || item.getTrend()==0){
            holder.ivRankState.setVisibility(View.GONE);
        }else{
            if (item.getTrend()>0) holder.ivRankState.setImageResource(R.drawable.icon_live_rank_up);
            else if (item.getTrend()<0) holder.ivRankState.setImageResource(R.drawable.icon_live_rank_down);
            holder.ivRankState.setVisibility(View.VISIBLE);
        }
        // The position is taken when the row is clicked, so it reflects the row's current place in
        // the adapter.
        holder.itemView.setOnClickListener(view -> {
           if (mListener!=null){
               mListener.onItemClick(getPosition(holder),item);
           }
        });
    }

    public void setOnItemListener(OnItemListener listener){
        this.mListener = listener;
    }
    public interface OnItemListener{
        void onItemClick(int positon,LiveRankListBean beans);
    }


    /**
     * Views are looked up once by id when the holder is created. Note that the id
     * iv_identity_level fills ivIdentityLogo.
     */
    public static class LiveRankHolder extends RecyclerView.ViewHolder{
        public TextView tvRankNum;
        public LinearLayout llHeaderBg;
        public ImageView ivUserHeader;
        public ImageView ivRankState;
        public TextView tvUserName;
        public ImageView ivIdentityLogo;
        public ImageView ivUserLevel;
        public TextView tvHotNum;
        public LinearLayout llHotLayout;

        public LiveRankHolder(@NonNull View itemView) {
            super(itemView);
            tvRankNum = itemView.findViewById(R.id.tv_rank_num);
            llHeaderBg = itemView.findViewById(R.id.ll_header_bg);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
            ivRankState = itemView.findViewById(R.id.iv_rank_state);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivIdentityLogo = itemView.findViewById(R.id.iv_identity_level);
            ivUserLevel = itemView.findViewById(R.id.iv_user_level);
            tvHotNum = itemView.findViewById(R.id.tv_hot_num);
            llHotLayout = itemView.findViewById(R.id.ll_hot_layout);
        }
    }
}
