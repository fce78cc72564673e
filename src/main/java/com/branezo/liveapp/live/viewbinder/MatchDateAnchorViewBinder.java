/*
 * Shows reserved matches grouped by date. Each outer row has a date label and its own vertical
 * RecyclerView listing that date's AnchorReserveMatch items. Clicks in the inner rows are
 * forwarded to the listener held by the outer binder. That listener is read at click time, so it
 * can be set or replaced after rows exist.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.AnchorReserveMatch;
import com.branezo.liveapp.live.entity.ReserveDateMatchBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchDateAnchorViewBinder extends ItemViewBinder<ReserveDateMatchBean, MatchDateAnchorViewBinder.MatchDateViewHolder> {

    /**
     * May be null. Every forward checks it, so clicks made before setItemClickListener are
     * dropped.
     */
    public onItemClickListener mItemClickListener;

    @NonNull
    @Override
    public MatchDateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MatchDateViewHolder(inflater.inflate(R.layout.item_match_date_reserve_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchDateViewHolder holder, @NonNull ReserveDateMatchBean item) {
        // When the date check fails, the text view is cleared so a recycled row never shows the
        // previous group's date.
        if (StringUtils.isNotNull(item.getDate())) {
            holder.tvMatchTime.setText(item.getDate());
        } else {
            holder.tvMatchTime.setText("");
        }
        // The holder's list is cleared and refilled in place, then the whole inner adapter is
        // refreshed, because a recycled row may still hold the previous date's matches.
        holder.mList.clear();
        // A null or empty item list leaves the inner list empty, so the row shows only its date.
        if (item.getList() != null && item.getList().size() > 0) {
            holder.mList.addAll(item.getList());
        }
        holder.mAdapter.notifyDataSetChanged();
    }

    /**
     * Not static, so each holder can reach the enclosing binder's mItemClickListener.
     */
    public class MatchDateViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMatchTime;
        public RecyclerView mRecyclerView;
        public MultiTypeAdapter mAdapter;
        public List<AnchorReserveMatch> mList;

        public MatchDateViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            mRecyclerView = itemView.findViewById(R.id.reserve_recycler);
            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            initRecyclerView();
        }

        /**
         * Runs once per outer holder. The inner adapter, its list and the AnchorReserveMatch
         * registration last as long as the holder and are reused on every bind.
         */
        private void initRecyclerView() {
            mAdapter = new MultiTypeAdapter();
            mList = new ArrayList<>();
            // onAttentionClick is passed on as onReserveClick with the same position and match,
            // unchanged.
            mAdapter.register(AnchorReserveMatch.class, new MatchOfAnchorItemViewBinder(new MatchOfAnchorItemViewBinder.OnItemClickListener() {
                @Override
                public void onAttentionClick(int position, AnchorReserveMatch match) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onReserveClick(position, match);
                    }
                }

                @Override
                public void onItemClick(AnchorReserveMatch match) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(match);
                    }
                }
            }));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setItems(mList);
        }
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface onItemClickListener {

        // 预约的点击事件
        void onReserveClick(int position, AnchorReserveMatch item);

        void onEmptyListener(String msg);

        // 列表点击事件
        void onItemClick(AnchorReserveMatch item);
    }

}
