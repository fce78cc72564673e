/*
 * Binds note category rows: a colour swatch, the name, a timestamp and a right-hand icon that is
 * either a menu button or a checkbox. setEditState switches between the two modes, which only show
 * on rows bound afterwards. Clicks go to a single OnClickListener with the row's position at tap
 * time. NoteCategoriesPopupViewBinder reuses this binding with its own layout and selection.
 */
package com.dralario.chat.ui.mine.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.MMKVUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 笔记分类
 */
public class NoteCategoriesViewBinder extends ItemViewBinder<NoteCategories, NoteCategoriesViewBinder.Holder> {
    public OnClickListener onClickListener;
    /**
     * Read when a row is bound and again when its icon is tapped, so changing it without rebinding
     * changes click behaviour before the icon updates.
     */
    public boolean isEditState = false;

    public interface OnClickListener {
        /**
         * Row tap, menu icon tap outside edit state, and checkbox toggle inside edit state, in
         * that order.
         */
        void onItemClick(int position, NoteCategories data);

        void onClickMenu(int position, NoteCategories data);

        void onSelectItem(int position, NoteCategories data);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setEditState(boolean editState) {
        isEditState = editState;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_note_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, NoteCategories data) {
        // data.getColor() must be a string Color.parseColor accepts, or binding throws.
        holder.ivNote.setBackgroundColor(Color.parseColor(data.getColor()));
        holder.tvName.setText(data.getCategory());
        // If one timestamp is 0, the other is shown. For example, updateTime 0 and createTime T
        // shows T. Only when both are set does the stored order preference choose.
        if (data.getUpdateTime() == 0 || data.getCreateTime() == 0) {
            if (data.getUpdateTime() == 0) {
                holder.tvUpdateTime.setText(DateUtils.formatChatTime(data.getCreateTime()));
            } else {
                holder.tvUpdateTime.setText(DateUtils.formatChatTime(data.getUpdateTime()));
            }
        } else {
            //order 0更新时间 1创建时间
            holder.tvUpdateTime.setText(DateUtils.formatChatTime(MMKVUtils.getInt("key_note_cate_order", 0) == 0 ? data.getUpdateTime() : data.getCreateTime()));
        }
        if (isEditState) {
            holder.ivRightIcon.setImageResource(R.drawable.selector_check_box_note);
            holder.ivRightIcon.setSelected(data.isSelected());
        } else {
            holder.ivRightIcon.setImageResource(R.drawable.ic_more_notebook);
        }
        // Without a listener the rows get no click handlers at all, so edit-mode checkboxes cannot
        // be toggled.
        if (onClickListener != null) {
            holder.ivRightIcon.setOnClickListener(v -> {
                if (isEditState) {
                    // The view and the model are flipped separately, so they stay in step only if
                    // they matched when bound.
                    holder.ivRightIcon.setSelected(!holder.ivRightIcon.isSelected());
                    data.setSelected(!data.isSelected());
                    onClickListener.onSelectItem(getPosition(holder), data);
                } else onClickListener.onClickMenu(getPosition(holder), data);
            });
            holder.itemView.setOnClickListener(view -> onClickListener.onItemClick(getPosition(holder), data));
        }

    }

    /**
     * Row holder whose four views are filled by ButterKnife.bind in the constructor.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_note)
        public ImageView ivNote;
        //右侧的“...”
        @BindView(R.id.iv_right_icon)
        public ImageView ivRightIcon;
        @BindView(R.id.tv_note_book_name)
        public TextView tvName;
        @BindView(R.id.tv_update_time)
        public TextView tvUpdateTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
