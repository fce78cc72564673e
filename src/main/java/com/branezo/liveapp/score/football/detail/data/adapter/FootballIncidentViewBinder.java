/*
 * Binds a section that can be collapsed, holding a nested vertical list of player incidents, each
 * drawn by IncidentViewBinder. The holder owns one MultiTypeAdapter and one list, linked once in
 * the constructor. initData clears and refills that list on each bind, then notifies the adapter.
 * It inflates the same layout as FootballInjuryViewBinder, so it writes its own fixed title text
 * on bind. Tapping the title row shows or hides the nested RecyclerView itself and swaps the arrow
 * icon.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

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
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerIncidentMainBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :足球事件
 */
@SuppressLint("SetTextI18n")
public class FootballIncidentViewBinder extends ItemViewBinder<PlayerIncidentMainBean, FootballIncidentViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_injury_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerIncidentMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PlayerIncidentMainBean item) {
        if (item != null) {
            // The list must be cleared in place, not replaced, because adapter_home holds this
            // same list object. Clearing also drops incidents left from an earlier bind.
            holder.playerList.clear();
            if (item.getIncidentsBeanList() != null && item.getIncidentsBeanList().size() > 0) {
                holder.playerList.addAll(item.getIncidentsBeanList());
                // ll_injury_layout is shown only when there is at least one incident. A null or
                // empty list hides it with GONE.
                holder.llInjuryLayout.setVisibility(View.VISIBLE);
            } else {
                holder.llInjuryLayout.setVisibility(View.GONE);
            }
            // The title text is set here because the shared layout serves more than one kind of
            // section.
            holder.tv_title_type.setText("事件记录");
            // The notify call runs on both branches, so an empty item also clears the old nested
            // rows.
            holder.adapter_home.notifyDataSetChanged();
            holder.titleLayout_advantageous.setOnClickListener(view -> {
                // The toggle reads the RecyclerView's own visibility, not that of a wrapper
                // layout, so collapsing hides only the nested rows.
                if (holder.recycler_view_home.getVisibility() == View.VISIBLE) {
                    holder.img.setImageResource(R.drawable.my_arrow_collection);
                    holder.recycler_view_home.setVisibility(View.GONE);
                } else {
                    holder.img.setImageResource(R.drawable.my_arrow_an);
                    holder.recycler_view_home.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleLayout_advantageous, llInjuryLayout;
        public RecyclerView recycler_view_home;
        public ImageView img;
        public TextView tv_title_type;
        public MultiTypeAdapter adapter_home;
        /**
         * The holder owns this list and shares it with adapter_home. Only its contents change
         * after construction.
         */
        public List<LineupRes.DataBean.PlayerIncidentsBean> playerList;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            llInjuryLayout = itemView.findViewById(R.id.ll_injury_layout);
            titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
            recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
            img = itemView.findViewById(R.id.img);
            tv_title_type = itemView.findViewById(R.id.tv_title_type);
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            //3.注册适配器
            adapter_home = new MultiTypeAdapter();
            // Only LineupRes.DataBean.PlayerIncidentsBean is registered, so the list may hold only
            // that type.
            adapter_home.register(LineupRes.DataBean.PlayerIncidentsBean.class, new IncidentViewBinder());
            recycler_view_home.setAdapter(adapter_home);
            //4.设置数据
            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }
}
