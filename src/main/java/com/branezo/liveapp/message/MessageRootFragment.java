/*
 * Builds the message tab as one RecyclerView list of mixed items: a String header, ChatWindow
 * rows, or an Integer card when there is no conversation. Each item is routed to its binder by its
 * class. refresh() either shows the signed-out panel or asks chatViewModel for the list, and the
 * answer comes back through the chatListResult observer into showChatList. showChatList rebuilds
 * mItems and reports the unread sum to MainActivity. Row menus call the chat, contact, group and
 * common view models; some changes update the row at once, while pinning waits for the topResult
 * observer to reload the list.
 */
package com.branezo.liveapp.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.ContactSelectActivity;
import com.branezo.liveapp.message.activity.ContactsActivity;
import com.branezo.liveapp.message.activity.FansActivity;
import com.branezo.liveapp.message.activity.FindFriendActivity;
import com.branezo.liveapp.message.activity.FindGroupActivity;
import com.branezo.liveapp.message.activity.FocusActivity;
import com.branezo.liveapp.message.activity.GroupChatActivity;
import com.branezo.liveapp.message.activity.MessageScanActivity;
import com.branezo.liveapp.message.activity.NoticeActivity;
import com.branezo.liveapp.message.activity.SearchGlobalActivity;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.ChatItemViewBinder;
import com.branezo.liveapp.message.viewbinder.DiscoverFriendViewBinder;
import com.branezo.liveapp.message.viewbinder.FirstChatItemViewBinder;
import com.branezo.liveapp.message.viewbinder.FirstGroupChatItemViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupChatItemViewBinder;
import com.branezo.liveapp.message.viewbinder.MessageTopViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.ChatItemMenuPopup;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.ChatWindowResponse;
import com.dralario.chat.utils.NetworkUtil;
import com.google.gson.JsonObject;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

/**
 * The "message" tab: a header row (notices, address book, follows, fans), then the conversations
 * from imapi/chat/list (one-to-one and group rows; tap opens the chat, long press gives mute,
 * read state, pin and delete). Signed out it shows the login panel. IM frames that MainActivity
 * passes on reload the list; the unread total goes to the tab badge.
 */
public class MessageRootFragment extends BaseRecyclerViewFragment {
    /**
     * The one String item placed in mItems. Its type, not its text, sends it to the header binder
     * registered for String.class.
     */
    public static final String TOP_ROW = "message_top";

    public TextView tvTitle;
    public ImageView ivAdd;
    public LinearLayout llNoLoginState;
    public ShapeTextView tvLoginBtn;
    public TextView tvNetworkError;

    public ChatViewModel chatViewModel;
    public CommonViewModel commonViewModel;
    public ContactViewModel contactViewModel;
    public GroupViewModel groupViewModel;
    /**
     * Kept as a field because showChatList changes its state whenever the answer holds no
     * conversation.
     */
    public final DiscoverFriendViewBinder discoverFriendViewBinder = new DiscoverFriendViewBinder();

    public static MessageRootFragment getInstance() {
        return new MessageRootFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_root;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText(R.string.message);
        // The list arrives in one request, so load-more is switched off and loadMore only closes
        // the footer.
        mRefreshLayout.setEnableLoadMore(false);
        MessageTopViewBinder topViewBinder = new MessageTopViewBinder();
        topViewBinder.setOnItemClickListener(new MessageTopViewBinder.OnItemClickListener() {
            @Override
            public void onNoticeClick() {
                NoticeActivity.enter(getContext());
            }

            @Override
            public void onAddressClick() {
                ContactsActivity.enter(getContext());
            }

            @Override
            public void onFollowClick() {
                FocusActivity.enter(getContext());
            }

            @Override
            public void onFansClick() {
                FansActivity.enter(getContext());
            }

            @Override
            public void onChatGptClick() {
                ChatGPTRootActivity.enterActivity(getContext());
            }
        });
        // Every String item in mItems is drawn by this header binder; TOP_ROW is the only one
        // added.
        mAdapter.register(String.class, topViewBinder);
        discoverFriendViewBinder.setOnItemClickListener(() -> FindFriendActivity.enterActivity(getContext()));
        // showChatList adds the boxed Integer 0 as this card's item when there are no
        // conversations.
        mAdapter.register(Integer.class, discoverFriendViewBinder);

        // One listener serves all four row binders: a tap opens the conversation and a long press
        // opens the row menu.
        ChatItemViewBinder.OnItemClickListener rowListener = new ChatItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(ChatWindow window, int position) {
                openChat(window);
            }

            @Override
            public void onItemLongClick(View view, ChatWindow window, int position) {
                showRowMenu(view, window, position);
            }
        };
        ChatItemViewBinder chat = new ChatItemViewBinder();
        FirstChatItemViewBinder firstChat = new FirstChatItemViewBinder();
        GroupChatItemViewBinder group = new GroupChatItemViewBinder();
        FirstGroupChatItemViewBinder firstGroup = new FirstGroupChatItemViewBinder();
        for (ChatItemViewBinder binder : new ChatItemViewBinder[]{chat, firstChat, group, firstGroup}) {
            binder.setOnItemClickListener(rowListener);
        }
        // Picks one of four binders for each ChatWindow from its chat type and whether it heads
        // the run of rows. For example, with [TOP_ROW, group w1, single w2], w1 follows a String
        // and gets FirstGroupChatItemViewBinder, while w2 follows a ChatWindow and gets
        // ChatItemViewBinder.
        mAdapter.register(ChatWindow.class).to(chat, firstChat, group, firstGroup).withJavaClassLinker((position, window) -> {
            // A row is first when it sits at position 0 or right after the header or the card.
            boolean first = position == 0 || !(mItems.get(position - 1) instanceof ChatWindow);
            if (window.getChatType() == 1) {
                return first ? FirstGroupChatItemViewBinder.class : GroupChatItemViewBinder.class;
            }
            return first ? FirstChatItemViewBinder.class : ChatItemViewBinder.class;
        });

        tvLoginBtn.setOnClickListener(v -> LoginActivity.enterLogin(getActivity()));
        // Tapping the network banner retries the whole load.
        tvNetworkError.setOnClickListener(v -> refresh());

        // Providers keyed on this fragment, so the view models live as long as the fragment and
        // not just its view.
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // Observers are bound to the view lifecycle, so answers that arrive after the view is gone
        // are not delivered. Any pin answer, whatever it holds, triggers a full reload.
        chatViewModel.chatListResult().observe(getViewLifecycleOwner(), this::showChatList);
        commonViewModel.topResult().observe(getViewLifecycleOwner(), bean -> refresh());
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onLazyLoad() {
        refresh();
    }

    @Override
    public void onSecondResume() {
        refresh();
    }

    @Override
    public void refresh() {
        // Returns until the views are bound, since IM frames can call this before the layout
        // exists.
        if (mRefreshLayout == null) return;
        // Signed out: empties the list, shows the login panel and stops the spinner without
        // sending a request.
        if (!LoginService.isAutoLogin()) {
            llNoLoginState.setVisibility(View.VISIBLE);
            tvNetworkError.setVisibility(View.GONE);
            mItems.clear();
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
            return;
        }
        llNoLoginState.setVisibility(View.GONE);
        // The banner shows when there is no context or no network, but the request is still sent;
        // showChatList hides it again if an answer arrives.
        tvNetworkError.setVisibility(getContext() != null && NetworkUtil.isNetworkAvailable(getContext()) ? View.GONE : View.VISIBLE);
        // The answer comes back asynchronously to showChatList through the observer set up in
        // initViews.
        chatViewModel.requestChatList();
    }

    @Override
    public void loadMore() {
        mRefreshLayout.finishLoadMore();
    }

    /** The list answer: header row, the conversations (or the discover-friends card) and the badge. */
    public void showChatList(ChatWindowResponse response) {
        // A null answer ends the refresh as failed; any non-null answer, even one that is not ok,
        // ends it as succeeded.
        mRefreshLayout.finishRefresh(response != null);
        mItems.clear();
        // The header goes in first on every path, so even a failed load keeps the top row.
        mItems.add(TOP_ROW);
        // Failure leaves only the header and does not touch the badge. Only a null answer shows
        // the network banner, while a server refusal shows its message as a toast.
        if (response == null || !response.isOk()) {
            tvNetworkError.setVisibility(response == null ? View.VISIBLE : View.GONE);
            if (response != null && response.getMsg() != null) ToastUtils.showCenter(response.getMsg());
            mAdapter.notifyDataSetChanged();
            return;
        }
        tvNetworkError.setVisibility(View.GONE);
        List<ChatWindow> windows = response.getData();
        int unread = 0;
        // A null or empty list shows the discover-friends card instead of rows, and the badge is
        // then set to 0.
        if (windows == null || windows.isEmpty()) {
            discoverFriendViewBinder.setHasChatItem(false);
            mItems.add(0);
        } else {
            // Rows whose msgState is 1 (the flag noDisturb toggles) add nothing. For example,
            // counts 3, 5 and 2 with the 5 at msgState 1 give unread 5.
            for (ChatWindow window : windows) {
                if (window.getMsgState() != 1) unread += window.getCount();
            }
            mItems.addAll(windows);
        }
        mAdapter.notifyDataSetChanged();
        // The badge is only set when the host is MainActivity; in any other host the sum is
        // dropped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setRedCount(unread, "message");
        }
    }

    public void openChat(ChatWindow window) {
        // Chat type 1 is handled as a group and opened by chat id; any other type opens a
        // one-to-one chat with the partner.
        if (window.getChatType() == 1) {
            GroupChatActivity.enterGroupChat(getContext(), window.getChatId());
        } else {
            ChatMessageActivity.enterChat(getContext(), targetId(window), window.getDisplayName(), window.getHeadImg());
        }
    }

    /** The partner of a one-to-one conversation. */
    public static int targetId(ChatWindow window) {
        // Whichever side is not the signed-in user. With my id 7, from 7 to 9 gives 9, and from 9
        // to 7 also gives 9.
        return window.getToId() == MyApp.getContext().getMyId() ? window.getFromId() : window.getToId();
    }

    public void showRowMenu(View anchor, ChatWindow window, int position) {
        ChatItemMenuPopup popup = new ChatItemMenuPopup(getContext(), window, new ChatItemMenuPopup.OnMenuClickListener() {
            @Override
            public void noDisturb() {
                // Flips the flag between 0 and 1 and applies it to the row at once, without
                // waiting for the server's answer.
                int status = window.getMsgState() == 1 ? 0 : 1;
                if (window.getChatType() == 1) {
                    groupViewModel.groupNoDisturbing(window.getChatId(), status);
                } else {
                    contactViewModel.changeUserNoDisturbing(targetId(window), status);
                }
                window.setMsgState(status);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void changeReadStatus() {
                // Toggles the unread count between 0 and 1 on this row only; no request is made
                // here, so the next reload replaces it.
                window.setCount(window.getCount() == 0 ? 1 : 0);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void toTop() {
                // Nothing changes locally; the topResult observer reloads the list, so the new
                // order comes from the server.
                commonViewModel.top(window.getChatId(), window.getChatType(), window.getIsTop() == 1 ? 0 : 1);
            }

            @Override
            public void delete() {
                // Groups are deleted by chat id and one-to-one chats by partner id. The row is
                // then removed locally, before the request has answered.
                chatViewModel.deleteChat(window.getChatType() == 1 ? window.getChatId() : targetId(window), window.getChatType());
                // Removes the first element equal to this window. The full notify is used because
                // positions after it shift.
                mItems.remove(window);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Passes the list's height along with the anchor so the popup can be placed relative to
        // the visible list.
        popup.showDown(anchor, mRecyclerView.getHeight());
    }

    /** An IM frame (a new or changed message): the list is reloaded. */
    public void refreshNewestMsg(int cmd, JsonObject content) {
        // Reloads only while attached, because refresh needs the context and the bound views.
        if (isAdded()) refresh();
    }

    /** A read receipt: the list is reloaded. */
    public void refreshMessageReadState(JsonObject content) {
        if (isAdded()) refresh();
    }

    /** The "+" menu: scan, create a group, find friends or groups. */
    public void onClickAdd() {
        // The item ids 1–4 are the values the click handler below switches on.
        PopupMenu menu = new PopupMenu(getContext(), ivAdd);
        menu.getMenu().add(0, 1, 0, R.string.scan);
        menu.getMenu().add(0, 2, 1, R.string.create_group);
        menu.getMenu().add(0, 3, 2, R.string.add_friend);
        menu.getMenu().add(0, 4, 3, R.string.find_group);
        menu.setOnMenuItemClickListener(item -> {
            // When signed out, any item leads to login instead of its screen.
            if (!LoginService.isAutoLogin()) {
                LoginActivity.enterLogin(getActivity());
            } else if (item.getItemId() == 1) {
                MessageScanActivity.enterActivity(getContext());
            } else if (item.getItemId() == 2) {
                startActivity(new Intent(getContext(), ContactSelectActivity.class)
                        .putExtra(ContactSelectActivity.EXTRA_TYPE, ContactSelectActivity.CREATE_GROUP));
            } else if (item.getItemId() == 3) {
                FindFriendActivity.enterActivity(getContext());
            } else {
                FindGroupActivity.enterActivity(getContext());
            }
            return true;
        });
        menu.show();
    }

    /** The search box: contacts, groups and messages on this device. */
    public void onClick() {
        SearchGlobalActivity.enter(getContext());
    }
}
