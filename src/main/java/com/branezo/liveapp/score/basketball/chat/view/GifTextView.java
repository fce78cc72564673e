package com.branezo.liveapp.score.basketball.chat.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

/**
 * The group chat's message text: the keyboard module's GifTextView, called with the adapter's
 * handler. The view animates its gif spans on its own handler, so the adapter's one is not needed.
 */
public class GifTextView extends com.branezo.keyborad.GifTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(Handler handler, String content, boolean isGif) {
        setSpanText(content, isGif);
    }
}
