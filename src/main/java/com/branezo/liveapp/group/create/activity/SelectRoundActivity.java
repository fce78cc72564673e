/*
 * Lets the user pick one match for a new group. On open it fetches recommended matches with
 * matchType 1 and lists them. GroupCompSelectActivity can replace that list with its own picks.
 * Tapping a row marks it as the single selected match. Back and submit both return RESULT_OK, with
 * the chosen match as JSON under "compEntity" only when one is selected; CreateGroupActivity reads
 * that extra.
 */
package com.branezo.liveapp.group.create.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.activity.GroupCompSelectActivity;
import com.branezo.liveapp.group.create.adapter.RoundAdapter;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 创建群-选择预测场次
 */
public class SelectRoundActivity extends BaseSupportActivity {

    // view
    public ListView listView;
    public ImageView selectBtn;
    public Button submitBtn;
    public RoundAdapter adapter;


    // entity
    public GCompSelectRes compRes;
    public List<GCompSelectRes.DataBean.MatchesBean> matchesList;
    /**
     * Null until a row is tapped, and reset whenever the list is replaced.
     */
    public GCompSelectRes.DataBean.MatchesBean round_selected;
    /**
     * Request code for GroupCompSelectActivity, checked in onActivityResult.
     */
    public int REQUEST_CODE_SELECT_ROUND = 17;


    // ----------------- 生命周期 start ----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_create_selete_round;
    }

    private void init() {
        initView();
        initTitle();
        initListener();
        // The fetch starts last because its result path needs listView and the listeners already
        // set up.
        getCompList();
    }

    private void initTitle() {
        findViewById(R.id.backBtn).setOnClickListener(v -> setResults());
    }

    private void initView() {
        selectBtn = findViewById(R.id.selectBtn);
        submitBtn = findViewById(R.id.submitBtn);
        listView = findViewById(R.id.listView);
    }


    private void initListener() {
        // 选择预测场次
        selectBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupCompSelectActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT_ROUND);
        });

        // 提交选择结果
        submitBtn.setOnClickListener(v -> setResults());


    }

    private void initData() {
        // Runs on the UI thread because it sets the adapter and may finish the activity.
        runOnUiThread(() -> {
            try {
                // Missing data or a missing match list counts as an error: a toast is shown and
                // the screen closes.
                if (compRes.getData() != null && compRes.getData().getMatches() != null) {
                    matchesList = compRes.getData().getMatches();
                    // The adapter is built on matchesList itself, so later clear/addAll calls show
                    // up after notifyDataSetChanged.
                    adapter = new RoundAdapter(this, matchesList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener((parent, view, position, id) -> setItemSelected(position));
                } else {
                    toastError();
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
                finish();
            }
        });
    }

    // 推荐查询
    private void getCompList() {
        showLoading(this);

        Map<String, Object> params = new HashMap<>();
        params.put("matchType", 1);
        HttpUtils.get(HttpConst.ADDRESS_RECOMMEND_COMP, params, response -> {
            try {
                // Dismissed before parsing so the dialog closes on every path, including
                // exceptions.
                dismissLoading();
                compRes = JSON.parseObject(response, GCompSelectRes.class);
                if (compRes != null && compRes.getCode() == 200) {
                    initData();
                } else {
                    toast(compRes.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    private void setItemSelected(int position) {
        // For position 2 in a list of 4, items 0, 1 and 3 get status 0 and item 2 gets 1, so at
        // most one row is marked.
        round_selected = matchesList.get(position);
        for (int i = 0; i < matchesList.size(); i++) {
            if (i == position) {
                matchesList.get(i).setSelectStatus(1);
            } else {
                matchesList.get(i).setSelectStatus(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_ROUND && data != null) {
            try {
                // Expects a JSON array of matches; a blank extra leaves the current list and
                // selection unchanged.
                String dataStr = data.getStringExtra("matches_selected");
                if (StringUtils.isNotNull(dataStr)) {
                    List<GCompSelectRes.DataBean.MatchesBean> dataList = JSON.parseArray(dataStr, GCompSelectRes.DataBean.MatchesBean.class);
                    // If the recommend request has not filled the list yet, the adapter and click
                    // listener are created here instead.
                    if (matchesList == null) {
                        matchesList = new ArrayList<>();
                        adapter = new RoundAdapter(this, matchesList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener((parent, view, position, id) -> setItemSelected(position));
                    }
                    matchesList.clear();
                    matchesList.addAll(dataList);
                    // The old selection is dropped because it may not be in the new list.
                    round_selected = null;
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setResults() {
        Intent intent = new Intent();
        // Without a selection the extra is left out, which makes CreateGroupActivity hide its
        // match card and clear its round.
        if (round_selected != null) {
            intent.putExtra("compEntity", JSON.toJSONString(round_selected));
        }
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
