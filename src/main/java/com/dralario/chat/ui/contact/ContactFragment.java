/*
 * Shows the signed-in user's contacts as one flat recycler list: two header rows, then a letter
 * row followed by that letter's contacts for each group, then a footer row with the total count.
 * The list is built either from a full server download (contactAllListResult) or from the local
 * database merged with an incremental update (initContactResult) that carries added contacts,
 * deleted ids, online ids and remarks. queryContactList picks the path from whether the database
 * holds contacts and whether the network is up, and both paths write contacts back to the
 * database. onLazyLoad must run before onSecondResume, since it creates the view model used there.
 */
package com.dralario.chat.ui.contact;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewFragment;
import com.dralario.chat.ui.chat.activity.UserInfoActivity;
import com.dralario.chat.ui.contact.activity.AddContactActivity;
import com.dralario.chat.ui.contact.activity.ContactSelectActivity;
import com.dralario.chat.ui.contact.activity.GroupActivity;
import com.dralario.chat.ui.contact.activity.NewFriendActivity;
import com.dralario.chat.ui.contact.activity.ScanActivity;
import com.dralario.chat.ui.contact.adapter.ContactCountFooterItemViewBinder;
import com.dralario.chat.ui.contact.adapter.ContactHeaderItemViewBinder;
import com.dralario.chat.ui.contact.adapter.ContactItemViewBinder;
import com.dralario.chat.ui.contact.adapter.InitialItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactGroup;
import com.dralario.chat.ui.contact.model.ContactHeader;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.NetworkUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.CommonRationale;
import com.dralario.chat.widget.popup.ChatPopup;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.yanzhenjie.permission.AndPermission;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.Collections;
import java.util.List;

public class ContactFragment extends BaseRecyclerViewFragment {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.index)
    public IndexBar indexBar;

    /**
     * Created in onLazyLoad and stays null until then.
     */
    public ContactViewModel contactViewModel;
    /**
     * The menu opened by onAddFriend, kept so that a second tap on the add button closes it
     * instead of opening another.
     */
    public ChatPopup chatPopup;
    /**
     * One letter per group, in the order the groups appear in the list; rebuilt each time the list
     * is built.
     */
    public String[] initial;

    @OnClick(R.id.fl_search)
    public void onClick() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadMore() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .navigationBarColorInt(Color.WHITE)
                .init();
        tvTitle.setText(R.string.tab_contact);
        ContactItemViewBinder contactItemViewBinder = new ContactItemViewBinder();
        // The contact's numeric id is turned into a string by concatenation for the profile
        // screen.
        contactItemViewBinder.setOnItemClick((position, item) -> {
            UserInfoActivity.enter(getActivity(), item.getId() + "");
        });
        ContactHeaderItemViewBinder contactHeaderItemViewBinder = new ContactHeaderItemViewBinder();
        contactHeaderItemViewBinder.setOnItemClickListener((position) -> {
            // Positions 0 and 1 match the two ContactHeader rows that every build adds first; any
            // other position does nothing.
            switch (position) {
                case 0://新的朋友
                    startActivity(new Intent(getActivity(), NewFriendActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), GroupActivity.class));
                    break;
            }
        });
        InitialItemViewBinder initialItemViewBinder = new InitialItemViewBinder();
        ContactCountFooterItemViewBinder contactCountFooterItemViewBinder = new ContactCountFooterItemViewBinder();
        // The class of each object in mItems picks its row type: Contact for a contact, String for
        // a letter row, Integer for the count footer and ContactHeader for the top rows.
        mAdapter.register(Contact.class, contactItemViewBinder);
        mAdapter.register(String.class, initialItemViewBinder);
        mAdapter.register(Integer.class, contactCountFooterItemViewBinder);
        mAdapter.register(ContactHeader.class, contactHeaderItemViewBinder);

        mRefreshLayout.setEnablePureScrollMode(true);

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLazyLoad() {
        // Scoped to this fragment, so both observers below share one view model.
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Full download: the server sends contacts already grouped by letter, and each group is
        // shown in the order received.
        contactViewModel.contactAllListResult().observe(this, bean -> {
            dismissLoadingDialog();
            // A missing response or missing payload shows the empty layout instead of failing.
            if (bean == null || bean.getData() == null) {
                showNoContact();
            } else {
                if (!Utils.isEmpty(bean.getData().getContactList())) {
                    initial = new String[bean.getData().getContactList().size()];
                    mItems.clear();
                    // The new-friend header takes its count from this response rather than from
                    // the stored value used on other paths.
                    mItems.add(new ContactHeader(R.drawable.bg_fa9d3b_corner_4,
                            R.drawable.ic_new_friend_contact,
                            ResourceUtils.getString(R.string.new_friend), bean.getData().getCount(), false));
                    mItems.add(new ContactHeader(R.drawable.bg_05c4c1_corner_4,
                            R.drawable.ic_group_contact,
                            ResourceUtils.getString(R.string.group), true));
                    // count totals contacts across all groups for the footer; i indexes initial.
                    int count = 0, i = 0;
                    for (ContactAllListResponse.ContactListBean contactListBean : bean.getData().getContactList()) {
                        String letter = contactListBean.getLetter();
                        initial[i] = letter;
                        mItems.add(initial[i]);
                        // Marks the last contact of each group; a group with no contacts would
                        // make get(size - 1) throw.
                        contactListBean.getRelationList().get(contactListBean.getRelationList().size() - 1).setLast(true);
                        for (Contact contact : contactListBean.getRelationList()) {
                            contact.setLetter(letter);
                            // Stamps each contact with the current user's id so that later
                            // database queries by that id find it.
                            contact.setUserId(MyApplication.getApplication().getMyId());
                            count++;
                            mItems.add(contact);
                        }
                        i++;
                        //insert or update contact
                        DbController.getInstance(MyApplication.getApplication()).insertOrUpdateContact(contactListBean.getRelationList());
                    }
                    // Example: group A with 2 contacts and B with 3 gives 2 headers, "A", 2
                    // contacts, "B", 3 contacts and the footer 5, which is 10 items.
                    mItems.add(count);
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showContent();
                } else {
                    showNoContact();
                }
            }
        });


        // The database is read again when the update arrives, so the merge starts from what is
        // stored at that moment.
        contactViewModel.initContactResult().observe(this, bean -> {
            List<Contact> contacts = DbController.getInstance(MyApplication.getApplication()).queryContactList(MyApplication.getApplication().getMyId());
            // A failed or empty update falls back to showing the stored contacts unchanged.
            if (bean == null || !bean.isOk() || bean.getData() == null) {
                showByLocalDbData(contacts, null);
            } else {
                showByLocalDbData(contacts, bean.getData());
            }
        });

        queryContactList();
    }

    /**
     * Empty database with network shows a loading dialog and requests the full list; empty
     * database offline shows only the headers and a zero footer; stored contacts with network
     * request an incremental update; stored contacts offline are shown as they are.
     */
    private void queryContactList() {
        List<Contact> contacts = DbController.getInstance(MyApplication.getApplication()).queryContactList(MyApplication.getApplication().getMyId());
        if (Utils.isEmpty(contacts)) {//本地没有数据
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                showLoadingDialog();
                contactViewModel.requestContactAllList();
            } else {//本地没有联系人，无网络的提示
                mItems.clear();
                mItems.add(new ContactHeader(R.drawable.bg_fa9d3b_corner_4,
                        R.drawable.ic_new_friend_contact,
                        ResourceUtils.getString(R.string.new_friend), 0, false));
                mItems.add(new ContactHeader(R.drawable.bg_05c4c1_corner_4,
                        R.drawable.ic_group_contact,
                        ResourceUtils.getString(R.string.group), true));
                mItems.add(0);
                mAdapter.notifyDataSetChanged();
            }
        } else {//本地有联系人
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                contactViewModel.initContact();
            } else {
                showByLocalDbData(contacts, null);
            }
        }
    }

    /**
     * With data null the stored contacts are grouped and shown as they are; otherwise adds,
     * deletes, online state and remarks from the update are applied first, then written back.
     */
    private void showByLocalDbData(List<Contact> contacts, InitContactResponse data) {
        if (data != null) {
            boolean needReDownContactList = false;
            if (!Utils.isEmpty(data.getAddInfo())) {
                for (Contact contact : data.getAddInfo())
                    contact.setUserId(MyApplication.getApplication().getMyId());

                DbController.getInstance(MyApplication.getApplication()).insertOrUpdateContact(data.getAddInfo());
                needReDownContactList = true;
            }
            if (!Utils.isEmpty(data.getDelIds())) {
                DbController.getInstance(MyApplication.getApplication()).deleteContact(data.getDelIds());
                needReDownContactList = true;
            }
            // After any add or delete the list is reloaded from the database so the rows include
            // them; clear() also empties the list object the caller passed in before the reference
            // is replaced.
            if (needReDownContactList) {
                contacts.clear();
                contacts = DbController.getInstance(MyApplication.getApplication()).queryContactList(MyApplication.getApplication().getMyId());
            }
        }

        // Groups come back unsorted here, unlike the server path, so they are ordered by comparing
        // the first pinyin character of each group letter.
        List<ContactGroup> groupList = Utils.groupingContact(contacts);
        Collections.sort(groupList, (ContactGroup o1, ContactGroup o2) -> Utils.ToPinyinAndGetFirstChar(o1.getLetter()).compareTo(Utils.ToPinyinAndGetFirstChar(o2.getLetter())));
        initial = new String[groupList.size()];
        mItems.clear();
        mItems.add(new ContactHeader(R.drawable.bg_fa9d3b_corner_4,
                R.drawable.ic_new_friend_contact,
                ResourceUtils.getString(R.string.new_friend), MMKVUtils.getInt("key_new_friend_count"), false));
        mItems.add(new ContactHeader(R.drawable.bg_05c4c1_corner_4,
                R.drawable.ic_group_contact,
                ResourceUtils.getString(R.string.group), true));
        int i = 0;
        for (ContactGroup contactGroup : groupList) {
            String letter = contactGroup.getLetter();
            initial[i] = letter;
            mItems.add(initial[i]);
            // Same rule as the server path: every group needs at least one contact.
            contactGroup.getRelationList().get(contactGroup.getRelationList().size() - 1).setLast(true);
            // Without an update, rows keep their stored online state and remark.
            if (data == null) mItems.addAll(contactGroup.getRelationList());
            else {
                for (Contact contact : contactGroup.getRelationList()) {
                    boolean needUpdateContact = false;
                    boolean needUpdateOnLineState = false;
                    // A contact in onlineIds becomes 1 and every other contact becomes 0; the flag
                    // is set only when the value flips, e.g. stored 0 and listed gives true,
                    // stored 1 and listed gives false.
                    if (!Utils.isEmpty(data.getOnlineIds()) && data.getOnlineIds().contains(contact.getId())) {//在线的人
                        needUpdateOnLineState = contact.getIsOnline() == 0;
                        contact.setIsOnline(1);
                    } else {
                        needUpdateOnLineState = contact.getIsOnline() == 1;
                        contact.setIsOnline(0);
                    }

                    // A remark is replaced only when the map has a non-null entry for this id that
                    // differs from the stored one; a missing entry keeps the local remark.
                    if (data.getRemarks() != null && data.getRemarks().size() > 0 && data.getRemarks().get(contact.getId()) != null && !data.getRemarks().get(contact.getId()).equals(contact.getRemark())) {//需要更新备注
                        contact.setRemark(data.getRemarks().get(contact.getId()));
                        needUpdateContact = true;
                    }
                    // Only changed contacts are written back, so unchanged rows cause no database
                    // write.
                    if (needUpdateContact || needUpdateOnLineState)
                        DbController.getInstance(MyApplication.getApplication()).updateContactRx(contact);

                    mItems.add(contact);
                }
            }
            i++;

        }
        // Uses the reloaded list's size when the update changed the database.
        mItems.add(contacts.size());
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    /**
     * Empty layout: both headers with the stored new-friend count and a zero footer, and no letter
     * or contact rows.
     */
    private void showNoContact() {
        mItems.clear();
        mItems.add(new ContactHeader(R.drawable.bg_fa9d3b_corner_4,
                R.drawable.ic_new_friend_contact,
                ResourceUtils.getString(R.string.new_friend), MMKVUtils.getInt("key_new_friend_count"), false));
        mItems.add(new ContactHeader(R.drawable.bg_05c4c1_corner_4,
                R.drawable.ic_group_contact,
                ResourceUtils.getString(R.string.group), false));
        mItems.add(0);
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    @Override
    public void onSecondResume() {
        // Three items means only the two headers and the footer, so no contacts are listed and the
        // full decision in queryContactList runs again; otherwise only an incremental update is
        // requested.
        if (mItems.size() <= 3) {
            queryContactList();
        } else {
            contactViewModel.initContact();
        }
    }

    @OnClick(R.id.iv_add)
    public void onAddFriend() {
        // Tapping while the menu is open closes it and drops the reference.
        if (chatPopup != null && chatPopup.isShowing()) {
            chatPopup.dismiss();
            chatPopup = null;
        } else {
            chatPopup = new ChatPopup(getActivity(), 0, new ChatPopup.OnMenuClickListener() {
                @Override
                public void onAddFriend() {
                    startActivity(new Intent(getActivity(), AddContactActivity.class));
                }

                @Override
                public void onInitiateChat() {

                }

                @Override
                public void onCreateGroup() {
                    // The fragment may have been detached by the time the menu item is chosen.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), ContactSelectActivity.class);
                        intent.putExtra("extra_title", ResourceUtils.getString(R.string.tiitle_select_contact));
                        intent.putExtra("extra_type", 3);
                        getActivity().startActivity(intent);
                    }
                }

                @Override
                public void onScan() {
                    // Asks for the camera permission at runtime; scanning opens only when granted,
                    // a denial shows a toast, and CommonRationale handles the rationale step.
                    AndPermission.with(getActivity()).runtime().permission("android.permission.CAMERA")
                            .onGranted(data -> {
                                startActivity(new Intent(getActivity(), ScanActivity.class));
                            })
                            .onDenied(data -> {
                                ChatToastUtils.show(R.string.toast_no_permission_scan);
                            })
                            .rationale(new CommonRationale())
                            .start();
                }
            });
            // Anchored at the top end of the screen; the y offset is the action bar height plus
            // the status bar height, minus 20 dp.
            chatPopup.showAtLocation((StateLinearLayout) mStateLayout, Gravity.END | Gravity.TOP, 0, ImmersionBar.getActionBarHeight(getActivity()) + ImmersionBar.getStatusBarHeight(getActivity()) - ResourceUtils.dp2px(20));
            // The button stays disabled while the menu is open and for 50 ms after it closes, so a
            // tap that lands as the menu closes does not open it again.
            ivAdd.setEnabled(false);
            chatPopup.setOnDismissListener(() -> {
                ivAdd.postDelayed(() -> {
                    // The view may be destroyed during the delay, so the button is only touched
                    // while it still exists.
                    if (!isViewDestroyed && ivAdd != null) {
                        ivAdd.setEnabled(true);
                    }
                }, 50);
            });
        }
    }

    /**
     * Relies on item 0 being the new-friend header, which every build puts first; the payload lets
     * the row redraw only its count.
     */
    public void refreshCount(int countNewFriend) {
        if (isViewDestroyed || mAdapter == null || Utils.isEmpty(mItems)) return;
        ((ContactHeader) mItems.get(0)).setUnRead(countNewFriend);
        mAdapter.notifyItemChanged(0, "refresh_count");
    }

    /**
     * Scans every item so that index matches the adapter position; only the first contact with
     * this id is updated, redrawn and saved, and an unknown id changes nothing.
     */
    public void refreshOnLineState(int state, int memberId) {
        if (isViewDestroyed || mAdapter == null || Utils.isEmpty(mItems)) return;
        if (mItems.size() == 0) return;
        int index = 0;
        for (Object object : mItems) {
            if (object instanceof Contact) {
                Contact contact = (Contact) object;
                if (contact.getId() == memberId) {
                    contact.setIsOnline(state);
                    mAdapter.notifyItemChanged(index, "refresh_online_state");
                    DbController.getInstance(MyApplication.getApplication()).updateContactRx(contact);
                    return;
                }
            }
            index++;
        }
    }
}
