/*
 * Shows the task center: a collapsing header with the coin balance and a seven-day sign-in strip,
 * above a list of task sections. Each onResume shows the loading state and sends two independent
 * requests, one for the task sections and one for the sign-in status. Each callback switches the
 * state layout on its own, so whichever response arrives last decides between content, empty and
 * error. Only the content state attaches the app bar listener that recolors the toolbar and pads
 * the task list as the header collapses; loading and empty detach it. The sign-in button and the
 * sign-in task both go through clickSignIn, which checks login first.
 */
package com.branezo.liveapp.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.SignInAdapter;
import com.branezo.liveapp.mine.adapter.TaskCategoryViewBinder;
import com.branezo.liveapp.mine.adapter.TaskItemViewBinder;
import com.branezo.liveapp.mine.entity.Category;
import com.branezo.liveapp.mine.entity.ContinuousSignIn;
import com.branezo.liveapp.mine.entity.ContinuousSignInResponse;
import com.branezo.liveapp.mine.entity.SignInResult;
import com.branezo.liveapp.mine.entity.TaskBean;
import com.branezo.liveapp.mine.entity.TaskList;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.AppBarStateChangeListener;
import com.veldetor.statelayout.StateCoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity {
    @BindView(R.id.state_layout_task_activity)
    public StateCoordinatorLayout mStateLayout;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.ll_header_task_activity)
    public LinearLayout llHeader;
    @BindView(R.id.tv_coin)
    public TextView tvCoin;
    @BindView(R.id.card_sign_in)
    public CardView cardView;
    @BindView(R.id.tv_sign_in_day)
    public TextView signDays;
    @BindView(R.id.tv_awards_show)
    public TextView tvAwardsShow;
    @BindView(R.id.seven_day_sign_in_view)
    public RecyclerView signInView;
    @BindView(R.id.tv_sign_in)
    public TextView tvSignIn;
    @BindView(R.id.tv_title_sign_in_rule)
    public TextView tvSignInRuleTitle;
    @BindView(R.id.tv_desc_sign_in_rule)
    public TextView tvSignInRule;

    @BindView(R.id.recyclerView_task)
    public RecyclerView taskRecyclerView;
    /**
     * Picks a binder for each element of mItems by its class, using the Category and TaskBean
     * registrations made in initView.
     */
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * Raw list because it mixes Category headers and TaskBean rows; each header directly precedes
     * its own tasks, in display order.
     */
    public List mItems = new ArrayList();
    /**
     * Passed to SignInAdapter at construction, so showSignInInfo refills this same list instead of
     * assigning a new one.
     */
    public List<ContinuousSignIn> signInItems = new ArrayList<>();
    public SignInAdapter signInAdapter = new SignInAdapter(signInItems);
    /**
     * Measured app bar height in pixels; 0 means not measured yet, and onOffsetChanged skips its
     * work until it is set, which also keeps it from dividing by zero.
     */
    public int maxScrollOffset = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expands without animation so every visit starts from the full header with no extra list
        // padding.
        appBarLayout.setExpanded(true, false);
        showLoading();
        // Both requests run concurrently; if the task list is non-empty but the sign-in list is
        // empty, the screen ends up empty or with content depending on which response comes back
        // last.
        requestTaskList();
        requestSignTaskList();
    }

    public static void enterTaskActivity(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        // Starting from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity can start it in its own task.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void requestTaskList() {
        Api.requestTaskList(new RequestCallback<TaskListResponse>() {
            @Override
            public void onSucceed(TaskListResponse model) {
                // The response can arrive after the Activity is destroyed; returning early keeps
                // it from touching views of a finished screen. Every callback below repeats this
                // guard.
                if (isDestroyed) {
                    return;
                }
                if (!Utils.isEmpty(model.getList())) {
                    showContent();

                    mItems.clear();
                    // Flattens sections into header-plus-rows, skipping sections without tasks.
                    // Example: A with 2 tasks, B with 0, C with 1 gives [Category A, a1, a2,
                    // Category C, c1].
                    for (TaskList taskList : model.getList()) {
                        if (!Utils.isEmpty(taskList.getTaskList())) {
                            mItems.add(new Category(taskList.getSectionName()));
                            mItems.addAll(taskList.getTaskList());
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                // A server failure shows the empty page and toasts the message only when there is
                // one.
                showEmpty();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                // A network error shows the error page with errorListener as retry; the nulls
                // leave the layout's default texts and image.
                mStateLayout.showError(null, null, null, errorListener);
            }
        });
    }

    private void requestSignTaskList() {
        Api.requestSignTaskList(new RequestCallback<ContinuousSignInResponse>() {
            @Override
            public void onSucceed(ContinuousSignInResponse model) {
                if (isDestroyed) {
                    return;
                }
                // Only a non-empty sign list counts as content; the coin, day count and button
                // state are filled from the same response.
                if (!Utils.isEmpty(model.getSignList())) {
                    showContent();
                    showSignInInfo(model);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                showEmpty();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showError(null, null, null, errorListener);
            }
        });
    }

    /**
     * Retry repeats the onResume loading sequence except for re-expanding the app bar.
     */
    public View.OnClickListener errorListener = v -> {
        showLoading();
        requestTaskList();
        requestSignTaskList();
    };

    public AppBarLayout.BaseOnOffsetChangedListener offsetChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Expanded: white icons and text on a transparent toolbar and light status bar icons
            // over the header. Collapsed and the in-between state both use a white toolbar with
            // dark text and dark status bar icons.
            if (state == State.EXPANDED) {
                ivBack.setImageResource(R.drawable.nav_icon_return_white);
                toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
                tvTitle.setTextColor(ResourceUtils.getColorById(R.color.white));
                tvRight.setTextColor(ResourceUtils.getColorById(R.color.white));
                ImmersionBar.with(TaskActivity.this).statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false).init();

            } else if (state == State.COLLAPSED) {
                ivBack.setImageResource(R.drawable.nav_icon_return_black);
                toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
                tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                ImmersionBar.with(TaskActivity.this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true).init();
            } else {
                ivBack.setImageResource(R.drawable.nav_icon_return_black);
                toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
                tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
                ImmersionBar.with(TaskActivity.this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true).init();

            }

        }

        @Override
        public void onOffsetChanged(int offset) {
            if (maxScrollOffset != 0) {
                // Padding grows linearly from 0 to 60dp as the bar collapses. Example:
                // maxScrollOffset 600, offset -300, dp2px(60) giving 180 px: 300 / 600 * 180 = 90
                // px of top padding.
                int moveDistance =(int) ((Math.abs(offset) * 1.0F) / maxScrollOffset *
                        ResourceUtils.dp2px(60));
                taskRecyclerView.setPadding(0, moveDistance, 0, 0);

            }
        }
    };

    @SuppressLint("SetTextI18n")
    private void signIn() {
        Api.requestSignIn(new RequestCallback<SignInResult>() {
            @Override
            public void onSucceed(SignInResult model) {
                if (isDestroyed) {
                    return;
                }
                // Selecting the button makes later taps stop at clickSignIn; the coin and day
                // count come from the sign-in result, then the sign-in task row is marked done.
                ToastUtils.showCenter(R.string.sign_in_success);
                tvSignIn.setSelected(true);
                tvCoin.setText(String.valueOf(model.getGold()));
                signDays.setText(String.valueOf(model.getSignNum()));
                signInAdapter.setSignDays(model.getSignNum());
                refreshSignInItem();

            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_sign_in_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_sign_in_fail);
            }
        });
    }

    private void refreshSignInItem() {
        // Stops at the first TaskBean whose target equals "task_type_sign_in" ignoring case, sets
        // its state to 1 and redraws only that row; its index in mItems is passed as the adapter
        // position. With no such task nothing changes.
        for (int index = 0; index < mItems.size(); index++) {
            Object item = mItems.get(index);
            if (item instanceof TaskBean) {
                TaskBean task = (TaskBean) item;
                if ("task_type_sign_in".equalsIgnoreCase(task.getTarget())) {
                    task.setState(1);
                    mAdapter.notifyItemChanged(index);
                    return;
                }
            }
        }

    }

    private void showSignInInfo(ContinuousSignInResponse model) {
        // Cleared and refilled in place because signInAdapter was built on this list object.
        signInItems.clear();

        signInItems.addAll(model.getSignList());
        signInAdapter.setSignDays(model.getSignNum());
        tvCoin.setText(String.valueOf(model.getGold()));
        // isSign 1 means already signed: the button is selected and says signed in. Any other
        // value resets both, so a new day can be signed again.
        if (model.getIsSign() == 1) {
            tvSignIn.setSelected(true);
            tvSignIn.setText(R.string.signed_in);
        } else {
            tvSignIn.setSelected(false);
            tvSignIn.setText(R.string.click_sign_in);
        }
        signDays.setText(String.valueOf(model.getSignNum()));
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void initView() {
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.white));
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.white));
        tvRight.setText(R.string.detail_of_coin);
        tvTitle.setText(R.string.title_task_activity);
        ivBack.setImageResource(R.drawable.nav_icon_return_white);
        // set spannable string color
        String awardShow = ResourceUtils.getString(R.string.seven_day_awards_show);
        SpannableStringBuilder span = new SpannableStringBuilder(awardShow);
        // The searched text is four characters long, so index to index + 4 colors exactly that
        // phrase.
        int index = awardShow.indexOf("\u7ffb\u500d\u5956\u52b1");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FB725B")), index,
                index + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAwardsShow.setText(span);

        // remember the full app bar height once it has been laid out
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The first layout pass with a non-zero height records it and the next
                        // pass removes the listener; while the measured height is still 0 it keeps
                        // listening.
                        if (maxScrollOffset == 0) {
                            maxScrollOffset = appBarLayout.getMeasuredHeight();
                        } else {
                            appBarLayout.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }
                };
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llHeader.getLayoutParams();
        // The header starts below the action bar plus the status bar because the toolbar overlays
        // it.
        layoutParams.topMargin = ImmersionBar.getActionBarHeight(this) +
                ImmersionBar.getStatusBarHeight(this);
        initSignViews();

        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        TaskCategoryViewBinder taskCategoryViewBinder = new TaskCategoryViewBinder();
        mAdapter.register(Category.class, taskCategoryViewBinder);
        TaskItemViewBinder taskItemViewBinder = new TaskItemViewBinder();
        taskItemViewBinder.setOnClickTaskListener((position, taskBean) -> {

            // A task without a target opens the live page.
            if (TextUtils.isEmpty(taskBean.getTarget())) {
                MainActivity.toPage(this, "live");
                return;
            }
            String target = taskBean.getTarget();
            // Unlike refreshSignInItem this match is case-sensitive; "task_type_main" and any
            // unrecognized target fall through to the live page, and match and attention both open
            // the score page.
            switch (target) {
                case "task_type_sign_in":
                    clickSignIn();
                    break;
                case "task_type_match":
                    MainActivity.toPage(this, "score");
                    break;
                case "task_type_mine":
                    startActivity(new Intent(this, MineActivity.class));
                    break;
                case "task_type_attention":
                    MainActivity.toPage(this, "score");
                    break;
                case "task_type_search":
                    SearchActivity.startActivity(this);
                    break;
                case "task_type_my_subscribe":
                    MySubscribeActivity.enter(this);
                    break;
                case "task_type_feedback":
                    startActivity(new Intent(this, SuggestionActivity.class));
                    break;
                case "task_type_edit_info":
                    startActivity(new Intent(this, PersonInfoActivity.class));
                    break;
                case "task_type_settings":
                    startActivity(new Intent(this, SettingMineActivity.class));
                    break;
                case "task_type_main":
                default:
                    MainActivity.toPage(this, "live");
                    break;
            }

        });
        // Registering by class lets the adapter give headers and task rows their own binders.
        mAdapter.register(TaskBean.class, taskItemViewBinder);
        mAdapter.setItems(mItems);
        taskRecyclerView.setAdapter(mAdapter);
    }

    private void initSignViews() {
        signInView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false));
        signInView.setAdapter(signInAdapter);

    }

    @OnClick(R.id.tv_sign_in)
    public void clickSignIn() {
        // Logged out: opens login and toasts. Logged in: the selected state, set by showSignInInfo
        // or a successful signIn, marks today as signed and blocks a second request.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            ToastUtils.show(R.string.toast_login_first);
        } else {
            if (tvSignIn.isSelected()) {
                ToastUtils.showCenter(R.string.toast_signed_in);
            } else {
                signIn();
            }
        }

    }

    @OnClick(R.id.tv_right)
    public void clickDetailCoin() {
        CoinDetailActivity.enterCoinDetailActivity(this);
    }

    /**
     * 显示加载
     */
    private void showLoading() {
        // Loading uses the collapsed look, white toolbar and dark status bar icons, and detaches
        // the offset listener so header movement cannot recolor the toolbar while data loads.
        mStateLayout.showLoading();
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        ivBack.setImageResource(R.drawable.nav_icon_return_black);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Utils.showView(toolbar, appBarLayout);
        Utils.hideView();
        appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * 显示空
     */
    private void showEmpty() {
        // Empty uses the same collapsed look and also detaches the offset listener.
        mStateLayout.showEmpty();
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        ivBack.setImageResource(R.drawable.nav_icon_return_black);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Utils.showView(toolbar);
        appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * 显示网络异常
     */
    private void showError() {
        // Same look as loading and empty, with errorListener as the retry action.
        mStateLayout.showError(null, null, null, errorListener);
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        ivBack.setImageResource(R.drawable.nav_icon_return_black);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Utils.showView(toolbar);
        appBarLayout.removeOnOffsetChangedListener(offsetChangeListener);
    }

    /**
     * 显示内容
     */
    private void showContent() {
        // Content restores the expanded look, white icons on a transparent toolbar, and attaches
        // offsetChangeListener so collapse changes recolor the bar and pad the list.
        mStateLayout.showContent();
        ivBack.setImageResource(R.drawable.nav_icon_return_white);
        toolbar.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.white));
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.white));
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        appBarLayout.addOnOffsetChangedListener(offsetChangeListener);
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }
}
