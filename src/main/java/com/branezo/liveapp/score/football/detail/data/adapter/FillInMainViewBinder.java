/*
 * Binds a section that can be collapsed, holding a nested vertical list of substitute players.
 * Each holder makes its own MultiTypeAdapter, registers FillInHomeViewBinder for the player rows,
 * and gives it a single list once in the constructor. On each bind, initData clears and refills
 * that same list, then notifies the adapter, so the nested list shows the new players without
 * setItems being called again. Tapping the title row shows or hides layout_data and swaps the
 * arrow icon to match.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.FillInMainBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :替补等人员
 */
@SuppressLint("SetTextI18n")
public class FillInMainViewBinder extends ItemViewBinder<FillInMainBean, FillInMainViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_fillin_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull FillInMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, FillInMainBean item) {
        if (item != null) {
            // The list must be cleared in place, not replaced, because the nested adapter holds
            // this exact list object from the constructor. Clearing also drops players left over
            // from the section this holder showed before.
            holder.playerList.clear();
            if (item.getPlayerFillInList() != null && item.getPlayerFillInList().size() > 0) {
                holder.playerList.addAll(item.getPlayerFillInList());
                // rl_replace_layout is shown only when there is at least one player. A null or
                // empty list hides it with GONE.
                holder.rlReplaceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.rlReplaceLayout.setVisibility(View.GONE);
            }
            // The notify call runs on both branches, so an empty section also removes the old
            // nested rows.
            holder.adapter_home.notifyDataSetChanged();
            // The listener is set again on every bind and captures this holder. The toggle reads
            // layout_data's current visibility, so each tap flips whatever state the holder is in.
            holder.titleLayout_advantageous.setOnClickListener(view -> {
                if (holder.layout_data.getVisibility() == View.VISIBLE) {
                    holder.img.setImageResource(R.drawable.my_arrow_collection);
                    holder.layout_data.setVisibility(View.GONE);
                } else {
                    holder.img.setImageResource(R.drawable.my_arrow_an);
                    holder.layout_data.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleLayout_advantageous, layout_data;
        public RecyclerView recycler_view_home;
        public ImageView img;
        public MultiTypeAdapter adapter_home;

        /**
         * This list is owned by the holder and shared with adapter_home. initData changes its
         * contents, and the adapter reads them.
         */
        public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> playerList;
        public RelativeLayout rlReplaceLayout;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            rlReplaceLayout = itemView.findViewById(R.id.rl_replace_layout);
            layout_data = itemView.findViewById(R.id.layout_data);
            titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
            recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
            img = itemView.findViewById(R.id.img);
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            //3.注册适配器
            adapter_home = new MultiTypeAdapter();
            adapter_home.register(LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean.class, new FillInHomeViewBinder());
            recycler_view_home.setAdapter(adapter_home);
            //4.设置数据
            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }
}
