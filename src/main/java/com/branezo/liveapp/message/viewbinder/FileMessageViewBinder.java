/*
 * Renders a chat message that carries a file as one row showing the file name, formatted size and
 * a type icon. onCreateViewHolder inflates the row, and the Holder binds its views through
 * ButterKnife. onBindViewHolder first lets the base binder run, then wires click and long-click to
 * the listener inherited from the base. Last, it decodes the message content as JSON when the
 * content mentions both a file name and a URL, and otherwise shows a neutral placeholder.
 */
package com.branezo.liveapp.message.viewbinder;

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
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;
import com.branezo.liveapp.R;

import org.jetbrains.annotations.NotNull;

public class FileMessageViewBinder extends BaseMessageViewBinder<FileMessageViewBinder.Holder> {
    public String icon;

    public FileMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_file_message, viewGroup, false));
    }

    @Override
    public String getIcon() {
        return null;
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
            // The position is read when the row is tapped, not when it is bound, so it reflects
            // where the row sits at click time.
            holder.layoutParent.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), message));
            holder.layoutParent.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), message);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
        // Only a plain substring check guards the parse: content naming both keys is decoded into
        // a FileBean, and anything else takes the fallback branch.
        if (message.getContent().contains("fileName") && message.getContent().contains("fileUrl")) {
            FileBean bean = new Gson().fromJson(message.getContent(), FileBean.class);
            holder.ivFileType.setImageResource(Utils.getFileIcon(bean.getFileName()));
            holder.tvMessage.setText(bean.getFileName());
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(bean.getFileSize()));
        } else {
            // The fallback resets every view so a recycled row never keeps the previous file's
            // icon, name or size; the size shows as zero bytes formatted.
            holder.ivFileType.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvMessage.setText("");
            holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(0L));
        }
    }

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
            // Fills the @BindView fields through the generated binding, which requires every
            // listed id to exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
