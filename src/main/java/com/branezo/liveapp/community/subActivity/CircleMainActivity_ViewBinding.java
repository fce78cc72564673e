/*
 * Connects a circle screen's activity to its layout. The constructor first lets the base binding
 * do its part, then looks up each required view, stores it in the activity's fields, and wires
 * four views to debounced click listeners that call back into the activity. unbind() reverses
 * this: it nulls the activity's fields, detaches the listeners, and finally hands off to the base
 * class. The binding keeps the activity in target and the four clickable views in its own fields
 * so unbind() can reach them. A second unbind() throws.
 */
package com.branezo.liveapp.community.subActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds this screen's views and clicks when constructed and clears them in unbind(). Each lookup
 * throws if its id is missing or has another type.
 */
public class CircleMainActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    /**
     * Set by the constructor and cleared at the start of unbind(). A null value marks the binding
     * as already released.
     */
    public CircleMainActivity target;

    /**
     * Kept only so unbind() can remove the listener. The posting button has no field in the
     * activity.
     */
    public View floatingButtonPostingView;
    public View tvBtnGoPostView;
    public View tvBtnGoPostHeaderView;
    public View tvOrderTypeView;

    @UiThread
    public CircleMainActivity_ViewBinding(CircleMainActivity target) {
        // Uses the window's decor view as the search root. The activity's layout must already be
        // set before this runs, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMainActivity_ViewBinding(CircleMainActivity target, View source) {
        // The base binding runs first so its views are bound before this subclass's. unbind()
        // mirrors this by calling super last.
        super(target, source);

        this.target = target;

        View view;
        // The quoted text only names the field in the error thrown when the lookup fails; it does
        // not affect binding.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.layoutCircleInfo = Utils.findRequiredViewAsType(source, R.id.layout_circle_info, "field 'layoutCircleInfo'", ConstraintLayout.class);
        target.ivLogoCircle = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogoCircle'", ImageView.class);
        target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'ivHeaderBg'", ImageView.class);
        target.iconCircleHeader = Utils.findRequiredViewAsType(source, R.id.icon_circle_header, "field 'iconCircleHeader'", CircleImageView.class);
        target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
        target.tvDiscussCount = Utils.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscussCount'", TextView.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvDesc'", TextView.class);
        // This view is bound only as a click target, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.floating_button_posting, "method 'onViewClicked'");
        floatingButtonPostingView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has handled the first. A fast double tap therefore runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, so the activity's one shared handler can tell
                // the two post buttons and the floating button apart.
                target.onViewClicked(p0);
            }
        });
        // One lookup serves both purposes: castView gives the activity its typed field, and the
        // same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_go_post, "field 'tvBtnGoPost' and method 'onViewClicked'");
        target.tvBtnGoPost = Utils.castView(view, R.id.tv_btn_go_post, "field 'tvBtnGoPost'", TextView.class);
        tvBtnGoPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_go_post_header, "field 'tvBtnGoPostHeader' and method 'onViewClicked'");
        target.tvBtnGoPostHeader = Utils.castView(view, R.id.tv_btn_go_post_header, "field 'tvBtnGoPostHeader'", TextView.class);
        tvBtnGoPostHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name mTvOrderType differs from the id. Its handler, orderOnClick, takes no
        // view argument, unlike onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType' and method 'orderOnClick'");
        target.mTvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
        tvOrderTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CircleMainActivity target = this.target;
        // Guards against a second unbind(). Without it, the null listener fields below would throw
        // NullPointerException instead of this clearer error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.layoutCircleInfo = null;
        target.ivLogoCircle = null;
        target.ivHeaderBg = null;
        target.iconCircleHeader = null;
        target.tvAttentionCount = null;
        target.tvDiscussCount = null;
        target.tvBtnGoPost = null;
        target.tvBtnGoPostHeader = null;
        target.tvCircleName = null;
        target.tvDesc = null;
        target.mTvOrderType = null;

        // Detaching each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable through it.
        floatingButtonPostingView.setOnClickListener(null);
        floatingButtonPostingView = null;
        tvBtnGoPostView.setOnClickListener(null);
        tvBtnGoPostView = null;
        tvBtnGoPostHeaderView.setOnClickListener(null);
        tvBtnGoPostHeaderView = null;
        tvOrderTypeView.setOnClickListener(null);
        tvOrderTypeView = null;

        // Called last, so the base class releases its bindings after this subclass has finished
        // with its own.
        super.unbind();
    }
}
