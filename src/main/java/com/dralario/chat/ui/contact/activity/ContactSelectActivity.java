/*
 * Lets the user pick contacts from a list grouped under letter headers, then acts on the picks
 * according to the type passed in the intent: 0 returns them as the activity result, 1 adds them
 * to a group, 2 removes them from a group and 3 starts group creation. The list comes from the
 * intent when one is given and is grouped locally; otherwise it is requested from the server.
 * mItems mixes String headers with Contact rows, and selections are kept by contact id, so they
 * survive searching. A non-empty search switches the adapter to a flat list of matching contacts,
 * and selection callbacks index whichever list is shown.
 */
package com.dralario.chat.ui.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.chat.activity.CreateGroupActivity;
import com.dralario.chat.ui.contact.adapter.ContactSelectAddMemberViewBinder;
import com.dralario.chat.ui.contact.adapter.ContactSelectViewBinder;
import com.dralario.chat.ui.contact.adapter.InitialItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactGroup;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class ContactSelectActivity extends BaseRecyclerViewActivity {

    public static final int RQ_ADD = 1112;
    public static final int RQ_DELETE = 1113;
    /**
     * The action type that makes the confirm button start group creation and makes its label read
     * as create.
     */
    public static final int CREATE_GROUP = 3;

    @BindView(R2.id.et_search)
    public EditText etSearch;
    @BindView(R2.id.tv_right)
    public TextView tvRight;
    @BindView(R2.id.iv_clear_input)
    public ImageView ivClearInput;

    public static final String EXTRA_SELECTED = "extra_selected";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_FILTER = "extra_filter";
    public static final String EXTRA_GROUP_ID = "extra_group_id";

//    选择的用户列表
    public SparseArray<Contact> selectedList = new SparseArray<>();
    /**
     * Contacts that match the current search. While it holds any, adapter positions refer to it
     * instead of to mItems.
     */
    public List<Contact> searchResultList = new ArrayList<>();
    /**
     * The letter of each header row, in list order.
     */
    public String[] initial;
    /**
     * Read from EXTRA_TYPE with a default of 0; only the values 0 to 3 have a confirm action.
     */
    public int actionType;
    public ContactSelectAddMemberViewBinder addMemberViewBinder;
    public ContactSelectViewBinder removeMemberViewBinder;

    public int groupId;
    public ContactViewModel contactViewModel;
    public GroupViewModel groupViewModel;
    public String title;
    public SimpleConfirmDialog simpleConfirmDialog;
    /**
     * Contacts from EXTRA_FILTER. For type 0 they are added to the returned result after the
     * selections.
     */
    public ArrayList<Contact> filterList;

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_select;
    }

    @Override
    public void initView() {
        super.initView();
        actionType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Type 1 uses the add-member row binder and every other type uses the plain selection
        // binder. Both report changes to setOnSelectChangeListener.
        if (actionType == 1) {
            addMemberViewBinder = new ContactSelectAddMemberViewBinder();
            addMemberViewBinder.setOnSelectChangeListener((position, isChecked) -> {
                setOnSelectChangeListener(position, isChecked);
            });
            mAdapter.register(Contact.class, addMemberViewBinder);
        } else {
            removeMemberViewBinder = new ContactSelectViewBinder();
            removeMemberViewBinder.setOnSelectChangeListener((position, isChecked) -> {
                setOnSelectChangeListener(position, isChecked);
            });
            mAdapter.register(Contact.class, removeMemberViewBinder);
        }
        // String items render as letter header rows.
        mAdapter.register(String.class, new InitialItemViewBinder());
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

//        确认提交
        tvRight.setOnClickListener(v -> {
            // With nothing selected, the button does nothing.
            if (selectedList.size() > 0) {
                if (actionType == 0) {
//                    选择联系人返回结果
                    ArrayList<Contact> result = new ArrayList<>();
                    Intent intent = new Intent();
                    // SparseArray keeps its keys in ascending order, so the result lists
                    // selections by contact id: picking ids 7 then 3 gives 3, 7.
                    for (int i = 0; i < selectedList.size(); i++) {
                        result.add(selectedList.valueAt(i));
                    }
                    if (!Utils.isEmpty(filterList)) {
                        result.addAll(filterList);
                    }
                    intent.putParcelableArrayListExtra(EXTRA_SELECTED, result);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (actionType == 1) {
//                    添加成员
                    initMemberAddSubscribe();
                } else if (actionType == 2) {
//                    移除成员
                    initMemberDeleteSubscribe();
                } else if (actionType == CREATE_GROUP) {
//                    建群
                    if (selectedList.size() == 0) {
                        ChatToastUtils.showCenter(R.string.toast_select_contact_first);
                        return;
                    }
                    // The selection is passed on as it is, and this screen closes.
                    CreateGroupActivity.createGroup(this, selectedList);
                    finish();
                }
            }
        });
//         监听搜索框输入字符变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection is kept across edits to the search text.
                searchResultList.clear();
                // Empty text restores the full grouped list and hides both the highlight and the
                // clear button.
                if (s == null || TextUtils.isEmpty(s.toString())) {
//                    不显示，清除img
                    ivClearInput.setVisibility(View.GONE);
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
//                            空内容返回联系人
                    showContent();
                    return;
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                }
//                过滤信息列表
                String search = etSearch.getText().toString();
                // Matching is a case-sensitive substring test on the nickname or on a non-empty
                // remark. Headers are dropped, so the results are a flat list.
                for (Object itemObject : mItems) {
                    if (itemObject instanceof Contact) {
                        Contact contact = (Contact) itemObject;
                        if (contact.getNickName().contains(search) || (!TextUtils.isEmpty(contact.getRemark()) && contact.getRemark().contains(search))) {
                            searchResultList.add(contact);
                        }
                    }
                }
                // With no match, the empty state is shown and the adapter keeps its previous
                // items.
                if (searchResultList.size() == 0) {
                    mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), new Integer[]{R.id.toolbar, R.id.rl_search});
                } else {
                    setHighLightWord(search);
                    mAdapter.setItems(searchResultList);
                    showContent();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the search word, or null to clear it, to whichever row binder was created.
     */
    private void setHighLightWord(String keyWord) {
        if (addMemberViewBinder != null) {
            addMemberViewBinder.setHighLightWord(keyWord);
        }
        if (removeMemberViewBinder != null) {
            removeMemberViewBinder.setHighLightWord(keyWord);
        }
    }

    /**
     * Marks the tapped contact and adds it to or removes it from the selection by id, then updates
     * the button. With nothing selected, the button shows the plain label at half opacity;
     * otherwise it shows the count. For example, type 3 with two picks shows confrim_create
     * formatted with 2, at full opacity.
     */
    private void setOnSelectChangeListener(int position, boolean isChecked) {
        Contact contact = null;
        // Positions refer to searchResultList while a search has results, and to mItems otherwise.
        if (searchResultList.size() != 0) {
            searchResultList.get(position).setSelected(isChecked);
            contact = searchResultList.get(position);
        } else {
            ((Contact) mItems.get(position)).setSelected(isChecked);
            contact = (Contact) mItems.get(position);
        }
        if (isChecked) {
            selectedList.put(contact.getId(), contact);
        } else {
            selectedList.remove(contact.getId());
        }
        if (selectedList.size() == 0) {
            tvRight.setText(actionType == 3 ? R.string.create : R.string.confirm);
            tvRight.setAlpha(0.5f);
        } else {
            tvRight.setText(getString(actionType == 3 ? R.string.confrim_create : R.string.confirm, selectedList.size()));
            tvRight.setAlpha(1f);
        }
    }

    /**
     * Registers the observer before sending the request, so the reply is caught. A reply counts as
     * success only when it is ok and its data is 1; otherwise the server message is shown. The
     * screen closes in every case.
     */
    private void initMemberDeleteSubscribe() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.groupMemberDeleteResult().observe(this, bean -> {
            if (bean == null) {
                ChatToastUtils.showCenter(R.string.toast_server_error);
            } else if (!bean.isOk() || bean.getData() != 1) {
//                    请求失败
                ChatToastUtils.showCenter(bean.getMsg());
            }
            finish();
        });
        // The selected contact ids are sent as a JSON array.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            jsonArray.put(selectedList.valueAt(i).getId());
        }
        groupViewModel.deleteGroupMember(groupId, jsonArray);
    }
    /**
     * Success needs an ok reply whose data is the string 1, and it closes the screen. For codes
     * 110052 and 110053, the server message appears in a dialog and the screen stays open. Other
     * failures, and a missing reply, show a toast and close the screen.
     */
    private void initMemberAddSubscribe() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        groupViewModel.groupMemberAddResult().observe(this, bean -> {
            if (bean != null && bean.isOk() && bean.getData().equals("1")) {
                finish();
            } else if (bean != null) {
                if (bean.getCode() == 110052 || bean.getCode() == 110053) {
                    showMessageDialog(bean.getMsg());
                } else {
                    ChatToastUtils.showCenter(bean.getMsg());
                    finish();
                }
            } else {
                ChatToastUtils.showCenter(R.string.toast_server_error);
                finish();
            }
        });
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            jsonArray.put(selectedList.valueAt(i).getId());
        }
        groupViewModel.addGroupMember(groupId, jsonArray);
    }

    private void showMessageDialog(String msg) {
        // A new dialog is made only when none is showing, so repeated replies don't stack dialogs.
        if (simpleConfirmDialog == null || !simpleConfirmDialog.isShowing()) {
            simpleConfirmDialog = new SimpleConfirmDialog(this);
            simpleConfirmDialog.show();
            simpleConfirmDialog.setTitle(R.string.title_common_tips);
            simpleConfirmDialog.setTip(msg);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void initData() {
        super.initData();
        // Contacts passed in the intent are grouped locally. With none, the list is fetched from
        // the server for groupId.
        ArrayList<Contact> list = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        filterList = getIntent().getParcelableArrayListExtra(EXTRA_FILTER);
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        if (Utils.isEmpty(list)) {
            requestContactsList();
        } else {
            initContactsList(list);
        }
    }

    private void requestContactsList() {
//        监听看结果
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // A missing reply, or a failure without a message, shows the no-contact state. Success
        // with data rebuilds the list, and success with empty data only clears it. A failure with
        // a message shows that message over the no-contact state.
        contactViewModel.requestFriendsListResult().observe(this, bean -> {
            if (bean == null || (!bean.isOk() && TextUtils.isEmpty(bean.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_request_contact_list_fail);
                showNoContact();
            } else if (bean.isOk()) {
                mItems.clear();
                if (bean.getData() != null && !Utils.isEmpty(bean.getData())) {
                    initial = new String[bean.getData().size()];
                    // One letter row, then that letter's friends (as initContactsList lays them out).
                    for (int i = 0; i < bean.getData().size(); i++) {
                        initial[i] = bean.getData().get(i).getLetter();
                        mItems.add(initial[i]);
                        mItems.addAll(bean.getData().get(i).getRelationList());
                    }
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showContent();
                }
            } else {
//                为空
                showNoContact();
                ChatToastUtils.showCenter(bean.getMsg());
            }
        });
//        请求数据
        contactViewModel.requestFriendsList(groupId);
        // Until something is picked, the confirm button stays dimmed, with the create label for
        // type 3.
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvRight.setAlpha(0.5f);
//        没有选择联系人时，按钮显示为创建
        tvRight.setText(actionType == 3 ? R.string.create : R.string.confirm);

    }

    /**
     * Groups the contacts with Utils.groupingContact and orders the groups by the first pinyin
     * letter of each header. It then clears every contact's selected flag and marks the last
     * contact of each group. Items are added to mItems without clearing it first.
     */
    private void initContactsList(ArrayList<Contact> list) {
        initial = new String[list.size()];
//        分组
        List<ContactGroup> groupList = Utils.groupingContact(list);
        Collections.sort(groupList, (o1, o2) -> Utils.ToPinyinAndGetFirstChar(o1.getLetter()).compareTo(Utils.ToPinyinAndGetFirstChar(o2.getLetter())));
        int index = 0;
        for (ContactGroup group : groupList) {
            initial[index] = group.getLetter();
            mItems.add(initial[index]);
            for (Contact contact : group.getRelationList()) {
                contact.setSelected(false);
                mItems.add(contact);
            }
            ((Contact) mItems.get(mItems.size() - 1)).setLast(true);
            index++;
        }
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    private void showNoContact() {
        // The error state's action opens the add-contact screen and closes this one.
        mStateLayout.showError(R.drawable.ic_no_data, getString(R.string.no_contact_to_add), getString(R.string.to_add), v -> {
            startActivity(new Intent(ContactSelectActivity.this, AddContactActivity.class));
            finish();
        }, new Integer[]{R.id.toolbar});
    }

    @OnClick(R2.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text runs afterTextChanged, which restores the full list.
        etSearch.setText("");
        etSearch.setSelection(0);
    }
}
