/*
 * Binds one player transfer entry into a list row showing the photo, name, a
 * position/height/weight line, the transfer kind, team, date and fee. Position letters and numeric
 * transfer types in the model are mapped to fixed labels. The fee's text color depends on the type
 * field set through setType, so rows already on screen keep their old color until they are
 * rebound.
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

public class FBTeamTransferRecordViewBinder extends ItemViewBinder<FBTeamTransferModel, FBTeamTransferRecordViewBinder.Holder> {
    /**
     * Only affects the fee color: 1 (the default) uses red_mile, and any other value uses green5.
     */
    public int type=1;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_fb_team_transfer_record, viewGroup,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FBTeamTransferModel item) {
        // Hides the separator under the last row only. For example, with 5 items the holder at
        // position 4 gets no line. Both branches set visibility because holders are reused.
        if(getPosition(holder)==getAdapter().getItemCount()-1){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadImage(holder.ivPlayerHeader,item.getImage(),R.drawable.default_logo_home_team);
        holder.tvPlayerName.setText(item.getNameZh());
        String playerPosition;
        // equals is called on the literal, so a null position safely falls through to the final
        // label, as does any code other than F, M or D.
        if("F".equals(item.getPosition())){
            playerPosition="前锋";
        }else if("M".equals(item.getPosition())){
            playerPosition="中场";
        }else if("D".equals(item.getPosition())){
            playerPosition="后卫";
        }else {
            playerPosition="守门员";
        }
        // For example, a height of 180 and a weight of 75 produce "<label>/180cm/75kg".
        holder.tvPlayerInfo.setText(playerPosition+"/"+item.getHeight()+"cm"+"/"+item.getWeight()+"kg");
        String transferReason;
        // Types 1 to 7 each map to their own label, and any other value gets the last fallback
        // label.
        if(1==item.getType().intValue()){
            transferReason="租借";
        }else  if(2==item.getType().intValue()){
            transferReason="租借结束";
        }else if(3==item.getType().intValue()){
            transferReason="转会";
        }else if(4==item.getType().intValue()){
            transferReason="退役";
        }else if(5==item.getType().intValue()){
            transferReason="选秀";
        }  else if(6==item.getType().intValue()){
            transferReason="已解约";
        }else if(7==item.getType().intValue()){
            transferReason="已签约";
        }else{
            transferReason="未知";
        }
        holder.tvTransferReason.setText(transferReason);//1-租借 2-租借结束 3-转会-4-退役 5-选秀 6-已解约 7-已签约
        holder.tvTeamName.setText(item.getFromName());
       // The transfer time is shown as a yyyy-MM-dd date.
       holder.tvTransferDate.setText(DateUtils.getDateToString(item.getTransferTime(),"yyyy-MM-dd"));
       // A fee of 0 shows "-". Any other fee is passed through formatFileSizeWithRounding as an
       // int and has "€" appended.
       if((item.getTransferFee().intValue()==0)){
           holder.tvTransferMoney.setText("-");
       }else {
           holder.tvTransferMoney.setText(CommonUtils.formatFileSizeWithRounding(item.getTransferFee().intValue())+"€");
       }
       // Both branches set a color so a reused row never keeps the color from its previous use.
       if(type!=1){
           holder.tvTransferMoney.setTextColor(ResourceUtils.getColorById(R.color.green5));
       }else {
           holder.tvTransferMoney.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
       }
    }

    public void setType(int type){
        this.type=type;
    }
    /**
     * An inner, non-static class, so each Holder keeps a reference to its binder. ButterKnife.bind
     * fills the annotated fields through the matching _ViewBinding class.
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
            ButterKnife.bind(this,itemView);
        }
    }

}
