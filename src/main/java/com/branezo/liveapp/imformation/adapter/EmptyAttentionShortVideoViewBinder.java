/*
 * Shows a placeholder row for an empty followed-video list, with one button that runs a click
 * listener set from outside. The String item is never read, so any string can stand for the row.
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

public class EmptyAttentionShortVideoViewBinder extends ItemViewBinder<String, EmptyAttentionShortVideoViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_empty_attention_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // When no listener is set, the button is left untouched. The listener must therefore be
        // set before the row binds, or the button gets no handler on that bind.
        if (null != onClickListener) {
            holder.tvBtn.setOnClickListener(onClickListener);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvBtn;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvBtn = itemView.findViewById(R.id.tv_to_attention);
        }
    }

    /**
     * This listener is shared by every row this binder binds. It is held until it is replaced.
     */
    public View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
