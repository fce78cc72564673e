/*
 * Group search screen that starts on a paged list of recommended groups and switches to search
 * results once the user presses the keyboard's search key. PAGE, isSearch and the two lists are
 * shared by every path: pull-to-refresh resets PAGE to 1, load-more increments it, and both re-run
 * whichever request isSearch selects. Replies land in setRecommendData or setSearchData, which
 * fill groupList through setAdapter and then call setNoData to close the refresh indicators and
 * choose which header, empty-state and list views are shown. When a search finds nothing, the
 * cached recommendations are shown under a no-result notice.
 */
package com.branezo.liveapp.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomVerifyDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.adapter.RVGroupRecommendMainAdapter;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.entity.GroupRecommendReq;
import com.branezo.liveapp.group.entity.GroupSearchReq;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.score.settings.entity.ResTrue;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群聊天
 */
public class SearchGroupActivity extends BaseSupportActivity {
    public EditText search_et;
    public ImageView delete_btn;
    public TextView title;//标题
    public RefreshLayout mRefreshLayout;
    public ImageView img_recommend;//推荐群组的标题图片
    public TextView search_noResult;//搜索无结果
    public RecyclerView recyclerView_recommend;
    public RVGroupRecommendMainAdapter adapter;

    public List<RecListBean> mainList = new ArrayList<>();
    // 页数
    public int PAGE = 1;
    // 每页数据数量
    public int PAGE_SIZE = 5;

    public int orderBy = 1;//排序方式
    /**
     * Backing list handed to the adapter: it is cleared on page 1 and appended to on later pages,
     * and the click handlers index into it by adapter position.
     */
    public List<GroupRecommendRes.DataBean.ListBean> groupList = new ArrayList<>();//列表展示的群组
    /**
     * Filled only while isSearch is false, so it keeps the recommended pages after a search
     * replaces groupList.
     */
    public List<GroupRecommendRes.DataBean.ListBean> groupList_recommend = new ArrayList<>();//缓存推荐列表（便于无推荐结果时在recyclerview展示）

    /**
     * Once a keyboard search sets it, it stays true within this class, so refresh and load-more
     * then run searches instead of recommendations.
     */
    public boolean isSearch = false;//是否查询
    /**
     * Tells setNoData whether the latest search reply itself had items; groupList alone cannot
     * say, because it may hold earlier pages or the recommendations copied into it.
     */
    public boolean isSearch_hasData = false;//查询是否有结果（对空查询的情况）
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        initView();
        initListener();
        initRefreshLayout();
        // The first recommendation page is requested at once, with PAGE 1 and isSearch false.
        getRecommendData();
    }
    private void initRefreshLayout(){
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        // Load-more increments PAGE before the request; for example, after page 1 of
        // recommendations the next call asks for page 2 with 5 items and appends them.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            PAGE++;
            if(isSearch){
                toSearch();
            }else {
                getRecommendData();
            }
        });
    }
    //头部刷新
    private void headerRefresh(){
        PAGE = 1;
        if(isSearch){
            toSearch();
        }else {
            getRecommendData();
        }
    }

    private void initView(){
        title = findViewById(R.id.title);
        img_recommend = findViewById(R.id.img_recommend);//推荐群组的标题图片
        search_noResult = findViewById(R.id.search_noResult);//搜索无结果
        search_et = findViewById(R.id.search_et);
        delete_btn = findViewById(R.id.delete_btn);
        recyclerView_recommend = findViewById(R.id.recyclerView_recommend);

        LayoutUtil.setLinearLayoutVertical(recyclerView_recommend);
    }
    //获取推荐数据
    private void getRecommendData(){
        GroupRecommendReq req = new GroupRecommendReq();
        req.setPageNum(PAGE);
        req.setPageSize(PAGE_SIZE);
        String json = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_RECOMMEND, json, this::setRecommendData);
    }
    //推荐回调
    private void setRecommendData(String data){
        runOnUiThread(() -> {
            try {
                // Parse failures and missing data or list throw inside the try and are only
                // logged, but setNoData still runs afterwards, so the refresh indicators close
                // either way.
                dismissLoading();
                GroupRecommendRes res = JSON.parseObject(data,GroupRecommendRes.class);
                setAdapter(res);
            }catch (Exception e){
                e.printStackTrace();
            }
            setNoData();
        });
    }
    //搜索回调
    private void setSearchData(String data){
        runOnUiThread(() -> {
            try {
                dismissLoading();
                GroupRecommendRes res = JSON.parseObject(data,GroupRecommendRes.class);
                // A null reply, null data, a null list or an empty list all count as no results.
                if(res == null || res.getData() == null || res.getData().getList() == null || res.getData().getList().size() == 0){
                    isSearch_hasData = false;
                }else {
                    isSearch_hasData = true;
                }
                setAdapter(res);
            }catch (Exception e){
                e.printStackTrace();

            }
            setNoData();//是否有搜索结果
        });
    }
    //设置数据
    private void setAdapter(GroupRecommendRes res){
        // Page 1 replaces the shown list and later pages append to it. If the reply has no data or
        // list, the getter chain throws after the page-1 clear, which leaves the list empty for
        // setNoData.
        if(PAGE == 1){
            groupList.clear();
        }
        groupList.addAll(res.getData().getList());

        if(!isSearch){//是否查询（false表示查询到的数据是推荐的数据）
            if(PAGE == 1){
                groupList_recommend.clear();
            }
            groupList_recommend.addAll(res.getData().getList());
        }

        // The adapter is created once around groupList; later calls only notify it, because it
        // holds the same list object.
        if(adapter == null){
            adapter = new RVGroupRecommendMainAdapter(this,groupList);
            recyclerView_recommend.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        //item 中按钮加入群组
        adapter.setOnJoinListener(position -> {
            // The listeners are set again on every call and read groupList at click time, so a
            // position refers to whatever the list holds then; isJoin above 0 is treated as
            // already joined.
            if(groupList.get(position).getIsJoin()>0){
                //加入群组
                toGroupChat(groupList.get(position));
            }else {
                //未加入群组
                applyJoin(position);
            }
        });

        //item点击
        adapter.setOnItemClickListener(position -> {
            if(groupList.get(position).getIsJoin()>0){
                //已经加入进群组聊天
                toGroupChat(groupList.get(position));
            }else {
                //不在群组，跳转群详情
                Intent intent = new Intent(SearchGroupActivity.this, GroupImfoActivity.class);
                // The detail screen gets the group id and the join flag under the keys "groupId"
                // and "jsJoin".
                intent.putExtra("groupId", groupList.get(position).getId());//群ID
                intent.putExtra("jsJoin", groupList.get(position).getIsJoin());//是否已加入
                startActivity(intent);
            }
        });
    }

    /**
     * 群聊天
     */
    private void toGroupChat(GroupRecommendRes.DataBean.ListBean bean) {
    }
    /**
     * 加入按钮点击事件
     */
    private void applyJoin(int position) {
        // Without auto-login the user is sent to the login screen and no dialog is shown.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(SearchGroupActivity.this, LoginActivity.class));
            return;
        }
        final CustomVerifyDialog dialog = new CustomVerifyDialog(this);
        //进度条
        dialog.setOnProgress((progress, bitmap) -> {
            // The join request is sent only after the verification dialog reports progress 100,
            // and then only after a one-second delay, when the dialog is dismissed.
            if (progress == 100) {
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    ApplyJoinReq req = new ApplyJoinReq();
                    // The group is looked up by position when the delayed task runs, not when the
                    // button was pressed.
                    req.setGroupId(groupList.get(position).getId());
                    String json = JSON.toJSONString(req);
                    HttpUtils.post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, json, data -> applyResult(data, position));
                }, 1000);
            }
        });
        dialog.show();

    }

    /**
     * 申请加入回调
     */
    private void applyResult(String data, int position) {
        runOnUiThread(() -> {
            try {

                ResTrue rt = JSON.parseObject(data, ResTrue.class);
                // On a 200 code the item is marked joined locally with isJoin 1, so its next tap
                // takes the chat path instead of applying again.
                if (rt.getCode() == 200) {
                    groupList.get(position).setIsJoin(1);
                    adapter.notifyDataSetChanged();
                } else {
                    toast(rt.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }
    private void initListener(){
        //返回
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        //删除输入框文字
        findViewById(R.id.delete_btn).setOnClickListener(view -> search_et.setText(""));
        //搜索键
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 判断是搜索键
                KeyBoardUtils.hideKeyBoard(this,v);//键盘收起
                // A search always restarts at page 1, so setAdapter replaces the list rather than
                // appending to it.
                isSearch = true;
                PAGE = 1;
               toSearch();
                return true;
            }
            return false;
        });
        //输入监听
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showDeleteBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 搜索
     */
    private void toSearch(){
        // An empty or blank query sends nothing: the load-more increment is undone (for example,
        // PAGE 3 goes back to 2) and both refresh indicators are closed so they don't keep
        // spinning.
        if(search_et.getText().toString().trim().length() == 0){
            if(PAGE > 1){
                PAGE--;
            }
            mRefreshLayout.finishRefresh();//关闭头部刷新
            mRefreshLayout.finishLoadMore();//关闭底部刷新
            return;
        }
        GroupSearchReq req = new GroupSearchReq();
        req.setPageNum(PAGE);
        req.setPageSize(PAGE_SIZE);
        req.setQuery(search_et.getText().toString().trim());
        String json = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_SEARCH,json,new HttpUtils.CallBack() {
            @Override
            public void execute(String data) {
                setSearchData(data);
            }
        });
    }

    /**
     * 控制刪除文本框
     * 有输入，显示删除按钮
     * 无输入，隐藏删除按钮
     */
    private void showDeleteBtn(){
        // Whitespace-only input counts as empty, so the clear button stays hidden.
        if(search_et.getText().toString().trim().length() == 0){
            delete_btn.setVisibility(View.GONE);
        }else {
            delete_btn.setVisibility(View.VISIBLE);
        }
    }

    private void setNoData(){
        try {
            mRefreshLayout.finishRefresh();//关闭头部刷新
            mRefreshLayout.finishLoadMore();//关闭底部刷新
            if(isSearch){//查询
                // An empty result copies the cached recommendations into groupList so the list is
                // not blank, and shows the no-result notice together with the recommendation
                // header.
                if(groupList.size() == 0){//没有搜索到结果
                    search_noResult.setVisibility(View.VISIBLE);//搜索无结果
                    img_recommend.setVisibility(View.VISIBLE);//推荐群组的标题图片
                    groupList.addAll(groupList_recommend);
                    adapter.notifyDataSetChanged();
                }else {
                    // Only when the latest reply had items does the title switch to search
                    // results. When groupList still holds earlier pages but the reply was empty,
                    // the views are left as they were.
                    if(isSearch_hasData){//返回值有数据
                        title.setText("搜索结果");
                        search_noResult.setVisibility(View.GONE);//搜索无结果
                        img_recommend.setVisibility(View.GONE);//推荐群组的标题图片
                        recyclerView_recommend.setVisibility(View.VISIBLE);//recyclerview显示
                        findViewById(R.id.layout_noData).setVisibility(View.GONE);//暂无数据类型
                    }
                }
            }else {//推荐
                img_recommend.setVisibility(View.VISIBLE);//推荐群组的标题图片
                search_noResult.setVisibility(View.GONE);//搜索无结果
                // With no recommendations at all, the list is hidden and the empty-state layout is
                // shown.
                if(groupList.size() == 0){
                    recyclerView_recommend.setVisibility(View.GONE);//recyclerview隐藏
                    findViewById(R.id.layout_noData).setVisibility(View.VISIBLE);//暂无数据类型

                }else {
                    title.setText("推荐群组");
                    recyclerView_recommend.setVisibility(View.VISIBLE);//recyclerview显示
                    findViewById(R.id.layout_noData).setVisibility(View.GONE);//暂无数据类型
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
