/*
 * Binds a section that can be collapsed, holding a nested vertical list of injury entries, each
 * drawn by InjuryViewBinder. The holder links one MultiTypeAdapter to one list in its constructor.
 * initData clears and refills that list on each bind, then notifies the adapter. It shares its
 * layout with FootballIncidentViewBinder but never writes the title view, so the layout's own
 * title stays. Tapping the title row toggles the nested RecyclerView and the arrow icon.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerInjuryMainBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :伤病
 */
@SuppressLint("SetTextI18n")
public class FootballInjuryViewBinder extends ItemViewBinder<PlayerInjuryMainBean, FootballInjuryViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_injury_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerInjuryMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PlayerInjuryMainBean item) {
        if (item != null) {
            // The list is cleared rather than replaced, because the nested adapter holds this same
            // list object. Clearing also drops entries from the section this holder showed before.
            holder.playerList.clear();
            if (item.getInjuryInfoList() != null && item.getInjuryInfoList().size() > 0) {
                holder.playerList.addAll(item.getInjuryInfoList());
                // ll_injury_layout stays visible only when there is at least one injury entry. A
                // null or empty list hides it with GONE.
                holder.llInjuryLayout.setVisibility(View.VISIBLE);
            } else {
                holder.llInjuryLayout.setVisibility(View.GONE);
            }
            // The notify call runs on both branches, so an empty item also clears the rows left
            // over in the nested list.
            holder.adapter_home.notifyDataSetChanged();
            // The listener is set again on every bind and captures this holder. It flips the
            // nested RecyclerView's current visibility and sets the arrow icon to match.
            holder.titleLayout_advantageous.setOnClickListener(v -> {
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
        public MultiTypeAdapter adapter_home;
        /**
         * The list is created once in the constructor and shared with adapter_home. Later binds
         * only change its contents.
         */
        public List<LineupRes.DataBean.PlayerInjuryInfo> playerList;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
            recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
            llInjuryLayout = itemView.findViewById(R.id.ll_injury_layout);
            img = itemView.findViewById(R.id.img);
            LayoutUtil.setLinearLayoutVertical(recycler_view_home);
            //3.注册适配器
            adapter_home = new MultiTypeAdapter();
            // Only LineupRes.DataBean.PlayerInjuryInfo is registered, so every entry in the list
            // must be of that type.
            adapter_home.register(LineupRes.DataBean.PlayerInjuryInfo.class, new InjuryViewBinder());
            recycler_view_home.setAdapter(adapter_home);
            //4.设置数据
            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }

}
