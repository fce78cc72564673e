/*
 * Reads the author's id, nickname and avatar from the launching intent, shows nickname and avatar
 * at once, then asks the server for the author's content counts and fills one text line when they
 * arrive. The four tab fragments are built from the same userId, and tab labels and fragments are
 * matched by their order in the two lists.
 */
package com.branezo.liveapp.imformation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.UserContentCountResponse;
import com.branezo.liveapp.imformation.fragment.AuthorCommunityFragment;
import com.branezo.liveapp.imformation.fragment.AuthorInformationFragment;
import com.branezo.liveapp.imformation.fragment.AuthorPlanFragment;
import com.branezo.liveapp.imformation.fragment.AuthorShortVideoFragment;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An author's page, opened from a short video's avatar: avatar, nickname and content counts above
 * four tabs with the author's articles, posts, short videos and tips.
 */
public class ShortVideoAuthorActivity extends BaseTabActivity {
    /**
     * Keys shared by enter() and initView(); changing one without the other loses that extra.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_NICK_NAME = "extra_nick_name";
    public static final String EXTRA_HEAD_IMAGE = "extra_head_image";

    public int userId;

    public static void enter(Context context, int userId, String nickName, String headImage) {
        Intent intent = new Intent(context, ShortVideoAuthorActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        intent.putExtra(EXTRA_HEAD_IMAGE, headImage);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Read before super.initView(), so userId is already set if the base class builds the
        // fragments there; a missing extra gives 0.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        super.initView();
        String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        // tvTitle comes from the base class; the nickname appears both there and under the avatar,
        // and is null if the extra was missing.
        tvTitle.setText(nickName);
        ((TextView) findViewById(R.id.tv_author_name)).setText(nickName);
        ImageUtils.loadCircle(getIntent().getStringExtra(EXTRA_HEAD_IMAGE), R.mipmap.icon_user_header,
                (ImageView) findViewById(R.id.iv_author_head));
    }

    @Override
    public void initData() {
        Api.requestUserContentCount(userId, new RequestCallback<UserContentCountResponse>() {
            @Override
            public void onSucceed(UserContentCountResponse res) {
                // The reply can arrive after the screen has closed, so it is ignored then, as is a
                // null body; onFailed is not overridden, so a failure leaves the counts line
                // unchanged.
                if (isDestroyed || res == null) {
                    return;
                }
                ((TextView) findViewById(R.id.tv_author_counts)).setText(String.format("资讯 %d · 动态 %d · 视频 %d · 方案 %d",
                        res.getInfoNum(), res.getPostNum(), res.getMovieNum(), res.getTjNum()));
            }
        });
    }

    @Override
    public List<Fragment> setFragments() {
        // Order here must match setTabs(): articles, posts, short videos, tips.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AuthorInformationFragment.newInstance(userId));
        fragments.add(AuthorCommunityFragment.newInstance(userId));
        fragments.add(AuthorShortVideoFragment.newInstance(userId));
        fragments.add(AuthorPlanFragment.newInstance(userId));
        return fragments;
    }

    @Override
    public String[] setTabs() {
        return new String[]{"资讯", "动态", "视频", "方案"};
    }

    @Override
    public boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onTabSelect(int index) {
        // Selecting a tab only moves the pager to the same index.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_author;
    }

    @Override
    public int setStatusBarColorInt() {
        // A black status bar paired with darkFont() returning false below, so its icons stay
        // light.
        return Color.BLACK;
    }

    @Override
    public boolean darkFont() {
        return false;
    }
}
