/*
 * Shows a list of recommended groups, one row per entry, in the rv_item_group_recommend layout.
 * onCreateViewHolder inflates a row and ViewHolder looks up its views once. onBindViewHolder fills
 * them from the entry and attaches click handlers that report the row's current adapter position
 * to whichever listener is set. The list and both listeners are public fields shared with the
 * caller, who owns changing the list and notifying the adapter.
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
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * Recommended or found groups on the group search screen: badge, icon, name, number, members,
 * description and a join button. Row taps and join taps report the row position.
 */
public class RVGroupRecommendMainAdapter extends RecyclerView.Adapter<RVGroupRecommendMainAdapter.ViewHolder> {
    public Context context;
    /**
     * Kept by reference, not copied, so the caller's changes show up only after a notify call; it
     * may be null, which getItemCount treats as empty.
     */
    public List<GroupRecommendRes.DataBean.ListBean> mainList;
    /**
     * Either listener may stay null, and a tap then does nothing.
     */
    public OnItemClickListener onItemClickListener;
    public OnJoinListener onJoinListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnJoinListener {
        void onJoin(int position);
    }

    public RVGroupRecommendMainAdapter(Context context, List<GroupRecommendRes.DataBean.ListBean> list) {
        this.context = context;
        this.mainList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's size parameters resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_group_recommend, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupRecommendRes.DataBean.ListBean bean = mainList.get(position);
        // topic 0 shows the ordinary-group badge, unselected and cyan; any other value, negatives
        // included, shows the match-group badge, selected and coloured with time_player.
        if (bean.getTopic() == 0) {
            holder.groupType.setText("普通群");
            holder.groupType.setSelected(false);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
        } else {
            holder.groupType.setText("赛事群");
            holder.groupType.setSelected(true);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
        }
        ImageUtils.loadCircle(context, bean.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        holder.name.setText(bean.getGroupName());
        holder.groupId.setText("群号:" + bean.getGroupNum());
        holder.totalPeople.setText(ResourceUtils.getString(R.string.groupMember, bean.getGroupCount()));
        holder.desc.setText(bean.getDesc());
        // Only isJoin above 0 counts as joined; 0 or a negative value shows the blue join button.
        if (bean.getIsJoin() > 0) {
            holder.joinStatus.setText("已加入");
            holder.joinStatus.setBackgroundResource(R.drawable.round_corner_15dp_gray);
        } else {
            holder.joinStatus.setText("加入");
            holder.joinStatus.setBackgroundResource(R.drawable.round_corner_15dp_blue);
        }
        // Handlers are set on every bind because holders are reused. The position is read at click
        // time with getBindingAdapterPosition because the bind-time position goes stale after
        // inserts or removals. NO_POSITION is skipped for a row that is being removed or is not
        // yet laid out.
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(p);
        });
        // As its own clickable view, the join button takes its tap, so a tap on it does not also
        // fire the row listener.
        holder.joinStatus.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (onJoinListener != null && p != RecyclerView.NO_POSITION) onJoinListener.onJoin(p);
        });
    }

    @Override
    public int getItemCount() {
        return mainList == null ? 0 : mainList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupType;
        public TextView groupId;
        public TextView totalPeople;
        public TextView desc;
        public TextView joinStatus;
        public ImageView icon;
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            groupType = itemView.findViewById(R.id.groupType);
            groupId = itemView.findViewById(R.id.groupId);
            totalPeople = itemView.findViewById(R.id.totalPeople);
            desc = itemView.findViewById(R.id.desc);
            joinStatus = itemView.findViewById(R.id.joinStatus);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
