/*
 * Renders a footer row in a multi-type list and forwards its click to one outside listener, used
 * to request a refresh. The Integer item is ignored by the binding. Only the listener given to
 * setOnItemClickListener matters.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.branezo.liveapp.R;

public class FindFriendFootViewBinder extends ItemViewBinder<Integer, FindFriendFootViewBinder.FooterHolder> {
    public OnItemClickListener mClickListener;

    /**
     * 底部刷新点击监听
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    @NonNull
    @Override
    public FooterHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FooterHolder(inflater.inflate(R.layout.item_footer_refresh_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FooterHolder holder, Integer item) {
        holder.llFooterRefresh.setOnClickListener(v -> {
            // The listener is read at click time, not at bind time, so a listener set after
            // binding still receives the click; with no listener the click does nothing.
            if (mClickListener != null) {
                mClickListener.onItemClick();
            }
        });
    }

    /**
     * 外部控件点击事件
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * ViewHolder
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public ShapeLinearLayout llFooterRefresh;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            // The footer's whole clickable area is this one layout, looked up once per holder.
            llFooterRefresh = itemView.findViewById(R.id.ll_footer_refresh);
        }
    }
}
