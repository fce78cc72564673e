/*
 * Binds a filter row whose radio group picks one of three ball types. The button checked depends
 * on the entity's tab value. Taps on each button are forwarded to the externally set
 * checkListener, along with the group and that button's id. setCheckListener must be called before
 * any button can be tapped, because the click handlers call checkListener directly.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.FilterEntity;

public class FilterViewBinder extends ItemViewBinder<FilterEntity,FilterViewBinder.Holder> {

    public View.OnClickListener filterClickListener;

    public void setFilterClickListener(View.OnClickListener listener) {
        this.filterClickListener = listener;
    }


    /**
     * Receives the group and the tapped button's id from the per-button click handlers set in
     * onBindViewHolder.
     */
    public RadioGroup.OnCheckedChangeListener checkListener;

    public void setCheckListener(RadioGroup.OnCheckedChangeListener listener) {
        this.checkListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_filter_recommend,viewGroup,false));
    }


    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final FilterEntity filterEntity) {
        // Clears any listener attached to the group, so the check() calls below cannot report the
        // bound state to it as a selection.
        holder.rbBallType.setOnCheckedChangeListener(null);
        // Tab 1 selects football and tab 2 basketball. Any other value, such as 0 or 3, falls back
        // to the rb_nba button.
        if(filterEntity.getTab()==1){
            holder.rbBallType.check(R.id.rb_football);
        }else if(filterEntity.getTab()==2){
            holder.rbBallType.check(R.id.rb_basketball);
        }else{
            holder.rbBallType.check(R.id.rb_nba);
        }
        // Click listeners are used rather than the group listener, so every tap is reported even
        // on an already checked button. For example, tapping a checked football button still calls
        // onCheckedChanged with rb_football.
        holder.rbNba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onCheckedChanged(holder.rbBallType, R.id.rb_nba);
            }
        });
        holder.rbFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onCheckedChanged(holder.rbBallType, R.id.rb_football);
            }
        });
        holder.rbBasketball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkListener.onCheckedChanged(holder.rbBallType, R.id.rb_basketball);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvFilter;

        public RadioButton rbNba;
        public RadioButton rbFootball;
        public RadioButton rbBasketball;
        public RadioGroup rbBallType;


        public Holder(@NonNull View itemView) {
            super(itemView);
            rbBallType = itemView.findViewById(R.id.radio_group_type);
            rbBasketball = itemView.findViewById(R.id.rb_basketball);
            rbFootball = itemView.findViewById(R.id.rb_football);
            rbNba = itemView.findViewById(R.id.rb_nba);
            tvFilter = itemView.findViewById(R.id.tv_filter);
        }
    }
}
