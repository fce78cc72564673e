package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

/**
 * Binds one joined-group row: type badge, avatar, last message or description, unread badge, and a
 * group name whose max width is fitted into layout_middle.
 */
@SuppressLint("SetTextI18n")
public class GroupJoinInViewBinder extends ItemViewBinder<GroupHasJoinRes.DataBean, GroupJoinInViewBinder.UIViewHolder> {

    public OnViewBinderInterface onViewBinderInterface;
    //middle布局宽度
    public int layoutMiddleWidth;
    /**
     * Shared by every row of this binder; each bind overwrites both with the badge widths measured
     * for the row being bound.
     */
    public int groupTypeWidth;
    public int joinStatusWidth;

    public GroupJoinInViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.rv_item_group_has_join, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupHasJoinRes.DataBean item) {
        initData(holder, item);
        // Set on every bind so a recycled holder reports the item it shows now.
        holder.itemView.setOnClickListener(v ->
                onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, GroupHasJoinRes.DataBean item) {
        // A null topic hides the type badge; 0 shows 普通群 and any other value shows 赛事群 in the
        // selected state.
        if (item.getTopic() == null) {
            holder.groupType.setVisibility(View.GONE);
        } else if (item.getTopic() == 0) {
            holder.groupType.setVisibility(View.VISIBLE);
            holder.groupType.setText("普通群");
            holder.groupType.setSelected(false);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
        } else {
            holder.groupType.setVisibility(View.VISIBLE);
            holder.groupType.setText("赛事群");
            holder.groupType.setSelected(true);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
        }
        ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        // When isNotNull accepts the content, the row shows "userName:content"; otherwise it shows
        // the group description.
        if (StringUtils.isNotNull(item.getContent())) {
            holder.desc.setText(item.getUserName() + ":" + item.getContent());
        } else {
            holder.desc.setText(item.getDesc());
        }

        // Counts 1 to 9 use the round badge and 10 to 98 the 8dp pill. A count of 99 or more shows
        // as "99" with the group_add icon after the text. A count of 0 hides the badge.
        int num = item.getOfflineCount();
        if (num == 0) {
            holder.joinStatus.setVisibility(View.GONE);
        } else {
            holder.joinStatus.setVisibility(View.VISIBLE);
            if (num < 10) {
                holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_all_orange));
                holder.joinStatus.setCompoundDrawables(null, null, null, null);
            } else if (num < 99) {
                holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_8dp_orange));
                holder.joinStatus.setCompoundDrawables(null, null, null, null);
            } else {
                num = 99;
                holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_8dp_orange));
                Drawable add = MyApp.getContext().getResources().getDrawable(R.drawable.group_add);
                // setCompoundDrawables draws nothing without bounds, so they take the drawable's
                // minimum size.
                add.setBounds(0, 0, add.getMinimumWidth(), add.getMinimumHeight());
                holder.joinStatus.setCompoundDrawables(null, null, add, null);
            }
        }
        // This runs even when the badge is gone, and the measure below uses this text.
        holder.joinStatus.setText(num + "");

        // UNSPECIFIED lets both badges report their natural width before the row has been laid
        // out.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.groupType.measure(w, w);
        holder.joinStatus.measure(w, w);
        groupTypeWidth = holder.groupType.getMeasuredWidth();
        joinStatusWidth = holder.joinStatus.getMeasuredWidth();

        // The middle width stays 0 until some row has been laid out, so the name waits for that
        // layout. After that, later binds size the name at once.
        if (layoutMiddleWidth == 0) {
            holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    layoutMiddleWidth = holder.layout_middle.getMeasuredWidth();
                    ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth
                            + "屏幕宽度" + ResourceUtils.getScreenWidth() + " ; groupTypeWidth = " + groupTypeWidth
                            + " ; joinStatusWidth = " + joinStatusWidth);
                    if (layoutMiddleWidth > 0) {
                        UIViewHolder viewHolder = holder;
                        // Posted so the max width and text are applied after the current layout
                        // pass rather than inside it; the listener then removes itself.
                        holder.name.post(() -> {
                            setGroupName(viewHolder, item);
                            viewHolder.layout_middle.removeOnLayoutChangeListener(this);
                        });
                    }
                }
            });
        }

        if (layoutMiddleWidth > 0) {
            setGroupName(holder, item);
        }
    }

    /**
     * With the unread badge shown, the name gets the middle width minus the type badge and two 4dp
     * gaps. At 3x density that is 600 - 120 - 12 - 12 = 456px. With the badge gone, 23dp and the
     * badge width are added back: 600 - 120 - 12 + 69 + 60 = 597px.
     */
    private void setGroupName(UIViewHolder viewHolder, GroupHasJoinRes.DataBean item) {
        if (viewHolder.joinStatus.getVisibility() == View.VISIBLE) {
            viewHolder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4) - ResourceUtils.dp2px(4));
        } else {
            viewHolder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4) + ResourceUtils.dp2px(23) + joinStatusWidth);
        }
        viewHolder.name.setText(item.getGroupName());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView groupType;
        public RelativeLayout layout_middle;
        public TextView desc;
        public TextView joinStatus;
        public ImageView icon;
        public TextView name;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            groupType = itemView.findViewById(R.id.groupType);
            layout_middle = itemView.findViewById(R.id.layout_middle);
            desc = itemView.findViewById(R.id.desc);
            joinStatus = itemView.findViewById(R.id.joinStatus);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(GroupHasJoinRes.DataBean item);
    }
}
