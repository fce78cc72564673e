/*
 * Shows an array of FinePostBean as a nested vertical list inside one row. Each bind builds a
 * fresh MultiTypeAdapter with a new FinePostItemViewBinder, copies the array into a list and
 * attaches it to the holder's RecyclerView with a new LinearLayoutManager. Taps on inner rows go
 * to the listener set through setOnItemClickListener.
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
import com.branezo.liveapp.community.entity.FinePostBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FinePostListViewBinder extends ItemViewBinder<FinePostBean[], FinePostListViewBinder.ViewHolder> {

    /**
     * Copied into the inner binder at bind time, so a listener set later reaches only rows bound
     * after it.
     */
    public FinePostItemViewBinder.OnItemClickListener mListener;

    @NonNull
    @Override
    public FinePostListViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fine_post_list, parent, false);
        return new FinePostListViewBinder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, FinePostBean[] finePostBeans) {
        // A new adapter and inner binder are made on every bind, so nothing from an earlier array
        // is reused.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        FinePostItemViewBinder finePostItemViewBinder = new FinePostItemViewBinder();
        if (mListener != null) {
            finePostItemViewBinder.setOnItemClickListener(mListener);
        }
        multiTypeAdapter.register(FinePostBean.class, finePostItemViewBinder);
        List<FinePostBean> list = new ArrayList<>();
        // An empty array gives an empty inner list; a null array makes Collections.addAll throw
        // NullPointerException.
        Collections.addAll(list, finePostBeans);
        multiTypeAdapter.setItems(list);
        // The layout manager uses the application context from MyApp, not the parent's context.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.VERTICAL, false));
        holder.mRecyclerView.setAdapter(multiTypeAdapter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    public void setOnItemClickListener(FinePostItemViewBinder.OnItemClickListener listener) {
        this.mListener = listener;
    }
}
