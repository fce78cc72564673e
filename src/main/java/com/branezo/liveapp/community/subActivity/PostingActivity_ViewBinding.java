/*
 * Looks up the posting screen's views under a root view, stores them in PostingActivity's fields,
 * and sends clicks from five of them to the activity's one onViewClicked handler. The two-argument
 * constructor does the work, and the one-argument form passes the activity window's decor view as
 * the root. Each view given a click listener is also kept in a field of this binder, so unbind can
 * detach the listener. unbind clears the activity's fields and these listeners, and throws if
 * called a second time.
 */
package com.branezo.liveapp.community.subActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shengrendan.xrich.RichTextEditor;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateRelativeLayout;

public class PostingActivity_ViewBinding implements Unbinder {
    public PostingActivity target;

    /**
     * These five fields exist so unbind can remove the click listeners. The last one holds the
     * back button, which has no field on the activity, so this reference is the only one kept.
     */
    public View view7f090e4c;
    public View view7f090ed9;
    public View view7f090101;
    public View view7f09047a;
    public View view7f09045a;

    @UiThread
    public PostingActivity_ViewBinding(PostingActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's content
        // layout is found under it. The content view must already be set, or the required lookups
        // below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostingActivity_ViewBinding(final PostingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string only
        // appears in that error message.
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        view7f090e4c = view;
        // All five listeners forward to the same onViewClicked, so the activity must tell the
        // views apart by their id. The debouncing base class filters out rapid repeated clicks
        // before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
        target.stateLayoutPosting = Utils.findRequiredViewAsType(source, R.id.state_layout_posting, "field 'stateLayoutPosting'", StateRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_topic, "field 'tv_select_topic' and method 'onViewClicked'");
        target.tv_select_topic = Utils.castView(view, R.id.tv_select_topic, "field 'tv_select_topic'", TextView.class);
        view7f090ed9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnExpression = Utils.findRequiredViewAsType(source, R.id.btn_expression, "field 'btnExpression'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
        target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.elEmotion = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'elEmotion'", EmotionLayout.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
        target.llSelectCircle = Utils.findRequiredViewAsType(source, R.id.ll_select_circle, "field 'llSelectCircle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_circle_remove, "field 'ivCircleRemove' and method 'onViewClicked'");
        target.ivCircleRemove = Utils.castView(view, R.id.iv_circle_remove, "field 'ivCircleRemove'", ImageView.class);
        view7f09047a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button gets a click binding only and is assigned to no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostingActivity target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any repeated call hit the check above.
        this.target = null;

        target.tvPost = null;
        target.etNewContent = null;
        target.stateLayoutPosting = null;
        target.tv_select_topic = null;
        target.btnExpression = null;
        target.btnAddImage = null;
        target.elEmotion = null;
        target.inputLayout = null;
        target.llSelectCircle = null;
        target.ivCircleRemove = null;

        // Removing each listener stops the view from keeping the anonymous listener alive, and
        // with it the activity that listener refers to.
        view7f090e4c.setOnClickListener(null);
        view7f090e4c = null;
        view7f090ed9.setOnClickListener(null);
        view7f090ed9 = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f09047a.setOnClickListener(null);
        view7f09047a = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
    }
}
