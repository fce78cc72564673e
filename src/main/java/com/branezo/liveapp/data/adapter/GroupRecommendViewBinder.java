/*
 * Binds one recommended group into a RecyclerView row. It fills in the type badge, avatar, group
 * number, member count, description and join button. Taps on the row, the avatar and the middle
 * block go to onItemClick, and taps on the join button go to onJoin. The name's maximum width
 * depends on the middle block's width, which is known only after layout, so that width is kept in
 * a field shared by every row. Until it is known, the name is set from a layout listener; after
 * that, each bind sets it directly.
 */
package com.branezo.liveapp.data.adapter;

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
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

@SuppressLint("SetTextI18n")
public class GroupRecommendViewBinder extends ItemViewBinder<GroupRecommendRes.DataBean.ListBean, GroupRecommendViewBinder.UIViewHolder> {
    /**
     * Receives every click from the rows and is called without a null check, so the constructor
     * must be given a non-null callback.
     */
    public OnViewBinderInterface onViewBinderInterface;
    //middle布局宽度
    public int layoutMiddleWidth;
    /**
     * Natural width of the most recently measured type badge; each bind overwrites it and
     * setGroupName reads it.
     */
    public int groupTypeWidth;

    public GroupRecommendViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Inflated without attaching, since RecyclerView adds the row view to its parent itself.
        View root = inflater.inflate(R.layout.rv_item_group_recommend, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupRecommendRes.DataBean.ListBean item) {
        initData(holder, item);
        // Set on every bind so the lambda captures the item now shown in this recycled holder.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
        // A topic of 0 picks the ordinary badge; any other value, positive or negative, picks the
        // match badge. Both branches set text, selected state and color, so a recycled holder
        // keeps nothing of the previous item's badge.
        if (item.getTopic() == 0) { //普通类型
            holder.groupType.setText("普通群");
            holder.groupType.setSelected(false);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.cyan2_ml));
        } else {
            holder.groupType.setText("赛事群");
            holder.groupType.setSelected(true);
            holder.groupType.setTextColor(ResourceUtils.getColorById(R.color.time_player));
        }

        ImageUtils.loadCircle(MyApp.getContext(), item.getGroupImg(), R.mipmap.my_nor_head, holder.icon);
        holder.groupId.setText("群号:" + item.getGroupNum());
        holder.totalPeople.setText(ResourceUtils.getString(R.string.groupMember, item.getGroupCount()));
        holder.desc.setText(item.getDesc());
        // Any positive isJoin counts as joined; 0 or a negative value shows the join label on the
        // blue background.
        if (item.getIsJoin() > 0){
            holder.joinStatus.setText("已加入");
            holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_15dp_gray));
        }else {
            holder.joinStatus.setText("加入");
            holder.joinStatus.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_15dp_blue));
        }

        // An UNSPECIFIED spec of size 0 lets the badge measure at its natural content width,
        // independent of the row's not yet known layout.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.groupType.measure(w, w);
        groupTypeWidth = holder.groupType.getMeasuredWidth();

        // While no width is stored, each bind adds a listener to its own holder; the first layout
        // that yields a positive width stores it in the shared field.
        if (layoutMiddleWidth == 0) {
            holder.layout_middle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    layoutMiddleWidth = holder.layout_middle.getMeasuredWidth();
                    ViseLog.i("group 测量宽度 addOnLayoutChangeListener : layout_middle = " + layoutMiddleWidth
                            + "屏幕宽度" + ResourceUtils.getScreenWidth() + " ; groupTypeWidth = " + groupTypeWidth);
                    if (layoutMiddleWidth > 0) {
                        UIViewHolder viewHolder = holder;
                        // Posting sets the name after the current layout pass; the listener
                        // removes itself there so later layouts of this holder do not set the name
                        // again.
                        holder.name.post(() -> {
                            setGroupName(viewHolder, item);
                            viewHolder.layout_middle.removeOnLayoutChangeListener(this);
                        });
                    }
                }
            });
        }

        // Once the width is known the name is set at once; on earlier binds it is left to the
        // listener.
        if (layoutMiddleWidth > 0) {
            setGroupName(holder, item);
        }
        setItemClick(holder, item);
    }

    private void setGroupName(UIViewHolder viewHolder, GroupRecommendRes.DataBean.ListBean item) {
        // Example: a 600 px middle block, a 120 px badge and 4 dp equal to 12 px at density 3 give
        // the name at most 468 px, so the badge still fits beside it.
        viewHolder.name.setMaxWidth(layoutMiddleWidth - groupTypeWidth - ResourceUtils.dp2px(4));
        viewHolder.name.setText(item.getGroupName());
    }

    private void setItemClick(UIViewHolder holder, GroupRecommendRes.DataBean.ListBean item) {
        holder.joinStatus.setOnClickListener(v -> onViewBinderInterface.onJoin(item));
        holder.icon.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
        holder.layout_middle.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    /**
     * Looks up the row's child views once per holder so every bind reuses them.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView groupType;
        public RelativeLayout layout_middle;
        public TextView groupId;
        public TextView totalPeople;
        public TextView desc;
        public TextView joinStatus;
        public ImageView icon;
        public TextView name;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            groupType = itemView.findViewById(R.id.groupType);
            layout_middle = itemView.findViewById(R.id.layout_middle);
            groupId = itemView.findViewById(R.id.groupId);
            totalPeople = itemView.findViewById(R.id.totalPeople);
            desc = itemView.findViewById(R.id.desc);
            joinStatus = itemView.findViewById(R.id.joinStatus);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(GroupRecommendRes.DataBean.ListBean item);

        void onJoin(GroupRecommendRes.DataBean.ListBean item);
    }
}
