/*
 * Shows a match replay: a header with teams, league, score and time, a horizontal list of
 * highlight clips and a vertical list of recommended replays, all filled from one replay-detail
 * request keyed by the id passed to enter(). Tapping a clip hides the header and both lists, then
 * plays the clip in either an inline video player or a WebView. Each of these is inflated from its
 * ViewStub on first use and reused afterwards. The isPlaying flag, shared by the click handler and
 * back(), decides whether back returns from playback to the detail layout or closes the screen.
 */
package com.branezo.liveapp.live.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.live.viewbinder.PlayCatalogViewBinder;
import com.branezo.liveapp.live.viewbinder.ReplayDetailViewBinder;
import com.branezo.liveapp.live.viewbinder.ReplayRecommendViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.ReplayBottomVideoController;
import com.branezo.liveapp.score.football.detail.imdl.view.ReplayVideoController;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class ReplayDetailActivity extends BaseActivity {

    @BindView(R.id.layout_header)
    public RelativeLayout layoutHeader;
    @BindView(R.id.leftTeamName)
    public TextView leftTeamName;
    @BindView(R.id.rightTeamName)
    public TextView rightTeamName;
    @BindView(R.id.leagueName)
    public TextView leagueName;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.dateTime)
    public TextView dateTime;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView_recommend)
    public RecyclerView recyclerViewRecommend;
    @BindView(R.id.stateLinearLayout)
    public StateLinearLayout stateLinearLayout;

    /**
     * Intent extra key under which enter() stores the replay id and initData() reads it back.
     */
    public static String KEY_ID = "KEY_ID";
    public int mId;
    /**
     * Index of the highlight currently marked checked; it starts at 0, so before any tap item 0 is
     * the one setItemChecked unchecks.
     */
    public int checked_position;

    public MultiTypeAdapter mAdapter;
    /**
     * Backing list for mAdapter, handed over once in initView and then changed in place, so the
     * adapter keeps the same reference.
     */
    public final List<ReplayDetailRes.DataBean.HighlightsBean> mItems = new ArrayList<>();
    public MultiTypeAdapter mAdapter_recommend;
    /**
     * Mixed list for the recommend adapter: a String section title followed by NewHighlightsBean
     * rows, each type matched by one of the two binders registered in initView.
     */
    public final List<Object> mItems_recommend = new ArrayList<>();
    /**
     * These two values are returned by darkFont() and setStatusBarColorInt(); reSetStatusBar
     * switches them between white with dark font and black.
     */
    public boolean isDarkFont = true;
    public int statusBarColorInt = Color.WHITE;
    public WebView mWebView;
    public VideoView mVideoView;
    /**
     * Fixed player height, 225dp converted to pixels once at construction, used whenever the
     * player is not in a playing-like state.
     */
    public final int videoViewHeight = ResourceUtils.dp2px(225.0F);
    public boolean isPlaying = false;
    /**
     * Both stubs stay null until the first playback of that kind, which is why every use elsewhere
     * checks them for null.
     */
    public ViewStub view_stub_video;
    public ViewStub view_stub_webView;

    /**
     * Starts a detail screen for the given id; the recommend list calls it and then finishes the
     * current screen, so replays replace each other instead of stacking.
     */
    public static void enter(Context context, int id){
        Intent intent = new Intent(context, ReplayDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view_replay_detail;
    }

    @Override
    public boolean darkFont() {
        return isDarkFont;
    }

    @Override
    public int setStatusBarColorInt() {
        return statusBarColorInt;
    }

    @Override
    public void initView() {
        // The toolbar arrow uses the same two-stage back logic as the system back key.
        ivBack.setOnClickListener(v -> back());


        mAdapter = new MultiTypeAdapter();
        mAdapter_recommend = new MultiTypeAdapter();

        RecycleViewUtil.setLinearLayoutHorizontal(recyclerView);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewRecommend);

        recyclerView.setAdapter(mAdapter);
        recyclerViewRecommend.setAdapter(mAdapter_recommend);

        // A clip goes to the native player when playType is 1 or its url contains ".mp4", so
        // playType 0 with a url ending in "clip.mp4" still plays natively; anything else opens in
        // the WebView. The surface not being used is hidden first, and the video is released when
        // switching to web so it stops playing underneath.
        mAdapter.register(ReplayDetailRes.DataBean.HighlightsBean.class, new ReplayDetailViewBinder((pos, highlightsBean) -> {
            setItemChecked(pos);
            isPlaying = true;
            showHeader(false);
            if (highlightsBean.getPlayType() == 1 || highlightsBean.getUrl().contains(".mp4")){
                if (view_stub_webView != null)
                    view_stub_webView.setVisibility(View.GONE);
                reSetStatusBar(false);
                playVideo(highlightsBean.getUrl());
            }else{
                if (view_stub_video != null) {
                    view_stub_video.setVisibility(View.GONE);
                    if (mVideoView != null)
                        mVideoView.release();
                }
                reSetStatusBar(true);
                jump2Website(highlightsBean.getUrl());
            }
        }));
        // Section title Strings in the recommend list are drawn by PlayCatalogViewBinder.
        mAdapter_recommend.register(String.class, new PlayCatalogViewBinder());
        mAdapter_recommend.register(ReplayDetailRes.DataBean.NewHighlightsBean.class, new ReplayRecommendViewBinder(new ReplayRecommendViewBinder.OnClickListener(){
            @Override
            public void onClickItem(int pos, ReplayDetailRes.DataBean.NewHighlightsBean newHighlightsBean) {
                // Opens the tapped replay as a fresh screen and closes this one.
                enter(ReplayDetailActivity.this, newHighlightsBean.getId());
                finish();
            }
        }));


        // The adapters get the live lists here; later addAll calls followed by
        // notifyDataSetChanged refresh them.
        mAdapter.setItems(mItems);
        mAdapter_recommend.setItems(mItems_recommend);
    }

    /**
     * A back press while playing only leaves playback: it hides whichever surface was inflated,
     * reloads the WebView page, releases the video, then restores the header, lists and the white
     * status bar. Only a back press with nothing playing finishes the activity.
     */
    private void back() {
        if (isPlaying){
            isPlaying = false;
            if (view_stub_webView != null){
                view_stub_webView.setVisibility(View.GONE);
                if (mWebView != null)
                    mWebView.reload();
            }
            if (view_stub_video != null) {
                view_stub_video.setVisibility(View.GONE);
                if (mVideoView != null)
                    mVideoView.release();
            }
            showHeader(true);
            reSetStatusBar(true);
        }else
            finish();
    }

    /**
     * System back goes through back(), like ivBack and the player's back button.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Header and both lists are always toggled together, hidden during playback and shown again by
     * back().
     */
    private void showHeader(boolean show) {
        if (show){
            layoutHeader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewRecommend.setVisibility(View.VISIBLE);
        }else{
            layoutHeader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerViewRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * true restores the titled look (white bar, dark font, toolbar visible); false gives a black
     * bar with the toolbar hidden for video. initImmersionBar runs after the fields change, so the
     * values later returned by darkFont() and setStatusBarColorInt() are the new ones.
     */
    private void reSetStatusBar(boolean isShowTitle){
        isDarkFont = isShowTitle;
        if (isShowTitle){
            statusBarColorInt = Color.WHITE;
            toolbar.setVisibility(View.VISIBLE);
        }else{
            statusBarColorInt = Color.BLACK;
            toolbar.setVisibility(View.GONE);
        }
        initImmersionBar();
    }

    private void playVideo(String url) {
        inflateVideoView(url);
    }

    /**
     * A null or empty url only shows a toast and leaves the web surface as it was. The title text
     * set here is replaced with the replay title once a page finishes loading.
     */
    private void jump2Website(final String mUrl){
        if (StringUtils.isNotNull(mUrl)){
            tvTitle.setText("正在跳转到外部链接...");
            if (mWebView == null){
                // The stub can be inflated only once, so inflation happens only while mWebView is
                // still null; later calls just make the stub and view visible again.
                view_stub_webView = findViewById(R.id.view_stub_webView);
                View inflate = view_stub_webView.inflate();
                mWebView = inflate.findViewById(R.id.webView);
                initWebView();
            }else{
                if (mWebView.getVisibility() == View.GONE)
                    mWebView.setVisibility(View.VISIBLE);
                if (view_stub_webView.getVisibility() == View.GONE)
                    view_stub_webView.setVisibility(View.VISIBLE);
            }
            mWebView.loadUrl(mUrl);
        }else{
            toast("外链地址不存在");
        }
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setUseWideViewPort(true);//可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);

        // Configured once, on first inflation; later urls reuse these settings and clients.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvTitle.setText(ResourceUtils.getString(R.string.title_see_replay));
            }

            // Every link the page follows is loaded in this same WebView instead of being handed
            // to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

    }

    /**
     * Unchecks the previous item, checks the new one and refreshes only those two rows with
     * payload 16. If pos equals checked_position, the item is unchecked and then checked again, so
     * it stays checked.
     */
    private void setItemChecked(int pos) {
        mItems.get(checked_position).setChecked(false);
        mAdapter.notifyItemChanged(checked_position, 16);
        mItems.get(pos).setChecked(true);
        mAdapter.notifyItemChanged(pos, 16);
        checked_position = pos;
    }

    @Override
    public void initData() {
        // Without the extra the id is 0, and the request is still sent with it.
        mId = getIntent().getIntExtra(KEY_ID, 0);
        Api.requestReplayDetail(mId, new RequestCallback<ReplayDetailRes>() {
            @Override
            public void onSucceed(ReplayDetailRes replayDetailRes) {
                // The reply can arrive after the screen is destroyed, when its views must no
                // longer be updated.
                if (isDestroyed) return;
                parseData(replayDetailRes);
            }

            // Failures and errors leave the screen empty and show nothing.
            @Override
            public void onFailed(int retCode, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void parseData(ReplayDetailRes replayDetailRes) {
        initHeader(replayDetailRes);
        initList(replayDetailRes);
        initRecommend(replayDetailRes);
    }

    private void initHeader(ReplayDetailRes replayDetailRes) {
        // Without match info the header keeps its layout defaults, while the lists are still
        // filled by parseData.
        ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsResBean = replayDetailRes.getData().getMovieHighlightsRes();
        if (movieHighlightsResBean == null)
            return;
        leagueName.setText(movieHighlightsResBean.getLeague());
        leftTeamName.setText(getLeftName(movieHighlightsResBean));
        rightTeamName.setText(getRightName(movieHighlightsResBean));
        // logo
        if (movieHighlightsResBean.getSportId() == 3){
            Drawable drawableById = ResourceUtils.getDrawableById(R.drawable.game_logo_zd);
            drawableById.setBounds(0, 0, ResourceUtils.dp2px(28.0F), ResourceUtils.dp2px(28.0F));
            leftTeamName.setCompoundDrawables(null, null, drawableById, null);
        }else{
            ImageUtils.loadDrawableForTextView(getLeftLogo(movieHighlightsResBean), leftTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 2);
        }
        if (movieHighlightsResBean.getSportId() == 3){
            Drawable drawableById = ResourceUtils.getDrawableById(R.drawable.game_logo_kd);
            drawableById.setBounds(0, 0, ResourceUtils.dp2px(28.0F), ResourceUtils.dp2px(28.0F));
            rightTeamName.setCompoundDrawables(drawableById, null, null, null);
        }else{
            ImageUtils.loadDrawableForTextView(getRightLogo(movieHighlightsResBean), rightTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 0);
        }
        score.setText(getScore(movieHighlightsResBean));
        // A 19-character time keeps only its first 16 characters, which for a yyyy-MM-dd HH:mm:ss
        // value drops the seconds; other lengths are shown unchanged.
        dateTime.setText(movieHighlightsResBean.getMatchTime().length() == 19 ? movieHighlightsResBean.getMatchTime().substring(0, 16) : movieHighlightsResBean.getMatchTime());

    }

    /**
     * Appends rather than replaces, and only once per request; a null or empty list leaves the
     * carousel empty with no refresh.
     */
    private void initList(ReplayDetailRes replayDetailRes) {
        List<ReplayDetailRes.DataBean.HighlightsBean> highlightsBeanList = replayDetailRes.getData().getHighlights();
        if (highlightsBeanList == null || highlightsBeanList.isEmpty())
            return;
        mItems.addAll(highlightsBeanList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Prefers newHighlights under the title_replay_new heading and falls back to
     * relevantHighlights under about_replay_recommend. A heading is added only together with a
     * non-empty list, so if both lists are empty nothing is added.
     */
    private void initRecommend(ReplayDetailRes replayDetailRes) {
        List<ReplayDetailRes.DataBean.NewHighlightsBean> listNew = replayDetailRes.getData().getNewHighlights();
        if (Utils.isEmpty(listNew)){
            listNew = replayDetailRes.getData().getRelevantHighlights();
            if (!Utils.isEmpty(listNew)){
                mItems_recommend.add(getString(R.string.about_replay_recommend));
            }
        }else {
            mItems_recommend.add(getString(R.string.title_replay_new));
        }
        if (!Utils.isEmpty(listNew)){
            mItems_recommend.addAll(listNew);
            mAdapter_recommend.notifyDataSetChanged();
        }
    }

    /**
     * Sport id 2 swaps sides: away on the left, home on the right with a home-team tag appended.
     * The logo and score helpers below apply the same swap.
     */
    private String getLeftName(ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsResBean) {
        return movieHighlightsResBean.getSportId() == 2 ? movieHighlightsResBean.getAway() : movieHighlightsResBean.getHome();
    }

    private String getRightName(ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsResBean) {
        return movieHighlightsResBean.getSportId() == 2 ? movieHighlightsResBean.getHome() + ResourceUtils.getString(R.string.tag_home_team2) : movieHighlightsResBean.getAway();
    }

    private String getLeftLogo(ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsResBean) {
        return movieHighlightsResBean.getSportId() == 2 ? movieHighlightsResBean.getAwayLogo() : movieHighlightsResBean.getHomeLogo();
    }

    private String getRightLogo(ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsResBean) {
        return movieHighlightsResBean.getSportId() == 2 ? movieHighlightsResBean.getHomeLogo() : movieHighlightsResBean.getAwayLogo();
    }

    /**
     * Returns an empty string only when both scores are null; if just one is null, string
     * concatenation writes the word null in its place.
     */
    private String getScore(ReplayDetailRes.DataBean.MovieHighlightsResBean bean) {
        if (bean.getHomeScore() == null && bean.getAwayScore() == null)
            return "";
        else
            return bean.getSportId() == 2 ? bean.getAwayScore() + "-" + bean.getHomeScore() : bean.getHomeScore() + "-" + bean.getAwayScore();
    }


    /**
     * On first use it inflates the stub and pushes the player down by the status bar height, since
     * the black bar stays visible. On later uses it shows the existing player and releases the
     * previous playback. A new controller is built on every call.
     */
    private void inflateVideoView(String mPlayUrl) {
        if (mVideoView == null){
            view_stub_video = findViewById(R.id.view_stub_video);
            View inflate = view_stub_video.inflate();
            mVideoView = inflate.findViewById(R.id.video_view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
            params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        }else{
            view_stub_video.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.VISIBLE);
            mVideoView.release();
        }

        ReplayVideoController controller = new ReplayVideoController(this);
        // The player's own back button also goes through back().
        controller.setOnBackPressedListener(this::back);
        controller.setOnPlayerStateListener(playerState -> {
            // these states let the player wrap its content; all others use the fixed height
            if (playerState == VideoView.STATE_PLAYING ||
                    playerState == VideoView.STATE_PAUSED ||
                    playerState == VideoView.STATE_BUFFERING ||
                    playerState == VideoView.STATE_BUFFERED) {
                // The height is written straight into the existing layout params.
                mVideoView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                mVideoView.getLayoutParams().height = videoViewHeight;
            }
        });
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        controller.addControlComponent(prepareView);

        ReplayBottomVideoController bottomVideoController = new ReplayBottomVideoController(this);
        controller.addControlComponent(bottomVideoController);
        controller.setCanChangePosition(true); //支持拖动进度

        mVideoView.setVideoController(controller);

        // The url is passed to both the player and the controller.
        mVideoView.setUrl(mPlayUrl);
        controller.setUrl(mPlayUrl);

        //wifi的时候是否自动播放
        boolean isAutoPlayWhenWifi = ((NetworkUtils.isWifi())
                && (SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true)));

        //是不是手动允许了移动网络下的自动播放
        boolean isPlayOnMobileNetWorkAllowed =
                (!NetworkUtils.isWifi())
                        && VideoViewManager.instance().playOnMobileNetwork();
        // Playback starts automatically on wifi when the stored key_auto_play_on_wifi preference
        // allows it (default true), or off wifi when the player manager allows mobile playback;
        // otherwise it is left unstarted.
        if (isPlayOnMobileNetWorkAllowed || isAutoPlayWhenWifi)
            mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null)
            mVideoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null){
            mVideoView.release();
        }
    }
}
