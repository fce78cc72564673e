/*
 * Binds one group-notification row for a multitype list. Each row shows the creation date with one
 * leading zero removed, the notice type, the content and, only when the notice names a group, a
 * block with the group's icon, name and number. A tap on the whole row passes the item to the
 * callback given at construction; a tap on the delete button passes the row's adapter position.
 */
package com.branezo.liveapp.group.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.entity.GroupNotice;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 群通知列表项
 */
@SuppressLint("SetTextI18n")
public class GroupNoticeViewBinder extends ItemViewBinder<GroupNotice.DataBean.ListBean, GroupNoticeViewBinder.UIViewHolder> {
    /**
     * Both click handlers call this without checking for null, so the constructor must receive a
     * non-null callback.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public GroupNoticeViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    @NonNull
    public GroupNoticeViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_notice, parent, false);
        return new GroupNoticeViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupNotice.DataBean.ListBean item) {
        initData(holder, item);
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, GroupNotice.DataBean.ListBean item) {
        String dateTime = DateUtils.long2Date2(item.getCreateTime());

        // Only one leading zero is removed; for example "07…" becomes "7…".
        if(dateTime.startsWith("0"))
            dateTime = dateTime.substring(1);
        holder.dateTime.setText(dateTime);
        holder.noticeType.setText(item.getTypeName());
        holder.title.setText(item.getContent());
        // The group block is hidden when the group name is null, so a recycled row never shows the
        // previous notice's group.
        if(StringUtils.isNotNull(item.getGroupName())){
            holder.layout_group.setVisibility(View.VISIBLE);
            holder.groupName.setText(item.getGroupName());
            holder.groupNum.setText("群号:" +  item.getGroupNum());
            ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.drawable.picture_icon_placeholder, holder.groupIcon);
        }else{
            holder.layout_group.setVisibility(View.GONE);
        }
        // getPosition runs when the click happens, not at bind time, so the position stays current
        // after earlier rows are removed.
        holder.delete_btn.setOnClickListener(view -> onViewBinderInterface.onItemDeleteClick(getPosition(holder)));

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field initialisers run after super(itemView) has set itemView, so each lookup
         * finds its view.
         */
        public RelativeLayout layout_group = itemView.findViewById(R.id.layout_group);
        public ImageView delete_btn = itemView.findViewById(R.id.delete_btn);
        public TextView noticeType = itemView.findViewById(R.id.noticeType);
        public TextView dateTime = itemView.findViewById(R.id.dateTime);
        public TextView title = itemView.findViewById(R.id.title);
        public ImageView groupIcon = itemView.findViewById(R.id.groupIcon);
        public TextView groupName = itemView.findViewById(R.id.groupName);
        public TextView groupNum = itemView.findViewById(R.id.groupNum);

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row taps report the item itself; delete taps report only its position in the adapter.
     */
    public interface OnViewBinderInterface {
        void onItemClick(GroupNotice.DataBean.ListBean item);
        void onItemDeleteClick(int position);
    }
}
