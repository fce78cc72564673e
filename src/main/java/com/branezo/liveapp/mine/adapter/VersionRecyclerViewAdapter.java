/*
 * Shows a list of groups, each a List<VersionHistory>, with one row per group holding a nested
 * RecyclerView. Every bind prepares the nested list through LayoutUtil and gives it a new
 * VersionHistoryRecyclerViewAdapter for that group. Like the inner adapter, this one stores the
 * bound holder in a field before reading it. It sends row taps, with the position from the row's
 * tag, to an optional OnRecyclerViewItemClickListener.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.mine.entity.VersionHistory;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.List;

/**
 * 版本信息适配器
 */
public class VersionRecyclerViewAdapter extends RecyclerView.Adapter<VersionRecyclerViewAdapter.BookViewHolder> implements View.OnClickListener {
    public Context context;
    public List<List<VersionHistory>> mainList;
    public OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Last holder bound; initImformationView reads the nested list from here.
     */
    public BookViewHolder holder;

    public VersionRecyclerViewAdapter( Context context, List<List<VersionHistory>> mainList){
        this.context=context;
        this.mainList=mainList;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recyclerview_item_version_history, parent, false);
        BookViewHolder holder =new BookViewHolder(view);
        // One listener instance serves all rows.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        this.holder = holder;
        initImformationView(position);
        // onClick reads the position from the tag, so every row gets it, also before a listener
        // is set
        holder.itemView.setTag(position);

    }

    //bindRecyclerview
    private void initImformationView(int position) {
        try {
            LayoutUtil.setLinearLayoutVertical(holder.recycler_version);
            if(mainList.get(position) != null ){
                // A fresh inner adapter on each bind. No item listener is set on it, so taps on
                // inner rows report nothing.
                VersionHistoryRecyclerViewAdapter adapter = new VersionHistoryRecyclerViewAdapter(context,mainList.get(position));
                holder.recycler_version.setAdapter(adapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener == null){
            return;
        }
        // The position comes from the tag written at bind time.
        itemClickListener.onItemClick((int) v.getTag());
    }

    /**
     * ViewHolder
     * recycler_version
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView recycler_version;

        public BookViewHolder(View view){
            super(view);
            recycler_version = view.findViewById(R.id.recycler_version);
        }

    }

}
