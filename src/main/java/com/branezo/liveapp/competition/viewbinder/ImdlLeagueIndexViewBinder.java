/*
 * Shows one league as a collapsible header row with a nested vertical list of its ImdlScoreCorner
 * matches. Each holder owns its own MultiTypeAdapter and backing list, both created once in the
 * holder constructor. initData refills that list in place from the bound LeagueMatchScoreBean and
 * then calls notifyDataSetChanged. Clicks and follow refreshes from nested rows reach the
 * OnImdlLeagueInterface given to the constructor by way of ImdlIndexViewBinder. A partial bind
 * carrying the REFRESH_TIME payload redraws the data but leaves the expand or collapse state and
 * the header click listener as they were.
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
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.entity.LeagueMatchScoreBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 功能:单联赛数据对象
 */
public class ImdlLeagueIndexViewBinder extends ItemViewBinder<LeagueMatchScoreBean, ImdlLeagueIndexViewBinder.ImdlLeagueViewHolder> {

   /**
    * Payload marker compared against the first payload in the three-argument onBindViewHolder. A
    * notify call carrying the int 16 is boxed to Integer, so equals matches it. The field is
    * static and non-final, so reassigning it changes the marker for every instance.
    */
   public static int REFRESH_TIME=16;
   /**
    * Read when each holder is constructed and passed on to its nested ImdlIndexViewBinder, so
    * changing it afterwards affects only holders created later.
    */
   public  int type;
   /**
    * Must be non-null once nested rows can be tapped, because the nested callbacks call it without
    * a null check.
    */
   public OnImdlLeagueInterface onInterface;

    public ImdlLeagueIndexViewBinder(int type, OnImdlLeagueInterface onInterface) {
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
    public void onBindViewHolder(@NonNull ImdlLeagueViewHolder holder, @NonNull LeagueMatchScoreBean data) {
        initData(holder,data);
        // Expanded state lives only in the nested list's visibility and is reset to expanded on a
        // full bind, so a recycled holder does not keep the previous league's state. The arrow
        // icon is switched together with it.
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
    private void initData(ImdlLeagueViewHolder holder,LeagueMatchScoreBean data) {
        // Any exception from the setters, the image load or the list copy is printed and
        // swallowed, which can leave the row only partly updated.
        try {
            holder.tv_league_name.setText(data.getLeagueName());
            holder.tv_title_count.setText(data.getNum()+"场");
            if (StringUtils.isNotNull(data.getLogo())){
                ImageUtils.loadCircle(MyApp.getContext(),data.getLogo(),R.drawable.icon_team_default,holder.iv_league_loge);
            }else {
                holder.iv_league_loge.setImageResource(R.drawable.icon_team_default);
            }
            // mImdlList is the same list the holder passed to setItems, so it is cleared and
            // refilled rather than replaced. The adapter only shows the new contents after
            // notifyDataSetChanged.
            holder.mImdlList.clear();
            // A null or empty match list hides the whole league block; the previous matches have
            // already been cleared by this point.
            if (data.getMatchs()!=null&&data.getMatchs().size()>0) {
                holder.mImdlList.addAll(data.getMatchs());
                holder.normal_league_layout.setVisibility(View.VISIBLE);
            }else {
                holder.normal_league_layout.setVisibility(View.GONE);
            }
            // Called on both branches so that an emptied list also removes the nested rows.
            holder.adapter_home.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ImdlLeagueViewHolder holder, LeagueMatchScoreBean item, @NotNull List<?> payloads) {
        // Empty payloads means a full bind: the data is redrawn, expansion is reset and the header
        // click listener is set again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,  item);
        } else {
            // Only the first payload is checked, and any other payload does nothing. For example,
            // notifyItemChanged(pos, 16) runs initData alone, so a collapsed league stays
            // collapsed.
            if (payloads.get(0).equals(REFRESH_TIME)) {
                initData(holder,item);
            }
        }
    }

    /**
     * Declared as an inner class rather than static so the constructor can read the binder's type
     * and onInterface.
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
        public List<ImdlScoreCorner> mImdlList;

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
            adapter_home.register(ImdlScoreCorner.class, new ImdlIndexViewBinder(type, true,new ImdlIndexViewBinder.OnImdlInterface() {
                @Override
                public void onItemClick(ImdlScoreCorner data) {
                    onInterface.onItemClick(data);
                }

                @Override
                public void onRefreshFollow(int position) {
                    // The position is forwarded exactly as ImdlIndexViewBinder reports it; it is
                    // not this league row's position in the outer list.
                    onInterface.onRefreshAttention(position);
                }
            }));
            recyclerView.setAdapter(adapter_home);
            // The list is attached once here, and every later bind only changes mImdlList's
            // contents.
            adapter_home.setItems(mImdlList);
        }
    }

    public interface OnImdlLeagueInterface {
        //点击条目
        void onItemClick(ImdlScoreCorner data);

        //刷新关注
        void onRefreshAttention(int position);
    }

}
