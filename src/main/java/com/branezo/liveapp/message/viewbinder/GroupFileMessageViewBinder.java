/*
 * Binds a group member's file message: the base binder binds the shared parts, then this binder
 * decodes the content as a JSON FileBean for the type icon, file name and size, and shows the
 * sender's name and role badge. Clicks and long presses on layoutParent go to the base binder's
 * clickListener and are wired only when it is set. normalState returns false and
 * getDestroyStringId returns 0, unlike the video binder.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.Utils;
import com.google.gson.Gson;
import com.shengrendan.wheelview.util.ConvertUtils;

import org.jetbrains.annotations.NotNull;

/**
 * A file message of another member in a group chat: as FileMessageViewBinder (type icon, name and
 * size from the JSON file description), plus the sender's name and owner/manager badge.
 */
public class GroupFileMessageViewBinder extends BaseMessageViewBinder<GroupFileMessageViewBinder.Holder> {
    /**
     * Returned by getIcon to the base binder; it is not final, so it can be replaced after
     * construction.
     */
    public String icon;

    public GroupFileMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_message_group, parent, false));
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        if (clickListener != null) {
            // getPosition(holder) runs at click time, not at bind time.
            holder.layoutParent.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), message));
            holder.layoutParent.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), message);
                // The long press is always consumed, so no plain click follows it.
                return true;
            });
        }
        // Null content is treated as empty, which leads to the else branch.
        String content = message.getContent() == null ? "" : message.getContent();
        // Parsing is tried only when both key names appear in the content; any other content gets
        // the generic file icon, an empty name and the size text for 0 bytes.
        if (content.contains("fileName") && content.contains("fileUrl")) {
            FileBean bean = new Gson().fromJson(content, FileBean.class);
            holder.ivFileType.setImageResource(Utils.getFileIcon(bean.getFileName()));
            holder.tvMessage.setText(bean.getFileName());
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(bean.getFileSize()));
        } else {
            holder.ivFileType.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvMessage.setText("");
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(0L));
        }
        // tvName and ivGroupRole are null-checked, so layouts without them still bind.
        if (holder.tvName != null) {
            holder.tvName.setText(message.getDisplayName());
            holder.tvName.setVisibility(View.VISIBLE);
        }
        if (holder.ivGroupRole != null) {
            // 1 owner, 2 manager; no badge otherwise.
            int role = message.getRoleType();
            // Visibility is set on every bind, so a recycled row never keeps an earlier badge;
            // role 0 or 3, for example, hides it.
            holder.ivGroupRole.setVisibility(role == 1 || role == 2 ? View.VISIBLE : View.GONE);
            if (role == 1 || role == 2) {
                holder.ivGroupRole.setImageResource(role == 1 ? R.drawable.icon_group_owner : R.drawable.icon_group_manager);
            }
        }
    }

    /**
     * tv_message, tv_message_size, iv_file_type and layout_parent are used without null checks, so
     * every layout passed to this Holder must contain them.
     */
    public static class Holder extends BaseMessageViewHolder {
        public TextView tvMessage;
        public TextView tvMessageSize;
        public ImageView ivFileType;
        public RelativeLayout layoutParent;
        public TextView tvName;
        public ImageView ivGroupRole;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvMessageSize = itemView.findViewById(R.id.tv_message_size);
            ivFileType = itemView.findViewById(R.id.iv_file_type);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGroupRole = itemView.findViewById(R.id.iv_group_role);
        }
    }
}
