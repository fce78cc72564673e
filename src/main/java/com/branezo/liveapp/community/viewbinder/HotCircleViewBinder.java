/*
 * Binds a HotCircleRes block to a row holding a horizontal list, filling that inner list with the
 * response's Circle entries through its own MultiTypeAdapter. Each bind creates a new layout
 * manager, adapter and HotCircleItemViewBinder for the holder's list. A listener passed to
 * setOnClickListener therefore reaches only lists bound after that call.
 */
package com.branezo.liveapp.community.viewbinder;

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
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.HotCircleRes;
import com.branezo.liveapp.widget.CustomXRecyclerView;

import java.util.ArrayList;
import java.util.List;

//热门圈子块
public class HotCircleViewBinder extends ItemViewBinder<HotCircleRes, HotCircleViewBinder.HotCircleHolder> {
    /**
     * Handed on to each inner item binder at bind time; when null, the item binder is created
     * without a listener.
     */
    public HotCircleItemViewBinder.HotCircleClickListener onClickListener;

    @NonNull
    @Override
    public HotCircleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HotCircleHolder(inflater.inflate(R.layout.item_hot_circle_title_layot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotCircleHolder holder, @NonNull HotCircleRes item) {
        // Set again on every bind, so a recycled holder always gets a fresh horizontal manager.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        HotCircleItemViewBinder itemViewBinder = new HotCircleItemViewBinder();
        if (onClickListener != null) {
            itemViewBinder.setOnClickListener(onClickListener);
        }
        adapter.register(Circle.class, itemViewBinder);
        // Copies the response data into a new list owned by the adapter; ArrayList.addAll throws
        // NullPointerException if getData() returns null.
        List<Object> items = new ArrayList<>();
        items.addAll(item.getData());
        adapter.setItems(items);
        holder.mRecyclerView.setAdapter(adapter);
    }

    public static class HotCircleHolder extends RecyclerView.ViewHolder {
        public CustomXRecyclerView mRecyclerView;

        public HotCircleHolder(@NonNull View itemView) {
            super(itemView);
            // The id must exist in item_hot_circle_title_layot, or mRecyclerView stays null and
            // the first bind fails.
            mRecyclerView = itemView.findViewById(R.id.recyclerView_hot_circle);
        }
    }

    public void setOnClickListener(HotCircleItemViewBinder.HotCircleClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }
}
