/*
 * Draws a file message that is still local to the device as a list row, showing the avatar, file
 * name, size, upload progress and failure text. onCreateViewHolder inflates
 * item_file_local_message, Holder has ButterKnife bind its views, and onBindViewHolder fills them
 * from a LocalFileMessage. An item with no URL is shown as uploading, and its progress bar and
 * close icon report cancellation to the OnFileUploadListener. An item with a URL shows a type icon
 * chosen from that URL. Click handlers are attached only while a listener is set, so it should be
 * set before rows bind.
 */
package com.dralario.chat.ui.chat.adapter;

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
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class FileLocalMessageViewBinder extends ItemViewBinder<LocalFileMessage, FileLocalMessageViewBinder.Holder> {

    /**
     * Avatar image source shared by every row this binder draws, passed to
     * ImageUtils.loadImageWithCorner with a 4dp corner.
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
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup) {
        return new Holder(inflater.inflate(R.layout.item_file_local_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, LocalFileMessage message) {
        // A tap anywhere on the row's parent layout reports the bound message through onFileClick.
        if (onFileUploadListener != null) {
            holder.layoutParent.setOnClickListener(v -> onFileUploadListener.onFileClick(message));
        }

        // Only the row at adapter position 0 shows a time header, formatted from message.getId().
        // Every other row hides the header.
        if (getPosition(holder) == 0) {
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageTime.setText(DateUtils.formatChatTime(message.getId()));
        } else {
            holder.tvMessageTime.setVisibility(View.GONE);
        }

        ImageUtils.loadImageWithCorner(
                holder.ivIcon,
                icon,
                R.drawable.ic_place_holder_user_header,
                ResourceUtils.dp2px(4.0F)
        );

        holder.tvMessage.setText(message.getFileName());

        // TextUtils.isEmpty is true for both null and "", so either kind of URL puts the row in
        // the uploading state.
        if (TextUtils.isEmpty(message.getUrl())) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.ivClose.setVisibility(View.VISIBLE);
            // The bar gets a random value from 0 to 49, drawn anew on every bind.
            holder.progressBar.setProgress(new Random().nextInt(50));
            holder.ivFileType.setImageResource(R.drawable.icon_chat_wj_loading);

            if (onFileUploadListener != null) {
                // The progress bar and the close icon both cancel the same message.
                holder.progressBar.setOnClickListener(v -> onFileUploadListener.onCancel(message));
                holder.ivClose.setOnClickListener(v -> onFileUploadListener.onCancel(message));
            }

        } else {
            // Views set to GONE receive no clicks, so cancel handlers left from an earlier bind
            // cannot fire here.
            holder.progressBar.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.GONE);
            holder.ivFileType.setImageResource(Utils.getFileIcon(message.getUrl()));
        }

        holder.tvMessageSize.setText(ConvertUtils.toFileSizeString(message.getSize()));

        // When isOk() is false, tvState shows the message's own text, or the resource string
        // toast_file_send_fail if that text is null or empty.
        if (!message.isOk()) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(
                    TextUtils.isEmpty(message.getMessage())
                            ? ResourceUtils.getString(R.string.toast_file_send_fail)
                            : message.getMessage()
            );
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
     * onCancel is called from the progress bar or close icon of an uploading row. onFileClick is
     * called from a tap on the row's parent layout.
     */
    public interface OnFileUploadListener {

        void onCancel(LocalFileMessage message);

        void onFileClick(LocalFileMessage message);
    }
}
