/*
 * Shows the room management menu, whose three rows open the manager, banned-user and fans screens.
 * initData does nothing; all work happens in the click handler, whose row ids are wired by the
 * binding class. The status bar is white with dark icons.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * 房间管理页面
 */
public class RoomManageActivity extends BaseActivity {
    /**
     * Same launch rule as the other screens: a context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, RoomManageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_setting_item_manage_room);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * One handler serves all three rows and switches on the tapped view's id, so a new row needs
     * both an id here and a case below.
     */
    @OnClick({R.id.tv_room_attendant, R.id.tv_banned_user, R.id.tv_my_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_room_attendant://设置管理员

                RoomAttendantActivity.enter(this);
                break;
            case R.id.tv_banned_user://禁言用户
                BannedUserActivity.enter(this);
                break;
            case R.id.tv_my_fans:

                MyFansActivity.enter(this);
                break;

        }
    }
}
