/*
 * Popup variant of the note category row: it inflates a separate layout and highlights one row
 * chosen by index. The selection is written into each bound item before the parent binder's
 * display logic runs. Row taps are reported with the row's current position and its item.
 */
package com.dralario.chat.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.NoteCategories;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoteCategoriesPopupViewBinder extends NoteCategoriesViewBinder {
    //笔记分类弹窗点击item事件
    public OnItemClickListener onItemClickListener;
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex = -1;

    public interface OnItemClickListener {
        void onItemClickListener(int position, NoteCategories categories);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NotNull
    @Override
    public NoteCategoriesViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new NoteCategoriesViewBinder.Holder(inflater.inflate(R.layout.item_note_categories_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull NoteCategoriesViewBinder.Holder holder, NoteCategories noteCategories) {
        // Overwrites the shared item's selected flag on every bind, so only the row at
        // selectedIndex stays marked. The parent only shows this flag in edit state.
        noteCategories.setSelected(selectedIndex == getPosition(holder));
        super.onBindViewHolder(holder, noteCategories);
        if (onItemClickListener != null) {
            // Set after super, so it replaces any row click listener the parent installed. The
            // position is looked up at tap time, not bind time.
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClickListener(getPosition(holder), noteCategories));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull NoteCategoriesViewBinder.Holder holder, NoteCategories item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
    }

}
