/*
 * Shows the signed-in user's wealth level. initData shows a global loading indicator and fetches a
 * WealthLevelBean, which it passes to setLevelData. On failure it shows the server message or a
 * fallback toast. setLevelData chooses one of three layouts: zero wealth hides the level views and
 * shows a fixed explanation, a user with a next level gets a percentage bar and the amount still
 * needed, and a user with no next level gets a full bar. The seek bar is disabled in initView, so
 * it only displays progress.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaygoo.widget.RangeSeekBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.WealthLevelBean;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class WealthLevelActivity extends BaseActivity {

    @BindView(R.id.range_seek_bar)
    public RangeSeekBar mRangeSeekBar;
    @BindView(R.id.iv_user_level)
    public ImageView ivUserLevel;
    @BindView(R.id.tv_level_num)
    public TextView tvLevelNum;
    @BindView(R.id.iv_level_seek)
    public ImageView ivLevelSeek;
    @BindView(R.id.tv_level_explain)
    public TextView tvLevelExplain;
    @BindView(R.id.ll_has_level)
    public LinearLayout llHasLevel;

    @BindView(R.id.iv_user_header)
    public CircleImageView ivUserHeader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wealth_level_layout;
    }

    @Override
    public void initView() {
        tvTitle.setText("财富等级");
        // Disabled so the user cannot drag the bar; only setLevelData moves it.
        mRangeSeekBar.setEnabled(false);
    }

    @Override
    public void initData() {
        showGlobalLoading();
        Api.getWealthLevelInfo(new RequestCallback<WealthLevelBean>() {
            @Override
            public void onSucceed(WealthLevelBean bean) {
                dismissGlobalLoading();
                setLevelData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                } else {
                    toast("获取用户财富信息失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                toast("获取用户财富信息失败");
            }
        });
    }

    private void setLevelData(WealthLevelBean bean) {
        // Posted to the UI thread so the views are updated there, whatever thread delivers the
        // callback; a null bean leaves the screen unchanged.
        runOnUiThread(() -> {
            if (bean != null) {
                // Zero wealth uses the default avatar and hides both the level badge and the
                // progress row.
                if (bean.getWealth() == 0) {
                    ivUserHeader.setImageResource(R.mipmap.my_nor_head);
                    ivUserLevel.setVisibility(View.INVISIBLE);
                    llHasLevel.setVisibility(View.GONE);
                    tvLevelExplain.setText("您目前财富经验为0.0，再有0.5次财富经\n验值就能获得直播间特有的财富等级及标\n识，等你哦！");
                } else {
                    if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                        UserRes.DataBean dataBean = LoginService.getUser().getData();
                        // The current portrait is loaded unless the audit status is 0 or 2, in
                        // which case the new portrait is loaded; both fall back to the default
                        // head image.
                        if (dataBean.getPortraitAudit() != 0 && dataBean.getPortraitAudit() != 2) {
                            ImageUtils.loadImage(ivUserHeader, dataBean.getPortrait(), R.mipmap.my_nor_head);
                        } else {
                            ImageUtils.loadImage(ivUserHeader, dataBean.getPortraitNew(), R.mipmap.my_nor_head);
                        }
                    }

                    ivUserLevel.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotNull(bean.getLevelLogo())) {
                        ImageUtils.load(bean.getLevelLogo(), ivUserLevel);
                    }
                    llHasLevel.setVisibility(View.VISIBLE);
                    tvLevelNum.setText("V" + bean.getLevel());
                    mRangeSeekBar.setRange(0, 100);
                    // The indicator shows progress as a whole number followed by a percent sign,
                    // for example 25%.
                    mRangeSeekBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0");
                    mRangeSeekBar.getLeftSeekBar().setIndicatorTextStringFormat("%s%%");
                    // A null, empty or "0" next level is treated as the top tier.
                    if (StringUtils.isNotNull(bean.getNextLevel()) && !bean.getNextLevel().equals("0")) {
                        if (StringUtils.isNotNull(bean.getNextLevelLogo())) {
                            ImageUtils.load(bean.getNextLevelLogo(), ivLevelSeek);
                            ivLevelSeek.setVisibility(View.VISIBLE);
                        }
                        // Integer arithmetic on the 0 to 100 range: wealth 30 and next wealth 120
                        // give 30 * 100 / 120 = 25, and the text reports 90 still needed.
                        mRangeSeekBar.setProgress(bean.getWealth() * 100 / bean.getNextWealth());
                        tvLevelExplain.setText("还需要" + (bean.getNextWealth() - bean.getWealth()) + "财富经验值达到" + bean.getNextLevel() + "级");
                    } else {
                        ivLevelSeek.setVisibility(View.GONE);
                        mRangeSeekBar.setProgress(100);
                        tvLevelExplain.setText("已达成超级巨星等级标准");
                    }
                }
            }
        });
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

}
