/*
 * Shows each FriendGroup as a row with its name, a formatted count, a description, a delete button
 * and a divider. One shared click listener serves the delete buttons of all rows and receives only
 * the tapped view, so any row identity must come from that view. The divider depends on the item
 * count at bind time.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.FriendGroup;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class FriendGroupItemViewBinder extends ItemViewBinder<FriendGroup, FriendGroupItemViewBinder.Holder> {

    /**
     * Shared by every row; it must be set before rows are bound, because a row already bound keeps
     * the handler it had.
     */
    public View.OnClickListener onDeleteClickListener;

    @NotNull
    @Override
    public FriendGroupItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new FriendGroupItemViewBinder.Holder(layoutInflater.inflate(R.layout.item_friend_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull FriendGroupItemViewBinder.Holder holder, FriendGroup data) {
        holder.tvGroupName.setText(data.getName());
        // The count is placed into a formatted string resource rather than shown as a bare number.
        holder.tvCount.setText(ResourceUtils.getString(R.string.args_count_with_parentheses, data.getCount()));
        holder.tvDesc.setText(data.getDesc());
        // When no listener is set, tvDelete keeps whatever handler a recycled holder already
        // carried.
        if (onDeleteClickListener != null) {
            holder.tvDelete.setOnClickListener(onDeleteClickListener);
        }
        // The last row hides its divider; rows added after binding leave the old last row hidden
        // until it is rebound.
        holder.cutLine.setVisibility(getPosition(holder) != getAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {


        public TextView tvGroupName;
        public TextView tvCount;
        public TextView tvDesc;
        public TextView tvDelete;
        public View cutLine;

        /**
         * Views are looked up by id; a missing id leaves its field null, and binding then fails on
         * it.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);

            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvDesc = itemView.findViewById(R.id.tv_group_desc);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            cutLine = itemView.findViewById(R.id.cut_line);
        }
    }
}
