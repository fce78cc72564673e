/*
 * Lets the user pick recipients for a group message from their friend list, then hands the picks
 * to SendGroupMessageActivity. The contact list arrives through ContactViewModel's observed result
 * and is flattened into mItems as String letter headers, Contact rows and one trailing Integer
 * count footer, each drawn by its own registered binder. Typing in the search box swaps the
 * adapter to a filtered copy, searchResultList, with its own footer. The row checkbox callback and
 * the select-all button both work on whichever list is showing. selectedList mirrors the checked
 * Contacts and drives the header button, the next-step label and the 200-recipient limit.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.utils.Utils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.dialog.CustomCommonDialog;
import com.branezo.liveapp.message.adapter.MessageContactCountFooterItemViewBinder;
import com.branezo.liveapp.message.adapter.MessageInitialItemViewBinder;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewbinder.ForwardSelectViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发消息 -> 选择收信人
 */

public class GroupMessageSelectActivity extends BaseRecyclerViewActivity {

    /**
     * Header button that toggles between select all and cancel; its text and alpha are set by
     * setRightState.
     */
    @BindView(R.id.tv_right_text)
    public TextView tvRight;

    @BindView(R.id.edit_search)
    public EditText edtSearch;

    @BindView(R.id.ll_search_layout)
    public LinearLayout llSearchLayout;

    @BindView(R.id.tv_next_step)
    public TextView tvNextStep;

    /**
     * Contacts currently checked in the visible list; rebuilt from the selected flags on every
     * search-text change and passed whole as the intent extra for the next step.
     */
    public ArrayList<Contact> selectedList = new ArrayList<>();

    /**
     * Filtered rows while a search word is set: matching Contacts followed by one Integer footer,
     * so its size minus one is the number of matches. It is empty when no search matched, which is
     * how the select listener decides which list a position refers to.
     */
    public List<Object> searchResultList = new ArrayList<>();

    /**
     * Empty when no search is active; setRightState and setTvRight branch on it.
     */
    public String mSearchWord = "";

    /**
     * One letter per group of the last loaded response, in response order.
     */
    public String[] initial;

    public ForwardSelectViewBinder contactSelectViewBinder;

    public ContactViewModel contactViewModel;

    /**
     * Number of Contact rows added to mItems, also appended as the footer value; compared with
     * selectedList's size to tell whether everything is selected.
     */
    public int contactCount = 0;

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, GroupMessageSelectActivity.class);
        if (context instanceof Activity) context.startActivity(intent);
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void initView() {
        super.initView();
        // The layout's own search bar is hidden and the bare EditText is used instead.
        llSearchLayout.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        tvTitle.setText("选择收信人");
        setRightState();

        // The whole list comes from one request, so pull-to-refresh and load-more are off; refresh
        // and loadMore are empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        contactSelectViewBinder = new ForwardSelectViewBinder();
        // position indexes searchResultList when it is non-empty and mItems otherwise, matching
        // whichever list the adapter was last given.
        contactSelectViewBinder.setOnSelectChangeListener((position, check) -> {
            Contact contact = null;
            if (searchResultList.size() != 0) {
                ((Contact) searchResultList.get(position)).setSelected(check);
                contact = ((Contact) searchResultList.get(position));
            } else {
                ((Contact) mItems.get(position)).setSelected(check);
                contact = ((Contact) mItems.get(position));
            }

            // Checking adds one entry and unchecking removes one, so selectedList follows the row
            // flags as each toggle alternates.
            if (check) { // true选中 false取消
                selectedList.add(contact);
            } else {
                selectedList.remove(contact);
            }
            setRightState();
            // The limit is checked after the change is applied, so a 201st pick stays selected and
            // only the dialog is shown; sendMessage is what blocks moving on.
            if (checkSelectCount()) {
                showSelectMaxDialog();
            }

        });
        // The adapter picks a binder by item class: Contact rows, String letter headers and the
        // Integer count footer.
        mAdapter.register(Contact.class, contactSelectViewBinder);

        mAdapter.register(String.class, new MessageInitialItemViewBinder());
        mAdapter.register(Integer.class, new MessageContactCountFooterItemViewBinder());

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selection is recomputed from the Contact flags below, so flags survive across
                // searches while selectedList holds only those in the current view.
                searchResultList.clear();
                selectedList.clear();
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    mSearchWord = edtSearch.getText().toString();
                    for (Object item : mItems) {
                        if (item instanceof Contact) {
                            Contact contact = (Contact) item;
                            // A match is a case-sensitive substring of the nickname, or of the
                            // remark when it is non-empty; searching "an" keeps nickname "Dan" but
                            // not "AN".
                            if (contact.getNickName().contains(mSearchWord) || (!TextUtils.isEmpty(contact.getRemark()) && contact.getRemark().contains(mSearchWord))) {
                                searchResultList.add(contact);
                                if (contact.isSelected()) {
                                    selectedList.add(contact);
                                }
                            }
                        }
                    }
                    if (searchResultList.size() != 0) {
                        setHighLightWord(mSearchWord);
                        // Appends the match count as the footer: with 3 matches the list becomes 3
                        // Contacts plus Integer 3, size 4, which is why counts elsewhere use
                        // size() - 1.
                        searchResultList.add(searchResultList.size());
                        mAdapter.setItems(searchResultList);
                        showContent();
                        mAdapter.notifyDataSetChanged();
                        tvNextStep.setVisibility(View.VISIBLE);
                    } else {
                        // The adapter keeps its previous items here; only the empty state is shown
                        // and the next-step button hidden.
                        showNoContact(ResourceUtils.getString(R.string.search_no_result));
                    }
                } else {
                    // A cleared search restores the full list and rebuilds selectedList from every
                    // selected flag, including picks made while filtered.
                    mSearchWord = "";
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                    for (Object item : mItems) {
                        if (item instanceof Contact) {
                            Contact contact = (Contact) item;
                            if (contact.isSelected()) {
                                selectedList.add(contact);
                            }
                        }
                    }
                    showContent();
                    tvNextStep.setVisibility(View.VISIBLE);
                }
                setRightState();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        requestContactsList();
    }

    private void requestContactsList() {
        // The observer is attached before requestFriendsList(0) runs; each delivered result
        // rebuilds mItems.
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        contactViewModel.requestFriendsListResult().observe(this, contactFriendsListBean -> {
            // A null result, or a failure without a message, gets the generic toast; a failure
            // with a message falls through to the else branch, which toasts that message.
            if (contactFriendsListBean == null || (!contactFriendsListBean.isOk() && TextUtils.isEmpty(contactFriendsListBean.getMsg()))) {
                ToastUtils.showCenter(R.string.toast_request_contact_list_fail);
                showNoContact("暂无数据");
                return;
            }
            if (contactFriendsListBean.isOk()) {
                // mItems is cleared before the empty check, so an empty response also wipes the
                // previous list.
                mItems.clear();
                if (contactFriendsListBean.getData() == null || Utils.isEmpty(contactFriendsListBean.getData())) {
                    showNoContact("暂无数据");
                    return;
                }
                initial = new String[contactFriendsListBean.getData().size()];
                int i = 0;
                for (ContactFiendsResponse.ListBean list : contactFriendsListBean.getData()) {
                    String letter = list.getLetter();
                    initial[i] = letter;
                    mItems.add(initial[i]);
                    // Flags the final Contact of each letter group, so each group's relation list
                    // must be non-empty before iterating.
                    list.getRelationList().get(list.getRelationList().size() - 1).setLast(true);
                    for (Contact contact : list.getRelationList()) {
                        contact.setLetter(letter);
                        // Each contact is stamped with the current user's id from MyApp.
                        contact.setUserId(MyApp.getContext().getMyId());
                        contactCount++;
                        mItems.add(contact);
                    }
                    i++;
                }
                // Integer footer carrying the total contact count, drawn by
                // MessageContactCountFooterItemViewBinder.
                mItems.add(contactCount);
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                tvNextStep.setVisibility(View.VISIBLE);
            } else {
                showNoContact("暂无数据");
                ToastUtils.showCenter(contactFriendsListBean.getMsg());
            }
        });
        contactViewModel.requestFriendsList(0);
    }

    private void setHighLightWord(String word) {
        if (contactSelectViewBinder != null) {
            contactSelectViewBinder.setHighLightWord(word);
        }
    }

    private void showNoContact(String message) {
        // Shows the empty state and hides next-step so nothing can be sent from an empty view.
        mStateLayout.showEmpty(R.drawable.ic_search_no_result, message);
        tvNextStep.setVisibility(View.INVISIBLE);
    }

    /**
     * What counts as all differs by mode: during a search the target is searchResultList's size
     * minus the footer, otherwise contactCount. With 5 matches and 5 selected the label switches
     * to cancel.
     */
    private void setRightState() {
        if (selectedList.size() == 0) {
            tvRight.setText("全选");
            tvRight.setAlpha(0.5f);
            // The button is dimmed but still clickable; with nothing selected, clicking it selects
            // all.
            tvNextStep.setText("下一步");
        } else {
            if (StringUtils.isNotNull(mSearchWord)) {
                if (selectedList.size() == searchResultList.size() - 1) {
                    tvRight.setText("取消");
                } else {
                    tvRight.setText("全选");
                }
            } else {
                if (selectedList.size() == contactCount) {
                    tvRight.setText("取消");
                } else {
                    tvRight.setText("全选");
                }
            }
            tvRight.setAlpha(1.0f);
            // The next-step label shows the count, e.g. 12 picks give 下一步(12).
            tvNextStep.setText("下一步(" + selectedList.size() + ")");
        }
    }

    private boolean checkSelectCount() {
        // True only above 200, so exactly 200 recipients are allowed.
        return selectedList.size() > 200;
    }

    private void showSelectMaxDialog() {
        CustomCommonDialog dialog = new CustomCommonDialog(this, R.layout.dialog_float_max_tip_layout, new int[]{R.id.tv_commit}, R.style.input_dialog, true);
        dialog.show();
        // Views are looked up after show(), once the dialog's layout is in place.
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvCommit = dialog.findViewById(R.id.tv_commit);
        tvCommit.setTextColor(Color.parseColor("#4591fb"));
        tvCommit.setTextSize(16);
        tvContent.setText("群发人数不能超过200人");
        tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        tvCommit.setTypeface(Typeface.DEFAULT_BOLD);
        // The dialog closes only through its tv_commit view.
        dialog.setOnCenterItemClickListener((dia, view) -> {
            if (view.getId() == R.id.tv_commit) {
                dia.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_right_text)
    public void setTvRight() {
        // Toggles between checking every row in the visible list and clearing them, judged by
        // whether selectedList already covers all of them.
        if (StringUtils.isNotNull(mSearchWord)) {

            if (selectedList.size() == searchResultList.size() - 1) {
                // instanceof skips the Integer footer at the end of searchResultList.
                for (int i = 0; i < searchResultList.size(); i++) {
                    if (searchResultList.get(i) instanceof Contact) {
                        ((Contact) searchResultList.get(i)).setSelected(false);
                    }
                }
                selectedList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                selectedList.clear();
                for (int i = 0; i < searchResultList.size(); i++) {
                    if (searchResultList.get(i) instanceof Contact) {
                        ((Contact) searchResultList.get(i)).setSelected(true);
                        selectedList.add(((Contact) searchResultList.get(i)));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (selectedList.size() == contactCount) {
                // Clearing walks all of mItems, skipping String headers and the footer.
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof Contact) {
                        ((Contact) mItems.get(i)).setSelected(false);
                    }
                }
                selectedList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                selectedList.clear();
                // Selecting all can exceed 200; the flags are still set and the dialog below
                // warns.
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof Contact) {
                        ((Contact) mItems.get(i)).setSelected(true);
                        selectedList.add(((Contact) mItems.get(i)));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        setRightState();
        if (checkSelectCount()) {
            showSelectMaxDialog();
        }
    }

    @OnClick(R.id.tv_next_step)
    public void sendMessage() {
        // An empty selection only gets a toast; over 200 reopens the limit dialog and stops.
        if (selectedList.size() > 0) {
            if (checkSelectCount()) {
                showSelectMaxDialog();
                return;
            }
            Intent intent = new Intent(this, SendGroupMessageActivity.class);
            // The whole selectedList is sent, and the send screen is started for a result so its
            // success can close this one too.
            intent.putExtra(SendGroupMessageActivity.EXTRA_CONTACT_LIST, selectedList);
            startActivityForResult(intent, Const.SEND_GROUP_MESSAGE_REQUEST_CODE);
        } else {
            ToastUtils.showCenter("请选择收信人");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_message_select_layout;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        return mLinearLayoutManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the send screen reports success, the same result code is passed up and this screen
        // closes.
        if (requestCode == Const.SEND_GROUP_MESSAGE_REQUEST_CODE && resultCode == Const.SEND_GROUP_MESSAGE_RESULT_CODE) {
            setResult(Const.SEND_GROUP_MESSAGE_RESULT_CODE);
            finish();
        }
    }
}
