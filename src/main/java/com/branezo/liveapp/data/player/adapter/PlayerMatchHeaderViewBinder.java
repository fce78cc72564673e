/*
 * Renders a row of league buttons as MultiType items, where one button is selected at a time. The
 * selected index is kept in mPosition. onBindViewHolder styles the button at that index blue and
 * the others grey. A click stores the tapped index, redraws the whole list so the highlight moves,
 * then passes the tapped league to OnItemClickListener.
 */
package com.branezo.liveapp.data.player.adapter;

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
import com.branezo.liveapp.data.entity.FBPlayerLeagueModel;
import com.branezo.liveapp.utils.ResourceUtils;

public class PlayerMatchHeaderViewBinder extends ItemViewBinder<FBPlayerLeagueModel, PlayerMatchHeaderViewBinder.Holder> {
    /**
     * Index of the highlighted item. Starting at 0 highlights the first league before any tap.
     */
    public int mPosition = 0;

    @NonNull
    @Override
    public PlayerMatchHeaderViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_schedule_header, parent, false);
        return new PlayerMatchHeaderViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerMatchHeaderViewBinder.Holder holder, final FBPlayerLeagueModel item) {
        // The position is captured at bind time; the click listener below uses this value rather
        // than looking the position up again.
        final int position = getPosition(holder);
        // Both branches set background and text colour, so a reused holder does not keep the look
        // of a previously selected item.
        if (mPosition == position) {
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.btnHeader.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
            holder.btnHeader.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
        }

        holder.btnHeader.setText(item.getLeagueName());

        holder.btnHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping item 2 while item 0 is selected sets mPosition to 2.
                // notifyDataSetChanged then rebinds every row, so item 0 turns grey and item 2
                // blue before the listener is called.
                mPosition = position;
                getAdapter().notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_header)
        public Button btnHeader;

        /**
         * ButterKnife.bind fills btnHeader through the generated _ViewBinding class.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; a tap still moves the highlight when it is null.
     */
    public OnItemClickListener listener;

    //点击事件监听器
    public interface OnItemClickListener {
        void onItemClick(FBPlayerLeagueModel item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
