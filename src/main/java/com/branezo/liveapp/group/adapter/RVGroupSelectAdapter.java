/*
 * Shows a match topic's groups as selectable rows in the rv_item_group_select layout. Each entry's
 * isSelected flag drives the tick, and the row, the tick and the join button each report the row's
 * current position to their own listener. The adapter never changes an entry itself. To move the
 * tick, the listener must update isSelected on the entries and notify the adapter, which then
 * rebinds the rows.
 */
package com.branezo.liveapp.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.SelectGroupRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * Groups of a match's topic to choose from: a tick to select one, the group's card and a join
 * button. Taps report the row position.
 */
public class RVGroupSelectAdapter extends RecyclerView.Adapter<RVGroupSelectAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference and not copied; null counts as an empty list.
     */
    public List<SelectGroupRes.DataBean.ListBean> mainList;
    public OnItemClickListener onItemClickListener;
    public OnJoinListener onJoinListener;
    /**
     * Any of the three listeners may be null, which turns that tap into a no-op.
     */
    public OnSelectListener onSelectListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnJoinListener {
        void onJoin(int position);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public RVGroupSelectAdapter(Context context, List<SelectGroupRes.DataBean.ListBean> list) {
        this.context = context;
        this.mainList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, while attachToRoot false leaves adding the view
        // to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_group_select, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectGroupRes.DataBean.ListBean bean = mainList.get(position);
        // Both the view's selected state and its image are set from isSelected on every bind, so a
        // recycled holder never keeps the previous entry's tick.
        holder.select.setSelected(bean.isSelected());
        holder.select.setImageResource(bean.isSelected() ? R.mipmap.icon_group_selected : R.mipmap.icon_group_unselected);
        ImageUtils.loadCircle(context, bean.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        holder.name.setText(bean.getGroupName());
        // groupNum is appended to the group-number label by string concatenation; for example,
        // 1024 shows as 群号:1024.
        holder.groupId.setText("群号:" + bean.getGroupNum());
        // The groupMember string resource is formatted with groupCount as its argument.
        holder.totalPeople.setText(ResourceUtils.getString(R.string.groupMember, bean.getGroupCount()));
        holder.desc.setText(bean.getDesc());
        // isJoin above 0 shows the gray joined label; 0 or below shows the blue join button.
        if (bean.getIsJoin() > 0) {
            holder.joinStatus.setText("已加入");
            holder.joinStatus.setBackgroundResource(R.drawable.round_corner_15dp_gray);
        } else {
            holder.joinStatus.setText("加入");
            holder.joinStatus.setBackgroundResource(R.drawable.round_corner_15dp_blue);
        }
        // The tick and the join button consume their own taps, so only taps elsewhere on the row
        // reach the item listener. Each handler reads the position at click time and skips
        // NO_POSITION for a row being removed.
        holder.select.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onSelectListener != null && p != RecyclerView.NO_POSITION) onSelectListener.onSelect(p);
        });
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(p);
        });
        holder.joinStatus.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onJoinListener != null && p != RecyclerView.NO_POSITION) onJoinListener.onJoin(p);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a NullPointerException.
        return mainList == null ? 0 : mainList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView select;
        public ImageView icon;
        public TextView name;
        public TextView groupId;
        public TextView totalPeople;
        public TextView desc;
        public TextView joinStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            groupId = itemView.findViewById(R.id.groupId);
            totalPeople = itemView.findViewById(R.id.totalPeople);
            desc = itemView.findViewById(R.id.desc);
            joinStatus = itemView.findViewById(R.id.joinStatus);
        }
    }
}
