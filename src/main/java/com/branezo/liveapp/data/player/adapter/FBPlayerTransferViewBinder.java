/*
 * Renders one transfer of a player as a MultiType list row. The Holder's views are bound through
 * ButterKnife. onBindViewHolder maps the transfer type to a label, loads the from-team and to-team
 * logos, formats the transfer date and shows the fee followed by a euro sign. Formatting and image
 * loading are handed off to CommonUtils and ImageUtils.
 */
package com.branezo.liveapp.data.player.adapter;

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
import com.branezo.liveapp.data.entity.FBPlayerTransferModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class FBPlayerTransferViewBinder extends ItemViewBinder<FBPlayerTransferModel, FBPlayerTransferViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_player_transfer, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FBPlayerTransferModel item) {
        // The raw type value goes through CommonUtils.mapTransferType rather than being shown
        // directly.
        holder.tvTypeName.setText(CommonUtils.mapTransferType(item.getType()));
        // Passes icon_team_default together with the from-team logo address to
        // ImageUtils.loadImage.
        ImageUtils.loadImage(holder.ivFromTeamLogo, item.getFromLogo(), R.drawable.icon_team_default);
        holder.tvTransferDate.setText(CommonUtils.formatTransferTime(item.getTransferTime()));
        ImageUtils.loadImage(holder.ivToTeamLogo, item.getToLogo(), R.drawable.icon_team_default);
        holder.tvTransferMoney.setText(CommonUtils.formatFileSizeWithRounding(item.getTransferFee()) + "\u20AC");
    }

    /**
     * View references for one transfer row, filled by the generated _ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        public TextView tvTypeName;
        @BindView(R.id.iv_from_team_logo)
        public ImageView ivFromTeamLogo;
        @BindView(R.id.tv_transfer_date)
        public TextView tvTransferDate;
        @BindView(R.id.iv_to_team_logo)
        public ImageView ivToTeamLogo;
        @BindView(R.id.tv_transfer_money)
        public TextView tvTransferMoney;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
