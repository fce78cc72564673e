/*
 * Shows the live betting index for a match in two lists, concede points and big-small points, and
 * keeps the newest row of each list current while it is shown. onCreate takes the match from the
 * arguments. onLazyLoad fetches match info if needed and then the full index, and that response
 * rebuilds both item lists. The status of the last concede row decides whether a Timer starts
 * polling refreshIndex every 3 seconds. Each poll either appends a row or updates the last row in
 * place, with red or green marking rises and falls. Polling stops on pause and destroy and resumes
 * in onSecondResume unless needTimerRequest has been turned off.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.IndexEmptyViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexItemViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexTitleViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveDetailMainActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 即时指数
 */
public class ImmediatelyIndexFragment extends BaseFragment {

    /**
     * EXTRA_MATCH_TYPE carries a parcelable DTMain and EXTRA_MATCH_ID a bare id; newInstance sets
     * only the id.
     */
    public static final String EXTRA_MATCH_TYPE = "extra_match_type";
    public static final String EXTRA_MATCH_ID = "extra_match_id";

    @BindView(R.id.recycler_view_concede_points)
    public RecyclerView recyclerViewConcedePoints;

    @BindView(R.id.recycler_view_big_small_points)
    public RecyclerView recyclerViewBigSmallPoints;

    /**
     * These lists are shared with the adapters through setItems. Each holds either a single ""
     * empty row, or a Category header followed by ZhiBean rows. The refresh logic depends on the
     * last element being a ZhiBean only when data exists.
     */
    public List concedePointsItems = new ArrayList();
    public List bigSmallPointsItems = new ArrayList();
    public MultiTypeAdapter concedePointsAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter bigSmallPointsAdapter = new MultiTypeAdapter();

    @BindView(R.id.layout_weather)
    public ConstraintLayout weatherLayout;

    @BindView(R.id.humidity)
    public TextView humidity;

    @BindView(R.id.temperature)
    public TextView temperature;

    @BindView(R.id.wind)
    public TextView wind;

    @BindView(R.id.pressure)
    public TextView pressure;

    /**
     * Needed by toDetail for the team names, and null until the arguments or requestMatchInfo
     * supply it.
     */
    public DTMain matchInfo;
    public long matchId;
    /**
     * Both are non-null only while polling; startTimer checks timer so it never schedules a second
     * task.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Sent with every index request and refresh, and passed on to the detail screen; setCompanyId
     * is the only place that changes it.
     */
    public int companyId = 3;
    public RadioDatailRes.DataBean.EnvironmentBean weatherData;
    /**
     * No line in this class sets it back to true, so once a finished status is seen, polling
     * cannot restart.
     */
    public boolean needTimerRequest = true; //是否需要定时器请求 即时指数

    /**
     * Only the id is stored, so onCreate takes the id branch and the match info is fetched later
     * in onLazyLoad.
     */
    public static ImmediatelyIndexFragment newInstance(long matchId) {
        ImmediatelyIndexFragment fragment = new ImmediatelyIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A parcelable DTMain takes priority over the bare id; when present, its data id
            // becomes matchId.
            matchInfo = getArguments().getParcelable(EXTRA_MATCH_TYPE);

            if (matchInfo != null) {
                matchId = matchInfo.getData().getId();
            } else {
                matchId = getArguments().getLong(EXTRA_MATCH_ID);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_immediately_index;
    }

    @Override
    public void onLazyLoad() {
        // The match-info and index requests are both fired at once; the index does not wait for
        // match info.
        if (matchInfo == null) {
            requestMatchInfo();
        }
        requestIndex();
    }

    private void requestMatchInfo() {
        Api.requestMatchDetail(1, matchId, new FastJsonResultParse<>(DTMain.class), new RequestCallback<DTMain>() {
            @Override
            public void onSucceed(DTMain body) {
                // Responses that arrive after the view is gone are dropped, so no state is written
                // to a dead screen.
                if (isViewDestroyed) return;
                matchInfo = body;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }

    private void requestIndex() {
        Api.requestFootballIndex(matchId, companyId, new RequestCallback<LiveImdlRes.DataBean>() {
            @Override
            public void onSucceed(LiveImdlRes.DataBean body) {
                if (isViewDestroyed) return;

                // A null body turns both lists into the empty state instead of leaving old rows on
                // screen.
                if (body == null) {
                    emptyData();
                    return;
                }

                // Each list is cleared before it is filled, so a reload from setCompanyId replaces
                // the rows instead of adding to them.
                concedePointsItems.clear();
                if (body.getAsia() == null || Utils.isEmpty(body.getAsia().getZhi())) {
                    // A "" entry selects the IndexEmptyViewBinder that initViews registers for
                    // String.
                    concedePointsItems.add("");
                } else {
                    concedePointsItems.add(new Category("", false));
                    concedePointsItems.addAll(body.getAsia().getZhi());

                    // Only the last concede row's status controls polling; big-small status is
                    // never checked. For example, a last status of 8 turns polling off, and a
                    // status of 2 calls startTimer, which does nothing if a timer already runs.
                    // With no concede rows, neither branch runs, so no polling starts.
                    int status = body.getAsia().getZhi().get(body.getAsia().getZhi().size() - 1).getStatus();
                    if (status == 0 || status == 8 || status == 9 || status == 10 || status == 11 || status == 12 || status == 13) {
                        //比赛结束 不需要定时器请求
                        needTimerRequest = false;
                    } else {
                        startTimer();
                    }
                }
                concedePointsAdapter.notifyDataSetChanged();

                bigSmallPointsItems.clear();
                if (body.getOu() == null || Utils.isEmpty(body.getOu().getZhi())) {
                    bigSmallPointsItems.add("");
                } else {
                    bigSmallPointsItems.add(new Category("", false));
                    bigSmallPointsItems.addAll(body.getOu().getZhi());
                }
                bigSmallPointsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Used when the whole response is null, so both lists show their empty row.
     */
    private void emptyData() {
        //无数据的状态 两个都要显示无数据
        concedePointsItems.clear();
        bigSmallPointsItems.clear();
        concedePointsItems.add("");
        bigSmallPointsItems.add("");
        concedePointsAdapter.notifyDataSetChanged();
        bigSmallPointsAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // Each adapter maps item classes to views: String for the empty row, Category for the
        // header, and ZhiBean for an index row.
        recyclerViewConcedePoints.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        concedePointsAdapter.register(String.class, new IndexEmptyViewBinder());
        concedePointsAdapter.register(Category.class, new IndexTitleViewBinder());
        IndexItemViewBinder indexItemViewBinder = new IndexItemViewBinder();
        // Any concede row opens the detail screen at position 0 and any big-small row at position
        // 1; which row was tapped is not passed.
        indexItemViewBinder.setOnClickListener((View v) -> {
            int position = 0;
            toDetail(position);
        });
        concedePointsAdapter.register(LiveImdlRes.ZhiBean.class, indexItemViewBinder);
        // setItems shares the list itself, so the later clear and add calls show up after
        // notifyDataSetChanged without setting the items again.
        concedePointsAdapter.setItems(concedePointsItems);
        recyclerViewConcedePoints.setAdapter(concedePointsAdapter);

        recyclerViewBigSmallPoints.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bigSmallPointsAdapter.register(String.class, new IndexEmptyViewBinder());
        bigSmallPointsAdapter.register(Category.class, new IndexTitleViewBinder());
        IndexItemViewBinder indexItemViewBinder1 = new IndexItemViewBinder();
        indexItemViewBinder1.setOnClickListener((View v) -> {
            int position = 1;
            toDetail(position);
        });
        bigSmallPointsAdapter.register(LiveImdlRes.ZhiBean.class, indexItemViewBinder1);
        bigSmallPointsAdapter.setItems(bigSmallPointsItems);
        recyclerViewBigSmallPoints.setAdapter(bigSmallPointsAdapter);

        // The weather block appears only if a non-null value was set before the views were built;
        // the public setter only stores the value and does not redraw.
        setWeatherData();
    }

    @Override
    public void onSecondResume() {
        // Resumes the polling that onPause stopped; startTimer itself skips finished matches and
        // already-running timers.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        // Stopped before super.onDestroy so no timer tick fires a request during teardown.
        stopTimer();
        super.onDestroy();
    }

    /**
     * This is called from both the index response and onSecondResume, so the null check on timer
     * prevents scheduling twice.
     */
    private void startTimer() {
        if (!needTimerRequest) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    refreshIndex();
                }
            };
            // The first run happens at once and then every 3000 ms; refreshIndex is called on the
            // Timer's own thread, not the UI thread.
            timer.schedule(timerTask, 0, 3000);
        }
    }

    private void refreshIndex() {
        Api.refreshFootballIndex(matchId, companyId, new RequestCallback<RefreshImdlIndex.DataBean>() {
            @Override
            public void onSucceed(RefreshImdlIndex.DataBean body) {
                if (isViewDestroyed) return;
                if (body == null) return;

                // The concede list is updated first, then big-small; each call reads and changes
                // only its own list.
                refreshRangQiu(body);
                refreshBigSmall(body);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Applies the same append-or-update rules as refreshRangQiu, but to the big-small list and the
     * ou part of the refresh.
     */
    private void refreshBigSmall(RefreshImdlIndex.DataBean body) {
        /*大小球 更新*/
        /*
         * 注意数组下标不为0的，才需要检查因为没有第一条数据 说明是最后一位数字之前有数据
         * */
        if (bigSmallPointsItems.size() < 1) {
            return;
        }
        // Only the last element is compared. If it is the "" row or the header, the refresh is
        // ignored, so a list that started empty never gains rows from polling.
        Object obj = bigSmallPointsItems.get(bigSmallPointsItems.size() - 1);
        if (obj instanceof LiveImdlRes.ZhiBean) {
            LiveImdlRes.ZhiBean exp_ou_before = (LiveImdlRes.ZhiBean) bigSmallPointsItems.get(bigSmallPointsItems.size() - 1);
            RefreshImdlIndex.DataBean.OuBean exp_ou_new = body.getOu();
            // A change of status always adds a new row rather than editing the last one.
            if (exp_ou_before.getStatus() != exp_ou_new.getStatus()) {
                add2List_bigSmall(exp_ou_new);
            } else {
                switch (exp_ou_before.getStatus()) {
                    case 1:
                        // For status 1, if both times are "早", the last row is updated in place. A
                        // different time adds a row. An equal time other than "早" changes nothing.
                        if (exp_ou_new.getTime().equals("早") && exp_ou_new.getTime().equals(exp_ou_before.getTime())) {
                            checkColor_bigSmall(exp_ou_before, exp_ou_new);
                        } else if (!exp_ou_new.getTime().equals(exp_ou_before.getTime())) {
                            add2List_bigSmall(exp_ou_new);
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                        // For statuses 2, 3, 4, 5 and 7, a new score adds a row and the same score
                        // updates the last row; any other status leaves the list untouched.
                        if (!exp_ou_before.getScore().equals(exp_ou_new.getScore())) {
                            add2List_bigSmall(exp_ou_new);
                        } else {
                            checkColor_bigSmall(exp_ou_before, exp_ou_new);
                        }
                        break;
                    default:
                        break;
                }
            }
            // Called whenever the last element is a ZhiBean, even if no branch changed anything.
            bigSmallPointsAdapter.notifyDataSetChanged();
        }


    }

    /**
     * The new row copies the end values into both its initial and end fields and leaves its colors
     * unset.
     */
    private void add2List_bigSmall(RefreshImdlIndex.DataBean.OuBean exp_ou_new) {
        ViseLog.i("新增指数到最后一条： bigSmall_new = " + exp_ou_new.toString());
        LiveImdlRes.ZhiBean zhiBean = new LiveImdlRes.ZhiBean();
        zhiBean.setTime(exp_ou_new.getTime());
        zhiBean.setScore(exp_ou_new.getScore());
        zhiBean.setStatus(exp_ou_new.getStatus());
        zhiBean.setLeft(exp_ou_new.getEndLeft());
        zhiBean.setMiddle(exp_ou_new.getEndMiddle());
        zhiBean.setRight(exp_ou_new.getEndRight());
        zhiBean.setEndLeft(exp_ou_new.getEndLeft());
        zhiBean.setEndMiddle(exp_ou_new.getEndMiddle());
        zhiBean.setEndRight(exp_ou_new.getEndRight());
        bigSmallPointsItems.add(zhiBean);
    }

    /**
     * This decides whether the newest concede data becomes a new row or updates the last one in
     * place, using the same status and time rules as refreshBigSmall.
     */
    private void refreshRangQiu(RefreshImdlIndex.DataBean body) {
        /*让球 更新*/
        if (concedePointsItems.size() < 1) {
            return;
        }
        Object obj = concedePointsItems.get(concedePointsItems.size() - 1);
        if (!(obj instanceof LiveImdlRes.ZhiBean)) {
            return;
        }
        LiveImdlRes.ZhiBean exp_asia_before = (LiveImdlRes.ZhiBean) concedePointsItems.get(concedePointsItems.size() - 1);
        RefreshImdlIndex.DataBean.AsiaBean exp_asia_new = body.getAsia();

        // A change of status adds a row; when the status is unchanged, the switch below chooses
        // between update and append.
        if (exp_asia_before.getStatus() != exp_asia_new.getStatus()) {
            add2List_rangQiu(exp_asia_new);
        } else {
            switch (exp_asia_before.getStatus()) {
                case 1:
                    if (exp_asia_new.getTime().equals("早") && exp_asia_new.getTime().equals(exp_asia_before.getTime())) {
                        checkColor_rangQiu(exp_asia_before, exp_asia_new);
                    } else if (!exp_asia_new.getTime().equals(exp_asia_before.getTime())) {
                        add2List_rangQiu(exp_asia_new);
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                    if (!exp_asia_before.getScore().equals(exp_asia_new.getScore())) {
                        add2List_rangQiu(exp_asia_new);
                    } else {
                        checkColor_rangQiu(exp_asia_before, exp_asia_new);
                    }
                    break;
                default:
                    break;
            }
        }
        concedePointsAdapter.notifyDataSetChanged();
    }

    /**
     * exp_asia_before is the same object as zhiBean, since both are the last list element, so
     * every comparison must happen before the setters overwrite the end values. A higher new value
     * gets red_mile2, a lower one green_ml2, and an equal one 0. For example, endLeft 0.85 to 0.90
     * colors the left side red. The middle value is updated but never colored.
     */
    private void checkColor_rangQiu(LiveImdlRes.ZhiBean exp_asia_before, RefreshImdlIndex.DataBean.AsiaBean exp_asia_new) {
        LiveImdlRes.ZhiBean zhiBean = (LiveImdlRes.ZhiBean) concedePointsItems.get(concedePointsItems.size() - 1);
        if (exp_asia_new.getEndLeft() > exp_asia_before.getEndLeft()) {
            zhiBean.setLeftColor(R.color.red_mile2);
        } else if (exp_asia_new.getEndLeft() < exp_asia_before.getEndLeft()) {
            zhiBean.setLeftColor(R.color.green_ml2);
        } else {
            zhiBean.setLeftColor(0);
        }
        if (exp_asia_new.getEndRight() > exp_asia_before.getEndRight()) {
            zhiBean.setRightColor(R.color.red_mile2);
        } else if (exp_asia_new.getEndRight() < exp_asia_before.getEndRight()) {
            zhiBean.setRightColor(R.color.green_ml2);
        } else {
            zhiBean.setRightColor(0);
        }
        zhiBean.setTime(exp_asia_new.getTime());
        zhiBean.setScore(exp_asia_new.getScore());
        //赔率变化，需要同时更新中间文字
        zhiBean.setEndLeft(exp_asia_new.getEndLeft());
        zhiBean.setEndMiddle(exp_asia_new.getEndMiddle());
        zhiBean.setEndRight(exp_asia_new.getEndRight());
    }

    /**
     * Works like checkColor_rangQiu on the big-small list; here too the before row is the same
     * object being updated, so it compares first and writes after.
     */
    private void checkColor_bigSmall(LiveImdlRes.ZhiBean exp_ou_before, RefreshImdlIndex.DataBean.OuBean exp_ou_new) {
        LiveImdlRes.ZhiBean zhiBean = (LiveImdlRes.ZhiBean) bigSmallPointsItems.get(bigSmallPointsItems.size() - 1);
        if (exp_ou_new.getEndLeft() > exp_ou_before.getEndLeft()) {
            zhiBean.setLeftColor(R.color.red_mile2);
        } else if (exp_ou_new.getEndLeft() < exp_ou_before.getEndLeft()) {
            zhiBean.setLeftColor(R.color.green_ml2);
        } else {
            zhiBean.setLeftColor(0);
        }
        if (exp_ou_new.getEndRight() > exp_ou_before.getEndRight()) {
            zhiBean.setRightColor(R.color.red_mile2);
        } else if (exp_ou_new.getEndRight() < exp_ou_before.getEndRight()) {
            zhiBean.setRightColor(R.color.green_ml2);
        } else {
            zhiBean.setRightColor(0);
        }
        zhiBean.setTime(exp_ou_new.getTime());
        zhiBean.setScore(exp_ou_new.getScore());
        //赔率变化，需要同时更新中间文字
        zhiBean.setEndLeft(exp_ou_new.getEndLeft());
        zhiBean.setEndMiddle(exp_ou_new.getEndMiddle());
        zhiBean.setEndRight(exp_ou_new.getEndRight());
    }

    /**
     * Both fields are set to null so a later startTimer builds a new Timer, because a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——即时指数——取消执行");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void add2List_rangQiu(RefreshImdlIndex.DataBean.AsiaBean exp_asia_new) {
        ViseLog.i("新增指数到最后一条： rangQiu_new = " + exp_asia_new.toString());
        LiveImdlRes.ZhiBean zhiBean = new LiveImdlRes.ZhiBean();
        zhiBean.setTime(exp_asia_new.getTime());
        zhiBean.setScore(exp_asia_new.getScore());
        zhiBean.setStatus(exp_asia_new.getStatus());
        zhiBean.setLeft(exp_asia_new.getEndLeft());
        zhiBean.setMiddle(exp_asia_new.getEndMiddle());
        zhiBean.setRight(exp_asia_new.getEndRight());
        zhiBean.setEndLeft(exp_asia_new.getEndLeft());
        zhiBean.setEndMiddle(exp_asia_new.getEndMiddle());
        zhiBean.setEndRight(exp_asia_new.getEndRight());
        concedePointsItems.add(zhiBean);
    }

    /**
     * Without match info it returns with nothing, because the team names come from matchInfo.
     * compId is matchId as a string, and companyId is the value currently selected.
     */
    private void toDetail(int position) {
        if (matchInfo == null) return;
        String compId = String.valueOf(matchId);
        String homeName = matchInfo.getData().getHomeName();
        String awayName = matchInfo.getData().getAwayName();


        /**
         * 跳转到详情 指数页面
         */
        Intent intent = new Intent(getActivity(), LiveDetailMainActivity.class);
        intent.putExtra("ballType", 1);
        intent.putExtra("position", position);
        intent.putExtra("compId", compId);
        intent.putExtra("homeName", homeName);
        intent.putExtra("awayName", awayName);
        intent.putExtra("companyId", companyId);
        startActivity(intent);

    }

    /**
     * Only stores the value; the layout reads it once in the private setWeatherData during
     * initViews.
     */
    public void setWeatherData(RadioDatailRes.DataBean.EnvironmentBean weatherData) {
        this.weatherData = weatherData;
        if (!isViewDestroyed && weatherData == null) {
        }
    }

    /**
     * With no data the whole weather block is hidden; otherwise each field is filled through its
     * format string.
     */
    private void setWeatherData() {
        if (weatherData == null) {
            weatherLayout.setVisibility(View.GONE);
            return;
        }
        weatherLayout.setVisibility(View.VISIBLE);

        humidity.setText(ResourceUtils.getString(R.string.args_weather_humidity, weatherData.getHumidity()));
        temperature.setText(ResourceUtils.getString(R.string.args_weather_temperature, weatherData.getTemperature()));
        wind.setText(ResourceUtils.getString(R.string.args_weather_wind, weatherData.getWind()));
        pressure.setText(ResourceUtils.getString(R.string.args_weather_pressure, weatherData.getPressure()));
    }

    /**
     * An unchanged id sends no request; otherwise the full index is reloaded. A running timer
     * keeps going, and its next tick reads the new companyId from the field.
     */
    public void setCompanyId(int companyId) {
        if (this.companyId == companyId) {
            return;
        }

        this.companyId = companyId;
        requestIndex();
    }
}
