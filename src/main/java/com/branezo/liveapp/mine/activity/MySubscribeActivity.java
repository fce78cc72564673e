/*
 * Shows the user's subscriptions by placing one MySubscribeFragment into its container; the
 * activity sets the title and a white status bar and leaves all loading to the fragment.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentTransaction;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.mine.fragment.MySubscribeFragment;

/**
 * 我的订阅
 */
public class MySubscribeActivity extends BaseActivity {

    public static void enter(Context context) {
        Intent starter = new Intent(context, MySubscribeActivity.class);
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_setting_item_my_subscribe);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When the activity is recreated, the fragment manager restores the fragment into this
        // container, so adding only when the container is empty avoids a duplicate; the
        // transaction is committed either way, even when it holds nothing.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_fragment_layout) == null) {
            transaction.add(R.id.ll_fragment_layout, MySubscribeFragment.getInstance());
        }
        transaction.commit();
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
        return R.layout.activity_my_subscribe_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
