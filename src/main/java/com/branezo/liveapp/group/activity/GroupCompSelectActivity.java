/*
 * Fetches the recommended matches, turns their leagues into rows of an indexed list and lets the
 * user toggle the rows. The reply's matches are kept in matchesList and the rows in compList; both
 * are refilled in place after compList has been handed to the adapter. On submit, the ticked
 * league ids filter matchesList. The chosen matches then go back to the caller as a JSON string
 * and the screen closes.
 */
package com.branezo.liveapp.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.adapter.GroupComSelectAdapter;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.service.SelectService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 创建群-按赛事筛选预测场次: the leagues of the recommended matches in an A–Z list, all ticked;
 * the user unticks leagues and gets back the matches of the ticked ones ("matches_selected", a
 * JSON array of GCompSelectRes.DataBean.MatchesBean).
 */
public class GroupCompSelectActivity extends BaseSupportActivity {

    public IndexableLayout indexableLayout;
    public GroupComSelectAdapter adapter;
    public List<CompSelect> compList = new ArrayList<>();
    /**
     * Every match of the last reply, kept whole so that submit can filter it by league.
     */
    public List<GCompSelectRes.DataBean.MatchesBean> matchesList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_comp_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        indexableLayout = findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupComSelectAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.setDatas(compList);
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // Toggles between SELECT_TRUE and SELECT_FALSE; any other state becomes SELECT_TRUE.
            entity.setState(Const.SELECT_TRUE.equals(entity.getState()) ? Const.SELECT_FALSE : Const.SELECT_TRUE);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.submitBtn).setOnClickListener(v -> submit());
        getCompList();
    }

    private void getCompList() {
        // The callback dismisses the loading view first, before parsing can fail.
        showLoading(this);
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", 1);
        HttpUtils.get(HttpConst.ADDRESS_RECOMMEND_COMP, params, response -> runOnUiThread(() -> {
            dismissLoading();
            try {
                GCompSelectRes res = JSON.parseObject(response, GCompSelectRes.class);
                // Success needs code 200 with data and matches present; a null reply shows the
                // network-error text, and any other failure shows the server's message.
                if (res != null && res.getCode() == 200 && res.getData() != null && res.getData().getMatches() != null) {
                    showLeagues(res);
                } else {
                    toast(res == null ? getString(R.string.net_request_error) : res.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        }));
    }

    /** One row per league of the reply, all ticked to begin with. */
    private void showLeagues(GCompSelectRes res) {
        // Both lists are replaced, not appended to, so a repeated load shows a single copy.
        matchesList.clear();
        matchesList.addAll(res.getData().getMatches());
        compList.clear();
        compList.addAll(SelectService.change2AdapterList_group(res, 0));
        adapter.notifyDataSetChanged();
    }

    /** Returns the matches of the ticked leagues; with none ticked, nothing is returned. */
    private void submit() {
        List<Integer> picked = new ArrayList<>();
        for (CompSelect comp : compList) {
            if (Const.SELECT_TRUE.equals(comp.getState())) {
                picked.add(comp.getLeagueId());
            }
        }
        // With no league ticked, the screen stays open with a prompt and no result is set.
        if (picked.isEmpty()) {
            toast("请选择赛事");
            return;
        }
        List<GCompSelectRes.DataBean.MatchesBean> selected = new ArrayList<>();
        for (GCompSelectRes.DataBean.MatchesBean match : matchesList) {
            // With leagues 3 and 7 ticked, matches in leagues 3, 5 and 7 yield the two in leagues
            // 3 and 7, in reply order.
            if (picked.contains(match.getLeagueId())) {
                // selectStatus is reset on each returned match; these are the same objects held in
                // matchesList, so those change too.
                match.setSelectStatus(0);
                selected.add(match);
            }
        }
        Intent intent = new Intent();
        // The caller reads the list back from the "matches_selected" extra.
        intent.putExtra("matches_selected", JSON.toJSONString(selected));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
