/*
 * Renders String items as single text rows for a MultiTypeAdapter and reports row clicks by
 * position to one listener.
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

public class IOSMenuItemViewBinder extends ItemViewBinder<String, IOSMenuItemViewBinder.ViewHolder> {
    /**
     * Shared by every row this binder binds; while it is null, clicks are ignored.
     */
    public OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_ios_text_bottom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        // A null or empty string is displayed as empty text.
        holder.tvContent.setText(TextUtils.isEmpty(item) ? "" : item);

        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it gives the row's current place in the
                // adapter rather than its place when it was bound.
                onItemClickListener.onItemClick(getPosition(holder));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

}
