package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * The user's badge wall (from the user page); the server offers no badge list, so the page
 * shows its title and an empty wall.
 */
public class BadgeWallActivity extends BaseActivity {

    /**
     * A context that is not an activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added only in that case.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context,BadgeWallActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.badge_wall);
    }

    @Override
    public void initData() {
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_badge_wall;
    }
}
