/*
 * Shows a list of strings in a RecyclerView, one item_pager row per string, with the text in
 * tv_title. setDatas replaces the contents of the backing list and redraws every row. A click on a
 * row goes to the listener set through setOnItemClickListener, along with the row's current
 * adapter position, its view and its holder.
 */
package com.branezo.liveapp.fragmentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends RecyclerView.Adapter<PagerAdapter.MyViewHolder> {

    public LayoutInflater mInflater;
    public OnItemClickListener mClickListener;
    public List<String> mItems = new ArrayList<>();

    public PagerAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<String> datas){
        mItems.clear();
        // Copying into mItems means later changes to the caller's datas do not reach the adapter;
        // a null datas throws from addAll.
        mItems.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pager, parent, false);
        final MyViewHolder holder  = new MyViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time rather than captured at bind, so it follows the
                // row after inserts or moves; it can be NO_POSITION (-1) while the row is being
                // removed.
                int position = holder.getAdapterPosition();
                if (mClickListener != null){
                    mClickListener.onItemClick(position, v, holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String item = mItems.get(position);
        holder.tvTitle.setText(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
