/*
 * Shows the online customer-service page: it only sets the header title and the layout, asks for
 * dark status-bar text over a transparent status bar, and loads no data.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends BaseActivity {

    @Override
    public void initView() {
        tvTitle.setText("在线客服");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_service_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }
}
