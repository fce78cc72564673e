/*
 * Recommendation screen that hosts one RecommendRootFragment. getLayoutId supplies the layout, and
 * initData puts the fragment from RecommendRootFragment.getInstance(false, true) into the content
 * container. enterActivity starts the screen from any Context.
 */
package com.branezo.liveapp.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * 推荐主页
 */
public class RecommendMainActivity extends BaseActivity {


    /**
     * A Context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added only in that case.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, RecommendMainActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_main_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        RecommendRootFragment inctance = RecommendRootFragment.getInstance(false, true);
        addFragment(inctance);
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    private void addFragment(Fragment fragment) {
        // replace, unlike add, leaves one fragment in the container if this runs again; commit
        // schedules the change instead of applying it at once.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.state_layout_content, fragment);
        fragmentTransaction.commit();

    }
}
