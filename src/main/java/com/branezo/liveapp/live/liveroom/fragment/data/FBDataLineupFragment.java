/*
 * Shows a football match's lineup card and, for the selected side, sections for starters,
 * substitutions, injuries and player incidents, polling the lineup endpoint while the fragment is
 * resumed. onResume starts a Timer that calls getData at once and then every 10 seconds. The HTTP
 * callback goes to initResult, which switches to the UI thread, refills the eight per-side lists,
 * replaces the single LineupRes in mainList and rebuilds playerInfoList. The home and away labels
 * flip isHomeShow and rebuild the sections from the cached lists without a request. onPause and
 * onDestroy cancel the timer and dismiss the floating button.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.lzf.easyfloat.EasyFloat;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.LineupPopup;
import com.branezo.liveapp.commom.dialog.PlayerPopup;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.util.StringUtils;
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
import com.branezo.liveapp.utils.download.FileUtil;
import com.branezo.liveapp.widget.FbLineupSharePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FBDataLineupFragment extends BaseFragment {
    public TextView mTvHomeName, mTvAwayName;
    public String compId;
    public RecyclerView recycler_view_lineup;
    public MultiTypeAdapter adapter_substitution_home;
    /**
     * Holds at most one item, the latest LineupRes, which LineUpMainViewBinder renders as the
     * lineup card.
     */
    public List<Object> mainList = new ArrayList<>();
    /**
     * Sections for the selected side only, rebuilt by setItemListData from the per-side lists
     * below.
     */
    public List<Object> playerInfoList = new ArrayList<>();
    public LineupRes lineupRes;
    public List<LineupRes.DataBean.PlayerIncidentsBean> homeIncidentsList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerIncidentsBean> awayIncidentsList = new ArrayList<>();
    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_home = new ArrayList<>();
    public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> fillInBeanList_away = new ArrayList<>();
    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> homeFirstList = new ArrayList<>();
    public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> awayFirstList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerInjuryInfo> homeInjuryList = new ArrayList<>();
    public List<LineupRes.DataBean.PlayerInjuryInfo> awayInjuryList = new ArrayList<>();
    public MultiTypeAdapter playerInfoAdapter;
    public RecyclerView mPlayerRecycler;
    /**
     * True selects the home lists. Only the two team-name click listeners change it.
     */
    public boolean isHomeShow = true;
    /**
     * Owned by startTimer and cancelTimer; a new Timer and task are created on every resume.
     */
    public Timer timer;
    public TimerTask timerTask;
    public DTMain mDtMain;

    public static FBDataLineupFragment getInstance(String id, DTMain dtMain) {
        FBDataLineupFragment fragment = new FBDataLineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // Stored as a Parcelable and read back with getParcelable in initViews.
        bundle.putParcelable("EXTRA_DTMain", dtMain);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_lineup_layout;
    }


    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            mDtMain = getArguments().getParcelable("EXTRA_DTMain");
        }

        TextView text = mRootView.findViewById(R.id.text);
        // Sets the message inside the no-data view that setNoData_Rangqiu shows or hides.
        text.setText("当前赛事暂无阵容数据");

        recycler_view_lineup = mRootView.findViewById(R.id.recycler_view_lineup);
        mTvHomeName = mRootView.findViewById(R.id.tv_home_name);
        mTvAwayName = mRootView.findViewById(R.id.tv_away_name);
        mPlayerRecycler = mRootView.findViewById(R.id.recycler_view_player);

        // The grid has ten spans, but every position spans all ten, so each item fills its own
        // full-width row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 10);
        recycler_view_lineup.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 10;
            }
        });

        adapter_substitution_home = new MultiTypeAdapter();

        // The card's share bitmap goes to shareLineup, and a tapped starter goes to
        // showPlayerData.
        adapter_substitution_home.register(LineupRes.class, new LineUpMainViewBinder(new LineUpMainViewBinder.OnViewBinderInterface() {
            @Override
            public void onShare(Bitmap bitmap) {
                shareLineup(bitmap);
            }

            @Override
            public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean) {
                showPlayerData(bean);
            }
        }));
        recycler_view_lineup.setAdapter(adapter_substitution_home);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPlayerRecycler.setLayoutManager(linearLayoutManager);
        playerInfoAdapter = new MultiTypeAdapter();
        playerInfoAdapter.register(ChangePlayTitleBean.class, new ChangePlayerMainViewBinder());
        playerInfoAdapter.register(FillInMainBean.class, new FillInMainViewBinder());
        playerInfoAdapter.register(PlayerInjuryMainBean.class, new FootballInjuryViewBinder());
        playerInfoAdapter.register(PlayerIncidentMainBean.class, new FootballIncidentViewBinder());
        mPlayerRecycler.setAdapter(playerInfoAdapter);
        //初始化列表
        adapter_substitution_home.setItems(mainList);
        playerInfoAdapter.setItems(playerInfoList);
        initListener();
    }

    private void initListener() {
        // Each label acts only when its side is not already selected. It recolours both labels and
        // rebuilds the sections from cached data, with no network call.
        mTvHomeName.setOnClickListener(v -> {
            if (!isHomeShow) {
                isHomeShow = true;
                mTvHomeName.setTextColor(Color.parseColor("#E1AE78"));
                mTvAwayName.setTextColor(Color.parseColor("#999999"));
                setItemListData();
            }
        });

        mTvAwayName.setOnClickListener(v -> {
            if (isHomeShow) {
                isHomeShow = false;
                mTvAwayName.setTextColor(Color.parseColor("#E1AE78"));
                mTvHomeName.setTextColor(Color.parseColor("#999999"));
                setItemListData();
            }
        });
    }

    private void showIconList(View view) {
        if (getActivity() == null) {
            return;
        }
        // When the popup calls back, the floating button is shown again, so the button and the
        // popup take turns on screen.
        LineupPopup popup = new LineupPopup(getActivity(), () -> showFloatBtn());
        popup.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(getActivity(), 71));
    }

    private void showFloatBtn() {
        if (getActivity() == null) {
            return;
        }
        // Non-draggable floating button anchored at the bottom end with -8 dp and -35 dp offsets.
        // Tapping it dismisses the float and opens LineupPopup 71 dp up from the bottom.
        EasyFloat.with(getActivity())
                .setDragEnable(false)
                .setGravity(Gravity.END | Gravity.BOTTOM, -AppUtil.dp2px(getActivity(), 8), -AppUtil.dp2px(getActivity(), 35))
                .setMatchParent(false, false)
                .setLayout(R.layout.popup_window_lineup, view -> {
                    view.setOnClickListener(v -> {
                        EasyFloat.dismiss();
                        showIconList(v);
                    });
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
        // Polling restarts and the floating button reappears on every resume.
        showFloatBtn();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on pause; onResume shows it again.
        EasyFloat.dismiss();
        cancelTimer();
    }

    private void showPlayerData(LineupRes.DataBean.FirstPlayerBean.FirstBean bean) {
        if (getActivity() == null) {
            return;
        }
        // The popup gets compId, the player's id and rating, and a 100 dp height. Its callback is
        // empty, so dismissing it triggers nothing here.
        int heights = ResourceUtils.dp2px(100.0F);
        PlayerPopup popup = new PlayerPopup(MyApp.getContext(),
                compId,
                bean.getId(),
                bean.getRating(),
                heights, () -> {
        });
        popup.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    private void cancelTimer() {
        // Cancels and nulls both the Timer and the task, so calling it twice, or before
        // startTimer, does nothing.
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

    private void startTimer() {
        // Cancels any earlier timer first, so repeated resumes never run two polling loops.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                getData();
            }
        };
        // Runs getData on the Timer's own thread, immediately and then every 10000 ms.
        timer.schedule(timerTask, 0, 10000);
    }

    private void shareLineup(Bitmap bitmap) {
        if (getActivity() == null) {
            return;
        }
        FbLineupSharePopup sharePopup = new FbLineupSharePopup(getActivity(), mDtMain, bitmap);
        sharePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        sharePopup.setOnShareListener(new FbLineupSharePopup.OnShareListener() {
            @Override
            public void shareWechat(View view) {
                showLoading(getContext());
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(MyApp.getContext(),
                            MyApp.getContext().getPackageName() + ".fileProvider",
                            new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));
                } else {
                    contentUri = Uri.fromFile(new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));
                }
                // The Uri is built before the file exists. 600 ms later the popup view is rendered
                // at screen size and written under the same fixed name in filesDir, replacing the
                // previous share. It is then shared and the popup closes.
                new Handler().postDelayed(() -> {
                    Bitmap shareBitmap = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight());
                    ShareUtil.saveBitmapToFile(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg", shareBitmap);
                    ShareUtil.shareImage(getActivity(), contentUri, "分享阵容");
                    dismissLoading();
                    sharePopup.dismiss();
                }, 600);
            }

            @Override
            public void saveImage(View view) {
                showLoading(getContext());

                File dir = new File(FileUtil.getExportDir());
                if (!dir.exists()) {
                    // If the export directory is missing and cannot be created, a toast is shown
                    // and loading and the popup are closed before returning.
                    if (!dir.mkdirs()) {
                        ToastUtils.show("相册文件夹创建失败");
                        dismissLoading();
                        sharePopup.dismiss();
                        return;
                    }
                }

                // Captures at screen width and keeps the view's aspect ratio using integer math: a
                // 540x960 view on a 1080-wide screen gives 1080*960/540 = 1920. The view must have
                // a non-zero width.
                Bitmap shareBitmap = ShareLineup.createBitmap3(view, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenWidth() * view.getHeight() / view.getWidth());
                // The time-stamped name gives each save a new file instead of replacing the last
                // one.
                String fileName = System.currentTimeMillis() + ".png";
                ShareUtil.saveBitmapToFile(dir.getAbsolutePath(), fileName, shareBitmap);
                FileUtil.saveVideo(getActivity(), new File(dir, fileName));
                new Handler().postDelayed(() -> {
                    ToastUtils.show("保存成功");
                    dismissLoading();
                    sharePopup.dismiss();
                }, 300);
            }
        });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // compId is sent as matchId, and the raw response string goes to initResult.
        params.put("matchId", compId);
        HttpUtils.get(HttpConst.ADDRESS_LINEUP, params,
                response -> initResult(response));
    }

    /**
     * 设置数据
     */
    private void initResult(String response) {
        // Responses that arrive after the fragment is detached are dropped. The rest is applied on
        // the UI thread, since it touches adapters and views.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            try {
                // All eight per-side lists are cleared before parsing, so each response replaces
                // the previous data instead of appending to it.
                homeIncidentsList.clear();
                awayIncidentsList.clear();
                fillInBeanList_home.clear();
                fillInBeanList_away.clear();
                homeFirstList.clear();
                awayFirstList.clear();
                homeInjuryList.clear();
                awayInjuryList.clear();

                lineupRes = JSON.parseObject(response, LineupRes.class);
                if (lineupRes != null && lineupRes.getData() != null) {
                    // Each nested block is null-checked on its own, so a response without an
                    // injury block still fills the starters and substitutions.
                    if (lineupRes.getData().getHomePlayerIncidentsList() != null) {
                        homeIncidentsList.addAll(lineupRes.getData().getHomePlayerIncidentsList());
                    }
                    if (lineupRes.getData().getAwayPlayerIncidentsList() != null) {
                        awayIncidentsList.addAll(lineupRes.getData().getAwayPlayerIncidentsList());
                    }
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
                    if (lineupRes.getData().getInjury() != null) {
                        if (lineupRes.getData().getInjury().getHome() != null) {
                            homeInjuryList.addAll(lineupRes.getData().getInjury().getHome());
                        }
                        if (lineupRes.getData().getInjury().getAway() != null) {
                            awayInjuryList.addAll(lineupRes.getData().getInjury().getAway());
                        }
                    }
                    // The first response adds the card and redraws everything. Later responses
                    // replace it, mark it with setFirst(true) and notify position 0 with the
                    // REFRESH_LIKE payload, so the binder can update the existing card.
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
                    // Team names are only overwritten with non-empty values, so a response without
                    // names keeps the earlier labels.
                    if (lineupRes.getData().getLineUp() != null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getHomeTeamName())) {
                        mTvHomeName.setText(lineupRes.getData().getLineUp().getHomeTeamName());
                    }
                    if (lineupRes.getData().getLineUp() != null && StringUtils.isNotNull(lineupRes.getData().getLineUp().getAwayTeamName())) {
                        mTvAwayName.setText(lineupRes.getData().getLineUp().getAwayTeamName());
                    }
                }
                // With no data, mainList keeps any earlier card, but setNoData_Rangqiu below hides
                // the card list and shows the no-data view.
                if (lineupRes == null || lineupRes.getData() == null) {
                    adapter_substitution_home.notifyDataSetChanged();
                }
                // Runs even when there was no data; the cleared lists then leave playerInfoList
                // empty.
                setItemListData();
                setNoData_Rangqiu(lineupRes);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse or binding error falls back to the no-data view and leaves mainList as
                // it was.
                setNoData_Rangqiu(null);
            }
        });
    }

    private void setItemListData() {
        // Builds up to four expanded sections for the side chosen by isHomeShow: starters,
        // substitutions, injuries, incidents, skipping any that are empty. For example, 11
        // starters, no substitutions, 2 injuries and no incidents give two sections.
        playerInfoList.clear();
        //首发阵容
        ChangePlayTitleBean titleBean = new ChangePlayTitleBean();
        titleBean.setExpand(true);
        if (isHomeShow) {
            titleBean.setFirstPlayList(homeFirstList);
        } else {
            titleBean.setFirstPlayList(awayFirstList);
        }
        if (titleBean.getFirstPlayList().size() > 0) {
            playerInfoList.add(titleBean);
        }

        //换人列表
        FillInMainBean fillInMainBean = new FillInMainBean();
        fillInMainBean.setExpand(true);
        if (isHomeShow) {
            fillInMainBean.setPlayerFillInList(fillInBeanList_home);
        } else {
            fillInMainBean.setPlayerFillInList(fillInBeanList_away);
        }
        if (fillInMainBean.getPlayerFillInList().size() > 0) {
            playerInfoList.add(fillInMainBean);
        }
        //伤停情况
        PlayerInjuryMainBean injuryMainBean = new PlayerInjuryMainBean();
        injuryMainBean.setExpand(true);
        if (isHomeShow) {
            injuryMainBean.setInjuryInfoList(homeInjuryList);
        } else {
            injuryMainBean.setInjuryInfoList(awayInjuryList);
        }
        if (injuryMainBean.getInjuryInfoList().size() > 0) {
            playerInfoList.add(injuryMainBean);
        }
        //精彩事件
        PlayerIncidentMainBean mainBean = new PlayerIncidentMainBean();
        mainBean.setExpand(true);
        if (isHomeShow) {
            mainBean.setIncidentsBeanList(homeIncidentsList);
        } else {
            mainBean.setIncidentsBeanList(awayIncidentsList);
        }
        if (mainBean.getIncidentsBeanList().size() > 0) {
            playerInfoList.add(mainBean);
        }

        playerInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 设置无数据状态
     */
    private void setNoData_Rangqiu(LineupRes lineupRes) {
        // Only the lineup card and the no-data view are toggled; the player sections list is left
        // as it is.
        if (lineupRes == null || lineupRes.getData() == null) {
            recycler_view_lineup.setVisibility(View.GONE);
            mRootView.findViewById(R.id.noData).setVisibility(View.VISIBLE);
        } else {
            recycler_view_lineup.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.noData).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EasyFloat.dismiss();
        // Repeats the onPause teardown; cancelTimer does nothing once onPause has cleared the
        // fields.
        cancelTimer();
    }
}
