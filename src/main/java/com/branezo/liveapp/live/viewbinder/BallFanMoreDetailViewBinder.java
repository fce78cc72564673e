/*
 * Binds a team row with a circular logo, the team name and a use/used status label. A full bind
 * sets all of these and the row's click handler. A bind with any payload redraws only the status
 * from the item's checked flag. Row taps pass the current position and item to the listener given
 * to the constructor.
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
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class BallFanMoreDetailViewBinder extends ItemViewBinder<BallFanMoreDetail, BallFanMoreDetailViewBinder.Holder> {

    /**
     * Set once in the constructor. It may be null, in which case row taps are ignored.
     */
    public final OnClickListener onClickListener;

    public BallFanMoreDetailViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_ball_game_fan_more_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreDetail item, @NonNull List<?> payloads) {
        // Any non-empty payload takes the light path. Name, logo and click handler are left as the
        // last full bind set them. A checked value of 1 gives a selected label reading
        // R.string.used; any other value gives R.string.use.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            holder.tvStatus.setSelected(item.getChecked() == 1);
            holder.tvStatus.setText(ResourceUtils.getString(item.getChecked() == 1 ? R.string.used : R.string.use));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BallFanMoreDetail item) {
        // Set again on every full bind, so the lambda captures the item now shown rather than one
        // from an earlier reuse of this holder.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }

        });
        // The name is cleared when missing, so a reused row does not show the previous team.
        if (StringUtils.isNotNull(item.getTeamName())) {
            holder.tvName.setText(item.getTeamName());
        } else holder.tvName.setText("");

        holder.tvStatus.setSelected(item.getChecked() == 1);
        holder.tvStatus.setText(ResourceUtils.getString(item.getChecked() == 1 ? R.string.used : R.string.use));

        // A null logo shows the default logo, and a load still running for an earlier item is
        // dropped.
        ImageUtils.loadCircle(item.getLogo(), R.drawable.icon_team_default, holder.logo);

    }

    public interface OnClickListener {
        void onClickItem(int pos, BallFanMoreDetail item);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.logo)
        public ImageView logo;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_status)
        public TextView tvStatus;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
