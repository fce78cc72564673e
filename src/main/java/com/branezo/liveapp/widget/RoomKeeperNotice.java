package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The live room's scrolling notice bar is the chat module's ({@link com.dralario.chat.widget.RoomKeeperNotice}).
 */
public class RoomKeeperNotice extends com.dralario.chat.widget.RoomKeeperNotice {

    public RoomKeeperNotice(Context context, String notice) {
        super(context, notice);
    }

    public RoomKeeperNotice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
