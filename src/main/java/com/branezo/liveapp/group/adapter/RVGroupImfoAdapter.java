/*
 * Binds a list of member entries to rows that each show one circular head image, with my_nor_head
 * as the placeholder. The adapter itself is the click listener for every row view. It reads the
 * position stored in the clicked view's tag and forwards it to the registered OnItemClickListener,
 * if there is one.
 */
package com.branezo.liveapp.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GroupImfoRes;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class RVGroupImfoAdapter extends RecyclerView.Adapter<RVGroupImfoAdapter.BookViewHolder> implements View.OnClickListener {
    public Context context;
    public List<GroupImfoRes.DataBean.MemberTopFiveBean> mainList;
    public RVGroupImfoAdapter.OnItemClickListener onItemClickListener;
    /**
     * Holds the holder of the most recent bind. onBindViewHolder sets it just before initData
     * reads it, so initData gives correct results only when called from there.
     */
    public BookViewHolder holder;

    public void setOnItemClickListener(RVGroupImfoAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public BookViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    public RVGroupImfoAdapter(Context c, List<GroupImfoRes.DataBean.MemberTopFiveBean> list) {
        this.context = c;
        this.mainList = list;
    }

    @Override
    public RVGroupImfoAdapter.BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rv_item_group_imfo, parent, false);
        RVGroupImfoAdapter.BookViewHolder viewHolder = new RVGroupImfoAdapter.BookViewHolder(v);
        // Every row shares this one listener, so a listener registered later also covers rows that
        // already exist.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RVGroupImfoAdapter.BookViewHolder holder, final int position) {
        this.holder = holder;
        initData(position);
        // Tag is set on every row, so a listener set after binding still finds it. onClick unboxes
        // it back to an int.
        holder.itemView.setTag(position);
    }

    @SuppressLint("SetTextI18n")
    private void initData(int position) {
        // Errors from the lookup or the image load are printed and swallowed, which leaves the
        // row's image as it was.
        try {
            GroupImfoRes.DataBean.MemberTopFiveBean bean = mainList.get(position);
            ImageUtils.loadCircle(context, bean.getHeadImg(), R.mipmap.my_nor_head, holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list must not be null.
        return mainList.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, clicks are ignored.
        if (null == onItemClickListener) {
            return;
        }
        onItemClickListener.onItemClick((int) view.getTag());
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the row's place in the list, not the member
        // shown there.
        return position;
    }
}
