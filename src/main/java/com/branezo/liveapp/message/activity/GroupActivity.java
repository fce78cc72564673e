/*
 * Shows a searchable list of chat groups: the user's own groups, or the groups shared with another
 * user when an int user id arrives in the intent extra. initData reads that id, picks which
 * ViewModel result to observe and fills mItems. refresh and onResume send the matching request
 * again. Each search edit filters mItems by group name into the adapter, and a data load re-sets
 * the search text so the same watcher pushes the fresh list through the current query.
 */
package com.branezo.liveapp.message.activity;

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

import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.GroupItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;
    /**
     * Drops an input that is exactly one space by returning an empty replacement. Any other input
     * returns null, which keeps it as typed. Typing ' ' inserts nothing, while pasting 'a b' gets
     * through because the source is the whole three-character string.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        }
        return null;
    };
    public GroupViewModel groupViewModel;
    /**
     * Selects the mode. -1, the default read from the intent, means the user's own groups; any
     * other value is the user whose shared groups are listed.
     */
    public int userId;
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    public static void enter(Context context, int userId) {
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Puts no user id extra, so initData falls back to -1 and the screen lists the user's own
     * groups.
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
        // Sends the same request as onResume; the result reaches the observer that initData
        // registered for this mode.
        if (userId == -1) {
            groupViewModel.requestMyGroup();
        } else {
            groupViewModel.requestMutualGroupResult(userId);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_app;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.group);
        // Load-more is switched off, so each list arrives whole from refresh or onResume.
        mRefreshLayout.setEnableLoadMore(false);
        GroupItemViewBinder groupItemViewBinder = new GroupItemViewBinder();
        groupItemViewBinder.setOnItemClickListener((position, item) -> GroupChatActivity.enterGroupChat(GroupActivity.this, item));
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
                // An empty query restores the full mItems list and clears the highlight. This
                // branch also runs after clearInput and after a data load while the box is empty.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    groupItemViewBinder.setHighLightWord("");
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                } else {
                    String str = editSearch.getText().toString();
                    ivClear.setVisibility(View.VISIBLE);
                    // Keeps groups whose name contains the query as a case-sensitive substring, in
                    // list order. With names 'Chess Club' and 'chess fans', the query 'Chess'
                    // keeps only 'Chess Club'.
                    List<Group> mSearchGroups = new ArrayList<>();

                    //执行过滤列表
                    for (Object item : mItems) {
                        Group group = (Group) item;
                        if (group.getGroupName().contains(str)) {
                            mSearchGroups.add(group);
                        }
                    }

                    // The binder gets the query for highlighting, and the adapter switches to the
                    // filtered copy while mItems keeps the full list.
                    groupItemViewBinder.setHighLightWord(str);
                    mAdapter.setItems(mSearchGroups);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // ignoreIds is passed to every showEmpty call in initData.
        ignoreIds.add(R.id.toolbar);
        Utils.editCursorHideDefault(editSearch);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as a drag or fling starts, so it doesn't cover the
                // list.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtil.hide(GroupActivity.this, editSearch);
                }
            }
        });

        // A tap on the list's margin area hides the keyboard and takes focus off the search box.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, v -> {
            KeyboardUtil.hide(GroupActivity.this, editSearch);
            editSearch.clearFocus();
        });
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which hides this icon and brings back the
        // full list.
        editSearch.setText("");
        editSearch.setSelection(0);
    }

    @Override
    public void initData() {
        super.initData();
        userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        if (userId != -1) {
            tvTitle.setText(R.string.mutual_group);
        }
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // Only the LiveData for the current mode is observed; refresh and onResume send the
        // matching request.
        if (userId != -1) {
            groupViewModel.mutualGroupResult().observe(this, result -> {
                if (null != result && result.isOk()) {
                    if (result.isOk() && !Utils.isEmpty(result.getData())) {
                        mItems.clear();
                        mItems.addAll(Arrays.asList(result.getData()));
                        // Re-setting the current text fires the search watcher, which copies the
                        // new mItems, or its filtered part, into the adapter. setText resets the
                        // caret, so setSelection puts it back at the end.
                        editSearch.setText(editSearch.getText());
                        editSearch.setSelection(editSearch.length());
                    } else {
                        // A successful but empty result and a failed or null result both show the
                        // mutual-group empty state.
                        mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(R.string.mutual_group_is_empty), ignoreIds);
                    }
                } else {
                    mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(R.string.mutual_group_is_empty), ignoreIds);
                }
            });
        } else {
            // Same handling for the user's own groups, with the group_is_empty text in the empty
            // state.
            groupViewModel.myGroupResult().observe(this, result -> {
                if (null != result && result.isOk()) {
                    if (result.isOk() && !Utils.isEmpty(result.getData())) {
                        mItems.clear();
                        mItems.addAll(Arrays.asList(result.getData()));
                        editSearch.setText(editSearch.getText());
                        editSearch.setSelection(editSearch.length());
                    } else {
                        mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(R.string.group_is_empty), ignoreIds);
                    }
                } else {
                    mStateLayout.showEmpty(R.drawable.ic_chat_groups_no_result, ResourceUtils.getString(R.string.group_is_empty), ignoreIds);
                }
            });
        }

    }

    @Override
    public void onResume() {
        // Re-requesting here reloads the list each time the screen returns to the front.
        // groupViewModel must already exist, since initData creates it.
        super.onResume();
        if (userId == -1) {
            groupViewModel.requestMyGroup();
        } else {
            groupViewModel.requestMutualGroupResult(userId);
        }
    }
}
