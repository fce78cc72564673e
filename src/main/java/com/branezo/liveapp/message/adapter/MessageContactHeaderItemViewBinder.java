/*
 * Builds the fixed header row at the top of the contact list, whose two sections report taps to a
 * single listener. ContactListHeaderModel only selects this binder: onBindViewHolder ignores its
 * contents and just attaches click handlers. The header image and name views are bound in the
 * Holder, but this class never writes to them.
 */
package com.branezo.liveapp.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.ContactListHeaderModel;

/**
 * MessageContactHeaderItemViewBinder
 * 联系人列表头部
 */
public class MessageContactHeaderItemViewBinder extends ItemViewBinder<ContactListHeaderModel, MessageContactHeaderItemViewBinder.Holder> {

    /**
     * Read at tap time; null means taps on either section do nothing.
     */
    public OnItemClickListener listener;

    @NonNull
    @Override
    public MessageContactHeaderItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new MessageContactHeaderItemViewBinder.Holder(inflater.inflate(R.layout.item_message_contact_header, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContactHeaderItemViewBinder.Holder holder, ContactListHeaderModel contactListHeaderModel) {

        // Handlers are attached on every bind, and each replaces the one set before on the same
        // view.
        holder.llGroupLayout.setOnClickListener(v -> {
            if (listener != null){
                listener.onGroupClick();
            }
        });

        holder.llGroupMessage.setOnClickListener(v -> {
            if (listener != null){
                listener.onGroupMessageClick();
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * 标志
         */
        @BindView(R.id.iv_header_pic)
        public ImageView ivHeaderPic;
        /**
         * 群组
         */
        @BindView(R.id.tv_header_name)
        public TextView tvHeaderName;
        /**
         * 群组布局
         */
        @BindView(R.id.ll_group_layout)
        public LinearLayout llGroupLayout;
        /**
         * 群发消息
         */
        @BindView(R.id.ll_group_message)
        public LinearLayout llGroupMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be set after binding, because listener is only read when a tap occurs.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onGroupClick();
        void onGroupMessageClick();
    }
}
