/*
 * Draws a titled block whose nested vertical list shows group standings. On each bind it flattens
 * every group's rank list into one list owned by the holder. The first RankBean of each group is
 * tagged with that group's name so GroupCompChildViewBinder draws a header there. The holder's
 * adapter was given that same list instance, so clearing it, refilling it and calling
 * notifyDataSetChanged is enough to refresh the nested rows.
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

public class GroupCompMainViewBinder extends ItemViewBinder<GroupCompMainBean, GroupCompMainViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_main, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull GroupCompMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, GroupCompMainBean item) {
        // The holder is reused across items, so the previous item's rows are cleared before the
        // new ones are added.
        holder.list.clear();
        holder.title.setText(item.getTitle());
        // A null integral list hides the title and leaves the nested list empty.
        if (item.getIntegralList() != null) {
            List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> listResBean = item.getIntegralList();
            for (int i = 0; i < listResBean.size(); i++) {
                CupRes.DataBean.GroupRankResBean.CupGroupRankResBean groupRankResBean = listResBean.get(i);
                String groupName = groupRankResBean.getGroupName();
                List<RankBean> listRankBean = groupRankResBean.getRanks();
                // Groups with no ranks are skipped entirely, so they produce neither rows nor a
                // header.
                if (listRankBean == null || listRankBean.size() == 0) {
                    continue;
                }
                // This writes into the model's own RankBean. For groups A [a1, a2] and B [b1], the
                // list becomes [a1 tagged "A", a2, b1 tagged "B"].
                listRankBean.get(0).setGroupName(groupName);
                holder.list.addAll(listRankBean);
            }
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // The list was changed in place, so the adapter must be told to redraw all rows.
        holder.adapter.notifyDataSetChanged();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recycler_view;
        public TextView title;

        /**
         * The holder owns this list. It is handed to the adapter once and never replaced, so
         * in-place edits are what the nested list displays.
         */
        public List<RankBean> list = new ArrayList<>();
        public MultiTypeAdapter adapter;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            // Each RankBean in the nested list is drawn by GroupCompChildViewBinder.
            adapter.register(RankBean.class, new GroupCompChildViewBinder());
            recycler_view.setAdapter(adapter);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
