/*
 * Binds one player incident to an event icon and a minute label. initData picks the icon from the
 * incident's integer type code. For the substitution code 9 it checks inOrOut as well, so one type
 * can show either of two icons. The minute is written after the icon, for every type.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;

/**
 * desc   :球员事件图标
 */
public class FillInImgViewBinder extends ItemViewBinder<LineupRes.DataBean.IncidentsListBean, FillInImgViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_img, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.IncidentsListBean item) {
        initData(holder, item);
    }

    /**
     * Picks the event icon from the incident type code. Codes without a branch clear the
     * icon.
     */
    private void initData(UIViewHolder holder, LineupRes.DataBean.IncidentsListBean IncidentsListBean) {
        // The type codes are checked one after another. Each code matches at most one branch, so
        // the order of the checks does not change the result.
        if (IncidentsListBean.getType() == 1) {//进球
            holder.imageView.setImageResource(R.drawable.analysis_event_goal);
        } else if (IncidentsListBean.getType() == 3) {//黄牌
            holder.imageView.setImageResource(R.drawable.analysis_event_yellow);
        } else if (IncidentsListBean.getType() == 4) {//红牌
            holder.imageView.setImageResource(R.drawable.analysis_event_red);
        } else if (IncidentsListBean.getType() == 8) {
            holder.imageView.setImageResource(R.drawable.analysis_event_point_icon);
        } else if (IncidentsListBean.getType() == 9) {//换人
            // Only inOrOut == 2 picks the put-down icon. Any other value, including values outside
            // 1 and 2, shows the replace icon.
            if (IncidentsListBean.getInOrOut() == 2) {//下
                holder.imageView.setImageResource(R.drawable.ic_put_down_event);
            } else {//上
                holder.imageView.setImageResource(R.drawable.ic_replace_event);
            }
        } else if (IncidentsListBean.getType() == 15) {
            holder.imageView.setImageResource(R.drawable.analysis_event_turnred);
        } else if (IncidentsListBean.getType() == 16) {
            holder.imageView.setImageResource(R.drawable.ic_goal_loss_event);
        } else if (IncidentsListBean.getType() == 17) {
            holder.imageView.setImageResource(R.drawable.analysis_event_oolong);
        } else if (IncidentsListBean.getType() == 71) {// 助攻
            holder.imageView.setImageResource(R.drawable.icon_assist);
        } else {
            // Clearing the drawable for codes without a branch keeps a recycled holder from
            // showing the previous incident's icon.
            holder.imageView.setImageDrawable(null);
        }
        // The minute gets a prime mark appended, so 67 becomes "67′". When the minute is null, the
        // text is cleared.
        if (IncidentsListBean.getMinute() != null) {
            holder.tv_minute.setText(IncidentsListBean.getMinute() + "′");
        } else {
            holder.tv_minute.setText("");
        }
    }

    /**
     * The holder only looks up the icon and minute views. All choice of content happens in
     * initData on each bind.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView tv_minute;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tv_minute = itemView.findViewById(R.id.tv_minute);
        }
    }
}
