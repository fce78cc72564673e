package com.branezo.keyborad;

import android.text.SpannableString;

/**
 * Events of the emoji panel: an emoji was picked (its tag text carrying an EmotionSpan), the send
 * key, or the delete key.
 */
public interface EmojiClickListener {

    void onEmojiClick(SpannableString emoji);

    void onSendClick();

    void onRemoveEmoji();
}
