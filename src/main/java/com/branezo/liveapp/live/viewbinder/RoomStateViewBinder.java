/*
 * Shows a plain String item as one state row, putting the string unchanged into tv_room_state of
 * an item_room_state layout.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

/**
 * A chat-room connection-state row (connecting, connected, disconnected ...) shown as plain text.
 */
public class RoomStateViewBinder extends ItemViewBinder<String, RoomStateViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // No formatting happens here; the caller supplies the finished text.
        holder.tvState.setText(item);
    }

    /**
     * Holds tv_room_state, looked up once per inflated row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_room_state);
        }
    }
}
