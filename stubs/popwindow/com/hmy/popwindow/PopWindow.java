// Stand-in for the PopWindow library (hmy; not served by any registry here): only the members this app calls.
package com.hmy.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An action sheet rising from the bottom (PopUp style): the normal rows in one block, the cancel
 * row apart below them. A tap closes the sheet, then runs the row's action.
 */
public class PopWindow {
    /**
     * This stub has only PopUp, and the style given to setStyle is never read, so every window
     * opens as a bottom action sheet. The library also offers PopDown and PopAlert.
     */
    public enum PopWindowStyle { PopUp }

    private final Dialog dialog;

    private PopWindow(Activity activity, List<PopItemAction> actions) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout normal = block(activity, density);
        LinearLayout cancel = block(activity, density);
        for (PopItemAction action : actions) {
            TextView row = new TextView(activity);
            row.setText(action.getText());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(17);
            row.setTextColor(action.getStyle() == PopItemAction.PopItemStyle.Cancel ? Color.DKGRAY : 0xFF007AFF);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (action.getListener() != null) action.getListener().onClick();
            });
            LinearLayout target = action.getStyle() == PopItemAction.PopItemStyle.Cancel ? cancel : normal;
            target.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        }
        if (normal.getChildCount() > 0) root.addView(normal);
        if (cancel.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad;
            root.addView(cancel, lp);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static LinearLayout block(Activity activity, float density) {
        LinearLayout block = new LinearLayout(activity);
        block.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        block.setBackground(bg);
        return block;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopUp;
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            return new PopWindow(activity, actions);
        }
    }
}
