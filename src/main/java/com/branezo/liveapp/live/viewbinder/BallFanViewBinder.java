/*
 * Shows one team row in a fan-team picker: the team name, a selected-state indicator, and a medal
 * with the team logo, or a neutral medal when the item has no fans. onCreateViewHolder inflates
 * the row and the holder binds its views through ButterKnife. The bind methods then fill those
 * views from a BallFanMoreDetail. Row taps go to the listener given at construction.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class BallFanViewBinder extends ItemViewBinder<BallFanMoreDetail, BallFanViewBinder.Holder> {

    /**
     * May be null, in which case taps do nothing.
     */
    public final OnClickListener onClickListener;

    public BallFanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreDetail item, List<?> payloads) {
        // An empty payload list means a full rebind. Any payload is treated as a selection change,
        // so only the status icon's selected state is refreshed and the name and logo are left as
        // they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            boolean selected = item.getChecked() == 1;
            holder.imageStatus.setSelected(selected);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreDetail item) {

        // getPosition(holder) runs when the tap happens, so the listener gets the row's current
        // position rather than the position at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });

        if (StringUtils.isNotNull(item.getTeamName())) {
            holder.tvTeamName.setText(item.getTeamName());
            BallFanUtil.setMarquee(holder.tvTeamName, item.getTeamName().length());
        } else {
            // Cleared explicitly because the holder may be recycled from a row that had a name.
            holder.tvTeamName.setText("");
        }

        // Only a checked value of exactly 1 counts as selected; 0 or any other value clears the
        // state.
        boolean selected = item.getChecked() == 1;
        holder.imageStatus.setSelected(selected);
        // Both branches set the name background, the medal image and the logo visibility, so a
        // recycled holder never keeps the other branch's look.
        if (item.isNoFans()) {
            holder.tvTeamName.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg_default));
            holder.imageLogoBg.setImageResource(R.mipmap.live_chatroom_neutral);
            holder.imageLogo.setVisibility(View.GONE);
        } else {
            holder.tvTeamName.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg));
            holder.imageLogoBg.setImageResource(R.mipmap.live_chatroom_team_medal_pre);
            holder.imageLogo.setVisibility(View.VISIBLE);
            if (StringUtils.isNotNull(item.getLogo())) {
                // The neutral medal is passed for both drawable arguments of the load call. With
                // no logo URL, the neutral medal is set directly instead.
                ImageUtils.loadImage(holder.imageLogo, item.getLogo(), R.mipmap.live_chatroom_neutral, R.mipmap.live_chatroom_neutral);
            } else {
                holder.imageLogo.setImageResource(R.mipmap.live_chatroom_neutral);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_logo)
        public ImageView imageLogo;
        @BindView(R.id.image_logo_bg)
        public ImageView imageLogoBg;
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.image_status)
        public ImageView imageStatus;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClickItem(int position, BallFanMoreDetail detail);
    }
}
