/*
 * Shows one expert's profile page. It reads the expert id and sport type from the launching intent
 * and requests the expert's details. The returned ExpertBean is kept in expDetail and used to fill
 * the header, labels, description, recent record and plan list. The sport radio group and the
 * error retry both call requestData again, and any response whose type no longer matches the
 * current type is dropped, so only the latest sport's data is shown. The recent-record tabs and
 * the two linked plan tab bars store their choices in recentIndex and planIndex, and these choices
 * are reapplied whenever new data arrives. Scrolling fades in a compact header and pins a copy of
 * the plan tabs, and the follow button toggles through the API while a flag blocks repeat taps.
 */
package com.branezo.liveapp.mine.expert.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.entity.ExpDetailRes;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.adapter.ExpertHitAdapter;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.fragment.PlanRecycleViewFragment;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.ExpandTextView;
import com.branezo.liveapp.widget.RadiusBackgroundSpan;
import com.branezo.liveapp.widget.RoundCornerIndicator;
import com.veldetor.statelayout.StateRelativeLayout;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Opened through the enter methods, which put the two extras below into the intent that initData
 * reads.
 */
public class ExpertDetailMainActivity extends BaseActivity {

    /**
     * Intent key for the expert id; initData treats a missing value (read as -1) as a reason to
     * finish at once.
     */
    public static final String EXTRA_EXPERT_ID = "extra_expert_id";
    /**
     * Intent key for the sport type; a missing value defaults to 1.
     */
    public static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.indicator_recently)
    public MagicIndicator indicatorRecently;
    @BindView(R.id.indicator_plan)
    public MagicIndicator indicatorPlan;
    /**
     * Second copy of the plan tabs, held in flIndicator, which the scroll listener shows once the
     * in-content tabs reach the toolbar.
     */
    @BindView(R.id.indicator_plan_header)
    public MagicIndicator indicatorPlanHeader;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.fl_header_indicator)
    public FrameLayout flIndicator;
    /**
     * Switches between loading, error and content views for the whole page.
     */
    @BindView(R.id.state_layout_expert_detail)
    public StateRelativeLayout mStateLayout;
    @BindView(R.id.tv_expert_name)
    public TextView tvExpertName;
    @BindView(R.id.tv_expert_name_header)
    public TextView tvExpertNameHeader;
    @BindView(R.id.icon_expert)
    public ImageView ivIcon;
    @BindView(R.id.iv_expert_icon_header)
    public ImageView ivIconHeader;
    @BindView(R.id.fl_attention_btn)
    public FrameLayout flAttention;
    @BindView(R.id.fl_attention_btn_header)
    public FrameLayout flAttentionHeader;
    @BindView(R.id.tv_expert_recommend_score)
    public TextView tvRecommendScore;
    @BindView(R.id.tv_expert_fans_count)
    public TextView tvFanCount;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_labels)
    public TextView tvLabels;
    @BindView(R.id.expanded_expert_desc)
    public ExpandTextView tvDesc;
    @BindView(R.id.tv_recent_standings)
    public TextView tvRecentStandings;
    @BindView(R.id.tv_hint_rate)
    public TextView tvHintRate;
    @BindView(R.id.tv_profit_rate)
    public TextView tvProfitRate;
    /**
     * Its first three children are fixed; showRecentData keeps them and replaces whatever follows
     * them.
     */
    @BindView(R.id.ll_recent)
    public LinearLayout llRecent;
    @BindView(R.id.radio_group_type)
    public RadioGroup rgType;
    @BindView(R.id.tv_attention)
    public TextView tvAttention;
    @BindView(R.id.tv_attention_header)
    public TextView tvAttentionHeader;

    /**
     * 1 when the football button is checked, otherwise 2; sent with the info request and passed to
     * each new plan fragment.
     */
    public int type = 1;
    public int expertId;
    /**
     * Stays null until a response carries data; setExpertInfo, showRecentData and onClickAttention
     * all return early while it is null.
     */
    public ExpertBean expDetail;
    /**
     * Retry handler for the error view: shows loading again and repeats the request for the
     * current type.
     */
    public View.OnClickListener errorListener = v -> {
        mStateLayout.showLoading(R.id.toolbar);
        requestData();
    };
    /**
     * Each array needs at least two entries, because both tab adapters report a count of 2 and
     * index with 0 and 1.
     */
    public String[] rTabs = ResourceUtils.getStringArray(R.array.recent_days_tab_expert);
    public String[] pTabs = ResourceUtils.getStringArray(R.array.plan_tab_expert);
    /*是否可以点击关注按钮*/
    public boolean clickAttentionEnable = true;
    /**
     * Bottom of the toolbar, read on the first scroll event; 0 means it has not been read yet.
     */
    public int barBottom;
    /**
     * Selected tab indices, kept so that a reload or a sport switch redraws the same tabs.
     */
    public int recentIndex = 0;
    public int planIndex = 0;

    @Override
    public void initData() {
        if (getIntent() != null) {
            // getIntExtra returns -1 when no id was passed, and the check below catches that case.
            expertId = getIntent().getIntExtra(EXTRA_EXPERT_ID, -1);
            type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        }
        if (expertId == -1) {
            finish();
            return;
        }
        mStateLayout.showLoading(R.id.toolbar);
        // For any type other than 1, this checks the basketball button instead of requesting
        // directly; rgType's listener, set in initView, then sets type to 2 and issues the
        // request.
        if (type == 1) {
            requestData();
        } else {
            rgType.check(R.id.rb_basketball);
        }
    }

    private void requestData() {
        // The type is captured when the request is sent, so the callbacks can tell whether the
        // sport changed before the reply came back.
        final int requestType = type;
        Api.requestExpertInfo(expertId, requestType, new RequestCallback<ExpDetailRes>() {
            @Override
            public void onSucceed(ExpDetailRes res) {
                // Replies that arrive after destruction, or that belong to a sport no longer
                // selected, are ignored.
                if (isDestroyed || requestType != type) return;
                // The pinned indicator's visibility is read before showContent and applied again
                // afterwards, so a copy hidden by the scroll listener stays hidden.
                boolean isIndicatorHide = flIndicator.getVisibility() == View.GONE;
                mStateLayout.showContent();
                if (isIndicatorHide) {
                    Utils.hideView(flIndicator);
                }
                // The compact header starts hidden after every load; the scroll listener shows it
                // only while scrollY is above 0.
                Utils.hideView(ivIconHeader, tvExpertNameHeader, flAttentionHeader);
                // A reply with no data keeps the previous expDetail and leaves the page as it was.
                if (res != null && res.getData() != null) {
                    expDetail = res.getData();
                    setExpertInfo();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Failure and error are handled the same way: a toast plus an error view whose
                // button retries through errorListener.
                if (isDestroyed || requestType != type) return;
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately),
                        errorListener);
            }

            @Override
            public void onError() {
                if (isDestroyed || requestType != type) return;
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showError(R.mipmap.empty_state_nodata,
                        ResourceUtils.getString(R.string.net_request_error),
                        ResourceUtils.getString(R.string.refresh_immediately),
                        errorListener);
            }
        });

    }

    /**
     * Copies expDetail into both the body views and the compact header views, then redraws the
     * recent record and plan list using the saved tab indices.
     */
    private void setExpertInfo() {
        if (expDetail == null) {
            return;
        }
        ImageUtils.loadCircle(expDetail.getHeadImage(), R.mipmap.icon_user_header, ivIcon);
        ImageUtils.loadCircle(expDetail.getHeadImage(), R.mipmap.icon_user_header, ivIconHeader);
        tvExpertName.setText(expDetail.getName());
        tvExpertNameHeader.setText(expDetail.getName());
        setAttentionState(expDetail.getFollow());
        tvFanCount.setText(ResourceUtils.getString(R.string.prefix_fans_count, expDetail.getFans()));
        // Colors the first occurrence of the recommend number in the formatted text; for example,
        // recNum 85 gives count "85", and the span covers the 2 characters where "85" first
        // appears.
        String str = ResourceUtils.getString(R.string.prefix_recommend_score, expDetail.getRecNum());
        SpannableString span = new SpannableString(str);
        String count = String.valueOf(expDetail.getRecNum());
        int start = str.indexOf(count);
        span.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.tv_color_recently_hit_rate)), start, start + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRecommendScore.setText(span);
        //    标签
        if (Utils.isEmpty(expDetail.getLabels())) {
            tvLabels.setText(ResourceUtils.getString(R.string.prefix_labels_expert));
        } else {
            SpannableStringBuilder s = new SpannableStringBuilder(ResourceUtils.getString(R.string.prefix_labels_expert));
            for (ExpertBean.LabelBean label : expDetail.getLabels()) {
                String name = label.getLabelName();
                s.append(" ").append(name);
                // the label just appended sits at the end of the builder
                int startIndex = s.length() - name.length();
                // The span covers the name only, not the space before it; for example, a
                // 5-character builder with " A1" appended has length 8, so startIndex is 6 and the
                // span runs from 6 to 8.
                s.setSpan(new RadiusBackgroundSpan(ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.getColorById(R.color.colorPrimary), ResourceUtils.sp2px(12)),
                        startIndex, startIndex + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvLabels.setText(s);
        }
        // A null or empty description shows as an empty string.
        tvDesc.setText(TextUtils.isEmpty(expDetail.getDescription()) ? "" : expDetail.getDescription());

        // switchPlan builds a new fragment with the current type, so the plan list follows the
        // selected sport after each load.
        showRecentData(recentIndex);
        switchPlan(planIndex);
    }

    /**
     * A state of 1 means followed and any other value means not followed. Both the body button and
     * the header button are updated together, and the selected flag set here decides the direction
     * of the next follow request.
     */
    private void setAttentionState(int state) {
        if (state == 1) {
            flAttention.setSelected(true);
            tvAttention.setSelected(true);
            tvAttention.setText(R.string.added_attention);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            flAttentionHeader.setSelected(true);
            tvAttentionHeader.setSelected(true);
            tvAttentionHeader.setText(R.string.added_attention);
            tvAttentionHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            flAttention.setSelected(false);
            tvAttention.setSelected(false);
            tvAttention.setText(R.string.add_attention);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention_expert), null, null, null);
            flAttentionHeader.setSelected(false);
            tvAttentionHeader.setSelected(false);
            tvAttentionHeader.setText(R.string.add_attention);
            tvAttentionHeader.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention_expert), null, null, null);
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    public void initView() {
        // Builds the recent-record tabs and the two plan tab bars, then installs the scroll and
        // sport listeners.
        tvTitle.setText(R.string.title_expert_detail);
        //    近期战绩7天，15天
        FragmentContainerHelper mRecentIndicatorHelper = new FragmentContainerHelper();
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two tabs, matching the two record sets in showRecentData.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                DiffSizeTextPagerTitleView customTitleView = new DiffSizeTextPagerTitleView(context);
                customTitleView.setText(rTabs[i]);
                customTitleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
                customTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
                customTitleView.setNormalFace(Typeface.DEFAULT);
                customTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
                customTitleView.setNormalSize(14);
                // Normal and selected sizes are equal, so only color and weight mark the selected
                // tab.
                customTitleView.setSelectedSize(14);
                customTitleView.setOnClickListener(v -> {
                    // Moves the indicator line, remembers the tab for later reloads, and redraws
                    // the record for that tab.
                    mRecentIndicatorHelper.handlePageSelected(i);
                    recentIndex = i;
                    showRecentData(i);
                });
                return customTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(UIUtil.dip2px(context, 100));
                // A negative offset shifts the line by 3dp relative to its default position.
                indicator.setYOffset(-UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        indicatorRecently.setNavigator(navigator);
        mRecentIndicatorHelper.attachMagicIndicator(indicatorRecently);

        // Placeholders shown until data arrives; showRecentData uses a single "-" for missing
        // values instead.
        tvRecentStandings.setText("--");
        tvHintRate.setText("--");
        tvProfitRate.setText("--");

        //    方案切换，顶部与内容中的两个指示器联动
        FragmentContainerHelper helper1 = new FragmentContainerHelper();
        FragmentContainerHelper helper2 = new FragmentContainerHelper();

        // Each bar gets its own helper plus the other bar's helper, so tapping a tab in either bar
        // selects the same index in both.
        setPlanIndicator(indicatorPlanHeader, helper1, helper2);
        setPlanIndicator(indicatorPlan, helper2, helper1);

        // The navigation bar height serves as the fade distance; for example, with height 126 px
        // and scrollY 63 the header alpha is 0.5 and the title's is 0.5, and from 126 onward the
        // header is fully shown and the title hidden.
        int height = ImmersionBar.getNavigationBarHeight(this);
        int above = ResourceUtils.dp2px(12);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] loc = new int[2];
            // loc[1] is the top of the in-content plan tabs in window coordinates.
            indicatorPlan.getLocationInWindow(loc);
            if (barBottom == 0) {
                barBottom = findViewById(R.id.toolbar).getBottom();
            }
            if (scrollY > 0) {
                Utils.showView(ivIconHeader, tvExpertNameHeader, flAttentionHeader);
                float a = scrollY * 1.0f / height;
                if (a > 1) {
                    a = 1;
                }
                ivIconHeader.setAlpha(a);
                tvExpertNameHeader.setAlpha(a);
                flAttentionHeader.setAlpha(a);
                tvTitle.setAlpha(1 - a);
            } else {
                Utils.hideView(ivIconHeader, tvExpertNameHeader, flAttentionHeader);
            }
            // For example, with barBottom 200, above 36 (12dp at 3x density) and loc[1] 230, the
            // gap of 30 is at most 36, so the pinned copy shows.
            if (loc[1] - barBottom <= above) {
                flIndicator.setVisibility(View.VISIBLE);
            } else {
                flIndicator.setVisibility(View.GONE);
            }
        });
        // Any button other than football gives type 2; the request then runs again and stale
        // replies are dropped by the type check.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_football) {
                type = 1;
            } else {
                type = 2;
            }
            requestData();
        });
    }

    /**
     * Sets up one plan tab bar: a click selects index i in this bar's helper and in the bound
     * helper, records planIndex, and swaps the plan fragment.
     */
    private void setPlanIndicator(MagicIndicator indicator, FragmentContainerHelper mPlanIndicatorHelper, FragmentContainerHelper mBindIndicatorHelper) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView customTitleView = new SimplePagerTitleView(context);
                customTitleView.setText(pTabs[i]);
                customTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimary));
                // Selected text turns white over the gradient indicator drawn beneath it.
                customTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
                customTitleView.setTextSize(14);
                customTitleView.setOnClickListener(v -> {
                    mPlanIndicatorHelper.handlePageSelected(i);
                    mBindIndicatorHelper.handlePageSelected(i);
                    planIndex = i;
                    switchPlan(i);
                });
                return customTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoundCornerIndicator indicator = new RoundCornerIndicator(context);
                // The 28dp line height turns the indicator into a rounded block behind the
                // selected title.
                indicator.setLineHeight(ResourceUtils.dp2px(28));
                indicator.setRoundRadius(ResourceUtils.dp2px(4));
                int[] colors = {ResourceUtils.getColorById(R.color.colorPrimaryLight), ResourceUtils.getColorById(R.color.colorPrimary)};
                float[] positions = {0.0f, 1f};
                // Gradient from the light primary color at the start to the primary color at the
                // end.
                indicator.setPaintShader(colors, positions);
                indicator.setDrawBg(false);
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        mPlanIndicatorHelper.attachMagicIndicator(indicator);
    }

    /**
     * Replaces the plan list with a fresh fragment for the current expert and type; position 0
     * passes 0, and any other position passes 1.
     */
    private void switchPlan(int position) {
        if (position == 0) {
            addFragment(PlanRecycleViewFragment.newInstance(expertId, type, 0));
        } else {
            addFragment(PlanRecycleViewFragment.newInstance(expertId, type, 1));
        }
    }

    /**
     * Position 0 shows the 7-day figures and any other position the 15-day figures. The old record
     * view is then replaced by either a horizontal hit list or a "no data" text.
     */
    private void showRecentData(int position) {
        if (expDetail == null) {
            return;
        }
        int[] data;
        // Read before any removal, so the loop below knows how many trailing views exist.
        int childCount = llRecent.getChildCount();
        if (position == 0) {
            // If either the total or the hit count is 0, the standings show "-" instead of the
            // formatted pair.
            if (expDetail.getSevenDayTotal() == 0 || expDetail.getSevenDayHit() == 0) {
                tvRecentStandings.setText("-");
            } else {
                tvRecentStandings.setText(ResourceUtils.getString(R.string.args_hit_rate, expDetail.getSevenDayTotal(), expDetail.getSevenDayHit()));
            }
            if (TextUtils.isEmpty(expDetail.getSevenDayHitRate())) {
                tvHintRate.setText("-");
            } else {
                // "%s%%" appends a percent sign, so "62.5" is shown as "62.5%".
                tvHintRate.setText(String.format("%s%%", expDetail.getSevenDayHitRate()));
            }
            if (TextUtils.isEmpty(expDetail.getSevenDayRepayRate())) {
                tvProfitRate.setText("-");
            } else {
                tvProfitRate.setText(String.format("%s%%", expDetail.getSevenDayRepayRate()));
            }

            data = expDetail.getSevenRecords();
        } else {
            if (expDetail.getFifteenDayTotal() == 0 || expDetail.getFifteenDayHit() == 0) {
                tvRecentStandings.setText("-");
            } else {
                tvRecentStandings.setText(ResourceUtils.getString(R.string.args_hit_rate, expDetail.getFifteenDayTotal(), expDetail.getFifteenDayHit()));
            }
            if (TextUtils.isEmpty(expDetail.getFifteenDayHitRate())) {
                tvHintRate.setText("-");
            } else {
                tvHintRate.setText(String.format("%s%%", expDetail.getFifteenDayHitRate()));
            }
            if (TextUtils.isEmpty(expDetail.getFifteenDayRepayRate())) {
                tvProfitRate.setText("-");
            } else {
                tvProfitRate.setText(String.format("%s%%", expDetail.getFifteenDayRepayRate()));
            }

            data = expDetail.getFifteenRecords();
        }
        // Removes every view after the three fixed children, from last to first, so each call
        // leaves exactly one record view; for example, 5 children means indexes 4 and then 3 are
        // removed.
        if (childCount > 3) {
            for (int i = childCount - 1; i > 2; i--) {
                llRecent.removeViewAt(i);
            }
        }
        // A null or empty record array shows a centered "no data" text in place of the list.
        if (data == null || data.length == 0) {
            View v;
            TextView view = new TextView(this);
            view.setTextSize(13);
            view.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            view.setText(R.string.no_data);
            view.setPadding(0, ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(21));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            v = view;
            llRecent.addView(v, params);
        } else {
            View v;
            // A new horizontal list and adapter are built on every call rather than reused.
            RecyclerView view = new RecyclerView(this);
            view.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
            view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            view.setAdapter(new ExpertHitAdapter(data, this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, ResourceUtils.dp2px(20));
            v = view;
            llRecent.addView(v, params);
        }
    }

    /**
     * Defaults to type 1.
     */
    public static void enter(Context context, int id) {
        enter(context, id, 1);
    }

    public static void enter(Context context, int id, int type) {
        Intent intent = new Intent(context, ExpertDetailMainActivity.class);
        intent.putExtra(EXTRA_EXPERT_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Uses replace, so fl_content holds only the latest plan fragment. commitAllowingStateLoss() runs the change
     * later, not at once.
     */
    public void addFragment(Fragment fragment) {
        //开启事务
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both the body button and the header button route here, so either one follows or unfollows.
     */
    @OnClick({R.id.fl_attention_btn, R.id.fl_attention_btn_header})
    public void onClickAttention(View view) {
        // Nothing happens before details have loaded or while a follow request is still pending.
        if (expDetail == null || !clickAttentionEnable) {
            return;
        }
        // Not logged in: opens login and shows a toast without sending any request.
        if (!LoginService.isAutoLogin()) {
            //未登录，跳转到登录页
            LoginActivity.enterLogin(this);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        clickAttentionEnable = false;
        // A selected button means already followed, so 0 is sent to unfollow; otherwise 1 is sent
        // to follow.
        Api.followExpert(expDetail.getId(), flAttention.isSelected() ? 0 : 1, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // The flag is reset before the destroyed check, so it is cleared on every outcome.
                clickAttentionEnable = true;
                if (isDestroyed) return;
                // The toast and setFollow read the selected state before setAttentionState flips
                // it; for example, if the button was selected, the unfollow toast shows, follow
                // becomes 0, and both buttons switch to unselected.
                ToastUtils.showCenter(flAttention.isSelected() ? "已取消关注" : "已关注");
                expDetail.setFollow(flAttention.isSelected() ? 0 : 1);
                setAttentionState(flAttention.isSelected() ? 0 : 1);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                clickAttentionEnable = true;
                if (isDestroyed) return;
                // A message from the server is preferred; otherwise a generic failure toast
                // matching the attempted direction is shown.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showCenter(errMsg);
                } else {
                    ToastUtils.showCenter(flAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }
            }

            @Override
            public void onError() {
                clickAttentionEnable = true;
                if (isDestroyed) return;
                ToastUtils.showCenter(flAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }
}
