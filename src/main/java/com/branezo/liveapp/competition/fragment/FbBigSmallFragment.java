/*
 * A football filter page that shows handicap entries for "大小球" as a selectable grid and reports
 * the chosen count to the host FbFilterRaceActivity. Lazy loading requests handicap data. On
 * success the shared list is cleared and rebuilt on the UI thread through SelectService under
 * option code 7, then totals and the select-all flag are recomputed and the empty view is toggled.
 * Item taps and the select-all and reverse actions rewrite each entry's state string and push new
 * totals to the host. Confirm records option 7, a filter type chosen by the football child
 * position, and the hidden list, then returns through the host.
 */
package com.branezo.liveapp.competition.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.http.ApiRepo;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.live.entity.HandicapData;
import com.branezo.liveapp.live.entity.HandicapResponse;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.adapter.SelectHandicapAdapter;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.fragment.BaseSelectMainFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球筛选--大小球
 *
 */
public class FbBigSmallFragment extends BaseSelectMainFragment {

    public RecyclerView recycler_imformation;
    /**
     * Replaced only by a response with code 200, so it stays null until the first good response
     * and otherwise keeps its previous value.
     */
    public List<HandicapData> compRes;
    /**
     * Given to the adapter at construction and always refilled in place, never reassigned.
     */
    public List<CompSelect> adapterList = new ArrayList<>();
    public SelectHandicapAdapter mAdapter;
    public boolean state_select_all;
    public boolean state_select_reverse = false;
    /**
     * True when the rebuilt list is empty or any entry is unselected. initSelectView turns it into
     * the select-all flag.
     */
    public boolean hasUnSelect;
    /**
     * Sum of getCount over all entries; for entries with counts 3 and 5 it is 8. It is sent to the
     * host alongside the SelectService count.
     */
    public int mTotalCount = 0;
    public String mDate = "";

    public static FbBigSmallFragment getInstance() {
        return new FbBigSmallFragment();
    }

    @Override
    public void onLazyLoad() {
        showLoading(getActivity());
        getCompList();
    }

    @Override
    public void onSecondResume() {
        // Re-sends the totals so the host's bottom text matches this page again when it resumes.
        count();//初始化底部的显示文字
    }

    @Override
    public void initViews() {
        recycler_imformation = getView().findViewById(R.id.recycler);
        initAdapter();
        TextView nodataTv = getView().findViewById(R.id.text);
        nodataTv.setText("暂无数据");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_let_ball_layout;
    }

    private void getCompList() {
         ApiRepo.INSTANCE.requestHandicap(new RequestCallback<HandicapResponse>() {
            @Override
            public void onSucceed(HandicapResponse data) {
                dismissLoading();
                if (data != null) {
                    if (data.getCode() == 200) {
                        compRes = data.getData();
                    }
                }
                // Must run before rebuilding, because initDatas appends with addAll; without it a
                // second load would double every entry.
                adapterList.clear();
                initImformationView();
            }

            @Override
            public void onFailed(int status, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    toast(msg);
                } else {
                    toast("请求失败");
                }
                // Failure leaves the list untouched, so the empty view depends on whatever data is
                // already present.
                setListviewVisibility();
            }

            @Override
            public void onError() {
                dismissLoading();
                toast("请求失败");
                setListviewVisibility();
            }
        });
    }

    private void setListviewVisibility() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The no-data view shows if there was never a good response or the rebuilt list is
                // empty.
                if (compRes == null || adapterList == null || adapterList.size() == 0) {
                    getView().findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    recycler_imformation.setVisibility(View.GONE);
                } else {
                    recycler_imformation.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.noData).setVisibility(View.GONE);
                }
            });
        }

    }

    private void initImformationView() {
        // Skips all work once the fragment is detached, since the steps below need the activity
        // and its views.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initDatas must come first: count and initSelectView read the list, mTotalCount
                // and hasUnSelect that it sets.
                initDatas();
                count();
                initImformationItemClickListener();
                initSelectView();
                setListviewVisibility();
            }
        });

    }

    private void initAdapter() {
        mAdapter = new SelectHandicapAdapter(getActivity(), adapterList);
        LayoutUtil.setGridLayoutVertical(recycler_imformation);
        recycler_imformation.setAdapter(mAdapter);
    }

    private void initSelectView() {
        if (hasUnSelect) {
            //不是全选
            state_select_all = false;
        } else {
            //是全选
            state_select_all = true;
        }

    }

    private void initDatas() {
        mTotalCount = 0;
        hasUnSelect = false;
        try {
            // Any exception is only printed, which can leave the list and totals partly built.
            adapterList.addAll(SelectService.handicapAdapterList(compRes, "大小球", 7));

            if (adapterList == null || adapterList.size() == 0) {
                //是全未选
                hasUnSelect = true;
            }
            for (CompSelect entity : adapterList) {
                mTotalCount += entity.getCount();
            }
            // Stops at the first unselected entry, since one is enough to clear the select-all
            // state.
            for (CompSelect item : adapterList) {
                if (item.getState().equals(Const.SELECT_FALSE)) {
                    //有未勾选的
                    hasUnSelect = true;
                    break;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void initImformationItemClickListener() {
        OnRecyclerViewItemClickListener listener = new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // A manual tap clears both toggle flags. The next select-all press then selects
                // everything, and the next reverse press starts from its first branch.
                state_select_all = false;
                state_select_reverse = false;
                if (adapterList.get(position).getState().equals(Const.SELECT_TRUE)) {
                    adapterList.get(position).setState(Const.SELECT_FALSE);
                } else {
                    adapterList.get(position).setState(Const.SELECT_TRUE);
                }
                count();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position) {
                Toast.makeText(getActivity(), position + "被长按", Toast.LENGTH_SHORT).show();

            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(listener);
        mAdapter.notifyDataSetChanged();

    }

    @SuppressLint("SetTextI18n")
    private void count() {
        try {
            // Totals are reported only when hosted by FbFilterRaceActivity; any exception is
            // printed and ignored.
            if (getActivity() instanceof FbFilterRaceActivity) {
                ((FbFilterRaceActivity) getActivity()).setSelectStyle(mTotalCount, SelectService.count(adapterList));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private void setSelectState(String type, String state) {
        SelectService.setSelectAdapterState(type, state, adapterList);
        count();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAllSelectState() {
        // Alternates between presses: the first selects every entry, the next clears every entry.
        // It also resets the reverse toggle when selecting.
        if (!state_select_all) {
            setSelectState(Const.SELECT_All, Const.SELECT_TRUE);
            state_select_all = true;
            state_select_reverse = false;
        } else {
            setSelectState(Const.SELECT_All, Const.SELECT_FALSE);
            state_select_all = false;
        }
    }

    @Override
    public void setAllReverseState() {
        // Alternates the state passed with SELECT_REVERSE, FALSE on the first press and TRUE on
        // the next, and clears the select-all flag when it begins.
        if (!state_select_reverse) {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_FALSE);
            state_select_reverse = true;
            state_select_all = false;
        } else {
            setSelectState(Const.SELECT_REVERSE, Const.SELECT_TRUE);
            state_select_reverse = false;
        }
    }

    //确定按钮
    @Override
    public void onConfirmBtn() {

        SelectService.updateCurrentOptions(7);
        // The filter type is chosen by the football child position: 3 and 4 get their own types, 5
        // changes none, and any other position, such as 0, records the immediate type with code 7.
        if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {//赛程
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_SCHEDULE_FILTER_TYPE, 7);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {//赛果
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_RESULT_FILTER_TYPE, 7);
        } else if (SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION == 5) {//不更新筛选类型
        } else {
            SelectService.updateCurrentFilterType(SelectConst.CURRENT_IMMEDIATELY_FILTER_TYPE, 7);
        }
        // The entry states are saved before the host closes, so the chosen filter survives leaving
        // this page.
        SelectService.saveHideCompList(adapterList);
        if (getActivity() instanceof FbFilterRaceActivity) {
            ((FbFilterRaceActivity) getActivity()).onBack();
        }
    }

}
