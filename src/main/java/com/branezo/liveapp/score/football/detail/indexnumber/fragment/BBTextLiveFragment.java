/*
 * Shows a basketball match's play-by-play text one period at a time: a horizontal row of period
 * buttons picks which period's entries fill the vertical list. Data arrives in two ways. Full
 * snapshots come from Api.requestBBSituationTextLive and rebuild the buttons in setBtnList, then
 * the list in setAdapter_live. Pushed updates come through addTextLive, which parses them on a
 * worker thread and prepends them to the snapshot's period lists. CUR_POSITION, the selected
 * button index, is shared by all these paths, and the period lists are guarded by a lock on the
 * fragment.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveBtnViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BBTextLiveFragment extends BaseMainFragment implements TextLiveBtnViewBinder.TextListBtnInterface {
    public View v;
    public RecyclerView recycler_view_live;
    public RecyclerView recycler_view_btn;
    public MultiTypeAdapter adapter_live, adapter_btn;
    /**
     * Handed to adapter_live by reference in initView, so refilling this list and notifying the
     * adapter changes what is shown; it holds the deduplicated entries of the selected period,
     * copied from bbTextLive.
     */
    public List<BBTextLive.DataBean.TextLiveBean> mItems_live = new ArrayList<>();
    /**
     * Also shared by reference with adapter_btn; setBtnList replaces its contents in place, never
     * the list object.
     */
    public List<BBTextLiveBtn> mItems_live_btn = new ArrayList<>();
    public String compId;
    public BBDTMain dtMain;
    /**
     * Latest full snapshot, replaced on each successful request; addTextLive prepends pushed
     * entries into its period lists.
     */
    public BBTextLive bbTextLive;
    public boolean mIsScrolling = false;
    public ViewPagerForScrollView mViewPager;
    public int fragmentID;
    /**
     * Index of the selected button: 0 to 3 for the quarters, 4 for overtime; setAdapter_live
     * treats it as the period to display.
     */
    public int CUR_POSITION = 0;

    public BBTextLiveFragment() {
    }

    /**
     * The pager is held only in a field and the id also in the arguments; an instance built through
     * the empty constructor takes the pager from its container in onCreateView.
     */
    public BBTextLiveFragment(ViewPagerForScrollView viewPagerForScrollView, int id) {
        this.mViewPager = viewPagerForScrollView;
        this.fragmentID = id;
    }

    /**
     * The match detail travels in the arguments as a JSON string and is parsed back in onCreate,
     * so it survives recreation, unlike the pager passed to the constructor.
     */
    public static BBTextLiveFragment getInstance(BBDTMain dtMain, String compId, ViewPagerForScrollView viewpage, int id) {

        BBTextLiveFragment fragment = new BBTextLiveFragment(viewpage, id);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        bundle.putInt("EXTRA_FRAGMENT_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
            // The value set by the constructor is the fallback when the arguments carry no id.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the empty constructor the pager is taken from the container, so initView can still
        // register this view with it.
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        v = inflater.inflate(R.layout.fragment_text_live_layout, null);
        initView();
        return v;
    }

    private void initView() {
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(v, fragmentID);
        }
        recycler_view_btn = v.findViewById(R.id.recycler_view_btn);
        recycler_view_live = v.findViewById(R.id.recycler_view_text_live);
        LayoutUtil.setLinearLayoutVertical(recycler_view_live);
        LayoutUtil.setLinearLayoutHorizontal(recycler_view_btn);
        recycler_view_btn.setItemAnimator(null);
        recycler_view_live.setItemAnimator(null);

        adapter_btn = new MultiTypeAdapter();
        adapter_btn.register(BBTextLiveBtn.class, new TextLiveBtnViewBinder(this));
        recycler_view_btn.setAdapter(adapter_btn);
        adapter_btn.setItems(mItems_live_btn);


        adapter_live = new MultiTypeAdapter();
        // Reads dtMain with no null check, so onCreate must have found arguments holding the match
        // detail; the away logo is passed before the home logo.
        adapter_live.register(BBTextLive.DataBean.TextLiveBean.class, new TextLiveViewBinder(dtMain.getData().getAway().getLogo(), dtMain.getData().getHome().getLogo()));
        recycler_view_live.setAdapter(adapter_live);
        adapter_live.setItems(mItems_live);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // An event status below 10 starts polling, whose first request runs at once; any other
        // status, or a missing event, makes a single request.
        if (dtMain.getData().getEvent() != null && dtMain.getData().getEvent().getStatus() < 10) {
            startTimer();
        } else {
            initTextLive();
        }
    }

    /**
     * 文字直播
     */
    private void initTextLive() {
        Api.requestBBSituationTextLive(compId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive bbTextLive) {
                // Drops responses that arrive after the view was destroyed, since setBtnList
                // touches the adapters and views.
                if (isViewDestroyed) {
                    return;
                }
                BBTextLiveFragment.this.bbTextLive = bbTextLive;
                setBtnList();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Builds at most five buttons: four quarters and one overtime button. The loop breaks at i ==
     * 4, so a sectionNum of 7 still gives five buttons. The last button is selected on the first
     * load or when the latest section was shown; otherwise the chosen section is kept.
     */
    private void setBtnList() {
        List<BBTextLiveBtn> btnList = new ArrayList<>();
        if (bbTextLive != null && bbTextLive.getData() != null) {
            for (int i = 0; i < bbTextLive.getData().getSectionNum(); i++) {
                BBTextLiveBtn btn = new BBTextLiveBtn();
                if (i == 0) {
                    btn.setCompNum("第一节");
                } else if (i == 1) {
                    btn.setCompNum("第二节");
                } else if (i == 2) {
                    btn.setCompNum("第三节");
                } else if (i == 3) {
                    btn.setCompNum("第四节");
                } else {
                    btn.setCompNum("加时");
                }
                btn.setSelected(false);
                btnList.add(btn);
                if (i == 4) {
                    break;
                }
            }
        }
        if (btnList.size() > 0) {
            // On first load mItems_live_btn is empty, so size() - 1 is -1 and CUR_POSITION 0 moves
            // to the last button. With four old buttons and five new ones, CUR_POSITION 3 moves to
            // 4 while CUR_POSITION 1 stays at 1; a position past the new list is clamped to its
            // end.
            if (CUR_POSITION >= mItems_live_btn.size() - 1 || CUR_POSITION >= btnList.size()) {
                CUR_POSITION = btnList.size() - 1;
            }
            btnList.get(CUR_POSITION).setSelected(true);
        }
        mItems_live_btn.clear();
        mItems_live_btn.addAll(btnList);
        adapter_btn.notifyDataSetChanged();
        setAdapter_live(mItems_live_btn.size() > 0 ? CUR_POSITION : -1);
    }

    private void setAdapter_live(int index) {
        // Runs before the detach check, so the loading indicator is dismissed on every path.
        dismissLoading();
        if (getActivity() == null) {
            return;
        }
        mItems_live.clear();
        // Locks on the fragment, the same monitor addTextLive's worker holds while prepending, so
        // a period list is not copied while it is being changed.
        synchronized (this) {
            if (bbTextLive != null && bbTextLive.getData() != null) {
                if (index == 0) {
                    List<BBTextLive.DataBean.TextLiveBean> st1 = CommonUtils.removeDuplicates(bbTextLive.getData().getSt1());
                    mItems_live.addAll(st1);
                } else if (index == 1) {
                    List<BBTextLive.DataBean.TextLiveBean> st2 = CommonUtils.removeDuplicates(bbTextLive.getData().getSt2());
                    mItems_live.addAll(st2);
                } else if (index == 2) {
                    List<BBTextLive.DataBean.TextLiveBean> st3 = CommonUtils.removeDuplicates(bbTextLive.getData().getSt3());
                    mItems_live.addAll(st3);
                } else if (index == 3) {
                    List<BBTextLive.DataBean.TextLiveBean> st4 = CommonUtils.removeDuplicates(bbTextLive.getData().getSt4());
                    mItems_live.addAll(st4);
                } else {
                    //加时
                    if (!Utils.isEmpty(bbTextLive.getData().getOt2())) {
                        // The overtime button shows the second overtime list first, when it has
                        // entries, followed by the first.
                        List<BBTextLive.DataBean.TextLiveBean> ot2 = CommonUtils.removeDuplicates(bbTextLive.getData().getOt2());
                        mItems_live.addAll(ot2);
                    }
                    List<BBTextLive.DataBean.TextLiveBean> ot1 = CommonUtils.removeDuplicates(bbTextLive.getData().getOt1());
                    mItems_live.addAll(ot1);
                }
            }
        }
        setNoData();
        // The adapter refresh is posted to the UI thread because this method is reached from
        // request callbacks as well as from button clicks.
        getActivity().runOnUiThread(() -> adapter_live.notifyDataSetChanged());
    }

    private void setNoData() {
        // An empty section hides only the list; the button row stays so another section can be chosen.
        if (mItems_live.size() == 0) {
            recycler_view_live.setVisibility(View.GONE);
            recycler_view_btn.setVisibility(View.VISIBLE);
        } else {
            recycler_view_live.setVisibility(View.VISIBLE);
            recycler_view_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBtnClick(int position) {
        // Negative positions are ignored; the old button is cleared before CUR_POSITION moves, so
        // only one stays selected.
        if (position < 0) {
            return;
        }
        mItems_live_btn.get(CUR_POSITION).setSelected(false);
        CUR_POSITION = position;
        mItems_live_btn.get(position).setSelected(true);
        adapter_btn.notifyDataSetChanged();
        setAdapter_live(position);
    }


    /**
     * Each key of the pushed JSON object is a period number mapping to an array of caret-separated
     * entries; parsing runs off the UI thread.
     */
    public void addTextLive(String data) {
        if (isViewDestroyed) {
            return;
        }
        new Thread(() -> {
            Map map = JSON.parseObject(data, Map.class);

            Iterator iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
                String time = (String) iterator.next();
                int timeKey = Integer.parseInt(time);
                // A period beyond the snapshot's sectionNum means new periods started, so a full
                // request rebuilds buttons and lists and the rest of this push is dropped; key 6
                // is exempt and merges into the overtime list below.
                if (bbTextLive != null && bbTextLive.getData() != null && timeKey > bbTextLive.getData().getSectionNum()) {
                    if (timeKey != 6) {
                        initTextLive();
                        ViseLog.d("新增节数： " + data);
                        return;
                    }
                }

                JSONArray jsonArray = (JSONArray) map.get(time);
                if (jsonArray == null) {
                    continue;
                }
                for (int i = 0; i < jsonArray.size(); i++) {
                    // The -1 limit keeps trailing empty fields so indices stay fixed. Field 1 is
                    // the clock, 2 the event party, 4 the score as away-home (e.g. "45-52" gives
                    // away 45, home 52), and 5 the text.
                    String[] split = jsonArray.get(i).toString().split("\\^", -1);
                    BBTextLive.DataBean.TextLiveBean textLiveBean = new BBTextLive.DataBean.TextLiveBean();

                    textLiveBean.setSection(timeKey);
                    textLiveBean.setTime(split[1]);
                    textLiveBean.setEventParty(Integer.parseInt(split[2]));
                    textLiveBean.setAwayScore(Integer.parseInt(split[4].split("-")[0]));
                    textLiveBean.setHomeScore(Integer.parseInt(split[4].split("-")[1]));
                    textLiveBean.setDescription(split[5]);

                    // The snapshot seen now is remembered so the delayed UI insert is skipped if a
                    // full request has since replaced bbTextLive.
                    final BBTextLive target = bbTextLive;
                    // Inside the lambda this is still the fragment, so this block shares
                    // setAdapter_live's lock; keys 5 and 6 both go to the overtime list, newest
                    // first.
                    synchronized (this) {
                        if (bbTextLive != null && bbTextLive.getData() != null) {
                            if (timeKey == 1) {
                                bbTextLive.getData().getSt1().add(0, textLiveBean);
                            } else if (timeKey == 2) {
                                bbTextLive.getData().getSt2().add(0, textLiveBean);
                            } else if (timeKey == 3) {
                                bbTextLive.getData().getSt3().add(0, textLiveBean);
                            } else if (timeKey == 4) {
                                bbTextLive.getData().getSt4().add(0, textLiveBean);
                            } else if (timeKey == 5 || timeKey == 6) {
                                bbTextLive.getData().getOt1().add(0, textLiveBean);
                            }
                        }
                    }

                    // Only entries for the displayed period reach the list: key n matches
                    // CUR_POSITION n - 1 (key 3 with CUR_POSITION 2), and key 6 also matches
                    // CUR_POSITION 4, the overtime button.
                    if ((CUR_POSITION + 1) == timeKey || (timeKey == 6 && (CUR_POSITION + 2) == timeKey)) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> recycler_view_live.postDelayed(() -> {
                            // Rechecked on the UI thread after 200 ms because the snapshot or the
                            // selected period may have changed meanwhile; contains() skips an
                            // entry the list already holds.
                            if (target != bbTextLive || mItems_live.contains(textLiveBean)) return;
                            if ((CUR_POSITION + 1) != timeKey && !(timeKey == 6 && (CUR_POSITION + 2) == timeKey)) return;
                            mItems_live.add(0, textLiveBean);
                            adapter_live.notifyItemInserted(0);
                            setNoData();
                        }, 200));
                    }
                }

                // Visibility is refreshed once per period key after its entries are queued.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> setNoData());
            }

        }).start();

    }

    public Timer timer;
    public TimerTask timerTask;

    //开启时钟
    private void startTimer() {

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, first at once and then every 10 s; the catch
                // keeps an exception from ending the timer thread and with it the polling.
                try {
                    initTextLive();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        timer.schedule(timerTask, 0, 10 * 1000L);
    }

    /**
     * Both fields are nulled so a later startTimer builds fresh ones and repeated calls do
     * nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——篮球-直播-指数——取消执行");
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Polling stops whenever the fragment is hidden and restarts through onSupportVisible.
        stopTimer();
    }

    private void scrollToTop() {
        if (!mIsScrolling)
            recycler_view_live.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling here too, so no further request is started after the view is gone.
        stopTimer();
    }
}
