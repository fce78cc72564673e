/*
 * Renders a whole RecommendMatchListResponse as one row that holds a horizontal list of
 * recommended matches. Each full bind builds a new inner MultiTypeAdapter. It registers a
 * RecommendMatchViewBinder for the match cards and a MoreRecommendViewBinder for an optional
 * trailing "see more" cell, and gives each one the matching listener stored on this binder. The
 * listeners and showSeeMore are copied into the inner binders at bind time, so they must be set
 * before rows are bound. A partial bind with an integer payload refreshes a single inner card
 * instead of rebuilding the list.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.MoreRecommendBean;
import com.branezo.liveapp.live.entity.RecommendMatchListBean;
import com.branezo.liveapp.live.entity.RecommendMatchListResponse;

import java.util.ArrayList;
import java.util.List;

public class RecommendMatchListViewBinder extends ItemViewBinder<RecommendMatchListResponse, RecommendMatchListViewBinder.Holder> {
    public RecommendMatchViewBinder.OnClickListener matchClickListener;
    public View.OnClickListener seeMoreClickListener;
    /**
     * When true, a MoreRecommendBean is added after the matches, so 4 matches give 5 inner cells.
     */
    public boolean showSeeMore = true;

    @NonNull
    @Override
    public RecommendMatchListViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_list_recommend_match, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendMatchListViewBinder.Holder holder, @NonNull RecommendMatchListResponse items) {
        // A new horizontal layout manager, built with the application context, is attached on
        // every full bind.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
        // Because the inner adapter and layout manager are replaced on every bind, a recycled row
        // starts from a fresh list and holds no state from the item it showed before.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        RecommendMatchViewBinder preViewBinder = new RecommendMatchViewBinder();
        preViewBinder.setClickListener(matchClickListener);
        adapter.register(RecommendMatchListBean.class, preViewBinder);
        MoreRecommendViewBinder moreRecommendViewBinder = new MoreRecommendViewBinder();
        moreRecommendViewBinder.setListener(seeMoreClickListener);
        adapter.register(MoreRecommendBean.class, moreRecommendViewBinder);
        List<Object> list = new ArrayList<>();
        // ArrayList.addAll throws on null, so getList must return a list, even an empty one.
        list.addAll(items.getList());
        if(showSeeMore) {
            list.add(new MoreRecommendBean());
        }
        adapter.setItems(list);
        holder.mRecyclerView.setAdapter(adapter);
        // Removing the listener from the previous bind keeps a recycled holder from collecting one
        // more scroll listener each time it is bound.
        if (holder.mScrollListener != null) {
            holder.mRecyclerView.removeOnScrollListener(holder.mScrollListener);
        }
        holder.mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        holder.mRecyclerView.addOnScrollListener(holder.mScrollListener);
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is read, and it
     * is acted on only when it is an Integer below the inner item count. With 5 inner cells,
     * payload 2 refreshes card 2 and payload 7 is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull RecommendMatchListViewBinder.Holder holder, @NonNull RecommendMatchListResponse items, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, items);
        } else {
            // the payload is the position of the inner item to refresh
            if (payloads.get(0) instanceof Integer && holder.mRecyclerView.getAdapter() != null && (int) payloads.get(0) < holder.mRecyclerView.getAdapter().getItemCount()) {
                // The index is passed again as the inner payload, so the card binder does a
                // partial bind and only updates its reserve button.
                holder.mRecyclerView.getAdapter().notifyItemChanged((int) payloads.get(0), (int) payloads.get(0));
            }
        }
    }

    public void setMatchClickListener(RecommendMatchViewBinder.OnClickListener matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    public void setSeeMoreClickListener(View.OnClickListener seeMoreClickListener) {
        this.seeMoreClickListener = seeMoreClickListener;
    }

    public void setSeeMore(boolean showSeeMore) {
        this.showSeeMore = showSeeMore;
    }

    /**
     * Holds the inner list view; mScrollListener keeps the listener added in the last bind so the
     * next bind can remove it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerView;
        RecyclerView.OnScrollListener mScrollListener;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView_recommend_match);
        }
    }
}
