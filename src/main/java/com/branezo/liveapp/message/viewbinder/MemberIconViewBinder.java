/*
 * Binds a Contact to a member tile that shows a rounded avatar, a name and a role badge, and
 * passes tile taps to an OnItemClickListener. The name prefers the display name of the contact
 * stored locally under the same id. Failing that, it uses the item's own display name when the
 * item has a nickname, and otherwise leaves the name blank. The badge follows the same precedence
 * as the manager list: owner, manager, muted, none.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class MemberIconViewBinder extends ItemViewBinder<Contact, MemberIconViewBinder.Holder> {
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_member_icon, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact item) {
        // The corner radius is given as 25 dp and converted to pixels before loading.
        final int radius =  ResourceUtils.dp2px(25f);
        ImageUtils.loadImageWithCorner(holder.ivIcon,item.getHeadImg(),
                R.drawable.ic_place_holder_user_header, radius);

        String displayName;
        // The local store is queried on every bind, so a name stored later appears only on the
        // next bind.
        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(item.getId());
        if(contact != null && StringUtils.isNotNull(contact.getDisplayName())) {
            displayName = contact.getDisplayName();
            holder.tvName.setText(displayName);
        }else if(StringUtils.isNotNull(item.getNickName())) {
            displayName = item.getDisplayName();
            holder.tvName.setText(displayName);
        }else {
            // Cleared so a recycled tile does not keep the previous member's name.
            holder.tvName.setText("");
        }

        if(item.getRoleType() == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else if (item.getRoleType() == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else if (item.getHasSpeaking() == 0) {
            ImageUtils.load(R.drawable.icon_disable_speaking, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else {
            // Hidden so a recycled tile does not keep an earlier member's badge.
            holder.ivRole.setVisibility(View.GONE);
        }

        // The listener is read at tap time, so one set after binding still receives taps.
        holder.llLayout.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }
                }
        );
    }

    /**
     * Views are found by id in the constructor; findViewById returns null for an id missing from
     * the layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public LinearLayout llLayout;
        public ImageView ivIcon;
        public TextView tvName;
        public ImageView ivRole;

        public Holder(@NonNull View itemView) {
            super(itemView);

            llLayout = itemView.findViewById(R.id.ll_member_layout);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            ivRole = itemView.findViewById(R.id.iv_role);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        //成员点击事件
        void onItemClick(Contact contact);
    }
}
