/*
 * Draws a sent or received file message whose ChatMessage content is JSON for a FileBean.
 * BaseMessageViewBinder binds the row first. This class then attaches click and long-click
 * handlers to the file area and fills the type icon, name and size from the parsed FileBean. If
 * the content does not contain both the text fileName and fileUrl, the row gets a generic icon, an
 * empty name and a size of zero.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

import org.jetbrains.annotations.NotNull;

public class FileMessageViewBinder extends BaseMessageViewBinder<FileMessageViewBinder.Holder> {

    public String icon;

    public FileMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_file_message, viewGroup, false));
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // The position is read when the tap happens, not at bind time. The long-click handler
        // returns true, which consumes the press so that no ordinary click follows it.
        if (clickListener != null) {
            holder.layoutParent.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), message));
            holder.layoutParent.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), message);
                return true;
            });
        }

        // This is a plain substring test on the raw content. For example,
        // {"fileName":"a.pdf","fileUrl":"u","fileSize":2048} passes the test and Gson parses it
        // into a FileBean.
        if (message.getContent().contains("fileName") && message.getContent().contains("fileUrl")) {
            Gson gson = new Gson();
            FileBean fileBean = gson.fromJson(message.getContent(), FileBean.class);

            // The type icon is chosen from the file name here, while the local binder chooses it
            // from the URL.
            holder.ivFileType.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
            holder.tvMessage.setText(fileBean.getFileName());
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));
        } else {
            holder.ivFileType.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvMessage.setText("");
            // A size of 0L keeps the size text in the same format as real files.
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(0L));
        }
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    /**
     * Adds the file views to the views of BaseMessageViewHolder. The fields are filled when
     * ButterKnife.bind runs in the constructor.
     */
    public static class Holder extends BaseMessageViewHolder {

        @BindView(R.id.tv_message)
        public TextView tvMessage;

        @BindView(R.id.tv_message_size)
        public TextView tvMessageSize;

        @BindView(R.id.iv_file_type)
        public ImageView ivFileType;

        @BindView(R.id.layout_parent)
        public RelativeLayout layoutParent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
