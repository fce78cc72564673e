/*
 * Shows a bottom popup with a league list and a team list and lets the user pick a team as their
 * fan identity. Construction inflates the layout, binds each adapter to its list (mainList and
 * detailList), and immediately requests the leagues. Picking a league fetches its teams. Picking a
 * team saves it through the API, and only after the save succeeds does the checked mark move and
 * the listener hear about it. curPosition_main and curPosition_detail hold the selected rows, and
 * the async callbacks compare against them or the captured rows to drop stale replies.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.live.entity.BallFanMoreDetailRes;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.live.viewbinder.BallFanMoreDetailViewBinder;
import com.branezo.liveapp.live.viewbinder.BallFanMoreMainViewBinder;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoreBallFanTeamsPopup extends PopupWindow {
    /**
     * Each adapter is given its list once in initRecycleView, and later code only mutates that
     * list in place and notifies, so the list objects must stay the same.
     */
    public final MultiTypeAdapter adapter_main = new MultiTypeAdapter();
    public final List<BallFanMoreMainRes.DataBean> mainList = new ArrayList<>();
    public final MultiTypeAdapter adapter_detail = new MultiTypeAdapter();
    public final List<BallFanMoreDetail> detailList = new ArrayList<>();
    /**
     * Index into mainList of the selected league. It starts at 0, matching the first league being
     * marked selected when the leagues load.
     */
    public int curPosition_main;
    /**
     * Index of the team whose checked flag is 1. It is set from loaded data and then moved by each
     * successful save.
     */
    public int curPosition_detail;
    public OnItemClickListener onItemClickListener;
    public final Context mContext;

    public MoreBallFanTeamsPopup(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Inflates with the app's current activity rather than the passed context. mContext is
        // still the value cast to Activity in setBackgroundAlpha, so that method needs an Activity
        // to have been passed.
        View contentView = LayoutInflater.from(MyApp.getContext().getCurrentActivity()).inflate(R.layout.popup_more_ball_fan_teams, null);
        initRecycleView(contentView);
        initBaseSettings(contentView);
        initListener();
    }

    /**
     * 显示
     *
     * @param alignByView .
     */
    public void show(View alignByView) {
        int[] location = new int[2];
        alignByView.getLocationOnScreen(location);
        // Anchors to the bottom of the window that holds alignByView. The height was fixed to half
        // the screen in initBaseSettings.
        showAtLocation(alignByView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置窗口背景的透明度
     *
     * @param bgAlpha .
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Dims by changing the alpha of the whole host window, for example 0.5f for half. The
        // dismiss listener does nothing, so callers restore the alpha themselves.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 初始化弹框的基本属性
     *
     * @param contentView .
     */
    private void initBaseSettings(View contentView) {
        setContentView(contentView);
        setWidth(AppUtil.getScreenWidth(mContext));
        setHeight(AppUtil.getScreenHeight() / 2);
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_12dp_white_top));
        setFocusable(true);
        // Focusable with outside touch off, so tapping outside does not close the popup. backBtn
        // is the explicit way out.
        setOutsideTouchable(false);
    }

    private void initListener() {
        setOnDismissListener(() -> {
        });
    }

    /**
     * 初始化RecycleView
     *
     * @param contentView .
     */
    private void initRecycleView(View contentView) {
        ImageView backBtn = contentView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> dismiss());
        /**联赛*/
        RecyclerView recyclerViewMain = contentView.findViewById(R.id.recyclerView_main);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewMain);
        /**球队*/
        RecyclerView recyclerViewDetail = contentView.findViewById(R.id.recyclerView_detail);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewDetail);

        //加载首页的数据
        adapter_main.register(BallFanMoreMainRes.DataBean.class, new BallFanMoreMainViewBinder((position, dataBean) -> {
            // Unmarks the old row before marking the new one and notifies just those two rows.
            // Tapping the already selected league repeats these steps and refetches its teams.
            mainList.get(curPosition_main).setSelected(false);
            adapter_main.notifyItemChanged(curPosition_main);
            mainList.get(position).setSelected(true);
            adapter_main.notifyItemChanged(position);
            curPosition_main = position;
            getDetailList();
        }));
        recyclerViewMain.setAdapter(adapter_main);
        adapter_main.setItems(mainList);
        //加载二级列表的数据
        adapter_detail.register(BallFanMoreDetail.class, new BallFanMoreDetailViewBinder((position, dataBean) -> {
            saveBallFanIdentity(position);
        }));
        recyclerViewDetail.setAdapter(adapter_detail);
        adapter_detail.setItems(detailList);
        // The request starts during construction, before show(). A reply that arrives while the
        // popup is not showing is dropped, and nothing asks again.
        Api.getBallFanMoreLeagueList(new RequestCallback<BallFanMoreMainRes>() {
            @Override
            public void onSucceed(BallFanMoreMainRes result) {
                if (!isShowing()) {
                    return;
                }
                mainList.clear();
                mainList.addAll(result.getData());
                if (mainList.isEmpty()) {
                    adapter_main.notifyDataSetChanged();
                    return;
                }
                // Preselects the first league to match curPosition_main's initial 0. Its embedded
                // teams fill detailList without a separate team request.
                mainList.get(0).setSelected(true);
                adapter_main.notifyDataSetChanged();

                if (mainList.get(0) == null || Utils.isEmpty(mainList.get(0).getTeams())) {
                    return;
                }

                detailList.addAll(mainList.get(0).getTeams());
                adapter_detail.notifyDataSetChanged();

                // Remembers the first checked team so a later save can uncheck it. If none is
                // checked, curPosition_detail keeps its previous value.
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getChecked() == 1) {
                        curPosition_detail = i;
                        return;
                    }
                }

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void getDetailList() {
        // Captures the league index at request time. If another league is tapped before the reply,
        // onSucceed drops the reply so a slow response cannot overwrite the newer league's teams.
        final int requestPosition = curPosition_main;
        Api.getBallFanMoreTeams(mainList.get(curPosition_main).getLeagueId(),
                mainList.get(curPosition_main).getSportType(), new RequestCallback<BallFanMoreDetailRes>() {
            @Override
            public void onSucceed(BallFanMoreDetailRes result) {
                if (!isShowing() || requestPosition != curPosition_main) {
                    return;
                }
                detailList.clear();
                detailList.addAll(result.getData());
                // Resets to row 0 before the search. For example, checked flags [0, 1, 0] end with
                // curPosition_detail at 1, and all-zero flags leave it at 0.
                curPosition_detail = 0;
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getChecked() == 1) {
                        curPosition_detail = i;
                        break;
                    }
                }
                adapter_detail.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Failure or error clears the team list, whichever league the request was for.
                detailList.clear();
                adapter_detail.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                detailList.clear();
                adapter_detail.notifyDataSetChanged();
            }
        });
    }

    /**
     * 保存球迷身份
     *
     * @param position .
     */
    private void saveBallFanIdentity(int position) {
        // Keeps the tapped object so the success callback can confirm the same object still sits
        // at this index. If the list was reloaded meanwhile, the UI update and the listener call
        // are skipped.
        final BallFanMoreDetail item = detailList.get(position);
        Api.saveSelectedBallFan(detailList.get(position).getTeamId(), detailList.get(position).getSportType(),
                new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (!isShowing() || position >= detailList.size() || detailList.get(position) != item) {
                    return;
                }
                detailList.get(curPosition_detail).setChecked(0);
                // The payload travels with the change notification to the item binder, which can
                // then update just the check state of the row.
                adapter_detail.notifyItemChanged(curPosition_detail, 0b10000);
                detailList.get(position).setChecked(1);
                adapter_detail.notifyItemChanged(position, 0b10000);
                curPosition_detail = position;
                // The listener hears only about successful saves made while the popup is showing
                // and the team's list is still loaded, and it receives the newly checked team.
                onItemClickListener.onItemSelect(position, detailList.get(curPosition_detail));
            }

            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Receives the row index and the team object after a save has succeeded.
     */
    public interface OnItemClickListener {
        void onItemSelect(int position, BallFanMoreDetail detailBean);
    }

}
