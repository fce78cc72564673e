/*
 * Binds rows of an account-switch list from UserInfo items. Type 0 is an existing account showing
 * its nickname and portrait. Any other type is an add-account row with a fixed icon and label.
 * Taps go to the OnItemClick given to the constructor: onItem with the item and its position for
 * accounts, onAddAccount otherwise.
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

public class ChangeAccountMineViewBinder extends ItemViewBinder<UserInfo, ChangeAccountMineViewBinder.Holder> {

    public OnItemClick onItemClick;

    public ChangeAccountMineViewBinder(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_popup_change_account_mine, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, UserInfo item) {
        // The icon size is chosen in each branch and applied after it, so a recycled holder always
        // gets the size of its current row type: 30dp for accounts and 18dp for the add row.
        int size;
        if (item.getType() == 0) {
            // getPosition is read at tap time, so the index matches the row's current place in the
            // list.
            holder.itemView.setOnClickListener(v -> onItemClick.onItem(item, getPosition(holder)));
            holder.tvName.setText(item.getNickName());
            ImageUtils.loadImage(holder.icon, item.getPortrait(), R.drawable.mine_avatar_def, R.drawable.mine_avatar_def);
            holder.tvName.setTextColor(ResourceUtils.getColorById(R.color.color_title));
            size = ResourceUtils.dp2px(30);
        } else {
            holder.itemView.setOnClickListener(v -> onItemClick.onAddAccount());
            holder.tvName.setText(ResourceUtils.getString(R.string.title_add_account));
            holder.icon.setImageResource(R.mipmap.icon_my_add);
            holder.tvName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
            size = ResourceUtils.dp2px(18);
        }

        // Width and height are written straight into the icon's existing layout params, making the
        // icon square.
        holder.icon.getLayoutParams().height = size;
        holder.icon.getLayoutParams().width = size;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView icon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Callback for the two row kinds; onItem fires only for type 0 rows.
     */
    public interface OnItemClick {
        void onItem(UserInfo userInfo, int position);
        void onAddAccount();
    }

}
