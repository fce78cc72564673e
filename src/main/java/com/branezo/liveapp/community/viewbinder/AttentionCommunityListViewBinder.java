/*
 * Renders a MyAttentionCircleRes as one outer row holding a horizontal RecyclerView of its
 * circles. Each Holder owns its own MultiTypeAdapter, item list and AttentionCircleItemViewBinder.
 * Binding refills that list from the response and refreshes the inner adapter. The listener set on
 * this binder is handed down to the inner binder on every bind, so it must be set before the row
 * is bound.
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
import com.branezo.liveapp.community.entity.MyAttentionCircleRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AttentionCommunityListViewBinder extends ItemViewBinder<MyAttentionCircleRes, AttentionCommunityListViewBinder.Holder> {
    public OnCircleClickListener onCircleClickListener;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.attention_circle_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MyAttentionCircleRes data) {
        // A null listener leaves in place any listener already set on a reused holder's inner
        // binder.
        if (onCircleClickListener!=null){
            holder.circleViewBinder.setOnCircleClickListener(onCircleClickListener);
        }
        // Clearing and refilling the same list object keeps the reference given to setItems valid.
        // A null or empty data list produces an empty strip.
        holder.items.clear();
        if (!Utils.isEmpty(data.getData())){
            holder.items.addAll(data.getData());
        }
        holder.mAdapter.notifyDataSetChanged();
    }

    public void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public RecyclerView mRecyclerView;
        public AttentionCircleItemViewBinder circleViewBinder;
        public MultiTypeAdapter mAdapter;
        /**
         * This raw list is shared by reference with mAdapter through setItems, so it is changed in
         * place and never replaced.
         */
        public List items =new ArrayList();

        public Holder(@NonNull View itemView) {
            super(itemView);

            mRecyclerView = itemView.findViewById(R.id.recycler_view_circle);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));

            mAdapter = new MultiTypeAdapter();
            circleViewBinder = new AttentionCircleItemViewBinder();
            mAdapter.register(MyAttentionCircleRes.DataBean.class, circleViewBinder);
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public interface OnCircleClickListener {
        void onCircleClick(int position, MyAttentionCircleRes.DataBean data);
        void onAddCircle();
    }
}
