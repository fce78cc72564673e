/*
 * Shows the groups related to one match, lets the user pick one (joining it first if needed) and
 * returns the pick to the calling screen. onCreate reads the match, sport and preselected group
 * number from the intent, then builds the list and its listeners, then calls getData. The response
 * goes through setData on the UI thread, which parses it into groupList; setAdapter flags the
 * preselected group and moves it to the top; setNoData switches between the list and the empty
 * view. Which group is chosen lives only in each item's selected flag, and the submit button
 * returns the first flagged item.
 */
package com.branezo.liveapp.group.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomVerifyDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.adapter.RVGroupSelectAdapter;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.entity.SelectGroupRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.score.settings.entity.ResTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择相关群
 */
public class SelectGroupActivity extends BaseSupportActivity {

    public RecyclerView recyclerView_recommend;

    public List<RecListBean> mainList = new ArrayList<>();
    /**
     * Only headerRefresh changes PAGE, resetting it to 1; getData sends just matchId and sportId.
     */
    public int PAGE = 1;
    public int PAGE_SIZE = 10;
    public int orderBy = 1;
    /**
     * Null until the first response is parsed; setNoData and setResultForChat both check for null,
     * so submit before loading still works.
     */
    public List<SelectGroupRes.DataBean.ListBean> groupList;
    /**
     * Set on submit to the first item whose selected flag is on; stays null if none is flagged.
     */
    public SelectGroupRes.DataBean.ListBean selectBean;

    /**
     * Group number to preselect, read from the intent; stays 0 when the extra is absent.
     */
    public int groupNum;
    public int matchId;
    public int sportId;
    public RVGroupSelectAdapter adapter;
    public RefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        getIntentData();
        initView();
        initListener();
        getData();
    }

    private void getIntentData() {
        // The default argument is the field's current value, 0, so a missing extra leaves each of
        // these at 0.
        groupNum = getIntent().getIntExtra("groupNum",groupNum);
        matchId = getIntent().getIntExtra("matchId",matchId);
        sportId = getIntent().getIntExtra("sportId",sportId);
    }

    private void initRefreshLayout() {
    }

    private void headerRefresh() {
        PAGE = 1;
        getData();
    }

 

    private void initView() {
        recyclerView_recommend = (RecyclerView) findViewById(R.id.recyclerView_recommend);
        LayoutUtil.setLinearLayoutVertical(recyclerView_recommend);
    }


    private void getData() {
        Map<String , Object> map = new HashMap<>();
        map.put("matchId",matchId);
        map.put("sportId",sportId);
        // matchId goes both in the path and in the query map; the response string is handed to
        // setData.
        HttpUtils.get(HttpConst.ADDRESS_GROUP_LIST_RELATED + "/" + matchId,map, response -> setData(response));
    }

    private void setData(String res) {
        // Parsing and view updates run on the UI thread. A parse failure or missing data is caught
        // and shown as an error toast. setNoData runs either way, so the empty view matches
        // whatever groupList holds.
        runOnUiThread(() -> {
            try {
                dismissLoading();
                SelectGroupRes resData = JSON.parseObject(res, SelectGroupRes.class);
                groupList = resData.getData().getList();
                setAdapter();
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
            setNoData();
        });
    }

    /**
     * Marks the group whose number equals groupNum as selected and moves it to index 0; every
     * other item is unselected. Example: groupNum 5 with groups numbered [3, 5, 7] gives [5, 3,
     * 7], with only 5 selected.
     */
    private void setAdapter() {
        for (int i = 0; i < groupList.size() ; i++) {
            if(groupList.get(i).getGroupNum() == groupNum){
                groupList.get(i).setSelected(true);
                SelectGroupRes.DataBean.ListBean selectItem = groupList.get(i);
                groupList.remove(i);
                groupList.add(0 , selectItem);
            }else{
                groupList.get(i).setSelected(false);
            }
        }
        adapter = new RVGroupSelectAdapter(SelectGroupActivity.this , groupList);
        recyclerView_recommend.setAdapter(adapter);
        // The join button opens the detail page when the user is already in the group (isJoin
        // above 0); otherwise it starts verification before joining.
        adapter.setOnJoinListener(position -> {
            //点击了加入按钮
            if(groupList.get(position).getIsJoin() > 0){
                //已加入，直接跳转详情页
                toDetail(position);
            }else {
                //加入，弹出验证弹窗
                showVerifyDialog(position);
            }
           
        });
        adapter.setOnItemClickListener(position -> toDetail(position));
        // Selection is exclusive: tapping a row makes it the only selected item.
        adapter.setOnSelectListener(position -> {
            setItemSelect(false , position);
        });
    }

    /**
     * Opens the group info screen for the group's id at this list position.
     */
    private void toDetail(int position) {
        Intent intent = new Intent(this, GroupImfoActivity.class);
        intent.putExtra("groupId" , groupList.get(position).getId());
        startActivity(intent);
    }

    /**
     * The dialog reports progress; at 100 it waits one second, closes the dialog and sends the
     * join request for the same position.
     */
    private void showVerifyDialog(int position) {
        CustomVerifyDialog dialog = new CustomVerifyDialog(this);
        dialog.setOnProgress((progress, title) -> {
            if(progress == 100){
                new Handler().postDelayed(()->{
                    dialog.dismiss();
                    applyJoin(position);
                } , 1000);
            }
        });
        dialog.show();
    }

    /**
     * Posts a JSON body holding only the group id; the reply is matched back to the row by
     * position.
     */
    private void applyJoin(int position) {
        ApplyJoinReq req = new ApplyJoinReq();
        req.setGroupId(groupList.get(position).getId());
        String sendData = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, sendData, response -> applyResult(response , position));
    }

    /**
     * A code of 200 sets isJoin to 1, so the next tap on the row's join button opens the detail
     * page. Any other code shows the server's message.
     */
    private void applyResult(String response, int position) {
        runOnUiThread(() -> {
            try {
                ResTrue resData = JSON.parseObject(response, ResTrue.class);
                if(resData.getCode() == 200){
                    groupList.get(position).setIsJoin(1);
                    adapter.notifyDataSetChanged();
                    toast("加入成功");
                }else{
                    toast(resData.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setItemSelect(boolean isHothas, int position) {
        for (int i = 0; i < groupList.size(); i++) {
            if(i == position){
                groupList.get(i).setSelected(true);
            }else {
                groupList.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        findViewById(R.id.submitBtn).setOnClickListener(v -> setResultForChat());
    }

    /**
     * Returns RESULT_OK even when nothing is selected; in that case the intent carries no groupId
     * or groupNum extras.
     */
    private void setResultForChat() {
        for (int i = 0; groupList != null && i < groupList.size(); i++) {
            if(groupList.get(i).isSelected()){
                selectBean = groupList.get(i);
                break;
            }
        }
        Intent intent = new Intent();
        if(selectBean != null){
            intent.putExtra("groupId" , selectBean.getId());
            intent.putExtra("groupNum" , selectBean.getGroupNum());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setNoData() {
        // Both null (no successful parse yet) and an empty list show the no-data layout instead of
        // the list.
        if(groupList == null || groupList.size() == 0){
            recyclerView_recommend.setVisibility(View.GONE);
            findViewById(R.id.layout_noData).setVisibility(View.VISIBLE);
        }else{
            recyclerView_recommend.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_noData).setVisibility(View.GONE);
        }
    }

}
