/*
 * Extends the base list-screen binding: the parent constructor binds its own views first, then
 * seven views of the detail screen get a click listener that forwards to the activity's
 * onViewClicked. Four of them are also stored in activity fields, and all seven are kept in this
 * object so unbind() can take their listeners off again. unbind() clears this class's work before
 * handing over to the parent's unbind().
 */
package com.branezo.liveapp.imformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity_ViewBinding;

/**
 * Binds this screen's views and clicks when constructed and clears them in unbind(). Each lookup
 * throws if its id is missing or has another type.
 */
public class InformationDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    public InformationDetailActivity target;

    /**
     * Held here, not on the activity, because three of these views have no activity field and
     * every listener must still be removed in unbind().
     */
    public View ivTitleShareView;
    public View ivCollectInfoView;
    public View tvDotCommentCountView;
    public View tvLikeCountView;
    public View btnShareView;
    public View editChatCommunityInfoView;
    public View icFloatTipView;

    @UiThread
    public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
        // Runs first, so the parent's views are bound before any of this screen's lookups.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
        target.ivTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
        ivTitleShareView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the reset it
        // posts to the main thread has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every one of the seven listeners calls this same method with the clicked view,
                // so onViewClicked has to tell them apart by that view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect_info, "field 'ivCollectInfo' and method 'onViewClicked'");
        target.ivCollectInfo = Utils.castView(view, R.id.iv_collect_info, "field 'ivCollectInfo'", ImageView.class);
        ivCollectInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dot_comment_count, "field 'tvDotCommentCount' and method 'onViewClicked'");
        target.tvDotCommentCount = Utils.castView(view, R.id.tv_dot_comment_count, "field 'tvDotCommentCount'", TextView.class);
        tvDotCommentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tv_like_count view is stored in the activity's btnLike field and in tvLikeCountView
        // here; both names point at one view.
        view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'btnLike' and method 'onViewClicked'");
        target.btnLike = Utils.castView(view, R.id.tv_like_count, "field 'btnLike'", TextView.class);
        tvLikeCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This and the next two views only get a listener; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
        editChatCommunityInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_float_tip, "method 'onViewClicked'");
        icFloatTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InformationDetailActivity target = this.target;
        // Calling unbind() twice throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four views that were assigned to activity fields are nulled on it.
        target.ivTitleShare = null;
        target.btnLike = null;
        target.ivCollectInfo = null;
        target.tvDotCommentCount = null;

        // Removing each listener drops the listener's reference to the activity, which the view
        // would otherwise keep holding.
        ivTitleShareView.setOnClickListener(null);
        ivTitleShareView = null;
        ivCollectInfoView.setOnClickListener(null);
        ivCollectInfoView = null;
        tvDotCommentCountView.setOnClickListener(null);
        tvDotCommentCountView = null;
        tvLikeCountView.setOnClickListener(null);
        tvLikeCountView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        editChatCommunityInfoView.setOnClickListener(null);
        editChatCommunityInfoView = null;
        icFloatTipView.setOnClickListener(null);
        icFloatTipView = null;

        // The parent's unbind() runs last, the reverse of the constructor, where super ran first.
        super.unbind();
    }
}
