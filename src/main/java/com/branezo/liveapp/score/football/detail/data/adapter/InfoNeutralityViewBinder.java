/*
 * Shows one text item from match info, and gives the adapter's last row an extra bottom margin of
 * 10 dp. The holder stores the layout's original bottom margin in a final field when it is
 * constructed. initData switches between that default and 10 dp on every bind, so a holder's
 * margin always matches the position it is bound to now.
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
 * 中立的adapter 比赛 信息数据
 */
@SuppressLint("SetTextI18n")
public class InfoNeutralityViewBinder extends ItemViewBinder<ScoreInfoBean, InfoNeutralityViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_neutrality, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean item) {
        holder.content.setText(item.getContent());

        // Compared against the current item count: with 3 items, only position 2 receives the 10
        // dp margin.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(), 10);
            holder.content.setLayoutParams(layoutParams);
        } else {
            // The stored default is restored, because a holder that was once bound as the last row
            // would otherwise carry its 10 dp margin into other positions.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            layoutParams.bottomMargin = holder.defaultBottomMargin;
            holder.content.setLayoutParams(layoutParams);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView content;
        /**
         * Final and read before any bind, so it always reflects the inflated layout and never a
         * margin set during binding.
         */
        private final int defaultBottomMargin;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            defaultBottomMargin = ((LinearLayout.LayoutParams) content.getLayoutParams()).bottomMargin;
        }
    }
}
