/*
 * Base for the bottom sheets in this package. It installs a shared container layout, makes the
 * sheet background transparent, adds the subclass view from createView to the container, and then
 * calls helpYourself to bind that view. Both hooks run inside this constructor, before any
 * subclass constructor body or field initializer.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dralario.chat.R;

public abstract class BottomPopupMenu extends BottomSheetDialog {
    public Context context;
    public FrameLayout rootView;

    public BottomPopupMenu(@NonNull Context context) {
        super(context);
        // Set before init because subclasses' createView reads this field.
        this.context = context;
        init();
    }

    public BottomPopupMenu(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public BottomPopupMenu(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.bottom_popup_menu);
        // Clears the sheet's own background so the inflated content's background shows.
        if (getBackground() != null) getBackground().setBackgroundResource(R.color.transparent);
        rootView = findViewById(R.id.fl_root);
        // If the container is missing, neither hook is called and subclass views stay null.
        if (rootView != null) {
            View rootContent = createView();
            rootView.addView(rootContent);
            helpYourself();
        }
    }

    public abstract void helpYourself();

    public abstract View createView();

    private View getBackground() {
        // The sheet view is looked up through the dialog's AppCompat delegate and may be null,
        // hence the check in init.
        return getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
