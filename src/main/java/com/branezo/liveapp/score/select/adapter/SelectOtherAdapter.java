/*
 * Lists CompSelect entries as selectable rows. Each row shows the name as given, the count, and a
 * check or uncheck icon chosen by whether the state equals Const.SELECT_TRUE. The adapter
 * registers itself as the click and long-click listener of each row view when the view is created.
 * onBindViewHolder stores the adapter position as the view's tag, and the handlers forward that
 * tag to the OnRecyclerViewItemClickListener set by setOnRecyclerViewItemClickListener.
 */
package com.branezo.liveapp.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class SelectOtherAdapter extends RecyclerView.Adapter<SelectOtherAdapter.BookViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    public OnRecyclerViewItemClickListener itemClickListener = null;


    /**
     * Held by reference from the constructor, so getItemCount follows whatever the caller later
     * puts in this list.
     */
    public List<CompSelect> list;

    public Context context;

    public SelectOtherAdapter(Context context, List<CompSelect> list) {
        this.context = context;
        this.list = list;

    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Click handlers are set here once per created view; the position they report comes from
        // the tag written on each bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_select_other, parent, false);
        BookViewHolder holder = new BookViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            CompSelect compSelect = list.get(position);
            // When StringUtils.isNotNull rejects the name, the text is cleared so a recycled row
            // does not keep the old name.
            if (StringUtils.isNotNull(compSelect.getCompName())) {
                holder.content.setText(compSelect.getCompName());
            } else {
                holder.content.setText("");
            }
            holder.tvCount.setText(compSelect.getCount() + "");


            // Both branches set the colours and the icon, so the selection look always matches the
            // entry now bound.
            if (Const.SELECT_TRUE.equals(compSelect.getState())) {
                holder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
                holder.content.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
                holder.img_avatar.setImageResource(R.drawable.ic_filter_race_check);


            } else {
                holder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                holder.content.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                holder.img_avatar.setImageResource(R.drawable.ic_filter_race_uncheck);
            }
        }

        if (itemClickListener == null) {
            return;
        }
        // onClick and onLongClick read this tag back as an Integer position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing.
        if (itemClickListener == null) {
            return;
        }
        itemClickListener.onItemClick((Integer) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener == null) {
            return false;
        }
        // Returning true consumes the long press, so no plain click fires after it.
        itemClickListener.onItemLongClick((Integer) v.getTag());
        return true;
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_avatar;
        public TextView tvCount;
        public TextView content;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tvCount = itemView.findViewById(R.id.tv_count);
            content = itemView.findViewById(R.id.content);


        }
    }
}
