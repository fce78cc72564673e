/*
 * Screen for creating a friend group that only supplies its layout and a white status bar with
 * dark status-bar text; initView and initData set nothing up.
 */
package com.dralario.chat.ui.contact.activity;

import android.graphics.Color;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;

public class CreateFriendGroupActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_friend_group;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
