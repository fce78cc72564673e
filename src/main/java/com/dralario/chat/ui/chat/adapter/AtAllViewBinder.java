/*
 * Binds an "at all" row whose text is the args_at_all string formatted with the count held in an
 * AtBean. Every row shares the one click listener passed to the constructor.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.base.model.BaseBean;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class AtAllViewBinder extends ItemViewBinder<AtAllViewBinder.AtBean, AtAllViewBinder.Holder> {

    public View.OnClickListener onItemClickListener;

    public AtAllViewBinder(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_at_all, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, AtBean item) {
        // The count is the single format argument, so an AtBean of 12 shows the resource string
        // with 12 filled in.
        holder.tvAt.setText(ResourceUtils.getString(R.string.args_at_all, item.getCount()));

        // The shared listener receives only the clicked view, not the AtBean behind it.
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    /**
     * Mutable carrier of the count shown in the row. A new value from setCount appears only when
     * the row is bound again.
     */
    public static class AtBean extends BaseBean {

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

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvAt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvAt = itemView.findViewById(R.id.tv_at);
        }
    }
}
