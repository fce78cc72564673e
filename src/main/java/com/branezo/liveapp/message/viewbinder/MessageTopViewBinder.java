/*
 * Binds the top block of the message list to its notice, address, follow and fans labels, and
 * passes each label's tap to the matching OnItemClickListener callback. The String item is never
 * read, so binding only wires the taps. The listener is read at tap time, so it may be set after
 * binding, and a null listener makes taps do nothing.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class MessageTopViewBinder extends ItemViewBinder<String, MessageTopViewBinder.MessageHolder> {
    public OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onNoticeClick();

        void onAddressClick();

        void onFollowClick();

        void onFansClick();

        void onChatGptClick();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_message_top_layout, viewGroup, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder messageHolder, String item) {
        // Each bind replaces the labels' handlers, so a recycled holder carries no stale listener.
        messageHolder.tvFans.setOnClickListener(v -> {
            if(mListener != null) mListener.onFansClick();
        });
        messageHolder.tvFollow.setOnClickListener(v -> {
            if(mListener != null) mListener.onFollowClick();
        });
        messageHolder.tvAddress.setOnClickListener(v -> {
            if(mListener != null) mListener.onAddressClick();
        });
        messageHolder.tvNotice.setOnClickListener(v -> {
            if(mListener != null) mListener.onNoticeClick();
        });
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public TextView tvNotice;
        public TextView tvAddress;
        public TextView tvFollow;
        public TextView tvFans;
        public TextView tvChatGpt;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);

            // Each label is looked up by id in item_message_top_layout when the holder is created.
            tvNotice = itemView.findViewById(R.id.tv_message_notice);
            tvAddress = itemView.findViewById(R.id.tv_message_address);
            tvFollow = itemView.findViewById(R.id.tv_message_follow);
            tvFans = itemView.findViewById(R.id.tv_message_fans);
        }
    }

    /**
     * Replaces any earlier listener; rows already bound pick it up, because their handlers read
     * mListener when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
