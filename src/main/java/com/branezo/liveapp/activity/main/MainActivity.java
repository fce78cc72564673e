/*
 * Hosts the app's bottom-tab shell and drives startup work, chat-service binding and deep-link
 * routing. initMaps turns the server-provided tab key list into ordered keys, tab views and
 * fragments, and initView feeds them to a bottom bar and a non-swiping pager. initData starts the
 * socket clients and fires one-shot requests whose results go to preferences, static config, the
 * sticker manager or the ad overlay. Chat connects in a chain: a user-info result requests a
 * socket URL, the URL observer starts or binds the IM service, and the bound service delivers
 * pushes to messageListener. When the network is down, reconnection waits for a network-state
 * observer and then a one-second timer.
 */
package com.branezo.liveapp.activity.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.service.MessageListener;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.NetworkChangeReceiver;
import com.dralario.chat.utils.NetworkUtil;
import com.dralario.chat.utils.NoticeUtils;
import com.kwai.monitor.log.TurboAgent;
import com.branezo.keyborad.StickerCategory;
import com.branezo.keyborad.StickerItem;
import com.branezo.keyborad.StickerManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.AmountsPagerAdapter;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.base.FewPagerAdapter;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.entity.GiftBean;
import com.branezo.liveapp.commom.entity.GiftListResponse;
import com.branezo.liveapp.commom.util.FBEventWindowUtils;
import com.branezo.liveapp.commom.util.VersionManager;
import com.branezo.liveapp.competition.activity.AIAnalysisDetailActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.entity.HotLeagueResponse;
import com.branezo.liveapp.entity.AppModel;
import com.branezo.liveapp.fragmentation.view.BottomBar;
import com.branezo.liveapp.fragmentation.view.BottomBarTab;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.live.LiveFragment;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.ChatGPTRootActivity;
import com.branezo.liveapp.message.ChatGPTRootFragment;
import com.branezo.liveapp.message.MessageRootFragment;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.service.ImService;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewModel.UserViewModel;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.RecommendRootFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.fragment.MineFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesCommunityFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;
import com.branezo.liveapp.score.main.HeadlinesMainFragment;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.socket.util.BBSocketUtil;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.BadgeUtils;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.NoSwipeViewPager;
import com.vise.log.ViseLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {


    /**
     * Tab key such as "live" or "message", passed to setCurrentTab. Among the shown methods only
     * onNewIntent reads it, so it takes effect when an already-running instance receives a new
     * intent.
     */
    public static final String EXTRA_PAGE_NAME = "extra_page_name";
    /**
     * Numeric inner-page code for jump2InnerPage, with -1 meaning absent. The target id and outer
     * link extras below go with it as that method's second and third arguments.
     */
    public static final String EXTRA_JUMP_PAGE_ID = "extra_jump_page_id";
    public static final String EXTRA_JUMP_TARGET_ID = "extra_jump_target_id";
    public static final String EXTRA_JUMP_OUTER_LINK = "extra_jump_outer_link";
    @BindView(R.id.bottomBar)
    public BottomBar mBottomBar;
    @BindView(R.id.view_pager)
    public NoSwipeViewPager mViewPager;

    @BindView(R.id.rl_main_adv_layout)
    public RelativeLayout mRlAdvLayout;

    @BindView(R.id.iv_main_adv)
    public ImageView ivMainAdv;

    @BindView(R.id.iv_main_adv_close)
    public ImageView ivMainAdvClose;

    /**
     * First banner of the latest boom-ad response. It stays null until that request succeeds, and
     * adJumpUrl returns at once on null, so tapping the ad before then does nothing.
     */
    public BannerRes.DataBean mBannerDataBean;

    /**
     * Fragments in tab order. For every key, initMaps fills bottomBarTabMap and fragmentMap
     * together, so bottom-bar position N and pager page N always refer to the same tab.
     */
    public List<Fragment> mFragments;
    /**
     * Time of the last back press that showed the exit toast. onKeyDown compares against it with a
     * 2000 ms window.
     */
    public long mExitTime;
    // 标记登录
    public boolean isLoginState = false;

    /**
     * hotBeanList receives every hot league returned. tempList keeps only entries whose hasEdit is
     * 0 and is the only list persisted, as JSON under "dbHot".
     */
    public List<HotLeagueBean> hotBeanList = new ArrayList<>();
    public List<HotLeagueBean> tempList = new ArrayList<>();

    /**
     * Ordered tab keys built by initMaps. Because each key here has a fragment, getCurrentTabBar
     * can index this list directly by pager position.
     */
    public List<String> tabBars;
    /**
     * Lookup by tab key. setCurrentTab, setRedCount and clearRedCount become no-ops for a key the
     * server menu did not include.
     */
    public Map<String, Fragment> fragmentMap = new HashMap<>();
    public Map<String, BottomBarTab> bottomBarTabMap = new HashMap<>();


    /**
     * Binder set in onServiceConnected and cleared by logout. Every use is null-checked because
     * the service may not be bound yet.
     */
    public ImService.IMBinder mBinderService; //IM服务
    /**
     * Non-null from the start of a bind until unbindService. bindService uses it to avoid binding
     * twice.
     */
    public ServiceConnection mConnection;   //服务连接器

    /**
     * Both view models are created in initData. onResume calls userViewModel without a null check,
     * so it depends on initData having run first.
     */
    public ChatViewModel chatViewModel;
    public UserViewModel userViewModel;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers without an activity context start this screen. The page
     * name is acted on by onNewIntent.
     */
    public static void toPage(Context context, String pageName) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_PAGE_NAME, pageName);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

        // socket服务
        SocketUtil.startJWebSClientService(this);
        BBSocketUtil.startJWebSClientService(this);
        if (LoginService.isAutoLogin()){
            LoginService.initUserMsg();
            SocketSettingsService.initUmengMatchConfig();
        }

        //检测版本信息
        VersionManager mVersionManager = new VersionManager();
        // A forced update finishes this screen immediately, and the remaining initData work still
        // runs on an activity that is finishing.
        mVersionManager.checkNewVersion(new VersionManager.UpdateCallback() {
            @Override
            public void onForceUpdate() {
                // 强制更新, 直接结束当前的activity
                finish();
            }

            // 无需更新
            @Override
            public void onNoUpdate() {

            }
        });

        // The cached gift list's version is sent, or 0 when nothing is cached. The callback below
        // replaces the cache only if the response is strictly newer. For example, local 3 and
        // response 5 saves the list and downloads every gift; local 5 and response 5 is ignored. A
        // null or empty response list never touches the cache.
        GiftListResponse localGift = SharedPreferencesUtil.getLocalGiftInfo();
        Api.requestGiftList(localGift == null ? 0 : localGift.getVersion(), new RequestCallback<GiftListResponse>() {
            @Override
            public void onSucceed(GiftListResponse pResult) {
                if(pResult != null && !Utils.isEmpty(pResult.getList())) {
                    if(localGift == null || localGift.getVersion() < pResult.getVersion()) {
                        SharedPreferencesUtil.saveGift(pResult);
                        for(GiftBean bean : pResult.getList()) {
                            saveLocal(bean);
                        }
                    }
                }
            }

            @Override
            public void onFailed(final int code, final String msg) {
            }

            @Override
            public void onError() {

            }
        });

        Api.requestBoomAd(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes pResult) {
                // Only the first banner is used. The overlay is made visible only when that banner
                // has a non-empty image URL, and any failure hides it.
                if (pResult != null && !Utils.isEmpty(pResult.getData()) && pResult.getData().size() > 0) {
                    mBannerDataBean = pResult.getData().get(0);
                    if (StringUtils.isNotNull(mBannerDataBean.getBannerImg())) {
                        Glide.with(MainActivity.this)
                                .load(pResult.getData().get(0).getBannerImg())
                                .into(ivMainAdv);
                        mRlAdvLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError() {
                if (mRlAdvLayout != null) {
                    mRlAdvLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int pCode, String pMessage) {
                if (mRlAdvLayout != null) {
                    mRlAdvLayout.setVisibility(View.GONE);
                }
            }
        });

        Api.requestConfig(new RequestCallback<GlobalConfig>() {

            @Override
            public void onSucceed(GlobalConfig pResult) {
                if(pResult!=null){
                    // Writes into a static constant so other screens read the server's video watch
                    // time. It keeps its previous value when the response is null or the request
                    // fails.
                    Const.TASK_VIDEO_WATCH_TIME=pResult.getVideoWatchTime();
                }
            }

            @Override
            public void onFailed(int pCode, String pMessage) {

            }

            @Override
            public void onError() {

            }
        });
        //从后台获取热门联赛数据
        Api.getDataBaseHotLeague(new RequestCallback<HotLeagueResponse>() {
            @Override
            public void onSucceed(HotLeagueResponse result) {
                // Both lists are cleared before refilling so repeated calls don't accumulate
                // entries. With a null response they stay empty and "dbHot" keeps its old value.
                hotBeanList.clear();
                tempList.clear();
                if (result != null && result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        hotBeanList.add(result.getData().get(i));
                        if (result.getData().get(i).getHasEdit() == 0) {
                            tempList.add(result.getData().get(i));
                        }
                    }
                    SharedPreferencesUtil.putSP("dbHot", GsonUtils.toJson(tempList));
                }
            }

            @Override
            public void onFailed(int pCode, String pMessage) {
                if (StringUtils.isNotNull(pMessage)) {
                    ToastUtils.showCenter(pMessage);
                }
            }

            @Override
            public void onError() {

            }
        });

        Api.requestAppResource(new RequestCallback<AppModel>() {
            @Override
            public void onSucceed(AppModel appModel) {
                // A null model or empty resource list skips all caching. Previously stored paths
                // stay in preferences under their flags.
                if (appModel == null || Utils.isEmpty(appModel.getResources())){
                    return;
                }
                //去子线程中 缓存图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.picture_image_placeholder)   //加载成功之前占位图
                                .error(R.drawable.picture_image_placeholder)    //加载错误之后的错误图
                                .diskCacheStrategy(DiskCacheStrategy.DATA);
                        for (AppModel.ResourcesDTO resource:appModel.getResources()) {
                            try {
                                File file = Glide.with(MyApp.getContext())
                                        .asFile()
                                        .load(resource.getImg())
                                        .apply(options)
                                        .submit()
                                        .get();
                                String filePath = CommonUtils.saveImageToCache(file);

                                SharedPreferencesUtil.getInstance(MyApp.getContext());
                                //字段区分缓存图片
                                SharedPreferencesUtil.putSP(resource.getFlag(), filePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(int pCode, String pMessage) {

            }

            @Override
            public void onError() {

            }
        });

        // chatViewModel must exist before the user-info observer is registered, since that
        // observer calls requestSocketUrl on it.
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        //注册网络变更监听
        registerNetworkChangeReceiver();
        //通知栏
        NoticeUtils.createChannel(MainActivity.this);

        // Empty URL: hand off to checkNetworkAvailable, which either schedules a delayed retry or
        // waits for the network. Non-empty URL: if the service runs and is bound, it reconnects to
        // the new URL; otherwise the service is (re)started with the URL and bound. bindService
        // itself skips when a connection is already held.
        chatViewModel.socketEntityResult().observe(this, url -> {
            if (TextUtils.isEmpty(url)){
                //获取链接为空，判断网络是否可以
                checkNetworkAvailable();
            }else {
                //失败重联
                if (AppUtil.isServiceRunning(this, ImService.class)) {
                    if (mBinderService != null) {
                        mBinderService.getService().reconnect(url);
                    }else {
                    //启动Service服务
                    AppUtil.startImService(url);
                    bindService();
                    }
                } else {
                    //启动Service服务
                    AppUtil.startImService(url);
                    bindService();
                }
            }
        });

        //获取用户信息
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // A valid response stores the user and starts the socket chain. Anything else (null, not
        // ok, or missing data) clears the stored user, so the app treats the user as unknown.
        userViewModel.observeUserInfoResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && bean.getData() != null) {
                MyApp.getContext().setUserInfo(bean.getData());
                //请求socket链接
                chatViewModel.requestSocketUrl();

            } else {
                MyApp.getContext().setUserInfo(null);
            }
        });

        if (LoginService.isAutoLogin()) {
            isLoginState = true;
            // Restores the badge from the persisted count at startup. isLoginState is set first so
            // the first onResume doesn't restore it again.
            setRedCount(MMKVUtils.getInt("key_unread_msg_count"), "message");
        }

        //一级页面消息监听
        initMsgListener();

        //获取表情相关的配置信息
        getGifResource();

        //获取OpenInstall的调起数据
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        //主动获取渠道编号
        getOpenInstallChannel();

        TurboAgent.onAppActive();

        //留存打点
        reportDayStay();
    }

    /**
     * Tapping the ad image routes through adJumpUrl and then hides the overlay; the close icon
     * only hides it. The empty listener on the overlay makes it clickable, so it consumes taps
     * that would otherwise reach the tabs beneath it.
     */
    private void initListener() {
        ivMainAdv.setOnClickListener(v -> {
            adJumpUrl(mBannerDataBean);
            mRlAdvLayout.setVisibility(View.GONE);
        });

        ivMainAdvClose.setOnClickListener(v -> {
            mRlAdvLayout.setVisibility(View.GONE);
        });

        mRlAdvLayout.setOnClickListener(v -> {

        });
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginService.isAutoLogin()) {
            //重新获取用户信息
            userViewModel.requestUserInfo();
            String token = MyApp.getContext().getToken();
            if (StringUtils.isNotNull(token)) {
                if (AppUtil.isServiceRunning(MyApp.getContext(), ImService.class)) {
                    if (mBinderService != null && !mBinderService.getService().isWebSocketConnected()){
                        chatViewModel.requestSocketUrl();
                    }else {
                        bindService();
                    }
                } else {
                    //请求socket链接
                    chatViewModel.requestSocketUrl();
                }
            }
            if (!isLoginState) {
                isLoginState = true;
                setRedCount(MMKVUtils.getInt("key_unread_msg_count"), "message");
            }
        } else {
            if (isLoginState) {
                isLoginState = false;
                clearRedCount(0, "message");
            }
            MyApp.getContext().setUserInfo(null);
        }
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColorInt(0)
                .statusBarDarkFont(true)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(false)
                .init();
        BusUtils.register(this);
        //初始化Map数据
        initMaps();

        initListener();

        //底部按钮数据
        mFragments = new ArrayList<>();
        // The tab and the fragment are added independently, but initMaps always adds both for a
        // key, so mBottomBar and mFragments stay the same length and order.
        for (String tabStr : tabBars) {
            BottomBarTab tab = bottomBarTabMap.get(tabStr);
            if (tab != null) {
                mBottomBar.addItem(tab);
            }
            Fragment fragment = fragmentMap.get(tabStr);
            if (fragment != null) {
                mFragments.add(fragment);
            }
        }

        initTabFragment();

        if (MenuUtil.displayLive()) {
            setCurrentTab("live");
        }

    }

    /**
     * The bottom bar is the only way to change pages: selecting a tab moves the pager, and swiping
     * is disabled at the end. More than five fragments use AmountsPagerAdapter, otherwise
     * FewPagerAdapter. The offscreen limit equals the fragment count, so every tab's page stays
     * alive once created. For example, six tabs give an offscreen limit of six and use
     * AmountsPagerAdapter.
     */
    private void initTabFragment() {
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {

                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                } else {
                    ViseLog.e("Tab菜单切换发生异常，mViewPager = null");
                }
                if (mFragments.get(position) instanceof CompetitionFragment) {
                    ImmersionBar.with(MainActivity.this)
                            .keyboardEnable(false)
                            .statusBarColorInt(0)
                            .statusBarDarkFont(true)
                            .navigationBarColorInt(Color.WHITE)
                            .init();
                } else {
                    ImmersionBar.with(MainActivity.this)
                            .keyboardEnable(false)
                            .statusBarColorInt(0)
                            .statusBarDarkFont(true)
                            .navigationBarColorInt(Color.WHITE)
                            .init();
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        FragmentStatePagerAdapter pagerAdapter;
        // With exactly five fragments FewPagerAdapter is still used; only six or more switch
        // adapters.
        if (mFragments.size() > 5) {
            pagerAdapter = new AmountsPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        } else {
            pagerAdapter = new FewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        }
        mViewPager.setAdapter(pagerAdapter);

        //由本地fragment集合为数据源，设置为ViewPager的预加载阈值
        mViewPager.setOffscreenPageLimit(mFragments.size());
        //BottomBar 设置position索引指向
        mBottomBar.setCurrentItem(0);
        //禁止左右滑动
        mViewPager.setCanSwipe(false);
    }

    /**
     * Maps a numeric page code to a tab switch or an activity launch, and ignores unknown codes.
     * Codes that need an id parse targetId, so a null or non-numeric id throws; the catch swallows
     * it and nothing happens. An out-of-range mFragments.get(1) is swallowed the same way. For
     * example, code 5 with "123" opens match detail 123 with mode 2; code 5 with null does
     * nothing.
     */
    public void jump2InnerPage(int pagePosition, String targetId, String outerLink) {
        try {
            switch (pagePosition) {
                case 1:
                    setCurrentTab("news");
                    break;
                case 2:
                    setCurrentTab("score");
                    // Codes 2 and 3 choose sub-pages 1 and 2 of the competition tab, but only if
                    // that fragment sits at index 1. With another tab order, only the tab switch
                    // happens.
                    if (mFragments.get(1) instanceof CompetitionFragment) {
                        ((CompetitionFragment) mFragments.get(1)).setCurrentItem(1);
                    }
                    break;
                case 3:
                    setCurrentTab("score");
                    if (mFragments.get(1) instanceof CompetitionFragment) {
                        ((CompetitionFragment) mFragments.get(1)).setCurrentItem(2);
                    }
                    break;
                case 4:
                    MatchDetailActivity.enterMatchDetailActivity(this, Integer.parseInt(targetId), 1);
                    break;
                case 5:
                    MatchDetailActivity.enterMatchDetailActivity(this, Integer.parseInt(targetId), 2);
                    break;
                case 6:
                    setCurrentTab("recMenu");
                    break;
                case 7:
                    ExpertPageActivity.enter(this, Integer.parseInt(targetId), 1);
                    break;
                case 8:
                    TabGroupActivity.startActivity(this);
                    break;
                case 9:
                case 100:
                    setCurrentTab("live");
                    break;
                case 10:
                    LiveRoomActivity.startActivity(this, Long.parseLong(targetId));
                    break;
                case 11:
                    setCurrentTab("userCenter");
                    break;
                case 16:
                    InformationDetailActivity.enter(this, Integer.parseInt(targetId), false);
                    break;
                case 14:
                case 13:
                    // Codes 13 and 14 need a login. Without one, the user is sent to the login
                    // screen with a toast, and the outer link is not kept for after login.
                    if (!LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_first);
                        LoginActivity.enterLogin(this);
                    } else {
                        GuessingActivity.enter(this, outerLink);
                    }
                    break;
                case 15:
                    startActivity(new Intent(this, AIAnalysisDetailActivity.class));
                    break;
                case 17:
                    //启动ChatGPT一级页
                    ChatGPTRootActivity.enterActivity(this);
                    break;
                case 18:
                    setCurrentTab("message");
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 跳转热门赛事
     */
    public void goHotScore() {
        // Uses code 2, so it selects the score tab and, when the competition fragment is at index
        // 1, its sub-page 1. No id is parsed, so the null target is harmless.
        jump2InnerPage(2, null, "");
    }

    /**
     * 切换到指定页签
     */
    private void setCurrentTab(String tabStr) {
        // The position comes from the tab object, not from the tabBars index. Selecting it fires
        // the bottom bar's listener, which moves the pager. Headlines tabs are also reset to their
        // first sub-tab.
        BottomBarTab tab = bottomBarTabMap.get(tabStr);
        if (tab != null){
            int position = tab.getTabPosition();
            mBottomBar.setCurrentItem(position);
            if (fragmentMap.get(tabStr) instanceof HeadlinesMainFragment){
                ((HeadlinesMainFragment)fragmentMap.get(tabStr)).onTabSelect(0);
            }
        }
    }

    /**
     * 设置底部未读消息数目
     */
    public void setRedCount(int unreadCount, String tabStr) {
        // The launcher badge is set even when tabStr isn't configured. The count is persisted
        // under "key_unread_msg_count" and shown on the tab only when the tab exists. The
        // persisted value is the base the message listener adds 1 to.
        BadgeUtils.setBadgeNum(this, unreadCount);
        BottomBarTab tab = bottomBarTabMap.get(tabStr);
        if (tab != null) {
            MMKVUtils.putInt("key_unread_msg_count", unreadCount);//记录下，为了在消息列表中添加或移除“新消息提示”
            tab.setUnreadCount(unreadCount);
        }
    }

    /**
     * 设置底部未读消息数目
     */
    public void clearRedCount(int unreadCount, String tabStr) {
        // Only the tab's displayed number changes. The persisted count and launcher badge are left
        // alone, so a later login restores the stored count.
        BottomBarTab tab = bottomBarTabMap.get(tabStr);
        if (tab != null) {
            tab.setUnreadCount(unreadCount);
        }
    }

    /**
     * 处理页面跳转参数
     */
    @Override
    public void onNewIntent(Intent intent) {
        // The page name is applied first and the jump code second, so when both are present the
        // jump code's tab or screen wins. A missing code defaults to -1 and is skipped.
        super.onNewIntent(intent);
        String pageName = intent.getStringExtra(EXTRA_PAGE_NAME);
        if (StringUtils.isNotNull(pageName)) {
            setCurrentTab(pageName);
        }

        int pagePosition = intent.getIntExtra(EXTRA_JUMP_PAGE_ID, -1);
        if (pagePosition != -1) {
            jump2InnerPage(pagePosition,
                    intent.getStringExtra(EXTRA_JUMP_TARGET_ID),
                    intent.getStringExtra(EXTRA_JUMP_OUTER_LINK));
        }
        //获取OpenInstall的调起数据
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
        //主动获取渠道编号
        getOpenInstallChannel();
    }

    @SuppressLint("CheckResult")
    private void saveLocal(GiftBean bean) {
        // Prefers the GIF URL and falls back to the static image. A file is emitted only when the
        // download returns non-null; otherwise the stream just completes and nothing is copied.
        // The copy lands in the app's external "gift" directory as id_name plus .gif or .png, for
        // example id 12 named Rose with a GIF becomes 12_Rose.gif. Copy exceptions are printed,
        // and stream errors are dropped by the empty handlers.
        Observable.create((ObservableOnSubscribe<File>)emitter -> {
            File file = null;
            if(StringUtils.isNotNull(bean.getGif())){
                file = ImageUtils.downOnly(bean.getGif());
                if(file != null) {
                    emitter.onNext(file);
                }
            } else {
                file = ImageUtils.downOnly(bean.getImg());
                if(file != null) {
                    emitter.onNext(file);
                }
            }

            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .doOnError(t->{
                })
                .subscribe(file -> {
                    File dir = MyApp.getContext().getExternalFilesDir("gift");

                    try {
                        if(dir != null && !dir.exists()) {
                            dir.mkdirs();
                        }
                        String suff = ".png";
                        if(StringUtils.isNotNull(bean.getGif())) {
                            suff = ".gif";
                        }
                        String fileName = bean.getId()+"_"+bean.getGiftName()+suff;
                        File destFile = new File(dir, fileName);
                        Utils.copy(file, destFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },t->{
                });
    }

    private void reportDayStay() {
        // Order matters: the first-launch date is recorded before retention is computed, so a
        // fresh install still has a date and reports day 0.
        recordFirstLaunchDate();  // 首次启动记录
        recordDailyActivity();    // 每日活跃记录
        calculateRetentionMetrics(); // 留存计算
    }

    // 首次启动记录
    private void recordFirstLaunchDate() {
        // Written once and never overwritten, so later launches measure from the first one.
        String saveFirstLanuch = MMKVUtils.getString("pref_first_launch_date", null);
        if (saveFirstLanuch == null) {
            String formattedDate = getFormattedDate(new Date());
            MMKVUtils.setString("pref_first_launch_date", formattedDate);
        }

    }

    // 记录每日活跃
    private void recordDailyActivity() {
        // Dates are yyyy-MM-dd strings in the default locale, so the set holds one entry per
        // calendar day. A new set with today added is written back instead of adding to the loaded
        // one, and nothing is written if today is already present.
        String todayDate = getFormattedDate(new Date());
        Set<String> savedActiveDays = MMKVUtils.getStringSet("pref_active_days");
        if (savedActiveDays == null){
            savedActiveDays = new HashSet<String>();
        }
        if (!savedActiveDays.contains(todayDate)){
            Set<String> activeDaysSet = new HashSet<>(savedActiveDays);
            activeDaysSet.add(todayDate);
            MMKVUtils.setStringSet("pref_active_days", activeDaysSet);
        }

    }

    // 计算留存指标
    private void calculateRetentionMetrics() {
        String firstLaunchDate = MMKVUtils.getString("pref_first_launch_date", null);
        if (firstLaunchDate == null) return;

        // The stored date parses to local midnight of the first day, and the difference is cut
        // down to whole 24-hour periods. For example, 3.5 days after that midnight gives 3 and
        // reports the 3-day stay. Days 8–13, 15–29 and above 30 match no branch and report
        // nothing. An unparsable stored date returns without reporting.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date firstDate = null;
        try {
            firstDate = sdf.parse(firstLaunchDate);
        } catch (ParseException e) {
            return;
        }
        Date currentDate = new Date();
        long diff = currentDate.getTime() - firstDate.getTime();
        int daysSinceFirstLaunch = (int) (diff / (1000 * 60 * 60 * 24));
        Set<String> savedActiveDays = MMKVUtils.getStringSet("pref_active_days");
        if (savedActiveDays == null){
            savedActiveDays = new HashSet<String>();
        }
        if (daysSinceFirstLaunch == 30){
           TurboAgent.on30dayStay();
        } else if (daysSinceFirstLaunch == 14) {
            TurboAgent.on14dayStay();
        } else if (daysSinceFirstLaunch == 7) {
            TurboAgent.onWeekStay();
        }else if (daysSinceFirstLaunch == 6){
            TurboAgent.on6dayStay();
        }else if (daysSinceFirstLaunch == 5){
            TurboAgent.on5dayStay();
        }else if (daysSinceFirstLaunch == 4){
            TurboAgent.on4dayStay();
        }else if (daysSinceFirstLaunch == 3){
            TurboAgent.on3dayStay();
        }else if (daysSinceFirstLaunch == 2){
            TurboAgent.on2dayStay();
        }else if (daysSinceFirstLaunch == 1){
            TurboAgent.onNextDayStay();
        }else if (daysSinceFirstLaunch <= 1){
            TurboAgent.on24hStay();
        }
    }

    private String getFormattedDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Each recognized key appends to tabBars and fills both maps with a tab and its fragment.
     * Unknown keys are ignored, and a null menu list leaves every collection empty, so initView
     * builds no tabs or pages. Tab order follows the server list, not the order of these cases.
     */
    private void initMaps() {
        tabBars = new ArrayList<>();
        if (MenuUtil.getTabBar() != null) {
            List<String> tabStrList = MenuUtil.getTabBar();
            for (int i = 0; i < tabStrList.size(); i++) {
                String tabStr = tabStrList.get(i);
                switch (tabStr) {
                    case "score"://赛事
                        tabBars.add("score");
                        bottomBarTabMap.put("score", new BottomBarTab(this, R.drawable.main_saishi_pass_icon, R.drawable.main_saishi_nor_icon, "赛事", R.color.c_A0A7B6, false));
                        fragmentMap.put("score", CompetitionFragment.getInstance());
                        break;
                    case "news"://头条
                        bottomBarTabMap.put("news", new BottomBarTab(this, R.drawable.main_top_pass_icon, R.drawable.main_top_nor_icon, "头条", R.color.c_A0A7B6, false));
                        fragmentMap.put("news", HeadlinesMainFragment.getInstance());
                        tabBars.add("news");
                        break;
                    case "live"://直播
                        tabBars.add("live");
                        bottomBarTabMap.put("live", new BottomBarTab(this, R.drawable.main_live_pass_icon, R.drawable.main_live_nor_icon, "直播", R.color.c_A0A7B6, false));
                        fragmentMap.put("live", LiveFragment.getInstance());
                        break;
                    case "ChatGPT"://AI对话
                        tabBars.add("ChatGPT");
                        bottomBarTabMap.put("ChatGPT", new BottomBarTab(this, R.drawable.main_chat_gpt_pass_icon, R.drawable.main_chat_gpt_nor_icon, "ChatGPT", R.color.c_A0A7B6, false));
                        fragmentMap.put("ChatGPT", ChatGPTRootFragment.getInstance());
                        break;
                    case "message"://消息
                        tabBars.add("message");
                        bottomBarTabMap.put("message", new BottomBarTab(this, R.drawable.main_chat_pass_icon, R.drawable.main_chat_nor_icon, "消息", R.color.c_A0A7B6, false));
                        fragmentMap.put("message", MessageRootFragment.getInstance());
                        break;
                    case "recMenu"://有料
                        tabBars.add("recMenu");
                        bottomBarTabMap.put("recMenu", new BottomBarTab(this, R.drawable.main_yl_pass_icon, R.drawable.main_yl_nor_icon, "有料", R.color.c_A0A7B6, false));
                        fragmentMap.put("recMenu", RecommendRootFragment.getInstance(true));
                        break;
                    case "userCenter"://我的
                        tabBars.add("userCenter");
                        bottomBarTabMap.put("userCenter", new BottomBarTab(this, R.drawable.main_mine_pass_icon, R.drawable.main_mine_nor_icon, "我的", R.color.c_A0A7B6, false));
                        fragmentMap.put("userCenter", MineFragment.getInstance());
                        break;
                    case "communityMenu"://社区
                        tabBars.add("communityMenu");
                        bottomBarTabMap.put("communityMenu", new BottomBarTab(this, R.drawable.tab_sel_community_zhibo, R.drawable.tab_nor_community_zhibo, "社区", R.color.c_A0A7B6, false));
                        fragmentMap.put("communityMenu", HeadlinesCommunityFragment.getInstance());
                        break;
                    case "DataMenu"://数据
                        tabBars.add("DataMenu");
                        bottomBarTabMap.put("DataMenu", new BottomBarTab(this, R.drawable.tab_sel_data_zhibo, R.drawable.tab_nor_data_zhibo, "数据", R.color.c_A0A7B6, false));
                        fragmentMap.put("DataMenu", HeadlinesDatabaseFragment.getInstance(true));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Pager position matches the tabBars index because every key in tabBars has a fragment in
     * mFragments at the same position.
     */
    public String getCurrentTabBar() {
        return tabBars.get(mViewPager.getCurrentItem());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a toast and starts a 2-second window; a second press
            // inside it ends the process. For example, presses at 0 ms and 1500 ms exit, while 0
            // ms and 2500 ms just show the toast again. Returning true consumes the key, so the
            // activity is never finished by the default back handling.
            if (System.currentTimeMillis() - mExitTime > 2000L) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                //完全退出App
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取聊天界面的表情配置信息
     */
    private void getGifResource() {
        // Builds one "default" category containing every returned URL and installs it as the
        // sticker manager's only category list. Item names are "default0" plus the index, for
        // example index 12 gives "default012". An empty or failed result leaves the manager
        // unchanged.
        Api.getMessageGifResource(new RequestCallback<String[]>() {
            @Override
            public void onSucceed(String[] result) {
                if (!Utils.isEmpty(result)) {
                    List<StickerCategory> list = new ArrayList<>();
                    StickerCategory data = new StickerCategory();
                    data.setName("default");
                    data.setOrder(0);
                    data.setStickerSize(result.length);
                    data.setSystem(false);
                    data.setTitle("default");

                    List<StickerItem> itemList = new ArrayList<>();
                    for (int i = 0; i < result.length; i++) {
                        itemList.add(new StickerItem("default", "default0" + i, result[i]));
                    }
                    data.setStickers(itemList);
                    list.add(data);
                    StickerManager.getInstance().setStickerCategory(list);
                }
            }

            @Override
            public void onFailed(final int code, final String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 聊天模块一级页面消息监听
     */
    public MessageListener messageListener;

    private void initMsgListener() {
        // The service may invoke the listener off the main thread, so every case hops to the UI
        // thread before touching fragments or views. The Integer array lists the codes this
        // listener subscribes to; codes without a case below fall into default.
        messageListener = new MessageListener((cmd, con) -> {
            runOnUiThread(() -> {
                switch (cmd) {
                    case 10000:
                    case 10001:
                    case 10025:
                    case 10027:
                    case 10028:
                    case 10029:
                    case 10030:
                    case 10031:
                    case 10035:
                    case 10036:
                        //刷新消息列表并更新未读数
                        if (fragmentMap != null && fragmentMap.get("message") != null && fragmentMap.get("message") instanceof MessageRootFragment) {
                            ((MessageRootFragment) fragmentMap.get("message")).refreshNewestMsg(cmd, con);
                            if (con.getAsJsonPrimitive("chatType") != null
                                    && con.getAsJsonPrimitive("chatType").getAsInt() == 1
                                    && con.getAsJsonPrimitive("fromId") != null
                                    && con.getAsJsonPrimitive("fromId").getAsInt() != MyApp.getContext().getMyId()
                                    || con.getAsJsonPrimitive("chatType") != null
                                    && con.getAsJsonPrimitive("chatType").getAsInt() == 0
                                    && con.getAsJsonPrimitive("toId") != null
                                    && con.getAsJsonPrimitive("toId").getAsInt() == MyApp.getContext().getMyId()) {
                                //记录总的未读消息数，避免多次开启应用，显示的数字有误
                                int unreadCount = MMKVUtils.getInt("key_unread_msg_count", 0);
                                //1为已读，其他为未读
                                if (con.getAsJsonPrimitive("messageStatus") == null || con.getAsJsonPrimitive("messageStatus").getAsInt() == 1) {
                                    setRedCount(unreadCount, "message");
                                } else {
                                    setRedCount(unreadCount + 1, "message");
                                }
                            }
                        }
                        break;
                    case 10026://好友状态变化
                        if (con.getAsJsonPrimitive("onlineState") != null && con.getAsJsonPrimitive("userId") != null) {

                        }
                        break;
                    case 10032://删除好友
                        if (con.getAsJsonPrimitive("delIds") != null) {
                            DbController.getInstance(MyApp.getContext()).deleteContactById(con.getAsJsonPrimitive("delIds").getAsInt());
                        }
                        break;
                    case 10033://添加好友
                        if (con.getAsJsonPrimitive("id") != null && con.getAsJsonPrimitive("nickName") != null) {
                            // id and nickName are required and headImg is optional. The index
                            // letter comes from the display name, and the contact is tied to my id
                            // before the insert-or-update, so a repeated add replaces the stored
                            // row.
                            Contact contact = new Contact(con.getAsJsonPrimitive("id").getAsInt(), con.getAsJsonPrimitive("nickName").getAsString(), con.getAsJsonPrimitive("headImg") != null ? con.getAsJsonPrimitive("headImg").getAsString() : null);
                            if (con.getAsJsonPrimitive("remark") != null) {
                                contact.setRemark(con.getAsJsonPrimitive("remark").getAsString());
                            }
                            if (con.getAsJsonPrimitive("isOnline") != null) {
                                contact.setIsOnline(con.getAsJsonPrimitive("isOnline").getAsInt());
                            }
                            contact.setLetter(com.dralario.chat.utils.Utils.ToPinyinAndGetFirstChar(contact.getDisplayName()));
                            contact.setUserId(MyApp.getContext().getMyId());
                            DbController.getInstance(MyApp.getContext()).insertOrUpdateContact(contact);
                        }
                        break;
                    case 10034://更新好友备注
                        if (con.getAsJsonPrimitive("userId") != null && con.getAsJsonPrimitive("friendId") != null && con.getAsJsonPrimitive("remark") != null) {
                            if (con.getAsJsonPrimitive("userId").getAsInt() == MyApp.getContext().getMyId()) {//自己为备注人
                                int contactId = con.getAsJsonPrimitive("friendId").getAsInt();
                                Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(contactId);
                                if (contact != null) {
                                    contact.setRemark(con.getAsJsonPrimitive("remark").getAsString());
                                    DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
                                }
                            }
                        }
                        break;
                    case 10017://消息的已读回执
                        if (fragmentMap.get("message") instanceof MessageRootFragment) {
                            ((MessageRootFragment) fragmentMap.get("message")).refreshMessageReadState(con);
                        }
                        break;
                    case 90001:
                        //token过期，先判断网络情况再重连
                        if (LoginService.isAutoLogin()) {
                            // A token-expiry push triggers a network check, then a delayed
                            // socket-URL request, and only while logged in.
                            checkNetworkAvailable();
                        }
                        break;
                    default:

                        break;
                }
            });
        }, new Integer[]{10000, 10001, 10027, 10030, 10028, 10029, 10036, 10035, 10025,
                10015, 10033, 10022, 10032, 10026, 10034, 90001, 10017});
    }

    /**
     * Non-null means a network-recovery observer is registered and pending. checkNetworkAvailable
     * returns early in that case, so repeated failures produce one toast and one observer.
     */
    public NetworkChangeReceiver.NetStateChangeObserver netStateChangeObserver;

    private void registerObserver() {
        NetworkChangeReceiver.registerObserver(netStateChangeObserver);
    }

    private void unRegisterObserver() {
        NetworkChangeReceiver.unRegisterObserver(netStateChangeObserver);
        // Nulled after unregistering so the next outage can register a fresh observer.
        netStateChangeObserver = null;
    }

    private void checkNetworkAvailable() {
        // With a network the reconnect is only scheduled through reConnect's one-second delay.
        // Without one, the observer retries the first time a mobile or Wi-Fi connect event finds
        // the network usable, then removes itself. Disconnect events are ignored.
        if (NetworkUtil.isNetworkAvailable(MyApp.getContext())){
            reConnect();
            return;
        }
        if (netStateChangeObserver != null) {
            return;
        }
        // Posted to the UI thread so this method can be called from a timer or observer thread as
        // well as the main thread.
        runOnUiThread(() -> {
            ToastUtils.show(R.string.no_net);
        });
        netStateChangeObserver = new NetworkChangeReceiver.NetStateChangeObserver() {
            @Override
            public void onMobileConnect() {
                if (NetworkUtil.isNetworkAvailable(MyApp.getContext())){
                    unRegisterObserver();
                    reConnect();
                }
                //网络恢复时调用
            }

            @Override
            public void onDisconnect() {
                //网络断开时调用
            }

            @Override
            public void onWifiConnect() {
                if (NetworkUtil.isNetworkAvailable(MyApp.getContext())){
                    unRegisterObserver();
                    reConnect();
                }
                //网络恢复时调用
            }
        };
        registerObserver();
    }

    /**
     * 延时重新请求socket链接
     */
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Debounces reconnects: each call cancels the pending task, so several calls within a second
     * yield one socket-URL request, one second after the last call. The request runs on the
     * Timer's background thread. onCancelTimer nulls the timer after cancelling it, and that null
     * check matters because a cancelled java.util.Timer throws IllegalStateException on schedule.
     */
    private void reConnect() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                chatViewModel.requestSocketUrl();
            }
        };
        timer.schedule(timerTask, 1000);

    }

    /**
     * 开启服务的绑定
     */
    private void bindService() {
        // A bind is made only when no connection is held in mConnection, and unbindService
        // releases it.
        if (mConnection != null) {
            return;
        }
        // On connect, the binder is stored and the message listener attached, and any pending
        // reconnect is cancelled since the service is now reachable. Disconnect leaves the binder
        // as is.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinderService = (ImService.IMBinder) service;
                mBinderService.getService().addMessageListener(messageListener);
                onCancelTimer();
                ViseLog.e("服务已绑定====");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(this, ImService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    /**
     * 断开服务的绑定
     */
    public void unbindService() {
        // The listener is removed before unbinding, while the binder is still usable. mConnection
        // is nulled so a later bindService can bind again; the binder is cleared only by logout.
        if (mBinderService != null && messageListener != null) {
            mBinderService.getService().removeMessageListener(messageListener);
        }
        if (mConnection != null) {
            unbindService(mConnection);
            mConnection = null;
        }
    }

    /**
     * 界面跳转
     *
     * @param pBean banner数据
     */
    private void adJumpUrl(BannerRes.DataBean pBean) {
        if (pBean == null) return;
        // Jump type 2 opens a valid outer URL in an external viewer; type 1 jumps in-app for every
        // page code except 6; any other combination does nothing. For example, type 1, page 4,
        // target "88" opens match detail 88.
        if (pBean.getJumpType() == 2 && URLUtil.isValidUrl(pBean.getOuterLink())) {
            Uri uri = Uri.parse(pBean.getOuterLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (pBean.getJumpType() == 1 && pBean.getInnerPageId() != 6) {
            jump2InnerPage(pBean.getInnerPageId(), pBean.getTargetId(), pBean.getOuterLink());
        }
    }

    /**
     * 退出登录
     */
    @BusUtils.Bus(tag = "LOGOUT")
    public void logout(int pNum) {
        setRedCount(pNum, "message");
        unbindService();//断开服务
        AppUtil.stopService();
        mBinderService = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run before messageListener is nulled, because unbindService needs the listener to
        // detach it from the service.
        unbindService();//断开服务
        messageListener = null;//销毁消息监听
        BusUtils.unregister(this);//销毁事件监听
        unRegisterNetworkChangeReceiver();//注销网络变化广播
        if (netStateChangeObserver != null) {
            unRegisterObserver();
        }
        onCancelTimer();//销毁定时器
        FBEventWindowUtils.stopTaskTimer();
        wakeUpAdapter = null;
    }

    private void onCancelTimer() {
        //销毁计时器
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 网络改变广播
     */
    public NetworkChangeReceiver mReceiver;

    /**
     * Registered in initData and unregistered in onDestroy, so connectivity changes are watched
     * for this screen's whole life.
     */
    private void registerNetworkChangeReceiver() {
        mReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);
    }

    private void unRegisterNetworkChangeReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Six placeholders in order: code, access token, target id, not-read flag, message id, chat
     * type. Token and target id are quoted JSON strings; the others are inserted raw as numbers.
     */
    private static final String SEND_READ_STATE_JSON = "{\"code\":%s,\"data\":{\"accessToken\":\"%s\",\"targetId\":\"%s\",\"notReadFlag\":%s,\"msgId\":%s,\"chatType\":%s}}";

    /**
     * 发送已读消息
     *
     * @param chatType
     * @param targetId
     * @param readState
     * @param msgId
     */
    public void sendMsgReadState(int chatType,
                                 int targetId,
                                 boolean readState,
                                 long msgId) {


        // Nothing is sent while unbound. The not-read flag is 0 when readState is true and 1
        // otherwise, in every branch; %s prints an int and its String form the same, so all three
        // branches yield the same text for the same inputs. For example, chatType 0, target 42,
        // read, msgId 7 gives code 10017, targetId "42", notReadFlag 0, msgId 7, chatType 0.
        String token = MyApp.getContext().getToken();
        if (mBinderService == null) return;

        if (chatType == 1) {
            String jsonReadState = String.format(SEND_READ_STATE_JSON, 10017, token, String.valueOf(targetId), String.valueOf(readState ? 0 : 1), msgId, chatType);
            mBinderService.getService().sendOneMessage(jsonReadState);
        } else {
            if (readState) {
                String jsonReadState = String.format(SEND_READ_STATE_JSON, 10017, token, String.valueOf(targetId), 0, msgId, chatType);
                mBinderService.getService().sendOneMessage(jsonReadState);
            } else {
                String jsonReadState = String.format(SEND_READ_STATE_JSON, 10017, token, String.valueOf(targetId), 1, msgId, chatType);
                mBinderService.getService().sendOneMessage(jsonReadState);
            }
        }
    }

    /**
     * Counts retryable install-query failures for this activity instance; the shown code only ever
     * increments it.
     */
    public int retryTimes = 0;

    /**
     * Stores the wake-up channel under the same key as getOpenInstallChannel, so whichever
     * callback finishes last decides the stored channel.
     */
    public AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            /* 通过openinstall SDK获取的渠道编号 */
            String wakeupChannel = appData.getChannel();
            SharedPreferencesUtil.putSP("key_channel_code", wakeupChannel);
        }
    };

    // 获取安装渠道编号，可重试时最多重试5次
    private void getOpenInstallChannel() {
        // Retries itself only for retryable errors. With the counter starting at 0, failures raise
        // it to 1 through 4 and each triggers another call; the fifth failure stops, giving at
        // most five attempts. Later calls on the same instance start at 5 or more, so they never
        // retry. Non-retryable errors with no data are ignored.
        OpenInstall.getInstall((f,error) -> {
            if (error != null && error.shouldRetry()) {
                retryTimes++;
                if (retryTimes >= 5) {
                    return;
                } else {
                    getOpenInstallChannel();
                }
            } else if (f != null) {
                SharedPreferencesUtil.putSP("key_channel_code", f.getChannel());
            }
        });
    }
}
