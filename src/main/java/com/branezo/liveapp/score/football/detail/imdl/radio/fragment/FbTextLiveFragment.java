/*
 * Shows a football match's text live feed that refreshes itself: while the fragment is visible, a
 * Timer requests the match's radio data every minute and redraws the list from its text live part.
 * The timer starts in onSupportVisible and stops in onSupportInvisible and onDestroy, so polling
 * runs only while the page is shown. Each response refills mainList in place. It holds either the
 * received feed in reverse order, or a single waiting notice when the match state is 1 and the
 * feed is empty.
 */
package com.branezo.liveapp.score.football.detail.imdl.radio.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.imdl.adapter.FBTextLiveItemViewBinder;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球文字直播
 */
public class FbTextLiveFragment extends BaseMainFragment {

    public View v;//布局
    public MultiTypeAdapter adapter;
    /**
     * Created only in onCreate when arguments exist; getInstance always sets them, so the adapter
     * in initView receives a non-null list.
     */
    public List<Object> mainList;
    public String compId;
    public DTMain dtMain;
    /**
     * At most one timer is held here, because startTimer cancels the old one before making a new
     * one.
     */
    public Timer timer;

    /**
     * No pager or position is taken here; the header is passed as a JSON string and parsed back in
     * onCreate.
     */
    public static FbTextLiveFragment getInstance(DTMain dtMain, String compId) {
        final FbTextLiveFragment radioMain = new FbTextLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        radioMain.setArguments(bundle);
        return radioMain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
            mainList = new ArrayList<>();
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_radio_main, null);
        this.v = view;
        initView();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each return to visibility restarts polling, and the first fetch runs at once.
        showLayout();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    private void initView() {
        RecyclerView mRecyclerView;
        mRecyclerView = v.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(mRecyclerView);
        adapter = new MultiTypeAdapter();
        adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(mainList);
        adapter.notifyDataSetChanged();
    }

    private void showLayout() {
        try {
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        // Cancelling first keeps repeated visibility calls from leaving two timers polling at the
        // same time.
        stopTimer();
        timer = new Timer();
        TimerTask homeTime = new TimerTask() {
            @Override
            public void run() {
                // Exceptions are caught inside the task because one escaping run would end the
                // Timer's thread and cancel every later tick.
                try {
                    ViseLog.i("定时器——文字直播——正在执行");
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Runs once right away, then every 60 * 1000 ms, which is one minute, with fixed-delay
        // timing.
        timer.schedule(homeTime, 0, 60 * 1000);
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——文字直播——取消执行");
            // Nulling the field makes later calls from onSupportInvisible or onDestroy do nothing.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Called from the timer task; results reach the screen only through the success callback
     * below.
     */
    private void init() {
        Api.requestRadioData(compId, new RequestCallback<RadioDatailRes>() {
            @Override
            public void onSucceed(RadioDatailRes response) {
                // Drops the response once the base class flags the view as destroyed.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                List<RadioDatailRes.DataBean.TextLiveBean> textLiveBeans = response.getData().getTextLive();
                mainList.clear();
                // State 1 with a null or empty feed yields one placeholder item of type 101 that
                // carries the match time. Otherwise a non-null feed is shown, and a null feed
                // leaves the list empty.
                if (dtMain.getData().getState() == 1 && Utils.isEmpty(textLiveBeans)) {
                    RadioDatailRes.DataBean.TextLiveBean textBean = new RadioDatailRes.DataBean.TextLiveBean();
                    textBean.setType(101);
                    textBean.setData("客官请坐，比赛马上开始。" + "开始时间：" + dtMain.getData().getMatchTime());
                    mainList.add(textBean);
                } else if (textLiveBeans != null) {
                    // Reverses the response's list in place before copying, so the last item
                    // received is drawn first.
                    Collections.reverse(textLiveBeans);
                    mainList.addAll(textLiveBeans);
                }
                adapter.notifyDataSetChanged();

            }

            // Failure and error leave the current list on screen; the next tick requests again.
            @Override
            public void onFailed(int s, String failMsg) {
            }

            @Override
            public void onError() {
            }
        });


    }


}
