/*
 * Extends SimplePlanViewBinder with a hit-result icon: it inflates a layout that also holds
 * iv_hit_result, runs the parent binding, then picks the icon from the plan's result code.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.RecListBean;

public class SimpleResultPlanViewBinder extends SimplePlanViewBinder {
    public static class Holder extends SimplePlanViewBinder.Holder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }

        public ImageView ivResult;
    }

    public SimpleResultPlanViewBinder(OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @NonNull
    @Override
    public SimplePlanViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Must return the subclass Holder, because onBindViewHolder casts to it to reach ivResult.
        return new Holder(inflater.inflate(R.layout.item_plan_simple_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SimplePlanViewBinder.Holder holder, @NonNull RecListBean item) {
        super.onBindViewHolder(holder, item);
        // A result of 0 shows push_loss, 1 shows push_go, and any other value shows push_winning.
        if (item.getResult() == 0) {
            ((Holder) holder).ivResult.setImageResource(R.mipmap.push_loss);
        } else if (item.getResult() == 1) {
            ((Holder) holder).ivResult.setImageResource(R.mipmap.push_go);
        } else {
            ((Holder) holder).ivResult.setImageResource(R.mipmap.push_winning);
        }
    }
}
