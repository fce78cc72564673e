/*
 * Builds a league filter panel. A radio group picks one of up to three league lists, a four-column
 * grid shows that list, and the chosen league ids collect in leagueIds until confirm hides the
 * panel and hands the filter index and the ids to selectedListener. setData and setTab first run
 * createFiltersByType, which labels the buttons for the tab and clears the selection, and then
 * showItemsByCondition, which refills the grid from leagueFilter. The grid binder and the
 * select-all and invert actions change leagueIds and then refresh the adapter and the count text.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.LeagueBean;
import com.branezo.liveapp.recommend.entity.LeagueFilter;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlanFilterLayout extends RelativeLayout {

    public Context mContext;

    public RecyclerView mRecyclerView;      // 联赛 列表
    public MultiTypeAdapter mAdapter;
    public PlanFilterPopupWindow.FilterItemViewBinder viewBinder;
    public PlanFilterPopupWindow.OnSelectedListener selectedListener;
    public LeagueFilter leagueFilter;
    /**
     * showItemsByCondition clears and refills this same instance, so the adapter set up in
     * initViews keeps seeing it.
     */
    public List items = new ArrayList();
    public RadioGroup rgFilter;
    public RadioButton rbFirst;
    public RadioButton rbSecond;
    public RadioButton rbThird;
    public TextView tvSelectedCount;    // 选择数量
    public TextView selectAll;          // 全选
    public TextView selectReverse;      // 反选

    public int tab = 1;      // 1：足球； 2：篮球

    public int filterIndex = 0;     // 默认选中的第一个过滤条件

    /**
     * Ids of checked leagues. A repeated add is ignored, and insertion order is kept, so the
     * listener gets ids in the order they were first chosen.
     */
    public Set<Integer> leagueIds = new LinkedHashSet<>();

    public PlanFilterLayout(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public PlanFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public PlanFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    public void setSelectedListener(PlanFilterPopupWindow.OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private void initViews() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_plan_filter, this);

        rgFilter = rootView.findViewById(R.id.radio_group_filter);
        rbFirst = rootView.findViewById(R.id.rb_first);
        rbSecond = rootView.findViewById(R.id.rb_second);
        rbThird = rootView.findViewById(R.id.rb_third);
        tvSelectedCount = rootView.findViewById(R.id.tv_selected_count);
        selectAll = rootView.findViewById(R.id.select_all);
        selectReverse = rootView.findViewById(R.id.select_reverse);
        View tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // selectedListener must be set before confirm is tapped, because it is called without a
        // null check; it receives the live leagueIds set, not a copy.
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectedListener.onSelected(filterIndex, leagueIds);
            }
        });

        // Adds the ids of the leagues now shown, and ids chosen under another filter stay in the
        // set. For example, shown {1,2} with {7} already chosen gives {7,1,2} and a count of 3.
        selectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Object item : mAdapter.getItems()) {
                    if (item instanceof LeagueBean) {
                        leagueIds.add(((LeagueBean) item).getLeagueId());
                    }
                }
                mAdapter.notifyDataSetChanged();
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });

        // Inverts within the shown leagues only: the shown ids that were unchecked become the new
        // set, and every other id is dropped, including ids chosen under another filter. Shown
        // {1,2,3} with {2,9} chosen gives {1,3}.
        selectReverse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List ids = new ArrayList();
                for (Object item : mAdapter.getItems()) {
                    if (item instanceof LeagueBean) {
                        if (!leagueIds.contains(((LeagueBean) item).getLeagueId())) {
                            ids.add(((LeagueBean) item).getLeagueId());
                        }
                    }
                }
                leagueIds.clear();
                leagueIds.addAll(ids);
                mAdapter.notifyDataSetChanged();
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });

        // This first check runs before the change listener is attached, so it neither refills the
        // grid nor sets typefaces; the listener handles both on every later change.
        rgFilter.check(rgFilter.getChildAt(filterIndex).getId());
        rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button turns bold, the others turn regular, and filterIndex records
                // 0, 1 or 2 for the listener. An unknown id leaves both as they were before the
                // refill.
                switch (checkedId) {
                    case R.id.rb_first:
                        filterIndex = 0;
                        rbFirst.setTypeface(Typeface.DEFAULT_BOLD);
                        rbSecond.setTypeface(Typeface.DEFAULT);
                        rbThird.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.rb_second:
                        rbFirst.setTypeface(Typeface.DEFAULT);
                        rbSecond.setTypeface(Typeface.DEFAULT_BOLD);
                        rbThird.setTypeface(Typeface.DEFAULT);
                        filterIndex = 1;
                        break;
                    case R.id.rb_third:
                        rbFirst.setTypeface(Typeface.DEFAULT);
                        rbSecond.setTypeface(Typeface.DEFAULT);
                        rbThird.setTypeface(Typeface.DEFAULT_BOLD);
                        filterIndex = 2;
                        break;
                    default:
                        break;
                }
                showItemsByCondition();
            }
        });

        mRecyclerView = rootView.findViewById(R.id.recycler_plan_filter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .margin(0, 0)
                .color(R.color.transparent)
                .horSize(ResourceUtils.dp2px(18.0F))
                .verSize(ResourceUtils.dp2px(14.0F))
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(items);
        // The binder receives leagueIds, and its callback below updates the set and the count.
        // Each bulk change elsewhere calls notifyDataSetChanged, so the rows redraw their checked
        // state.
        viewBinder = new PlanFilterPopupWindow.FilterItemViewBinder((Set) leagueIds);
        viewBinder.setOnLeagueCheckChangeListener(new PlanFilterPopupWindow.OnLeagueCheckChangeListener() {

            @Override
            public void onSelected(int position, LeagueBean item, boolean select) {
                if (select) {
                    leagueIds.add(item.getLeagueId());
                } else {
                    leagueIds.remove(item.getLeagueId());
                }
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            }
        });
        mAdapter.register(LeagueBean.class, viewBinder);
        mRecyclerView.setAdapter(mAdapter);

        setFocusable(true);
        //全透明背景
        ColorDrawable dw = new ColorDrawable(0xffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * Rebuilds the grid from leagueFilter according to tab and the checked button, and does
     * nothing until a filter is set. Sublists that Utils.isEmpty reports empty are skipped, so a
     * section without data leaves the grid empty.
     */
    private void showItemsByCondition() {
        if (leagueFilter == null) return;
        items.clear();
        if (tab == 1) {
            if (rbFirst.isChecked()) {
                // The first football option joins fbList and then the fives list into one grid.
                if (!Utils.isEmpty(leagueFilter.getFbList())) {
                    items.addAll(leagueFilter.getFbList());
                }
                if (!Utils.isEmpty(leagueFilter.getFives())) {
                    items.addAll(leagueFilter.getFives());
                }
            } else if (rbSecond.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getHotFb())) {
                    items.addAll(leagueFilter.getHotFb());
                }
            } else if (rbThird.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getFives())) {
                    items.addAll(leagueFilter.getFives());
                }
            }
        } else {
            // Every tab other than 1 reads the basketball lists here; with the third button
            // checked nothing is added and the grid stays empty.
            if (rbFirst.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getBbList())) {
                    items.addAll(leagueFilter.getBbList());
                }
            } else if (rbSecond.isChecked()) {
                if (!Utils.isEmpty(leagueFilter.getHotBb())) {
                    items.addAll(leagueFilter.getHotBb());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the panel for the current tab: button labels, which optional buttons show, an empty
     * selection and the first button checked. A button with no data becomes INVISIBLE rather than
     * GONE, so the others keep their places in the group.
     */
    private void createFiltersByType() {
        if (leagueFilter == null) return;
        if (tab == 1) {
            rbFirst.setText("全部足球");
            rbSecond.setText("热门");
            rbThird.setText("五大联赛");
            if (Utils.isEmpty(leagueFilter.getHotFb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(VISIBLE);
            }
            if (Utils.isEmpty(leagueFilter.getFives())) {
                rbThird.setEnabled(false);
                rbThird.setVisibility(INVISIBLE);
            } else {
                rbThird.setEnabled(true);
                rbThird.setVisibility(VISIBLE);
            }
            Utils.showView(mRecyclerView, rgFilter, tvSelectedCount, selectAll, selectReverse);
            leagueIds.clear();
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            // RadioGroup.check reports no change when the first button is already checked, so
            // callers run showItemsByCondition themselves instead of relying on the listener.
            rgFilter.check(R.id.rb_first);
        } else if (tab == 2) {
            rbFirst.setText("全部篮球");
            rbSecond.setText("热门");
            if (Utils.isEmpty(leagueFilter.getHotBb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(VISIBLE);
            }
            // Basketball has only two sections, so the third button is always hidden.
            rbThird.setEnabled(false);
            rbThird.setVisibility(INVISIBLE);
            Utils.showView(mRecyclerView, rgFilter, tvSelectedCount, selectAll, selectReverse);
            leagueIds.clear();
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            rgFilter.check(R.id.rb_first);
        } else {
            // Tabs other than 1 and 2 clear the selection and hide the grid and all of the filter
            // controls.
            leagueIds.clear();
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
            Utils.hideView(mRecyclerView, rgFilter, tvSelectedCount, selectAll, selectReverse);
        }
    }

    /**
     * Switching tab drops the current selection and returns to the first section, because
     * createFiltersByType clears leagueIds before the refill.
     */
    public void setTab(int tab) {
        this.tab = tab;
        createFiltersByType();
        showItemsByCondition();
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Unlike setData, this only refills the grid: labels, button visibility and the current
     * selection stay as they were.
     */
    public void setLeagueFilter(LeagueFilter leagueFilter) {
        this.leagueFilter = leagueFilter;
        showItemsByCondition();
    }

    /**
     * Sets tab and filter together, then resets the controls and fills the grid; both steps return
     * early while leagueFilter is null.
     */
    public void setData(int tab, LeagueFilter leagueFilter) {
        this.tab = tab;
        this.leagueFilter = leagueFilter;
        createFiltersByType();
        showItemsByCondition();
    }
}
