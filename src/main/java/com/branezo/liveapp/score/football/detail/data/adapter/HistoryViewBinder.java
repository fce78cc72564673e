/*
 * Renders a section card that holds either the head-to-head list (type 1) or the recent-form list
 * (any other type), with filter toggles and its own nested RecyclerView. Binding sets the title
 * and the second button's label, resets the toggles only when a different DataHistory arrives,
 * reattaches the click listeners and calls initData. initData reads the toggle states, requests
 * data through Api.requestDataFbHistory, and the callback rebuilds the holder's list of headers
 * and HistoryEntity rows. The holder owns that list, its MultiTypeAdapter and a request counter
 * that each new request bumps, so only the latest response changes the card.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.entity.DataHistory;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryFooter;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  历史交锋及最近战绩
 **/
public class HistoryViewBinder extends ItemViewBinder<DataHistory, HistoryViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_history, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull DataHistory item) {
        // Type 1 offers a 6 or 10 match choice and other types offer 6 or 15. Only the second
        // button's label changes here.
        if (item.getType() == 1){
            uiViewHolder.tvTitle.setText(ResourceUtils.getString(R.string.title_history_of_engagement));
            uiViewHolder.btnRecent10.setText(ResourceUtils.getString(R.string.recently_ten_match));
        }else {
            uiViewHolder.tvTitle.setText(ResourceUtils.getString(R.string.title_recent_situation));
            uiViewHolder.btnRecent10.setText(ResourceUtils.getString(R.string.recently_fifteen_match));
        }

        // Compared by reference. Rebinding the same object keeps the user's toggle choices, while
        // a new item resets to home/away off, competition off and the 6-match button selected.
        if (uiViewHolder.boundItem != item) {
            uiViewHolder.boundItem = item;
            uiViewHolder.imgHomeAway.setSelected(false);
            uiViewHolder.tvHomeAway.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            uiViewHolder.imgCompetition.setSelected(false);
            uiViewHolder.tvCompetition.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            uiViewHolder.btnRecent6.setSelected(true);
            uiViewHolder.btnRecent6.setTextColor(ResourceUtils.getColorById(R.color.white));
            uiViewHolder.btnRecent10.setSelected(false);
            uiViewHolder.btnRecent10.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }

        // Listeners are replaced on each bind so they capture the current item. initData then
        // fetches, so every bind issues a request, even for the same item.
        initListener(uiViewHolder,item);
        initData(uiViewHolder, item);

    }

    private void initListener(UIViewHolder uiViewHolder, DataHistory item) {

        // The icon and its label share one handler, so tapping either toggles the same filter.
        uiViewHolder.imgHomeAway.setOnClickListener(v -> {
            setHomeAway(uiViewHolder, item);
        });

        uiViewHolder.tvHomeAway.setOnClickListener(v -> {
            setHomeAway(uiViewHolder, item);
        });

        uiViewHolder.imgCompetition.setOnClickListener(v -> {
            setCompetition(uiViewHolder, item);
        });

        uiViewHolder.tvCompetition.setOnClickListener(v -> {
            setCompetition(uiViewHolder, item);
        });

        uiViewHolder.btnRecent6.setOnClickListener(v -> {
            setRecentNumbers(uiViewHolder, item,true);
        });

        uiViewHolder.btnRecent10.setOnClickListener(v -> {
            setRecentNumbers(uiViewHolder, item,false);
        });

    }

    /**
     * flag true selects the 6-match button and false selects the other. The two stay mutually
     * exclusive with swapped colours before reloading.
     */
    private void setRecentNumbers(UIViewHolder uiViewHolder, DataHistory item,boolean flag) {
        uiViewHolder.btnRecent6.setSelected(flag);
        uiViewHolder.btnRecent6.setTextColor(ResourceUtils.getColorById(flag ? R.color.white : R.color.colorPrimary));

        uiViewHolder.btnRecent10.setSelected(!flag);
        uiViewHolder.btnRecent10.setTextColor(ResourceUtils.getColorById(flag ? R.color.colorPrimary:R.color.white));

        initData(uiViewHolder, item);
    }

    private void setHomeAway(UIViewHolder uiViewHolder, DataHistory item) {
        // The filter state lives in the ImageView's selected flag, which initData reads. It must
        // therefore be flipped before initData runs.
        boolean selected = !uiViewHolder.imgHomeAway.isSelected();
        uiViewHolder.imgHomeAway.setSelected(selected);
        uiViewHolder.tvHomeAway.setTextColor(ResourceUtils.getColorById(selected ? R.color.colorPrimary : R.color.text_gray));
        initData(uiViewHolder, item);
    }
    private void setCompetition(UIViewHolder uiViewHolder, DataHistory item) {
        // Same toggle pattern as setHomeAway, for the competition filter.
        boolean selected = !uiViewHolder.imgCompetition.isSelected();
        uiViewHolder.imgCompetition.setSelected(selected);
        uiViewHolder.tvCompetition.setTextColor(ResourceUtils.getColorById(selected ? R.color.colorPrimary : R.color.text_gray));
        initData(uiViewHolder, item);
    }

    private void initData(UIViewHolder holder,DataHistory item) {
        // The count sent to the API is 6 when btnRecent6 is selected. Otherwise it is 10 for type
        // 1 and 15 for other types, so a recent-form card with the second button selected sends
        // 15.
        int type = 6;
        if (item.getType() == 1){
            type = holder.btnRecent6.isSelected() ?6:10;
        }else{
            type = holder.btnRecent6.isSelected() ?6:15;
        }
        // Bumped before the request, and each callback compares its captured value with the
        // current one. A response arriving after a newer request (from a click or a rebind of this
        // holder) is dropped, so stale rows never overwrite newer ones.
        final int seq = ++holder.requestSeq;
        Api.requestDataFbHistory(item.getType(),
                holder.imgHomeAway.isSelected(),
                holder.imgCompetition.isSelected(),
                type, item.getDtMain(),
                new RequestCallback<HistoryRes>() {
                    @Override
                    public void onSucceed(HistoryRes res) {
                        if (seq != holder.requestSeq) {
                            return;
                        }
                        // The item type decides the parser: the head-to-head vs list, or the
                        // separate home and away lists.
                        if (item.getType() == 1){
                            setData(holder,res,item);
                        }else{
                            setRecentData(holder,res,item);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (seq != holder.requestSeq) {
                            return;
                        }
                        // Failure only shows the no-data label. The list keeps whatever rows it
                        // already had.
                        setHasData(holder, false);
                    }

                    @Override
                    public void onError() {
                        if (seq != holder.requestSeq) {
                            return;
                        }
                        setHasData(holder, false);
                    }
                });

    }

    /**
     * 赋值
     * @param holder
     * @param res
     */
    private void setData(UIViewHolder holder, HistoryRes res, DataHistory item) {
        // Cleared whatever the response holds, so an empty response leaves an empty list plus the
        // no-data label.
        holder.items.clear();
        // Only the vs list decides. One header goes before the entities, so three matches give
        // four items.
        if (res.getData() != null && Utils.isNotEmpty(res.getData().getVs())) {
            List<HistoryEntity> items = DataService.jsonToHistory(res);

            holder.items.add(new HistoryChildHeader());
            holder.items.addAll(items);

            setHasData(holder, true);
        } else {
            setHasData(holder, false);
        }
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * 赋值,近期战绩
     * @param holder
     * @param res
     */
    private void setRecentData(UIViewHolder holder, HistoryRes res, DataHistory item) {
        holder.items.clear();
        // Either team having rows is enough. Both team headers are then added, whatever the two
        // DataService conversions return.
        if (res.getData() != null && (Utils.isNotEmpty(res.getData().getHome()) || Utils.isNotEmpty(res.getData().getAway()))) {
            // 主队
            List<HistoryEntity> itemsHome = DataService.jsonToRecentHome(res);
            holder.items.add(getChildHeader(item,true));
            holder.items.addAll(itemsHome);

            // 客队
            List<HistoryEntity> itemsAway = DataService.jsonToRecentAway(res);
            holder.items.add(getChildHeader(item,false));
            holder.items.addAll(itemsAway);

            setHasData(holder, true);
        } else {
            setHasData(holder, false);
        }
        // The adapter was given this same list through setItems, so rebuilding it in place and
        // then notifying refreshes everything.
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * 获取头部
     *
     * @return header for the home team if flag is true, otherwise for the away team
     */
    private HistoryChildHeader getChildHeader(DataHistory item, boolean flag) {
        // Reads the name and logo from item.getDtMain().getData(). Type 2 marks these team
        // headers, unlike the plain header setData adds without setting a type.
        HistoryChildHeader header = new HistoryChildHeader();
        if (flag) {
            header.setName(item.getDtMain().getData().getHomeName());
            header.setLogo(item.getDtMain().getData().getHomeLogo());
        } else {
            header.setName(item.getDtMain().getData().getAwayName());
            header.setLogo(item.getDtMain().getData().getAwayLogo());
        }
        header.setType(2);
        return header;
    }

    /**
     * 添加尾部
     */
    private void addFooter(UIViewHolder holder,int matchId,HistoryRes.DataBean.HomeBean items) {
        HistoryFooter footer = new HistoryFooter();

        holder.items.add(footer);
    }

    /**
     * 是否有数据
     */
    private void setHasData(UIViewHolder holder, boolean isHas) {
        // Only the label's visibility changes; the list is untouched.
        if (isHas) {
            holder.tvNoData.setVisibility(View.GONE);
        } else {
            holder.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the card's views plus the nested list state that the requests fill.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;
        @BindView(R.id.img_homeAway)
        public ImageView imgHomeAway;
        @BindView(R.id.tv_homeAway)
        public TextView tvHomeAway;
        @BindView(R.id.img_competition)
        public ImageView imgCompetition;
        @BindView(R.id.tv_competition)
        public TextView tvCompetition;
        @BindView(R.id.btn_recent6)
        public Button btnRecent6;
        @BindView(R.id.btn_recent10)
        public Button btnRecent10;
        @BindView(R.id.tv_no_data)
        public TextView tvNoData;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        /**
         * The same list object the adapter was given, edited in place by setData and
         * setRecentData.
         */
        public List<Object> items;
        public MultiTypeAdapter adapter;
        /**
         * The last item bound, compared by reference to decide whether to reset the toggles.
         */
        public DataHistory boundItem;
        /**
         * Request counter. It starts at 0 and only ever increases.
         */
        public int requestSeq;


        public UIViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The layout manager is set once here, before the adapter is attached.
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);

            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();

            recyclerView.setAdapter(adapter);
            // Three row kinds share one list: entities, headers and footers. Each class is
            // registered before any such item can be shown.
            adapter.register(HistoryEntity.class, new HistoryChildViewBinder());
            adapter.register(HistoryChildHeader.class, new HistoryChildHeaderViewBinder());
            adapter.register(HistoryFooter.class, new HistoryChildFooterViewBinder(true));
            adapter.setItems(items);

            // The initial state matches the reset in onBindViewHolder, and no-data stays visible
            // until a response arrives.
            btnRecent6.setSelected(true);
            btnRecent6.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
