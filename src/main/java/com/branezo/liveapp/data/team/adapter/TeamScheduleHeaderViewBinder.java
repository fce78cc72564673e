/*
 * Renders each league header in a schedule list as a button and tracks which header is selected.
 * The binder keeps the selected adapter position in mPosition. Binding paints the matching row
 * highlighted and every other row gray. A click moves the selection, redraws the whole list, and
 * then passes the clicked model to the listener if one is set.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.TeamScheduleHeaderModel;
import com.branezo.liveapp.utils.ResourceUtils;

public class TeamScheduleHeaderViewBinder extends ItemViewBinder<TeamScheduleHeaderModel, TeamScheduleHeaderViewBinder.Holder> {

    public OnItemClickListener listener;
    /**
     * Starts at 0, so the first header row shows as selected before any click.
     */
    public int mPosition = 0;

    @NonNull
    @Override
    public TeamScheduleHeaderViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                                                  @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_team_schedule_header, viewGroup, false);
        return new TeamScheduleHeaderViewBinder.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamScheduleHeaderViewBinder.Holder holder, TeamScheduleHeaderModel
            teamScheduleHeaderModel) {
        // The position read at bind time is the one the click handler stores. Both branches set
        // the background and text colour, so a reused holder never keeps the look of its previous
        // state.
        final int position = getPosition(holder);
        if (mPosition == position) {
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        }

        holder.btnHeader.setText(teamScheduleHeaderModel.getLeagueName());
        holder.btnHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // The full refresh rebinds every row, which repaints the previously selected
                // header gray and the newly clicked one highlighted.
                getAdapter().notifyDataSetChanged();

                // The listener is optional; the selection still moves when none is set.
                if (listener != null) {
                    listener.onItemClick(teamScheduleHeaderModel);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TeamScheduleHeaderModel teamScheduleHeaderModel);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_header)
        public Button btnHeader;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills btnHeader from the item view, so the layout must contain btn_header as a
            // Button.
            ButterKnife.bind(this, itemView);
        }
    }
}
