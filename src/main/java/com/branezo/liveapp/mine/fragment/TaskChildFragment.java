/*
 * Shows one category of tasks as a fixed list, with pull-to-refresh and load-more switched off,
 * and routes a tap to the screen the task names. onLazyLoad reads the category id from the
 * arguments, and getTaskList fetches that category's TaskList items through Api.getTaskListInfo.
 * refreshState then rebinds the adapter, showing content only on success. Only items whose state
 * is 0 react to a tap. setTaskClick maps the item's target string to a MainActivity page, a
 * dedicated activity or the invite dialog, with the "live" page as the fallback for a blank or
 * unknown target.
 */
package com.branezo.liveapp.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.competition.activity.SearchActivity;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.subactivity.AnchorRankActivity;
import com.branezo.liveapp.mine.activity.MySubscribeActivity;
import com.branezo.liveapp.mine.activity.PersonInfoActivity;
import com.branezo.liveapp.mine.activity.SettingMineActivity;
import com.branezo.liveapp.mine.activity.SuggestionActivity;
import com.branezo.liveapp.mine.adapter.ActiveTaskTabViewBinder;
import com.branezo.liveapp.mine.entity.TaskList;
import com.branezo.liveapp.mine.entity.TaskListResponse;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.InviteEventDialog;

public class TaskChildFragment extends BaseRecyclerViewFragment {
    /**
     * Bundle key written by getInstance and read back in onLazyLoad.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    /**
     * Set from the arguments in onLazyLoad, 0 when none were given, and sent with every task-list
     * request.
     */
    public int categoryId;

    @Override
    public void initViews() {
        super.initViews();
        // Both gestures are disabled because refresh and loadMore are empty here; the list is
        // loaded once per category.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setPadding(0, 0, 0, ResourceUtils.dp2px(16f));
        // Makes the recycler container's background transparent, so the host's background shows
        // behind the tasks.
        mRootView.findViewById(R.id.state_layout_recycler_view).setBackgroundColor(Color.TRANSPARENT);
        ActiveTaskTabViewBinder viewBinder = new ActiveTaskTabViewBinder();
        viewBinder.setOnClickTaskListener(item -> {
            // Taps on items with a state other than 0, or on null items, are ignored.
            if (item != null && item.getState() == 0) {
                if (StringUtils.isNotNull(item.getTarget())) {
                    setTaskClick(item.getTarget());
                } else {
                    MainActivity.toPage(getActivity(), "live");
                }
            }

        });
        mAdapter.register(TaskList.class, viewBinder);
    }

    /**
     * Stores the category in the arguments, so it survives re-creation and is read in onLazyLoad.
     */
    public static TaskChildFragment getInstance(int type) {
        TaskChildFragment fragment = new TaskChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onLazyLoad() {
        if (getArguments() != null) {
            categoryId = getArguments().getInt(CATEGORY_ID, 0);
        }
        getTaskList();
    }

    @Override
    public void onSecondResume() {
        // Refetches on resume only when nothing is loaded yet and the network is up, so a filled
        // list is not reloaded on every return.
        if (mItems.size() == 0 && NetworkUtils.isNetAvailable()) {
            getTaskList();
        }
    }

    private void getTaskList() {
        Api.getTaskListInfo(categoryId, new RequestCallback<TaskListResponse>() {
            @Override
            public void onSucceed(TaskListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                // The list is cleared before adding, so a null or empty response leaves an empty
                // list that is still shown as content.
                mItems.clear();
                if (result != null && !Utils.isEmpty(result.getList())) {
                    mItems.addAll(result.getList());
                }
                refreshState(true);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Failures keep the current items, show the server message if one is given, and
                // leave the state layout unchanged.
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                refreshState(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

    /**
     * Always rebinds the whole list; only a successful load switches the state layout to content.
     */
    private void refreshState(boolean isShowContent) {
        mAdapter.notifyDataSetChanged();
        if (isShowContent) {
            mStateLayout.showContent();
        }
    }

    private void setTaskClick(String categoryId) {
        // Example: "task_type_attention" falls through to the same "score" page as
        // "task_type_match"; "task_type_sign_in" does nothing; "task_type_main" and any unknown
        // string go to "live".
        switch (categoryId) {
            case "task_type_sign_in":
                break;
            case "task_type_match":
            case "task_type_attention":
                MainActivity.toPage(getActivity(), "score");
                break;
            case "task_type_mine":
                MainActivity.toPage(getActivity(), "userCenter");
                break;
            case "task_type_search":
                SearchActivity.startActivity(getActivity());
                break;
            case "task_type_my_subscribe":
                MySubscribeActivity.enter(getActivity());
                break;
            case "task_type_feedback":
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            case "task_type_edit_info":
                // Logged in but with no cached user, nothing happens; logged out goes to login.
                if (LoginService.isAutoLogin()) {
                    if (LoginService.getUser() != null) {
                        startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                    }
                } else {
                    LoginActivity.enterLogin(getActivity());
                }
                break;
            case "task_type_settings":
                startActivity(new Intent(getActivity(), SettingMineActivity.class));
                break;
            case "task_type_anchor_rank":
                startActivity(new Intent(getActivity(), AnchorRankActivity.class));
                break;
            case "task_type_lottery_activity":
                showLottoDialog();
                break;
            case "task_type_main":
            default:
                MainActivity.toPage(getActivity(), "live");
                break;
        }
    }

    /**
     * 活动dialog
     */
    private void showLottoDialog() {
        // The login check comes first, so a logged-out user is sent to login even before the
        // activity check.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // The dialog needs the host activity, which is why a null getActivity() returns early
        // above.
        InviteEventDialog lottoDialog = new InviteEventDialog(getActivity());
        lottoDialog.show();
        lottoDialog.setOnClickListener(new InviteEventDialog.OnClickListener() {
            @Override
            public void onClickLotto() {
                // Opens GuessingActivity with the URL that ShareUtil.getUrl returns for 8.
                GuessingActivity.enter(getActivity(), ShareUtil.getUrl(8));
            }

            @Override
            public void onClickInvite() {
                // Sharing needs the user's data for the invite code; without it the tap does
                // nothing. The shared text is the message with the app name, the URL for key 7 and
                // the invite code appended.
                if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
                    return;
                }
                ShareUtil.shareText(getActivity(), "新用户注册" + ResourceUtils.getString(R.string.app_name) +
                        "，即可获得免费抽华为Mate 40 Pro+手机的机会，快来参与吧！" + ShareUtil.getUrl(7) +
                        LoginService.getUser().getData().getInviteCode(), "");
            }
        });
    }
}
