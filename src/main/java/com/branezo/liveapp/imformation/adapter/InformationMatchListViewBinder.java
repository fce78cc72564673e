/*
 * Binds a row holding a horizontal strip of match cards. Each bind builds a new layout manager,
 * adapter and FighterViewBinder for the row's RecyclerView and copies the matches into a fresh
 * item list. When there are more than four matches, it appends a trailing tile that calls
 * onMoreClick.
 */
package com.branezo.liveapp.imformation.adapter;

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
import com.branezo.liveapp.imformation.entity.CompetitionRes;

import java.util.ArrayList;
import java.util.List;

public class InformationMatchListViewBinder extends ItemViewBinder<CompetitionRes, InformationMatchListViewBinder.Holder> {

    /**
     * Read when a row is bound and handed to its FighterViewBinder, so a listener set later
     * reaches only rows bound after that; the more tile reads the field at tap time.
     */
    public FighterViewBinder.OnViewBinderInterface matchClickListener;

    public void setMatchClickListener(FighterViewBinder.OnViewBinderInterface matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_list_information_match, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull CompetitionRes data) {
        int size = data.getData().size();
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        FighterViewBinder viewBinder = new FighterViewBinder();
        if (matchClickListener != null)
            viewBinder.setOnViewBinderInterface(matchClickListener);
        adapter.register(CompetitionRes.DataBean.class, viewBinder);

        List<Object> items = new ArrayList<>();
        // getData() must be non-null here. The matches are copied into a new list, so appending
        // the more marker leaves the response's own list unchanged.
        items.addAll(data.getData());
        // Five matches give six items, the last being the string "more" drawn by
        // FighterMoreViewBinder; four matches give four items, and no String binder is registered.
        if (data.getData().size() > 4) {
            // This callback calls matchClickListener with no null check, so a listener must be set
            // before the more tile is tapped.
            adapter.register(String.class, new FighterMoreViewBinder(() -> matchClickListener.onMoreClick()));
            items.add("more");
        }
        adapter.setItems(items);
        holder.mRecyclerView.setAdapter(adapter);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerView;

        public Holder(@NonNull View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.recyclerView_recommend_match);
        }
    }
}
