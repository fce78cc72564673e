/*
 * Lists chat groups with an inline keyword filter. It shows either the user's own groups or the
 * groups shared with another user, depending on whether an EXTRA_USER_ID extra was passed.
 * initData reads the extra into userId (-1 when absent) and observes the matching GroupViewModel
 * result, and refresh and onResume request that same result. Each successful response replaces
 * mItems and re-runs the search filter, so the TextWatcher is what pushes rows into the adapter.
 * Tapping a row opens its group chat.
 */
package com.dralario.chat.ui.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.activity.GroupChatActivity;
import com.dralario.chat.ui.contact.adapter.GroupItemViewBinder;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.RecyclerMarginClickHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupActivity extends BaseRecyclerViewActivity {

    /**
     * Intent key for the other user's id; when it is absent, the screen lists the user's own
     * groups.
     */
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    public GroupViewModel groupViewModel;
    /**
     * -1 means own groups; any other value is a user whose mutual groups are listed.
     */
    public int userId;

    public static void enter(Context context, int userId) {
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so only that case adds the flag.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Passes no user id, so initData falls back to -1 and the screen lists the user's own groups.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, GroupActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void refresh() {
        // 开始刷新
        if (userId == -1) {
            groupViewModel.requestMyGroup();
        } else {
            groupViewModel.requestMutualGroupResult(userId);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.group);
        // Only pull-to-refresh stays enabled, since loadMore does nothing and each response
        // replaces the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        GroupItemViewBinder groupItemViewBinder = new GroupItemViewBinder();
        groupItemViewBinder.setOnItemClickListener((position, item) -> {
            GroupChatActivity.enterGroupChat(this, item);
        });
        mAdapter.register(Group.class, groupItemViewBinder);
        editSearch.setFilters(new InputFilter[]{emptyFilter});
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores the full mItems list and clears the highlight; the clear
                // icon is shown only while there is text.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    groupItemViewBinder.setHighLightWord("");
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                } else {
                    String keyword = editSearch.getText().toString();
                    ivClear.setVisibility(View.VISIBLE);
                    List<Object> items = new ArrayList<>();
                    // 筛选
                    for (Object item : mItems) {
                        Group group = (Group) item;
                        // String.contains is case-sensitive and matches anywhere in the name: the
                        // keyword "ab" keeps "Cabin" but drops "ABC".
                        boolean contains = group.getGroupName().contains(keyword);
                        if (contains) {
                            items.add(group);
                        }
                    }
                    groupItemViewBinder.setHighLightWord(keyword);
                    // The adapter gets a new list, so mItems stays the unfiltered source for the
                    // next keystroke.
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // 忽略隐藏root
        ignoreIds.add(R.id.root);
        Utils.editCursorHideDefault(editSearch);
        mRecyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling closes the keyboard so it does not cover the list being
                // scrolled.
                if (newState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE)
                    KeyboardUtil.hide(GroupActivity.this, editSearch);
            }

            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // A tap on the list's blank margin also dismisses the keyboard and takes focus off the
        // search box.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, view -> {
            KeyboardUtil.hide(this, editSearch);
            editSearch.clearFocus();
        });
    }

    @Override
    public void initData() {
        super.initData();
        userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        if (userId != -1)
            tvTitle.setText(R.string.mutual_group);
        // refresh and onResume dereference groupViewModel, so it has to be created here before
        // either of them runs.
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        if (userId != -1) {
            groupViewModel.mutualGroupResult().observe(this,
                    (BaseResponseBean<Group[]> response) -> {
                        if (response != null) {
                            if (response.isOk() && !Utils.isEmpty(response.getData())) {
                                mItems.clear();
                                mItems.addAll(Arrays.asList(response.getData()));
                                // Setting the text to itself fires afterTextChanged, which filters
                                // the new mItems by the current keyword and notifies the adapter;
                                // without it the new data would not reach the list.
                                editSearch.setText(editSearch.getText());
                                // Keeps the cursor after the last character of the restored
                                // keyword.
                                editSearch.setSelection(editSearch.length());
                            } else {
                                // 空
                                mItems.clear();
                                // mItems is cleared and the adapter notified before the empty
                                // state is shown, whereas a null response below shows the empty
                                // state but keeps any earlier items in mItems.
                                mAdapter.notifyDataSetChanged();
                                mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(
                                        R.string.mutual_group_is_empty), ignoreIds);
                            }
                        } else {
                            mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(
                                    R.string.mutual_group_is_empty), ignoreIds);
                        }
                    });
        } else {
            groupViewModel.myGroupResult().observe(this,
                    (BaseResponseBean<Group[]> response) -> {
                        if (response != null) {
                            if (response.isOk() && !Utils.isEmpty(response.getData())) {
                                mItems.clear();
                                mItems.addAll(Arrays.asList(response.getData()));
                                editSearch.setText(editSearch.getText());
                                editSearch.setSelection(editSearch.length());
                            } else {
                                // 空
                                mItems.clear();
                                mAdapter.notifyDataSetChanged();
                                mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(
                                        R.string.group_is_empty), ignoreIds);
                            }
                        } else {
                            mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(
                                    R.string.group_is_empty), ignoreIds);
                        }
                    });
        }

    }

    // Drops typed spaces
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        // Only an insertion that is exactly one space is dropped, by returning an empty string;
        // returning null keeps the input as typed, so a pasted "a b" or two spaces get through.
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };

    @Override
    public void onResume() {
        // The list is requested again each time the screen comes back to the foreground, so
        // returning from a group chat reloads it.
        super.onResume();
        if (userId == -1)
            groupViewModel.requestMyGroup();
        else
            groupViewModel.requestMutualGroupResult(userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Clearing the text triggers the empty branch of afterTextChanged, which hides the icon
        // and restores the full list.
        editSearch.setText("");
        editSearch.setSelection(0);
    }
}
