/*
 * Shows each DataCustomHeaderModel as a button and makes the list act as a single-choice selector.
 * The binder keeps the chosen adapter position in mPosition. It styles the matching row as
 * highlighted and every other row as gray. On a click it updates mPosition, redraws the whole list
 * so the old highlight is cleared, and then reports the new position to the optional listener.
 */
package com.branezo.liveapp.data.select.adapter;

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
import com.branezo.liveapp.data.entity.DataCustomHeaderModel;
import com.branezo.liveapp.utils.ResourceUtils;

public class DataCustomHeaderViewBinder extends ItemViewBinder<DataCustomHeaderModel,DataCustomHeaderViewBinder.Holder> {

    /**
     * Adapter position of the highlighted header. It starts at 0, so the first row is highlighted
     * before any click.
     */
    public int mPosition = 0;
    public OnItemClickListener listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fbl_data_header_custom,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, DataCustomHeaderModel item) {
        holder.dataHeader.setText(item.getName());

        // The position is captured here and reused by the click handler below, so the value
        // reported is the row's position when it was last bound.
        int position = getPosition(holder);
        if (position == mPosition) {
            holder.dataHeader.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.dataHeader.setBackgroundResource(R.drawable.gradient_shape_4dp_4486fe_bg);
        } else {
            holder.dataHeader.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.dataHeader.setBackgroundResource(R.drawable.round_corner_4dp_gray);
        }
        holder.dataHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // A full refresh rebinds every row, which restyles both the newly chosen header
                // and the one chosen before.
                getAdapter().notifyDataSetChanged();

                if (listener != null)
                    listener.onItemClick(mPosition);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_data_header)
        public Button dataHeader;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
