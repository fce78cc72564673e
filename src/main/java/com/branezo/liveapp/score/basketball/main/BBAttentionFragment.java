/*
 * Shows the logged-in user's followed basketball matches in a list, filled from a service call and
 * then patched live from websocket pushes. onResume checks login, calls getData and registers the
 * push receiver. The getData callback refills matchs, and init then notifies the adapter and
 * switches between the content view and the empty view. onReceive parses each push and hands it
 * through a single-thread executor to socketRefresh on the UI thread, which edits the matching
 * entity and notifies its row. matchs is the adapter's own backing list, so every change to it
 * must be followed by an adapter notification. onPause unregisters the receiver, and onDestroy
 * shuts the executor down.
 */
package com.branezo.liveapp.score.basketball.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.adapter.BBAttentionViewBinder;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlRangFen;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBOddsBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.main.BasketballMainFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.BBSocketUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 篮球关注fragment
 */

public class BBAttentionFragment extends BaseRecyclerViewFragment implements
        BBSocketReceiver.Message,
        BBImdlViewBinder.OnViewBinderInterface{
    /**
     * Set by refresh(). The getData callback clears it after calling finishRefresh, so the
     * pull-to-refresh indicator stops only for loads the user started.
     */
    public boolean mIsRefresh = false;//下拉刷新
    /**
     * This same instance is passed to mAdapter.setItems in initViews. It is changed in place and
     * never reassigned, so the adapter sees each change once notified.
     */
    public List<BBImdlEntity> matchs = new ArrayList<>();
    public BBAttentionViewBinder mViewBinder;
    /**
     * Keeps the most recent response from getResults, including a null response.
     */
    public BBResultRes resultsRes;
    /**
     * Created on the first push that is not a heartbeat and shut down in onDestroy.
     */
    public Executor mSingleThreadPool;
    /**
     * True from onResume until onPause. socketRefresh reads it to decide whether a type 3 push may
     * show a toast.
     */
    public boolean isSupportInvisible = false;


    public static Fragment getInstance() {
        return new BBAttentionFragment();
    }

    @Override
    public void onRefreshAttentionCount() {

    }

    @Override
    public void refresh() {
        // Setting the flag before getData lets the callback finish the refresh animation.
        mIsRefresh = true;
        mStateLayout.showLoading();
        getData();
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the shared static selection values on every resume, so any code reading
        // BBSelectConst sees this tab's position, today's date and this competition value.
        BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION = 5;
        BBSelectConst.REQ_DATE = DateUtils.getDate();
        BBSelectConst.CURRENT_COMP_BB = 2;

         // Without auto-login, the list is cleared and a login prompt is shown. No data is fetched
         // and no receiver is registered in that case.
         if(!LoginService.isAutoLogin()){
            mItems.clear();
            mStateLayout.showError(0, "登录后才可以查看您关注的内容哦", "立即登录",view -> {
                LoginActivity.enterLogin(getContext());
            });
        }else{
            // Registers the receiver on every resume. This pairs with deleteBroadcast_BB in
            // onPause.
            mStateLayout.showLoading();
            getData();
            initBroadcast_BB(this); //websocket广播
        }
        // Set whether or not the user is logged in, so it tracks visibility only.
        isSupportInvisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isSupportInvisible = false;
        deleteBroadcast_BB(); //websocket删除广播
    }

    @Override
    public void loadMore() {

    }

    /**
     * Loading is driven from onResume instead of this hook.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_fb_attention;
    }


    @Override
    public void initViews() {
        super.initViews();
        // All followed matches come from one call and loadMore is empty, so load-more is turned
        // off.
        mRefreshLayout.setEnableLoadMore(false);
        // With no item animator, the frequent notifyItemChanged calls made for pushes redraw rows
        // without change animations.
        mRecyclerView.setItemAnimator(null);
        mViewBinder = new BBAttentionViewBinder(this);
        mAdapter.register(BBImdlEntity.class, mViewBinder);
        mAdapter.setItems(matchs);
    }

    /**
     * Runs on the UI thread, posted from the single-thread executor. Only the first match with
     * the same id is updated, because the loop breaks after it. type 1 carries scores and status,
     * 2 carries odds, and 3 carries state changes.
     */
    private void socketRefresh(BBEventBean updateMatch) {
        // type is a primitive int, while state and event are Integers that may be null. Each use
        // below checks for null first.
        int type = updateMatch.getType() ;
        Integer state = updateMatch.getState() ;
        Integer event = updateMatch.getEvent();//赛况事件类型--针对篮球，  0：主队得分  1： 客队得分

        ViseLog.d("推送事件id = "+ updateMatch.getId());
        for (int i = 0; i < matchs.size(); i++) {
            int id = matchs.get(i).getId();
            if (updateMatch.getId() == id) {
                ViseLog.d("根据推送事件id找到相应的主队名称："+ matchs.get(i).getHomeName());
                if (type == 1) {
                    // setState runs first, so a quarter that has just begun already holds 0 for
                    // its missing scores before later pushes compare against them.
                    setState(i,state); //某一节开始时将该节比分置 0
                    if(updateMatch.getTime() != null ){
                        // Type 1 skips a time of 0, while the type 3 branch below copies any
                        // non-null time, including 0.
                        if(updateMatch.getTime() != 0){ //某一节的进行时间为0时，过滤处理
                            matchs.get(i).setProgressTime(updateMatch.getTime());//进行时间
                        }
                    }
                    if(updateMatch.getTotalScore() != null){
                        matchs.get(i).setAllScore(updateMatch.getTotalScore());//总分
                    }
                    if(updateMatch.getDiffScore()!= null){
                        matchs.get(i).setDiffScore(updateMatch.getDiffScore());//分差
                    }
                    if(updateMatch.getState() != null){
                        matchs.get(i).setState(updateMatch.getState());//比赛状态
                    }
                    // State 10 moves the match to the end of the list. For example, with 5 matches
                    // and one at index 1, it is removed, appended at index 4, reported with
                    // notifyItemMoved(1, 4), and i becomes 4. The event handling and
                    // notifyItemChange below then reach the moved entity. The break afterwards
                    // keeps the changed i from affecting the loop.
                    if(state != null && state == 10){
                        BBImdlEntity match = matchs.get(i);
                        match.setState(10);
                        matchs.remove(i);
                        matchs.add(match);
                        mAdapter.notifyItemMoved(i, matchs.size() - 1);
                        i = matchs.size() - 1;
                    }
                    // Only event 0 takes the home branch. Any other non-null value, not just 1,
                    // updates the away side.
                    if (event != null) {
                        matchs.get(i).setEvent(event);
                        if (event == 0) { //event 事件类型--针对篮球，  0：主队得分  1： 客队得分
                            if(updateMatch.getOneScore() != null){
                                // A score's flag is set to 1 only when the pushed value differs
                                // from the stored one, and then the new value is stored. A stored
                                // null never equals the pushed value, so a first score such as 12
                                // always sets the flag. An equal value is stored without setting
                                // it.
                                if(!updateMatch.getOneScore().equals(matchs.get(i).getHomeOneScore())){
                                    matchs.get(i).setEvent_home_1(1);
                                }
                                matchs.get(i).setHomeOneScore(updateMatch.getOneScore());//主队第一节得分
                            }
                            if(updateMatch.getTwoScore() != null ){
                                if(!updateMatch.getTwoScore().equals(matchs.get(i).getHomeTwoScore())){
                                    matchs.get(i).setEvent_home_2(1);
                                }
                                matchs.get(i).setHomeTwoScore(updateMatch.getTwoScore());//主队第二节得分
                            }
                            if(updateMatch.getThreeScore() != null ){
                                if(!updateMatch.getThreeScore().equals(matchs.get(i).getHomeThreeScore())){
                                    matchs.get(i).setEvent_home_3(1);
                                }
                                matchs.get(i).setHomeThreeScore(updateMatch.getThreeScore());//主队第三节得分
                            }
                            if(updateMatch.getFourScore() != null ){
                                if(!updateMatch.getFourScore().equals(matchs.get(i).getHomeFourScore())){
                                    matchs.get(i).setEvent_home_4(1);
                                }
                                matchs.get(i).setHomeFourScore(updateMatch.getFourScore());//主队第四节得分
                            }
                            // The overtime score is stored as the add score and uses flag 5. The
                            // whole-game score below uses flag 6.
                            if(updateMatch.getOtScore()!= null ){
                                if(!updateMatch.getOtScore().equals(matchs.get(i).getHomeAddScore())){
                                    matchs.get(i).setEvent_home_5(1);
                                }
                                matchs.get(i).setHomeAddScore(updateMatch.getOtScore());//主队加时得分
                            }
                            if(updateMatch.getScore() != null ){
                                if(!updateMatch.getScore().equals(matchs.get(i).getHomeScore())){
                                    matchs.get(i).setEvent_home_6(1);
                                }
                                matchs.get(i).setHomeScore(updateMatch.getScore());//主队得分
                            }
                        } else {  //客队得分
                            // Mirrors the home branch exactly, using the away fields and the
                            // event_away flags.
                            if(updateMatch.getOneScore() != null){
                                if(!updateMatch.getOneScore().equals(matchs.get(i).getAwayOneScore())){
                                    matchs.get(i).setEvent_away_1(1);
                                }
                                matchs.get(i).setAwayOneScore(updateMatch.getOneScore());//客队第一节得分
                            }
                            if(updateMatch.getTwoScore()!= null ){
                                if(!updateMatch.getTwoScore().equals(matchs.get(i).getAwayTwoScore())){
                                    matchs.get(i).setEvent_away_2(1);
                                }
                                matchs.get(i).setAwayTwoScore(updateMatch.getTwoScore());//客队第二节得分
                            }
                            if(updateMatch.getThreeScore() != null ){
                                if(!updateMatch.getThreeScore().equals(matchs.get(i).getAwayThreeScore())){
                                    matchs.get(i).setEvent_away_3(1);
                                }
                                matchs.get(i).setAwayThreeScore(updateMatch.getThreeScore());//客队第三节得分
                            }
                            if(updateMatch.getFourScore() != null ){
                                if(!updateMatch.getFourScore().equals(matchs.get(i).getAwayFourScore())){
                                    matchs.get(i).setEvent_away_4(1);
                                }
                                matchs.get(i).setAwayFourScore(updateMatch.getFourScore());//客队第四节得分
                            }
                            if(updateMatch.getOtScore() != null ){
                                if(!updateMatch.getOtScore().equals(matchs.get(i).getAwayAddScore())){
                                    matchs.get(i).setEvent_away_5(1);
                                }
                                matchs.get(i).setAwayAddScore(updateMatch.getOtScore());//客队加时得分
                            }
                            if(updateMatch.getScore()!= null ){
                                if(!updateMatch.getScore().equals(matchs.get(i).getAwayScore())){
                                    matchs.get(i).setEvent_away_6(1);
                                }
                                matchs.get(i).setAwayScore(updateMatch.getScore());//客队得分
                            }
                        }
                    }
                } else if (type == 2) {
                    // Odds type 2 updates the entity's RangFen object and type 3 updates its
                    // ZongFen object. Other odds types and a null odds object change nothing, but
                    // the row is still notified.
                    BBOddsBean.OddsBean odds = updateMatch.getOdds();
                    if(odds != null){
                        if(odds.getOddsType() == 2){ //让分盘
                            setBBRangFenData(odds,matchs.get(i).getRangFen(),odds.getDataType());
                        }else if(odds.getOddsType() == 3){ //总分盘
                            setBBRangFenData(odds,matchs.get(i).getZongFen(),odds.getDataType());
                        }
                    }

                } else if (type == 3) {
                    // Type 3 also fills a started quarter's missing scores with 0, but does not
                    // reorder the list or touch the scores.
                    setState(i,state); //某一节开始时将该节比分置 0
                    if(updateMatch.getTime() != null ){
                        matchs.get(i).setProgressTime(updateMatch.getTime());//进行时间
                    }
                    // A toast appears only for states 3, 5, 7 and 10, and only while the fragment
                    // is between onResume and onPause.
                    if(state != null && (state == 3 || state == 5 || state == 7 || state == 10)){
                        if(isSupportInvisible) {
                            BBSocketUtil.socketToast(matchs.get(i), updateMatch, MyApp.getContext().getCurrentActivity());
                        }
                    }
                }
                // Notifies only the updated row, and only for the first id match.
                notifyItemChange(i);
                break;
            }
        }
    }

    /**
     * Adapter notifications must run on the main thread, where socket updates are applied.
     */
    private void notifyItemChange(int i){
        // Does nothing when the fragment has no activity. When called on the UI thread,
        // runOnUiThread runs the notification at once instead of queueing it.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            mAdapter.notifyItemChanged(i);
        });
    }

    /**
     * dataType chooses which of the three slots receives the same left, middle and right values.
     * For example, dataType 3 writes them to the run fields. Any other dataType, or a null odds or
     * target object, leaves the target unchanged.
     */
    private void setBBRangFenData(BBOddsBean.OddsBean odds, BBImdlRangFen rangFen, int dataType) {
        if(odds != null && rangFen != null){
            if( dataType == 1){
                rangFen.setLeft(odds.getLeft());
                rangFen.setMiddle(odds.getMiddle());
                rangFen.setRight(odds.getRight());
            }else if( dataType == 2){
                rangFen.setEndLeft(odds.getLeft());
                rangFen.setEndMiddle(odds.getMiddle());
                rangFen.setEndRight(odds.getRight());
            }else if( dataType == 3){
                rangFen.setRunLeft(odds.getLeft());
                rangFen.setRunMiddle(odds.getMiddle());
                rangFen.setRunRight(odds.getRight());
            }
        }
    }

    /**
     *  某一节开始时，将该节为空的主客队比分置为 0
     */
    private void setState(int i, Integer state) {
        // States 2, 4, 6 and 8 select quarters one to four. A null state or any other value does
        // nothing, and scores that are already set are kept. For example, state 4 with a null home
        // second score and an away second score of 3 sets the home score to 0 and leaves the away
        // score at 3.
        if(state != null){
            if(state == 2){
                if(matchs.get(i).getHomeOneScore() == null){ //主队第一节得分
                    matchs.get(i).setHomeOneScore(0);
                }
                if(matchs.get(i).getAwayOneScore() == null){ //客队第一节得分
                    matchs.get(i).setAwayOneScore(0);
                }
            }
            if(state == 4){
                if(matchs.get(i).getHomeTwoScore() == null){ //主队第二节得分
                    matchs.get(i).setHomeTwoScore(0);
                }
                if(matchs.get(i).getAwayTwoScore() == null){ //客队第二节得分
                    matchs.get(i).setAwayTwoScore(0);
                }
            }
            if(state == 6){
                if(matchs.get(i).getHomeThreeScore() == null){ //主队第三节得分
                    matchs.get(i).setHomeThreeScore(0);
                }
                if(matchs.get(i).getAwayThreeScore() == null){ //客队第三节得分
                    matchs.get(i).setAwayThreeScore(0);
                }
            }
            if(state == 8){
                if(matchs.get(i).getHomeFourScore() == null){ //主队第四节得分
                    matchs.get(i).setHomeFourScore(0);
                }
                if(matchs.get(i).getAwayFourScore() == null){ //客队第四节得分
                    matchs.get(i).setAwayFourScore(0);
                }
            }
        }
    }

    private void getData() {
        // Requests the results with an empty first argument, 2 and null. The callback below does
        // all list work.
        new BasketballService().getResults("", 2, null, resultsRes -> {
            try {
                // Drops a response that arrives after the view is destroyed, so the list and views
                // are not touched.
                if (isViewDestroyed) {
                    return;
                }
                if (mIsRefresh) {
                    mIsRefresh = false;
                    mRefreshLayout.finishRefresh();
                }
                this.resultsRes = resultsRes;
                if (resultsRes != null) {
                    // Clearing before addAll makes a refetch replace the list instead of appending
                    // duplicates. A null response leaves the current list as it is.
                    if (matchs.size() != 0) {
                        matchs.clear();
                    }
                    if (this.resultsRes.getData().getResult() != null) {
                        matchs.addAll(this.resultsRes.getData().getResult());
                    }else{
                        // A null result list shows the empty view here, and init then confirms it
                        // because matchs is now empty.
                        setNoData(true);
                    }
                }
                setResData();
            }catch (Exception e){
                e.printStackTrace();
               // Any failure while applying the response ends in the empty view.
               setNoData(true);
            }
        });
    }

    /**
     * Delegates to init, which applies the list to the adapter.
     */
    private void setResData() {
        init();
    }

    public void init() {
        try {
            // Rebinds the whole list and then picks the content view or the empty view from the
            // current size. Both happen on the UI thread.
            getActivity().runOnUiThread(() -> {
                mAdapter.notifyDataSetChanged();
                if (null != matchs && matchs.size() != 0) { //关注的比赛
                    setNoData(false);
                } else { //关注没有比赛
                    setNoData(true);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            setNoData(true);
        }
    }

    @Override
    public void onReceive(String message) {
        try {
            // Heartbeat strings, whether sent or received, are ignored. Every other message is
            // parsed in two steps: the outer BBSocketEvent gives a data string, which is then
            // parsed into a BBEventBean.
            if ("1".equals(message) || "0".equals(message) || "BB WebSocket 收到心跳包响应：1".equals(message)
                    || "WebSocket 向后端发送心跳包 0".equals(message)) {
                // 心跳包回传 1
                // 心跳包发送 0
            } else {
                String messageBody = JSON.parseObject(message, BBSocketEvent.class).getData();
                BBEventBean updateMatch = JSON.parseObject(messageBody, BBEventBean.class);
                // Created lazily and single-threaded, so pushes are handed to the UI thread one at a
                // time in arrival order; nothing is done once the fragment is detached.
                if(mSingleThreadPool == null){
                    mSingleThreadPool = Executors.newSingleThreadExecutor();
                }
                mSingleThreadPool.execute(() -> {
                    Activity activity = getActivity();
                    if (activity != null) activity.runOnUiThread(() -> socketRefresh(updateMatch));
                });
            }
        }catch (Exception e){
            e.printStackTrace();;
        }

    }

    @Override
    public void onDeletePosition(int position) {
        // Removes the row from the backing list. The range change then rebinds the rows that
        // shifted up. For example, with 4 rows, deleting position 1 reports the range (1, 2).
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position,matchs.size() - position);
        // Recomputes the empty state so the count shown in the parent stays in step with the list.
        if(matchs.size() == 0){
            setNoData(true);
        }else{
            setNoData(false);
        }
    }

    /**
     * 设置无关注
     */
    private void setNoData(boolean isNoData) {
        // The empty view's button asks the parent to show page 0 and reports a count of 0.
        // Otherwise the content view is shown and the parent receives matchs.size().
        if (isNoData) {
            mStateLayout.showError(0, "您还没有关注的比赛，快去找喜欢的比赛吧", "去关注", view -> {
                if(getParentFragment() != null){
                    ((BasketballMainFragment)getParentFragment()).setCurrentItem(0);
                }
            });
            setAttentionCount(0);
        } else {
            mStateLayout.showContent();
            setAttentionCount(matchs.size());
        }
    }
    /**
     * Passes the count to the parent whenever one exists, casting it to BasketballMainFragment. It
     * does nothing when there is no parent.
     */
    private void setAttentionCount(int count){
        if(getParentFragment() != null){
            ((BasketballMainFragment)getParentFragment()).setAttentionCount(count);
        }
    }
    @Override
    public void onItemClick(BBImdlEntity match) {
        // Opens the detail screen with the match id and the value 2.
        MatchDetailActivity.enterMatchDetailActivity(getActivity(),match.getId(),2);
    }

    @Override
    public void onSecondResume() {

    }



    @Override
    public void onDestroy() {
        // shutdown refuses new tasks but lets pushes already queued run. Each of them checks
        // getActivity before posting.
        super.onDestroy();
        if(mViewBinder!= null){
            mViewBinder.onDestroyView();
        }
        if(mSingleThreadPool instanceof ExecutorService){
            ((ExecutorService) mSingleThreadPool).shutdown();
        }
    }
}
