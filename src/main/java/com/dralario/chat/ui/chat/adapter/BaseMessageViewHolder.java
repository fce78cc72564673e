/*
 * Holds the views shared by message rows. Three required views are bound through ButterKnife, and
 * three optional ones are looked up directly and are null when a layout lacks them.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.R;

/**
 * 消息基类
 */
public class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_message_time)
    public TextView tvMessageTime;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;

    /**
     * For that reason the base binder null-checks tvState and tvSource before using them.
     */
    public TextView tvState;
    public TextView tvSource;
    public RecyclerView emojiList;

    public BaseMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        tvState = itemView.findViewById(R.id.tv_message_state);
        tvSource = itemView.findViewById(R.id.tv_source);
        emojiList = itemView.findViewById(R.id.rv_emoji);
    }
}
