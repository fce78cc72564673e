/*
 * Only supplies R.layout.fragment_feedback_message to BaseFragment; its view setup, onSecondResume
 * and onLazyLoad are empty, so it loads nothing. Each getInstance call returns a new fragment.
 */
package com.branezo.liveapp.message.fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

/**
 * 用户反馈消息
 */

public class FeedBackMessageFragment extends BaseFragment {
    public static FeedBackMessageFragment getInstance() {
        return new FeedBackMessageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_message;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onLazyLoad() {

    }
}
