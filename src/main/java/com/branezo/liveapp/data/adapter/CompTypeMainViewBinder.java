/*
 * Shows one titled section that lists its CompTypeChild matches in a nested vertical RecyclerView.
 * Each holder builds its own MultiTypeAdapter with CompTypeChildViewBinder and hands it the
 * holder's list once. Every bind clears and refills that same list and then notifies the adapter;
 * this is how the inner rows follow the outer item.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.CompTypeChild;
import com.branezo.liveapp.data.entity.CompTypeChildMainBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class CompTypeMainViewBinder extends ItemViewBinder<CompTypeChildMainBean, CompTypeMainViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public CompTypeMainViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_comp_type_main, parent, false);
        return new CompTypeMainViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CompTypeMainViewBinder.UIViewHolder holder, @NonNull CompTypeChildMainBean core) {
        initData(holder, core);
    }


    private void initData(UIViewHolder holder, CompTypeChildMainBean core) {
        // Clearing before addAll stops a recycled holder from keeping the matches of the section
        // it showed before.
        holder.list.clear();
        holder.title.setText(core.getTitle());
        // getChildList must not return null here. addAll copies its elements, so later changes to
        // the bean's list are not seen until the next bind.
        holder.list.addAll(core.getChildList());
        holder.adapter.notifyDataSetChanged();

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView recycler_view;
        public MultiTypeAdapter adapter;
        /**
         * Shared by reference with the adapter, so it must be changed in place and never
         * reassigned.
         */
        public List<CompTypeChild> list = new ArrayList<>();

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            recycler_view = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(CompTypeChild.class, new CompTypeChildViewBinder());
            recycler_view.setAdapter(adapter);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
