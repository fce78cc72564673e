/*
 * Builds the personal-center screen, which refreshes each time it resumes. It checks
 * LoginService.isAutoLogin(): if true it fetches the profile and sign-in state from Api, otherwise
 * it fills the views with logged-out defaults. Network callbacks write into the bound views and
 * into LoginService's cached user, and check isDestroyed so a finished activity is left alone. A
 * scroll listener fades the toolbar from transparent to white as content slides under the status
 * and action bars, and swaps icons and status-bar font at the halfway point. One click handler
 * routes every tappable view and sends logged-out users to login wherever a feature needs an
 * account.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 个人中心
 */
public class MineActivity extends BaseActivity {

    /**
     * Its scroll position drives the toolbar fade set up in initView.
     */
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    /**
     * Starts transparent; its background alpha is then set on every scroll event.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_settings)
    public ImageView ivSettings;
    /**
     * Shows either the login prompt or the nickname; tapping it opens the profile or the login
     * screen.
     */
    @BindView(R.id.tv_login_or_user_name)
    public TextView tvLoginOrName;
    @BindView(R.id.iv_level)
    public ImageView ivLevel;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.icon_mine)
    public CircleImageView iconMine;
    @BindView(R.id.tv_enter_room)
    public TextView tvEnterRoom;
    /**
     * Shows the gold count: the server value when logged in, "0" when logged out, and the new
     * total after signing in.
     */
    @BindView(R.id.tv_ball_bean)
    public TextView tvBallBean;
    /**
     * Its selected state doubles as the signed-in-today flag that signIn() reads before sending a
     * request.
     */
    @BindView(R.id.tv_btn_sign_in)
    public TextView tvSignIn;
    @BindView(R.id.live_history)
    public TextView liveHistory;
    @BindView(R.id.room_manage)
    public TextView roomManage;
    @BindView(R.id.my_subscribe)
    public TextView mySubscribe;
    /**
     * 登录界面回调
     */
    public static final int RQ_LOGIN = 1111;


    /**
     * Status-bar font starts light over the transparent top; the scroll listener turns it dark
     * once the toolbar is at least half opaque.
     */
    @Override
    public boolean darkFont() {
        return false;
    }

    /**
     * Transparent so the header shows under the status bar; initView adds matching top margins so
     * the name and avatar are not covered.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initData() {
        // 在 onResume() 中刷新数据
    }

    /**
     * Login state is checked on every resume, so returning from login, settings or profile screens
     * re-renders the page.
     */
    @Override
    public void onResume() {
        super.onResume();

        showLoading();

        // Chooses between the server-backed views and the logged-out defaults.
        if (LoginService.isAutoLogin()) {
            initUserData();
        } else {
            setUnLoginUser();
        }
    }

    /**
     * 登录后，设置相关视图的数据
     */
    private void initUserData() {
        //  设置用户信息
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            // A null response returns early and leaves the views unchanged. Otherwise it renders
            // the views, caches the response as JSON so later LoginService.getUser() reads (share,
            // live history, sign-in) can use it, and then records the user id for auto-login.
            @Override
            public void onSucceed(UserRes data) {
                if (data == null)
                    return;
                // 设置UI
                setUserInfo(data);
                // 本地的用户信息
                LoginService.saveUser(JSON.toJSONString(data));

                LoginService.updateAutoLogin(data.getData().getId());
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message falls back to the generic network-error string.
                if (isDestroyed)
                    return;
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed)
                    return;
                ToastUtils.showCenter(R.string.net_request_error);

            }
        });

        // These requests are sent without waiting for the profile result, so their callbacks may
        // arrive in any order.
        requestSignState();

        requestMyCoin();
    }

    private void requestMyCoin() {
    }

    /**
     * 设置相关UI
     */
    private void setUserInfo(UserRes userRes) {
        // The response can arrive after the activity has finished; touching views then is skipped.
        if (isDestroyed)
            return;

        UserRes.DataBean data = userRes.getData();

        tvLoginOrName.setText(data.getNickName());
        // The register-days string is formatted with the join-day count.
        tvDesc.setText(ResourceUtils.getString(R.string.args_register_days, data.getJoinDay()));

        Utils.showView(ivLevel);

        tvBallBean.setText(String.valueOf(data.getGold()));

        // A portraitAudit value of 0 or 2 loads getPortraitNew(); any other value, for example 1,
        // loads getPortrait().
        if (data.getPortraitAudit() != 0 && data.getPortraitAudit() != 2) {
            ImageUtils.loadImage(iconMine, data.getPortrait(), R.drawable.user_header_mine_act);
        } else {
            ImageUtils.loadImage(iconMine, data.getPortraitNew(), R.drawable.user_header_mine_act);
        }

        // Live entries appear only when MenuUtil.displayLive() is true. Anchors (isAnchor == 1)
        // get enter-room, history and room-manage. Others keep only liveHistory, relabelled as "be
        // anchor", which onClick answers with a toast.
        if (MenuUtil.displayLive()) {
            if (data.getIsAnchor() == 1) {
                Utils.showView(tvEnterRoom, liveHistory, roomManage);
                liveHistory.setText(R.string.title_setting_item_live_history);
            } else {
                Utils.hideView(tvEnterRoom, roomManage);
                liveHistory.setText(R.string.title_setting_item_be_anchor);
            }

            Utils.showView(mySubscribe);
        } else {
            Utils.hideView(mySubscribe);
        }
    }

    /**
     * 请求签到状态（已签到，未签到）
     */
    private void requestSignState() {
        //  签到
        Api.requestSignState(new RequestCallback<Integer>() {
            // Only a state of exactly 1 counts as signed. Null, 0 or any other value shows the
            // unsigned label and an unselected button.
            @Override
            public void onSucceed(Integer state) {
                if (isDestroyed)
                    return;

                boolean isSign = state != null && state == 1;

                tvSignIn.setSelected(isSign);

                tvSignIn.setText(isSign ? R.string.signed_in : R.string.sign_in);
            }

            // Failure resets the button to unsigned, so a tap still reaches the server through
            // signIn().
            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed)
                    return;

                tvSignIn.setSelected(false);
                tvSignIn.setText(R.string.sign_in);
            }

            @Override
            public void onError() {
                if (isDestroyed)
                    return;

                tvSignIn.setSelected(false);
                tvSignIn.setText(R.string.sign_in);
            }
        });
    }

    /**
     * 设置未登录状态下的页面， 以及相关操作
     */
    private void setUnLoginUser() {
        // Every user-specific view is reset, so a logout between resumes leaves no stale name,
        // gold, avatar or signed state.
        tvLoginOrName.setText(R.string.login_or_register);
        tvDesc.setText(R.string.login_for_more);

        tvBallBean.setText("0");

        liveHistory.setText(R.string.title_setting_item_be_anchor);

        iconMine.setImageResource(R.drawable.user_header_mine_act);

        tvSignIn.setSelected(false);
        tvSignIn.setText(R.string.sign_in);
        Utils.hideView(ivLevel, tvEnterRoom, roomManage);

        ivLevel.setVisibility(View.GONE);
        tvEnterRoom.setVisibility(View.GONE);
    }

    /**
     * Runs setup that does not depend on login state; per-user data is filled later in onResume.
     */
    @Override
    public void initView() {

        // 背景设为透明
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        ivBack.setImageResource(R.drawable.login_back_white);
        ivSettings.setImageResource(R.drawable.icon_setting_mine);

        // The height in pixels of status bar plus action bar. It is both the scroll distance over
        // which the toolbar becomes opaque and the space reserved above the header.
        int maxScrollY = ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this);

        RelativeLayout.LayoutParams loginLp = (RelativeLayout.LayoutParams) tvLoginOrName.getLayoutParams();
        RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) iconMine.getLayoutParams();

        // Pushes the name 10dp and the avatar 3dp below the transparent bars they would otherwise
        // sit under.
        loginLp.setMargins(0, maxScrollY + ResourceUtils.dp2px(10), 0, 0);
        iconLp.setMargins(0, maxScrollY + ResourceUtils.dp2px(3), 0, 0);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Example: if maxScrollY is 200 and scrollY is 150, percent is 0.75 and tarVal is
                // 191, which also passes the 0.5 icon threshold. A scrollY of 300 clamps to 1
                // (tarVal 255), and a negative overscroll clamps to 0.
                float percent = scrollY * 1.0f / maxScrollY;

                float alpha = percent > 1 ? 1 : percent;

                // alpha 取值范围不能小于 0
                alpha = alpha < 0 ? 0 : alpha;

                int tarVal = (int) (255 * alpha);

                toolbar.setBackgroundColor(Color.argb(tarVal, 255, 255, 255));

                // At half opacity the back icon, settings icon and status-bar font switch from
                // light to dark together.
                ivBack.setImageResource(alpha >= 0.5 ? R.drawable.nav_icon_return_black : R.drawable.nav_icon_return_white);

                ivSettings.setImageResource(alpha >= 0.5 ? R.drawable.icon_setting_mine_black : R.drawable.icon_setting_mine);

                ImmersionBar.with(MineActivity.this).statusBarDarkFont(alpha >= 0.5).init();
            }
        });

        // Hides live features at startup; setUserInfo applies the same gate again to mySubscribe
        // once the profile loads.
        if (!MenuUtil.displayLive()) {
            Utils.hideView(mySubscribe, liveHistory, roomManage, tvEnterRoom);
        }
    }

    /**
     * Handles every id in the annotation. A new id also needs a listener in
     * MineActivity_ViewBinding, which forwards to this method.
     */
    @OnClick({R.id.iv_settings, R.id.tv_login_or_user_name, R.id.tv_desc, R.id.icon_mine, R.id.tv_enter_room
            , R.id.tv_btn_sign_in, R.id.live_history, R.id.room_manage, R.id.my_subscribe, R.id.personInfoBtn
            , R.id.my_attention, R.id.my_community, R.id.message, R.id.share_app, R.id.skills_to_gain_bean
            , R.id.iv_bg_sign_in})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_settings:
                // No branch in onActivityResult checks request code 1002; the page still refreshes
                // through onResume on return.
                startActivityForResult(new Intent(this, SettingMineActivity.class), 1002);
                break;

            case R.id.tv_login_or_user_name:
            case R.id.tv_desc:
            case R.id.icon_mine:
            case R.id.personInfoBtn:
                // All four header views open the profile when logged in, or start login for a
                // result otherwise.
                if (LoginService.isAutoLogin())
                    startActivity(new Intent(this, PersonInfoActivity.class));
                else
                    loginForResult();
                break;

            case R.id.my_attention:
                if (LoginService.isAutoLogin()) {
                    MyAttentionActivity.enter(this, 0);
                } else {
                    loginForResult();
                }
                break;
            case R.id.my_community:
                if (LoginService.isAutoLogin()) {
                    MyCommunityActivity.enter(this);
                } else {
                    loginForResult();
                }
                break;
            case R.id.message:
                MessageActivity.enter(this);
                break;
            case R.id.share_app:
                // Logged-in users with a cached user share URL type 7 with their invite code
                // appended; others share type 1.
                if (LoginService.isAutoLogin() && LoginService.getUser() != null && LoginService.getUser().getData() != null)
                    ShareUtil.shareText(this, ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(), "");
                else
                    ShareUtil.shareText(this, ShareUtil.getUrl(1), "");
                break;
            case R.id.skills_to_gain_bean:
            // Logged-out users go to LoginActivity.enterLogin rather than loginForResult, so no
            // RQ_LOGIN result comes back; onResume still refreshes on return.
            case R.id.iv_bg_sign_in:
                //  打开赚豆教程页面
                if (LoginService.isAutoLogin()) {
                    TaskActivity.enterTaskActivity(this);
                } else {
                    LoginActivity.enterLogin(this);
                    ToastUtils.showCenter(R.string.toast_login_first);
                }

                break;

            case R.id.tv_enter_room:
                //  进入到我的房间
                LiveRoomActivity.startActivity(this, -1L);
                break;

            case R.id.tv_btn_sign_in://  签到

                // The button's selected state is only meaningful when logged in, so logged-out
                // taps go to login instead.
                if (LoginService.isAutoLogin()) {
                    signIn();
                } else {
                    loginForResult();
                }

                break;

            case R.id.live_history://  直播历史

                // Anchor status is read from the cached user saved by initUserData. Logged-out
                // users and non-anchors both get the how-to-be-anchor toast.
                if (LoginService.isAutoLogin()
                        && LoginService.getUser() != null
                        && LoginService.getUser().getData().getIsAnchor() == 1) {
                    LiveHistoryActivity.enter(this);
                } else {
                    ToastUtils.showCenter(R.string.toast_how_to_be_anchor);
                }

                break;
            case R.id.room_manage://  房间管理

                // There is no login check here; setUserInfo shows this view only for anchors, and
                // setUnLoginUser hides it.
                RoomManageActivity.enter(this);
                break;

            case R.id.my_subscribe://  我的订阅

                if (LoginService.isAutoLogin()) {
                    MySubscribeActivity.enter(this);
                } else {
                    loginForResult();
                }
                break;
        }
    }

    /**
     * Uses RQ_LOGIN so onActivityResult can recognise the return from login.
     */
    private void loginForResult() {
        startActivityForResult(new Intent(this, LoginActivity.class), RQ_LOGIN);
    }

    /**
     * 签到
     */
    private void signIn() {
        // Relies on the selected flag set by requestSignState or an earlier successful sign-in,
        // which avoids a second request on the same day.
        if (tvSignIn.isSelected()) {
            //  已经签到过了
            ToastUtils.showCenter(R.string.signed_in_today);
            return;
        }

        Api.requestSignIn(new RequestCallback<SignInResult>() {
            // Non-null data marks the button signed, shows the new gold total, and sets gold and
            // level on the object from LoginService.getUser() for other readers. Null data changes
            // nothing.
            @Override
            public void onSucceed(SignInResult data) {
                if (isDestroyed)
                    return;
                if (data != null) {
                    tvSignIn.setSelected(true);
                    tvSignIn.setText(R.string.signed_in);
                    tvBallBean.setText(String.valueOf(data.getGold()));

                    if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                        LoginService.getUser().getData().setGold(data.getGold());
                        LoginService.getUser().getData().setLevel(data.getLevel());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // When the server message is empty, nothing is shown.
                if (isDestroyed)
                    return;
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                if (isDestroyed)
                    return;
                ToastUtils.showCenter(R.string.toast_sign_in_fail);
            }
        });
    }

    /**
     * onResume runs after this callback, so the views are refreshed there once login succeeds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RQ_LOGIN == requestCode && resultCode == RESULT_OK) {
            initData();
        }
    }

    private void showLoading() {
    }

}
