/*
 * Shows one text item from match info in a row and gives the adapter's last row an extra bottom
 * margin of 10 dp. The holder records the layout's own bottom margin once, at construction.
 * initData then picks between that default and the 10 dp value on every bind, so the margin
 * follows the row's current position rather than the holder's history.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.utils.AppUtil;

/**
 * 利好的adapter 比赛 信息数据
 */
@SuppressLint("SetTextI18n")
public class InfoAdvantageousViewBinder extends ItemViewBinder<ScoreInfoBean, InfoAdvantageousViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_advantageous, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean item) {
        holder.content.setText(item.getContent());
        
        // Position is compared with the adapter's current item count: with 5 items, only position
        // 4 gets the 10 dp margin.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            // 最后一项增加底部间距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(), 10);
            holder.content.setLayoutParams(layoutParams);
        } else {
            // The recorded default is restored here because a holder that was once the last row
            // would otherwise keep its 10 dp margin after being recycled.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams.bottomMargin = holder.defaultBottomMargin;
            holder.content.setLayoutParams(layoutParams);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView content;
        int defaultBottomMargin;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            // Read in the constructor, before any bind changes the params, so it holds the
            // inflated layout's value.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin;
        }
    }
}
