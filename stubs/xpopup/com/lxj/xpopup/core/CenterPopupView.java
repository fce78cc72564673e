// Stand-in for the XPopup library (not served by any registry here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup shown in the middle of the activity over a dimmed background. Subclasses name their
 * layout in getImplLayoutId() and set it up in onCreate(), which runs once, when first shown.
 * A tap on the dimmed area dismisses it.
 */
public class CenterPopupView extends FrameLayout {
    private final FrameLayout mCenter;
    private boolean mCreated = false;
    private boolean mDestroyOnDismiss = false;

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setOnClickListener(v -> dismiss());
        mCenter = new FrameLayout(context);
        mCenter.setClickable(true);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.setMargins(margin, margin, margin, margin);
        addView(mCenter, lp);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    public void setDestroyOnDismiss(boolean destroy) {
        mDestroyOnDismiss = destroy;
    }

    private ViewGroup host() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("CenterPopupView needs an Activity context");
        return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public CenterPopupView show() {
        if (isShow()) return this;
        if (!mCreated) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mCenter, true);
            mCreated = true;
            onCreate();
        }
        host().addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (mDestroyOnDismiss) {
            mCenter.removeAllViews();
            mCreated = false;
        }
    }
}
