/*
 * Lets the user pick contacts from a list grouped by initial letter, then either returns them to
 * the caller, adds or removes them as group members, or opens group creation, depending on the
 * type passed in the intent. initData builds mItems from contacts passed in the intent or from a
 * friend-list request through ContactViewModel. Either way, mItems holds String letter headers,
 * Contact rows and a trailing Integer count, and the adapter draws each with a binder registered
 * for that class. Row binders report toggles to setOnSelectChangeListener, which keeps
 * selectedList keyed by contact id and updates the confirm button. Two search fields filter mItems
 * into searchResultList, which the adapter shows in place of mItems until the text is cleared;
 * group operations go through GroupViewModel.
 */
package com.branezo.liveapp.message.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactGroup;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.message.adapter.MessageContactCountFooterItemViewBinder;
import com.branezo.liveapp.message.adapter.MessageInitialItemViewBinder;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.ContactSelectAddMemberViewBinder;
import com.branezo.liveapp.message.viewbinder.ContactSelectViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class ContactSelectActivity extends BaseRecyclerViewActivity {

    /**
     * Intent extra keys read in initView and initData; EXTRA_SELECTED is both an input list of
     * contacts and the key of the returned result.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_SELECTED = "extra_selected";
    public static final String EXTRA_EDIT_MEMBER = "extra_edit_member";
    public static final String EXTRA_FILTER = "extra_filter";
    public static final String EXTRA_GROUP_ID = "extra_group_id";

    public static final int RQ_ADD = 1112;
    public static final int RQ_DELETE = 1113;
    public static final int CREATE_GROUP = 3;

    /**
     * Read from EXTRA_TYPE with default 0; it picks the row binder (type 1 alone uses the add
     * binder) and what the confirm button does.
     */
    public int actionType; //0、only select  1：add 2:delete  3:create group
    /**
     * Picks which of the two search bars is visible.
     */
    public boolean editMember = false;
    public ContactViewModel contactViewModel;
    public GroupViewModel groupViewModel;
    /**
     * Contacts from EXTRA_FILTER: friends found in it are marked as joined, and in select-only
     * mode the whole list is appended to the result.
     */
    public ArrayList<Contact> filterList;
    public int groupId;
    /**
     * Letter of each group, in display order.
     */
    public String[] initial;
    public ContactSelectViewBinder removeMemberViewBinder;
    public ContactSelectAddMemberViewBinder addMemberViewBinder;
    /**
     * Keyed by contact id, so toggling the same contact twice never duplicates it; SparseArray
     * keeps keys sorted, so valueAt walks contacts in ascending id order.
     */
    public SparseArray<Contact> selectedList = new SparseArray<>();
    /**
     * Matching Contacts followed by one Integer count; while a search has results the adapter
     * shows this list instead of mItems.
     */
    public List<Object> searchResultList = new ArrayList<>();
    public SimpleConfirmDialog simpleConfirmDialog;
    public String title;

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_join_group)
    public TextView tvJoinGroup;
    @BindView(R.id.edit_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClearInput;
    @BindView(R.id.ll_search_edit_null)
    public LinearLayout llSearchEditNull;
    @BindView(R.id.tv_follow_friend)
    public TextView tvFollowFriend;
    @BindView(R.id.ll_add_remove_member_layout)
    public LinearLayout llAddSearchLayout;
    @BindView(R.id.edit_search_add)
    public EditText etSearchAdd;
    @BindView(R.id.iv_clear_input_add)
    public ImageView ivClearInputAdd;
    @BindView(R.id.rl_search)
    public LinearLayout llSearchLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_select_layout;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        actionType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        editMember = getIntent().getBooleanExtra(EXTRA_EDIT_MEMBER, false);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Both binders report toggles to the same handler, so selection bookkeeping is the same
        // for every type.
        if (actionType == 1) {
            addMemberViewBinder = new ContactSelectAddMemberViewBinder();
            addMemberViewBinder.setOnSelectChangeListener(this::setOnSelectChangeListener);
            mAdapter.register(Contact.class, addMemberViewBinder);
        } else {
            removeMemberViewBinder = new ContactSelectViewBinder();
            removeMemberViewBinder.setOnSelectChangeListener(this::setOnSelectChangeListener);
            mAdapter.register(Contact.class, removeMemberViewBinder);
        }
        // Exactly one of the two search bars is visible at a time.
        llAddSearchLayout.setVisibility(editMember ? View.VISIBLE : View.GONE);
        llSearchLayout.setVisibility(!editMember ? View.VISIBLE : View.GONE);
        // The adapter chooses a binder by item class: the Integer count becomes a footer, String
        // letters become headers.
        mAdapter.register(Integer.class, new MessageContactCountFooterItemViewBinder());
        mAdapter.register(String.class, new MessageInitialItemViewBinder());
        // The whole list is loaded at once, so pull-to-refresh and load-more are off and
        // refresh()/loadMore() do nothing.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        tvRight.setOnClickListener(v -> {
            // With nothing selected the button does nothing for any type.
            if (selectedList.size() > 0) {//需要至少有一个返回
                if (actionType == 0) {
                    // Selected contacts are flagged with setHasSpeaking(1) and come first, then
                    // filterList is appended, so the caller gets both sets in one list.
                    ArrayList<Contact> newSelectContacts = new ArrayList<>();
                    Intent intent = new Intent();
                    for (int i = 0; i < selectedList.size(); i++) {
                        selectedList.valueAt(i).setHasSpeaking(1);
                        newSelectContacts.add(selectedList.valueAt(i));
                    }
                    if (!Utils.isEmpty(filterList)) {
                        newSelectContacts.addAll(filterList);
                    }
                    intent.putParcelableArrayListExtra(EXTRA_SELECTED, newSelectContacts);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (actionType == 1) {
                    initMemberAddSubscribe();
                } else if (actionType == 2) {
                    initMemberDeleteSubscribe();
                } else if (actionType == 3) {
                    if (selectedList.size() == 0) {
                        ToastUtils.showCenter(R.string.toast_select_contact_first);
                        return;
                    }
                    // Hands the selection to group creation and closes this screen.
                    CreateGroupActivity.createGroup(this, selectedList);
                    finish();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change rebuilds the results and the selection from scratch; selection
                // survives because it is stored on the Contact objects through isSelected.
                searchResultList.clear();
                selectedList.clear();
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearInput.setVisibility(View.GONE);
                    llSearchEditNull.setVisibility(View.VISIBLE);
                    tvFollowFriend.setVisibility(View.GONE);
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                    showContent(R.id.tv_follow_friend);
                    // After the full list is restored, selectedList is refilled from the selected
                    // flags, so picks made while searching are kept.
                    for (Object object : mItems) {
                        if (object instanceof Contact) {
                            Contact o = (Contact) object;
                            if (o.isSelected()) {
                                selectedList.put(o.getId(), o);
                            }
                        }
                    }
                    return;
                }
                llSearchEditNull.setVisibility(View.GONE);
                tvFollowFriend.setVisibility(View.VISIBLE);
                ivClearInput.setVisibility(View.VISIBLE);
                String searchStr = etSearch.getText().toString();
                for (Object object : mItems) {
                    if (object instanceof Contact) {
                        Contact o = (Contact) object;
                        // Case-sensitive substring match on nickname, or on remark when one is
                        // set; for example "an" matches nickname "Dan" but not "ANNA".
                        if (o.getNickName().contains(searchStr) || (!TextUtils.isEmpty(o.getRemark()) && o.getRemark().contains(searchStr))) {
                            searchResultList.add(o);
                            if (o.isSelected()) {
                                selectedList.put(o.getId(), o);
                            }
                        }
                    }
                }
                if (searchResultList.size() == 0) {
                    mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), R.id.ll_search_toolbar_layout, R.id.toolbar
                            , R.id.rl_search);
                    if (editMember) {//showEmpty使得初始视图界面全部GONE了，将非搜索界面视图恢复可视状态
                        llAddSearchLayout.setVisibility(View.VISIBLE);
                    } else {
                        llSearchLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Matches get the search text highlighted; an empty search passes null to clear
                // it.
                setHighLightWord(searchStr);
                // The count is appended after the matches are collected, so for three matches the
                // footer item is the Integer 3.
                searchResultList.add(searchResultList.size());
                // From here on, positions reported by the row binders refer to searchResultList
                // until the text is cleared.
                mAdapter.setItems(searchResultList);
                showContent();
                mAdapter.notifyDataSetChanged();
            }
        });
        etSearchAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same filtering as the main search bar, but here selectedList is emptied on every
                // change and is not refilled from the selected flags, neither on clear nor for
                // matches.
                searchResultList.clear();
                selectedList.clear();
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearInputAdd.setVisibility(View.GONE);
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                    showContent(R.id.tv_follow_friend);
                    return;
                }
                ivClearInputAdd.setVisibility(View.VISIBLE);
                String searchStr = etSearchAdd.getText().toString();
                for (Object object : mItems) {
                    if (object instanceof Contact) {
                        Contact o = (Contact) object;
                        if (o.getNickName().contains(searchStr) || (!TextUtils.isEmpty(o.getRemark()) && o.getRemark().contains(searchStr))) {
                            searchResultList.add(o);
                        }
                    }
                }
                if (searchResultList.size() == 0) {
                    mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), R.id.ll_search_toolbar_layout, R.id.toolbar
                            , R.id.rl_search);
                    if (editMember) {//showEmpty使得初始视图界面全部GONE了，将非搜索界面视图恢复可视状态
                        llAddSearchLayout.setVisibility(View.VISIBLE);
                    } else {
                        llSearchLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                setHighLightWord(searchStr);
                searchResultList.add(searchResultList.size());
                mAdapter.setItems(searchResultList);
                showContent();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Opens the group list screen.
        tvJoinGroup.setOnClickListener(v -> MessageGroupListActivity.enter(this));
    }

    /**
     * Only one binder exists for a given type; null clears the highlight.
     */
    private void setHighLightWord(String searchStr) {
        if (addMemberViewBinder != null) {
            addMemberViewBinder.setHighLightWord(searchStr);
        }
        if (removeMemberViewBinder != null) {
            removeMemberViewBinder.setHighLightWord(searchStr);
        }
    }

    /**
     * The position indexes whatever list the adapter shows. A non-empty search list holds at least
     * one contact plus the count, so size > 1 means the search list is on screen; otherwise mItems
     * is used. Headers and the footer leave contact null, so nothing changes for them.
     */
    private void setOnSelectChangeListener(int position, boolean select) {
        Contact contact = null;
        if (searchResultList.size() > 1) {
            if (searchResultList.get(position) instanceof Contact) {
                ((Contact) searchResultList.get(position)).setSelected(select);
                contact = (Contact) searchResultList.get(position);
            }
        } else {
            if (mItems.get(position) instanceof Contact) {
                ((Contact) mItems.get(position)).setSelected(select);
                contact = (Contact) mItems.get(position);
            }
        }
        if (select) {
            if (contact != null) {
                selectedList.put(contact.getId(), contact);
            }
        } else {
            if (contact != null) {
                selectedList.remove(contact.getId());
            }
        }
        // With no selection the button reads create or confirm at half opacity; with, say, 2
        // selected the format string gets 2 and the button is fully opaque.
        if (selectedList.size() == 0) {
            tvRight.setText(actionType == 3 ? R.string.create : R.string.confirm);
            tvRight.setAlpha(0.5f);
        } else {
            tvRight.setText(getString(actionType == 3 ? R.string.confrim_create : R.string.confirm, selectedList.size()));
            tvRight.setAlpha(1f);
        }
    }

    /**
     * The observer is attached before the request so the result is caught; the screen finishes on
     * every outcome, with a toast only when the response is null, not ok or its data is not 1.
     */
    private void initMemberDeleteSubscribe() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.groupMemberDeleteResult().observe(this, bean -> {
            if (bean == null) {
                ToastUtils.showCenter(R.string.toast_server_error);
            } else if (!bean.isOk() || bean.getData() != 1) {
                ToastUtils.showCenter(bean.getMsg());
            }
            finish();
        });
        // Ids go into the array in ascending id order, following selectedList.
        JSONArray memberIds = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            Contact value = selectedList.valueAt(i);
            memberIds.put(value.getId());
        }
        groupViewModel.deleteGroupMember(groupId, memberIds);
    }

    /**
     * Success needs ok and a message of exactly "success"; on failure the screen stays open. Codes
     * 110052 and 110053 show their message in a dialog, others as a toast.
     */
    private void initMemberAddSubscribe() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.groupMemberAddResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && "success".equals(bean.getMsg())) {
                ToastUtils.showCenter("添加成功");
                finish();
            } else {
                if (bean != null) {
                    if (bean.getCode() == 110052 || bean.getCode() == 110053) {
                        showMessageDialog(bean.getMsg());
                    } else {
                        ToastUtils.showCenter(bean.getMsg());
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_server_error);
                }
            }
        });
        JSONArray memberIds = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            Contact value = selectedList.valueAt(i);
            memberIds.put(value.getId());
        }
        groupViewModel.addGroupMember(groupId, memberIds);
    }

    private void showMessageDialog(String msgTip) {
        // A new dialog is built only after the previous one has been dismissed.
        if (this.simpleConfirmDialog != null && this.simpleConfirmDialog.isShowing()) {//确保只有一个对话框
            return;
        }
        this.simpleConfirmDialog = new SimpleConfirmDialog(this);
        this.simpleConfirmDialog.show();
        this.simpleConfirmDialog.setTitle(R.string.title_common_tips);
        this.simpleConfirmDialog.setTip(msgTip);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void refresh() {
    }

    /**
     * Contacts passed in the intent skip the network request; groupId defaults to 0 when not
     * given.
     */
    @Override
    public void initData() {
        super.initData();
        ArrayList<Contact> contacts = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        filterList = getIntent().getParcelableArrayListExtra(EXTRA_FILTER);
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        if (Utils.isEmpty(contacts)) {
            requestContactsList();
        } else {
            initContactsList(contacts);
        }
    }

    /**
     * A null response, or a failed one with no message, gets a generic toast; a failed one with a
     * message shows that message. Either way the no-contact state is shown. An ok response with
     * empty data returns with mItems cleared and the state layout unchanged.
     */
    private void requestContactsList() {
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        contactViewModel.requestFriendsListResult().observe(this, getFriendsBeanBaseResponseBean -> {
            if (getFriendsBeanBaseResponseBean == null || (!getFriendsBeanBaseResponseBean.isOk() && TextUtils.isEmpty(getFriendsBeanBaseResponseBean.getMsg()))) {
                ToastUtils.showCenter(R.string.toast_request_contact_list_fail);
                showNoContact();
            } else if (getFriendsBeanBaseResponseBean.isOk()) {
                mItems.clear();
                if (getFriendsBeanBaseResponseBean.getData() == null || Utils.isEmpty(getFriendsBeanBaseResponseBean.getData()))
                    return;
                initial = new String[getFriendsBeanBaseResponseBean.getData().size()];
                int a = 0;
                for (ContactFiendsResponse.ListBean letter : getFriendsBeanBaseResponseBean.getData()) {
                    if (!Utils.isEmpty(filterList)) {
                        for (Contact contact : letter.getRelationList()) {
                            // Membership is decided by Contact's equals.
                            if (filterList.contains(contact)) {
                                contact.setHasJoin(1);
                            }
                        }
                    }
                    String lettertemp = letter.getLetter();
                    initial[a] = lettertemp;
                    mItems.add(initial[a]);
                    // The last contact of each letter group is flagged with setLast(true) before
                    // the rows are added.
                    letter.getRelationList().get(letter.getRelationList().size() - 1).setLast(true);
                    for (Contact test : letter.getRelationList()) {
                        test.setLetter(lettertemp);
                        // Every contact is stamped with the current user's id.
                        test.setUserId(MyApp.getContext().getMyId());
                        mItems.add(test);
                    }
                    a++;
                }
                // Here the footer value is the number of letter groups in the response.
                mItems.add(getFriendsBeanBaseResponseBean.getData().size());
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent(R.id.tv_follow_friend);
            } else {
                showNoContact();
                ToastUtils.showCenter(getFriendsBeanBaseResponseBean.getMsg());
            }
        });
        contactViewModel.requestFriendsList(groupId);
        // The button starts dimmed, matching the empty-selection state set in
        // setOnSelectChangeListener.
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvRight.setAlpha(0.5f);
        tvRight.setText(actionType == 3 ? R.string.create : R.string.confirm);
    }

    /**
     * Contacts are grouped by Utils.groupingContact, and the groups are sorted by the first pinyin
     * character of their letter. Every selected flag is reset, so nothing starts out picked.
     */
    private void initContactsList(ArrayList<Contact> contacts) {
        initial = new String[contacts.size()];
        int a = 0;
        List<ContactGroup> contactGroups = Utils.groupingContact(contacts);
        Collections.sort(contactGroups, (contactGroup, contactGroup2) -> Utils.ToPinyinAndGetFirstChar(contactGroup.getLetter()).compareTo(Utils.ToPinyinAndGetFirstChar(contactGroup2.getLetter())));
        for (ContactGroup letter : contactGroups) {
            String lettertemp = letter.getLetter();
            initial[a] = lettertemp;
            mItems.add(initial[a]);
            for (Contact test : letter.getRelationList()) {
                test.setSelected(false);
                mItems.add(test);
            }
            ((Contact) mItems.get(mItems.size() - 1)).setLast(true);
            a++;
        }
        // Here the footer value is the total number of contacts passed in.
        mItems.add(contacts.size());
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent(R.id.tv_follow_friend);
    }

    /**
     * Error state whose button opens the friend search and closes this screen.
     */
    private void showNoContact() {
        mStateLayout.showError(R.drawable.icon_no_data_carton, getString(R.string.no_contact_to_add), getString(R.string.to_add), v -> {
            startActivity(new Intent(this, FindFriendActivity.class));
            finish();
        }, R.id.toolbar);
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires afterTextChanged with empty text, which restores the full list
        // and selection.
        etSearch.setText("");
        etSearch.setSelection(0);
    }

    @OnClick(R.id.iv_clear_input_add)
    public void clearInputAdd() {
        etSearchAdd.setText("");
        etSearchAdd.setSelection(0);
    }
}
