/*
 * Binds one FbZhiMain row as a nested vertical RecyclerView of IndexNumberEntity items. Each
 * holder owns its own item list and MultiTypeAdapter. The inner binder's click callback is turned
 * into onMainItemClick, which gets both this row's position and the tapped inner position.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.FbZhiMain;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The odds table of all companies (one FbZhiMain row); a tap on a company reports it to open
 * that company's history.
 */
public class FBZhi01MainViewBinder extends ItemViewBinder<FbZhiMain, FBZhi01MainViewBinder.UIViewHolder> {

    /**
     * Must be non-null whenever an inner item is clicked, because the click lambda calls it
     * without a check.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        /** curPosition: this row in the outer list; clickPosition: the company tapped. */
        void onMainItemClick(int curPosition, int clickPosition);
    }

    public FBZhi01MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fb_zhi_01_main, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        // Registered once per holder at creation, so recycled holders keep the same inner binder
        // and only their items change.
        holder.adapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(
                position -> onViewBinderInterface.onMainItemClick(getPosition(holder), position)));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FbZhiMain item) {
        // Clearing first stops a recycled holder from showing the previous row's entries; a null
        // list leaves the inner list empty.
        holder.items.clear();
        if (item.getList() != null) {
            holder.items.addAll(item.getList());
        }
        // A full refresh, because the whole item list may have been replaced.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        /**
         * This is the same list instance handed to adapter.setItems, so editing items changes what
         * the adapter shows once it is notified.
         */
        public final List<Object> items = new ArrayList<>();
        public final MultiTypeAdapter adapter = new MultiTypeAdapter();

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }
    }
}
