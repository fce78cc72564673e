/*
 * Builds one tab in code: a centred column of a 24dp icon and a 10sp title, with a rounded red
 * badge laid over it in the same frame. setSelected, which BottomBar calls, swaps the icon between
 * the two drawables and the title between a fixed dark colour and the normal colour, read once
 * from the given resource. setUnreadCount resizes the badge and shows or hides it, keeping the
 * gravity and margins set here.
 */
package com.branezo.liveapp.fragmentation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One tab of the {@link BottomBar}: an icon that switches between its selected and normal
 * drawables, a title, and a red unread badge (a dot when dotOnly is set).
 */
public class BottomBarTab extends FrameLayout {

    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#222222");

    private final ImageView icon;
    private final TextView title;
    private final TextView badge;
    private final int selectedIcon;
    private final int normalIcon;
    private final int normalTextColor;
    private final boolean dotOnly;
    /**
     * -1 until BottomBar.addItem assigns the tab's index.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, int selectedIcon, int normalIcon, String titleText, int textColorRes, boolean dotOnly) {
        super(context);
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
        this.normalTextColor = ContextCompat.getColor(context, textColorRes);
        this.dotOnly = dotOnly;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        icon = new ImageView(context);
        icon.setImageResource(normalIcon);
        int iconSize = dp(24);
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setTextColor(normalTextColor);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        column.addView(title, titleParams);

        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF3B30"));
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
        badge.setVisibility(View.GONE);
        // Top-centred, with a left margin that moves the badge 18dp right of the tab's centre,
        // past the middle of the 24dp icon, whose edge is 12dp from the centre.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        badgeParams.leftMargin = dp(18);
        badgeParams.topMargin = dp(2);
        addView(badge, badgeParams);
    }

    private int dp(float value) {
        // Converts dips to pixels for this screen and truncates; at density 2.75, dp(2) gives 5.5,
        // which is kept as 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageResource(selected ? selectedIcon : normalIcon);
        title.setTextColor(selected ? SELECTED_TEXT_COLOR : normalTextColor);
    }

    void setTabPosition(int position) {
        this.tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Shows the unread count on the tab ("99+" above 99); 0 or less hides it.
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        // The existing frame params are changed in place, so the gravity and margins set in the
        // constructor stay.
        ViewGroup.LayoutParams params = badge.getLayoutParams();
        if (dotOnly) {
            // With the 8dp corner radius the 8dp square draws as a round dot; the count itself is
            // not shown.
            badge.setText("");
            params.width = dp(8);
            params.height = dp(8);
        } else {
            // For example, 5 shows "5" and 120 shows "99+".
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            // A 16dp minimum width at 16dp height makes a single digit a circle; longer text
            // widens it into a pill.
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = dp(16);
        }
        // Setting the params back is what makes the new size take effect.
        badge.setLayoutParams(params);
        badge.setVisibility(View.VISIBLE);
    }

    public String getTitle() {
        return title.getText().toString();
    }
}
