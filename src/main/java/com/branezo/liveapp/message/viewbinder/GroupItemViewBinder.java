/*
 * Renders one group row: a rounded icon, the group name, and the member count. The name optionally
 * colours a search word. The divider is hidden on the adapter's last row, and a tap reports the
 * row position and group id.
 */
package com.branezo.liveapp.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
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
import com.dralario.chat.ui.contact.model.Group;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class GroupItemViewBinder extends ItemViewBinder<Group, GroupItemViewBinder.Holder> {

    public OnItemClickListener onItemClickListener;
    /**
     * When null or empty, names are shown plain. Otherwise every row this binder binds highlights
     * the word.
     */
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Group group) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, group.getGroupImg(), R.mipmap.ic_launcher, ResourceUtils.dp2px(4));
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(group.getGroupName());
        }else{
            //设置高亮
            SpannableString spannableString = new SpannableString(group.getGroupName());
            // Only the first occurrence is coloured, and matching is case-sensitive. For example,
            // "Football Fans" with the word "Fan" gives start 9 and a span over 9 to 12. With no
            // match the name stays plain.
            int start = group.getGroupName().indexOf(highLightWord);
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                        start,
                        start + highLightWord.length(),
                        Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvName.setText(spannableString);
        }
        
        holder.tvCount.setText(ResourceUtils.getString(R.string.args_count_with_parentheses, group.getTotal()));
        // The divider is hidden only on the adapter's very last item, counting items of every type
        // in the list.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The listener is checked and the position is read when the tap happens, so a listener set
        // after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), group.getId());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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

    public interface OnItemClickListener {
        void onItemClick(int position, int id);
    }
}
