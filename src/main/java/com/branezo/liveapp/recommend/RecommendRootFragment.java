/*
 * Builds the recommendation feed: an optional ad banner, an expert ranking card, featured matches,
 * a filter bar and a paged list of recommended plans. Header rows come from a chain of calls,
 * requestAd, then requestExpertList, then requestFocusRace, then requestRecommendPlan, and are
 * collected in temp. They reach mItems in one step when page 1 of plans answers. A filter header
 * pinned to the top appears once the inline filter row scrolls away. It edits filterEntity, and
 * confirming reloads only the plan rows while the header rows stay in place. filterEntity, page
 * and mItems are shared by all of these callbacks, so each one reads the filter and page as they
 * are when it runs.
 */
package com.branezo.liveapp.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.activity.AIAnalysisDetailActivity;
import com.branezo.liveapp.competition.activity.AiAnalysisAssistantActivity;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.AdvertisingBannerViewBinder;
import com.branezo.liveapp.live.viewbinder.AdvertisingImageViewBinder;
import com.branezo.liveapp.message.ChatGPTRootActivity;
import com.branezo.liveapp.mine.expert.detail.ExpertPageActivity;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.activity.AttentionExpertActivity;
import com.branezo.liveapp.recommend.activity.ExpertListActivity;
import com.branezo.liveapp.recommend.activity.ExpertSearchActivity;
import com.branezo.liveapp.recommend.activity.FocusRaceActivity;
import com.branezo.liveapp.recommend.adapter.FilterViewBinder;
import com.branezo.liveapp.recommend.adapter.FocusRaceListItemViewBinder;
import com.branezo.liveapp.recommend.adapter.NoPlanViewBinder;
import com.branezo.liveapp.recommend.adapter.PlanItemClickListener;
import com.branezo.liveapp.recommend.adapter.RecommendExpertListViewBinder;
import com.branezo.liveapp.recommend.adapter.RecommendPlanMultiViewBinder;
import com.branezo.liveapp.recommend.adapter.RecommendPlanSingleViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.ExpertResponse;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.recommend.entity.FocusRace;
import com.branezo.liveapp.recommend.entity.FocusRaceResponse;
import com.branezo.liveapp.recommend.entity.LeagueFilter;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.RecommendMoreRes;
import com.branezo.liveapp.recommend.entity.SelectedExperts;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.OffsetLinearLayoutManager;
import com.branezo.liveapp.widget.PlanFilterPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Plans are shown by two binders chosen per item, and the sticky header's radio groups mirror
 * filterEntity. The tab is 1, 2 or 3 for the three sport radios, play method is 0, 2 or 3, and
 * sort is 1 or 2.
 */
public class RecommendRootFragment extends BaseRecyclerViewFragment {

    @BindView(R.id.img_ai_btn)
    public ImageView imgAiBtn;
    @BindView(R.id.header_toolbar)
    public Toolbar headerToolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Argument keys written by getInstance and read back in initViews to decide whether the
     * status-bar title offset is applied and whether the back arrow shows.
     */
    public static final String EXTRA_TOOLBAR = "has_toolbar";
    public static final String RESET_LAST_ONE_HEIGHT = "reset_last_one_height";
    public static final String EXTRA_SHOW_BACK = "extra_show_back";

    /**
     * Cached league data from requestLeague. While it is non-null the league request is skipped.
     * It stays null after a failure, so the next lazy load asks again.
     */
    public LeagueFilter leagueFilter;
    /**
     * The single filter object sent with every plan request. The same instance is also added to
     * the feed as the inline filter row, so the row and the header always show one state.
     */
    public FilterEntity filterEntity = new FilterEntity();
    /**
     * Created anew on each successful ad response and placed in temp. Expert ranking results are
     * written into it per tab, and its row index in mItems is found by identity when refreshing.
     */
    public SelectedExperts selectedExperts;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_attention)
    public ImageView ivAttention;
    @BindView(R.id.layout_header_filter)
    public RelativeLayout headerFilter;
    @BindView(R.id.radio_group_type)
    public RadioGroup radioGroup;
    @BindView(R.id.rb_first)
    public RadioButton rbFirst;
    @BindView(R.id.rb_second)
    public RadioButton rbSecond;
    @BindView(R.id.rb_football)
    public RadioButton rbFootball;
    @BindView(R.id.rb_basketball)
    public RadioButton rbBasketball;
    @BindView(R.id.rb_nba)
    public RadioButton rbNba;
    @BindView(R.id.layout_play_method)
    public ConstraintLayout layoutPlayMethod;
    @BindView(R.id.rg_method)
    public RadioGroup radioMethod;
    @BindView(R.id.rg_condition)
    public RadioGroup rgCondition;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.view_attention_count)
    public MsgView attentionCount;
    /**
     * Number shown on the attention badge. It is also passed on to the expert list screen when a
     * rank entry is tapped.
     */
    public int recNum;
    @BindView(R.id.tv_title_method)
    public TextView tvTitleMethod;
    @BindView(R.id.cut_line2)
    public View cutLine2;

    /**
     * Held as fields because requestAd resets the expert binder's selected tab, and
     * requestRecommendPlan pushes the current sort into the plan binders.
     */
    public RecommendExpertListViewBinder expertListViewBinder;
    public RecommendPlanSingleViewBinder singleViewBinder;

    /**
     * Both flags go into the arguments Bundle rather than fields, so they come back after the
     * fragment is recreated. initViews reads them after the views are bound.
     */
    public static RecommendRootFragment getInstance(boolean hasToolbar, boolean showBack) {
        RecommendRootFragment fragment = new RecommendRootFragment();
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_TOOLBAR, hasToolbar);
        b.putBoolean(EXTRA_SHOW_BACK, showBack);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Keeps the back arrow hidden.
     */
    public static RecommendRootFragment getInstance(boolean hasToolbar) {
        return getInstance(hasToolbar, false);
    }

    /**
     * First load: the state layout shows loading and the filter returns to defaults before the
     * request chain starts, so the first plan request carries the default filter. The league
     * request and the AI ad request run on their own, next to the chain.
     */
    @Override
    public void onLazyLoad() {
        mStateLayout.showLoading(R.id.toolbar);
        resetFilter();
        requestLeague();
        requestAd();
        getAiAda();
    }

    /**
     * Fetched once per fragment. The response also carries the count shown on the attention badge.
     */
    private void requestLeague() {
        if (leagueFilter != null) {
            return;
        }
        Api.requestLeagueFilter(new RequestCallback<LeagueFilter>() {
            @Override
            public void onSucceed(LeagueFilter data) {
                if (isViewDestroyed) return;
                // Badge text is capped: 0 hides the badge, 42 shows "42", and 150 shows "99+".
                recNum = data.getRecNum();
                if (recNum == 0) {
                    Utils.invisibleView(attentionCount);
                } else {
                    Utils.showView(attentionCount);
                    if (attentionCount != null) {
                        if (recNum > 99) {
                            attentionCount.setText("99+");
                        } else {
                            attentionCount.setText(recNum + "");
                        }
                    }
                }
                // Cached only after a successful response, so an earlier failure does not block a
                // retry.
                leagueFilter = data;
            }

            @Override
            public void onFailed(int code, String err) {
                if (isViewDestroyed) return;
                // On failure the badge is hidden rather than left showing an old count.
                Utils.invisibleView(attentionCount);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                Utils.invisibleView(attentionCount);
            }
        });
    }

    /**
     * Puts filterEntity back to football, play method 0, sort 1 and an empty league list, and
     * resets the radios and labels to match. Checking rb_pay_back fires the sort listener only
     * when that radio was not already checked.
     */
    private void resetFilter() {
        filterEntity.setTab(1);
        filterEntity.setPlayMethod(0);
        filterEntity.setSort(1);
        filterEntity.setLeagueIds(Collections.emptyList());
        rbFirst.setText("让球");
        rbSecond.setText("总进球");
        radioGroup.check(R.id.rb_football);
        rgCondition.check(R.id.rb_pay_back);
    }

    /**
     * Settles the state layout and the refresh footer after any plan request. Here page still
     * equals 1 only when the first page failed or came back empty, because a successful load
     * raises page before this call.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0) {
            // The plan rows are dropped and one Integer placeholder is added, which
            // NoPlanViewBinder draws. The value is 2 for tab 3 and 0 otherwise. For example, on
            // tab 1 an empty result leaves [banner, experts, focus, filter, 0].
            if (page == 1 && !success) {
                // 刷新所有
                clearAdded();
                mItems.add((filterEntity.getTab() == 3) ? 2 : 0);
                mAdapter.notifyDataSetChanged();
            }

            // With rows present the content is shown, and the sticky header is rechecked because
            // the list under it may have changed without a scroll.
            mStateLayout.showContent();
            showOrHideByScroll();
        } else {
            // With no rows at all the empty view is shown, unless the state layout's current state
            // is 2.
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            }
        }
        // Only the gesture that is running is finished. A refresh started from code, with no pull,
        // leaves the footer alone.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            // A failed or empty load-more marks the list as having no more data, so paging stops
            // until refresh() clears the flag; after a failed page past the first the caller
            // clears it again.
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    /**
     * Registers every row type with the MultiType adapter and wires the sticky header's radios.
     * The order at the end matters. The sport group gets its first check before its listener is
     * attached, so onCheckChange does not run during setup. The method and sort groups get their
     * listeners first, so their first check writes play method 0 and sort 1 into filterEntity.
     */
    @Override
    public void initViews() {
        super.initViews();

        // Entry icons appear only when the menu configuration allows them.
        ivAttention.setVisibility(MenuUtil.displayAttentionExpert() ? View.VISIBLE : View.GONE);
        imgAiBtn.setVisibility(MenuUtil.displayAiMatch() ? View.VISIBLE : View.GONE);

        // Arguments may be missing when the fragment is created without getInstance; then the back
        // arrow keeps the visibility the layout gives it.
        if (getArguments() != null) {
            if (getArguments().getBoolean(EXTRA_TOOLBAR)) {
                ImmersionBar.setTitleBar(this, headerToolbar);
            }
            boolean isBack = getArguments().getBoolean(EXTRA_SHOW_BACK);
            ivBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        }

        //banner 添加
        if (MenuUtil.displayRecommendBanner()) {
            // Both banner binders send taps to adJump, so every ad follows the same jump rules.
            AdvertisingBannerViewBinder bannerViewBinder = new AdvertisingBannerViewBinder();
            AdvertisingImageViewBinder imageViewBinder = new AdvertisingImageViewBinder();
            bannerViewBinder.setOnAdBannerClickListener(dataBean -> adJump(dataBean));
            imageViewBinder.setOnAdBannerClickListener(dataBean -> adJump(dataBean));
            // One BannerRes type maps to two binders. A response with more than one ad is drawn as
            // a carousel, and one with a single ad as a plain image.
            mAdapter.register(BannerRes.class)
                    .to(bannerViewBinder, imageViewBinder)
                    .withJavaClassLinker((index, res) -> {
                        if (res.getData().size() > 1) {
                            return AdvertisingBannerViewBinder.class;
                        } else {
                            return AdvertisingImageViewBinder.class;
                        }
                    });
        }

        // The expert card needs the fragment's callbacks for opening a profile, opening the full
        // ranking and loading a different ranking tab.
        expertListViewBinder = new RecommendExpertListViewBinder(getContext());
        expertListViewBinder.setOnClickListener(new RecommendExpertListViewBinder.OnClickListener() {
            @Override
            public void onExpertClick(int position, ExpertBean data) {
                ExpertPageActivity.enter(getActivity(), data.getUserId(), data.getType());
            }

            @Override
            public void onRankClick(int position) {
                // The rank index is shifted down by one before it is handed to the expert list
                // screen, together with recNum.
                ExpertListActivity.enterAndSetCurrentItem(getActivity(), position - 1, recNum);
            }

            @Override
            public void onRequestExperts(int tab) {
                // A tab switch inside the card fetches only that ranking. refreshAll is false, so
                // the rest of the chain does not run again.
                requestExpertList(tab, false);
            }
        });
        mAdapter.register(SelectedExperts.class, expertListViewBinder);
        //焦点赛事
        FocusRaceListItemViewBinder focusRaceListItemViewBinder = new FocusRaceListItemViewBinder();
        focusRaceListItemViewBinder.setClickListener(new FocusRaceListItemViewBinder.ClickListener() {
            @Override
            public void onItemClick(FocusRace bean) {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), bean.getMatchId(), bean.getMatchType(), "有料");
            }

            @Override
            public void onClickMore() {
                startActivity(new Intent(getActivity(), FocusRaceActivity.class));
            }
        });
        // The featured-match card links to match details for one item, or to the full featured
        // list.
        mAdapter.register(FocusRaceResponse.class, focusRaceListItemViewBinder);
        //过滤
        FilterViewBinder filterViewBinder = new FilterViewBinder();
        // Choosing a sport inside the list's own filter row moves that row to the top and selects
        // the sport in the sticky header. The play-method panel is opened after the radio check,
        // because the check runs onCheckChange, which hides the panel.
        filterViewBinder.setCheckListener((group, checkedId) -> {
            showHeadFilter(group, checkedId);
            Utils.showView(layoutPlayMethod);
            // At full height and with a translucent black background, the header covers the list
            // while the panel is open.
            headerFilter.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            headerFilter.setBackgroundColor(Color.parseColor("#aa000000"));
        });
        filterViewBinder.setFilterClickListener(v -> {
            // -1 means no sport was picked, so showHeadFilter selects the radio that matches the
            // current tab.
            showHeadFilter(v, -1);
        });
        //空状态
        NoPlanViewBinder noPlanViewBinder = new NoPlanViewBinder(new NoPlanViewBinder.OnClickListener() {

            @Override
            public void goAttention() {
                startActivity(new Intent(getActivity(), ExpertListActivity.class));
            }

            @Override
            public void goLogin() {
                LoginActivity.enterLogin(getActivity());
            }
        });
        // Integer rows are the empty-plan placeholder added by refreshState. Its buttons lead to
        // the expert list or to login.
        mAdapter.register(Integer.class, noPlanViewBinder);
        mAdapter.register(FilterEntity.class, filterViewBinder);

        singleViewBinder = new RecommendPlanSingleViewBinder();
        singleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, RecListBean data) {
                PlanDetailActivity.enter(getActivity(), data.getCode());
            }

            @Override
            public void onExpertClickListener(int position, int userId, int hasBlock) {
                // The expert page type comes from the filter's current tab: 1 for tab 1, and 2 for
                // tabs 2 and 3.
                ExpertPageActivity.enter(getActivity(), userId, filterEntity.getTab() > 1 ? 2 : 1);
            }

            @Override
            public void onMatchClick(int position, int matchType, int matchId) {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, matchType, "有料");
            }
        });
        // The multi-plan binder has the same click handling as the single one, plus expanding
        // extra plans for a match.
        multiViewBinder = new RecommendPlanMultiViewBinder(getActivity());
        multiViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, RecListBean data) {
                PlanDetailActivity.enter(getActivity(), data.getCode());
            }

            @Override
            public void onExpertClickListener(int position, int userId, int hasBlock) {
                ExpertPageActivity.enter(getActivity(), userId, filterEntity.getTab() > 1 ? 2 : 1);
            }

            @Override
            public void onMatchClick(int position, int matchType, int matchId) {
                MatchDetailActivity.enterMatchDetailActivity(getActivity(), matchId, matchType, "有料");
            }
        });
        // The current tab and filter are read when the row is expanded, not when the row was
        // bound.
        multiViewBinder.setOnExpandListener((position, matchId, id) -> requestMorePlan(position, matchId, id, filterEntity.getTab(), filterEntity));
        // Plans with hasMore equal to 0 use the single-plan layout, and all others use the
        // expandable multi-plan layout.
        mAdapter.register(RecListBean.class)
                .to(singleViewBinder, multiViewBinder)
                .withJavaClassLinker((index, item) -> {
                    if (item.getHasMore() == 0) {
                        return RecommendPlanSingleViewBinder.class;
                    } else {
                        return RecommendPlanMultiViewBinder.class;
                    }
                });

        // The sticky header's visibility is worked out again on every scroll step from the first
        // visible row.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                showOrHideByScroll();
            }
        });

        radioGroup.check(R.id.rb_football);
        radioGroup.setOnCheckedChangeListener(checkListener);
        // A checked play-method radio is written into filterEntity at once, before confirm is
        // pressed. Ids outside the three cases leave the value as it was.
        radioMethod.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_all:
                    filterEntity.setPlayMethod(0);
                    break;
                case R.id.rb_first:
                    filterEntity.setPlayMethod(2);
                    break;
                case R.id.rb_second:
                    filterEntity.setPlayMethod(3);
                    break;
            }
        });
        radioMethod.check(R.id.rb_all);
        // Sort codes: rb_pay_back gives 1 and rb_win_rate gives 2.
        rgCondition.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_pay_back:
                    filterEntity.setSort(1);
                    break;
                case R.id.rb_win_rate:
                    filterEntity.setSort(2);
                    break;
            }
        });
        rgCondition.check(R.id.rb_pay_back);
    }

    /**
     * Moves the list so that the parent of the tapped view reaches the top, then syncs the sticky
     * header's sport radio.
     */
    private void showHeadFilter(View view, int checkedId) {

        // A detached fragment has no window to scroll or show a header in.
        if (getActivity() == null) {
            return;
        }

        // scrollBy with the parent's top as the distance brings that parent flush with the list's
        // top edge. For example, a top of 340 scrolls the list down by 340 pixels.
        if (view.getParent() != null) {
            //移动到顶部
            int location = ((ViewGroup) view.getParent()).getTop();
            mRecyclerView.scrollBy(0, location);
        }
        // An explicit sport id wins. Otherwise the radio is chosen from the tab: 1 is football, 2
        // is basketball, and anything else is the third radio.
        if (checkedId == -1) {
            if (filterEntity.getTab() == 1) {
                radioGroup.check(R.id.rb_football);
            } else if (filterEntity.getTab() == 2) {
                radioGroup.check(R.id.rb_basketball);
            } else {
                radioGroup.check(R.id.rb_nba);
            }
        } else {
            radioGroup.check(checkedId);
        }

    }

    /**
     * Kept across shows. onSecondResume dismisses it and clears the field, so the next show builds
     * it again with fresh coordinates.
     */
    public PlanFilterPopupWindow filterPopupWindow;

    private void showLeagueIdsFilterPopup(int tab, LeagueFilter leagueFilter) {
        if (leagueFilter == null || headerFilter.getVisibility() == View.GONE || tab == 3) {
            return;
        }
        //等待layout显示完毕
        mRecyclerView.postDelayed(() -> {
            View anchor = headerFilter.findViewById(R.id.cut_line);
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            if (filterPopupWindow == null) {
                filterPopupWindow = new PlanFilterPopupWindow(getContext(), location[1] - ImmersionBar.getStatusBarHeight(getActivity()), leagueFilter, tab);
                filterPopupWindow.setSelectedListener((adapter, selectedLeagueIds) -> {
                    refreshFilterEntity();
                    List<Integer> toList = new ArrayList<>();
                    for (Iterator iterator = selectedLeagueIds.iterator(); iterator.hasNext(); ) {
                        toList.add((Integer) iterator.next());
                    }
                    filterEntity.setLeagueIds(toList);
                    mRecyclerView.scrollToPosition(0);
                    reQueryRecommendPlan();
                });
            } else {
                filterPopupWindow.setTab(tab);
            }

            filterPopupWindow.showAsDropDown(anchor);
        }, 100);

    }

    /**
     * Attached to the sport group only after its first check in initViews, so setup does not
     * change labels or hide the panel.
     */
    public RadioGroup.OnCheckedChangeListener checkListener = (group, checkedId) -> onCheckChange(checkedId);

    /**
     * Shows the sticky filter header once the inline filter row reaches the top or has scrolled
     * away, and hides it while banner, expert or featured rows lead the list.
     */
    private void showOrHideByScroll() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return;
        }
        // The cast needs the layout manager from initLayoutManager to be a LinearLayoutManager.
        int firstItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View firstVisbleView = mRecyclerView.getLayoutManager().findViewByPosition(firstItemPosition);
        // A stale position past the end of mItems, for example just after the list shrank, hides
        // the header instead of indexing out of range.
        if (firstVisbleView == null || firstItemPosition >= mItems.size()) {
            headerFilter.setVisibility(View.GONE);
            return;
        }

        // The filter row counts only once its top is at or above the list's top edge. Plan rows
        // and the placeholder always count, because they come after the filter row.
        if ((mItems.get(firstItemPosition) instanceof FilterEntity && firstVisbleView.getTop() <= 0)
                || mItems.get(firstItemPosition) instanceof RecListBean
                || mItems.get(firstItemPosition) instanceof Integer) {
//            移动高度少于分类条 显示滑动标题
            if (headerFilter.getVisibility() == View.VISIBLE) return;
            // The early return above keeps this block from re-checking radios on every scroll
            // step. It runs only on the change from hidden to shown.
            headerFilter.setVisibility(View.VISIBLE);
            if (filterEntity.getTab() == 1) {
                radioGroup.check(R.id.rb_football);
            } else if (filterEntity.getTab() == 2) {
                radioGroup.check(R.id.rb_basketball);
            } else {
                radioGroup.check(R.id.rb_nba);
            }
            // The header starts collapsed and transparent; it expands only when the play-method
            // panel opens.
            headerFilter.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            headerFilter.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            // The play-method panel is closed too, so it is not still open the next time the
            // header appears.
            headerFilter.setVisibility(View.GONE);
            layoutPlayMethod.setVisibility(View.GONE);

        }
    }

    /**
     * Loads the extra plans of one match into the expandable row at position. The play method is
     * read from the filter passed in.
     */
    private void requestMorePlan(int position, int matchId, int planListId, int tab, FilterEntity filterEntity) {
        Api.requestMorePlan(matchId, tab, planListId, filterEntity.getPlayMethod(), new RequestCallback<RecommendMoreRes>() {
            @Override
            public void onSucceed(RecommendMoreRes data) {
                if (isViewDestroyed) return;
                if (data == null) {
                    return;
                }
                // The list may have been reloaded while the request was running. The data is
                // applied only if the same position still holds a plan with this id, and otherwise
                // it is dropped.
                if (position < mItems.size() && mItems.get(position) instanceof RecListBean && ((RecListBean) mItems.get(position)).getId() == planListId) {
                    ((RecListBean) mItems.get(position)).setMoreRes(data);
                    ((RecListBean) mItems.get(position)).setShowMore(true);
                    // The payload lets the binder redraw only the expand state instead of
                    // rebinding the whole row.
                    mAdapter.notifyItemChanged(position, "refresh_expand_state");
                }
            }

            @Override
            public void onFailed(int code, String err) {
                if (isViewDestroyed) return;
                // A server message is shown when there is one, and otherwise the default text.
                if (TextUtils.isEmpty(err)) {
                    ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
                } else {
                    ToastUtils.showCenter(err);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
            }
        });
    }

    /**
     * Runs when the sport radio changes. It relabels the two play-method radios for that sport. If
     * the newly checked sport is the active tab, the method and sort radios are set back to
     * filterEntity; for another sport they keep whatever was last chosen.
     */
    private void onCheckChange(int checkId) {
        switch (checkId) {
            case R.id.rb_football:
                rbFirst.setText("让球");
                rbSecond.setText("总进球");
                if (filterEntity.getTab() == 1) {
                    showCurrentCondition();
                }
                break;
            case R.id.rb_basketball:
                rbFirst.setText("让分");
                rbSecond.setText("大小分");
                if (filterEntity.getTab() == 2) {
                    showCurrentCondition();
                }
                break;
            case R.id.rb_nba:
                rbFirst.setText("让分");
                rbSecond.setText("大小分");
                if (filterEntity.getTab() == 3) {
                    showCurrentCondition();
                }
                break;
        }
        // The panel closes on every sport change. Callers that need it open show it after the
        // radio check.
        Utils.hideView(layoutPlayMethod);
    }

    /**
     * Checking these radios runs their listeners, which write the same values back into
     * filterEntity, so the filter is unchanged. Any play method other than 2 or 3 maps to rb_all,
     * and any sort other than 1 maps to rb_win_rate.
     */
    private void showCurrentCondition() {
        //  还原筛选条件
        if (filterEntity.getPlayMethod() == 2) {
            radioMethod.check(R.id.rb_first);
        } else if (filterEntity.getPlayMethod() == 3) {
            radioMethod.check(R.id.rb_second);
        } else {
            radioMethod.check(R.id.rb_all);
        }
        if (filterEntity.getSort() == 1) {
            rgCondition.check(R.id.rb_pay_back);
        } else {
            rgCondition.check(R.id.rb_win_rate);
        }
    }

    private void refreshFilterUI() {
    }

    /**
     * Jump type 2 opens the outer link in an external viewer only when URLUtil accepts it as a
     * URL. Jump type 1 opens an in-app page, except page 6. Every other combination is ignored.
     */
    private void adJump(BannerRes.DataBean item) {
        if (item.getJumpType() == 2 && URLUtil.isValidUrl(item.getOuterLink())) {
            Uri uri = Uri.parse(item.getOuterLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (item.getJumpType() == 1 && item.getInnerPageId() != 6) {
            // Inside MainActivity the host handles in-app pages. Any other host uses
            // jumpInnerPage.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).jump2InnerPage(item.getInnerPageId(), item.getTargetId(), item.getOuterLink());
            } else {
                jumpInnerPage(item.getInnerPageId(), item.getTargetId(), item.getOuterLink());
            }
        }
    }

    /**
     * Opens the in-app page for a numeric page id. Each case sits in its own try, so a targetId
     * that is null or not a number is printed and ignored instead of crashing. Pages 4 and 5 open
     * football and basketball match details, pages 7, 10 and 16 read targetId, and unknown ids do
     * nothing.
     */
    public void jumpInnerPage(int innerPageId, String targetId, String outerLink) {
        switch (innerPageId) {
            case 4:
                // 足球比赛详情
                try {
                    MatchDetailActivity.enterMatchDetailActivity(getContext(), Integer.parseInt(targetId), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                // 篮球比赛详情
                try {
                    MatchDetailActivity.enterMatchDetailActivity(getContext(), Integer.parseInt(targetId), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                // 专家主页
                try {
                    ExpertPageActivity.enter(getContext(), Integer.parseInt(targetId), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                // 分享群
                try {
                    TabGroupActivity.startActivity(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                // 直播间
                try {
                    LiveRoomActivity.startActivity(getContext(), Long.parseLong(targetId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
            case 14:
                // 付费竞猜
                try {
                    // Pages 13 and 14 need a logged-in user. Without one the user sees a toast and
                    // is sent to login, and outerLink is passed on only after login.
                    if (!LoginService.isAutoLogin()) {
                        ToastUtils.showCenter(R.string.toast_login_first);
                        LoginActivity.enterLogin(getContext());
                    } else {
                        GuessingActivity.enter(getContext(), outerLink);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                //AI页面
                try {
                    // Pages 15 and 17 ignore targetId and outerLink.
                    startActivity(new Intent(getContext(), AIAnalysisDetailActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    InformationDetailActivity.enter(getContext(), Integer.parseInt(targetId), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                // chatgpt消息页面
                try {
                    ChatGPTRootActivity.enterActivity(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each load-more asks for the current page with the current filter. page has already moved
     * past the last page that loaded.
     */
    @Override
    public void loadMore() {
        requestRecommendPlan();
    }

    /**
     * Pull to refresh rebuilds everything: the filter returns to defaults, paging and the
     * no-more-data flag are cleared, and the request chain runs again from requestAd. Its page-1
     * reply replaces the whole feed.
     */
    @Override
    public void refresh() {
        page = 1;
        resetFilter();
        refreshFilterUI();
        // Checked directly as well as in resetFilter, so the sticky header shows the first sport
        // even if its radio was already the checked one.
        radioGroup.check(R.id.rb_football);
        mRefreshLayout.setNoMoreData(false);
        requestAd();
        getAiAda();
    }

    /**
     * AI推荐Ad
     */
    private void getAiAda() {
        // Stores the image of the first returned banner in the default SPUtils preferences under
        // "recommendAd", or an empty string when the list is empty, for other screens to read. A
        // failure keeps the stored value. This callback touches no views, so it does not check
        // isViewDestroyed.
        Api.requestRecommendRootAd(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes libraryRes) {
                if (libraryRes != null && !libraryRes.getData().isEmpty()) {
                    SPUtils.getInstance().put("recommendAd", libraryRes.getData().get(0).getBannerImg());
                } else {
                    SPUtils.getInstance().put("recommendAd", "");
                }
            }

            @Override
            public void onFailed(int code, String err) {
            }

            @Override
            public void onError() {
            }
        });
    }


    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Vertical and not reversed. showOrHideByScroll depends on this being a
        // LinearLayoutManager.
        return new OffsetLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * Staging list for the next full feed. requestAd clears it, then the ad, experts, featured
     * matches, filter row and first page of plans are added in that order. requestRecommendPlan
     * copies it into mItems at once, so the feed never shows a partly built header.
     */
    public List temp = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.fr_recommend_root;
    }

    /**
     * On a later return to the fragment, a feed that never loaded starts from scratch. A loaded
     * feed goes back to the top and refreshes, and an open league popup is dismissed and dropped.
     */
    @Override
    public void onSecondResume() {
        if (Utils.isEmpty(mItems)) {
            //没加载过数据的情况下才加载数据
            page = 1;
            onLazyLoad();
        } else {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
            if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
                filterPopupWindow.dismiss();
                filterPopupWindow = null;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps every row before the first plan row or placeholder and drops the rest. For example,
     * [banner, experts, focus, filter, plan, plan] becomes [banner, experts, focus, filter]. A
     * list with no plan rows is kept whole.
     */
    private void clearAdded() {
        if (Utils.isEmpty(mItems)) {
            return;
        }
        List removeItems = new ArrayList();
        // The loop stops at the first match, so header rows that come after a plan row would be
        // dropped as well.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof RecListBean || mItems.get(i) instanceof Integer) {
                //方案列表后面的东西删掉
                break;
            }
            removeItems.add(mItems.get(i));
        }
        mItems.clear();
        mItems.addAll(removeItems);
    }

    /**
     * First step of the full reload chain. Every path, including a disabled banner or a failed ad
     * request, goes on to requestExpertList with refreshAll true, so the plan list always loads.
     */
    private void requestAd() {
        // temp is emptied before any request, so a refresh never keeps rows from the previous
        // feed.
        temp.clear();
        //请求广告位
        if (MenuUtil.displayRecommendBanner()) {
            Api.requestRecommendAd(new RequestCallback<BannerRes>() {
                @Override
                public void onSucceed(BannerRes data) {
                    if (isViewDestroyed) return;
                    if (data != null && !Utils.isEmpty(data.getData())) {
                        temp.add(data);
                    }
                    //reset select experts
                    selectedExperts = new SelectedExperts();
                    // A new expert holder starts on ranking tab 1, and the card's selected tab is
                    // set to match.
                    expertListViewBinder.setSelectedFilter(1);
                    temp.add(selectedExperts);
                    requestExpertList(1, true);
                }

                @Override
                public void onFailed(int code, String err) {
                    if (isViewDestroyed) return;
                    // On failure no ad or expert holder is added. The chain goes on with an empty
                    // temp, and requestExpertList then stores no ranking data because no holder
                    // exists for it.
                    temp.clear();
                    requestExpertList(1, true);
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) return;
                    temp.clear();
                    requestExpertList(1, true);
                }
            });
        } else {
            requestExpertList(1, true);
        }
    }

    /**
     * Fetches one ranking tab into the expert holder. With refreshAll true, the next step runs
     * whether this fails or not. With false, only the card is updated.
     */
    private void requestExpertList(int tab, boolean refreshAll) {
        Api.requestExpertRankList(tab, new RequestCallback<ExpertResponse>() {
            @Override
            public void onSucceed(ExpertResponse data) {
                if (isViewDestroyed) return;
                // selectedExperts is only created when the banner is enabled
                if (data != null && !Utils.isEmpty(data.getData()) && selectedExperts != null) {
                    selectedExperts.putData(tab, data.getData());
                    // indexOf finds the holder by identity. Before the page-1 swap it is not in
                    // mItems yet, so the payload refresh has nothing to target; the data is drawn
                    // later when the full list is shown.
                    mAdapter.notifyItemChanged(mItems.indexOf(selectedExperts), "refresh_data");
                }
                if (refreshAll) {
                    requestFocusRace();
                }
            }

            @Override
            public void onFailed(int code, String err) {
                if (isViewDestroyed) return;
                if (refreshAll) {
                    requestFocusRace();
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (refreshAll) {
                    requestFocusRace();
                }
            }
        });
    }

    /**
     * Third step. A featured-match response is added to temp only when isOk is true. The plan
     * request always follows.
     */
    private void requestFocusRace() {
        Api.requestFocusRace(new RequestCallback<FocusRaceResponse>() {
            @Override
            public void onSucceed(FocusRaceResponse focusRaceResponse) {
                if (focusRaceResponse != null && focusRaceResponse.isOk()) {
                    temp.add(focusRaceResponse);
                }
                requestRecommendPlan();
            }

            @Override
            public void onFailed(int code, String err) {
                requestRecommendPlan();
            }

            @Override
            public void onError() {
                requestRecommendPlan();
            }
        });
    }

    public int page = 1;

    /**
     * Loads one page of plans with the current filter. Page 1 finishes the full reload, and later
     * pages come from load-more.
     */
    private void requestRecommendPlan() {
        Api.requestRecommendPlan(filterEntity, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes data) {
                if (isViewDestroyed) return;
                // On page 1 the filter row is added after the header rows in temp, and the plan
                // binders receive the active sort.
                if (page == 1) {
                    temp.add(filterEntity);
                    singleViewBinder.setFilterType(filterEntity.getSort());
                    multiViewBinder.setFilterType(filterEntity.getSort());
                }
                boolean success = false;
                // Success means a non-empty plan list. Null data or an empty list counts as a
                // failed load in refreshState.
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    success = true;
                    temp.addAll(data.getData().getRecList());
                    // A page shorter than 10 is taken as the last one, and the binders give its
                    // final row a larger margin.
                    if (singleViewBinder != null) {
                        singleViewBinder.setLastBigMargin(data.getData().getRecList().size() < 10);
                    }
                    if (multiViewBinder != null) {
                        multiViewBinder.setLastBigMargin(data.getData().getRecList().size() < 10);
                    }

                    // Page 1 replaces the whole feed with temp. Later pages append only the new
                    // rows.
                    if (page == 1) {
                        mItems.clear();
                        mItems.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert range starts where the new rows begin. For example, 24 rows
                        // plus a page of 10 gives 34 rows, inserted from 24 with a count of 10.
                        mItems.addAll(data.getData().getRecList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.getData().getRecList().size(), data.getData().getRecList().size());
                    }
                    // page moves forward only after a non-empty page, so a failed or empty request
                    // asks for the same page again next time.
                    page++;
                } else {
                    // An empty first page still shows the header rows from temp. refreshState then
                    // adds the placeholder.
                    if (page == 1) {
                        mItems.clear();
                        mItems.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(success);
                // Runs after refreshState, so a short page ends paging whether it was empty or
                // not. A null list does not end it here.
                if (data != null && data.getData() != null && data.getData().getRecList() != null
                        && data.getData().getRecList().size() < 10) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(int code, String err) {
                if (isViewDestroyed) return;
                refreshState(false);
                // A failed later page is asked for again by the next load-more. On page 1 the
                // placeholder row stays without paging.
                if (page > 1) mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);
                if (page > 1) mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Reloads page 1 with the confirmed filter and keeps the header rows.
     */
    private void reQueryRecommendPlan() {
        //只刷新数据列表，不刷新当前的过滤器
        page = 1;
        Api.requestRecommendPlan(filterEntity, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes data) {
                if (isViewDestroyed) return;

                boolean success = false;
                // The sort sent to the binders changes only when rows came back.
                if (data != null && data.getData() != null && !Utils.isEmpty(data.getData().getRecList())) {
                    singleViewBinder.setFilterType(filterEntity.getSort());
                    multiViewBinder.setFilterType(filterEntity.getSort());
                    success = true;
                    // The old plan rows or placeholder are removed and the new page is appended
                    // after the kept header rows.
                    clearAdded();
                    mItems.addAll(data.getData().getRecList());
                    mAdapter.notifyDataSetChanged();
                    // page becomes 2, so the next load-more continues with the new filter.
                    page++;
                }

                // An empty or failed reload leaves page at 1. refreshState then replaces the old
                // plan rows with the placeholder.
                refreshState(success);

            }

            @Override
            public void onFailed(int code, String err) {
                if (isViewDestroyed) return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);
            }
        });
    }

    /**
     * Created in initViews. requestRecommendPlan and reQueryRecommendPlan use it for the active
     * sort and the last-row margin.
     */
    public RecommendPlanMultiViewBinder multiViewBinder;

    @OnClick({R.id.iv_search, R.id.iv_attention, R.id.img_ai_btn, R.id.rb_football, R.id.rb_basketball, R.id.rb_nba, R.id.tv_confirm, R.id.tv_filter, R.id.iv_back})
    public void onIconClicked(View view) {
        // One handler for every header icon, the sport radios, the confirm and filter buttons, and
        // the back arrow.
        switch (view.getId()) {
            case R.id.img_ai_btn: {
                startActivity(new Intent(getContext(), AiAnalysisAssistantActivity.class));
            }
            break;
            case R.id.iv_attention: {
                // The attention screen needs a login. Otherwise the user goes to login, sees a
                // toast, and the screen is not opened.
                if (LoginService.isAutoLogin() == false) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                startActivity(new Intent(getActivity(), AttentionExpertActivity.class));
            }
            break;
            case R.id.iv_search: {
                //专家搜索
                startActivity(new Intent(getActivity(), ExpertSearchActivity.class));
            }
            break;
            case R.id.rb_basketball:
            case R.id.rb_football:
            case R.id.rb_nba: {
                // Clicking the sport that is already checked toggles the play-method panel. Any
                // other sport opens the panel with the dimmed full-height header.
                if (radioGroup.getCheckedRadioButtonId() == view.getId()) {
                    switchFilter();
                } else {
                    Utils.showView(layoutPlayMethod);
                    headerFilter.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    headerFilter.setBackgroundColor(Color.parseColor("#aa000000"));
                }
                break;
            }
            case R.id.tv_confirm: {
                //确定过滤条件
                refreshFilterEntity();

                // The list goes back to the top before the reload, so the new plans show from
                // their first row.
                mRecyclerView.scrollToPosition(0);
                reQueryRecommendPlan();
            }
            break;
            case R.id.tv_filter:
                switchFilter();
                break;
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the play-method panel. Open means a full-height header with a translucent black
     * background; closed means a collapsed, transparent header.
     */
    private void switchFilter() {
        boolean isVisible = layoutPlayMethod.getVisibility() == View.VISIBLE;
        if (isVisible) {
            Utils.hideView(layoutPlayMethod);
            headerFilter.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            headerFilter.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            Utils.showView(layoutPlayMethod);
            headerFilter.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            headerFilter.setBackgroundColor(Color.parseColor("#aa000000"));
        }
    }

    /**
     * Copies the sticky header's radios into filterEntity just before a confirmed query. A changed
     * tab also clears the league ids.
     */
    private void refreshFilterEntity() {
        int tab = filterEntity.getTab();
        // Only the basketball and third-sport radios set tabs 2 and 3; anything else, including no
        // check, gives tab 1.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_basketball) {
            tab = 2;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_nba) {
            tab = 3;
        } else {
            tab = 1;
        }

        // Unmatched ids leave play method and sort as they were.
        switch (radioMethod.getCheckedRadioButtonId()) {
            case R.id.rb_all:
                filterEntity.setPlayMethod(0);
                break;
            case R.id.rb_first:
                filterEntity.setPlayMethod(2);
                break;
            case R.id.rb_second:
                filterEntity.setPlayMethod(3);
                break;
        }

        switch (rgCondition.getCheckedRadioButtonId()) {
            case R.id.rb_pay_back:
                filterEntity.setSort(1);
                break;
            case R.id.rb_win_rate:
                filterEntity.setSort(2);
                break;
        }

        // League ids are cleared to null only when the sport changes. For example, going from tab
        // 1 to basketball gives tab 2 and clears them, and keeping tab 1 keeps any chosen leagues.
        if (filterEntity.getTab() != tab) {
            filterEntity.setTab(tab);
            filterEntity.setLeagueIds(null);
        }
    }

}
