/*
 * Renders one player transfer entry for a MultiType list, the team home page transfer tab.
 * onCreateViewHolder inflates the row layout, and the Holder constructor has ButterKnife bind the
 * view fields. onBindViewHolder then fills those views from a FBTeamTransferModel. It turns the
 * one-letter position code and the numeric transfer type into Chinese labels. It formats the date
 * and the fee, and hides the bottom divider on the last row of the adapter.
 */
package com.branezo.liveapp.data.team.adapter;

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
import com.branezo.liveapp.data.entity.FBTeamTransferModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 球队首页-球队转会
 */
public class FBTeamTransferViewBinder extends ItemViewBinder<FBTeamTransferModel, FBTeamTransferViewBinder.Holder> {


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_team_transfer, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBTeamTransferModel item) {

        // The divider is shown on every row except the last. With 5 items, the row at position 4
        // equals 5 - 1 and gets GONE, while positions 0 to 3 stay VISIBLE.
        holder.line.setVisibility(getPosition(holder) == getAdapter().getItemCount()-1 ? View.GONE : View.VISIBLE);
        ImageUtils.loadImage(holder.ivPlayerHeader, item.getImage(), R.drawable.default_logo_home_team);
        holder.tvPlayerName.setText(item.getNameZh());
        // F, M and D map to forward, midfield and defender. Every other value, including null,
        // falls through to the goalkeeper label.
        String position = "";
        if ("F".equals(item.getPosition())) {
            position = "前锋";
        } else if ("M".equals(item.getPosition())) {
            position = "中场";
        } else if ("D".equals(item.getPosition())) {
            position = "后卫";
        } else {
            position = "守门员";
        }
        // Builds text such as "前锋/185cm/78kg" from the position label, the height and the weight.
        holder.tvPlayerInfo.setText(position + "/" + item.getHeight() + "cm/" + item.getWeight() + "kg");
        // Type codes 1 to 7 map to loan, loan ended, transfer, retired, draft, released and
        // signed. Any other number keeps the unknown label.
        String type = "未知";
        if (1 == item.getType().intValue()) {
            type = "租借";
        } else if (2 == item.getType().intValue()) {
            type = "租借结束";
        } else if (3 == item.getType().intValue()) {
            type = "转会";
        } else if (4 == item.getType().intValue()) {
            type = "退役";
        } else if (5 == item.getType().intValue()) {
            type = "选秀";
        } else if (6 == item.getType().intValue()) {
            type = "已解约";
        } else if (7 == item.getType().intValue()) {
            type = "已签约";
        }
        holder.tvTransferReason.setText(type);
        holder.tvTeamName.setText(item.getFromName());
        // The transfer time goes to DateUtils with a day-only pattern, so only the year, month and
        // day are shown.
        holder.tvTransferDate.setText(DateUtils.getDateToString(item.getTransferTime(), "yyyy-MM-dd"));
        // A fee of zero shows a dash instead of a formatted amount. Any other value goes through
        // CommonUtils and gets a euro sign added.
        if (item.getTransferFee().intValue() == 0) {
            holder.tvTransferMoney.setText("-");
        } else {
            holder.tvTransferMoney.setText(CommonUtils.formatFileSizeWithRounding(item.getTransferFee().intValue()) + "€");
        }
        // The fee colour is set on every bind, whichever branch ran, so a recycled row always uses
        // the same colour.
        holder.tvTransferMoney.setTextColor(ResourceUtils.getColorById(R.color.red_mile));

    }

    /**
     * Each field is filled by the generated binding class when ButterKnife.bind runs in the
     * constructor. The ids must match the ones in the row layout.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_player_header)
        public ImageView ivPlayerHeader;
        @BindView(R.id.tv_player_name)
        public TextView tvPlayerName;
        @BindView(R.id.tv_player_info)
        public TextView tvPlayerInfo;
        @BindView(R.id.tv_transfer_reason)
        public TextView tvTransferReason;
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.tv_transfer_date)
        public TextView tvTransferDate;
        @BindView(R.id.tv_transfer_money)
        public TextView tvTransferMoney;
        @BindView(R.id.line)
        public View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
