package com.dralario.chat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a chat input for mentions: typing "@" asks for a member (triggerAt); a mention is
 * written as "@name" followed by a four-per-em space (char 8197), and deleting into one removes
 * the whole mention (onDelete with its start index and text).
 */
public class AtTextWatcher implements TextWatcher {
    public static final char END = (char) 8197;

    public interface AtListener {
        void triggerAt();

        void onDelete(int index, CharSequence text);
    }

    private final AtListener listener;
    private boolean editing;
    private int deleteStart = -1;
    private int deleteEnd = -1;

    public AtTextWatcher(AtListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the member's name after the "@" just before the cursor, closed by char 8197.
     */
    public void insertTextForAt(EditText editText, String name) {
        int cursor = Math.max(0, editText.getSelectionStart());
        String text = (name == null ? "" : name) + END;
        editing = true;
        editText.getText().insert(cursor, text);
        editing = false;
        editText.setSelection(Math.min(editText.length(), cursor + text.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleteStart = -1;
        if (editing || count != 1 || after != 0) return;
        // One character is deleted: if it ends a mention (or lies in one), the whole mention goes.
        int at = -1;
        int end = -1;
        for (int i = start; i >= 0; i--) {
            char c = s.charAt(i);
            if (c == END && i != start) break;
            if (c == '@') {
                at = i;
                break;
            }
        }
        if (at < 0) return;
        for (int i = start; i < s.length(); i++) {
            if (s.charAt(i) == '@' && i != at) break;
            if (s.charAt(i) == END) {
                end = i + 1;
                break;
            }
        }
        if (end < 0) return;
        deleteStart = at;
        deleteEnd = end;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editing) return;
        if (count == 1 && before == 0 && s.charAt(start) == '@') {
            listener.triggerAt();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing || deleteStart < 0) return;
        int startIndex = deleteStart;
        int endIndex = Math.min(s.length(), deleteEnd - 1);
        deleteStart = -1;
        CharSequence mention = s.subSequence(startIndex, Math.max(startIndex, endIndex)).toString();
        editing = true;
        s.delete(startIndex, Math.max(startIndex, endIndex));
        editing = false;
        listener.onDelete(startIndex, mention);
    }
}
