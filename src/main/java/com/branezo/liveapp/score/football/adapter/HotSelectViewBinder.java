/*
 * Binds HotRound items as round labels in a MultiType list. A label is highlighted when its
 * 1-based position equals the item's current round, and a tap sends the item to the
 * OnViewBinderInterface callback.
 */
package com.branezo.liveapp.score.football.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.hot.entity.HotRound;

import java.util.List;

@SuppressLint("SetTextI18n")
public class HotSelectViewBinder extends ItemViewBinder<HotRound, HotSelectViewBinder.UIViewHolder> {


    public OnViewBinderInterface onViewBinderInterface;

    public HotSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(HotRound item);
    }

    @NonNull
    @Override
    public HotSelectViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_hot_select, root, false);
        return new UIViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull HotSelectViewBinder.UIViewHolder holder, @NonNull HotRound item) {
        initData(holder, item);
        // The listener is set again on each bind so that a recycled holder reports its current
        // item.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(item);
        });
    }



    @Override
    public void onBindViewHolder(@NonNull HotSelectViewBinder.UIViewHolder holder, @NonNull HotRound item, @NonNull List<?> payloads) {
        // Only an empty payload list rebinds. Any non-empty list, REFRESH_LIKE included, leaves
        // the label as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object payload = payloads.get(0);
            if (payload.equals(REFRESH_LIKE)) {
                //do nothing

            }
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView content;              // 轮次

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }


    /**
     * 初始化列表项中的数据
     * @param holder UIViewHolder
     */
    @SuppressLint("StringFormatMatches")
    private void initData(HotSelectViewBinder.UIViewHolder holder, HotRound item) {

        try {
                //设置轮次
            holder.content.setText(item.getRoundStr());
            // getPosition is 0-based, so adding 1 gives the round number: with curRound 3, only
            // the row at position 2 is highlighted. Each item carries its own curRound, so one row
            // is highlighted only while all items hold the same value.
            if (getPosition(holder)+1==item.getCurRound()){//判断当前轮次是否被选中
                holder.content.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimary));
                holder.content.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_16dp_green));
            }else{
                // Unselected rows set the gray style explicitly, so a recycled holder that was
                // highlighted is reset.
                holder.content.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
                holder.content.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_16dp_gray));
            }
        } catch (Exception e) {
            // If resources fail to load, the text may be set without the matching color or
            // background.
            e.printStackTrace();
        }
    }


    /** 刷新关注数据标志 */
    public static int REFRESH_LIKE = 0x10;
}
