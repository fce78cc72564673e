/*
 * Shows a fixed "more recommendations" row. Binding reads nothing from its MoreRecommendBean and
 * only attaches the listener set through setListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.MoreRecommendBean;

public class MoreRecommendViewBinder extends ItemViewBinder<MoreRecommendBean, MoreRecommendViewBinder.Holder> {

    /**
     * One listener shared by every row. It receives the row view itself, with no item or position.
     */
    public View.OnClickListener mListener;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_item_more_recommend, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MoreRecommendBean moreRecommendBean) {
        // Read at bind time, so a listener set later reaches only rows bound after that. A null
        // listener leaves the row without a click handler.
        holder.itemView.setOnClickListener(mListener);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }
}
