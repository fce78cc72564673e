/*
 * Runs on each edit: the text framework passes the inserted range, and the parent LengthFilter
 * trims it against the room left in dest.
 */
package com.branezo.liveapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed text and caps the length at maxLength characters.
 */
public class EmojiInputFilter extends InputFilter.LengthFilter {

    public EmojiInputFilter(int maxLength) {
        super(maxLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence part = source.subSequence(start, end);
        if (Utils.hasEmoji(part.toString())) {
            StringBuilder kept = new StringBuilder();
            String text = part.toString();
            // Steps by code point so that a surrogate pair is tested and kept as a whole; for
            // example, a letter, an emoji and a letter leave only the two letters.
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                String ch = new String(Character.toChars(cp));
                if (!Utils.hasEmoji(ch)) {
                    kept.append(ch);
                }
                i += Character.charCount(cp);
            }
            CharSequence limited = super.filter(kept, 0, kept.length(), dest, dstart, dend);
            // LengthFilter returns null when the text fits unchanged, and null means keep the
            // original source, so kept is returned instead to keep the emoji out.
            return limited == null ? kept : limited;
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
