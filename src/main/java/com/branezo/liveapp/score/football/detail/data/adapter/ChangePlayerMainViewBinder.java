/*
 * Binds a substitution title item into a collapsible section whose body is a nested list of
 * players. Each holder owns its nested MultiTypeAdapter and a player list that the adapter uses as
 * its items. Binding clears that list, refills it from the item's first player list, then notifies
 * the adapter. Tapping the title toggles the nested list, the arrow icon and the underline.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.data.entity.ChangePlayTitleBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class ChangePlayerMainViewBinder extends ItemViewBinder<ChangePlayTitleBean, ChangePlayerMainViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_change_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ChangePlayTitleBean item) {
        initData(holder, item);
    }


    private void initData(UIViewHolder holder, ChangePlayTitleBean item) {

        //主队
        holder.playerList.clear();
        // Null or empty hides the section; the list was already cleared, so a recycled holder
        // shows none of the previous item's players.
        if (item.getFirstPlayList() != null && item.getFirstPlayList().size() > 0) {
            holder.playerList.addAll(item.getFirstPlayList());
            holder.firstPlayerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.firstPlayerLayout.setVisibility(View.GONE);
        }
        // Needed because the list was changed in place; otherwise the adapter is not told of the
        // change.
        holder.adapter_home.notifyDataSetChanged();

        // 展开/收起换人名单
        holder.titleLayout_advantageous.setOnClickListener(v -> {
            // Collapse state lives on the views, not on the item, so a recycled holder keeps the
            // state left by its last tap; the listener is replaced on each bind.
            if (holder.recycler_view_home.getVisibility() == View.VISIBLE) {
                holder.img.setImageResource(R.drawable.my_arrow_collection);
                holder.recycler_view_home.setVisibility(View.GONE);
                holder.underLine.setVisibility(View.VISIBLE);
            } else {
                holder.img.setImageResource(R.drawable.my_arrow_an);
                holder.recycler_view_home.setVisibility(View.VISIBLE);
                holder.underLine.setVisibility(View.GONE);
            }
        });

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public View underLine;
        public LinearLayout titleLayout_advantageous, firstPlayerLayout;
        public RecyclerView recycler_view_home;
        public ImageView img;
        public MultiTypeAdapter adapter_home;
        public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> playerList;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.underLine);
            titleLayout_advantageous = itemView.findViewById(R.id.titleLayout_advantageous);
            firstPlayerLayout = itemView.findViewById(R.id.ll_first_player_layout);
            recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
            img = itemView.findViewById(R.id.img);

            //换人名单
            GridLayoutManager manager_home = new GridLayoutManager(MyApp.getContext(), 10);
            recycler_view_home.setLayoutManager(manager_home);
            manager_home.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every item takes all 10 spans, so the grid lays players out one per row.
                    return 10;
                }
            });

            adapter_home = new MultiTypeAdapter();
            // Player entries are drawn by HomeChangePlayerViewBinder; no other item class has a
            // binder registered.
            adapter_home.register(LineupRes.DataBean.FirstPlayerBean.FirstBean.class, new HomeChangePlayerViewBinder());
            recycler_view_home.setAdapter(adapter_home);
            // The adapter keeps this list object, so binding must change it in place rather than
            // assign a new list, or the adapter would not see the change.
            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }

    }

    public interface ViewBinderInterface {
        void onChangePlayerTitleClick(ChangePlayTitleBean item);
    }


}
