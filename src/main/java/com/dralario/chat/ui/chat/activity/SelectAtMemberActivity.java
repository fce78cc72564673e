/*
 * Lets the user pick one group member, or everyone, to mention, and hands the choice back as an
 * AtEntity under EXTRA_AT with RESULT_OK. enter builds the launch intent. initView reads its
 * extras, registers one view binder per item class and wires the search box. initData observes the
 * member request and fills mItems with a mixed list: an optional "all" row, the managers, a
 * spacer, then each letter header followed by its members. Searching shows a filtered copy and
 * leaves mItems untouched, so clearing the box restores the full list.
 */
package com.dralario.chat.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.chat.adapter.AtAllViewBinder;
import com.dralario.chat.ui.chat.model.AtEntity;
import com.dralario.chat.ui.contact.adapter.GroupMemberCutLineItemViewBinder;
import com.dralario.chat.ui.contact.adapter.GroupMemberItemViewBinder;
import com.dralario.chat.ui.contact.adapter.InitialItemViewBinder;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectAtMemberActivity extends BaseRecyclerViewActivity {

    public GroupViewModel viewModel;
    public static final String EXTRA_GROUP_ID = "extra_group_id";

    public static final String EXTRA_GROUP_NAME = "extra_group_name";

    public static final String EXTRA_AT = "extra_at";

    public static final String EXTRA_ROLE_TYPE = "extra_role_type";

    public static final String EXTRA_COUNT = "extra_count";

    public int groupId;

    public int roleType;

    public int count;

    /**
     * Only builds the intent and does not start anything; the caller reads the picked entity from
     * the result intent under EXTRA_AT.
     */
    public static Intent enter(Context context, int groupId, String groupName, int count, int roleType) {
        Intent intent = new Intent(context, SelectAtMemberActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        intent.putExtra(EXTRA_ROLE_TYPE, roleType);
        intent.putExtra(EXTRA_COUNT, count);
        return intent;
    }

    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClear;

    /**
     * Compares the whole inserted text, so typing a single space is dropped (returning "" discards
     * it) while a paste such as "a b" passes; returning null keeps the input as typed.
     */
    public InputFilter emptyFilter = (source, start, end, dest, dstart, dend) -> {
        if (" ".equals(source.toString())) {
            return "";
        } else {
            return null;
        }
    };

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        // A group id of 0 is treated as missing; returning after finish skips registering binders
        // and search wiring for a closing screen.
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        String groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        count = getIntent().getIntExtra(EXTRA_COUNT, 0);
        roleType = getIntent().getIntExtra(EXTRA_ROLE_TYPE, 0);
        // With a group named "Team" and a count of 25 the title reads "Team(25)"; the count comes
        // from the caller, not from the loaded list.
        tvTitle.setText(groupName + "(" + count + ")");
        GroupMemberItemViewBinder binder = new GroupMemberItemViewBinder();
        binder.setMemberClickListener((position, item) -> {
            AtEntity entity = new AtEntity();
            entity.setUserName(item.getNickName());
            entity.setUserId(item.getUserId());
            Intent intent = new Intent();
            intent.putExtra(EXTRA_AT, entity);
            setResult(RESULT_OK, intent);
            finish();
        });
        // The adapter picks a binder by item class, so mItems may hold only GroupMember, Integer,
        // String and AtBean objects; any other type needs its own registration.
        mAdapter.register(GroupMember.class, binder);

        GroupMemberCutLineItemViewBinder cutLineItemViewBinder =
                new GroupMemberCutLineItemViewBinder(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        // Integer items are spacer heights in pixels, such as the dp2px value added after the
        // managers.
        mAdapter.register(Integer.class, cutLineItemViewBinder);
        InitialItemViewBinder initialItemViewBinder = new InitialItemViewBinder();
        mAdapter.register(String.class, initialItemViewBinder);
        AtAllViewBinder atAllItemViewBinder = new AtAllViewBinder(v -> {
            AtEntity entity = new AtEntity();
            entity.setUserName(getString(R.string.all_member));
            //-1代表"所有人"
            entity.setUserId(-1);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_AT, entity);
            setResult(RESULT_OK, intent);
            finish();

        });
        mAdapter.register(AtAllViewBinder.AtBean.class, atAllItemViewBinder);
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
                // Empty text clears the highlight and rebinds the adapter to the full mItems list.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    binder.setHighLightWord("");
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                } else {
                    String key = editSearch.getText().toString();
                    ivClear.setVisibility(View.VISIBLE);
                    // Only GroupMember items are copied, so letter headers, spacers and the "all"
                    // row disappear while a search is active.
                    List temp = new ArrayList();
                    for (Object item : mItems) {
                        if (item instanceof GroupMember) {
                            GroupMember member = (GroupMember) item;
                            // Matching uses case-sensitive String.contains on the nickname or,
                            // when present, the remark, so key "an" matches "Jan" but not "Anna".
                            boolean isNameMatch = member.getNickName().contains(key);
                            boolean isUserRemarkMatch = false;
                            if (!TextUtils.isEmpty(member.getRemark())){
                                isUserRemarkMatch = member.getRemark().contains(key);
                            }
                            if (isNameMatch || isUserRemarkMatch) {
                                temp.add(member);
                            }
                        }
                    }

                    binder.setHighLightWord(key);
                    mAdapter.setItems(temp);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        viewModel.groupMemberResult().observe(this, response -> {
            // Shows the error state when the response is null, or when it failed without a
            // message; its retry reissues the same request. A failed response that carries a
            // message falls through to the checks below.
            if (response == null || (!response.isOk() && TextUtils.isEmpty(response.getMsg()))) {
                ChatToastUtils.showCenter(R.string.request_fail);
                mStateLayout.showError(v -> viewModel.requestGroupMember(groupId));
                return;
            }
            // With no managers and no users, only the response message is toasted and the current
            // list stays as it was.
            if (Utils.isEmpty(response.getData().getManager())
                    && Utils.isEmpty(response.getData().getUsers())) {
                ChatToastUtils.showCenter(response.getMsg());
            } else {
                // Clearing first keeps a retried or repeated response from duplicating rows.
                mItems.clear();
                // The "all" row is added only for role types 1 and 2, and it carries the caller's
                // count.
                if (roleType == 1 || roleType == 2) {
                    mItems.add(new AtAllViewBinder.AtBean(count));
                }
                if (!Utils.isEmpty(response.getData().getManager())) {
                    mItems.addAll(response.getData().getManager());
                    mItems.add(ResourceUtils.dp2px(10f));
                }

                if (!Utils.isEmpty(response.getData().getUsers())) {
                    for (int i = 0; i < response.getData().getUsers().size(); i++) {
                        // Each user group contributes its header string, then all of that group's
                        // members, so headers come before the members they label.
                        mItems.add(response.getData().getUsers().get(i).getFistLetters());
                        mItems.addAll(response.getData().getUsers().get(i).getList());
                    }

                }
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.requestGroupMember(groupId);

    }


    /**
     * Refresh and load-more are left empty because initView disables both on the refresh layout.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_at_member;
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which hides the clear icon and restores the
        // full list.
        editSearch.setText("");
        editSearch.setSelection(0);
    }
}
