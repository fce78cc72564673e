package com.branezo.keyborad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji table of the keyboard: tags "[em_1]" .. "[em_75]" mapped to the icons f1 .. f75.
 * Text holds the tags; GifTextView and GifEditText turn them back into icons through
 * getIconByTag.
 */
public class EmojiManager {

    public static final int EMOJI_COUNT = 75;

    private static final List<EmojiEntry> ENTRIES = new ArrayList<>();
    private static final Map<String, Integer> ICONS = new HashMap<>();

    static {
        int[] icons = {
                R.mipmap.f1, R.mipmap.f2, R.mipmap.f3, R.mipmap.f4, R.mipmap.f5,
                R.mipmap.f6, R.mipmap.f7, R.mipmap.f8, R.mipmap.f9, R.mipmap.f10,
                R.mipmap.f11, R.mipmap.f12, R.mipmap.f13, R.mipmap.f14, R.mipmap.f15,
                R.mipmap.f16, R.mipmap.f17, R.mipmap.f18, R.mipmap.f19, R.mipmap.f20,
                R.mipmap.f21, R.mipmap.f22, R.mipmap.f23, R.mipmap.f24, R.mipmap.f25,
                R.mipmap.f26, R.mipmap.f27, R.mipmap.f28, R.mipmap.f29, R.mipmap.f30,
                R.mipmap.f31, R.mipmap.f32, R.mipmap.f33, R.mipmap.f34, R.mipmap.f35,
                R.mipmap.f36, R.mipmap.f37, R.mipmap.f38, R.mipmap.f39, R.mipmap.f40,
                R.mipmap.f41, R.mipmap.f42, R.mipmap.f43, R.mipmap.f44, R.mipmap.f45,
                R.mipmap.f46, R.mipmap.f47, R.mipmap.f48, R.mipmap.f49, R.mipmap.f50,
                R.mipmap.f51, R.mipmap.f52, R.mipmap.f53, R.mipmap.f54, R.mipmap.f55,
                R.mipmap.f56, R.mipmap.f57, R.mipmap.f58, R.mipmap.f59, R.mipmap.f60,
                R.mipmap.f61, R.mipmap.f62, R.mipmap.f63, R.mipmap.f64, R.mipmap.f65,
                R.mipmap.f66, R.mipmap.f67, R.mipmap.f68, R.mipmap.f69, R.mipmap.f70,
                R.mipmap.f71, R.mipmap.f72, R.mipmap.f73, R.mipmap.f74, R.mipmap.f75};
        for (int i = 0; i < icons.length; i++) {
            EmojiEntry entry = new EmojiEntry("[em_" + (i + 1) + "]", icons[i]);
            ENTRIES.add(entry);
            ICONS.put(entry.getName().toLowerCase(), icons[i]);
        }
    }

    /** All emoji in panel order; the list cannot be changed. */
    public static List<EmojiEntry> getEmojiEntries() {
        return Collections.unmodifiableList(ENTRIES);
    }

    /** The icon of a tag such as "[em_3]" (case ignored), or 0 when the tag is unknown. */
    public static int getIconByTag(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer icon = ICONS.get(tag.toLowerCase());
        return icon == null ? 0 : icon;
    }

    /** The tag text of an entry with its icon span, sized like a line of text (20dp). */
    public static SpannableString getSpannable(Context context, EmojiEntry entry) {
        SpannableString text = new SpannableString(entry.getName());
        Drawable drawable = context.getResources().getDrawable(entry.getUnicode(), context.getTheme());
        int size = Utils.dp2px(context, 20);
        drawable.setBounds(0, 0, size, size);
        text.setSpan(new EmotionSpan(drawable), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
