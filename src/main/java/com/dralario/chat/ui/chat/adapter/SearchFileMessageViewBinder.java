/*
 * Shows one file message in search results: the sender name, a search-style time, a rounded
 * avatar, and a file row with an icon, name and size. When the message content looks like file
 * JSON it is parsed into a FileBean; otherwise the row falls back to a generic icon, an empty name
 * and a zero size. setHighLight selects one message id and a search word, and only that message's
 * file name gets the word colored through getSpan. Clicks and long presses go to the
 * ChatClickListener set through setClickListener.
 */
package com.dralario.chat.ui.chat.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.google.gson.Gson;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.ConvertUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchFileMessageViewBinder extends ItemViewBinder<ChatMessage, SearchFileMessageViewBinder.Holder> {
    public ChatClickListener clickListener;
    /**
     * Set together with mMsgId by setHighLight; a highlight is drawn only when mMsgId equals the
     * bound message's id and this word is not empty.
     */
    public String highLightWord;
    public long mMsgId;

    public void setHighLight(long mMsgId, String highLightWord) {
        this.mMsgId = mMsgId;
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull final LayoutInflater inflater, @NotNull final ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_message_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull final Holder holder, final ChatMessage chatMessage) {
        // The icon click reports this bind-time position, while the file row handlers below call
        // getPosition again at the moment they fire.
        final int position = getPosition(holder);
        holder.tvName.setText(chatMessage.getDisplayName());
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(chatMessage.getTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, chatMessage.getFromImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));

        if (clickListener != null) {
            holder.ivIcon.setOnClickListener(v -> clickListener.clickIcon(position, chatMessage));
            holder.layoutFile.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), chatMessage));
            holder.layoutFile.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), chatMessage);
                return true;
            });
        }
        // A plain substring test on the raw content decides the format: both "fileName" and
        // "fileUrl" must appear before Gson parsing is attempted.
        if (chatMessage.getContent().contains("fileName") && chatMessage.getContent().contains("fileUrl")) {
            FileBean fileBean = new Gson().fromJson(chatMessage.getContent(), FileBean.class);
            holder.ivFileIcon.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
            holder.tvFileSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));
            if (mMsgId == chatMessage.getMsgId() && !TextUtils.isEmpty(highLightWord)) {
                holder.tvFileName.setText(getSpan(fileBean.getFileName()));
            } else {
                holder.tvFileName.setText(fileBean.getFileName());
            }
        } else {
            // The fallback sets every file field, so a recycled holder shows no name or size left
            // over from an earlier message.
            holder.ivFileIcon.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvFileName.setText("");
            holder.tvFileSize.setText(ConvertUtils.toFileSizeString(0));
        }
    }

    /**
     * Colors each non-overlapping, case-sensitive match of the word with colorPrimary; for text
     * a_report_report.pdf and word report, spans cover index 2 up to 8 and index 9 up to 15.
     */
    private SpannableString getSpan(String text) {
        // An empty word returns the text without styling.
        if (TextUtils.isEmpty(highLightWord)) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        // The search word is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching view binding when the holder is
     * created.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_message_state)
        public TextView tvMessageState;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_message_time)
        public TextView tvMessageTime;
        @BindView(R.id.iv_file_icon)
        public ImageView ivFileIcon;

        @BindView(R.id.tv_file_name)
        public TextView tvFileName;

        @BindView(R.id.tv_file_size)
        public TextView tvFileSize;

        @BindView(R.id.layout_file)
        public RelativeLayout layoutFile;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
