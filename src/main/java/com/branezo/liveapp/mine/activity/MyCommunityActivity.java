/*
 * Hosts the list of the user's own posts: it paints the header white and places a single
 * MyPostFragment into its container, and the fragment does all of the loading.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.mine.fragment.MyPostFragment;

public class MyCommunityActivity extends BaseActivity {

    public static void enter(Context context) {
        Intent starter = new Intent(context, MyCommunityActivity.class);
        if (context instanceof Activity) {
            context.startActivity(starter);
        } else {
            context.startActivity(starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("我的发布");
        findViewById(R.id.header_layout).setBackgroundColor(Color.WHITE);
        MyPostFragment postFragment = new MyPostFragment();
        // After a configuration change the fragment manager restores the earlier fragment into
        // this container, so adding only when it is empty avoids stacking two post lists; in that
        // case the instance made above is left unused.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_post_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_post_layout,postFragment).commit();
        }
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
        return R.layout.activity_mine_post_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
