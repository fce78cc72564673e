/*
 * Shows the logged-in user's profile header (nickname, avatar and its review tag, follow and fan
 * counts) with a four-column grid of menu entries, or a logged-out placeholder when LoginService
 * reports no auto-login. Each onResume checks login state: when logged in it fetches user info
 * through Api, and the callback fills the header, caches the response JSON and rebuilds the grid;
 * when logged out it resets the header and rebuilds the grid at once. The grid reads the shared
 * itemList, which setUserItemInfo clears and refills in place before notifying the adapter that
 * initViews created over that same list. Header and grid taps go to LoginActivity when logged out
 * and to the matching screen otherwise.
 */
package com.branezo.liveapp.score.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.MineHomePageActivity;
import com.branezo.liveapp.mine.activity.MyAttentionActivity;
import com.branezo.liveapp.mine.activity.MyCollectionActivity;
import com.branezo.liveapp.mine.activity.MyCommunityActivity;
import com.branezo.liveapp.mine.activity.MyMessageActivity;
import com.branezo.liveapp.mine.activity.MySubscribeActivity;
import com.branezo.liveapp.mine.activity.SettingMineActivity;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.activity.MySomethingsActivity;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.score.fragment.entity.UserCenterItemBean;
import com.branezo.liveapp.score.fragment.viewbinder.UserCenterItemViewBinder;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements UserCenterItemViewBinder.ItemClickInterface {

    @BindView(R.id.text_login)
    public TextView textLogin;
    @BindView(R.id.rl_mine_message)
    public RelativeLayout rlMineMessage;
    @BindView(R.id.userinfo_recycler)
    public RecyclerView userRecyclerView;
    /**
     * Created in initRecyclerView over itemList; setUserItemInfo null-checks it before notifying,
     * so a rebuild before initViews only fills the list.
     */
    public MultiTypeAdapter adapter_btn;
    @BindView(R.id.my_subscribe)
    public TextView mySubscribe;
    @BindView(R.id.state_layout_mine_fragment)
    public StateRelativeLayout mStateLayout;
    @BindView(R.id.iv_user_edit)
    public ImageView ivUserEdit;
    @BindView(R.id.iv_new_message)
    public ImageView ivNewMessage;
    @BindView(R.id.tv_follow_count)
    public TextView tvFollowCount;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.tv_message_count)
    public TextView tvMessageCount;
    @BindView(R.id.ll_mine_follow)
    public LinearLayout llMineFollow;
    @BindView(R.id.ll_mine_fans)
    public LinearLayout llMineFans;
    @BindView(R.id.tv_mine_recommend)
    public TextView tvMineRecommend;
    @BindView(R.id.icon_mine)
    public CircleImageView iconMine;
    @BindView(R.id.headPortrait_status)
    public TextView headPortraitStatus;
    @BindView(R.id.personInfoBtn)
    public TextView tvUserInfo;


    /**
     * Backing list of the grid adapter; it is mutated in place and never replaced, so the adapter
     * keeps the same instance and a notify is enough to show changes.
     */
    public List<UserCenterItemBean> itemList = new ArrayList<>();

    /**
     * Returns a fresh fragment on each call; instances share no state of their own.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public void initViews() {
        // Lets ImmersionBar size the status-bar placeholder view so the title bar sits below the
        // system status bar.
        ImmersionBar.setTitleBar(this, mRootView.findViewById(R.id.status_bar_view));
        // Set up before any rebuild of itemList, which happens later in onResume or in request
        // callbacks.
        initRecyclerView();
        // The profile button stays hidden until setUserInfo shows it after a user fetch that
        // returns data.
        Utils.hideView(tvUserInfo);
        mRootView.findViewById(R.id.iv_mine_settings).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SettingMineActivity.class);
            startActivity(intent);
        });
        // 是否显示其它页面
        if (MenuUtil.displayPersonalOthers()) {
            // The follow/fans row, the extra layout and its divider are shown only when MenuUtil
            // allows the personal extras; otherwise this method leaves them as the layout declares
            // them.
            Utils.showView(mRootView.findViewById(R.id.ll_user_fans_follow),
                    mRootView.findViewById(R.id.ll_mine_layout),
                    mRootView.findViewById(R.id.cut_line_mine_layout));
        }
    }


    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onResume() {
        // Runs on every return to this fragment, so the header and grid are refreshed after the
        // user logs in, logs out or edits the profile on another screen.
        super.onResume();
        //用户已登录时,加载用户数据
        if (LoginService.isAutoLogin()) {
            // The grid is rebuilt in every callback of this request, so on success it follows the
            // isAnchor flag of the freshly cached user.
            initUserData();
        } else {
            // 未登录展示
            setUnLoginUser();
            // No request is made when logged out, so the grid is rebuilt right away.
            setUserItemInfo();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_mine;
    }

    private void initRecyclerView() {
        // Four cells per row, vertical.
        LayoutUtil.setGridLayoutVertical(userRecyclerView, 4);
        // With no item animator, the full notifyDataSetChanged rebuilds do not animate each cell.
        userRecyclerView.setItemAnimator(null);
        adapter_btn = new MultiTypeAdapter();
        // Each UserCenterItemBean is drawn by UserCenterItemViewBinder, which reports taps back
        // through this fragment's onItemClick.
        adapter_btn.register(UserCenterItemBean.class, new UserCenterItemViewBinder(this));
        userRecyclerView.setAdapter(adapter_btn);
        adapter_btn.setItems(itemList);
        // Nested scrolling is off, so the grid does not take part in nested scrolling with its
        // parent.
        userRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 未登录隐藏数据View
     */
    private void setUnLoginUser() {
        textLogin.setText(R.string.login_or_register);
        Utils.hideView(headPortraitStatus, tvUserInfo, ivUserEdit, ivNewMessage);
        iconMine.setImageResource(R.mipmap.my_nor_head);
        // Counts are reset to the literal "0" so numbers from an earlier session do not linger
        // after logout.
        tvFansCount.setText("0");
        tvFollowCount.setText("0");
        tvMessageCount.setText("0");
    }


    /**
     * 请求用户数据
     */
    private void initUserData() {
        // All UI work from a success goes through setUserInfo, which posts to the UI thread and
        // checks isViewDestroyed there.
        Api.requestUserInfo(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes data) {
                // Only a response with a data body is shown and cached; otherwise the header stays
                // as it was, yet the grid is still rebuilt below.
                if (data != null && data.getData() != null) {
                    //显示用户信息
                    setUserInfo(data);
                    // Caching the whole response means later LoginService.getUser() calls from
                    // clicks, sharing and grid building see the fresh data.
                    LoginService.saveUser(JSON.toJSONString(data));
                    // Records the returned id as the auto-login user.
                    LoginService.updateAutoLogin(data.getData().getId());
                }
                // Runs after caching, so the anchor-only entries follow the user just saved.
                setUserItemInfo();
            }

            @Override
            public void onFailed(int code, String msg) {
                setUserItemInfo();
            }

            @Override
            public void onError() {
                setUserItemInfo();
            }
        });
    }

    private void requestSignState() {
        Api.requestSignState(new RequestCallback<Integer>() {

            @Override
            public void onSucceed(Integer data) {
                // Each callback here returns at once if the view has already been destroyed.
                if (isViewDestroyed) return;
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
            }
        });
    }

    /**
     * 显示用户信息
     * 有昵称显示昵称 否则显示空
     * 有头像 显示头像 否则显示默认头像
     */
    private void setUserInfo(UserRes user) {
        // A null activity means the fragment is detached, so there is no UI thread handle to post
        // to.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Checked inside the posted block because the view can be destroyed between posting
            // and running.
            if (isViewDestroyed) return;
            setHeadPortrait(user);
            UserRes.DataBean userData = user.getData();
            if (userData != null) {
                if (StringUtils.isNotNull(userData.getNickName())) {
                    textLogin.setText(userData.getNickName());
                } else {
                    // Blank rather than the login prompt, so a logged-in user without a nickname
                    // does not see the login text.
                    textLogin.setText("");
                }
                tvFollowCount.setText(String.valueOf(userData.getAttentCount()));
                tvFansCount.setText(String.valueOf(userData.getFansCount()));
                //消息
                ivNewMessage.setVisibility(MenuUtil.displayPersonalOthers() && userData.getHasNotice() == 1 ? View.VISIBLE : View.GONE);
                if (userData.getPortraitAudit() == 0) {//审核中显示新头像
                    // Both branches fall back to the default head image when the URL can't be
                    // loaded; any audit state other than 0 shows the current portrait.
                    ImageUtils.loadImage(iconMine, userData.getPortraitNew(), R.mipmap.my_nor_head);
                } else {
                    ImageUtils.loadImage(iconMine, userData.getPortrait(), R.mipmap.my_nor_head);
                }
                // Shown again here because initViews and setUnLoginUser hide them.
                Utils.showView(tvUserInfo, ivUserEdit);
            }
        });
    }


    @OnClick({R.id.rl_mine_message, R.id.icon_mine, R.id.text_login,
            R.id.ll_mine_follow, R.id.ll_mine_fans, R.id.personInfoBtn, R.id.my_subscribe, R.id.my_community})
    public void onViewClicked(View view) {
        // Every branch sends a logged-out user to LoginActivity; the avatar, nickname and profile
        // button all open the same home page.
        switch (view.getId()) {
            case R.id.icon_mine:
            case R.id.text_login:
            case R.id.personInfoBtn:
                if (LoginService.isAutoLogin()) {
                    // When logged in but no user has been cached, the tap does nothing.
                    if (LoginService.getUser() != null){
                        MineHomePageActivity.enterActivity(getActivity(), LoginService.getUser().getData());
                    }
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            case R.id.ll_mine_follow:
                if (LoginService.isAutoLogin()) {
                    // The follow row and the fans row open the same screen, with index 0 here and
                    // 1 below.
                    MyAttentionActivity.enter(getActivity(), 0);
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            case R.id.ll_mine_fans:
                if (LoginService.isAutoLogin()) {
                    MyAttentionActivity.enter(getActivity(), 1);
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            case R.id.rl_mine_message:
                if (LoginService.isAutoLogin()) {
                    MyMessageActivity.startActivity(getContext());
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            case R.id.my_community:
                if (LoginService.isAutoLogin()) {
                    MyCommunityActivity.enter(getActivity());
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            case R.id.my_subscribe:
                if (LoginService.isAutoLogin()) {
                    MySubscribeActivity.enter(getActivity());
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 签到
     */
    private void signIn() {
        // On success copies the returned gold and level into the user object held by LoginService.
        Api.requestSignIn(new RequestCallback<SignInResult>() {

            @Override
            public void onSucceed(SignInResult data) {
                if (isViewDestroyed) return;
                if (data != null) {
                    LoginService.getUser().getData().setGold(data.getGold());
                    LoginService.getUser().getData().setLevel(data.getLevel());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // A server message is toasted only when non-empty; onError shows a fixed string
                // instead.
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.toast_sign_in_fail);
            }
        });
    }

    /**
     * 设置头像提示
     */
    private void setHeadPortrait(UserRes user) {
        // Audit 1 and 2 both hide the tag and only 0 shows the white "审核中…" label; any other value
        // leaves the tag as it was.
        if (user.getData().getPortraitAudit() == 1) {
            headPortraitStatus.setVisibility(View.GONE);
        } else if (user.getData().getPortraitAudit() == 0) {//审核中
            headPortraitStatus.setText("审核中…");
            headPortraitStatus.setTextColor(getResources().getColor(R.color.white));
            headPortraitStatus.setVisibility(View.VISIBLE);
        } else if (user.getData().getPortraitAudit() == 2) {
            headPortraitStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(UserCenterItemBean item) {
        // 未登录时，除常见问题和分享好友外都先去登录
        if (!LoginService.isAutoLogin() && !item.getItemName().equals("常见问题")) {
            if (item.getItemName().equals("分享好友")) {
                // Logged out, there is no invite code, so the plain link from getUrl(1) is shared.
                ShareUtil.shareText(getActivity(), ShareUtil.getUrl(1), "");
            } else {
                LoginActivity.enterLogin(getContext());
            }
        } else {
            if (item.getItemName().equals("分享好友")) {
                if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
                    // Logged in, the link from getUrl(7) has the user's invite code appended.
                    ShareUtil.shareText(getActivity(), ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(), "");
                } else {
                    // Without a cached user there is no invite code, so the plain link is shared.
                    ShareUtil.shareText(getActivity(), ShareUtil.getUrl(1), "");
                }
            } else if (item.getItemName().equals("发布动态")) {
                PostingActivity.enterForResult(getActivity(), 1, null, 0);
            } else if (item.getItemName().equals("我的收藏")) {
                MyCollectionActivity.enter(getActivity());
            } else {
                // All other items, including "常见问题" even when logged out, open by implicit intent
                // with the action set in setUserItemInfo; an action with no matching intent filter
                // makes startActivity throw ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction(item.getAction());
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds the grid; add order is display order. With extras on and an anchor user: 房间管理,
     * 直播历史, 发布动态, 我的收藏, 财富等级, 活动中心, 浏览记录, 喇叭历史, 常见问题, 意见反馈, 分享好友, giving 11 cells in three rows of
     * four. With extras off only 常见问题 and 意见反馈 remain.
     */
    private void setUserItemInfo() {
        // Cleared first so repeated onResume calls do not stack duplicate entries.
        itemList.clear();
        // 是否显示其它页面
        if (MenuUtil.displayPersonalOthers()) {

            // The anchor entries need a cached user whose isAnchor is exactly 1.
            if (LoginService.getUser() != null && LoginService.getUser().getData() != null && LoginService.getUser().getData().getIsAnchor() == 1) {
                UserCenterItemBean roomItem = new UserCenterItemBean();
                roomItem.setItemIcon(R.drawable.icon_mine_room_manager);
                roomItem.setItemName("房间管理");
                roomItem.setAction("com.branezo.liveapp.action.ROOM_MANAGER");
                itemList.add(roomItem);

                UserCenterItemBean recordItem = new UserCenterItemBean();
                recordItem.setItemIcon(R.drawable.icon_mine_live_replay);
                recordItem.setItemName("直播历史");
                recordItem.setAction("com.branezo.liveapp.action.LIVE_HISTORY");
                itemList.add(recordItem);

                UserCenterItemBean pushItem = new UserCenterItemBean();
                pushItem.setItemIcon(R.drawable.icon_mine_push_dynamic);
                pushItem.setItemName("发布动态");
                pushItem.setAction("com.branezo.liveapp.action.PUSH_TRENDS");
                itemList.add(pushItem);
            }
            UserCenterItemBean collect = new UserCenterItemBean();
            collect.setItemIcon(R.drawable.icon_mine_collect);
            collect.setItemName("我的收藏");
            collect.setAction("com.branezo.liveapp.action.MINE_COLLECT");
            itemList.add(collect);

            UserCenterItemBean activity = new UserCenterItemBean();
            activity.setItemIcon(R.drawable.icon_mine_wealth_level);
            activity.setItemName("财富等级");
            activity.setAction("com.branezo.liveapp.action.WEALTH_LEVEL");
            itemList.add(activity);

            UserCenterItemBean activity1 = new UserCenterItemBean();
            activity1.setItemIcon(R.drawable.icon_mine_active_center);
            activity1.setItemName("活动中心");
            activity1.setAction("com.branezo.liveapp.action.ACTIVE_CENTER");
            itemList.add(activity1);

            UserCenterItemBean browseRecordItem = new UserCenterItemBean();
            browseRecordItem.setItemIcon(R.drawable.icon_mine_browse_record);
            browseRecordItem.setItemName("浏览记录");
            browseRecordItem.setAction("com.branezo.liveapp.action.BROWSE_RECORD");
            itemList.add(browseRecordItem);

            UserCenterItemBean voiceHistoryItem = new UserCenterItemBean();
            voiceHistoryItem.setItemIcon(R.drawable.icon_mine_voice_history);
            voiceHistoryItem.setItemName("喇叭历史");
            voiceHistoryItem.setAction("com.branezo.liveapp.action.VOICE_HISTORY");
            itemList.add(voiceHistoryItem);
        }

        // Built before "常见问题" but added after it, so feedback appears second of the two.
        UserCenterItemBean feedback = new UserCenterItemBean();
        feedback.setItemIcon(R.drawable.icon_mine_feed_back);
        feedback.setItemName("意见反馈");
        feedback.setAction("com.branezo.liveapp.action.FEED_BACK");

        UserCenterItemBean question = new UserCenterItemBean();
        question.setItemIcon(R.drawable.icon_mine_question);
        question.setItemName("常见问题");
        question.setAction("com.branezo.liveapp.action.MINE_QUESTION");
        itemList.add(question);
        itemList.add(feedback);

        if (MenuUtil.displayPersonalOthers()) {
            UserCenterItemBean share = new UserCenterItemBean();
            share.setItemIcon(R.drawable.icon_mine_share);
            share.setItemName("分享好友");
            share.setAction("com.branezo.liveapp.action.MINE_SHARE");
            itemList.add(share);
        }


        //更新数据
        if (getActivity() != null) {
            // Notified on the UI thread because this also runs from request callbacks.
            getActivity().runOnUiThread(() -> {
                if (adapter_btn != null) {
                    adapter_btn.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick(R.id.tv_mine_recommend)
    public void mySomethings() {
        // Opens with no extras, whatever the login state.
        Intent intent = new Intent(getActivity(), MySomethingsActivity.class);
        startActivity(intent);
    }
}
