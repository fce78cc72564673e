/*
 * Builds a plain TextView in code for each notice row and writes the notice content into it when
 * bound. The holder keeps that TextView as its only view.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.chat.entity.ChatRoomNotice;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * The room notice line at the top of the match chat room.
 */
public class ChatRoomNoticeViewBinder extends ItemViewBinder<ChatRoomNotice, ChatRoomNoticeViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is created in code from the parent's context rather than inflated from a
        // layout, so styling lives in the lines below.
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 10dp on each side and 8dp on top, with none at the bottom.
        // ResourceUtils.dp2px turns each of these into pixels.
        textView.setPadding(ResourceUtils.dp2px(10), ResourceUtils.dp2px(8), ResourceUtils.dp2px(10), 0);
        // setTextSize with a single argument takes sp units, so 13 scales with the user's font
        // size setting.
        textView.setTextSize(13);
        textView.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ChatRoomNotice item) {
        // Sets the text on every bind because RecyclerView reuses holders. Skipping this would
        // leave an earlier notice's text in a recycled row.
        holder.tvNotice.setText(item.getContent());
    }

    /**
     * The holder wraps the TextView itself as the item view, so tvNotice and itemView are the same
     * object.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvNotice;

        public Holder(@NonNull TextView itemView) {
            super(itemView);
            tvNotice = itemView;
        }
    }
}
