/*
 * Shows each country as an expandable group: a title bar with a logo, a name and a league count,
 * above a nested vertical list of that country's leagues. Each holder builds its own
 * MultiTypeAdapter and backing list once, in its constructor. Binding refills that list from the
 * current country and refreshes the nested adapter. The country's isDisplay flag decides whether
 * the nested list is shown. A tap on the title bar only reports the row position to the outer
 * callback, so the group opens or closes only when that flag changes and the row is rebound. A tap
 * on a nested league opens LeagueDetailsActivity directly.
 */
package com.branezo.liveapp.data.select.adapter;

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
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DataSelectTotalChildViewBinder extends ItemViewBinder<DataSelectRes.DataBean.ListBean.CountrysBean, DataSelectTotalChildViewBinder.UIViewHolder> {
    public OnUIBinderInterface mOnUIBinderInterface;

    public DataSelectTotalChildViewBinder(OnUIBinderInterface mOnUIBinderInterface) {
        this.mOnUIBinderInterface = mOnUIBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.item_viewbinder_data_select_total_child, viewGroup, false);
        UIViewHolder UIViewHolder = new UIViewHolder(rootView);
        return UIViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder UIViewHolder, @NonNull DataSelectRes.DataBean.ListBean.CountrysBean countrysBean) {
        initData(UIViewHolder, countrysBean);

        // The one flag sets both the arrow image and the nested list's visibility, so the two
        // always agree for the bound country.
        if (countrysBean.isDisplay()) {
            UIViewHolder.arrow.setImageResource(R.drawable.my_arrow_collection);
            UIViewHolder.recycler_view_tab.setVisibility(View.VISIBLE);
        } else {
            UIViewHolder.arrow.setImageResource(R.drawable.my_arrow_an);
            UIViewHolder.recycler_view_tab.setVisibility(View.GONE);
        }
        UIViewHolder.layout_title.setOnClickListener(view -> {
            // The position is read when the row is tapped, not when it is bound.
            mOnUIBinderInterface.onSelectTotalChildClick(getPosition(UIViewHolder));
        });
    }

    private void initData(UIViewHolder holder, DataSelectRes.DataBean.ListBean.CountrysBean countrysBean) {
        if (countrysBean.getName() != null) {
            holder.name.setText(countrysBean.getName());
        } else {
            holder.name.setText("");
        }
        ImageUtils.load(MyApp.getContext(), countrysBean.getLogo(), R.drawable.icon_team_default, holder.logo);

        // The list is cleared first because holders are recycled; otherwise a reused holder would
        // append the new country's leagues after the previous country's.
        holder.totalChildList.clear();
        if (!Utils.isEmpty(countrysBean.getLeagueNames())) {
            holder.totalChildList.addAll(countrysBean.getLeagueNames());
            // For example, three leagues give the text "3个赛事".
            holder.tvLeagueCount.setText(countrysBean.getLeagueNames().size() + "个赛事");
        } else {
            holder.tvLeagueCount.setText("");
        }
        // The nested adapter's items are this same list object, so a full refresh is enough to
        // show the new contents.
        holder.adapter_tab.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrow;
        public LinearLayout layout_title;
        public ImageView logo;
        public TextView name, tvLeagueCount;
        public RecyclerView recycler_view_tab;
        public MultiTypeAdapter adapter_tab;
        /**
         * Backing list handed to adapter_tab through setItems. initData changes it in place, so
         * the adapter and the click lambda below read the same leagues.
         */
        public List<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean> totalChildList;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            totalChildList = new ArrayList<>();
            arrow = itemView.findViewById(R.id.arrow);
            layout_title = itemView.findViewById(R.id.layout_title);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            tvLeagueCount = itemView.findViewById(R.id.tv_league_count);

            recycler_view_tab = itemView.findViewById(R.id.recycler_view_tab);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view_tab);
            // Item animations are turned off for the nested list, so the full refresh on each bind
            // redraws it without animating.
            recycler_view_tab.setItemAnimator(null);
            //适配器
            adapter_tab = new MultiTypeAdapter();
            // The nested binder reports a position in this holder's list. That position is looked
            // up in totalChildList, and the league details screen is started from the top activity
            // with the league's id and current season, passing 1 as the third argument.
            DataSelectTotalChildDetailViewBinder selectTotalChildDetailViewBinder = new DataSelectTotalChildDetailViewBinder(position -> {
                int leagueId = totalChildList.get(position).getLeagueId();
                int curSeasonId = totalChildList.get(position).getCurSeasonId();
                LeagueDetailsActivity.startActivity(MyApp.getContext().getTopActivity(), leagueId, 1, curSeasonId);
            });
            adapter_tab.register(DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean.class, selectTotalChildDetailViewBinder);
            adapter_tab.setItems(totalChildList);
            //                  适配器绑定recyclerView
            recycler_view_tab.setAdapter(adapter_tab);
        }
    }

    // 接口
    public interface OnUIBinderInterface {
        void onSelectTotalChildClick(int position);
    }
}
