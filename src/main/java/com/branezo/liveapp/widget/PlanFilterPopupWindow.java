/*
 * Shows a drop-down league filter for tab 1 (football) or tab 2 (basketball). Three category radio
 * buttons decide which LeagueFilter list fills a four-column grid, and tapping a grid cell toggles
 * that league's id in leagueIds. That one LinkedHashSet is shared by the popup, its
 * FilterItemViewBinder and the confirm callback, so select-all, invert, cell taps and rebinding
 * all read and write the same selection. initViews works in a fixed order: it relabels the buttons
 * and checks one before it creates the adapter and fills the list, because showItemsByCondition
 * reads the checked button and notifies the adapter.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.LeagueBean;
import com.branezo.liveapp.recommend.entity.LeagueFilter;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlanFilterPopupWindow extends PopupWindow {

    public Context mContext;
    //1:足球；2：篮球
    public int tab = 1;
    public TextView selectAll, selectReverse;
    public RadioButton rbFirst, rbSecond, rbThird;
    public LeagueFilter leagueFilter;
    /**
     * Holds 0, 1 or 2 for rbFirst, rbSecond and rbThird. Only the radio listener changes it, and
     * its starting value picks which group child initViews checks.
     */
    public int filterIndex = 0;//筛选分类索引
    public TextView tvSelectedCount;
    public FilterItemViewBinder viewBinder;

    /**
     * The adapter gets this list by reference, so showItemsByCondition clears and refills it in
     * place and then notifies the adapter.
     */
    public List items = new ArrayList();
    public MultiTypeAdapter mAdapter;
    /**
     * Selected league ids across all categories, kept in insertion order without duplicates. The
     * same instance goes to FilterItemViewBinder and to OnSelectedListener, so changes made there
     * show up here.
     */
    public Set leagueIds = new LinkedHashSet();

    /**
     * FilterItemViewBinder calls this after a tap, once the cell's selected state and the shared
     * id set have already been updated.
     */
    public interface OnLeagueCheckChangeListener {
        /**
         * 选中一项
         */
        void onSelected(int position, LeagueBean leagueBean, boolean isChecked);
    }

    public interface OnSelectedListener {
        /**
         * 点击确定按钮
         */
        void onSelected(int filterIndex, Set<Integer> leagueIds);
    }

    public OnSelectedListener selectedListener;

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Keeps tab at 1 and leagueFilter null, so the list stays empty, and it sets no height.
     */
    public PlanFilterPopupWindow(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    /**
     * A null leagueFilter leaves the buttons as laid out and the list empty. Example: screen
     * height 2000px with height 400 gives a popup 1600px tall.
     */
    public PlanFilterPopupWindow(Context context, float height, LeagueFilter leagueFilter, int tab) {
        super(context);
        mContext = context;
        this.leagueFilter = leagueFilter;
        this.tab = tab;
        initViews();
        setHeight((int) (ResourceUtils.getScreenHeight() - height));
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_plan_filter, null, false);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group_filter);
        rbFirst = view.findViewById(R.id.rb_first);
        rbSecond = view.findViewById(R.id.rb_second);
        rbThird = view.findViewById(R.id.rb_third);
        tvSelectedCount = view.findViewById(R.id.tv_selected_count);
        selectAll = view.findViewById(R.id.select_all);
        selectReverse = view.findViewById(R.id.select_reverse);
        // Dismisses first, then passes the current category index and the live leagueIds set
        // itself.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            selectedListener.onSelected(filterIndex, leagueIds);
        });

        //全选
        selectAll.setOnClickListener(v -> {
            for (Object item : mAdapter.getItems()) {
                if (item instanceof LeagueBean) {
                    leagueIds.add(((LeagueBean) item).getLeagueId());
                }
            }
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
        });

        //反选
        selectReverse.setOnClickListener(v -> {
            List<Integer> reverseLeagueIds = new ArrayList<>();
            for (Object item : mAdapter.getItems()) {
                if (item instanceof LeagueBean) {
                    if (!leagueIds.contains(((LeagueBean) item).getLeagueId())) {
                        reverseLeagueIds.add(((LeagueBean) item).getLeagueId());
                    }
                }
            }
            leagueIds.clear();
            leagueIds.addAll(reverseLeagueIds);
            mAdapter.notifyDataSetChanged();
            tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, leagueIds.size()));
        });

        // Relabels and hides buttons before one is checked. With filterIndex 0 the group's first
        // child gets checked, and since the change listener is attached only afterwards, this
        // check does not reach showItemsByCondition while mAdapter is still null.
        createFiltersByType();
        int check_id = radioGroup.getChildAt(filterIndex).getId();
        radioGroup.check(check_id);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bolds only the checked button, stores its index and rebuilds the grid. An id
                // outside these three cases changes neither but still rebuilds the grid.
                switch (checkedId) {
                    case R.id.rb_first:
                        //全部（足球/篮球）
                        filterIndex = 0;
                        rbFirst.setTypeface(Typeface.DEFAULT_BOLD);
                        rbSecond.setTypeface(Typeface.DEFAULT);
                        rbThird.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.rb_second:
                        //热门（足球/篮球）
                        filterIndex = 1;
                        rbFirst.setTypeface(Typeface.DEFAULT);
                        rbSecond.setTypeface(Typeface.DEFAULT_BOLD);
                        rbThird.setTypeface(Typeface.DEFAULT);
                        break;
                    case R.id.rb_third:
                        //五大联赛（足球）
                        filterIndex = 2;
                        rbFirst.setTypeface(Typeface.DEFAULT);
                        rbSecond.setTypeface(Typeface.DEFAULT);
                        rbThird.setTypeface(Typeface.DEFAULT_BOLD);
                        break;
                }
                showItemsByCondition();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_plan_filter);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);//每行联赛
        final GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .margin(0, 0)
                .color(R.color.transparent)
                .horSize(ResourceUtils.dp2px(18))
                .verSize(ResourceUtils.dp2px(14))
                .build();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MultiTypeAdapter();

        // This call has to come after the adapter is created because it notifies mAdapter. rbFirst
        // is already checked, so on the football tab the first fill is fbList followed by fives.
        showItemsByCondition();
        mAdapter.setItems(items);
        // The binder gets this same leagueIds instance, so each bind styles a cell from the
        // current selection.
        viewBinder = new FilterItemViewBinder(leagueIds);
        viewBinder.setOnLeagueCheckChangeListener(new OnLeagueCheckChangeListener() {
            @Override
            public void onSelected(int position, LeagueBean leagueBean, boolean isChecked) {
                if (isChecked) {
                    PlanFilterPopupWindow.this.leagueIds.add(leagueBean.getLeagueId());

                } else {
                    PlanFilterPopupWindow.this.leagueIds.remove(leagueBean.getLeagueId());
                }
                tvSelectedCount.setText(ResourceUtils.getString(R.string.select_count_league, PlanFilterPopupWindow.this.leagueIds.size()));
            }
        });
        mAdapter.register(LeagueBean.class, viewBinder);
        recyclerView.setAdapter(mAdapter);


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With focus and a background drawable set, the back key and touches outside the popup
        // dismiss it.
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(0xaa000000));
        // Taps that reach the root view without being handled by a child also dismiss the popup.
        view.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Rebuilds items from the tab and the checked button. Football All is fbList followed by
     * fives, Hot is hotFb and the third button is fives. Basketball All is bbList, Hot is hotBb
     * and the third button adds nothing. Lists that Utils.isEmpty reports are skipped, and a null
     * leagueFilter leaves the grid empty.
     */
    private void showItemsByCondition() {
        items.clear();
        if (leagueFilter == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        //足球
        if (tab == 1) {
            if (rbFirst.isChecked()) {
                //全部足球
                if (!Utils.isEmpty(leagueFilter.getFbList())) {
                    items.addAll(leagueFilter.getFbList());
                }
                //五大（足球）
                if (!Utils.isEmpty(leagueFilter.getFives())) {
                    items.addAll(leagueFilter.getFives());
                }
            } else if (rbSecond.isChecked()) {
                //热门足球
                if (!Utils.isEmpty(leagueFilter.getHotFb())) {
                    items.addAll(leagueFilter.getHotFb());
                }
            } else if (rbThird.isChecked()) {
                //五大联赛
                if (!Utils.isEmpty(leagueFilter.getFives())) {
                    items.addAll(leagueFilter.getFives());
                }
            }
        } else {
            //篮球
            if (rbFirst.isChecked()) {
                //全部篮球
                if (!Utils.isEmpty(leagueFilter.getBbList())) {
                    items.addAll(leagueFilter.getBbList());
                }
            } else if (rbSecond.isChecked()) {
                //热门篮球
                if (!Utils.isEmpty(leagueFilter.getHotBb())) {
                    items.addAll(leagueFilter.getHotBb());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Labels the buttons for the tab and hides and disables any button whose list is empty.
     * INVISIBLE keeps the button's space, so the other buttons do not shift. Basketball always
     * hides the third button. A null leagueFilter or a tab other than 1 or 2 changes nothing.
     */
    private void createFiltersByType() {
        if (leagueFilter == null) {
            return;
        }
        //1:足球；2：篮球
        if (tab == 1) {
            rbFirst.setText("全部足球");
            rbSecond.setText("热门");
            rbThird.setText("五大联赛");
            if (Utils.isEmpty(leagueFilter.getHotFb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(View.INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(View.VISIBLE);
            }
            if (Utils.isEmpty(leagueFilter.getFives())) {
                rbThird.setEnabled(false);
                rbThird.setVisibility(View.INVISIBLE);
            } else {
                rbThird.setEnabled(true);
                rbThird.setVisibility(View.VISIBLE);
            }
        } else if (tab == 2) {
            rbFirst.setText("全部篮球");
            rbSecond.setText("热门");
            if (Utils.isEmpty(leagueFilter.getHotBb())) {
                rbSecond.setEnabled(false);
                rbSecond.setVisibility(View.INVISIBLE);
            } else {
                rbSecond.setEnabled(true);
                rbSecond.setVisibility(View.VISIBLE);
            }

            rbThird.setEnabled(false);
            rbThird.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Relabels the buttons and rebuilds the list. leagueIds is kept; filterIndex is kept unless its
     * category is unavailable on the new tab, in which case the first category is checked.
     */
    public void setTab(int tab) {
        this.tab = tab;
        createFiltersByType();
        // rbFirst.setChecked fires the group listener, which sets filterIndex to 0 and rebuilds
        // the list before the call below rebuilds it again.
        if ((rbSecond.isChecked() && !rbSecond.isEnabled()) || (rbThird.isChecked() && !rbThird.isEnabled())) {
            rbFirst.setChecked(true);
        }
        showItemsByCondition();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Binds one LeagueBean per grid cell. Each bind derives the cell's look from the shared id
     * set, and a tap toggles both the look and the set.
     */
    public static class FilterItemViewBinder extends ItemViewBinder<LeagueBean, FilterItemViewBinder.Holder> {
        public OnLeagueCheckChangeListener onLeagueCheckChangeListener;
        public static final String REFRESH_CHECK_STATE = "refresh_check_state";
        /**
         * The constructor replaces this with the set it is given, which is the popup's own
         * leagueIds.
         */
        public Set<Object> leagueIds = new LinkedHashSet<>();

        public FilterItemViewBinder(Set<Object> leagueIds) {
            this.leagueIds = leagueIds;
        }

        @Override
        @NonNull
        public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_plan_filter_popupwindow, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull LeagueBean leagueBean) {
            holder.filter.setText(leagueBean.getLeagueName());
            holder.filter.setSelected(leagueIds.contains(leagueBean.getLeagueId()));
            if (holder.filter.isSelected()) {
                holder.filter.setTypeface(Typeface.DEFAULT_BOLD);
                holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DCE7FA"));
                holder.filter.setTextColor(Color.parseColor("#4486FE"));
                holder.filter.getShapeDrawableBuilder().intoBackground();
            } else {
                holder.filter.setTypeface(Typeface.DEFAULT);
                holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8"));
                holder.filter.setTextColor(Color.parseColor("#505B71"));
                holder.filter.getShapeDrawableBuilder().intoBackground();
            }
            // Each bind sets a new listener that captures this leagueBean. A tap flips the view's
            // selected flag first and then mirrors it into the set, so look and set stay in step.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.filter.setSelected(!holder.filter.isSelected());
                    if (holder.filter.isSelected()) {
                        holder.filter.setTypeface(Typeface.DEFAULT_BOLD);
                        holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DCE7FA"));
                        holder.filter.setTextColor(Color.parseColor("#4486FE"));
                        holder.filter.getShapeDrawableBuilder().intoBackground();
                        leagueIds.add(leagueBean.getLeagueId());
                    } else {
                        holder.filter.setTypeface(Typeface.DEFAULT);
                        holder.filter.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F5F7F8"));
                        holder.filter.setTextColor(Color.parseColor("#505B71"));
                        holder.filter.getShapeDrawableBuilder().intoBackground();
                        leagueIds.remove(leagueBean.getLeagueId());
                    }
                    if (onLeagueCheckChangeListener != null) {
                        // getPosition reports the holder's position at the moment of the tap.
                        onLeagueCheckChangeListener.onSelected(getPosition(holder), leagueBean, holder.filter.isSelected());
                    }
                }
            });
        }

        public void setOnLeagueCheckChangeListener(OnLeagueCheckChangeListener onLeagueCheckChangeListener) {
            this.onLeagueCheckChangeListener = onLeagueCheckChangeListener;
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public ShapeTextView filter;

            public Holder(@NonNull View itemView) {
                super(itemView);
                filter = itemView.findViewById(R.id.rb_box);
            }
        }
    }
}
