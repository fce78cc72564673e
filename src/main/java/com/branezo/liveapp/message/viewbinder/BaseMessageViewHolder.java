/*
 * Holds the views shared by chat message rows. ButterKnife.bind fills any annotated fields on the
 * runtime subclass, then each shared view is looked up by id. A layout lacking one of these ids
 * leaves that field null, which is why the binder checks tvState and tvSource before use.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.branezo.liveapp.R;

public class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    public TextView tvMessageTime;

    public ImageView ivIcon;
    public ImageView ivSelect;
    public TextView tvState;

    public TextView tvSource;
    public RecyclerView emojiList;

    public BaseMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvState = itemView.findViewById(R.id.tv_message_state);
        tvMessageTime = itemView.findViewById(R.id.tv_message_time);
        ivSelect = itemView.findViewById(R.id.iv_select);
        tvSource = itemView.findViewById(R.id.tv_source);
        emojiList = itemView.findViewById(R.id.rv_emoji);
    }

}
