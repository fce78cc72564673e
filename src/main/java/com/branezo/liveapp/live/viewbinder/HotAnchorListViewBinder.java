/*
 * Renders a whole AnchorListResponse as one row holding a header icon, an optional see-more text
 * and a horizontal nested list of anchors. Each full bind builds a fresh MultiTypeAdapter with a
 * HotAnchorItemViewBinder, so taps on anchors and on see-more reach the same
 * HotAnchorClickListener. An Integer payload refreshes just that position in the nested list
 * instead of rebuilding it.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.widget.CustomXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotAnchorListViewBinder extends ItemViewBinder<AnchorListResponse, HotAnchorListViewBinder.Holder> {

    public HotAnchorClickListener onClickListener;
    /**
     * Picks the header icon: true shows the new-anchor icon, false the hot-anchor one.
     */
    public boolean newAnchor;
    public boolean showSeeMore;

    public HotAnchorListViewBinder(boolean newAnchor, boolean showSeeMore) {
        this.newAnchor = newAnchor;
        this.showSeeMore = showSeeMore;
    }

    public void setOnClickListener(HotAnchorClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(layoutInflater.inflate(R.layout.layout_hot_anchor_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorListResponse item) {
        if (newAnchor)
            holder.ivAnchorType.setImageResource(R.drawable.icon_new_anchor);
        else {
            holder.ivAnchorType.setImageResource(R.drawable.icon_hot_anchor);
        }

        holder.tvSeeMore.setVisibility(showSeeMore ? View.VISIBLE : View.GONE);

        // The layout manager, adapter and inner binder are created anew on every full bind,
        // replacing whatever the reused holder had from an earlier item.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        HotAnchorItemViewBinder hotAnchorItemViewBinder = new HotAnchorItemViewBinder();
        // The listener is handed over here, so one set on this binder after the row is bound
        // reaches the anchor items only after the next full bind.
        if (onClickListener != null) {
            hotAnchorItemViewBinder.setOnClickListener(onClickListener);
        }
        multiTypeAdapter.register(Anchor.class, hotAnchorItemViewBinder);
        // Copying into a new ArrayList gives the adapter its own list; getList must not return
        // null, since addAll throws on null.
        List<Anchor> result = new ArrayList<>();
        result.addAll(item.getList());
        multiTypeAdapter.setItems(result);
        holder.mRecyclerView.setAdapter(multiTypeAdapter);

        // Unlike the anchor items, this click reads the field at tap time.
        holder.tvSeeMore.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onSeeMore();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, AnchorListResponse item, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0) instanceof Integer) {
                // The Integer is an index into the nested list; a missing adapter or an index at
                // or above the item count is ignored. With 5 anchors, payload 4 refreshes the last
                // one and 5 does nothing.
                if (holder.mRecyclerView.getAdapter() != null && (int) payloads.get(0) < holder.mRecyclerView.getAdapter().getItemCount())
                    holder.mRecyclerView.getAdapter().notifyItemChanged((int) payloads.get(0));
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public CustomXRecyclerView mRecyclerView;
        public ImageView ivAnchorType;
        public TextView tvSeeMore;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView_hot_anchor);
            ivAnchorType = itemView.findViewById(R.id.iv_hot_anchor_type);
            tvSeeMore = itemView.findViewById(R.id.tv_see_more);
        }
    }

    /**
     * 是否显示查看更多
     */
    public void setShowSeeMore(boolean showSeeMore) {
        // Takes effect at the next full bind, which reads this field to set the see-more
        // visibility.
        this.showSeeMore = showSeeMore;
    }
}
