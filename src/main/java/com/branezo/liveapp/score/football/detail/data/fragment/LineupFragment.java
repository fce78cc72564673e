/*
 * Shows a football match's lineup and, beneath it, one team's player details: starters,
 * substitutions, injuries and incidents. onCreate reads the match id and a DTMain from the
 * arguments, and onCreateView builds two RecyclerViews. While the fragment is visible, a Timer
 * polls getData every 10 seconds; each response goes through initResult on the UI thread.
 * initResult refills eight home/away lists, replaces the single LineupRes shown in the top list,
 * rebuilds the lower list with setItemListData and switches the empty panels in setNoData_Rangqiu.
 * Tapping a team name flips isHomeShow and rebuilds the lower list from the cached lists without a
 * request. The share and save actions render the popup's view to a bitmap file.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.lzf.easyfloat.EasyFloat;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.LineupPopup;
import com.branezo.liveapp.commom.dialog.PlayerPopup;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.football.detail.data.adapter.ChangePlayerMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.FillInMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.FootballIncidentViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.FootballInjuryViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LineUpMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.ChangePlayTitleBean;
import com.branezo.liveapp.score.football.detail.data.entity.FillInMainBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerIncidentMainBean;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerInjuryMainBean;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.view.ShareLineup;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.download.FileUtil;
import com.branezo.liveapp.widget.FbLineupSharePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All state lives in public fields. initResult fills the eight home/away lists, and
 * setItemListData hands those same list objects to the section beans.
 */
@SuppressLint("ValidFragment")
public class LineupFragment extends BaseMainFragment {
    /**
     * Sent as the matchId request parameter and passed to PlayerPopup.
     */
    public String compId;
    /**
     * Latest parsed response, replaced on every poll.
     */
    public LineupRes lineupRes;
    public RecyclerView recycler_view_lineup;
    public TextView mTvHomeName;
    public TextView mTvAwayName;
    public RecyclerView mPlayerRecycler;
    /**
     * adapter_substitution_home renders the LineupRes item in the top list; playerInfoAdapter
     * renders the four section bean types in the lower list.
     */
    public MultiTypeAdapter adapter_substitution_home, playerInfoAdapter;
    /**
     * Holds at most one element, the latest LineupRes, because initResult clears the list before
     * adding to a non-empty one.
     */
    public List<Object> mainList = new ArrayList<>();
    /**
     * Rebuilt from scratch by setItemListData with up to four section beans in a fixed order.
     */
    public List<Object> playerInfoList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerIncidentsBean> homeIncidentsList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerIncidentsBean> awayIncidentsList = new ArrayList<>();
    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_home = new ArrayList<>();
    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_away = new ArrayList<>();
    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> homeFirstList = new ArrayList<>();
    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> awayFirstList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerInjuryInfo> homeInjuryList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerInjuryInfo> awayInjuryList = new ArrayList<>();
    /**
     * Selects which side's lists feed the lower list; starts true, so the first build shows the
     * home team.
     */
    public boolean isHomeShow = true;
    /**
     * timer and timerTask are null whenever polling is stopped: startTimer creates them and
     * cancelTimer nulls them.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Root view, also used as the anchor for the player and share popups.
     */
    public View v;
    public RelativeLayout lineupNoDataLayout;
    public RelativeLayout playerNoDataLayout;
    /**
     * Parsed from the arguments; shareLineup takes its DTMain from the host activity instead of
     * this field.
     */
    public DTMain dtMain;

    public LineupFragment() {
    }

    /**
     * The DTMain is stored as a JSON string under "EXTRA_DTMain", and onCreate parses it back with
     * the same key. The two keys must stay in sync.
     */
    public static LineupFragment getInstance(DTMain dtMain, String id) {
        LineupFragment fragment = new LineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, compId and dtMain stay null, and compId is then sent as matchId as it
        // is.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initListener, because the listeners are set on views that
        // initView looks up.
        v = inflater.inflate(R.layout.fragment_lineup_layout, null);
        initView();
        initListener();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Polling and the floating button run only while visible. startTimer cancels any earlier
        // timer first, so repeated visibility never stacks timers.
        startTimer();
        showFloatBtn();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the floating button and stops polling when the fragment leaves view.
        EasyFloat.dismiss();
        cancelTimer();
    }

    /**
     * 点击球员头像显示球员资料
     */
    private void showPlayerData(LineupRes.DataBean.FirstPlayerBean.FirstBean bean) {
        if (getActivity() == null) return;
        // A width of 100 dp is converted to pixels for the popup; the dismiss callback is empty.
        final int width = ResourceUtils.dp2px(100);

        new PlayerPopup(getActivity(), compId, bean.getId(), bean.getRating(),width,()->{
        })
                .showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        // Can be called repeatedly, because the null checks make later calls no-ops; any exception
        // is printed and swallowed.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定时器刷新
     */
    private void startTimer() {
        // Restarting clears the old timer so only one TimerTask ever polls.
        cancelTimer();

        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                getData();
            }
        };
        // An initial delay of 0 fetches at once, then again every 10000 ms. run executes on the
        // Timer's own thread, which is why initResult posts its work to the UI thread.
        timer.schedule(timerTask, 0, 10000); //10秒

    }

    /**
     * 显示球场布置浮动按钮
     */
    private void showFloatBtn() {
        if (getActivity() == null) return;
        // The button is not draggable, wraps its content, and sits at the bottom end, pulled in by
        // 8 dp and 35 dp. A click dismisses it before opening the icon list.
        EasyFloat.with(getActivity())
                .setDragEnable(false)
                .setGravity(Gravity.END | Gravity.BOTTOM, -AppUtil.dp2px(getActivity(), 8), -AppUtil.dp2px(getActivity(), 35))
                .setMatchParent(false, false)
                .setLayout(R.layout.popup_window_lineup, fl -> fl.setOnClickListener(v1 -> {
                            EasyFloat.dismiss();
                            showIconList(v1);
                        }))
                .show();
    }

    /**
     * 显示球场布置图标列表
     */
    private void showIconList(View view) {

        if (getActivity() == null) return;

        // Shown 71 dp up from the bottom; when LineupPopup invokes the callback, showFloatBtn
        // brings the floating button back.
        new LineupPopup(getActivity(),() -> showFloatBtn()).showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(getActivity(), 71));
    }


    private void initView() {

        lineupNoDataLayout = v.findViewById(R.id.lineup_nodata_layout);
        playerNoDataLayout = v.findViewById(R.id.player_nodata_layout);

        ((TextView) lineupNoDataLayout.findViewById(R.id.text)).setText("当前赛事暂无阵容数据");
        ((TextView) playerNoDataLayout.findViewById(R.id.text)).setText("暂无数据");

        recycler_view_lineup = v.findViewById(R.id.recycler_view_lineup);
        mTvHomeName = v.findViewById(R.id.tv_home_name);
        mTvAwayName = v.findViewById(R.id.tv_away_name);
        mPlayerRecycler = v.findViewById(R.id.recycler_view_player);

        //阵容数据
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 10);
        recycler_view_lineup.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 10;
            }
        });

        adapter_substitution_home = new MultiTypeAdapter();
        // The binder's callbacks route the share action to shareLineup and a player tap to
        // showPlayerData.
        adapter_substitution_home.register(LineupRes.class, new LineUpMainViewBinder(new LineUpMainViewBinder.OnViewBinderInterface() {
            @Override
            public void onShare(Bitmap drawingCache) {
                shareLineup(drawingCache);
            }

            @Override
            public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean resource) {
                showPlayerData(resource);
            }
        }));
        recycler_view_lineup.setAdapter(adapter_substitution_home);

        // 球员资料
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPlayerRecycler.setLayoutManager(linearLayoutManager);

        playerInfoAdapter = new MultiTypeAdapter();
        playerInfoAdapter.register(ChangePlayTitleBean.class, new ChangePlayerMainViewBinder());
        playerInfoAdapter.register(FillInMainBean.class, new FillInMainViewBinder());
        playerInfoAdapter.register(PlayerInjuryMainBean.class, new FootballInjuryViewBinder());
        playerInfoAdapter.register(PlayerIncidentMainBean.class, new FootballIncidentViewBinder());
        mPlayerRecycler.setAdapter(playerInfoAdapter);

        // Later updates change mainList and playerInfoList in place and then notify, rather than
        // calling setItems again.
        adapter_substitution_home.setItems(mainList);
        playerInfoAdapter.setItems(playerInfoList);

    }

    private void initListener() {

        // Each tab acts only when it switches sides: it swaps the two text colors and rebuilds the
        // lower list from the cached lists.
        mTvHomeName.setOnClickListener(v -> {
            if (!isHomeShow) {
                isHomeShow = true;

                mTvHomeName.setTextColor(android.graphics.Color.parseColor("#4486FE"));
                mTvAwayName.setTextColor(android.graphics.Color.parseColor("#999999"));

                setItemListData();
            }
        });
        mTvAwayName.setOnClickListener(v -> {
            if (isHomeShow) {
                isHomeShow = false;
                mTvAwayName.setTextColor(android.graphics.Color.parseColor("#4486FE"));
                mTvHomeName.setTextColor(android.graphics.Color.parseColor("#999999"));
                setItemListData();
            }
        });

    }

    private void toDetail() {
    }


    /**
     * 阵容分享
     *
     */
    private void shareLineup(Bitmap drawingCache) {
        if (getActivity() == null) return;

        // The cast requires the host to be FootballMatchDetailActivity; any other host throws
        // ClassCastException.
        @SuppressLint("InflateParams") DTMain dtMain = ((FootballMatchDetailActivity) getActivity()).getDTMain();

        FbLineupSharePopup popup = new FbLineupSharePopup(getActivity(), dtMain, drawingCache);
        popup.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        popup.setOnShareListener(new FbLineupSharePopup.OnShareListener() {
            @Override
            public void shareWechat(View view) {
                showLoading(getContext());
                Uri immImageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    immImageUri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));
                } else {
                    immImageUri = Uri.fromFile(new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));
                }

                // After 600 ms the view is rendered at screen size, written over that same file
                // name and shared, so each share replaces the previous image.
                new Handler().postDelayed(() -> {
                    Bitmap drawingCache1 = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight());
                    //保存图片到指定路径
                    ShareUtil.saveBitmapToFile(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg", drawingCache1);

                    ShareUtil.shareImage(getActivity(), immImageUri, "分享阵容");

                    dismissLoading();
                    popup.dismiss();
                }, 600);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void saveImage(View view) {
                showLoading(getContext());
                //创建文件夹
                File file = new File(FileUtil.getExportDir());
                // If the export folder cannot be created, the method shows a toast, closes the
                // loading indicator and popup, and returns without saving.
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        ToastUtils.show("相册文件夹创建失败");
                        dismissLoading();
                        popup.dismiss();
                        return;
                    }
                }

                // The height keeps the view's aspect ratio at screen width. For example, width
                // 1080 and a 540x960 view give 1080*960/540 = 1920; multiplying before dividing
                // limits integer truncation.
                Bitmap drawingCache1 = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenWidth() * view.getHeight() / view.getWidth());

                // A name from the current milliseconds gives each save a new file instead of
                // overwriting.
                String fileName = System.currentTimeMillis() + ".png";
                ShareUtil.saveBitmapToFile(file.getAbsolutePath(), fileName, drawingCache1);

                // Hands the written file to FileUtil.saveVideo.
                FileUtil.saveVideo(getActivity(), new File(file, fileName));

                // The toast, loading dismissal and popup dismissal happen 300 ms after the save
                // calls.
                new Handler().postDelayed(() -> {
                    ToastUtils.show("保存成功");
                    dismissLoading();
                    popup.dismiss();
                }, 300);
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", compId);
        // The callback passes the raw JSON string straight to initResult.
        HttpUtils.get(HttpConst.ADDRESS_LINEUP, params, jsonData -> initResult(jsonData));
    }

    /**
     * 获取网络数据结果
     */
    private void initResult(String jsonData) {
        // A response that arrives after the fragment detaches is dropped; all list and view
        // changes are posted to the UI thread.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                // All eight lists are cleared before parsing, so a null or failed response leaves
                // them empty instead of showing the previous poll's players.
                homeIncidentsList.clear();
                awayIncidentsList.clear();
                fillInBeanList_home.clear();
                fillInBeanList_away.clear();
                homeFirstList.clear();
                awayFirstList.clear();
                homeInjuryList.clear();
                awayInjuryList.clear();

                // Any exception in this block goes to the catch, which shows both empty panels.
                lineupRes = JSON.parseObject(jsonData, LineupRes.class);
                /********方阵元素添加点**********/
                if (lineupRes != null && lineupRes.getData() != null) {
                    // Each side's list is filled only when the response contains it, so missing
                    // sections leave that list empty.
                    if (lineupRes.getData().getHomePlayerIncidentsList() != null) {
                        homeIncidentsList.addAll(lineupRes.getData().getHomePlayerIncidentsList());
                    }
                    if (lineupRes.getData().getAwayPlayerIncidentsList() != null) {
                        awayIncidentsList.addAll(lineupRes.getData().getAwayPlayerIncidentsList());
                    }

                    //是否有换人事件
                    if (lineupRes.getData().getChangePlayer() != null) {
                        if (lineupRes.getData().getChangePlayer().getHome() != null) {
                            fillInBeanList_home.addAll(lineupRes.getData().getChangePlayer().getHome());
                        }

                        if (lineupRes.getData().getChangePlayer().getAway() != null) {
                            fillInBeanList_away.addAll(lineupRes.getData().getChangePlayer().getAway());
                        }
                    }

                    if (lineupRes.getData().getFirstPlayer() != null) {
                        if (lineupRes.getData().getFirstPlayer().getHome() != null) {
                            homeFirstList.addAll(lineupRes.getData().getFirstPlayer().getHome());
                        }
                        if (lineupRes.getData().getFirstPlayer().getAway() != null) {
                            awayFirstList.addAll(lineupRes.getData().getFirstPlayer().getAway());
                        }
                    }

                    //是否受伤球员
                    if (lineupRes.getData().getInjury() != null) {
                        if (lineupRes.getData().getInjury().getHome() != null) {
                            homeInjuryList.addAll(lineupRes.getData().getInjury().getHome());
                        }

                        if (lineupRes.getData().getInjury().getAway() != null) {
                            awayInjuryList.addAll(lineupRes.getData().getInjury().getAway());
                        }
                    }


                    // The first response adds the item with a full refresh. Later ones replace the
                    // single item, mark it with setFirst(true), and notify position 0 with the
                    // REFRESH_LIKE payload so the binder can refresh in part.
                    if (mainList.size() == 0) {
                        mainList.add(lineupRes);
                        adapter_substitution_home.notifyDataSetChanged();
                    } else {
                        mainList.clear();

                        lineupRes.setFirst(true);
                        mainList.add(lineupRes);

                        adapter_substitution_home.notifyItemChanged(0, LineUpMainViewBinder.REFRESH_LIKE);
                        adapter_substitution_home.notifyItemRangeChanged(1, 2);
                    }

                    // A team name is replaced only when lineUp exists and StringUtils accepts the
                    // name; otherwise the label keeps its earlier text.
                    if (lineupRes.getData().getLineUp() != null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getHomeTeamName())) {
                        mTvHomeName.setText(lineupRes.getData().getLineUp().getHomeTeamName());
                    }
                    if (lineupRes.getData().getLineUp() != null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getAwayTeamName())) {
                        mTvAwayName.setText(lineupRes.getData().getLineUp().getAwayTeamName());
                    }
                }
                // With no data, mainList keeps its previous item, but the adapter is still told to
                // redraw.
                if (lineupRes == null || lineupRes.getData() == null) {
                    adapter_substitution_home.notifyDataSetChanged();
                }

                setItemListData();

                // Runs after setItemListData because its empty checks read playerInfoList.
                setNoData_Rangqiu(lineupRes);
            } catch (Exception e) {
                e.printStackTrace();
                setNoData_Rangqiu(null);
            }
        });

    }

    /**
     * 设置下面球员信息列表数据
     */
    private void setItemListData() {

        // Sections are added in the order starters, substitutions, injuries, incidents, each only
        // if its list is non-empty and each expanded. For example, 11 home starters, no
        // substitutions, 2 injuries and no incidents give two entries. The lists are fields
        // created at construction and only cleared, so size() never sees null.
        playerInfoList.clear();

        ChangePlayTitleBean _changePlayTitleBean = new ChangePlayTitleBean();
        _changePlayTitleBean.setExpand(true);
        if (isHomeShow) {
            _changePlayTitleBean.setFirstPlayList(homeFirstList);
        } else {
            _changePlayTitleBean.setFirstPlayList(awayFirstList);
        }
        if (_changePlayTitleBean.getFirstPlayList().size() > 0) {
            playerInfoList.add(_changePlayTitleBean);
        }


        FillInMainBean _fillInMainBean = new FillInMainBean();
        _fillInMainBean.setExpand(true);
        if (isHomeShow) {
            _fillInMainBean.setPlayerFillInList(fillInBeanList_home);
        } else {
            _fillInMainBean.setPlayerFillInList(fillInBeanList_away);
        }
        if (_fillInMainBean.getPlayerFillInList().size() > 0) {
            playerInfoList.add(_fillInMainBean);
        }

        PlayerInjuryMainBean _playerInjuryMainBean = new PlayerInjuryMainBean();
        _playerInjuryMainBean.setExpand(true);
        if (isHomeShow) {
            _playerInjuryMainBean.setInjuryInfoList(homeInjuryList);
        } else {
            _playerInjuryMainBean.setInjuryInfoList(awayInjuryList);
        }
        if (_playerInjuryMainBean.getInjuryInfoList().size() > 0) {
            playerInfoList.add(_playerInjuryMainBean);
        }

        PlayerIncidentMainBean _playerIncidentMainBean = new PlayerIncidentMainBean();
        _playerIncidentMainBean.setExpand(true);
        if (isHomeShow) {
            _playerIncidentMainBean.setIncidentsBeanList(homeIncidentsList);
        } else {
            _playerIncidentMainBean.setIncidentsBeanList(awayIncidentsList);
        }
        if (_playerIncidentMainBean.getIncidentsBeanList().size() > 0) {
            playerInfoList.add(_playerIncidentMainBean);
        }

        // A full refresh is needed because the number and types of rows can change between calls.
        playerInfoAdapter.notifyDataSetChanged();

    }

    /**
     * 设置空面板
     */
    private void setNoData_Rangqiu(LineupRes fbLineUpRes) {

        // With data, each panel follows its own list: a successful parse always leaves one item in
        // mainList, while the lower list can still be empty. Without data, both lists are hidden
        // and both empty panels are shown.
        if (fbLineUpRes != null && fbLineUpRes.getData() != null) {

            if (Utils.isEmpty(mainList)) {
                recycler_view_lineup.setVisibility(View.GONE);
                lineupNoDataLayout.setVisibility(View.VISIBLE);
            } else {
                recycler_view_lineup.setVisibility(View.VISIBLE);
                lineupNoDataLayout.setVisibility(View.GONE);
            }
            if (Utils.isEmpty(playerInfoList)) {
                mPlayerRecycler.setVisibility(View.GONE);
                playerNoDataLayout.setVisibility(View.VISIBLE);
            } else {
                mPlayerRecycler.setVisibility(View.VISIBLE);
                playerNoDataLayout.setVisibility(View.GONE);
            }
        } else {
            recycler_view_lineup.setVisibility(View.GONE);
            mPlayerRecycler.setVisibility(View.GONE);
            lineupNoDataLayout.setVisibility(View.VISIBLE);
            playerNoDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
