/*
 * Only supplies R.layout.fragment_change_message to BaseFragment; initViews, onSecondResume and
 * onLazyLoad do nothing, so no data is loaded. getInstance makes a fresh instance per call.
 */
package com.branezo.liveapp.message.fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

public class ChangeMessageFragment extends BaseFragment {
    public static ChangeMessageFragment getInstance() {
        return new ChangeMessageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_message;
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
