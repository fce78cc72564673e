/*
 * Binds account rows for a switch-account popup. Type 0 shows the user's nickname and portrait,
 * and other types show an add-account label and icon. A check mark marks the row whose loginStatus
 * is 1. Every row, the add row included, reports taps through onItem with the item and its current
 * position.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class ChangeAccountViewBinder extends ItemViewBinder<UserInfo, ChangeAccountViewBinder.Holder> {

    public OnItemClick onItemClick;

    public ChangeAccountViewBinder(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_popup_change_account, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, UserInfo item) {
        // The add row reaches onItem too, so the listener receives that row's UserInfo like any
        // account.
        holder.itemView.setOnClickListener(v -> onItemClick.onItem(item, getPosition(holder)));
        if (item.getType() == 0) {
            holder.tvName.setText(item.getNickName());
            ImageUtils.loadImage(holder.icon, item.getPortrait(), R.drawable.mine_avatar_def, R.drawable.mine_avatar_def);
            holder.tvName.setTextColor(ResourceUtils.getColorById(R.color.color_title));
        } else {
            holder.tvName.setText(ResourceUtils.getString(R.string.title_add_account));
            // The add row sets only a fixed image resource and skips the portrait load used for
            // accounts.
            holder.icon.setImageResource(R.mipmap.chat_window_add);
            holder.tvName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        }
        // Only loginStatus 1 shows the check. The drawable is cleared otherwise so a recycled
        // holder does not keep an earlier check.
        if (item.getLoginStatus() == 1) {
            holder.iv_check.setImageResource(R.drawable.icon_complain_choose_sel);
        }else{
            holder.iv_check.setImageDrawable(null);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView icon;
        public ImageView iv_check;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.icon);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * A single callback serves every row, account or add.
     */
    public interface OnItemClick {
        void onItem(UserInfo userInfo, int position);
    }

}
