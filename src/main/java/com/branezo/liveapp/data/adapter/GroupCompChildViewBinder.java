/*
 * Draws one team row of a group standings table: logo, rank, team name, matches played,
 * win/draw/loss, and points. A row whose RankBean carries a group name also shows a group header
 * above it, with a top divider unless the row is at adapter position 0. GroupCompMainViewBinder
 * sets that name only on the first rank of each group, so the header appears once per group. Views
 * are looked up by id once, in the holder constructor.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * Text here is built by concatenation, such as the group name plus "组", which would otherwise
 * raise the SetTextI18n lint warning.
 */
@SuppressLint("SetTextI18n")
public class GroupCompChildViewBinder extends ItemViewBinder<RankBean, GroupCompChildViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RankBean item) {
        initData(holder, item);
    }


    private void initData(UIViewHolder holder, RankBean itemBean) {

        // Each branch sets the header views explicitly because holders are recycled between header
        // rows and plain rows. With a group name "A", the header reads "A组". The top divider
        // separates this group from the one above, so it is hidden at position 0.
        if (StringUtils.isNotNull(itemBean.getGroupName())) {
            holder.layout_title.setVisibility(View.VISIBLE);
            holder.groupName.setVisibility(View.VISIBLE);
            holder.groupName.setText(itemBean.getGroupName() + "组");
            if (getPosition(holder) == 0) {
                holder.underLine_top.setVisibility(View.GONE);
            } else {
                holder.underLine_top.setVisibility(View.VISIBLE);
            }
        } else {
            holder.underLine_top.setVisibility(View.GONE);
            holder.groupName.setVisibility(View.GONE);
            holder.layout_title.setVisibility(View.GONE);
        }

        // The team logo is loaded into the icon view, with R.drawable.icon_team_default passed as
        // the default drawable.
        ImageUtils.load(MyApp.getContext(), itemBean.getLogo(), R.drawable.icon_team_default, holder.icon);
        // Appending "" turns the value into a String, so a numeric value is shown as text rather
        // than read as a string resource id by setText(int).
        holder.ranking.setText(itemBean.getRanking() + "");
        holder.teamName.setText(itemBean.getTeamName());
        holder.round.setText(itemBean.getTotal() + "");
        // Win, draw and loss are joined with slashes; 3 wins, 1 draw and 2 losses give "3/1/2".
        holder.winOrLose.setText(itemBean.getWin() + "/" + itemBean.getDraw() + "/" + itemBean.getLose());
        holder.integral.setText(itemBean.getPoint() + "");
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;//小组名称
        public LinearLayout layout_detail;//小组明细
        public LinearLayout layout_title;//小组标题

        public ImageView icon;//队徽ICON
        public TextView ranking;//排名
        public TextView teamName;//队伍名称
        public TextView round;//场次
        public TextView winOrLose;//总胜/总平/总负
        public TextView integral;//积分
        public View underLine_top;//小组名称布局下划线
        public View underLine;//小组明细底部下划线

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.groupName);
            layout_detail = itemView.findViewById(R.id.layout_detail);
            layout_title = itemView.findViewById(R.id.layout_title);
            icon = itemView.findViewById(R.id.icon);
            ranking = itemView.findViewById(R.id.ranking);
            teamName = itemView.findViewById(R.id.teamName);
            round = itemView.findViewById(R.id.round);
            winOrLose = itemView.findViewById(R.id.winOrLose);
            integral = itemView.findViewById(R.id.integral);
            underLine_top = itemView.findViewById(R.id.underLine_top);
            underLine = itemView.findViewById(R.id.underLine);

        }
    }
}
