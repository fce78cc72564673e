/*
 * Shows Note objects as list rows for a MultiType adapter, each with title, content, a formatted
 * time and a check box shown only in edit mode. The isEditState flag and onClickListener are read
 * at bind time, so changing either affects only rows bound afterwards. Taps on the row or check
 * box go to the listener with the position the binder reports for that holder.
 */
package com.dralario.chat.ui.mine.adapter;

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
import com.dralario.chat.ui.mine.model.Note;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.MMKVUtils;

import org.jetbrains.annotations.NotNull;

public class NoteItemViewBinder extends ItemViewBinder<Note, NoteItemViewBinder.Holder> {

    public interface OnClickListener {
        void onItemClick(int position, Note note);

        void onSelectItem(int position, Note note);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_note_name)
        public TextView tvNoteName;
        @BindView(R.id.tv_note_content)
        public TextView tvNoteContent;
        @BindView(R.id.tv_note_time)
        public TextView tvNoteTime;
        @BindView(R.id.iv_check_box)
        public ImageView ivCheckBox;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated view fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isEditState = false;

    public OnClickListener onClickListener;

    /**
     * Only stores the flag; rows already on screen keep their check box visibility until the
     * adapter rebinds them.
     */
    public void setEditState(boolean isEdit){
        this.isEditState = isEdit; //true显示选中框  false隐藏选中框
    }
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_note, root, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Note item) {
        holder.tvNoteName.setText(item.getTitle());
        holder.tvNoteContent.setText(item.getContent());
        // With both times set, the stored "key_note_order" value picks one: 0 shows the update
        // time, any other value the creation time. Otherwise the update time is shown if non-zero,
        // else the creation time, e.g. update 0 and create 1700 shows 1700.
        if (item.getUpdateTime() != 0 && item.getCreateTime() !=0) {
            int order = MMKVUtils.getInt("key_note_order",0);
            long order_time = order==0?item.getUpdateTime():item.getCreateTime();
            holder.tvNoteTime.setText(DateUtils.formatChatTime(order_time));
        } else {
            if (item.getUpdateTime() !=0){
                holder.tvNoteTime.setText(DateUtils.formatChatTime(item.getUpdateTime()));
            } else {
                holder.tvNoteTime.setText(DateUtils.formatChatTime(item.getCreateTime()));
            }
        }
        //默认隐藏勾选框
        holder.ivCheckBox.setSelected(item.isSelect());
        // The box's selected state comes from the model even while hidden, so it is already
        // correct when edit mode turns on.
        if (isEditState) {
            holder.ivCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheckBox.setVisibility(View.GONE);
        }
        if (null != onClickListener) {
            //item栏的点击事件
            holder.itemView.setOnClickListener(view -> onClickListener.onItemClick(getPosition(holder), item));
            //勾选框的点击事件
            holder.ivCheckBox.setOnClickListener(v -> {
                // Flips the view and the captured Note together so the state survives a rebind,
                // then reports the new state.
                holder.ivCheckBox.setSelected(!holder.ivCheckBox.isSelected());
                item.setSelect(!item.isSelect());
                onClickListener.onSelectItem(getPosition(holder), item);
            });
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }
}
