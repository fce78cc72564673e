/*
 * Shows one "at all" row whose text is the args_at_all string filled with a count, and forwards
 * taps on the whole row to the listener passed to the constructor. AtBean is a mutable holder for
 * that count and serves as the list item.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class AtAllViewBinder extends ItemViewBinder<AtAllViewBinder.AtBean, AtAllViewBinder.Holder> {

    public View.OnClickListener onItemClickListener;

    public AtAllViewBinder(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_at_all, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, AtBean atBean) {
        // The count is the only format argument, so an AtBean(12) fills the string's placeholder
        // with 12; a changed count shows only after a rebind.
        holder.tvAt.setText(ResourceUtils.getString(R.string.args_at_all, atBean.getCount()));
        // The same listener instance is set on every row this binder binds.
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvAt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvAt = itemView.findViewById(R.id.tv_at);
        }
    }

    public static class AtBean {
        public int count;

        public AtBean(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
