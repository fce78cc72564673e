/*
 * Renders a file message sent from this device, using an avatar fixed at construction. While the
 * item has no URL it counts as uploading: a progress bar, a close icon that calls onCancel and a
 * loading file icon are shown. Once a URL is present these are hidden and the file icon is chosen
 * from the URL. A time header shows only on adapter position 0, and a state line appears whenever
 * the item is not ok.
 */
package com.branezo.liveapp.message.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class FileLocalMessageViewBinder extends ItemViewBinder<LocalFileMessage, FileLocalMessageViewBinder.Holder> {
    /**
     * Avatar image source shared by every row this binder draws.
     */
    public final String icon;

    public OnFileUploadListener onFileUploadListener;

    public void setOnFileUploadListener(OnFileUploadListener onFileUploadListener) {
        this.onFileUploadListener = onFileUploadListener;
    }

    public FileLocalMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_local_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, LocalFileMessage item) {
        // Click listeners are attached only when a listener is set; with none, taps on the row,
        // bar or close icon are not wired here.
        if (onFileUploadListener != null) {
            holder.layoutParent.setOnClickListener(v -> onFileUploadListener.onFileClick(item));
        }
        // Only the first row shows a time header, and the item's id is passed to formatChatTime as
        // its time value.
        if (getPosition(holder) == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(item.getId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }

        ImageUtils.loadImageWithCorner(holder.ivIcon, icon, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));

        holder.tvMessage.setText(item.getFileName());
        if (TextUtils.isEmpty(item.getUrl())) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.ivClose.setVisibility(View.VISIBLE);
            // The bar gets a random value from 0 to 49, picked again on every bind, so it can jump
            // when the row is rebound.
            holder.progressBar.setProgress(new Random().nextInt(50));
            holder.ivFileType.setImageResource(R.drawable.icon_chat_wj_loading);
            if (onFileUploadListener != null) {
                holder.progressBar.setOnClickListener(v -> onFileUploadListener.onCancel(item));
                holder.ivClose.setOnClickListener(v -> onFileUploadListener.onCancel(item));
            }
        } else {
            // With a URL present the upload controls are hidden, though any click listeners set
            // earlier stay on the hidden views.
            holder.progressBar.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.GONE);
            holder.ivFileType.setImageResource(Utils.getFileIcon(item.getUrl()));
        }
        // getSize() is turned into a readable size string by ConvertUtils.
        holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(item.getSize()));
        if (!item.isOk()) {
            holder.tvState.setVisibility(View.VISIBLE);
            // Shows the item's own message if any; otherwise the generic "file send failed"
            // string.
            holder.tvState.setText(TextUtils.isEmpty(item.getMessage()) ? ResourceUtils.getString(R.string.toast_file_send_fail) : item.getMessage());
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_message)
        public TextView tvMessage;
        @BindView(R.id.tv_message_size)
        public TextView tvMessageSize;
        @BindView(R.id.iv_file_type)
        public ImageView ivFileType;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.iv_close)
        public ImageView ivClose;
        @BindView(R.id.layout_parent)
        public RelativeLayout layoutParent;
        @BindView(R.id.tv_message_state)
        public TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onCancel comes from the progress bar or the close icon while uploading; onFileClick comes
     * from the whole row.
     */
    public interface OnFileUploadListener {
        void onCancel(LocalFileMessage message);

        void onFileClick(LocalFileMessage message);
    }
}
