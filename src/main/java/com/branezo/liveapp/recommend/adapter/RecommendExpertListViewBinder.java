/*
 * Binds a SelectedExperts block: a three-way filter RadioGroup above a five-column grid of expert
 * cells, closed by a String entry row. The selected filter is stored on this binder, so every
 * block it binds shares it, along with the radio callback and the entry-row callback. A full bind
 * builds a fresh MultiTypeAdapter. A filter change either refills the grid from data already held
 * for that filter, or asks the listener to load it. The caller then notifies with the REFRESH_DATA
 * payload, and that path refills the existing adapter without rebuilding it.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.SelectedExperts;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecommendExpertListViewBinder extends ItemViewBinder<SelectedExperts, RecommendExpertListViewBinder.Holder> {
    /**
     * Payload that triggers a grid refill; it is compared ignoring case.
     */
    public static final String REFRESH_DATA = "refresh_data";

    public Context mContext;

    /**
     * Filter codes are 1 win rate, 2 pay back and 3 continuous. They match the codes that
     * RecommendExpertItemViewBinder.filterType expects.
     */
    public int selectedFilter = 1;

    public OnClickListener onClickListener;

    public RecommendExpertListViewBinder(Context mContext) {
        this.mContext = mContext;
    }

    public void setSelectedFilter(int selectedFilter){
        this.selectedFilter = selectedFilter;
    }

    public void putData(int filterType, List<ExpertBean> itemList){

    }

    /**
     * Expert-cell taps, entry-row taps carrying the current filter, and requests for a filter
     * whose list is still null.
     */
    public interface OnClickListener{
        void onExpertClick(int position, ExpertBean expertBean);
        void onRankClick(int type);

        void onRequestExperts(int type);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public RadioGroup rbFilter;
        public RecommendExpertItemViewBinder expertItemViewBinder;
        public RecyclerView rvExpert;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // Each holder owns its own cell binder, but that binder's filter type is always copied
            // from the shared selectedFilter.
            expertItemViewBinder = new RecommendExpertItemViewBinder();
            rvExpert = itemView.findViewById(R.id.recycler_expert);
            rbFilter = itemView.findViewById(R.id.radio_group_type);
        }
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_recommend_expert_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SelectedExperts items) {
        // A full bind replaces the layout manager and adapter. The radio listener below captures
        // this adapter and this items object.
        holder.rvExpert.setLayoutManager(new GridLayoutManager(mContext, 5));
        MultiTypeAdapter adapter = new MultiTypeAdapter();

        // The group is checked from selectedFilter before the new listener is attached, so the
        // listener set below does not handle this programmatic check.
        holder.rbFilter.check(selectedFilter == 2 ? R.id.rb_pay_back
                : selectedFilter == 3 ? R.id.rb_continuous : R.id.rb_win_rate);
        holder.rbFilter.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Re-tapping the filter already selected leaves changeFilter false and does nothing.
            // For example, with selectedFilter at 1, choosing rb_continuous sets changeFilter to
            // true and selectedFilter to 3.
            boolean changeFilter = false;

            switch (checkedId){
                case R.id.rb_win_rate:
                    changeFilter = selectedFilter != 1;
                    selectedFilter = 1;
                    break;
                case R.id.rb_continuous:
                    changeFilter = selectedFilter != 3;
                    selectedFilter = 3;
                    break;

                case R.id.rb_pay_back:
                    changeFilter = selectedFilter != 2;
                    selectedFilter = 2;
                    break;
            }
            new StringBuilder().append("onCheckedChanged changeFilter :").append(changeFilter).append(",selectedFilter:")
                    .append(selectedFilter).append(",hasData:").append(items.getExperts(selectedFilter) != null).toString();

            if( changeFilter ){
                // When no list is held for the new filter, selectedFilter has already changed, but
                // the grid keeps the old rows and cell format until REFRESH_DATA arrives.
                if(items.getExperts(selectedFilter) != null){
                    holder.expertItemViewBinder.setFilterType(selectedFilter);
                    adapter.getItems().clear();
                    if( items.getExperts(selectedFilter) != null){
                        adapter.getItems().addAll(items.getExperts(selectedFilter));
                    }
                    // The String entry row always goes last, even when there are no experts.
                    adapter.getItems().add(ResourceUtils.getString(R.string.title_recommend_expert_list));
                    adapter.notifyDataSetChanged();
                }else{
                    onClickListener.onRequestExperts(selectedFilter);
                }
            }
        });


        // Filter type and listener go on the cell binder before it is registered and before any
        // item binds.
        holder.expertItemViewBinder.setFilterType(selectedFilter);
        holder.expertItemViewBinder.setOnClickListener(onClickListener);

        adapter.register(ExpertBean.class, holder.expertItemViewBinder);

        RecommendExpertEnterItemViewBinder viewBinder = new RecommendExpertEnterItemViewBinder();
        // The entry row reports selectedFilter as it stands at tap time, not at bind time.
        viewBinder.setClickListener(view -> {
            if(onClickListener != null){
                onClickListener.onRankClick(selectedFilter);
            }
        });
        adapter.register(String.class, viewBinder);

        adapter.setItems(new ArrayList<>());
        if( items.getExperts(selectedFilter) != null){
            adapter.getItems().addAll(items.getExperts(selectedFilter));
        }
        adapter.getItems().add(ResourceUtils.getString(R.string.title_recommend_expert_list));

        holder.rvExpert.setAdapter(adapter);

    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, SelectedExperts item, @NotNull List<?> payloads) {
        // Empty payloads fall back to the full bind, which rebuilds the adapter. Otherwise only a
        // first payload equal to REFRESH_DATA is acted on, and any other payload changes nothing.
        if (Utils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            if ((payloads.get(0) instanceof String) && REFRESH_DATA.equalsIgnoreCase((String)payloads.get(0))) {
                new StringBuilder().append("onBindViewHolder payloads :").append(selectedFilter).append(",hasData:")
                        .append(item.getExperts(selectedFilter) != null).toString();
                holder.expertItemViewBinder.setFilterType(selectedFilter);
                // Relies on the adapter installed by an earlier full bind of this holder. The
                // refill repeats the filter-change sequence: set the filter type, clear the items,
                // add the experts, append the entry row.
                MultiTypeAdapter adapter = (MultiTypeAdapter) holder.rvExpert.getAdapter();
                adapter.getItems().clear();
                if( item.getExperts(selectedFilter) != null){
                    adapter.getItems().addAll(item.getExperts(selectedFilter));
                }
                adapter.getItems().add(ResourceUtils.getString(R.string.title_recommend_expert_list));
                adapter.notifyDataSetChanged();
           }
        }
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
