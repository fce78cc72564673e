/*
 * Binds one statistic item to a row with two read-only SeekBars, the home and away figures and a
 * description line, for a MultiType list. onCreateViewHolder inflates item_statistics_layout, and
 * the holder looks up its five views once. onBindViewHolder then sets the text, gives both bars
 * the same maximum, and fills the progress so the row shows which side leads.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;

public class StatisticViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.StatisticBean,StatisticViewBinder.StatisticViewHolder> {

    @NonNull
    @Override
    public StatisticViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_statistics_layout, parent, false);
        return new StatisticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticViewHolder holder, @NonNull RadioDatailRes.DataBean.StatisticBean item) {
        try {
            // Both bars are disabled, so they only display values and cannot be dragged.
            holder.homeSeekBar.setEnabled(false);
            holder.awaySeekBar.setEnabled(false);
            holder.tvHomeValue.setText(item.getHome()+"");
            holder.tvAwayValue.setText(item.getAway()+"");
            holder.tvTitleDesc.setText(item.getTypeDescription());
            // When both values are zero their sum would be 0, so a fixed maximum of 10 is used
            // instead. Both bars then show empty.
            if(item.getHome()==0&&item.getAway()==0){
                holder.homeSeekBar.setMax(10);
                holder.awaySeekBar.setMax(10);
            }else{
                // Both bars share the sum as their maximum, so each fill is that side's share of
                // the total. For example, home 6 and away 4 give a maximum of 10.
                holder.homeSeekBar.setMax(item.getHome()+item.getAway());
                holder.awaySeekBar.setMax(item.getHome()+item.getAway());
            }
            // Secondary progress shows each side's own value, whether or not that side leads.
            holder.homeSeekBar.setSecondaryProgress(item.getHome());
            holder.awaySeekBar.setSecondaryProgress(item.getAway());
            // Primary progress is filled only on the leading side. With home 6 and away 4, home
            // progress is 6 and away progress is 0. A tie leaves both at 0, so only the secondary
            // fill shows.
            if(item.getAway()>item.getHome()){
                holder.homeSeekBar.setProgress(0);
                holder.awaySeekBar.setProgress(item.getAway());
            }else if(item.getAway()<item.getHome()){
                holder.homeSeekBar.setProgress(item.getHome());
                holder.awaySeekBar.setProgress(0);
            }else{
                holder.homeSeekBar.setProgress(0);
                holder.awaySeekBar.setProgress(0);
            }
        } catch (Exception e) {
            // Any failure while binding is printed and swallowed. The row keeps whatever was set
            // before the throw.
            e.printStackTrace();
        }

    }

    /**
     * Caches the five views found in the inflated layout, so binding does not repeat findViewById.
     */
    public static class StatisticViewHolder extends RecyclerView.ViewHolder {

        public SeekBar homeSeekBar,awaySeekBar;
        public TextView tvHomeValue,tvAwayValue,tvTitleDesc;
        public StatisticViewHolder(@NonNull View view) {
            super(view);
            homeSeekBar = view.findViewById(R.id.home_value_seekbar);
            awaySeekBar = view.findViewById(R.id.away_value_seekbar);
            tvHomeValue = view.findViewById(R.id.tv_home_value);
            tvAwayValue = view.findViewById(R.id.tv_away_value);
            tvTitleDesc = view.findViewById(R.id.tv_title_desc);
        }
    }
}
