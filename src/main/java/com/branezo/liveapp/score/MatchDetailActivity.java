/*
 * Drives a match detail screen shared by the football and basketball subclasses. Static launchers
 * pick the subclass from the type value and pass the match id. Setup binds views, requests the
 * match detail and the team vote split, and leaves URLs, fragments, data binding, broadcasts and
 * the floating window to abstract hooks. A live source chosen from a bottom popup either plays
 * inline in a VideoView, loads in an AgentWeb page inside videoRoot, opens externally, or opens a
 * live room; the app bar is locked open while one is showing, and back presses close these layers
 * one at a time. A sliding tab on the right edge captures the whole root layout as a JPEG and
 * opens the posting screen with it.
 */
package com.branezo.liveapp.score;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.dialog.BottomPopup;
import com.branezo.liveapp.commom.dialog.CustomCommonDialog;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.commom.util.ScreenUtil;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.group.entity.GroupImfoRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.score.football.detail.imdl.view.MyVideoController;
import com.branezo.liveapp.score.football.entity.TeamVoteRes;
import com.branezo.liveapp.score.football.entity.TvEntityRes;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.agentweb.client.CommonWebChromeClient;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.branezo.liveapp.widget.MinuteView;
import com.branezo.liveapp.widget.OverlayRationale;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 赛事详情
 */
public abstract class MatchDetailActivity<T extends MatchDetailBean> extends BaseSupportActivity {
    /**
     * Extra key for the match id, stored as a long. onCreate and onNewIntent read it with a
     * default of 0 and turn it into a string, so a launch without it gives compId "0".
     */
    public static final String EXTRA_MATCH_ID = "id";

    /**
     * Extra key for the tab to show first. The launcher stores it as a string and only when it is
     * non-empty.
     */
    public static final String EXTRA_SHOW_TAB = "EXTRA_CURRENT_INDEX";
    /**
     * Extra key for the group bean, carried as a JSON string made from a GroupImfoRes group object
     * and read into groupBean_str.
     */
    public static final String EXTRA_GROUP_BEAN = "groupBean";
    public LinearLayout llContent;
    public ConstraintLayout llMatchInfo;

    /**
     * Sport selector: 1 picks the football header background and animation height, and any other
     * value picks the basketball ones. It is also sent with the TV list, vote and posting
     * requests.
     */
    public int type;
    /**
     * Match id as a string, taken from the long extra, for example 12345L becomes "12345".
     */
    public String compId; //赛事id
    /**
     * Parsed match detail. initResult does nothing while this is null or reports dataIsNull, and
     * doShare skips sharing when it is null.
     */
    public T dtMain;

    /**
     * Tab titles. They are cleared together with mFragments in onNewIntent so that the next detail
     * result builds the tabs again.
     */
    public List<String> mTitles2 = new ArrayList<>();

    /**
     * True between onResume and onPause.
     */
    public boolean isResumed = false;
    /**
     * Tab fragments. initResult only calls initFragments while this list is empty, so a second
     * detail response does not add a second set of tabs.
     */
    public List<SupportFragment> mFragments = new ArrayList<>();

    public int mCurrentIndex = 0;
    public CoordinatorLayout rootLayout;

    /**
     * Container for the AgentWeb player. Its visibility is one of the states that
     * onBackPressedSupport checks before it closes the screen.
     */
    public FrameLayout videoRoot;
    /**
     * Native animation panel from the animation view stub. It stays null until inflateAnimWebView
     * runs.
     */
    public FrameLayout viewAnimLayout;
    public ImageView ivFinish;
    public MyVideoController mVideoController;
    public VideoView mVideoView;
    /**
     * WebView inside the animation stub, inflated once and reused. onDestroy detaches it from its
     * parent before destroying it.
     */
    public WebView viewAnim;
    /**
     * AgentWeb instance built each time a web page is opened in videoRoot. The close button and
     * the back handler destroy it.
     */
    public AgentWeb mAgentWeb;
    public TextView btnVideo, btnAnim;

    public TabLayout mTabLayout;

    /**
     * URL of the last source picked in the live source popup.
     */
    public String mVideoUrl;

    /**
     * Last TV source list returned by requestTvList. playVideo reads entry index minus 1 from it,
     * because row 0 of the popup is the header row.
     */
    public TvEntityRes mTvEntityRes;

    public LinearLayout llBtn;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;
    /**
     * Static flag shared by every instance of this screen. onResume passes it to the video
     * controller.
     */
    public static boolean tvScreenSuccess = false;

    public ImageView ic_float_window;
    public String groupBean_str;
    public FrameLayout llScreenCutLayout;
    public ImageView ivCloseScreenCut;

    /**
     * Layout shared by both sport subclasses.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_match_detail;
    }

    /**
     * Opens the football screen when type is 1 and the basketball screen for any other value. A
     * context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is added in
     * that case.
     */
    public static void enterMatchDetailActivity(Context context, long compId, int type) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MATCH_ID, compId);
        if (type == 1) {
            intent.setClass(context, FootballMatchDetailActivity.class);
        } else {
            intent.setClass(context, BasketballMatchDetailActivity.class);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Same routing as the plain launcher. When the group object is not null, it is also passed as
     * a JSON string under EXTRA_GROUP_BEAN.
     */
    public static void enterMatchDetailActivity(Context context, long compId, int type, GroupImfoRes.DataBean.GroupBean groupBean) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MATCH_ID, compId);
        if (groupBean != null) {
            intent.putExtra(EXTRA_GROUP_BEAN, JSON.toJSONString(groupBean));
        }
        if (type == 1) {
            intent.setClass(context, FootballMatchDetailActivity.class);
        } else {
            intent.setClass(context, BasketballMatchDetailActivity.class);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Same routing as the plain launcher. The tab hint is only added when it is non-empty, so an
     * empty or null hint gives the same intent as the plain launcher.
     */
    public static void enterMatchDetailActivity(Context context, long compId, int type, String currentIndex) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MATCH_ID, compId);
        if (!TextUtils.isEmpty(currentIndex)) {
            intent.putExtra(EXTRA_SHOW_TAB, currentIndex);
        }
        if (type == 1) {
            intent.setClass(context, FootballMatchDetailActivity.class);
        } else {
            intent.setClass(context, BasketballMatchDetailActivity.class);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Reuses this instance for another match. It rereads the id, then empties the fragment and
     * title lists so initResult will rebuild the tabs, and then runs initViews again, which
     * rebinds listeners and repeats the detail and vote requests. groupBean_str is not reread
     * here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        compId = intent.getLongExtra(EXTRA_MATCH_ID, 0) + "";
        mFragments.clear();
        mTitles2.clear();
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so compId and groupBean_str already hold
        // values for anything that call sets up.
        compId = getIntent().getLongExtra(EXTRA_MATCH_ID, 0) + "";
        groupBean_str = getIntent().getStringExtra(EXTRA_GROUP_BEAN);
        super.onCreate(savedInstanceState);
        // Once the status bar is made translucent, the content starts under it. setStatusBarHeight
        // then pushes the toolbar and match info down by the status bar height.
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarHeight();
    }

    /**
     * Order matters here: initView must bind ic_float_window and the other views before initData
     * uses them. The screen-cut views and their listeners are bound after the detail request has
     * been sent.
     */
    @Override
    public void initViews() {
        super.initViews();
        initView();
        initData();
        initBroadcast();
        llScreenCutLayout = findViewById(R.id.ll_cut_screen);
        ivCloseScreenCut = findViewById(R.id.iv_close_cut_screen);
        llScreenCutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScreenCut();
            }
        });
        ivCloseScreenCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideScreenCut();
            }
        });

        // The close button dismisses the web player: it hides both views, destroys any AgentWeb,
        // and restores app bar collapsing.
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivFinish.setVisibility(View.GONE);
                videoRoot.setVisibility(View.GONE);
                if (mAgentWeb != null) {
                    mAgentWeb.destroy();
                }
                enAbleScroll();
            }
        });
    }


    /**
     * Kept in a field so that showScreenCut can cancel an earlier pending hide before it schedules
     * a new one.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideScreenCut();
        }
    };

    /**
     * Tracks whether the screenshot tab is slid out. showScreenCut sets it, and hideScreenCut
     * clears it.
     */
    public boolean isShown = false; // 窗口是否显示的标志位

    /**
     * The first tap slides the tab in from 70% of its width off its resting place to fully
     * visible, then schedules a hide 3 s after the animation ends. A tap while it is shown takes
     * the screenshot and restarts the 3 s timer. Example: at a width of 100 px the tab animates
     * from translationX 70 to 0. Removing callbacks first means at most one hide is ever pending.
     */
    private void showScreenCut() {
        llScreenCutLayout.removeCallbacks(hideRunnable);
        if (isShown) {
            screenCut();
            llScreenCutLayout.postDelayed(hideRunnable, 3000);
            return;
        }

        isShown = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(llScreenCutLayout,
                "translationX", (llScreenCutLayout.getWidth() * 0.7f), 0f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 3秒后自动隐藏
                llScreenCutLayout.postDelayed(hideRunnable, 3000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();

    }


    /**
     * Login is required first; otherwise the login screen opens and nothing is captured. The
     * permission pair to request depends on the SDK level, but the check for existing grants uses
     * the two legacy storage permissions. In either granted path, the capture runs 200 ms later on
     * the root layout's queue, with a loading indicator shown. If the user denies, nothing
     * happens.
     */
    private void screenCut() {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(MatchDetailActivity.this);
            return;
        }
        String read, write;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            read = "android.permission.READ_MEDIA_IMAGES";
            write = "android.permission.READ_MEDIA_VIDEO";
        } else {
            read = "android.permission.READ_EXTERNAL_STORAGE";
            write = "android.permission.WRITE_EXTERNAL_STORAGE";
        }
        if (AndPermission.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showLoading(MatchDetailActivity.this);
            rootLayout.postDelayed((() -> {
                savePic();
            }), 200);
        } else {
            AndPermission.with(MatchDetailActivity.this)
                    .runtime()
                    .permission(read, write)
                    .onGranted(permissions -> {
                        showLoading(MatchDetailActivity.this);
                        rootLayout.postDelayed((() -> {
                            savePic();
                        }), 200);
                    })
                    .onDenied(permissions -> {

                    })
                    .start();
        }

    }

    /**
     * Slides the tab from 0 to its full width so it is off screen when the capture is taken; the
     * capture itself waits for onAnimationEnd. The root layout's drawing cache is written as a
     * JPEG at quality 80 to the app's external DCIM folder, named by the current time in
     * milliseconds. The file is then added to MediaStore and announced with a media-scan
     * broadcast, and the posting screen opens with POST_TYPE 0, the match type, the match id as an
     * int with fallback 0, and the file path.
     */
    final void savePic() {
        // 创建一个属性动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(llScreenCutLayout,
                "translationX", 0f, llScreenCutLayout.getWidth());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The drawing cache is turned on only for this capture and turned off after the
                // try block, so it is released on both the success path and the failure path.
                rootLayout.setDrawingCacheEnabled(true);
                try {
                    File sdDir = null;
                    sdDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                    File file = new File(sdDir, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        rootLayout.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.flush();
                    }
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(file));
                    sendBroadcast(mediaScanIntent);
                    dismissLoading();
                    Intent intent = new Intent(MatchDetailActivity.this, PostingActivity.class);
                    intent.putExtra("POST_TYPE", 0);
                    intent.putExtra("matchType", type);
                    intent.putExtra("matchId", Utils.parseInt(compId, 0));
                    intent.putExtra("picPath", file.getAbsolutePath());

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    ToastUtils.showCenter(R.string.picture_save_error);
                }
                rootLayout.setDrawingCacheEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();


    }

    /**
     * Returns early when the tab is already hidden, so repeated calls, such as the timer firing
     * after a manual close, do not animate again. The tab slides to 70% of its width off its
     * resting place, leaving 30% visible; at 100 px wide, 30 px stay on screen.
     */
    private void hideScreenCut() {
        if (!isShown) {
            return;
        }
        isShown = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(llScreenCutLayout,
                "translationX", 0f, (llScreenCutLayout.getWidth() * 0.7f));
        animator.start();
    }


    /**
     * Picks the floating-window icon. If this match is already in the followed list, it shows the
     * "self" icon. If the list has more than 4 entries, meaning 5 or more, it shows the max-size
     * icon. Otherwise it shows the permission icon. A null compId skips the first check.
     */
    public void setFloatViewState() {
        if (StringUtils.isNotNull(compId) && MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.contains(compId)) {
            ic_float_window.setImageResource(R.drawable.ic_float_window_self);
        } else if (MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.size() > 4) {
            ic_float_window.setImageResource(R.drawable.ic_float_window_max_size);
        } else {
            ic_float_window.setImageResource(R.drawable.ic_float_window_permission);
        }
    }


    /**
     * The floating-window button stays disabled until the detail request succeeds, so
     * setFloatWindow never runs before the data is loaded. A click asks for overlay permission,
     * showing a rationale first, and calls setFloatWindow only if it is granted. Each detail
     * callback returns early once the activity is destroyed. The vote split is requested at the
     * same time and does not wait for the detail.
     */
    public void initData() {
        ic_float_window.setEnabled(false);
        setFloatViewState();
        ic_float_window.setOnClickListener(v -> {
            // check permission
            AndPermission.with(this)
                    .overlay()
                    .rationale(new OverlayRationale("悬浮窗权限申请", "您的手机还没有授予悬浮窗权限，请开启后再试"))
                    .onGranted(result -> {
                        setFloatWindow();
                    })
                    .onDenied(result -> {
                    })
                    .start();
        });
        Api.requestMatchDetail(getRequestUrl(), compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                if (MatchDetailActivity.this.isDestroyed()) return;
                initResult(result);
                MatchDetailActivity.this.ic_float_window.setEnabled(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (MatchDetailActivity.this.isDestroyed()) return;
                ToastUtils.show(message);
            }

            @Override
            public void onError() {
                if (MatchDetailActivity.this.isDestroyed()) return;
                ToastUtils.show(R.string.net_request_error);
            }
        });

        getVotePercent();

    }

    /**
     * Toggles this match in the floating list. If the match is already followed, its float view is
     * removed and the icon resets. If 5 or more matches are followed, a tip dialog appears whose
     * commit button only dismisses it. Otherwise a float view is added and this screen finishes. A
     * null or empty compId does nothing.
     */
    public void setFloatWindow() {
        if (StringUtils.isNotNull(compId)) {
            if (MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.contains(compId)) {
                removeFloatView();
                ic_float_window.setImageResource(R.drawable.ic_float_window_permission);
            } else {
                if (MatchFloatViewUtils.FOLLOW_MATCH_ID_LIST.size() > 4) {
                    CustomCommonDialog dialog = new CustomCommonDialog(this,
                            R.layout.dialog_float_max_tip_layout,
                            new int[]{R.id.tv_commit},
                            R.style.input_dialog, true);
                    dialog.show();
                    dialog.setOnCenterItemClickListener((dialog1, v) -> {
                        int id = v.getId();
                        if (id == R.id.tv_commit) {
                            dialog1.dismiss();
                        }
                    });
                } else {
                    addFloatView();
                    ic_float_window.setImageResource(R.drawable.ic_float_window_self);
                    finish();
                }
            }
        }
    }


    /**
     * The raw result string is not parsed here; the method relies on dtMain, and returns without
     * effect while dtMain is null or empty. The rest runs on the UI thread: it inflates the
     * animation stub when the match has an animation, binds the header through setData, and builds
     * the fragments only the first time.
     */
    public void initResult(String result) {
        if (dtMain == null || dtMain.dataIsNull()) {
            return;
        }

        runOnUiThread(() -> {
            dtMain.hasVideo();
            //有动画，初始化动画数据
            if (dtMain.hasAnim()) {
                inflateAnimWebView();
            }

            setData();

            if (!Utils.isEmpty(mFragments)) {
                return;
            }
            initFragments();

        });
    }

    /**
     * Subclass hook that fills mFragments and mTitles2. initResult calls it only while mFragments
     * is empty.
     */
    public abstract void initFragments();

    public abstract void setData();

    /**
     * URL for the animation page. An empty value makes the animation button show a toast instead
     * of opening the page.
     */
    public abstract String getAnimUrl();

    /**
     * Endpoint that requestMatchDetail is called with, together with compId.
     */
    public abstract String getRequestUrl();

    /**
     * Called from initViews, so it also runs again on every onNewIntent. deleteBroadcast is called
     * from onDestroy.
     */
    public abstract void initBroadcast();

    public abstract void deleteBroadcast();

    public abstract void addFloatView();

    public abstract void removeFloatView();

    public abstract void addAttention();

    /**
     * Receives the app bar's total scroll range when the bar is expanded and 0 when it is
     * collapsed.
     */
    public abstract void setChatInputLayoutParams(int totalScrollRange);

    public LinearLayout llAwayTeam;
    public LinearLayout llHomeTeam;
    public LinearLayout llNormalTitle;
    public LinearLayout llCollapsingHeader;
    public TextView tvHomeName;
    public TextView tvAwayName;
    public TextView tvScore;
    public TextView tvHalf;
    public ImageView ivShare;
    /** The follow icon of the more-menu popup, set when the popup opens; the follow result updates it. */
    public ImageView ivAttention;

    public ImageView ivTitleArrow;
    public CircleImageView homeIcon;
    public CircleImageView homeHeaderIcon, awayIcon, awayHeaderIcon;
    public TextView score_home_toolbar, score_away_toolbar;

    public MinuteView tvMatchState;
    public ImageView ivMatchMore;
    public ImageView ivBack;

    public TextView title, datetime;
    public MinuteView status_toolbar;

    public BottomPopup bottomPopup;


    public View cutLine;

    public LinearLayout mLlTitleLayout;
    public LinearLayout llLeftVote;
    public TextView tvLeftVote;
    public LinearLayout llRightVote;
    public TextView tvRightVote;
    public SeekBar teamVoteSeekBar;

    /**
     * Binds every view used by the screen and wires the header buttons. The header background
     * follows type: 1 selects the football image, any other value the basketball one. The vote
     * seek bar is disabled so it only displays the split and cannot be dragged. The two vote areas
     * send 1 for the left side and 2 for the right side, and both require login. The title arrow
     * and close button start hidden.
     */
    private void initView() {

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);

        rootLayout = findViewById(R.id.root_layout_match_detail);

        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setBackgroundResource(type == 1 ? R.mipmap.analysis_nav_bg : R.mipmap.analysis_nav_basketball_bg);

        videoRoot = findViewById(R.id.video_root);
        ivFinish = findViewById(R.id.iv_finish);
        llBtn = findViewById(R.id.ll_video_anim_btn);
        llContent = findViewById(R.id.ll_content);
        llMatchInfo = findViewById(R.id.ll_match_info);

        mLlTitleLayout = findViewById(R.id.ll_title_layout);
        ivTitleArrow = findViewById(R.id.iv_title_arrow);
        llLeftVote = findViewById(R.id.ll_left_support_rate);
        tvLeftVote = findViewById(R.id.tv_left_support_rate);
        llRightVote = findViewById(R.id.ll_right_support_rate);
        tvRightVote = findViewById(R.id.tv_right_support_rate);
        teamVoteSeekBar = findViewById(R.id.team_vote_seekbar);
        ic_float_window = findViewById(R.id.ic_float_window);

        //初始化组件
        llHomeTeam = findViewById(R.id.ll_home_team);
        llAwayTeam = findViewById(R.id.ll_away_team);
        llNormalTitle = findViewById(R.id.ll_normal_title);
        llCollapsingHeader = findViewById(R.id.ll_collapsing_header);

        ivBack = findViewById(R.id.iv_left_back);
        ivMatchMore = findViewById(R.id.iv_match_more);
        ivShare = findViewById(R.id.iv_share);
        title = findViewById(R.id.title);
        datetime = findViewById(R.id.datetime);
        score_home_toolbar = findViewById(R.id.score_home_toolbar);
        status_toolbar = findViewById(R.id.status_toolbar);
        score_away_toolbar = findViewById(R.id.score_away_toolbar);
        homeHeaderIcon = findViewById(R.id.homeImg_toolbar);
        awayHeaderIcon = findViewById(R.id.awayImg_toolbar);
        homeIcon = findViewById(R.id.homeImg);
        awayIcon = findViewById(R.id.awayImg);
        tvHomeName = findViewById(R.id.homeName);
        tvAwayName = findViewById(R.id.awayName);
        tvMatchState = findViewById(R.id.tv_match_state);
        tvScore = findViewById(R.id.tv_score);
        tvHalf = findViewById(R.id.tv_score_half);
        btnVideo = findViewById(R.id.tv_video);
        btnAnim = findViewById(R.id.tv_anim);
        cutLine = findViewById(R.id.cut_line_video_anim);

        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        ivBack.setOnClickListener(view -> onBackPressedSupport());

        // Locks the app bar open, makes sure the animation stub exists, hides the native animation
        // panel, and loads the animation URL in AgentWeb inside videoRoot with the close button
        // shown.
        btnAnim.setOnClickListener(view -> {
            if (TextUtils.isEmpty(getAnimUrl())) {
                ToastUtil toastUtil = new ToastUtil(MatchDetailActivity.this, "这场比赛的动画直播飞走了", Toast.LENGTH_LONG);
                toastUtil.show();
            } else {
                disAbleScroll();
                inflateAnimWebView();
                viewAnimLayout.setVisibility(View.GONE);
                videoRoot.setVisibility(View.VISIBLE);
                ivFinish.setVisibility(View.VISIBLE);
                initAgentWeb(getAnimUrl());
            }
        });

        btnVideo.setOnClickListener(view -> {
            getVideoList(view);
        });

        ivMatchMore.setOnClickListener(view -> {
            showMorePopup();
        });

        teamVoteSeekBar.setEnabled(false);
        llLeftVote.setOnClickListener(view -> {
            if (LoginService.isAutoLogin()) {
                postTeamVote(1);
            } else {
                LoginActivity.enterLogin(MatchDetailActivity.this);
            }
        });
        llRightVote.setOnClickListener(view -> {
            if (LoginService.isAutoLogin()) {
                postTeamVote(2);
            } else {
                LoginActivity.enterLogin(MatchDetailActivity.this);
            }
        });
        ivTitleArrow.setVisibility(View.GONE);
        ivFinish.setVisibility(View.GONE);

    }

    /**
     * Opens the report dialog anchored to the more button. The toast text depends only on whether
     * the network is available.
     */
    public void showReportPopup() {
        ReportUtil.showMatchReportDialog(ivMatchMore, type -> {
            if (NetworkUtils.isNetAvailable()) {
                ToastUtils.showCenter("已举报");
            } else {
                ToastUtils.showCenter("网络异常, 请稍后再试");
            }
        });
    }

    public abstract void showMorePopup();


    /**
     * Builds the source list with a bold header row at index 0, then requests the TV sources for
     * this match. The popup is shown on success, on failure and on error alike; without data, it
     * holds only the header and the cancel row. Sources that have a head image also get the icon,
     * the room state and the primary color.
     */
    private void getVideoList(View view) {
        // 预先添加进列表
        List<BottomItem> bottomItem = new ArrayList<>();
        BottomItem item = new BottomItem();
        item.setTitle("请选择直播来源");
        item.setColorId(R.color.blackdark);
        item.setIsBold(true);
        bottomItem.add(item);
        Api.requestTvList(type, compId, new RequestCallback<TvEntityRes>() {
            @Override
            public void onSucceed(TvEntityRes data) {
                if (MatchDetailActivity.this.isDestroyed()) return;
                mTvEntityRes = data;
                if (data != null && data.getData() != null && data.getData().size() != 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        BottomItem item1 = new BottomItem();
                        item1.setTitle(data.getData().get(i).getTvName());
                        if (StringUtils.isNotNull(data.getData().get(i).getHeadImg())) {
                            item1.setIcon(data.getData().get(i).getHeadImg());
                            item1.setRoomState(data.getData().get(i).getRoomState());
                            item1.setColorId(R.color.colorPrimary);
                        } else {
                            item1.setColorId(R.color.colorPrimaryTextDark);
                        }
                        bottomItem.add(item1);
                    }
                }
                showVideoDialog(view, bottomItem);
            }

            @Override
            public void onFailed(int code, String message) {
                if (MatchDetailActivity.this.isDestroyed()) return;
                showVideoDialog(view, bottomItem);
            }

            @Override
            public void onError() {
                if (MatchDetailActivity.this.isDestroyed()) return;
                showVideoDialog(view, bottomItem);
            }
        });

    }

    /**
     * Appends a cancel row, so the list always ends with it. Taps on index 0 (the header) are
     * ignored, and the last index only dismisses. Example: with 3 sources the list has 5 rows,
     * indexes 1 to 3 play a source, and index 4 cancels.
     */
    private void showVideoDialog(View view, List<BottomItem> bottomItem) {
        BottomItem item = new BottomItem();
        item.setTitle("取消");
        item.setColorId(R.color.text_gray);
        bottomItem.add(item);
        // 展示直播来源列表
        bottomPopup = new BottomPopup(this, bottomItem, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int index) {
                if (index == 0 || index == bottomItem.size() - 1) {
                    if (index == bottomItem.size() - 1) {
                        bottomPopup.dismiss();
                    }
                } else {
                    bottomPopup.dismiss();
                    playVideo(index);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        bottomPopup.show(view);
    }

    /**
     * Maps the popup index back to the source list with index - 1. A non-zero roomId opens that
     * live room. Otherwise the source type decides how it plays: 0 plays inline in the VideoView,
     * 2 loads the URL in AgentWeb, and any other type hands the URL to an ACTION_VIEW intent,
     * where a missing handler is caught and ignored. An empty URL shows a toast.
     */
    private void playVideo(int index) {
        List<TvEntityRes.DataBean> data = mTvEntityRes.getData();
        int roomId = data.get(index - 1).getRoomId();
        if (roomId != 0) {
            LiveRoomActivity.startActivity(this, roomId);
        } else {
            int videoType = mTvEntityRes.getData().get(index - 1).getType();
            mVideoUrl = mTvEntityRes.getData().get(index - 1).getTvUrl();
            if (!TextUtils.isEmpty(mVideoUrl)) {
                if (videoType == 0) {
                    disAbleScroll();
                    inflateVideoView();
                } else if (videoType == 2) {
                    disAbleScroll();
                    inflateAnimWebView();
                    viewAnimLayout.setVisibility(View.GONE);
                    videoRoot.setVisibility(View.VISIBLE);
                    ivFinish.setVisibility(View.VISIBLE);
                    initAgentWeb(mVideoUrl);
                } else {
                    if (StringUtils.isNotNull(mVideoUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(mVideoUrl));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                ToastUtil toastUtil = new ToastUtil(MatchDetailActivity.this, "这场比赛的视频飞走了", Toast.LENGTH_LONG);
                toastUtil.show();
            }
        }
    }

    /**
     * The video stub is inflated only once, and the player's top margin is set to the status bar
     * height; later calls just make the player visible again. A new controller with a
     * click-to-start prepare view is attached on every call. Playback starts by itself on Wi-Fi
     * when the auto-play preference is on (it defaults to true), or off Wi-Fi when the player
     * manager allows mobile playback; otherwise it waits for a tap.
     */
    private void inflateVideoView() {
        if (mVideoView == null) {

            ViewStub videoStub = findViewById(R.id.view_stub_video);
            View videoView = videoStub.inflate();

            mVideoView = videoView.findViewById(R.id.video_view);

            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mVideoView.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        } else {
            mVideoView.setVisibility(View.VISIBLE);
        }

        mVideoController = new MyVideoController(this);

        //准备播放界面，显示封面
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        //将prepareView添加到Controller
        mVideoController.addControlComponent(prepareView);


        mVideoView.setVideoController(mVideoController);//设置控制器
        mVideoView.setUrl(mVideoUrl); //设置视频地址
        mVideoController.setUrl(mVideoUrl);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        boolean isPlayWifi = sp.getBoolean("key_auto_play_on_wifi", true);
        if ((NetworkUtils.isWifi() && isPlayWifi) || (!NetworkUtils.isWifi() && VideoViewManager.instance().playOnMobileNetwork())) {
            mVideoView.start();
        }
    }

    /**
     * Inflates the animation stub only on the first call, leaving its panel hidden. Its back arrow
     * hides the panel and restores app bar collapsing.
     */
    private void inflateAnimWebView() {
        if (viewAnim == null) {
            View animView;
            ViewStub animStub = findViewById(R.id.view_stub_anim);

            animView = animStub.inflate();
            viewAnim = animView.findViewById(R.id.videoView_animation);
            viewAnimLayout = animView.findViewById(R.id.layout_animation);
            viewAnimLayout.setVisibility(View.GONE);

            ImageView ivBackAnimation = animView.findViewById(R.id.iv_back_animation);

            ivBackAnimation.setOnClickListener(view -> {
                viewAnimLayout.setVisibility(View.GONE);
                enAbleScroll();
            });

        }

    }

    /**
     * Attaches a new AgentWeb page filling videoRoot. Parent index -1 appends it, and the progress
     * bar is 3 high with color 0. The page uses strict security, a custom error page, an extra
     * header for this URL, and asks before opening other apps. After loading begins, overscroll is
     * turned off, JavaScript and overview mode are on, and media may play without a user gesture.
     */
    private void initAgentWeb(String url) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(videoRoot, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(0, 3)// 设置进度条颜色与高度
                .setWebChromeClient(new CommonWebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .additionalHttpHeader(url, "cookie", "YOUR_COOKIE_VALUE")
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);

        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }

    /**
     * Configures the animation WebView: JavaScript, wide viewport, zoom without on-screen
     * controls, no cache, file access, and mixed content on API 21 and up. Links load inside the
     * same WebView, because shouldOverrideUrlLoading loads the URL itself and returns true. The
     * top margin equals the status bar height, and the height follows type: the football animation
     * height for 1, the basketball height otherwise. viewAnim must already be inflated with
     * FrameLayout params.
     */
    private void initWebView() {
        WebSettings webSettings = viewAnim.getSettings();
        webSettings.setJavaScriptEnabled(true); //打开js支持
        webSettings.setUseWideViewPort(true); //打开页面时， 自适应屏幕
        webSettings.setLoadWithOverviewMode(true); //图片调整到适合webview的大小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        viewAnim.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        viewAnim.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });


        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewAnim.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);

        if (type == 1) {
            params.height = ScreenUtil.getAnimateHeight(this);
        } else {
            params.height = ScreenUtil.getAnimateHeight_bb(this);
        }
    }

    /**
     * Swaps the headers at the two ends of the app bar travel. Expanded shows the full title and
     * match info and passes the total scroll range on; collapsed shows the compact header and
     * passes 0. In between, the match info fades with alpha = (offset + range) / range. Example:
     * with a range of 300, offset 0 gives 1, offset -150 gives 0.5, and offset -300 gives 0.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                //展开状态
                llCollapsingHeader.setVisibility(View.GONE);
                llNormalTitle.setVisibility(View.VISIBLE);
                llMatchInfo.setVisibility(View.VISIBLE);
                setChatInputLayoutParams(appBarLayout.getTotalScrollRange());
            } else if (state == State.COLLAPSED) {
                //折叠状态
                llNormalTitle.setVisibility(View.GONE);
                llCollapsingHeader.setVisibility(View.VISIBLE);
                llMatchInfo.setVisibility(View.GONE);
                setChatInputLayoutParams(0);
            }
        }

        @Override
        public void onOffsetChanged(int verticalOffset) {

            llMatchInfo.setAlpha(1.0f * (verticalOffset + appBarLayout.getTotalScrollRange()) / appBarLayout.getTotalScrollRange());
        }


    };

    /**
     * The toolbar's top margin is replaced by the status bar height, while the match info adds
     * that height to its existing margin. Example: a 16 px margin with a 24 px status bar becomes
     * 40 px.
     */
    private void setStatusBarHeight() {

        View toolbar = findViewById(R.id.toolbar);
        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);

        View llMatchInfo = findViewById(R.id.ll_match_info);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llMatchInfo.getLayoutParams();
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
    }


    /**
     * Restores scroll, exit-until-collapsed and snap together, so the header can collapse again,
     * then expands it without animation.
     */
    public void enAbleScroll() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // 恢复折叠滚动
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        appBarLayout.setExpanded(true, false);
    }

    /**
     * Expands the bar first, then drops the SCROLL flag, so the header is pinned fully open while
     * a video or page is showing.
     */
    public void disAbleScroll() {
        appBarLayout.setExpanded(true, false);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // 去掉 SCROLL 标志，禁止折叠滚动
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
    }

    /**
     * Back presses close layers in a fixed order. First the player handles the press itself if it
     * can, and scrolling is then re-enabled. Next a visible inline video is released and hidden.
     * Then a visible animation panel, and then a visible web player, are closed together with
     * their AgentWeb. Only when none of these apply does the screen close.
     */
    @Override
    public void onBackPressedSupport() {

        if (mVideoView != null && mVideoView.onBackPressed()) {
            // 允许滚动
            enAbleScroll();
        } else if (mVideoView != null && mVideoView.getVisibility() == View.VISIBLE) {
            mVideoView.release();
            mVideoView.setVisibility(View.GONE);
            enAbleScroll();
        } else if (viewAnimLayout != null && viewAnimLayout.getVisibility() == View.VISIBLE) {
            viewAnimLayout.setVisibility(View.GONE);
            ivFinish.setVisibility(View.GONE);
            videoRoot.setVisibility(View.GONE);
            if (mAgentWeb != null) {
                mAgentWeb.destroy();
            }
            enAbleScroll();
        } else if (videoRoot.getVisibility() == View.VISIBLE) {
            ivFinish.setVisibility(View.GONE);
            videoRoot.setVisibility(View.GONE);
            if (mAgentWeb != null) {
                mAgentWeb.destroy();
            }
            enAbleScroll();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * 赛事分享
     */
    public abstract void startActivityShareVideo();

    /**
     * The shared text joins the team names, a share URL chosen by match type (type 1 uses URL kind
     * 2, anything else kind 3) and compId; the team names also serve as the title.
     */
    private void doShare() {
        if (dtMain == null) {
            return;
        }
        ShareUtil.shareText(this, dtMain.getTeams() + ShareUtil.getUrl(dtMain.getMatchType() == 1 ? 2 : 3) + compId, dtMain.getTeams());
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (mVideoView != null) {
            mVideoView.resume();
        }

        // After 100 ms, the screenshot tab is slid back from 0 to its resting offset of 70% of its
        // width. isShown is left as it was.
        llScreenCutLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 拉回原来的位置
                ObjectAnimator animator = ObjectAnimator.ofFloat(llScreenCutLayout,
                        "translationX", 0f, (llScreenCutLayout.getWidth() * 0.7f));
                animator.start();
            }
        }, 100);

        // Passes the shared static screen-cast state to the current controller, if one has been
        // created.
        if (mVideoController != null) {
            mVideoController.setTvScreenState(tvScreenSuccess);
        }

    }

    /**
     * Playback is paused whenever the screen leaves the foreground, and onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoView != null) {
            mVideoView.pause();
        }

    }

    /**
     * Releases the player, detaches the animation WebView from its parent before destroying it,
     * and unregisters the subclass broadcasts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (viewAnim != null) {
            ViewGroup parent = (ViewGroup) viewAnim.getParent();
            parent.removeView(viewAnim);
            viewAnim.destroy();
        }
        deleteBroadcast();
    }

    /**
     * True when no inline video is visible and no animation panel is visible. A non-null viewAnim
     * always comes with viewAnimLayout, because inflateAnimWebView assigns both at once.
     */
    public boolean isNoVideoAndNoAnim() {
        return (mVideoView == null || mVideoView.getVisibility() == View.GONE) &&
                (viewAnim == null || viewAnimLayout.getVisibility() == View.GONE);
    }

    /**
     * On failure or error, both labels show "--%" and the bar sits at the 50 midpoint; a server
     * message, when present, is shown as a toast.
     */
    public void getVotePercent() {
        ApiRepo.INSTANCE.getTeamVotePercent(compId, type, new RequestCallback<TeamVoteRes>() {
            @Override
            public void onSucceed(TeamVoteRes resData) {
                if (resData != null && resData.getData() != null) {
                    setTeamVoteData(resData.getData());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (StringUtils.isNotNull(errorMessage)) {
                    toast(errorMessage);
                }
                tvLeftVote.setText("--%");
                tvRightVote.setText("--%");
                teamVoteSeekBar.setProgress(50);
            }

            @Override
            public void onError() {
                toast("网络异常");
                tvLeftVote.setText("--%");
                tvRightVote.setText("--%");
                teamVoteSeekBar.setProgress(50);
            }
        });
    }


    /**
     * forWhat is 1 for the left side and 2 for the right side. The loading indicator is dismissed
     * on every outcome. The success toast appears only when the response carries vote data, which
     * also refreshes the display.
     */
    public void postTeamVote(int forWhat) {
        showLoading(this);
        ApiRepo.INSTANCE.postTeamVote(compId, type, forWhat, new RequestCallback<TeamVoteRes>() {
            @Override
            public void onSucceed(TeamVoteRes resData) {
                dismissLoading();
                if (resData != null && resData.getData() != null) {
                    setTeamVoteData(resData.getData());
                    toast("投票成功");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoading();
                if (StringUtils.isNotNull(errorMessage)) {
                    toast(errorMessage);
                }
            }

            @Override
            public void onError() {
                dismissLoading();
            }
        });
    }


    /**
     * Updates the labels on the UI thread: an empty value shows "--%", otherwise the value gets a
     * "%" suffix. The bar progress is the home value parsed as an int. Example: home "62" and away
     * "38" give "62%", "38%" and progress 62. An empty or non-numeric home value throws at the
     * parse step, which is caught, so the labels update but the bar keeps its previous progress.
     */
    public void setTeamVoteData(TeamVoteRes.TeamVoteData resData) {
        runOnUiThread(() -> {
            try {
                if (resData.getAway().isEmpty()) {
                    tvRightVote.setText("--%");
                } else {
                    tvRightVote.setText(resData.getAway() + "%");
                }
                if (resData.getHome().isEmpty()) {
                    tvLeftVote.setText("--%");
                } else {
                    tvLeftVote.setText(resData.getHome() + "%");
                }
                int progress = Integer.parseInt(resData.getHome());
                teamVoteSeekBar.setProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


}
