package com.branezo.liveapp.live.liveroom;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.shape.view.ShapeTextView;
import com.dralario.chat.service.MessageListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CommonBottomDialog;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.dialog.FootballDescDialog;
import com.branezo.liveapp.commom.entity.GiftBean;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.live.liveroom.fragment.AnchorInfoFragment;
import com.branezo.liveapp.live.liveroom.fragment.ChatFragment;
import com.branezo.liveapp.live.liveroom.fragment.FootBallSituationFragment;
import com.branezo.liveapp.live.liveroom.fragment.LiveAnchorRankFragment;
import com.branezo.liveapp.live.liveroom.fragment.LiveHasRecommendFragment;
import com.branezo.liveapp.live.liveroom.fragment.OtherLiveFragment;
import com.branezo.liveapp.live.liveroom.fragment.data.LiveDataTabFragment;
import com.branezo.liveapp.live.pip.PIPManager;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;
import com.branezo.liveapp.message.entity.SetReadEvent;
import com.branezo.liveapp.message.entity.UserSpaceBean;
import com.branezo.liveapp.message.fragment.ChatMessageFragment;
import com.branezo.liveapp.message.service.ImService;
import com.branezo.liveapp.mine.entity.NobilityBagListBean;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.OverlayRationale;
import com.branezo.liveapp.widget.ToLoginDialog;
import com.branezo.liveapp.widget.gift.GiftInputLayout;
import com.branezo.liveapp.widget.playercontroller.CustomPrepareView;
import com.branezo.liveapp.widget.playercontroller.LiveRoomDanmakuView;
import com.branezo.liveapp.widget.playercontroller.LiveRoomPlayerController;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class LiveRoomActivity extends BaseTabActivity{
    public boolean hasShowLoginPop = false;
    public boolean isOpenDataLayout = false;
    public boolean hasShowAttentionPop = false;
    public boolean newIntent = false;
    public boolean isExitSuccess = false;
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_ROOM = "extra_room";

    public long roomId;
    public RoomBean mRoomBean;
    @BindView(R.id.video_live_room)
    public FrameLayout mVideoFrameLayout;
    @BindView(R.id.tv_private_msg)
    public TextView mPrivateMsg;
    public VideoView mVideoView;
    public BaseVideoView.OnStateChangeListener onStateChangeListener;
    public LiveRoomPlayerController controller;
    public LiveRoomDanmakuView danmakuView;
    @BindView(R.id.drawer_fragment)
    public FrameLayout mDrawerFragment;
    public AnchorInfoFragment mAnchorInfoFragment;
    public LiveDataTabFragment mDataTabFragment;
    public LiveAnchorRankFragment mLiveAnchorRankFragment;
    public LiveHasRecommendFragment mRecommendFragment;
    public OtherLiveFragment mOtherLiveFragment;
    public ChatFragment mChatFragment;
    public ChatMessageFragment chatMessageFragment;

    @BindView(R.id.tv_data_tip)
    public ShapeTextView tvDataTip;
    public ObjectAnimator fragmentTranslateAnim;
    public ObjectAnimator tipTranslateAnim;

    // 顶部关注
    @BindView(R.id.tv_focus)
    public TextView tvFocus;
    @BindView(R.id.tv_attention_num)
    public TextView tvAttentionNum;
    @BindView(R.id.follow_user_header)
    public CircleImageView followUserHeader;
    @BindView(R.id.ll_add_attention)
    public LinearLayout llAddAttention;

    public View tipView;
    public CommonBottomDialog mAttentionDialog;
    public String mDTMainData;
    public PIPManager mPIPManager;
    public ToLoginDialog mToLoginDialog;

    public CountDownTimer timer;
    public CountDownTimer attentionTimer;

    public ServiceConnection mConnection;
    public ImService.IMBinder mServerBinder;

    public int chatId;

    public static void startActivity(Context context, RoomBean bean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM, bean);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivity(Context context, long roomId) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    @Override
    public List<Fragment> setFragments() {
        return null;
    }
    @Override
    public String[] setTabs() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }
    @Override
    public void onTabSelect(int position) {
        if (mFragments.get(position) instanceof FootBallSituationFragment) {
            if (((FootBallSituationFragment) mFragments.get(position)).getCurSelection() == 1) {
                setDescTipVisibility(View.VISIBLE);
            } else {
                setDescTipVisibility(View.GONE);
            }
        } else {
            setDescTipVisibility(View.GONE);
        }
    }
    @Override
    public boolean setAdjustMode() {
        return mTabs != null && mTabs.length <= 3;
    }
    @Override
    public void initData() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(getIntent()!=null){
            this.roomId = getIntent().getLongExtra(EXTRA_ROOM_ID,0);
            if (this.roomId==0){
                mRoomBean = getIntent().getParcelableExtra(EXTRA_ROOM);
                if (mRoomBean!=null){
                    this.roomId = mRoomBean.getRoomId();
                }
            }
            if (this.roomId==0&&mRoomBean==null){
                ToastUtils.showCenter(R.string.toast_live_room_error);
                finish();
            }
        }else {
            ToastUtils.showCenter(R.string.toast_live_room_error);
            finish();
        }
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void initView() {
        if (!newIntent){
            super.initView();
        }
        tvDataTip.setVisibility(View.GONE);
        if (MenuUtil.displayPrivateMessage()){
            mPrivateMsg.setVisibility(View.VISIBLE);
        }else {
            mPrivateMsg.setVisibility(View.GONE);
        }
        initPlayer();
        mPIPManager.setBundle(getIntent().getExtras());
        mPrivateMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginService.isAutoLogin()){
                    if (mRoomBean!=null){
                        ChatMessageActivity.enterChat(LiveRoomActivity.this, chatId, mRoomBean.getNickName(),null);
                    }
                }else {
                    ToastUtils.showCenter("请先登录");
                    LoginActivity.enterLogin(LiveRoomActivity.this);
                }
            }
        });
    }
    private void requestUserSpace(int otherId, String roomNum){
        Api.getUserSpaceInfo(otherId, roomNum, new RequestCallback<UserSpaceBean>() {
            @Override
            public void onSucceed(UserSpaceBean result) {
                ViseLog.d(result);
                chatId = result.getUserId();
                if (chatId >0){
                    //只有登录情况下,才去请求
                    if (LoginService.isAutoLogin()){
                        requestUnReadMsgCount();
                    }
                    if (chatMessageFragment != null) {
                        chatMessageFragment.setChatId(chatId);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }
    private void requestUnReadMsgCount(){
        Api.queryUnReadCountByFriend(chatId, new RequestCallback<Integer>() {
            @Override
            public void onSucceed(Integer result) {
                if (result!=null){
                    setUnReadCount(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setUnReadCount(0);
            }

            @Override
            public void onError() {
                setUnReadCount(0);
            }
        });
    }
    private void initPlayer() {
        // 1,创建VideoView
        mPIPManager = PIPManager.getInstance();
        mVideoView = VideoViewManager.instance().get("pip");
        // 2,创建控制器
        controller = new LiveRoomPlayerController(this);
        controller.setGestureEnabled(false);
        if (mRoomBean != null) {
            controller.setVideoInfo(mRoomBean);
            if (mRoomBean.getCurrentState() == 1) {
                requestNextLive(mRoomBean.getUserId());
            }
        }
        // 3,添加控制器到VideoView
        danmakuView = new LiveRoomDanmakuView(this);
        Display display = getWindowManager().getDefaultDisplay();
        float rate = display.getRefreshRate();
        danmakuView.setFrameUpdateRate((int) (1000f / rate));
        CustomPrepareView prepareView = new CustomPrepareView(this);
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);
        controller.addControlComponent(danmakuView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) danmakuView.getLayoutParams();
        layoutParams.height = ResourceUtils.dp2px(100);
        layoutParams.setMargins(0, ResourceUtils.dp2px(20), 0, 0);

        // 设置赠送好友礼物的监听
        controller.setOnGiftSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onChangeBag(NobilityBagListBean info) {

            }

            @Override
            public void onSendGift(GiftBean giftBean) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).sendGift(giftBean);
                    }
                }
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        controller.setListener(new LiveRoomPlayerController.Listener() {
            @Override
            public void onAddAttention( boolean andAddAnchor) {
                anchorAttentionOpe();
            }

            @Override
            public void requestMyCoin() {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).requestMyCoin();
                    }
                }
            }

            @Override
            public void setShowWelcome(boolean showWelcome) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowWelcome(showWelcome);
                    }
                }
            }

            @Override
            public void setShowGift(boolean showGift) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowGift(showGift);
                    }
                }
            }

            @Override
            public void setShowNoble(boolean show) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowNobleWelcome(show);
                    }
                }
            }

            @Override
            public void requestRoomInfo() {
            }

            @Override
            public boolean cantSpeak() {
                if (!LoginService.isAutoLogin()) {
                    controller.exitFullScreen();
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(LiveRoomActivity.this);
                    return true;
                }
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ChatFragment) {
                        return ((ChatFragment) fragment).cantSpeak();
                    }
                }
                return false;
            }
            @Override
            public void setDanmuTextStyle() {
                setDanmuTextSize();
            }
            @Override
            public void setDanmuTextTrans(int text) {
                setDanmuTrans();
            }
            @Override
            public void onDanmakuVisableChange(int currentVisable) {
                switch (currentVisable) {
                    case 1:
                        danmakuView.show();
                        danmakuView.setMaxLines(5);
                        break;
                    case 2:
                        danmakuView.show();
                        danmakuView.setMaxLines(2);
                        break;
                    case 3:
                        danmakuView.hide();
                        break;
                    default:
                        break;
                }
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_show_danmu", currentVisable);
            }
        });
        controller.setInputListener(text -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ChatFragment) {
                    ((ChatFragment) fragment).sendTextMessage(text);
                }
            }
        });
        controller.setEnableOrientation(true);
        mVideoView.setVideoController(controller); //设置控制器
        int showDanmu = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_show_danmu", 1);
        switch (showDanmu) {
            case 1:
                danmakuView.show();
                danmakuView.setMaxLines(5);
                break;
            case 2:
                danmakuView.show();
                danmakuView.setMaxLines(2);
                break;
            case 3:
                danmakuView.hide();
                break;
            default:
                break;
        }
        controller.showDanmuku(showDanmu);

        setDanmuTextSize();
        setDanmuTrans();

        if (mPIPManager.isStartFloatWindow()) {
            mPIPManager.stopFloatWindow();
            if (mPIPManager.getBundle() == null || !isNotEqualView()) {
                controller.setPlayerState(mVideoView.getCurrentPlayerState());
                controller.setPlayState(mVideoView.getCurrentPlayState());
                danmakuView.onPlayStateChanged(VideoView.STATE_PREPARING);
            } else {
                mVideoView.release();
                mVideoView.setUrl(null);
                if (mRoomBean != null && mRoomBean.getCurrentState() == 0) {
                    mVideoView.setUrl(mRoomBean.getPlayUrl());
                }
            }
        } else {
            mPIPManager.setActClass(LiveRoomActivity.class);
            mVideoView.release();
            mVideoView.setUrl(null);
            if (mRoomBean != null && mRoomBean.getCurrentState() == 0) {
                mVideoView.setUrl(mRoomBean.getPlayUrl());
            }
        }
        Utils.removeViewFormParent(mVideoView);
        mVideoFrameLayout.removeAllViews();
        mVideoFrameLayout.addView(mVideoView);

        // 处理登录卡片
        onStateChangeListener = new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                    //隐藏键盘
                    hideKeyBroad();
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                //在未登录情况下开始播放时,按配置倒计时弹出登录提示
                if (playState == VideoView.STATE_PLAYING) {
                    if (watchVideoTime == 0) {
                        watchVideoTime = System.currentTimeMillis();
                    }
                    if (mRoomBean != null && !LoginService.isAutoLogin() && !hasShowLoginPop) {
                        if (mRoomBean.getIs_pop_login() == 1) {
                            startCutDown();
                        }
                    }
                }
            }
        };
        mVideoView.addOnStateChangeListener(onStateChangeListener);
    }
    private void setDanmuTextSize() {
        int textSize = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_size", 1);
        if (textSize == 1) {
            danmakuView.setScaleTextSize(1.2f);
        } else if (textSize == 0) {
            danmakuView.setScaleTextSize(1.0f);
        } else if (textSize == 2) {
            danmakuView.setScaleTextSize(1.4f);
        }
    }
    private void setDanmuTrans() {
        int alpha = 100 - SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_trans", 0);
        danmakuView.setTransparency(alpha / 100f);
    }
    private void reqRoomInfo() {
        if (roomId==-1){
            Api.requestMyRoomInfo(new RequestCallback<RoomBean>() {
                @Override
                public void onSucceed(RoomBean result) {
                    mRoomBean = result;
                    roomId = mRoomBean.getRoomId();
                    showContent();
                    setData();
                }

                @Override
                public void onFailed(int code, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showCenter(message);
                    } else {
                        ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    }
                }

                @Override
                public void onError() {
                    ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                }
            });
        }else {
            Api.requestRoomInfo(roomId, new RequestCallback<RoomBean>() {
                @Override
                public void onSucceed(RoomBean result) {
                    mRoomBean = result;
                    showContent();
                    setData();
                }

                @Override
                public void onFailed(int code, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showCenter(message);
                    } else {
                        ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    }
                }
                @Override
                public void onError() {
                    ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                }
            });
        }
    }
    private void showContent() {
        int visibility = View.GONE;
        if (tipView != null) {
            visibility = tipView.getVisibility();
        }
        mStateLayout.showContent();
        if (tipView != null && visibility == View.GONE) {
            tipView.setVisibility(visibility);
        }
    }
    //多次请求数据,会多次更新界面
    private void setData() {
        if (newIntent || Utils.isEmpty(mFragments) || mTabs == null) {
            if (newIntent) {
                newIntent = false;
            }
            requestUserSpace((int) mRoomBean.getUserId(), mRoomBean.getRoomNum());
            List<String> tab = new ArrayList<>();
            mFragments = new ArrayList<>();
            if (MenuUtil.displayLiveRoom()) {
                mChatFragment = ChatFragment.newInstance(roomId,mRoomBean.getMatchId(),mRoomBean.getMatchType(), mRoomBean.getUserForbidState() == 1,mRoomBean.getNickName(),
                        mRoomBean.getUserId(), mRoomBean.getRoomNum(),mRoomBean.getMicRoomOpen(),mRoomBean.getIsShowMsg());
                mChatFragment.setChatListener(new ChatFragment.ChatListener() {
                    @Override
                    public void onMessage(TextChatMessage textChatMessage) {
                        danmakuView.addDanmaku(textChatMessage);
                    }
                });
                tab.add("聊天");
                mFragments.add(mChatFragment);
            }
            if (mRoomBean != null) {
                if (mRoomBean.getRoomType() != 3) {
                    if (MenuUtil.displayMessageTab()) {
                        tab.add("私聊");
                        chatMessageFragment = ChatMessageFragment.newInstance(chatId,mRoomBean.getNickName());
                        mFragments.add(chatMessageFragment);
                    }

                }
            }

            if (MenuUtil.displayAnchorPage()) {
                mAnchorInfoFragment = new AnchorInfoFragment();
                Anchor anchor = new Anchor();
                anchor.setUserId(mRoomBean.getUserId());
                anchor.setRoomId(mRoomBean.getRoomId());
                anchor.setRoomNum(mRoomBean.getRoomNum());
                anchor.setNickName(mRoomBean.getNickName());
                anchor.setHeadImg(mRoomBean.getHeadImg());
                anchor.setFansCount(mRoomBean.getAttentionNum());
                anchor.setFinalShowNum(mRoomBean.getFinalShowNum());
                anchor.setAttentionType(mRoomBean.getIsAttention());
                anchor.setRoomType(mRoomBean.getRoomType());
                anchor.setIsShowMsg(mRoomBean.getIsShowMsg());
                mAnchorInfoFragment.setAnchorInfo(anchor,
                        mRoomBean.getNotice(), //公告
                        mRoomBean.getDescription(), //介绍
                        mRoomBean.getLevelLogo());
                tab.add("主播");
                mFragments.add(mAnchorInfoFragment);
            }
            if (MenuUtil.displayRankingList()) {
                tab.add("排行榜");
                mLiveAnchorRankFragment = LiveAnchorRankFragment.getInstance(mRoomBean.getUserId());
                mFragments.add(mLiveAnchorRankFragment);
            }
            if (MenuUtil.displayLiveRecommend()) {
                tab.add("有料");
                mRecommendFragment = LiveHasRecommendFragment.getInstance(mRoomBean.getMatchType() != 2 ? 1 : 2,"" + mRoomBean.getMatchId(),4);
                mFragments.add(mRecommendFragment);
            }
            if (MenuUtil.displayLiveOthers()) {
                tab.add("相关直播");
                mOtherLiveFragment = OtherLiveFragment.newInstance(mRoomBean.getRoomId());
                mFragments.add(mOtherLiveFragment);
            }
            mTabs = tab.toArray(new String[0]);
            mViewPager.setOffscreenPageLimit(mTabs.length);
            super.initView();
        }

        if (!mVideoView.isPlaying() && !TextUtils.isEmpty(mRoomBean.getPlayUrl())) {
            mVideoView.setUrl(mRoomBean.getPlayUrl());
        }
        controller.setVideoInfo(mRoomBean);
        //主播状态,0直播中,1下播

        if (mRoomBean.getCurrentState() == 1) {
            requestNextLive(mRoomBean.getUserId());
        }
        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);//true已关注
        ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.icon_default_avatar, followUserHeader);
        if (mRoomBean.getIsAttention() == 1) {
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_999999));
        } else {
            tvFocus.setText("+关注");
            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        }
        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));
        for (Fragment fragment : mFragments) {
            if (fragment instanceof ChatFragment) {
                ((ChatFragment) fragment).setShutUpState(mRoomBean.getUserForbidState() == 1);
                ((ChatFragment) fragment).setAnchorNotice(mRoomBean.getNotice());
            }
        }
        if (mRoomBean != null && MenuUtil.displayLiveData()) {
            getMatchInfo();
        }
        if (!MenuUtil.displayPrivateMessage()
                || mRoomBean==null
                || mRoomBean.getRoomType()==3
        ){
            mPrivateMsg.setVisibility(View.GONE);
        }
        if (LoginService.isAutoLogin()) {
            if (mRoomBean != null && mRoomBean.getIsAttention() != 1) {
                startAttentionDown();
            }
        } else {
            if ((NetworkUtils.isWifi() && SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true))
                    || (!NetworkUtils.isWifi() && VideoViewManager.instance().playOnMobileNetwork())) {
                mVideoView.start();
            }
            if (mVideoView.isPlaying() && !hasShowLoginPop) {
                if (mRoomBean.getIs_pop_login() == 1) {
                    startCutDown();
                }
            }
            if (mVideoView.isPlaying() && watchVideoTime == 0) {
                watchVideoTime = System.currentTimeMillis();
            }
        }
    }
    @Override
    public void initViewPagerAdapter() {
        mViewPager.setAdapter(new LiveRoomAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,mFragments));
    }
    private void showLoading() {
        List<Integer> list = new ArrayList<>();
        list.add(R.id.status_bar_view);
        list.add(R.id.video_live_room);
        mStateLayout.showLoading(list);
    }
    @Override
    public IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 0));
        return indicator;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.c_666666));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setTypeface(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedSize(14);
        simplePagerTitleView.setNormalSize(14);

        simplePagerTitleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            badgePagerTitleView.setBadgeView(null);
            mCount = 0;
        });
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

        // setup badge view
        TextView mBadgeView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
        badgePagerTitleView.setBadgeView(mBadgeView);
        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ResourceUtils.dp2px(4)));
        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(8)));
        badgePagerTitleView.setAutoCancelBadge(true);
        if ("私聊".equalsIgnoreCase(mTabs[index])) {
            this.mReferBadgeView = mBadgeView;
            this.mReferBadgeTitleView = new WeakReference<>(badgePagerTitleView);
        } else {
            badgePagerTitleView.setBadgeView(null);
            mCount = 0;
        }
        return badgePagerTitleView;
    }
    private boolean isNotEqualView() {
        if (mPIPManager.getBundle() == null) {
            return true;
        }
        RoomBean pipRoom = mPIPManager.getBundle().getParcelable(EXTRA_ROOM);
        if (pipRoom != null) {
            if (mRoomBean == null) {
                return roomId != pipRoom.getRoomId();
            } else {
                return mRoomBean.getRoomId() != pipRoom.getRoomId();
            }
        } else {
            long roomId = mPIPManager.getBundle().getLong(EXTRA_ROOM_ID);
            if (mRoomBean == null) {
                return this.roomId != roomId;
            } else {
                return mRoomBean.getRoomId() != roomId;
            }
        }
    }
    //隐藏键盘
    private void hideKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    //登录卡片
    private void startCutDown() {
        if (timer != null) {
            return;
        }
        timer = new CountDownTimer(mRoomBean.getPopTime() * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                showLoginDialog();
                hasShowLoginPop = true;
            }
        }.start();
    }
    private void showLoginDialog() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (isDestroyed) {
                return;
            }
            try {
                if (controller != null) {
                    controller.exitFullScreen();
                }
                mToLoginDialog = new ToLoginDialog(this, mRoomBean.getIsForceLogin() != 1);
                mToLoginDialog.show();
                mToLoginDialog.setCancelable(mRoomBean.getIsForceLogin() != 1);
                mToLoginDialog.setOnDismissListener(dialog -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR));
            } catch (Exception e) {
            }
        }, 1000L);
    }
    //显示关注
    private void startAttentionDown() {
        if (attentionTimer != null) {
            return;
        }
        if (hasShowAttentionPop) {
            return;
        }
        attentionTimer = new CountDownTimer(10 * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                hasShowAttentionPop = true;
                //显示关注
                if (mRoomBean != null && mRoomBean.getIsAttention() != 1) {
                    showAttentionDialog();
                }
            }
        }.start();
    }

    //弹出关注dialog
    private void showAttentionDialog() {
        if (mAttentionDialog == null) {
            mAttentionDialog = new CommonBottomDialog(this, R.layout.dialog_attention_anchor_layout, new int[]{R.id.btn_attention}, R.style.input_dialog, true);
            mAttentionDialog.show();

            CircleImageView circleImageView = mAttentionDialog.findViewById(R.id.civ_anchor_header);
            TextView tvName = mAttentionDialog.findViewById(R.id.tv_anchor_name);
            TextView tvAttention = mAttentionDialog.findViewById(R.id.btn_attention);
            ImageView ivLevel = mAttentionDialog.findViewById(R.id.iv_anchor_level);
            tvAttention.setSelected(true);//true未关注
            if (mRoomBean != null) {
                ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.ic_place_holder_user_header, circleImageView);
                if (StringUtils.isNotNull(mRoomBean.getNickName())) {
                    tvName.setText(mRoomBean.getNickName());
                }
                ImageUtils.load(mRoomBean.getLevelLogo(), ivLevel);
            }
            mAttentionDialog.setOnCenterItemClickListener((bottomDialog, view1) -> {
                if (view1.getId() == R.id.btn_attention) {
                    requestAttentionAction();//请求关注
                    bottomDialog.dismiss();
                }
            });
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        mPIPManager.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        Resources mMyResources = MyApp.getContext().getResources();
        Configuration config = mMyResources.getConfiguration();
        DisplayMetrics metrics = mMyResources.getDisplayMetrics();
        mMyResources.updateConfiguration(config, metrics);
        mPIPManager.resume();
        Resources mResources = MyApp.getContext().getResources();
        Configuration configUpdate = mResources.getConfiguration();
        DisplayMetrics metricsUpdate = mResources.getDisplayMetrics();
        mResources.updateConfiguration(configUpdate, metricsUpdate);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (LoginService.isAutoLogin()) {
            if (mCount == 0) {
                requestUnReadMsgCount();
            }
            if (hasShowLoginPop) {
                if (mToLoginDialog != null) {
                    mToLoginDialog.dismiss();
                }
                hasShowLoginPop = false;
            }
            if (chatMessageFragment!=null){
                chatMessageFragment.whenLoginAndNotRealResume();
            }
        }
        if (!newIntent) {
            reqRoomInfo();
        }
        if (mVideoView.isPlaying()) {
            mVideoView.replay(true);
        }
        if (attentionTimer != null && hasShowAttentionPop == false) {
            attentionTimer.start();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (attentionTimer != null) {
            attentionTimer.cancel();
            attentionTimer = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        exitActivity();
        if (fragmentTranslateAnim != null) {
            fragmentTranslateAnim.cancel();
            fragmentTranslateAnim = null;
        }
        if (tipTranslateAnim != null) {
            tipTranslateAnim.cancel();
            tipTranslateAnim = null;
        }
        if (watchVideoTime > 0) {
            reportWatchVideoTask(System.currentTimeMillis() - watchVideoTime);
        }
    }
    private void exitActivity() {
        if (isExitSuccess) {
            return;
        }
        isExitSuccess = true;
        if (mPIPManager != null) {
            mPIPManager.reset();
        }
        if (controller != null) {
            controller.setListener(null);
            controller.setInputListener(null);
            if (danmakuView != null) {
                danmakuView.stop();
                danmakuView.release();
                controller.removeControlComponent(danmakuView);
            }
        }
        if(mVideoView!=null){
            mVideoView.removeOnStateChangeListener(onStateChangeListener);
        }
    }
    public long watchVideoTime = 0;
    private void reportWatchVideoTask(long time) {
        Api.reportWatchVideoTask((int) (time / 1000), new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }
    @Override
    public void onBackPressed() {
        try {
            if (mPIPManager.onBackPress()) return;
            if (mRoomBean == null || TextUtils.isEmpty(mRoomBean.getPlayUrl()) || mVideoView.getCurrentPlayState() == VideoView.STATE_ERROR //播放出错时不开启小窗
                    || !SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_float_player", true)) {
                exitActivity();//直接退出
                finish();
                return;
            }
            //先判断悬浮窗权限,有权限显示小窗
            AndPermission.with(LiveRoomActivity.this).overlay()
                    .rationale(new OverlayRationale())
                    .onGranted(data -> {
                        mPIPManager.resume();
                        mPIPManager.startFloatWindow();
                        exitActivity();
                        finish();
                    })
                    .onDenied(data -> {
                        ToastUtils.show(R.string.toast_no_permission_float_play);
                        exitActivity();
                        finish();
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
            ViseLog.d("该bug比较难以复现");
        } finally {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (attentionTimer != null) {
                attentionTimer.cancel();
                attentionTimer = null;
            }
        }

    }
    public void refreshMessageLimit(boolean isShowMsg) {
        if (controller != null) {
            controller.refreshMessageLimit(isShowMsg);
        }
    }
    public void anchorOffAir() {
        mRoomBean.setCurrentState(1);
        if (controller != null) {
            controller.setVideoInfo(mRoomBean);
            requestNextLive(mRoomBean.getUserId());
        }
    }
    //下一场比赛
    private void requestNextLive(long userId) {
        Api.requestNextLive(userId, new RequestCallback<MatchBean>() {
            @Override
            public void onSucceed(MatchBean result) {
                if (result != null && controller != null) {
                    controller.setNextMatch(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {

            }
        });
    }
    @OnClick(R.id.ll_add_attention)
    public void onClickAttention() {
        anchorAttentionOpe();
    }
    @OnClick(R.id.follow_user_header)
    public void onClickAnchorHeader() {
        if (mRoomBean != null && mRoomBean.getRoomType() != 3) {
            if (LoginService.isAutoLogin()) {
                UserDetailActivity.enter(this, (int) mRoomBean.getUserId(), mRoomBean.getRoomNum());
            } else {
                ToastUtils.showCenter("请先登录");
                LoginActivity.enterLogin(this);
            }
        }
    }
    @OnClick(R.id.tv_data_tip)
    public void onClickDataTip() {
        //点击了开关
        if (isOpenDataLayout == false) {
            isOpenDataLayout = true;
            setEnterAnimation(500L);
            tvDataTip.setText(R.string.anchor_arrow);
            tvDataTip.getShapeDrawableBuilder().setRadius(0, ResourceUtils.dp2px(999), 0, ResourceUtils.dp2px(999)).intoBackground();
        } else {
            setExitAnimation(500L);
            tvDataTip.setText(R.string.data_arrow);
            tvDataTip.getShapeDrawableBuilder().setRadius(ResourceUtils.dp2px(999), 0, ResourceUtils.dp2px(999), 0).intoBackground();
            isOpenDataLayout = false;
        }
    }
    private void anchorAttentionOpe() {
        if (mRoomBean == null) /* 未获取到房间信息 */{
            return;
        }
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        if (mRoomBean.getIsAttention() == 1) {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle("");
            dialog.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            dialog.setBtn_color_cancel(R.color.colorPrimary);
            dialog.setBtn_color_confirm(R.color.white);
            dialog.setCancel("取消", Dialog::dismiss);
            dialog.setConfirm("确认", dialog12 -> {
                dialog12.dismiss();
                requestAttentionAction();
            });
            dialog.show();
        } else {
            requestAttentionAction();
        }
    }
    //关注/取消关注主播
    private void requestAttentionAction() {
        Api.getCancelFollow(null,
                "" + mRoomBean.getUserId(),
                0,
                mRoomBean.getIsAttention() == 1 ? 2 : 1,
                1,
                new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString result) {
                        mRoomBean.setIsAttention(mRoomBean.getIsAttention() == 1 ? 0 : 1);
                        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
                        ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.icon_default_avatar, followUserHeader);
                        if (controller != null) {
                            controller.setAttention(mRoomBean.getIsAttention());
                        }
                        ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "已关注" : "已取消关注");
                        if (mRoomBean.getIsAttention() == 1) {
                            tvFocus.setText("已关注");
                            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_999999));
                        } else {
                            tvFocus.setText("+关注");
                            tvFocus.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
                        }
                        mRoomBean.setAttentionNum(mRoomBean.getAttentionNum() + (mRoomBean.getIsAttention() == 1 ? 1 : -1));
                        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));
                        if(mAnchorInfoFragment!=null){
                            mAnchorInfoFragment.setAttentionType(mRoomBean.getIsAttention());
                        }
                    }
                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "关注失败，稍后再试" : "取消关注失败，稍后再试");
                    }
                    @Override
                    public void onError() {
                        ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "关注失败，稍后再试" : "取消关注失败，稍后再试");
                    }
                });
    }
    public void setAttentionState(int attentionType) {
        mRoomBean.setIsAttention(attentionType);
        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
        if (controller != null) {
            controller.setAttention(mRoomBean.getIsAttention());
        }
        mRoomBean.setAttentionNum(mRoomBean.getAttentionNum() + (mRoomBean.getIsAttention() == 1 ? 1 : -1));
        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));
        ImageUtils.load(mRoomBean.getHeadImg(), R.drawable.icon_default_avatar, followUserHeader);
    }
    @Override
    public boolean darkFont() {
        return true;
    }
    @Override
    public int setStatusBarColorInt() {
        return Color.BLACK;
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.roomId = intent.getLongExtra(EXTRA_ROOM_ID,0);
        if (this.roomId==0){
            mRoomBean = intent.getParcelableExtra(EXTRA_ROOM);
            if (mRoomBean!=null){
                this.roomId = mRoomBean.getRoomId();
            }
        }
        mDTMainData = null;
        isOpenDataLayout = false;
        tvDataTip.getShapeDrawableBuilder().setRadius(ResourceUtils.dp2px(999), 0, ResourceUtils.dp2px(999), 0).intoBackground();
        mViewPager.removeAllViews();
        mDrawerFragment.removeAllViews();
        if (mRoomBean==null&&roomId==0){
            ToastUtils.show(R.string.toast_live_room_error);
            finish();
        }
        newIntent = true;
        initView();
        showLoading();
        reqRoomInfo();
        intent.removeExtra(EXTRA_ROOM_ID);
        intent.removeExtra(EXTRA_ROOM);
    }
    public void addGift(GiftMessageBean messageBean, Boolean isTeam) {
        if (controller!=null) {
            controller.addGiftMessage(messageBean, isTeam);
        }
    }
    public void deductCoin(int coin) {
        controller.deductCoin(coin);
    }
    public void setCoin(int coin) {
        controller.setCoin(coin);
    }
    public long getRoomId() {
        return roomId;
    }
    private void setDescTipVisibility(int visibility) {
        if (tipView != null) {
            tipView.setVisibility(visibility);
        }
    }
    private void showTip() {
        if (tipView == null) {
            tipView = LayoutInflater.from(this).inflate(R.layout.popup_window_lineup, null, false);
            ConstraintLayout constraintLayout = findViewById(R.id.state_layout_tabs_fragment);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(10));
            layoutParams.rightToRight = R.id.state_layout_tabs_fragment;
            layoutParams.bottomToBottom = R.id.state_layout_tabs_fragment;
            constraintLayout.addView(tipView, layoutParams);
            constraintLayout.bringChildToFront(tipView);
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setOnClickListener(this::showIconList);
    }
    private void showIconList(View view) {
        FootballDescDialog descDialog = new FootballDescDialog(false,this, () -> {
        });
        descDialog.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(this, 71));
    }
    public void changeTipView(int type) {
        if (type == 1) {
            showTip();
        } else {
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
        }
    }
    //获取情报标签信息
    private void getMatchInfo() {
        if (mDTMainData == null) {
            String url = mRoomBean.getMatchType() == 2 ? HttpConst.ADDRESS_BB_DETAIL_HEADER : HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI;
            Api.requestMatchDetail(url, String.valueOf(mRoomBean.getMatchId()), new RequestCallback<String>() {
                @Override
                public void onSucceed(String result) {
                    //UI可能已经销毁了
                    if (isDestroyed()) {
                        return;
                    }
                    ResString dataMessage = JSON.parseObject(result, ResString.class);
                    //某场比赛如果没有数据，会是null
                    if (dataMessage != null && StringUtils.isNotNull(dataMessage.getData())) {
                        mDTMainData = result;
                        tvDataTip.setVisibility(View.VISIBLE);
                        tvDataTip.setText(R.string.data_arrow);
                        addDataFragment();
                        setExitAnimation(0);
                    }
                }
                @Override
                public void onFailed(int code, String message) {
                    //UI可能已经销毁了
                    if (isDestroyed()) {
                        return;
                    }
                    if (StringUtils.isNotNull(message)) {
                        ToastUtils.show(message);
                    } else {
                        ToastUtils.show("数据请求失败, 请稍后再试");
                    }
                }

                @Override
                public void onError() {
                    //UI可能已经销毁了
                    if (isDestroyed()) {
                        return;
                    }
                    ToastUtils.show(R.string.net_request_error);
                }
            });
        }
    }
    //属性动画
    private void setEnterAnimation(long time) {
        if (fragmentTranslateAnim == null) {
            fragmentTranslateAnim = ObjectAnimator.ofFloat(mDrawerFragment, "translationX", ResourceUtils.getScreenWidth(), 0f);
        } else {
            fragmentTranslateAnim.setFloatValues(ResourceUtils.getScreenWidth(), 0f);
        }
        fragmentTranslateAnim.setDuration(time);
        fragmentTranslateAnim.start();
        if (tipTranslateAnim == null) {
            tipTranslateAnim = ObjectAnimator.ofFloat(tvDataTip, "translationX"
                    , ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54)
                    , 0f);
        } else {
            tipTranslateAnim.setFloatValues(ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54), 0f);
        }
        tipTranslateAnim.setDuration(time);
        tipTranslateAnim.start();
        mDataTabFragment.setFBLineupFloat(true);
    }
    private void setExitAnimation(long time) {
        if (fragmentTranslateAnim == null) {
            fragmentTranslateAnim = ObjectAnimator.ofFloat(mDrawerFragment, "translationX", 0f, ResourceUtils.getScreenWidth());
        } else {
            fragmentTranslateAnim.setFloatValues(0f, ResourceUtils.getScreenWidth());
        }
        fragmentTranslateAnim.setDuration(time);
        fragmentTranslateAnim.start();
        if (tipTranslateAnim == null) {
            tipTranslateAnim = ObjectAnimator.ofFloat(tvDataTip, "translationX"
                    , 0f
                    , ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54));
        } else {
            tipTranslateAnim.setFloatValues(0f, ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54));
        }
        tipTranslateAnim.setDuration(time);
        tipTranslateAnim.start();
        mDataTabFragment.setFBLineupFloat(false);
    }
    private void addDataFragment() {
        mDataTabFragment = LiveDataTabFragment.getInstance(mDTMainData,mRoomBean.getMatchType(), mRoomBean.getRoomId());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.drawer_fragment, mDataTabFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    /**
     * 角标
     */
    public int mCount = 0;
    public View.OnLayoutChangeListener tabLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        }
    };
    public WeakReference<BadgePagerTitleView> mReferBadgeTitleView = null;
    public TextView mReferBadgeView = null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时通知隐藏所有选择文字的弹窗
            EventBus.getDefault().post(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(event);
    }
    public void bindService(final MessageListener listener) {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                mServerBinder = (ImService.IMBinder) service;
                mServerBinder.getService().addMessageListener(listener);
                StringBuffer stringBuffer =new StringBuffer();
                stringBuffer.append("{\"code\":10017,\"data\":{\"fromId\":");
                stringBuffer.append(MyApp.getContext().getMyId());
                stringBuffer.append(",\"msgId\":2147483647,\"self\":1,\"toId\":");
                stringBuffer.append(chatId);
                stringBuffer.append("}}");
                mServerBinder.getService().sendMessage(stringBuffer.toString());
            }
            @Override
            public void onServiceDisconnected(ComponentName className) {
            }
        };
        Intent intent = new Intent(this, ImService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }
    public void unbindService(MessageListener messageListener) {
        if (mServerBinder != null) {
            if (messageListener != null) {
                mServerBinder.getService().removeMessageListener(messageListener);
            }
        }
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }
    }
    public void reconnect(String msg) {
        if (mServerBinder != null) {
            mServerBinder.getService().reconnect(msg);
        }
    }
    public ImService.IMBinder getServerBinder() {
        return mServerBinder;
    }
    public void setUnReadCount(int count) {
        this.mCount = count;
        if (count == 0) {
            if (mReferBadgeTitleView != null && mReferBadgeTitleView.get() != null) {
                mReferBadgeTitleView.get().setBadgeView(null);
            }
            return;
        }
        if (mReferBadgeView != null) {
            BadgePagerTitleView badgeTitleView = mReferBadgeTitleView != null ? mReferBadgeTitleView.get() : null;
            if (badgeTitleView != null) {
                badgeTitleView.setBadgeView(mReferBadgeView);
            }
            if (this.mCount < 10) {
                if (badgeTitleView != null) {
                    badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ResourceUtils.dp2px(4)));
                }
                mReferBadgeView.getLayoutParams().width = mReferBadgeView.getLayoutParams().height = ResourceUtils.dp2px(14);
                mReferBadgeView.setText(count + "");
            } else {
                mReferBadgeView.getLayoutParams().width = ResourceUtils.dp2px(22);
                mReferBadgeView.getLayoutParams().height = ResourceUtils.dp2px(14);
                if (badgeTitleView != null) {
                    badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ResourceUtils.dp2px(12)));
                }
                if (count > 99) {
                    mReferBadgeView.setText("99+");
                } else {
                    mReferBadgeView.setText(this.mCount + "");
                }
            }
        }
    }
    public void refreshUnread() {
        if (mViewPager == null || Utils.isEmpty(mTabs)) {
            return;
        }
        if (mViewPager.getCurrentItem() != Utils.findStringIndex(mTabs, "私聊")) {
            setUnReadCount(mCount + 1);
        } else {
            setUnReadCount(0);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUnRead(SetReadEvent event) {
        if (chatId ==event.getChatId()) {
            setUnReadCount(0);
        }
    }

}
