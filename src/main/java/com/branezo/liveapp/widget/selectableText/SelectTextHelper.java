/*
 * Installs long-click, touch and click listeners on one TextView when built. A long press puts a
 * BackgroundColorSpan over a fresh SpannableString of the whole text, then either posts a delayed
 * PopupWindow grid of the builder's menu items above the view or hands off to the caller. A
 * release over a URLSpan reports the link and consumes the event. The selection listener is
 * optional, and each callback checks it for null at event time.
 */
package com.branezo.liveapp.widget.selectableText;

import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text selection on a chat bubble's TextView. A long press selects the whole text (highlighted in
 * the selected colour) and either shows this helper's menu of items or, with selectedAllNoPop,
 * lets the caller show its own menu (OnSelectListener.onSelectAllShowCustomPop). reset() clears
 * the selection. Taps report onClick, or onClickUrl on a link.
 * Shaped as its Kotlin original: Java callers reach the shared emoji table through Companion.
 */
public class SelectTextHelper {

    public static final Companion Companion = new Companion();

    /** Emoji names and their unicode text, shared by all helpers. */
    public static final class Companion {
        private final Map<String, String> emojiMap = new HashMap<>();

        private Companion() {
        }

        /**
         * A repeated name overwrites its earlier text.
         */
        public void putEmojiMap(String name, String unicode) {
            emojiMap.put(name, unicode);
        }

        /**
         * Returns the shared map itself, so changes made through it reach every helper.
         */
        public Map<String, String> getEmojiMap() {
            return emojiMap;
        }
    }

    public interface OnSelectListener {
        void onClick(@Nullable View v, @Nullable CharSequence text);

        void onLongClick(@Nullable View v);

        void onTextSelected(@Nullable CharSequence content);

        void onDismiss();

        void onClickUrl(@Nullable String url);

        void onSelectAllShowCustomPop();

        void onReset();

        void onDismissCustomPop();

        void onScrolling();
    }

    /** Action of one menu item. */
    public interface onSeparateItemClickListener {
        void onClick();
    }

    private static final class MenuItem {
        final int icon;
        final String title;
        final onSeparateItemClickListener listener;

        MenuItem(int icon, String title, onSeparateItemClickListener listener) {
            this.icon = icon;
            this.title = title;
            this.listener = listener;
        }
    }

    private final TextView textView;
    private final Builder builder;
    private OnSelectListener listener;
    private PopupWindow popup;
    private BackgroundColorSpan selectionSpan;
    private Spannable spannable;

    private SelectTextHelper(Builder builder) {
        this.builder = builder;
        this.textView = builder.textView;
        // init runs in the constructor and replaces the TextView's long-click, touch and click
        // listeners as soon as build() is called. The callbacks read the listener field when each
        // event arrives, so setting it later still takes effect.
        init();
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void init() {
        textView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(v);
            }
            selectAll();
            // Returning true consumes the long press, so no click follows it on release.
            return true;
        });
        textView.setOnTouchListener((v, event) -> {
            // Links are checked only on ACTION_UP, only once the text has a Layout, and only when
            // a listener is set.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null && textView.getLayout() != null) {
                URLSpan url = urlAt(event);
                if (url != null) {
                    listener.onClickUrl(url.getURL());
                    // Consuming the release keeps the view's own click handling from running, so a
                    // link tap reports onClickUrl and not onClick.
                    return true;
                }
            }
            return false;
        });
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, textView.getText());
            }
        });
    }

    private URLSpan urlAt(MotionEvent event) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        // Converts the touch point to layout coordinates by removing the total padding and adding
        // the scroll; e.g. a tap at x 50 with 16 px left padding and no scroll gives layout x 34.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = textView.getLayout().getLineForVertical(y);
        int offset = textView.getLayout().getOffsetForHorizontal(line, x);
        // If several URLSpans cover the character under the touch, the first one returned is used.
        URLSpan[] spans = ((Spanned) text).getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    private void selectAll() {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        // Any old highlight is removed first, so highlight spans do not pile up. The new
        // SpannableString copies the displayed text without it.
        clearSelection();
        spannable = new SpannableString(text);
        selectionSpan = new BackgroundColorSpan(builder.selectedColor);
        spannable.setSpan(selectionSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        if (listener != null) {
            listener.onTextSelected(text);
        }
        if (builder.selectedAllNoPop) {
            if (listener != null) {
                listener.onSelectAllShowCustomPop();
            }
        } else {
            // Posting runs showPopup later on the UI thread, after popDelay ms; by then the view
            // may have lost its window, which showPopup checks.
            textView.postDelayed(this::showPopup, builder.popDelay);
        }
    }

    private void showPopup() {
        // With no items, or with no window token because the view is detached, no menu is shown.
        if (builder.items.isEmpty() || textView.getWindowToken() == null) {
            return;
        }
        GridLayout grid = new GridLayout(textView.getContext());
        // At least one column, so zero or negative counts still give a valid grid; e.g. 7 items in
        // 5 columns wrap into a second row of 2.
        grid.setColumnCount(Math.max(1, builder.popSpanCount));
        if (builder.popBgResource != 0) {
            grid.setBackgroundResource(builder.popBgResource);
        }
        int pad = dp(8);
        for (MenuItem item : builder.items) {
            LinearLayout cell = new LinearLayout(textView.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(textView.getContext());
            title.setText(item.title);
            title.setTextColor(0xFFFFFFFF);
            title.setGravity(Gravity.CENTER);
            title.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            cell.addView(title);
            cell.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick();
                }
            });
            grid.addView(cell);
        }
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside-touchable lets a touch outside the
        // popup dismiss it, which reports onDismiss.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        if (builder.popAnimationStyle != 0) {
            popup.setAnimationStyle(builder.popAnimationStyle);
        }
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        grid.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The grid is measured first so its height is known. The negative y offset lifts the
        // drop-down from below the TextView to above it; e.g. a 60 px view and a 120 px menu give
        // -180.
        popup.showAsDropDown(textView, 0, -textView.getHeight() - grid.getMeasuredHeight());
    }

    private void clearSelection() {
        CharSequence current = textView.getText();
        // The span is removed only while the displayed text still carries it; if the caller has
        // set new text since, that text is left as it is and only the reference is dropped.
        if (spannable != null && selectionSpan != null && current instanceof Spanned
                && ((Spanned) current).getSpanStart(selectionSpan) >= 0) {
            spannable.removeSpan(selectionSpan);
            textView.setText(spannable);
        }
        selectionSpan = null;
    }

    /**
     * Clears the selection and closes the menu.
     */
    public void reset() {
        // Each step is guarded, so calling reset with nothing selected and no menu open only
        // reports onReset.
        clearSelection();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
        if (listener != null) {
            listener.onReset();
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; e.g. 8 dp at density 2.6 is 20.8, plus 0.5 is 21.3,
        // truncated to 21.
        return (int) (value * textView.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        final TextView textView;
        final List<MenuItem> items = new ArrayList<>();
        int cursorHandleColor;
        float cursorHandleSizeInDp = 24;
        int selectedColor = 0xFFAFE1F4;
        boolean selectAll = true;
        boolean scrollShow = true;
        boolean selectedAllNoPop;
        boolean magnifierShow;
        int selectTextLength = 2;
        /**
         * Delay in ms between the long press and showing the menu.
         */
        int popDelay = 100;
        /**
         * Zero keeps the PopupWindow's default animation.
         */
        int popAnimationStyle;
        int popSpanCount = 5;
        /**
         * Zero keeps the grid's default background.
         */
        int popBgResource;
        int popArrowImg;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            this.cursorHandleColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            this.cursorHandleSizeInDp = size;
            return this;
        }

        public Builder setSelectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            this.scrollShow = scrollShow;
            return this;
        }

        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            this.selectedAllNoPop = selectedAllNoPop;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            this.magnifierShow = magnifierShow;
            return this;
        }

        public Builder setSelectTextLength(int length) {
            this.selectTextLength = length;
            return this;
        }

        public Builder setPopDelay(int delay) {
            this.popDelay = delay;
            return this;
        }

        public Builder setPopAnimationStyle(int style) {
            this.popAnimationStyle = style;
            return this;
        }

        public Builder setPopSpanCount(int count) {
            this.popSpanCount = count;
            return this;
        }

        public Builder setPopStyle(int bgResource, int arrowImg) {
            this.popBgResource = bgResource;
            this.popArrowImg = arrowImg;
            return this;
        }

        /**
         * Items fill the grid in the order they are added, row by row; a null listener makes the
         * cell do nothing when tapped.
         */
        public Builder addItem(int drawableId, String title, onSeparateItemClickListener listener) {
            items.add(new MenuItem(drawableId, title, listener));
            return this;
        }

        /**
         * Each build takes over the TextView's listeners, so building twice for one view leaves
         * the later helper in charge.
         */
        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }
}
