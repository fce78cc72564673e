/*
 * Lists the VersionHistory entries of one group, one row each. A row shows the version name and
 * date header only when the version name passes StringUtils.isNotNull; otherwise it shows just the
 * detail text. onBindViewHolder stores the holder in a field and initData then reads that field,
 * so the field must be set before initData runs. The adapter itself listens for row taps and
 * passes the position kept in each row's tag to the OnRecyclerViewItemClickListener, if one is
 * set.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.mine.entity.VersionHistory;
import com.branezo.liveapp.mine.util.StringUtils;

import java.util.List;

public class VersionHistoryRecyclerViewAdapter extends RecyclerView.Adapter<VersionHistoryRecyclerViewAdapter.BookViewHolder>
        implements View.OnClickListener {
    public Context context;
    public List<VersionHistory> mainList;
    public OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Last holder bound; initData reads its views from here instead of taking a parameter.
     */
    public BookViewHolder holder;

    public VersionHistoryRecyclerViewAdapter(Context context, List<VersionHistory> mainList){
        this.context=context;
        this.mainList=mainList;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recyclerview_item_version_history_detail, parent, false);
        BookViewHolder holder =new BookViewHolder(view);
        // The same adapter instance listens on every row; rows are told apart only by their tags.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        this.holder = holder;
        initData(position);
        // onClick reads the position from the tag. It is written on every row, so a listener set
        // after rows are bound still finds a position.
        holder.itemView.setTag(position);

    }

    private void initData(int position) {
        // Any exception, such as a position outside mainList, is printed, and the row keeps the
        // text it showed before.
        try {
            VersionHistory listBean= mainList.get(position);
            if (StringUtils.isNotNull(listBean.getVersionName())){
                holder.layout_header.setVisibility(View.VISIBLE);
                holder.version.setText(listBean.getVersionName());
                holder.date.setText(listBean.getDate());
            }else{
                // GONE also removes the header's space from the row.
                holder.layout_header.setVisibility(View.GONE);
            }
            // Detail is set whether or not the header shows.
            holder.detail.setText(listBean.getDetail());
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
        // The tag is the Integer written at bind time, so a row bound at position 2 reports
        // onItemClick(2).
        itemClickListener.onItemClick((int) v.getTag());
    }

    /**
     * ViewHolder
     * date
     * version
     * detail
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder{
        public TextView date;
        public TextView version;
        public TextView detail;
        public RelativeLayout layout_header;

        public BookViewHolder(View view){
            super(view);
            version = view.findViewById(R.id.version);
            date = view.findViewById(R.id.date);
            detail = view.findViewById(R.id.detail);
            layout_header = view.findViewById(R.id.layout_header);
        }

    }

}
