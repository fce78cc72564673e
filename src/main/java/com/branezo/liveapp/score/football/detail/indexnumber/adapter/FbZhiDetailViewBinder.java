/*
 * Binds an odds-detail card made of a company list and, below it, the detail rows for the selected
 * company. Binding selects the company stored on the item, empties the rows and starts a Timer
 * that requests that company's history at once and then every 3 seconds. Each response becomes
 * IndexNumDetailEntity rows that replace the list. Tapping a company moves the selection, stores
 * it on the item and restarts the timer. The binder holds a single timer, so binding another card
 * cancels the previous card's polling.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiDetail;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SetTextI18n")
public class FbZhiDetailViewBinder extends ItemViewBinder<FbZhiDetail, FbZhiDetailViewBinder.UIViewHolder> {

    /**
     * Host callback; the hide button calls onHideDetailClick.
     */
    public OnViewBinderInterface onViewBinderInterface;

    @NonNull
    @Override
    public FbZhiDetailViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_zhi_detail_fb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FbZhiDetail item) {
        initData(holder, item);
    }

    public FbZhiDetailViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    private void initData(UIViewHolder holder, FbZhiDetail item) {

        // Polling stops before the host hides the card, so no request keeps running for it.
        holder.hideDetailBtn.setOnClickListener(v -> {
            stopTimer_detail();
            onViewBinderInterface.onHideDetailClick();
        });

        holder.adapter_company.register(IndexNumRes.DataBean.CompanyListBean.class, new IndexNumber01CompanyViewBinder(position -> {
            // Deselects the row at the binder-wide curPosition and selects the tapped row,
            // refreshing both. The choice is saved on the item so that a later bind restores it.
            holder.mItems_company.get(FbZhiDetailViewBinder.this.curPosition).setSelected(false);
            holder.adapter_company.notifyItemChanged(FbZhiDetailViewBinder.this.curPosition);
            holder.mItems_company.get(position).setSelected(true);
            holder.adapter_company.notifyItemChanged(position);
            FbZhiDetailViewBinder.this.curPosition = position;
            item.setCurPosition(position);
            // Polling restarts with the new position, because each timer task keeps the position
            // it was created with.
            startTimer_detail(holder, item, position);
        }));
        holder.mItems_company.clear();
        holder.mItems_company.addAll(item.getCompanyList());
        // The item's curPosition must be a valid index into its company list; an empty list or an
        // index out of range makes this get throw.
        holder.mItems_company.get(item.getCurPosition()).setSelected(true);
        holder.adapter_company.notifyDataSetChanged();
        // curPosition belongs to the binder rather than the holder, so it follows whichever card
        // was bound or clicked last.
        this.curPosition = item.getCurPosition();


        //重置data
        holder.mItems_detail.clear();
        // Rows are emptied so that the previous company's data does not show before the first
        // response arrives.
        holder.adapter_detail.notifyDataSetChanged();

        startTimer_detail(holder, item, item.getCurPosition());
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hideDetailBtn)
        public ImageView hideDetailBtn;
        @BindView(R.id.recycler_view_company)
        public RecyclerView recyclerViewCompany;
        @BindView(R.id.recycler_view_data)
        public RecyclerView recyclerViewData;
        /**
         * Each holder has its own adapters and lists; rows are updated by clear and addAll on
         * these lists followed by a notify call.
         */
        public MultiTypeAdapter adapter_company = new MultiTypeAdapter();
        public List<IndexNumRes.DataBean.CompanyListBean> mItems_company = new ArrayList<>();
        public MultiTypeAdapter adapter_detail = new MultiTypeAdapter();
        public List<Object> mItems_detail = new ArrayList<>();


        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            RecycleViewUtil.setLinearLayoutVertical(recyclerViewCompany);
            recyclerViewCompany.setAdapter(adapter_company);
            adapter_company.setItems(mItems_company);

            RecycleViewUtil.setLinearLayoutVertical(recyclerViewData);
            recyclerViewData.setAdapter(adapter_detail);
            adapter_detail.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
            adapter_detail.setItems(mItems_detail);

            // Animators are off, so selection changes and the reload every 3 seconds redraw
            // without animation.
            recyclerViewCompany.setItemAnimator(null);
            recyclerViewData.setItemAnimator(null);

        }
    }

    public int curPosition;

    public interface OnViewBinderInterface {
        public void onCompanyItemClick(int position);

        public void onHideDetailClick();
    }

    public Timer timer_detail;

    /**
     * Any running timer is cancelled first, so only one polling loop exists. The task runs at once
     * and then every 3000 ms on the Timer's own thread.
     */
    private void startTimer_detail(UIViewHolder holder, FbZhiDetail item, int position) {
        stopTimer_detail();

        timer_detail = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //这里写请求网络
                ViseLog.i("定时器——指数——详情——正在执行");
                // On each run, the company id is read again from the item's list at the captured
                // position.
                getDetail(holder, item.getIndexNumber_type(), item.getCompanyList().get(position).getCompanyId(), item.getCompId());
            }
        };
        timer_detail.schedule(task, 0, 3000);
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why the start method always creates a
     * new one.
     */
    private void stopTimer_detail() {
        if (timer_detail != null) {
            ViseLog.i("定时器——指数——详情——取消执行");
            timer_detail.cancel();
        }
    }

    /**
     * Maps each history record to a row. The left and right odds are formatted, and the middle
     * value becomes the handicap text. Except on the last record, the middle value also sets a
     * colour by comparison with the next record's middle value.
     */
    private void getDetail(UIViewHolder holder, int type, int companyId, String compId) {
        Api.requestFbDetailZhiChild(type, companyId, compId, new RequestCallback<IndexNumHistoryRes>() {
            @Override
            public void onSucceed(IndexNumHistoryRes res) {
                List<IndexNumDetailEntity> list = new ArrayList<>();
                for (int i = 0; i < res.getData().size(); i++) {
                    IndexNumDetailEntity en = new IndexNumDetailEntity();
                    en.setHome(FormatUtils.formatDouble(res.getData().get(i).getLeft()));
                    // The last record has nothing after it to compare with, so its handicap colour
                    // stays unset; with three records, rows 0 and 1 get colours and row 2 does
                    // not.
                    if (i != res.getData().size() - 1) {
                        double middle = res.getData().get(i + 1).getMiddle();
                        en.setPankouColor(IndexNumService.getColor(res.getData().get(i).getMiddle(), middle));
                    }
                    en.setPankou(ExpertService.Goal2GoalCn3(res.getData().get(i).getMiddle()));
                    en.setAway(FormatUtils.formatDouble(res.getData().get(i).getRight()));
                    // Status 1 shows the change time as a date. A status above 1 shows the time
                    // string, with an apostrophe added when it is a number or contains a plus
                    // sign, as in 45 becoming 45'. Any other status leaves the time empty.
                    if (res.getData().get(i).getStatus() == 1) {
                        en.setDatetime(DateUtils.long2Date(res.getData().get(i).getChangeTime()));
                    } else if (res.getData().get(i).getStatus() > 1) {
                        if (StringUtils.isNumber(res.getData().get(i).getTime()) || res.getData().get(i).getTime().contains("+")) {
                            en.setDatetime(res.getData().get(i).getTime() + "'");
                        } else {
                            en.setDatetime(res.getData().get(i).getTime());
                        }
                    }

                    list.add(en);
                }
                // The new rows replace the old ones in one step rather than being appended.
                holder.mItems_detail.clear();
                holder.mItems_detail.addAll(list);
                holder.adapter_detail.notifyDataSetChanged();


            }

            // Failures and errors leave the current rows in place; the timer's next run requests
            // the data again.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
