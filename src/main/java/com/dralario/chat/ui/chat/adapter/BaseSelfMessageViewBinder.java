/*
 * Adds nothing to BaseMessageViewHolder; the constructor only passes the item view through.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 自己发的消息的基类
 */
public class BaseSelfMessageViewBinder extends BaseMessageViewHolder{

    public BaseSelfMessageViewBinder(@NonNull View itemView) {
        super(itemView);
    }
}
