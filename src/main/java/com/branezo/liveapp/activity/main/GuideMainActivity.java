/*
 * First-run guide: a ViewPager shows three image pages followed by a fourth page, and swiping onto
 * that fourth page opens MainActivity and finishes this activity. onCreate sets the layout, window
 * flag and status bar mode, then init builds the fragment list that the inner adapter reads, so
 * the list must exist before the adapter is attached.
 */
package com.branezo.liveapp.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

public class GuideMainActivity extends SupportActivity {

    public String[] mTitles = {"资讯", "比分", "我的"};

    /**
     * Only the first three entries are used, one per image page.
     */
    public int[] mIconIds = {
            R.mipmap.guide_one,
            R.mipmap.guide_two,
            R.mipmap.guide_three,
            R.mipmap.guide_three,

    };
    public ViewPager mViewPager;
    public ArrayList<Fragment> mFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_guide_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        MyStatusBarUtils.setDarkMode(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        mFragments = new ArrayList<>();

        // The second argument is the page's 1-based number.
        mFragments.add(com.branezo.liveapp.activity.flagment.GuideTab01Fragment.getInstance(mIconIds[0], 1));

        mFragments.add(com.branezo.liveapp.activity.flagment.GuideTab02Fragment.getInstance(mIconIds[1], 2));

        mFragments.add(com.branezo.liveapp.activity.flagment.GuideTab03Fragment.getInstance(mIconIds[2], 3));

        // The fourth page acts only as the trigger for leaving the guide.
        mFragments.add(com.branezo.liveapp.activity.flagment.GuideTab02Fragment2.getInstance(""));


        mViewPager = (ViewPager) ViewFindUtils.find(getWindow().getDecorView(), R.id.vp_2);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        initViewPagerListener();
    }

    /**
     * ViewPager滑动监听
     */
    private void initViewPagerListener() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Index 3 is the last fragment in mFragments; swiping left from the third image
                // page selects it, which jumps to the main screen, so the user never stays on it.
                if (position == 3) {
                    startActivity(new Intent(GuideMainActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置当前页
        mViewPager.setCurrentItem(0);
    }


    /**
     * ViewPager适配器
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager recreate page fragments whenever notifyDataSetChanged
            // is called instead of keeping the ones it has.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // The count follows the list built in init, here 4.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instances each time rather than new ones.
            return mFragments.get(position);
        }


    }
}
