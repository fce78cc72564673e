/*
 * Binds a footer or header row that shows how many notes the list holds. It derives the number
 * from the adapter's size instead of from its own Integer item.
 */
package com.dralario.chat.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

import org.jetbrains.annotations.NotNull;

public class NoteCountViewBinder extends ItemViewBinder<Integer, NoteCountViewBinder.Holder> {

    /**
     * Used only to format the count string.
     */
    public Context context;

    public NoteCountViewBinder(Context context) {
        this.context = context;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_note_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Integer item) {
        //总数不含本条计数项
        holder.tvCount.setText(context.getString(R.string.args_note_count, getAdapter().getItemCount() - 1));
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvCount;

        /**
         * Looks up tv_count once so each bind does no further view lookups.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
