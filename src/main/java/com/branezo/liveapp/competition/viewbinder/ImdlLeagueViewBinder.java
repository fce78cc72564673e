/*
 * Shows one league as a header row that expands and collapses, with a nested vertical list of its
 * Imdl matches beneath it. Every holder builds its own MultiTypeAdapter over a private list at
 * construction. Each bind copies the matches of a LeagueMatchBean into that list and notifies the
 * adapter. Item clicks and attention refreshes from ImdlViewBinder rows are relayed to the
 * OnImdlLeagueInterface supplied to the constructor. A partial bind with the REFRESH_TIME payload
 * updates only the data, so the current expansion state survives it.
 */
package com.branezo.liveapp.competition.viewbinder;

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
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.LeagueMatchBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 功能:单联赛数据对象
 */
public class ImdlLeagueViewBinder extends ItemViewBinder<LeagueMatchBean, ImdlLeagueViewBinder.ImdlLeagueViewHolder> {

   /**
    * Compared with the first payload of a partial bind. Because an int 16 passed to a notify call
    * is boxed to Integer, equals matches it. The field is static and assignable, so changing it
    * affects every instance.
    */
   public static int REFRESH_TIME=16;
   /**
    * Captured when a holder is constructed and handed to that holder's ImdlViewBinder, so holders
    * built earlier keep the old value.
    */
   public  int type;
   /**
    * Called without a null check from the nested callbacks, so it has to be set before any nested
    * row is clicked.
    */
   public OnImdlLeagueInterface onInterface;

    public ImdlLeagueViewBinder(int type, OnImdlLeagueInterface onInterface) {
        this.type = type;
        this.onInterface = onInterface;
    }

    @NotNull
    @Override
    public ImdlLeagueViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_expand_narmal_score_layout, viewGroup, false);
        return new ImdlLeagueViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ImdlLeagueViewHolder holder, @NonNull LeagueMatchBean data) {
        initData(holder,data);
        // Expansion is kept only in the nested list's visibility and is reset to expanded here, so
        // a recycled row does not inherit its last expanded or collapsed state.
        holder.iv_arrow.setImageResource(R.drawable.my_arrow_an);
        holder.recyclerView.setVisibility(View.VISIBLE);
        holder.ll_itemView.setOnClickListener(v -> {
            if (holder.recyclerView.getVisibility()==View.VISIBLE) {
                holder.iv_arrow.setImageResource(R.drawable.my_arrow_collection);
                holder.recyclerView.setVisibility(View.GONE);
            }else {
                holder.iv_arrow.setImageResource(R.drawable.my_arrow_an);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData(ImdlLeagueViewHolder holder,LeagueMatchBean data) {
        // Exceptions thrown while filling the row are only printed, so a failure partway through
        // leaves the row partly updated.
        try {
            holder.tv_league_name.setText(data.getLeagueName());
            // The count is shown with the suffix 场 appended, for example 3 becomes "3场".
            holder.tv_title_count.setText(data.getNum()+"场");
            if (StringUtils.isNotNull(data.getLogo())){
                ImageUtils.loadCircle(MyApp.getContext(),data.getLogo(),R.drawable.icon_team_default,holder.iv_league_loge);
            }else {
                holder.iv_league_loge.setImageResource(R.drawable.icon_team_default);
            }
            // Cleared and refilled in place because the adapter holds this same list from
            // setItems; replacing the reference would leave the adapter showing the old list.
            holder.mImdlList.clear();
            // When there are no matches, the whole league block is hidden, and the list has
            // already been emptied.
            if (data.getMatchs()!=null&&data.getMatchs().size()>0) {
                holder.mImdlList.addAll(data.getMatchs());
                holder.normal_league_layout.setVisibility(View.VISIBLE);
            }else {
                holder.normal_league_layout.setVisibility(View.GONE);
            }
            // Runs on both branches so that stale nested rows disappear when a league now has no
            // matches.
            holder.adapter_home.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ImdlLeagueViewHolder holder, LeagueMatchBean item, @NotNull List<?> payloads) {
        // With no payloads, the full bind runs, which also resets expansion and rebinds the header
        // click listener.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,  item);
        } else {
            // Only payloads.get(0) is inspected, and any payload other than REFRESH_TIME leaves
            // the row untouched.
            if (payloads.get(0).equals(REFRESH_TIME)) {
                initData(holder,item);
            }
        }
    }

    /**
     * Non-static so its constructor can reach the binder's type and onInterface fields.
     */
    public class ImdlLeagueViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_itemView;
        public ImageView iv_league_loge;
        public TextView tv_league_name;
        public TextView tv_title_count;
        public ImageView iv_arrow;
        public LinearLayout normal_league_layout;
        public RecyclerView recyclerView;        //单联赛赛事
        public MultiTypeAdapter adapter_home;
        public List<Imdl> mImdlList;

        public ImdlLeagueViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_itemView = itemView.findViewById(R.id.ll_itemView);
            normal_league_layout = itemView.findViewById(R.id.normal_league_layout);
            iv_league_loge = itemView.findViewById(R.id.iv_league_loge);
            tv_league_name = itemView.findViewById(R.id.tv_league_name);
            tv_title_count = itemView.findViewById(R.id.tv_title_count);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            LayoutUtil.setLinearLayoutVertical(recyclerView);
            adapter_home = new MultiTypeAdapter();
            mImdlList = new ArrayList<>();
            adapter_home.register(Imdl.class, new ImdlViewBinder(type, true, new ImdlViewBinder.OnImdlInterface() {
                @Override
                public void onItemClick(Imdl data) {
                    onInterface.onItemClick(data);
                }

                @Override
                public void onRefreshAttention() {
                    // The nested callback carries no position, so the listener only learns that
                    // attention changed somewhere in this league.
                    onInterface.onRefreshAttention();
                }
            }));
            recyclerView.setAdapter(adapter_home);
            // Attached once, after which binds only mutate mImdlList's contents.
            adapter_home.setItems(mImdlList);
        }
    }

    public interface OnImdlLeagueInterface {
        //点击条目
        void onItemClick(Imdl data);

        //刷新关注
        void onRefreshAttention();
    }

}
