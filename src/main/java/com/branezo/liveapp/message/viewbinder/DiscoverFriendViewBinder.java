/*
 * Renders a single "discover friend" row for an Integer item whose value is never read. Its button
 * forwards clicks to an optional OnItemClickListener. The top background image is hidden while
 * hasChatItem is true and shown otherwise.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.Utils;

public class DiscoverFriendViewBinder extends ItemViewBinder<Integer, DiscoverFriendViewBinder.FriendHolder> {
    public OnItemClickListener mListener;

    /**
     * Read only during binding, so changing it takes effect after the row is rebound.
     */
    public boolean hasChatItem=false;

    public void setHasChatItem(boolean hasChatItem) {
        this.hasChatItem = hasChatItem;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        return new FriendHolder(inflater.inflate(R.layout.item_discover_friend_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, @NonNull Integer item) {
        // The listener field is checked at click time, so a listener set after binding still
        // receives clicks.
        holder.mShapeTextView.setOnClickListener(v -> {
            if (mListener!=null){
                mListener.onClick();
            }
        });
        // Both branches are set explicitly so a recycled holder does not keep the other state.
        if (hasChatItem){
            Utils.hideView(holder.ivBgTop);
        }else {
            Utils.showView(holder.ivBgTop);
        }
    }

    public static class FriendHolder extends RecyclerView.ViewHolder {
        public ShapeTextView mShapeTextView;
        public ImageView ivBgTop;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            mShapeTextView = itemView.findViewById(R.id.tv_discover_friend);
            ivBgTop=itemView.findViewById(R.id.iv_bg_top);
        }
    }



    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener=listener;
    }


    public interface OnItemClickListener{
        void onClick();
    }

}
