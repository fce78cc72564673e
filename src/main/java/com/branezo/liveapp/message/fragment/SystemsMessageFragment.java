/*
 * Only supplies R.layout.fragment_systems_message to BaseFragment; initViews, onSecondResume and
 * onLazyLoad have empty bodies, so it loads no data. getInstance builds a new fragment on every
 * call.
 */
package com.branezo.liveapp.message.fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

/**
 * 系统消息
 */

public class SystemsMessageFragment  extends BaseFragment {
    public static SystemsMessageFragment getInstance() {
        return new SystemsMessageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_systems_message;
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
