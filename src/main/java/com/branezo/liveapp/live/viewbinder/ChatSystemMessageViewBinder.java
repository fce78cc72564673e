/*
 * Shows a system notice in the chat list by inserting the message content into a formatting string
 * resource. The holder finds its single text view once, at creation. Each bind then writes the
 * formatted content into that view.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.SystemMessage;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 系统通知消息
 */
public class ChatSystemMessageViewBinder extends ItemViewBinder<SystemMessage, ChatSystemMessageViewBinder.Holder> {


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_system_message, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SystemMessage item) {
        // TextUtils.isEmpty is true for both null and an empty string. In either case no text is
        // set.
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.tvMessage.setText(ResourceUtils.getString(R.string.args_system_message, item.getContent()));
        }

    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_system_message);
        }
    }


}
