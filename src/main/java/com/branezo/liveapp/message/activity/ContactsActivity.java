/*
 * Shows the user's contacts as one scrolling list. initView sets up a multi-type adapter over the
 * shared mItems list. initData then fetches contacts from the server and rebuilds mItems as a
 * group header, a letter heading before each letter's contacts, and a final contact count. The
 * adapter picks a row binder by each item's class, so the list mixes header models, strings,
 * contacts and an integer. Loaded contacts are also stored in a local database when a user id is
 * set, and tapping a contact, a group entry or the search bar opens another screen.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.ui.contact.model.Contact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.adapter.MessageContactCountFooterItemViewBinder;
import com.branezo.liveapp.message.adapter.MessageContactHeaderItemViewBinder;
import com.branezo.liveapp.message.adapter.MessageContactItemViewBinder;
import com.branezo.liveapp.message.adapter.MessageInitialItemViewBinder;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.message.entity.ContactAllListBean;
import com.branezo.liveapp.message.entity.ContactListHeaderModel;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行请求联系人接口，获取所有联系人
 */
public class ContactsActivity extends BaseActivity {
    @BindView(R.id.state_layout_recycler_view)
    public StateLayout mStateLayout;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.fl_search)
    public RelativeLayout flSearch;

    /**
     * Raw list shared with the adapter by reference; it holds one ContactListHeaderModel, String
     * letters, Contact rows and one Integer count, rebuilt in that order before
     * notifyDataSetChanged.
     */
    public List mItems = new ArrayList();
    public MultiTypeAdapter mAdapter;
    /**
     * Letter headings from the last successful load, one per contact group, in server order.
     */
    public String[] initial;

    public static void enter(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_contact;
    }

    @Override
    public void initData() {
        // The request callback writes through mAdapter, so initView must already have created it.
        requestContactList();
    }

    /**
     * 网络请求
     */
    private void requestContactList() {
        Api.getContactList(new RequestCallback<ContactAllListBean>() {
            @Override
            public void onSucceed(ContactAllListBean response) {
                // Counts contacts across all groups for the footer row.
                int count = 0;
                // A null response or no groups still shows the group header and a zero count
                // rather than an empty state.
                if (response == null || response.getContactList().isEmpty()) {
                    showNoContact();
                    return;
                }
                if (Utils.isEmpty(response.getContactList())) {
                    showNoContact();
                    return;
                }

                initial = new String[response.getContactList().size()];
                // Cleared only after the empty checks, so a reload replaces the list instead of
                // appending to it.
                mItems.clear();
                ContactListHeaderModel headerModel = new ContactListHeaderModel(R.mipmap.icon_group_chat, "群组");
                mItems.add(headerModel);
                int position = 0;
                for (ContactAllListBean.ContactListBean contactBean : response.getContactList()) {
                    String letter = contactBean.getLetter();
                    initial[position] = letter;
                    mItems.add(initial[position]);
                    // Marks each group's final contact so its row can be told apart from the
                    // others in that group.
                    contactBean.getRelationList().get(contactBean.getRelationList().size() - 1).setLast(true);
                    for (Contact contact : contactBean.getRelationList()) {
                        contact.setLetter(letter);
                        // Each contact is tagged with its group letter and the current user's id
                        // before it is listed and stored.
                        contact.setUserId(MyApp.getContext().getMyId());
                        count++;
                        mItems.add(contact);
                    }
                    position++;
                    //存入本地数据库
                    if (MyApp.getContext().getMyId() > 0) {
                        DbController.getInstance(getApplicationContext()).insertOrUpdateContact(contactBean.getRelationList());
                    }
                }
                // Footer value; for group A with two contacts and group B with one, mItems ends as
                // header, A, c1, c2, B, c3, 3.
                mItems.add(count);
                mAdapter.notifyDataSetChanged();
                // Switches the state layout to the list once the items are in place.
                mStateLayout.showContent();
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures only show a toast, and mItems and the state layout stay as they were.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Resets the list to the group header plus a zero count footer, so the group entries stay
     * reachable when there are no contacts.
     */
    private void showNoContact() {
        mItems.clear();
        ContactListHeaderModel headerModel = new ContactListHeaderModel(R.mipmap.icon_group_chat, "群组");
        mItems.add(headerModel);
        mItems.add(0);
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    @Override
    public void initView() {
        tvTitle.setText("通讯录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        // The adapter keeps this same list object, which is why later loads change mItems in place
        // and then call notifyDataSetChanged.
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        MessageContactHeaderItemViewBinder messageContactHeaderItemViewBinder = new MessageContactHeaderItemViewBinder();
        MessageInitialItemViewBinder messageInitialItemViewBinder = new MessageInitialItemViewBinder();
        MessageContactItemViewBinder messageContactItemViewBinder = new MessageContactItemViewBinder();
        MessageContactCountFooterItemViewBinder messageContactCountFooterItemViewBinder = new MessageContactCountFooterItemViewBinder();
        // The row type is chosen by the item's class, so every object added to mItems must be one
        // of these four types.
        mAdapter.register(Contact.class, messageContactItemViewBinder);
        mAdapter.register(String.class, messageInitialItemViewBinder);
        mAdapter.register(Integer.class, messageContactCountFooterItemViewBinder);
        mAdapter.register(ContactListHeaderModel.class, messageContactHeaderItemViewBinder);

        // Pure scroll mode keeps the overscroll bounce without pull-to-refresh or load-more
        // actions.
        mRefreshLayout.setEnablePureScrollMode(true);

        messageContactHeaderItemViewBinder.setOnItemClickListener(new MessageContactHeaderItemViewBinder.OnItemClickListener() {
            @Override
            public void onGroupClick() {
                MessageGroupListActivity.enter(ContactsActivity.this);
            }

            @Override
            public void onGroupMessageClick() {
                GroupMessageRecordActivity.enterActivity(ContactsActivity.this);
            }
        });

        messageContactItemViewBinder.setOnItemClick(new MessageContactItemViewBinder.OnItemClick() {
            @Override
            public void onItemClick(int position, Contact contact) {
                // Opens a one-to-one chat using the tapped contact's id, display name and avatar.
                ChatMessageActivity.enterChat(ContactsActivity.this, contact.getId(), contact.getDisplayName(), contact.getHeadImg());
            }
        });
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @OnClick(R.id.fl_search)
    public void onClick() {
        // Bound to the search bar; opens global search.
        SearchGlobalActivity.enter(this);
    }
}
