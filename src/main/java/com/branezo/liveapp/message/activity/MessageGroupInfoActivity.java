/*
 * Shows one chat group's details and lets the user join it. initData reads the group id from the
 * intent, hides the content and the join button, then calls getGroupInfo. Every outcome of that
 * request passes through setGroupInfo, which dismisses the loading view and shows the content only
 * for a non-null response. The member and manager grids share their backing lists with their
 * adapters, so those lists are refilled in place. Tapping join calls postJoinGroup when the user
 * is logged in. On success it saves the group locally, opens the group chat, and finishes with
 * RESULT_CODE and the group id.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.message.dao.GroupInfoDao;
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.message.entity.GroupInfoResponse;
import com.branezo.liveapp.message.viewbinder.GroupManagerViewBinder;
import com.branezo.liveapp.message.viewbinder.GroupMemberViewBinder;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MessageGroupInfoActivity extends BaseActivity {
    public static final String EXTRA_GROUP_ID = "group_id";
    /**
     * Returned through setResult only after a successful join, with the group id stored under
     * EXTRA_GROUP_ID.
     */
    public static final int RESULT_CODE = 1000;

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void enterActivity(Context context, int groupId) {
        Intent i = new Intent(context, MessageGroupInfoActivity.class);
        i.putExtra(EXTRA_GROUP_ID, groupId);
        if (context instanceof Activity) {
            context.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    @BindView(R.id.tv_join_group)
    public ShapeTextView tvJoinGroup;
    @BindView(R.id.manager_recyclerview)
    public RecyclerView managerRecycler;
    @BindView(R.id.member_recyclerview)
    public RecyclerView memberRecycler;
    @BindView(R.id.tv_manager_count)
    public TextView tvManagerCount;
    @BindView(R.id.tv_group_count)
    public TextView tvGroupCount;
    @BindView(R.id.tv_group_desc)
    public TextView tvGroupDesc;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.iv_group_header)
    public CircleImageView ivGroupHeader;
    @BindView(R.id.ll_content_layout)
    public LinearLayout llContentLayout;
    @BindView(R.id.ll_manager_layout)
    public LinearLayout llManagerLayout;
    @BindView(R.id.ll_member_layout)
    public LinearLayout llMemberLayout;
    public int groupId;

    public List<GroupInfoResponse.TopFiveBean> memberList = new ArrayList<>();
    public MultiTypeAdapter memberAdapter;
    public List<GroupInfoResponse.FiveManagerBean> managerList = new ArrayList<>();
    public MultiTypeAdapter managerAdapter;
    /**
     * Holds the last successful info response; postJoinGroup reads the group name and image from
     * it when it saves the joined group.
     */
    public GroupInfoResponse groupResponse;

    @Override
    public void initData() {
        // A missing extra yields 0, and the info request is still sent with that id.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        // INVISIBLE rather than GONE keeps the layout's space while loading. setGroupInfo makes
        // both views visible only after it receives a non-null response.
        llContentLayout.setVisibility(View.INVISIBLE);
        tvJoinGroup.setVisibility(View.INVISIBLE);
        getGroupInfo();
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info_layout;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout llToolBar = findViewById(R.id.ll_base_header);
        llToolBar.setBackgroundColor(Color.WHITE);
        tvTitle.setText("群信息");
        initRecyclerView();
        // When the user is not logged in, the login screen opens and a toast asks them to log in
        // first; no join request is sent.
        tvJoinGroup.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                postJoinGroup();
            } else {
                LoginActivity.enterLogin(this);
                ToastUtils.showCenter("请先登录");
            }
        });
    }

    private void initRecyclerView() {
        managerAdapter = new MultiTypeAdapter();
        memberAdapter = new MultiTypeAdapter();
        // Both grids lay their items out five to a row.
        RecycleViewUtil.setGridLayoutVertical(managerRecycler, 5);
        RecycleViewUtil.setGridLayoutVertical(memberRecycler, 5);
        GroupManagerViewBinder groupManagerViewHolder = new GroupManagerViewBinder();
        managerAdapter.register(GroupInfoResponse.FiveManagerBean.class, groupManagerViewHolder);
        // The adapters keep these same list objects, so setGroupInfo must clear and refill them in
        // place, not assign new lists, and then notify.
        managerAdapter.setItems(managerList);
        managerRecycler.setAdapter(managerAdapter);
        GroupMemberViewBinder groupMemberViewHolder = new GroupMemberViewBinder();
        memberAdapter.register(GroupInfoResponse.TopFiveBean.class, groupMemberViewHolder);
        memberAdapter.setItems(memberList);
        memberRecycler.setAdapter(memberAdapter);
    }

    /**
     * Each callback ends in setGroupInfo, which also dismisses the loading view shown here.
     * Failure and error pass null, so the content stays hidden.
     */
    private void getGroupInfo() {
        showGlobalLoading();
        Api.getMessageGroupInfo(groupId, new RequestCallback<GroupInfoResponse>() {
            @Override
            public void onSucceed(GroupInfoResponse response) {
                setGroupInfo(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A message from the server takes priority over the generic failure text.
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("获取群信息失败");
                }
                setGroupInfo(null);
            }

            @Override
            public void onError() {
                setGroupInfo(null);
                ToastUtils.showCenter("获取群信息失败");
            }
        });
    }

    private void setGroupInfo(GroupInfoResponse response) {
        dismissGlobalLoading();
        if (response != null) {
            groupResponse = response;
            // An empty name leaves the layout's existing text in place.
            if (StringUtils.isNotNull(response.getGroupName())) {
                tvGroupName.setText(response.getGroupName());
            }
            // Falls back to the default avatar drawable when the group image cannot be shown.
            ImageUtils.load(response.getGroupImg(), R.drawable.icon_default_avatar, ivGroupHeader);
            if (StringUtils.isNotNull(response.getNotice())) {
                tvGroupDesc.setText(response.getNotice());
            } else {
                tvGroupDesc.setText("暂无");
            }
            // For example, a total of 25 shows as (共25人).
            tvGroupCount.setText("(共" + response.getTotal() + "人)");
            tvManagerCount.setText("(共" + response.getManagerNum() + "人)");
            // Clearing first means a repeated response replaces the members instead of appending
            // to them.
            memberList.clear();
            if (!Utils.isEmpty(response.getTopFive())) {
                memberList.addAll(response.getTopFive());
            }
            memberAdapter.notifyDataSetChanged();

            managerList.clear();
            if (!Utils.isEmpty(response.getFiveManager())) {
                managerList.addAll(response.getFiveManager());
            }
            managerAdapter.notifyDataSetChanged();

            // GONE removes an empty section's header and grid from the layout entirely.
            if (memberList.size() > 0) {
                llMemberLayout.setVisibility(View.VISIBLE);
            } else {
                llMemberLayout.setVisibility(View.GONE);
            }

            if (managerList.size() > 0) {
                llManagerLayout.setVisibility(View.VISIBLE);
            } else {
                llManagerLayout.setVisibility(View.GONE);
            }
            llContentLayout.setVisibility(View.VISIBLE);
            tvJoinGroup.setVisibility(View.VISIBLE);
        } else {
            // A failed load keeps the join button hidden, so postJoinGroup cannot be reached
            // without a stored groupResponse.
            llContentLayout.setVisibility(View.INVISIBLE);
            tvJoinGroup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only a response whose code is 200 counts as joined. A null response or any other code shows
     * the failure toast, and the screen stays open.
     */
    private void postJoinGroup() {
        showGlobalLoading();
        Api.postMessageJoinGroup(groupId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString response) {
                dismissGlobalLoading();
                if (response != null && response.getCode() == 200) {
                    ToastUtils.showCenter("加群成功");
                    GroupInfoModel model = new GroupInfoModel();
                    model.setId(groupId);
                    // The local row is tied to the current user's id as well as to the group id.
                    model.setUserId(MyApp.getContext().getMyId());
                    // groupResponse is non-null here because the join button becomes visible only
                    // after setGroupInfo has stored a response.
                    model.setGroupName(groupResponse.getGroupName());
                    model.setGroupImg(groupResponse.getGroupImg());
                    GroupInfoDao.insertOrReplace(model);
                    GroupChatActivity.enterGroupChat(MessageGroupInfoActivity.this, groupId);
                    // The result is set before finish so the calling screen receives the joined
                    // group's id.
                    setResult(RESULT_CODE, new Intent().putExtra(EXTRA_GROUP_ID, groupId));
                    finish();
                } else {
                    ToastUtils.showCenter("申请加入群失败");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("申请加入群失败");
                }
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter("申请加入群失败");
            }
        });
    }
}
