/*
 * Connects the comment detail activity to its layout. After the base recycler-view binding runs,
 * it fills imgTitle and five other view fields, and wires six views to debounced clicks that all
 * call onViewClicked with the tapped view. unbind() nulls those six activity fields, detaches all
 * six listeners, then unbinds the base class. The binding keeps each clicked view in its own field
 * so it can still reach it at that point.
 */
package com.branezo.liveapp.community.subActivity;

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
public class CommentDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
    /**
     * Cleared at the start of unbind(). A null value means the bindings are already released.
     */
    public CommentDetailActivity target;

    public View btnCommentView;
    public View btnLikeView;
    public View btnShareView;
    public View ivCollectInfoView;
    public View ivTitleShareView;
    /**
     * The edit box is bound only as a click target. No activity field refers to it, so only this
     * binding can detach its listener.
     */
    public View editChatCommunityInfoView;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
        // Binds from the window's decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        // The base binding runs first. unbind() reverses the order and calls super only after
        // clearing this class's own bindings.
        super(target, source);

        this.target = target;

        View view;
        // imgTitle gets no listener, so only its activity field is set.
        target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
        btnCommentView = view;
        // The debouncing listener ignores further clicks on any debounced view until the first is
        // handled on the main thread, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler and pass the tapped view. A new
                // clickable view added here needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
        target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", TextView.class);
        btnLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        // btnShare is cast to ImageView, while btnComment and btnLike are TextViews. castView
        // throws if the layout gives this id another type.
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
        target.ivTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
        ivTitleShareView = view;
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
    }

    @Override
    public void unbind() {
        CommentDetailActivity target = this.target;
        // Rejects a repeat call before any field is touched, instead of failing partway with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnComment = null;
        target.btnLike = null;
        target.btnShare = null;
        target.ivCollectInfo = null;
        target.imgTitle = null;
        target.ivTitleShare = null;

        // Each listener holds the activity through its captured target. Setting the listener to
        // null lets the views stop keeping the activity reachable.
        btnCommentView.setOnClickListener(null);
        btnCommentView = null;
        btnLikeView.setOnClickListener(null);
        btnLikeView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        ivCollectInfoView.setOnClickListener(null);
        ivCollectInfoView = null;
        ivTitleShareView.setOnClickListener(null);
        ivTitleShareView = null;
        editChatCommunityInfoView.setOnClickListener(null);
        editChatCommunityInfoView = null;

        // Runs after this class's own cleanup, mirroring the constructor, where super ran first.
        super.unbind();
    }
}
