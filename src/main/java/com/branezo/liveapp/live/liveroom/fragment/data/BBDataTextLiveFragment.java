/*
 * Shows a basketball match's play-by-play text feed: a horizontal strip of period buttons sits
 * above a vertical list of entries for the chosen period. The feed is fetched through Api on lazy
 * load and on second resume, and stored in bbTextLive. setBtnList then builds the buttons and
 * selects the last one, and setAdapter_live copies that period's entries into mItems_live, the
 * list the live adapter renders. onBtnClick, called back by the button binder, switches the
 * period. addTextLive merges pushed entries into bbTextLive on a worker thread and inserts them on
 * screen when they belong to the shown period.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.layout.ViewPagerForScrollView;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveBtnViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.TextLiveViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBDataTextLiveFragment extends BaseFragment implements TextLiveBtnViewBinder.TextListBtnInterface {
    /**
     * List that adapter_live renders. setAdapter_live refills it in place, so the adapter keeps
     * pointing at this same instance.
     */
    public List<BBTextLive.DataBean.TextLiveBean> mItems_live = new ArrayList<>();
    /**
     * Period buttons, at most five. Button index i matches section i + 1 in pushed updates, and
     * index 4 covers overtime.
     */
    public List<BBTextLiveBtn> mItems_live_btn = new ArrayList<>();
    public MultiTypeAdapter adapter_live;
    public MultiTypeAdapter adapter_btn;
    /**
     * Index of the selected button in mItems_live_btn. addTextLive also compares it against pushed
     * section numbers, which run one higher.
     */
    public int CUR_POSITION = 0;
    public String compId;//赛事ID
    public RecyclerView recycler_view_live;
    public RecyclerView recycler_view_btn;
    public ViewPagerForScrollView mViewPager;
    /**
     * Key under which the root view is handed to mViewPager. The arguments override the
     * constructor value when they carry it.
     */
    public int fragmentID;
    public BBDTMain dtMain;
    /**
     * Latest fetched feed, replaced on each fetch. addTextLive both prepends to its lists and
     * compares against it to drop inserts meant for a feed that has since been replaced.
     */
    public BBTextLive bbTextLive;

    public BBDataTextLiveFragment() {
    }

    /**
     * The pager is kept only in a field and fragmentID also in the arguments. An instance built
     * through the empty constructor takes the pager from its container in onCreateView.
     */
    public BBDataTextLiveFragment(ViewPagerForScrollView mViewPager, int fragmentID) {
        this.mViewPager = mViewPager;
        this.fragmentID = fragmentID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewPager == null && container instanceof ViewPagerForScrollView) {
            mViewPager = (ViewPagerForScrollView) container;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * compId and dtMain travel only in the arguments. initView reads the team logos from dtMain,
     * so it must not be null.
     */
    public static BBDataTextLiveFragment getInstance(BBDTMain dtMain, String compId, ViewPagerForScrollView mViewPager, int fragmentID) {
        BBDataTextLiveFragment instance = new BBDataTextLiveFragment(mViewPager, fragmentID);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        bundle.putParcelable("EXTRA_DTMain", dtMain);
        bundle.putInt("EXTRA_FRAGMENT_ID", fragmentID);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onLazyLoad() {
        initTextLive();
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = getArguments().getParcelable("EXTRA_DTMain");
            // The default keeps the constructor value when the key is absent.
            fragmentID = getArguments().getInt("EXTRA_FRAGMENT_ID", fragmentID);
        }
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text_live_layout;
    }

    @Override
    public void onSecondResume() {
        initTextLive();
    }

    private void initView() {
        if (mViewPager != null) {
            // Hands the root view to the pager under fragmentID; this step is skipped when no
            // pager is known.
            mViewPager.setObjectForPosition(mRootView, fragmentID);
        }
        recycler_view_btn = mRootView.findViewById(R.id.recycler_view_btn);
        recycler_view_live = mRootView.findViewById(R.id.recycler_view_text_live);
        LayoutUtil.setLinearLayoutVertical(recycler_view_live);
        LayoutUtil.setLinearLayoutHorizontal(recycler_view_btn);
        //关闭更新动画
        recycler_view_btn.setItemAnimator(null);
        recycler_view_live.setItemAnimator(null);
        adapter_btn = new MultiTypeAdapter();
        adapter_btn.register(BBTextLiveBtn.class, new TextLiveBtnViewBinder(this));
        recycler_view_btn.setAdapter(adapter_btn);
        adapter_btn.setItems(mItems_live_btn);

        adapter_live = new MultiTypeAdapter();
        // Both team logos are passed once to the row binder, so every feed row uses the dtMain
        // read from the arguments.
        adapter_live.register(BBTextLive.DataBean.TextLiveBean.class, new TextLiveViewBinder(dtMain.getAwayLogo(), dtMain.getHomeLogo()));
        recycler_view_live.setAdapter(adapter_live);
        adapter_live.setItems(mItems_live);
    }


    //http获取赛事信息
    private void initTextLive() {
        Api.requestBBSituationTextLive(compId, new RequestCallback<BBTextLive>() {
            @Override
            public void onSucceed(BBTextLive data) {
                // The reply can arrive after the view is gone, so it stops before touching the
                // adapters or views.
                if (isViewDestroyed) return;
                bbTextLive = data;
                setBtnList();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    //设置顶部样式
    private void setBtnList() {
        List<BBTextLiveBtn> btnList = new ArrayList<>();
        if (bbTextLive != null && bbTextLive.getData() != null) {
            // Only the first section count is used, and the loop breaks at i = 4. Example:
            // sectionNum 6 yields the four period labels plus one overtime label at i = 4, so five
            // buttons.
            for (int i = 0; i < bbTextLive.getData().getSectionNum(); i++) {
                BBTextLiveBtn bean = new BBTextLiveBtn();
                if (i == 0) {
                    bean.setCompNum("第一节");
                } else if (i == 1) {
                    bean.setCompNum("第二节");
                } else if (i == 2) {
                    bean.setCompNum("第三节");
                } else if (i == 3) {
                    bean.setCompNum("第四节");
                } else {
                    bean.setCompNum("加时");
                }
                bean.setSelected(false);
                btnList.add(bean);
                if (i == 4) {
                    break;
                }
            }
        }
        // Selecting the last button makes the newest period the default. With no sections,
        // CUR_POSITION keeps its previous value.
        if (btnList.size() > 0) {
            btnList.get(btnList.size() - 1).setSelected(true);
            CUR_POSITION = btnList.size() - 1;//默认选中最后一节
        }
        // The list is filled in place because adapter_btn holds this list instance.
        mItems_live_btn.clear();
        mItems_live_btn.addAll(btnList);
        adapter_btn.notifyDataSetChanged();
        setAdapter_live(mItems_live_btn.size() - 1);
    }

    private void setAdapter_live(int position) {
        // The loading indicator is dismissed first, even when the activity is already gone and
        // nothing else runs.
        dismissLoading();
        if (getActivity() == null) return;
        mItems_live.clear();
        // Locks on the fragment, the same monitor addTextLive takes when it prepends to these
        // section lists on its worker thread, so the copy never runs mid-insert.
        synchronized (this) {
            if (bbTextLive != null && bbTextLive.getData() != null) {
                // Positions 0 to 3 map to the four periods. Any other position, including 4, shows
                // overtime: Ot2 entries, when present, come ahead of Ot1.
                if (position == 0) {
                    mItems_live.addAll(bbTextLive.getData().getSt1());
                } else if (position == 1) {
                    mItems_live.addAll(bbTextLive.getData().getSt2());
                } else if (position == 2) {
                    mItems_live.addAll(bbTextLive.getData().getSt3());
                } else if (position == 3) {
                    mItems_live.addAll(bbTextLive.getData().getSt4());
                } else {
                    if (!Utils.isEmpty(bbTextLive.getData().getOt2())) {
                        mItems_live.addAll(bbTextLive.getData().getOt2());
                    }
                    mItems_live.addAll(bbTextLive.getData().getOt1());
                }
            }
        }
        // runOnUiThread runs the notify at once when already on the main thread, as from
        // onBtnClick, and posts it otherwise.
        getActivity().runOnUiThread(() -> adapter_live.notifyDataSetChanged());
        // When the chosen period has no entries, the feed is hidden; the tab strip stays.
        setNoData();
    }

    private void setNoData() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (mItems_live.size() == 0) {
                recycler_view_live.setVisibility(View.GONE);
                recycler_view_btn.setVisibility(View.VISIBLE);
            } else {
                recycler_view_live.setVisibility(View.VISIBLE);
                recycler_view_btn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBtnClick(int position) {
        // A negative index is ignored. A valid one moves the selected flag from the old button to
        // the new one, then rebuilds the feed for that period.
        if (position < 0) return;
        mItems_live_btn.get(CUR_POSITION).setSelected(false);
        CUR_POSITION = position;
        mItems_live_btn.get(CUR_POSITION).setSelected(true);
        adapter_btn.notifyDataSetChanged();
        setAdapter_live(position);
    }


    //新增文字直播
    @SuppressWarnings("Duplicates")
    public void addTextLive(String message) {
        if (getActivity() == null) return;
        // Parsing runs off the main thread, and every view change below is sent back through
        // runOnUiThread.
        new Thread(() -> {
            // Keys are section numbers as strings, and each value is an array of caret-separated
            // entry strings.
            Map map = JSON.parseObject(message, Map.class);
            for (Object key : map.keySet()) {
                int tab = Integer.parseInt((String) key);
                // A section beyond the known count means the feed has more periods than the
                // buttons show. Instead of parsing it, the whole feed is fetched again, which
                // rebuilds the buttons. Section 6 is exempt and merges into the overtime list.
                if (bbTextLive != null && bbTextLive.getData() != null && tab > bbTextLive.getData().getSectionNum() && tab != 6) {
                    initTextLive();
                    ViseLog.d("新增节数： " + message);
                    continue;
                }
                JSONArray array = (JSONArray) map.get(key);
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        String data = array.get(i).toString();
                        // A limit of -1 keeps trailing empty fields. Fields used: 1 is the time, 2
                        // the event party, 4 the score as away-home, and 5 the description. For a
                        // score field of 45-50, away is 45 and home is 50.
                        String data_arr[] = data.split("\\^", -1);
                        BBTextLive.DataBean.TextLiveBean bean = new BBTextLive.DataBean.TextLiveBean();
                        bean.setSection(tab);
                        bean.setTime(data_arr[1]);
                        bean.setEventParty(Integer.parseInt(data_arr[2]));
                        bean.setAwayScore(Integer.parseInt(data_arr[4].split("-")[0]));
                        bean.setHomeScore(Integer.parseInt(data_arr[4].split("-")[1]));
                        bean.setDescription(data_arr[5]);
                        // Captures the feed this entry is merged into, so the delayed insert can
                        // be dropped if a refetch replaces bbTextLive meanwhile.
                        final BBTextLive target = bbTextLive;
                        synchronized (this) {
                            if (bbTextLive != null && bbTextLive.getData() != null) {
                                // Prepends, so each section list keeps its newest entries first.
                                // Sections 5 and 6 both go into Ot1.
                                if (tab == 1) bbTextLive.getData().getSt1().add(0, bean);
                                else if (tab == 2) bbTextLive.getData().getSt2().add(0, bean);
                                else if (tab == 3) bbTextLive.getData().getSt3().add(0, bean);
                                else if (tab == 4) bbTextLive.getData().getSt4().add(0, bean);
                                else if (tab == 5 || tab == 6) bbTextLive.getData().getOt1().add(0, bean);
                            }
                        }
                        // The entry is shown only when it belongs to the selected button, whose
                        // index is the section minus one; section 6 also shows under button 4.
                        // Example: CUR_POSITION 4 accepts sections 5 and 6.
                        if ((CUR_POSITION + 1) == tab || ((tab == 6) && (CUR_POSITION + 2) == tab)) {
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(() -> recycler_view_live.postDelayed(() -> {
                                // Checks again after the 200 ms delay: the user may have switched
                                // period, or setAdapter_live may already have copied this entry
                                // from the section list.
                                if (target != bbTextLive || mItems_live.contains(bean)) return;
                                if ((CUR_POSITION + 1) != tab && !((tab == 6) && (CUR_POSITION + 2) == tab)) return;
                                mItems_live.add(0, bean);
                                adapter_live.notifyItemInserted(0);
                                setNoData();
                            }, 200));
                        }
                    }
                    // Runs once per array to refresh the feed's visibility after the entries were
                    // merged.
                    setNoData();
                }
            }
        }).start();
    }
}
