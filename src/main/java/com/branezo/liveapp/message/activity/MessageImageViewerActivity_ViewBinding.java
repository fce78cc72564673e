/*
 * Binds MessageImageViewerActivity's page label, preview pager, edit button and spacer into its
 * fields. It also attaches four debounced click handlers that call the activity's clickEdit,
 * clickSharePic, clickSavePic and clickMore. unbind reverses both steps and may run only once; a
 * second call throws.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.branezo.liveapp.R;

public class MessageImageViewerActivity_ViewBinding implements Unbinder {
    public MessageImageViewerActivity target;

    public View view7f0904a0;
    public View view7f090537;
    public View view7f09049e;
    public View view7f090509;

    @UiThread
    public MessageImageViewerActivity_ViewBinding(MessageImageViewerActivity target) {
        // With no explicit root, the activity window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageImageViewerActivity_ViewBinding(final MessageImageViewerActivity target, View source) {
        this.target = target;

        View view;
        target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
        target.previewViewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'previewViewPager'", PreviewViewPager.class);
        // iv_edit is both stored on the activity and given a click handler, so a single lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'clickEdit'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        // Each clickable view is also kept in its own view field here, so unbind can detach its
        // listener.
        view7f0904a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickEdit();
            }
        });
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        // iv_share calls clickSharePic and iv_save calls clickSavePic, as the activity's
        // annotations name them.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickSharePic'");
        view7f090537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSharePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "method 'clickSavePic'");
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSavePic();
            }
        });
        // iv_more is not stored on the activity; only this binding holds a reference to it.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'clickMore'");
        view7f090509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageImageViewerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above.
        this.target = null;

        target.pageIndex = null;
        target.previewViewPager = null;
        target.ivEdit = null;
        target.space = null;

        // Listeners are detached before the references are dropped, so these views stop calling
        // into the activity.
        view7f0904a0.setOnClickListener(null);
        view7f0904a0 = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
    }
}
