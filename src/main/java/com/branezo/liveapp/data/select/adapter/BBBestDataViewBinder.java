/*
 * Binds basketball best-data ranking rows of BBBestDataModel for a MultiType adapter.
 * onCreateViewHolder inflates item_fbl_best_data, and the Holder gets its views through
 * ButterKnife. onBindViewHolder writes the rank, a name, up to three value columns and a round
 * image, and the shared flag decides which model getters feed them. setFlag switches that mode and
 * redraws the adapter's rows, and a click on a row hands its item to the listener if one is set.
 */
package com.branezo.liveapp.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBBestDataModel;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 篮球数据精选 最佳数据排行Adapter
 */
public class BBBestDataViewBinder extends ItemViewBinder<BBBestDataModel, BBBestDataViewBinder.Holder> {

    /**
     * Display mode, read on every bind: 1 shows name and logo with the team block hidden, and any
     * other value shows player, team logo and team name. Change it through setFlag so rows already
     * on screen are rebound.
     */
    public int flag = 1;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fbl_best_data, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBBestDataModel item) {
        // The rank comes from the row's adapter position, not from the model. pos + 1 is added as
        // an int before the string concatenation, so position 0 shows "1" and position 9 shows
        // "10".
        int pos = getPosition(holder);
        holder.tvRanking.setText(pos + 1 + "");
        // Every branch sets visibility both ways because holders are recycled: a row that hid a
        // column must show it again when the next item has a value.
        if (flag == 1) {
            holder.llTeamInfo.setVisibility(View.GONE);
            holder.tvPlayName.setText(item.getName());
            // In this mode a column is hidden when its value is null or an empty string, so a
            // getHitNum() of "" hides rlOneCol.
            if (TextUtils.isEmpty(item.getHitNum())) {
                holder.rlOneCol.setVisibility(View.GONE);
            } else {
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(item.getHitNum());
            }
            if (TextUtils.isEmpty(item.getHit())) {
                holder.rlTwoCol.setVisibility(View.GONE);
            } else {
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(item.getHit());
            }

            if (TextUtils.isEmpty(item.getNum())) {
                holder.rlThreeCol.setVisibility(View.GONE);
            } else {
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(item.getNum());
            }
            ImageUtils.loadCircle(item.getLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        } else {
            // The team block is made visible again here because a recycled holder may have hidden
            // it in mode 1.
            holder.llTeamInfo.setVisibility(View.VISIBLE);
            holder.tvPlayName.setText(item.getPlayerName());
            ImageUtils.loadImage(holder.ivTeamLogo, item.getTeamLogo(), R.mipmap.icon_user_header, R.mipmap.icon_user_header);
            holder.tvTeamName.setText(item.getTeamName());
            // In this mode only null hides a column, so an empty string keeps the column visible
            // with blank text.
            if (item.getHitNum() == null) {
                holder.rlOneCol.setVisibility(View.GONE);
            } else {
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(item.getHitNum() + "");
            }
            if (item.getHit() == null) {
                holder.rlTwoCol.setVisibility(View.GONE);
            } else {
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(item.getHit() + "");
            }

            if (item.getNum() == null) {
                holder.rlThreeCol.setVisibility(View.GONE);
            } else {
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(item.getNum());
            }
            ImageUtils.loadCircle(item.getPlayerLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        }


        // A new listener is attached on each bind so that a recycled row reports its current item.
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }


    /**
     * Inner holder whose public fields are filled by ButterKnife.bind from the annotated ids;
     * onBindViewHolder relies on all of them being present.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.tv_play_name)
        public TextView tvPlayName;
        @BindView(R.id.ll_team_info)
        public LinearLayout llTeamInfo;
        @BindView(R.id.iv_team_logo)
        public ImageView ivTeamLogo;
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.tv_one_col)
        public TextView tvOneCol;
        @BindView(R.id.rl_one_col)
        public RelativeLayout rlOneCol;
        @BindView(R.id.tv_two_col)
        public TextView tvTwoCol;
        @BindView(R.id.rl_two_col)
        public RelativeLayout rlTwoCol;
        @BindView(R.id.tv_three_col)
        public TextView tvThreeCol;
        @BindView(R.id.rl_three_col)
        public RelativeLayout rlThreeCol;
        @BindView(R.id.civ_team_img)
        public CircleImageView civTeamImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the new mode and asks the binder's adapter to rebind its rows, so each visible row
     * picks up the change.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        getAdapter().notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BBBestDataModel item);
    }

    /**
     * Optional; while it is null, clicks on a row do nothing.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
