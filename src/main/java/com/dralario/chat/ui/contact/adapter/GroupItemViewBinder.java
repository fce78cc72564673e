/*
 * Binds a group entry into a list row: avatar, name, member count and divider, optionally
 * colouring a search word in the name. The highlight word is shared by all rows and read at bind
 * time, so it must be set before the adapter rebinds for the new colouring to show. Taps report
 * the row's current position and the group id.
 */
package com.dralario.chat.ui.contact.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class GroupItemViewBinder extends ItemViewBinder<Group, GroupItemViewBinder.Holder> {

    public OnItemClickListener onItemClickListener;
    /**
     * Null or empty means names are shown without highlighting.
     */
    public String highLightWord;

    public interface OnItemClickListener {

        void onItemClick(int position, int groupId);

    }

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public @NotNull
    Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Group group) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, group.getGroupImg(), R.mipmap.ic_launcher, ResourceUtils.dp2px(4));
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(group.getGroupName());
        } else {
            SpannableString spannableString = new SpannableString(group.getGroupName());
            // Only the first occurrence is coloured, and matching is case-sensitive. For "Team
            // Alpha" and the word "am", the span covers indices 2 to 4. A name lacking the word is
            // shown uncoloured.
            int start = group.getGroupName().indexOf(highLightWord);
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), start, start + highLightWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvName.setText(spannableString);
        }

        // The total is formatted into a parenthesised count string resource.
        holder.tvCount.setText(ResourceUtils.getString(R.string.args_count_with_parentheses, group.getTotal()));
        // Hides the divider on the last row of the whole adapter.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is looked up at tap time, so it stays right after insertions above
                // the row.
                onItemClickListener.onItemClick(getPosition(holder), group.getId());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvCount;
        public View cutLine;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            cutLine = itemView.findViewById(R.id.cut_line);
        }
    }
}
