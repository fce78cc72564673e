/*
 * Shows one text item from match info, and gives the adapter's last row an extra 10 dp bottom
 * margin. The holder captures its original bottom margin lazily, on its first bind, and reuses it
 * afterwards. The margin choice is written back through a single setLayoutParams call.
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
 * 有害的adapter 比赛 信息数据
 */
@SuppressLint("SetTextI18n")
public class InfoHarmfulViewBinder extends ItemViewBinder<ScoreInfoBean, InfoHarmfulViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_harmful, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean item) {
        holder.content.setText(item.getContent());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
        // Null means this holder has not been bound yet, so the params still carry the layout's
        // margin. Capturing it only once keeps a later 10 dp setting from becoming the default.
        if (holder.defaultBottomMargin == null) {
            holder.defaultBottomMargin = layoutParams.bottomMargin;
        }
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            layoutParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(), 10);
        } else {
            // Unboxes the Integer, which the check above has already filled.
            layoutParams.bottomMargin = holder.defaultBottomMargin;
        }
        // Setting the params again makes the view apply the changed margin.
        holder.content.setLayoutParams(layoutParams);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView content;

        /**
         * Boxed so that null can mark "not yet captured". Each holder fills its own value on its
         * first bind.
         */
        private Integer defaultBottomMargin;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
