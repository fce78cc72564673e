/*
 * Shows the user's noble status, with one tab page per noble identity level. On every resume it
 * fetches the noble list from the server and updates the header title, the expiry date and the
 * static balance. On the first successful load it builds the fragment pager; on later loads it
 * asks each existing fragment to refresh instead. mUserList is refilled before either step runs
 * and is exposed through getUserList. Five fixed underline views beneath the tabs follow the
 * selected page.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.subfragment.NobleStatusFragment;
import com.branezo.liveapp.mine.entity.NobleListResponse;
import com.branezo.liveapp.mine.entity.UserNobilitiesBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 贵族身份页面，按贵族等级分页显示
 */
public class NobleStatusActivity extends BaseActivity {
    public SlidingTabLayout mTabLayout;    //滑动标签栏
    public ViewPager mViewPager;
    public TextView tvTitleDate;           //贵族身份截止日期
    /**
     * Five fixed underline views; setLineStyle only gives positions 0 to 4 a visible line.
     */
    public View tabLine1, tabLine2, tabLine3, tabLine4, tabLine5;
    public List<Fragment> mFragmentList = new ArrayList<>();
    public ArrayList<NobleListResponse.NobleIdentitiesBean> mIdentityList = new ArrayList<>();
    public ArrayList<UserNobilitiesBean> mUserList = new ArrayList<>();
    public PagerAdapter mPagerAdapter;

    public NobleListResponse nobleListResponse;    //贵族信息
    /**
     * Stays true until a pager adapter has actually been created, so a response without identities
     * leaves pager setup to be retried on the next successful load.
     */
    public boolean isFirstLoading = true;          //是否是第一次加载
    /**
     * Static, so the last fetched balance outlives this activity instance; it holds "0.00" until
     * the first successful fetch sets it.
     */
    public static String userBalance = "0.00";     //用户余额

    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    public static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";
    public long roomId;            //直播间ID
    public long anchorId;          //主播ID
    public String nickName;        //主播昵称


    /**
     * A context that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
     * added in that case only.
     */
    public static void enterActivity(Context context, long roomId, long anchorId, String nickName) {
        Intent intent = new Intent(context, NobleStatusActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_NICKNAME, nickName);
        intent.putExtra(EXTRA_ANCHOR_ID, anchorId);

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
        return R.layout.activity_noble_status_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initView() {
        tvTitleDate = (TextView) findViewById(R.id.tv_expire_date);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.indicators);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLine1 = findViewById(R.id.tab_line_1);
        tabLine2 = findViewById(R.id.tab_line_2);
        tabLine3 = findViewById(R.id.tab_line_3);
        tabLine4 = findViewById(R.id.tab_line_4);
        tabLine5 = findViewById(R.id.tab_line_5);

        // Only page selection matters here: the underline moves when a page becomes selected, not
        // while the user is dragging.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setLineStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for both ids and to null for the nickname; these values
        // are passed unchanged to every fragment.
        roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0L);
        anchorId = intent.getLongExtra(EXTRA_ANCHOR_ID, 0L);
        nickName = intent.getStringExtra(EXTRA_NICKNAME);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in initData reloads status and balance every time the page
        // returns to the foreground.
        getNobleList();
    }

    /**
     * 从接口中获取信息显示到页面我的贵族信息
     */
    private void getNobleList() {
        showGlobalLoading();
        Api.getNobleListData(new RequestCallback<NobleListResponse>() {
            @Override
            public void onSucceed(NobleListResponse response) {
                dismissGlobalLoading();
                nobleListResponse = response;
                // A null response leaves the header, mUserList and the balance from the previous
                // load untouched, but the pager build or refresh below still runs.
                if (nobleListResponse != null) {
                    userBalance = nobleListResponse.getBalance();

                    //有贵族身份
                    if (nobleListResponse.getNobilities() != null && nobleListResponse.getNobilities().size() > 0) {
                        mUserList.clear();
                        mUserList.addAll(nobleListResponse.getNobilities());

                        // Only the first nobility in the returned list is shown; tvTitle is not
                        // declared in this class, so it comes from BaseActivity.
                        tvTitle.setText("您的贵族身份为：" + mUserList.get(0).getName());
                        // The yy/MM/dd pattern gives a two-digit year, month and day separated by
                        // slashes.
                        tvTitleDate.setText("截止日期：" + DateUtils.getDateToString(mUserList.get(0).getEndTime(),
                                "yy/MM/dd"));
                        tvTitleDate.setVisibility(View.VISIBLE);
                    }
                    //没有贵族身份
                    else {
                        mUserList.clear();
                        tvTitle.setText("成为贵族，万众瞩目");
                        tvTitleDate.setVisibility(View.GONE);
                    }
                }

                if (isFirstLoading) {
                    initViewPager();
                    // When initViewPager skipped its work because identities were null,
                    // mPagerAdapter stays null, so this flag remains true and the next load tries
                    // again.
                    isFirstLoading = mPagerAdapter == null;
                } else {
                    // The cast holds because initViewPager fills mFragmentList only with
                    // NobleStatusFragment instances.
                    for (int i = 0; i < mFragmentList.size(); i++) {
                        ((NobleStatusFragment) mFragmentList.get(i)).refreshInfo();
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(error))
                    ToastUtils.showCenter(error);
                else
                    ToastUtils.showCenter("获取贵族身份信息失败");
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("获取贵族身份信息失败");
            }
        });

    }

    /**
     * Requires nobleListResponse to be set, so it is only called from the success callback after
     * that field is assigned.
     */
    private void initViewPager() {
        if (nobleListResponse != null && nobleListResponse.getIdentities() != null) {
            mIdentityList.clear();

            List<NobleListResponse.NobleIdentitiesBean> temp = nobleListResponse.getIdentities();

            // Reverses the response's own list in place, so the server's last identity becomes
            // page 0; for example, server order [A, B, C] gives tabs C, B, A.
            Collections.reverse(temp);          //反转列表

            mIdentityList.addAll(temp);

            //设置不同模块标题栏
            final String[] titles = new String[mIdentityList.size()];

            // Clearing first keeps titles and mFragmentList the same length and in the same index
            // order.
            mFragmentList.clear();
            for (int i = 0; i < mIdentityList.size(); i++) {
                titles[i] = mIdentityList.get(i).getName();
                mFragmentList.add(NobleStatusFragment.getInstance(roomId, anchorId,nickName,mIdentityList.get(i)));
            }

            mPagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), 1, mFragmentList);
            mViewPager.setAdapter((FewPagerAdapter) mPagerAdapter);
            // A limit equal to the page count keeps every page alive, so each fragment stays in
            // memory for the refresh loop to reach.
            mViewPager.setOffscreenPageLimit(mFragmentList.size());
            mTabLayout.setViewPager(mViewPager, titles);
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Hides all five lines, then shows the one at the given position; any position above 4 leaves
     * every line hidden.
     */
    private void setLineStyle(int selectedPosition) {
        tabLine1.setVisibility(View.INVISIBLE);
        tabLine2.setVisibility(View.INVISIBLE);
        tabLine3.setVisibility(View.INVISIBLE);
        tabLine4.setVisibility(View.INVISIBLE);
        tabLine5.setVisibility(View.INVISIBLE);

        switch (selectedPosition) {
            case 0:
                tabLine1.setVisibility(View.VISIBLE);
                break;

            case 1:
                tabLine2.setVisibility(View.VISIBLE);
                break;

            case 2:
                tabLine3.setVisibility(View.VISIBLE);
                break;

            case 3:
                tabLine4.setVisibility(View.VISIBLE);
                break;

            case 4:
                tabLine5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns the live list rather than a copy; it is cleared and refilled on every successful
     * load with a non-null response.
     */
    public ArrayList<UserNobilitiesBean> getUserList() {
        return mUserList;
    }
}
