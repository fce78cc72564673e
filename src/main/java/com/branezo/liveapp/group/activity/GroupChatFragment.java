/*
 * Shows one group's chat. onCreate reads the group from the JSON argument and onCreateView builds
 * the list. The first visible call registers a broadcast receiver, starts the socket task when it
 * is not running and loads the history. Both the history reply and the socket frames pass through
 * addMsg, which appends to msgList, the list shared with the adapter, and marks the user's own
 * member messages. send writes a JSON message to the socket without adding it to the list, and
 * onDestroy unregisters the receiver and cancels a running socket task.
 */
package com.branezo.liveapp.group.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.group.entity.GroupImfoRes;
import com.branezo.liveapp.group.entity.GroupMsg;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.basketball.chat.adapter.GroupChatMsgAdapter;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.basketball.chat.util.ExpressionUtil;
import com.branezo.liveapp.socket.im.GroupChatOkSocketClientAsyncTask;
import com.branezo.liveapp.socket.util.GroupSocketReceiver;
import com.branezo.liveapp.socket.util.SocketConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊 tab of a match page opened from a topic group: the group's notice, its message history and
 * the live messages of the group socket, and an input line that sends to the group.
 */
public class GroupChatFragment extends BaseMainFragment implements GroupSocketReceiver.Message {
    /**
     * Argument key for the group JSON that getInstance stores and onCreate parses.
     */
    public static final String EXTRA_GROUP_BEAN = "EXTRA_GROUP_BEAN";
    /** sysType of a member's message; the user's own ones are shown on the right (type 3). */
    public static final int SYS_TYPE_MEMBER = 2;
    public static final int TYPE_MYSELF = 3;

    public GroupImfoRes.DataBean.GroupBean groupBean;
    public View v;
    public TextView tvNotice;
    public RecyclerView msgRecyclerView;
    public View layoutInput;
    public EditText inputText;
    public List<GMsg> msgList = new ArrayList<>();
    public GroupChatMsgAdapter adapter;
    public GroupSocketReceiver groupSocketReceiver;
    /**
     * applyMarginBottom assigns this value unchanged as the input bar's bottomMargin.
     */
    public int inputLayoutBottomMargin;
    /**
     * Reset on every view creation, so the setup in onSupportVisible runs once per view.
     */
    public boolean isFirstLoad;

    public static GroupChatFragment getInstance(String groupBeanJson) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GROUP_BEAN, groupBeanJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // A parse failure leaves groupBean null, which turns off the notice, the
                // first-visible setup and sending.
                groupBean = JSON.parseObject(getArguments().getString(EXTRA_GROUP_BEAN), GroupImfoRes.DataBean.GroupBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_group_chat, container, false);
        tvNotice = v.findViewById(R.id.tv_notice);
        msgRecyclerView = v.findViewById(R.id.msg_recycle_view);
        layoutInput = v.findViewById(R.id.layout_input);
        inputText = v.findViewById(R.id.input_text);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is a fragment field that outlives the view, so a recreated view starts empty
        // and reloads the history.
        msgList.clear();
        adapter = new GroupChatMsgAdapter(msgList);
        msgRecyclerView.setAdapter(adapter);
        v.findViewById(R.id.send_btn).setOnClickListener(view -> send());
        if (groupBean != null) {
            // An empty notice falls back to the group name.
            tvNotice.setText(TextUtils.isEmpty(groupBean.getNotice()) ? groupBean.getGroupName() : groupBean.getNotice());
        }
        applyMarginBottom();
        isFirstLoad = true;
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Selected only while the page is visible; onSupportInvisible clears it.
        tvNotice.setSelected(true);
        // The socket, the receiver and the history start on the first visible call.
        if (isFirstLoad && groupBean != null) {
            isFirstLoad = false;
            initChatBroadcast();
            // Skips execute when the task reports that it has already started.
            if (!GroupChatOkSocketClientAsyncTask.isStartIng()) {
                GroupChatOkSocketClientAsyncTask.getInstance().execute();
            }
            requestHistory();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (tvNotice != null) {
            tvNotice.setSelected(false);
        }
    }

    private void initChatBroadcast() {
        // One receiver per fragment, kept across view recreation and unregistered in onDestroy.
        if (groupSocketReceiver != null) {
            return;
        }
        try {
            groupSocketReceiver = new GroupSocketReceiver();
            groupSocketReceiver.setMessage(this);
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
            requireActivity().registerReceiver(groupSocketReceiver, new IntentFilter(SocketConst.RECEIVER_ACTION_GROUP), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestHistory() {
        Map<String, Object> params = new HashMap<>();
        // Asks for up to 50 messages of the group whose id is appended to the path.
        params.put("pageSize", 50);
        HttpUtils.get(HttpConst.ADDRESS_GROUP_HISTORY + groupBean.getId(), params, response -> {
            // The reply may arrive after the fragment has left its activity; it is then dropped.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                try {
                    JSONObject res = JSON.parseObject(response);
                    JSONArray data = res == null ? null : res.getJSONArray("data");
                    // No rows are added once the view is gone, since addMsg touches the adapter
                    // and the RecyclerView.
                    if (data == null || isViewDestroyed) {
                        return;
                    }
                    // Messages are added in reply order, each through the same path as a live one.
                    for (GroupMsg msg : data.toJavaList(GroupMsg.class)) {
                        addMsg(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    /** "200" and "201" are the socket's connect and disconnect signals; other frames are messages. */
    @Override
    public void onChatReceive(String message) {
        if (message == null || "200".equals(message) || "201".equals(message) || isViewDestroyed) {
            return;
        }
        try {
            GroupMsg msg = JSON.parseObject(message, GroupMsg.class);
            // Keeps only frames for this group; the int id is compared as text, so id 12 matches
            // groupId "12".
            if (msg != null && String.valueOf(groupBean.getId()).equals(msg.getGroupId())) {
                addMsg(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMsg(GroupMsg msg) {
        ExpressionUtil.addContentToListview(msg, msgList, adapter, msgRecyclerView);
        // Reads the last entry as the one the helper has just appended for this message.
        GMsg added = msgList.get(msgList.size() - 1);
        // A member message sent under the current user's name becomes a right-side row and is
        // redrawn.
        if (added.getType() == SYS_TYPE_MEMBER && ChatUtil.isMyself(msg.getUserName())) {
            added.setType(TYPE_MYSELF);
            adapter.notifyItemChanged(msgList.size() - 1);
        }
        ExpressionUtil.scrollToPosition_group(msgList, msgRecyclerView);
    }

    private void send() {
        // Without a login the user is sent to the login screen and the typed text stays.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        String content = inputText.getText().toString().trim();
        // Input that is only whitespace is dropped after trimming.
        if (content.isEmpty() || groupBean == null) {
            return;
        }
        JSONObject msg = new JSONObject();
        msg.put("groupId", groupBean.getId());
        msg.put("content", content);
        GroupChatOkSocketClientAsyncTask.getInstance().send(msg.toJSONString());
        // The box is cleared once the text is handed to the socket, whatever the delivery outcome.
        inputText.setText("");
    }

    /** May be called before the view exists; the margin is applied when it does. */
    public void setMarginBottom(int dp) {
        inputLayoutBottomMargin = dp;
        applyMarginBottom();
    }

    private void applyMarginBottom() {
        // Only margin-type params can carry the value; other params are left alone.
        if (layoutInput != null && layoutInput.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutInput.getLayoutParams()).bottomMargin = inputLayoutBottomMargin;
            // Editing the params in place does not trigger a relayout, so a layout pass is
            // requested.
            layoutInput.requestLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (getActivity() != null && groupSocketReceiver != null) {
                // The catch absorbs the exception thrown when unregistering a receiver that is not
                // registered.
                getActivity().unregisterReceiver(groupSocketReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops the socket task only when it reports that it is running.
        if (GroupChatOkSocketClientAsyncTask.isStartIng()) {
            GroupChatOkSocketClientAsyncTask.getInstance().cancel();
        }
    }
}
