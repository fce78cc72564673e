/*
 * Abstract base for bottom sheet menus. Every constructor stores the context and calls `init`,
 * which sets the shared frame layout and makes the sheet's background transparent. It then adds
 * the subclass's `createView()` result to `fl_root` and calls `helpYourself`. Both hooks therefore
 * run during construction.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.branezo.liveapp.R;

public abstract class BottomPopupMenu extends BottomSheetDialog {

    public Context context;
    public FrameLayout rootView;

    public BottomPopupMenu(@NonNull Context context) {
        super(context);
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

    public abstract View createView();

    public void init() {
        setContentView(R.layout.bottom_popup_menu);
        // 背景透明
        if (getBackground() != null) {
            // `design_bottom_sheet` is the Material bottom sheet's own container, looked up
            // through the dialog delegate.
            getBackground().setBackgroundResource(R.color.transparent);
        }
        rootView = findViewById(R.id.fl_root);
        // If the layout has no `fl_root`, the subclass view is never added and `helpYourself` is
        // never called.
        if (rootView == null) {
            return;
        }
        View view = createView();
        rootView.addView(view);
        helpYourself();
    }

    private View getBackground() {
        return getDelegate().findViewById(R.id.design_bottom_sheet);
    }

    public abstract void helpYourself();
}
