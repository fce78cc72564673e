// Stand-in for the PopWindow library (hmy; not served by any registry here): only the members this app calls.
package com.hmy.popwindow;

/** One row of a PopWindow: its text, its style, and what a tap does (the window closes first). */
public class PopItemAction {
    public enum PopItemStyle { Normal, Cancel }

    public interface OnClickListener {
        void onClick();
    }

    private final String text;
    private final PopItemStyle style;
    private final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    /** A row that only closes the window. */
    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public String getText() {
        return text;
    }

    public PopItemStyle getStyle() {
        return style;
    }

    public OnClickListener getListener() {
        return listener;
    }
}
