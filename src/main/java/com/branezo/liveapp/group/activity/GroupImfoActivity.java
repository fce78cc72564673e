/*
 * Loads one group by id, fills its card, member avatars and match card, and drives a join button.
 * isJoin starts from the extra, can be raised by the server reply and is set to 1 after a
 * successful join; showJoinState and the button's click both read it. A visitor must pass login
 * and the slider dialog before the join request is posted; on success the group is reloaded and
 * RESULT_OK carries the groupId. Entering the chat and tapping the match card both open the match
 * page, but only once the group is loaded and only when it has a match.
 */
package com.branezo.liveapp.group.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomVerifyDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.adapter.RVGroupImfoAdapter;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.entity.GroupImfoRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群详情: a topic group's card (icon, name, number, members, description, notice), the first
 * members' avatars and the match the group talks about. A visitor joins after the slider check; a
 * member enters the group chat, which lives on the match page.
 * Extras: "groupId" (int) and "jsJoin" (int, above 0 when already joined).
 */
public class GroupImfoActivity extends BaseSupportActivity {

    /**
     * 0 when the extra is absent; it is still sent as the group to load.
     */
    public int groupId;
    public int isJoin;
    public GroupImfoRes.DataBean.GroupBean group;
    public List<GroupImfoRes.DataBean.MemberTopFiveBean> memberList = new ArrayList<>();
    public RVGroupImfoAdapter memberAdapter;

    public ImageView icon;
    public TextView groupName;
    public TextView groupNum;
    public TextView groupType;
    public TextView totalPeople;
    public TextView desc;
    public TextView notice;
    public View layoutMatch;
    public TextView leagueName;
    public TextView matchTime;
    public TextView teamHome;
    public TextView teamAway;
    public TextView joinBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_imfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        groupId = getIntent().getIntExtra("groupId", 0);
        isJoin = getIntent().getIntExtra("jsJoin", 0);
        initView();
        getGroupInfo();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("群详情");
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        icon = findViewById(R.id.icon);
        groupName = findViewById(R.id.groupName);
        groupNum = findViewById(R.id.groupNum);
        groupType = findViewById(R.id.groupType);
        totalPeople = findViewById(R.id.totalPeople);
        desc = findViewById(R.id.desc);
        notice = findViewById(R.id.notice);
        layoutMatch = findViewById(R.id.layout_match);
        leagueName = findViewById(R.id.leagueName);
        matchTime = findViewById(R.id.matchTime);
        teamHome = findViewById(R.id.team_home);
        teamAway = findViewById(R.id.team_away);
        joinBtn = findViewById(R.id.joinBtn);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        memberAdapter = new RVGroupImfoAdapter(this, memberList);
        recyclerView.setAdapter(memberAdapter);

        // Routes by the current isJoin, so a successful join turns the same button into the chat
        // entry.
        joinBtn.setOnClickListener(v -> {
            if (isJoin > 0) {
                toGroupChat();
            } else {
                applyJoin();
            }
        });
        // Opens the match without a group, so the match page gets null for it.
        layoutMatch.setOnClickListener(v -> toMatch(null));
        // Shows the state from the extra before the reply arrives.
        showJoinState();
    }

    private void getGroupInfo() {
        showLoading(this);
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // The id goes both into the path and into the query.
        HttpUtils.get(HttpConst.ADDRESS_GROUP_CREATE + "/" + groupId, params, response -> runOnUiThread(() -> {
            dismissLoading();
            try {
                GroupImfoRes res = JSON.parseObject(response, GroupImfoRes.class);
                if (res != null && res.getCode() == 200 && res.getData() != null && res.getData().getGroup() != null) {
                    setGroupInfo(res.getData());
                } else {
                    // A missing or empty server message falls back to a fixed failure text.
                    toast(res == null || !StringUtils.isNotNull(res.getMessage()) ? "获取群信息失败" : res.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        }));
    }

    @SuppressLint("SetTextI18n")
    private void setGroupInfo(GroupImfoRes.DataBean data) {
        group = data.getGroup();
        // The reply only raises the state: a 0 there keeps a joined state that came from the
        // extra.
        if (data.getIsJoin() > 0) {
            isJoin = data.getIsJoin();
        }
        ImageUtils.loadCircle(this, group.getGroupImg(), R.mipmap.my_nor_head, icon);
        groupName.setText(group.getGroupName());
        groupNum.setText("群号:" + group.getGroupNum());
        // topic 0 is an ordinary group; any other value is a match group and also marks the label
        // selected.
        groupType.setText(group.getTopic() == 0 ? "普通群" : "赛事群");
        groupType.setSelected(group.getTopic() != 0);
        totalPeople.setText(ResourceUtils.getString(R.string.groupMember, group.getGroupCount()));
        desc.setText(group.getDesc());
        notice.setText(StringUtils.isNotNull(group.getNotice()) ? group.getNotice() : "暂无群公告");
        // The match card shows only for a matchId above 0.
        if (group.getMatchId() > 0) {
            layoutMatch.setVisibility(View.VISIBLE);
            leagueName.setText(group.getLeagueName());
            // A time of 0 or less leaves the field blank.
            matchTime.setText(group.getMatchTime() > 0 ? DateUtils.long2Time2(group.getMatchTime()) : "");
            teamHome.setText(group.getHome());
            teamAway.setText(group.getAway());
        } else {
            layoutMatch.setVisibility(View.GONE);
        }
        // The member list is replaced on each load; a null list leaves it empty.
        memberList.clear();
        if (data.getMemberTopFive() != null) {
            memberList.addAll(data.getMemberTopFive());
        }
        memberAdapter.notifyDataSetChanged();
        showJoinState();
    }

    private void showJoinState() {
        // Only the text differs between the two states.
        if (isJoin > 0) {
            joinBtn.setText("进入群聊");
            joinBtn.setBackgroundResource(R.drawable.round_corner_15dp_blue);
        } else {
            joinBtn.setText("申请加入");
            joinBtn.setBackgroundResource(R.drawable.round_corner_15dp_blue);
        }
    }

    /** The group chat is the match page's chat tab, opened with this group. */
    private void toGroupChat() {
        if (group == null) {
            return;
        }
        // A loaded group without a match only gets a toast.
        if (group.getMatchId() > 0) {
            toMatch(group);
        } else {
            toast("该群暂无关联赛事");
        }
    }

    private void toMatch(GroupImfoRes.DataBean.GroupBean withGroup) {
        // The checks use the loaded group, not the argument, so both callers do nothing before the
        // reply arrives.
        if (group == null || group.getMatchId() <= 0) {
            return;
        }
        // A matchType of 0 is sent as 1; a 2 goes through as 2.
        MatchDetailActivity.enterMatchDetailActivity(this, group.getMatchId(),
                group.getMatchType() == 0 ? 1 : group.getMatchType(), withGroup);
    }

    private void applyJoin() {
        // Without a login the user goes to the login screen and no dialog is shown.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        CustomVerifyDialog dialog = new CustomVerifyDialog(this);
        dialog.setOnProgress((progress, token) -> {
            // Only a progress of exactly 100 continues: after one second the dialog closes and the
            // request is posted with the group id.
            if (progress == 100) {
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    ApplyJoinReq req = new ApplyJoinReq();
                    req.setGroupId(groupId);
                    HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, JSON.toJSONString(req), this::applyResult);
                }, 1000);
            }
        });
        dialog.show();
    }

    private void applyResult(String response) {
        runOnUiThread(() -> {
            try {
                // A null or unparsable reply ends in the catch and shows the generic error toast.
                ResTrue res = JSON.parseObject(response, ResTrue.class);
                if (res.getCode() == 200) {
                    // Marks the user as joined before reloading, so the button switches at once.
                    isJoin = 1;
                    showJoinState();
                    toast("加入成功");
                    // RESULT_OK with the groupId tells the caller which group was joined.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("groupId", groupId));
                    // Reloads the group so the card and member list show the server's current
                    // values.
                    getGroupInfo();
                } else {
                    toast(res.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }
}
