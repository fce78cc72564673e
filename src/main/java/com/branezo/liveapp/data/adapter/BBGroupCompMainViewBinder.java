/*
 * Shows one titled card whose inner vertical list flattens the ranking rows of every group in a
 * GroupCompMainBean. Each holder owns a nested MultiTypeAdapter wired to GroupCompChildViewBinder
 * and a list instance that this adapter keeps. initData refills that same list in place and then
 * notifies the adapter, so the outer bind drives the inner list's redraw. Group boundaries survive
 * the flattening only as a group name written onto the first rank of each group.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.GroupCompMainBean;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class BBGroupCompMainViewBinder extends ItemViewBinder<GroupCompMainBean, BBGroupCompMainViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public BBGroupCompMainViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_main_bb, parent, false);
        return new BBGroupCompMainViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BBGroupCompMainViewBinder.UIViewHolder holder, @NonNull GroupCompMainBean core) {
        initData(holder, core);
    }


    private void initData(UIViewHolder holder, GroupCompMainBean core) {
        // Clearing first matters because holders are recycled; without it, rows from the
        // previously bound card would stay ahead of the new ones.
        holder.list.clear();
        holder.title.setText(core.getTitle());
        if (core.getIntegralList() != null) {
            List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> list = core.getIntegralList();
            for (int i = 0; i < list.size(); i++) {
                CupRes.DataBean.GroupRankResBean.CupGroupRankResBean entity = list.get(i);
                String groupName = entity.getGroupName();
                List<RankBean> rankList = entity.getRanks();
                // Groups with no ranks add nothing. Example: groups of 3, 0 and 2 ranks give 5
                // rows, with the group name set on rows 1 and 4.
                if (rankList == null || rankList.size() == 0) {
                    continue;
                }
                // Only the first rank of a group gets the name, and the entity itself is changed;
                // the child binder can use this to mark where a group starts.
                rankList.get(0).setGroupName(groupName);
                holder.list.addAll(rankList);
            }
            // The title is shown whenever a list exists, even if every group in it was empty.
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView recycler_view;
        public MultiTypeAdapter adapter;
        /**
         * This exact instance is handed to adapter.setItems; if it were reassigned, initData's
         * changes would no longer reach the inner list.
         */
        public List<RankBean> list = new ArrayList<>();

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            recycler_view = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(RankBean.class, new GroupCompChildViewBinder());
            recycler_view.setAdapter(adapter);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
