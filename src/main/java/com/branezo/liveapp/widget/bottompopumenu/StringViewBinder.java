/*
 * Renders String items as text rows with an optional cut line and a selected state for a
 * MultiTypeAdapter, and reports row clicks by position. Both flags are read at bind time, so
 * setSelectedItem and setVisible only affect rows that are bound afterwards.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class StringViewBinder extends ItemViewBinder<String, StringViewBinder.ViewHolder> {

    /**
     * Shows or hides the cut line on every row this binder binds.
     */
    public boolean isVisible = true;
    public OnItemClickListener onItemClickListener;
    /**
     * -1 matches no adapter position, so no row is selected.
     */
    public int selectedItem = -1;//设置选中item position


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_simple_text_bottom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        holder.tvContent.setText(TextUtils.isEmpty(item) ? "" : item);
        holder.cutLine.setVisibility(isVisible?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder));
            }
        });

        // The selected flag is set again on every bind, so a recycled holder does not keep the
        // selection of the row it showed before.
        holder.tvContent.setSelected(selectedItem == getPosition(holder));
    }

    /**
     * Only stores the position; rows that are already bound change only when the adapter rebinds
     * them.
     */
    public void setSelectedItem(int position){
        selectedItem = position;
    }

    /**
     * Only stores the flag, so the cut line changes only on rows that are bound afterwards.
     */
    public void setVisible(boolean visible){
        isVisible = visible;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public View cutLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            cutLine=itemView.findViewById(R.id.cut_line);
        }
    }

}
