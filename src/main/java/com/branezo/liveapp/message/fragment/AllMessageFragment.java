/*
 * Only supplies R.layout.fragment_all_message to BaseFragment; initViews and both load hooks are
 * empty, so it loads no data. getInstance returns a new instance each call.
 */
package com.branezo.liveapp.message.fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

/**
 * 所有消息
 */

public class AllMessageFragment extends BaseFragment {
    public static AllMessageFragment getInstance() {
        return new AllMessageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_message;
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
