/*
 * Shows a date heading with a nested vertical list of the matches for that date, one row per
 * MatchDateListBean. Each SearchMatchHolder owns its own MultiTypeAdapter backed by its mList,
 * with a SearchMatchListViewBinder registered for MatchListBean. Binding refills mList and
 * notifies that adapter. Taps on a nested match are passed on to this binder's mItemClickListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.MatchDateListBean;
import com.branezo.liveapp.live.entity.MatchListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchDateViewBinder extends ItemViewBinder<MatchDateListBean, SearchMatchDateViewBinder.SearchMatchHolder> {

    public interface OnItemClickListener {
        void onItemClick(MatchListBean item);
    }

    public OnItemClickListener mItemClickListener;
    public boolean mShowDateBgc = false;

    public SearchMatchDateViewBinder(boolean showDateBgc) {
        mShowDateBgc = showDateBgc;
    }

    @NonNull
    @Override
    public SearchMatchHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SearchMatchHolder(inflater.inflate(R.layout.item_search_match_date_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMatchHolder holder, MatchDateListBean dateListBean) {
        // The background is set in both branches on every bind, so the choice made at construction
        // also applies to recycled holders.
        if (mShowDateBgc) {
            holder.tvMatchDate.setBackgroundColor(Color.parseColor("#EDEFF8"));
        } else {
            holder.tvMatchDate.setBackgroundColor(Color.TRANSPARENT);
        }

        if (dateListBean != null) {
            // 比赛日期
            if (StringUtils.isNotNull(dateListBean.getDate())) {
                holder.tvMatchDate.setText(dateListBean.getDate());
            }
            // mList is the same list object handed to the adapter by setItems, so it is cleared
            // and refilled in place rather than replaced; a null or empty source list leaves the
            // nested list empty.
            holder.mList.clear();
            if (!Utils.isEmpty(dateListBean.getList())) {
                holder.mList.addAll(dateListBean.getList());
            }
            holder.adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Declared as an inner class so its click lambda can read the outer binder's
     * mItemClickListener at tap time, including a listener set after the holder was built.
     */
    public class SearchMatchHolder extends RecyclerView.ViewHolder {

        public TextView tvMatchDate; // 比赛日期
        public RecyclerView mRecyclerView;
        public MultiTypeAdapter adapter;
        public List<MatchListBean> mList;

        public SearchMatchHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchDate = itemView.findViewById(R.id.tv_match_date);
            mRecyclerView = itemView.findViewById(R.id.match_recycler);

            adapter = new MultiTypeAdapter();
            mList = new ArrayList<>();

            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            SearchMatchListViewBinder binder = new SearchMatchListViewBinder();
            binder.setItemClickListener(item -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item);
                }
            });
            // The binder is registered before the adapter is attached, so MatchListBean rows have
            // a binder from the first layout pass.
            adapter.register(MatchListBean.class, binder);
            adapter.setItems(mList);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
