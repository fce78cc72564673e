/*
 * Binds one player event from lineup data into a list row: the player's avatar, display name and
 * shirt number, an icon and label chosen from the event type code, and the minute with a prime
 * mark. onCreateViewHolder inflates the row and builds a UIViewHolder that looks up its six views
 * once. onBindViewHolder hands each item to initData, which writes every one of those views on
 * each bind. Every branch either sets a value or clears it, so a recycled holder never shows text
 * or an image from an earlier item.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球员事件的adapter 比赛 阵容数据
 */
@SuppressLint("SetTextI18n")
public class IncidentViewBinder extends ItemViewBinder<LineupRes.DataBean.PlayerIncidentsBean, IncidentViewBinder.UIViewHolder> {

    /**
     * Inflates the row without attaching it to the parent, because the RecyclerView attaches it
     * itself; the holder built here caches the view lookups for all later binds.
     */
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_indicent_layout, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.PlayerIncidentsBean item) {
        // All binding happens in initData, which receives the holder and the item together.
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.PlayerIncidentsBean item) {
        // Avatar, name and number are written when a player is present; otherwise the three views
        // are reset to the default avatar and empty text.
        if(item.getPlayer() != null){
            // A logo that is present is loaded as a circular image, with the default avatar as
            // placeholder. Otherwise the default avatar is set directly, so a reused view does not
            // keep an earlier player's picture.
            if (StringUtils.isNotNull(item.getPlayer().getLogo())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getPlayer().getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
            } else {
                holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            }
            if ( StringUtils.isNotNull(item.getPlayer().getName())){
                // The name is split on the middle dot and only the last piece is shown, e.g. "A·B"
                // gives "B". split drops trailing empty pieces, so "A·" gives "A". A name made
                // only of dots yields an empty array, and then the full name is shown instead.
                String[] names = item.getPlayer().getName().split("·");
                String na = "";
                if(names.length == 0){
                    na = item.getPlayer().getName();
                }else{
                    na = names[names.length-1];
                }
                holder.homeName.setText(na);
            } else {
                holder.homeName.setText("");
            }
            if(StringUtils.isNotNull(item.getPlayer().getNumber())){
                holder.homeDesc.setText(item.getPlayer().getNumber());
            } else {
                holder.homeDesc.setText("");
            }
        } else {
            holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            holder.homeName.setText("");
            holder.homeDesc.setText("");
        }

        // Event type codes pick the icon and label. A code not listed here clears both views.
        if (item.getType() == 1) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_goal);
            holder.reason.setText("进球");
        } else if (item.getType() == 3) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_yellow);
            holder.reason.setText("黄牌");
        } else if (item.getType() == 4) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_red);
            holder.reason.setText("红牌");
        } else if (item.getType() == 8) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_point_icon);
            holder.reason.setText("点球");
        } else if (item.getType() == 9) {
            // For type 9 the direction comes from getInOrOut. A value of 2 takes the put-down icon
            // and its label; any other value, including 0, takes the replace icon and label.
            if (item.getInOrOut() == 2) {
                holder.iv_incident_state.setImageResource(R.drawable.ic_put_down_event);
                holder.reason.setText("换下");
            } else {
                holder.iv_incident_state.setImageResource(R.drawable.ic_replace_event);
                holder.reason.setText("换上");
            }

        } else if (item.getType() == 15) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_turnred);
            holder.reason.setText("两黄变红");
        } else if (item.getType() == 16) {
            holder.iv_incident_state.setImageResource(R.drawable.ic_goal_loss_event);
            holder.reason.setText("点球未进");
        } else if (item.getType() == 17) {
            holder.iv_incident_state.setImageResource(R.drawable.analysis_event_oolong);
            holder.reason.setText("乌龙球");
        } else if (item.getType() == 71) {
            holder.iv_incident_state.setImageResource(R.drawable.icon_assist);
            holder.reason.setText("助攻");
        } else {
            // Passing null empties the icon view for unlisted codes, so a recycled row does not
            // keep an icon from its previous item.
            holder.iv_incident_state.setImageDrawable(null);
            holder.reason.setText("");
        }

        // The prime mark is appended to the minute, e.g. 45 shows as "45′". A null minute clears
        // the view.
        if(item.getMinute() != null){
            holder.tv_incident_min.setText(item.getMinute()+"′");
        } else {
            holder.tv_incident_min.setText("");
        }
    }

    /**
     * Holds the six row views, found once per inflated row so that binding never searches the view
     * tree again. findViewById returns null for an id the layout lacks.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView homeDesc;
        public ImageView headerImg_home;
        public TextView homeName;
        public TextView tv_incident_min;
        public TextView reason;
        public ImageView iv_incident_state;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            homeDesc = (TextView) itemView.findViewById(R.id.homeDesc);
            headerImg_home = (ImageView) itemView.findViewById(R.id.headerImg_home);
            homeName = (TextView) itemView.findViewById(R.id.homeName);
            reason = (TextView) itemView.findViewById(R.id.tv_incident_reason);
            tv_incident_min = (TextView) itemView.findViewById(R.id.tv_incident_min);
            iv_incident_state = (ImageView) itemView.findViewById(R.id.iv_incident_state);
        }
    }
}
