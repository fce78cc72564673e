/*
 * Static creator-task panel with a fixed title and five buttons. Four of them switch MainActivity
 * to its "news" page. The apply button opens ApplyCreatorActivity for a logged-in user, and
 * otherwise sends the user to LoginActivity with a login prompt. getInstance stores the given int
 * in the arguments bundle under CATEGORY_ID; all view wiring happens in initViews against the
 * fragment_creater_task_layout root.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.live.subactivity.ApplyCreatorActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ToastUtils;

public class TaskAnchorFragment extends BaseFragment {

    public static final String CATEGORY_ID = "CATEGORY_ID";

    /**
     * Packs the type into a Bundle, so it survives fragment re-creation by the framework.
     */
    public static TaskAnchorFragment getInstance(int type) {
        TaskAnchorFragment fragment = new TaskAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            getArguments().getInt(CATEGORY_ID, 0);
        }

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {
        // All lookups go through mRootView, so initViews relies on the layout from getLayoutId
        // having been inflated into it first.
        ShapeTextView tvApplyAnchor = mRootView.findViewById(R.id.tv_apply_anchor);
        ShapeTextView tvCompleteRead = mRootView.findViewById(R.id.tv_complete_read);
        ShapeTextView completeComment = mRootView.findViewById(R.id.tv_complete_comment);
        ShapeTextView completeLike = mRootView.findViewById(R.id.tv_complete_like);
        ShapeTextView completeForward = mRootView.findViewById(R.id.tv_complete_forward);
        TextView tvCategoryTitle = mRootView.findViewById(R.id.tv_category_title);
        tvCategoryTitle.setText("创作者任务");
        // The read, comment, like and forward tasks all lead to the same "news" page.
        tvCompleteRead.setOnClickListener(v -> MainActivity.toPage(getActivity(), "news"));
        completeComment.setOnClickListener(v -> MainActivity.toPage(getActivity(), "news"));
        completeLike.setOnClickListener(v -> MainActivity.toPage(getActivity(), "news"));
        completeForward.setOnClickListener(v -> MainActivity.toPage(getActivity(), "news"));
        tvApplyAnchor.setOnClickListener(v -> {
            // A logged-out user is routed to login first and gets a toast, rather than reaching
            // the apply screen.
            if (LoginService.isAutoLogin())
                ApplyCreatorActivity.enterActivity(getActivity());
            else {
                LoginActivity.enterLogin(getActivity());
                ToastUtils.showCenter("请先登录");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_creater_task_layout;
    }
}
