/*
 * Shows the name from Category.getNavName as a single text row in a multi-type list.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.Category;

public class TaskCategoryViewBinder extends ItemViewBinder<Category, TaskCategoryViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the list attaches the view itself.
        return new Holder(inflater.inflate(R.layout.layout_item_category_task_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Category item) {
        // Only the name is shown; nothing else in Category is read here.
        holder.tvCategory.setText(item.getNavName());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvCategory;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }
}
