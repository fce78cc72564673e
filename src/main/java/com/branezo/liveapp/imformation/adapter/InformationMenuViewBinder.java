/*
 * Binds a menu row with three buttons, find, expert and group, each forwarding its tap to the
 * matching OnMenuClickListener method. The String item itself is never read; it only lets the row
 * sit in a MultiType list.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class InformationMenuViewBinder extends ItemViewBinder<String, InformationMenuViewBinder.Holder> {

    /**
     * May be set before or after binding. Each button's lambda reads this field when tapped, and a
     * null field makes the tap do nothing.
     */
    public OnMenuClickListener onMenuClickListener;

    public InformationMenuViewBinder() {

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_menu_information, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // Visibility is reset to VISIBLE on every bind, whatever state the inflated or reused view
        // had.
        holder.tvFind.setVisibility(View.VISIBLE);
        holder.tvExpert.setVisibility(View.VISIBLE);
        holder.tvGroup.setVisibility(View.VISIBLE);

        holder.tvFind.setOnClickListener(v -> {
            if(onMenuClickListener != null)
                onMenuClickListener.onClickFind();
        });

        holder.tvExpert.setOnClickListener(v -> {
            if(onMenuClickListener != null)
                onMenuClickListener.onClickExpert();
        });

        holder.tvGroup.setOnClickListener(v -> {
            if(onMenuClickListener != null)
                onMenuClickListener.onClickGroup();
        });
    }

    /**
     * The three TextViews are looked up by id once per holder: btn_find, btn_center_expert and
     * btn_group map to tvFind, tvExpert and tvGroup.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvFind;
        public TextView tvExpert;
        public TextView tvGroup;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvFind = itemView.findViewById(R.id.btn_find);
            tvExpert = itemView.findViewById(R.id.btn_center_expert);
            tvGroup = itemView.findViewById(R.id.btn_group);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener{
        void onClickGroup();
        void onClickExpert();
        void onClickFind();
    }
}
