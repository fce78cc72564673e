/*
 * Renders a chat message found by a file search: sender name, formatted time, avatar, and a file
 * card with a type icon, name and size decoded from the message's JSON content. A message id and
 * search word set through setHighLight decide which row gets its file name coloured; every other
 * row shows the plain name. Clicks and long-clicks on the avatar and file card go to a
 * ChatClickListener, but only when one was set before binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.shengrendan.wheelview.util.ConvertUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.listener.ChatClickListener;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchFileMessageViewBinder extends
        ItemViewBinder<ChatMessage, SearchFileMessageViewBinder.Holder> {
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_file_message_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        // Captured once for the avatar click; the file callbacks below call getPosition again at
        // click time instead.
        int position = getPosition(holder);
        holder.tvName.setText(item.getDisplayName());
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(item.getTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getFromImg(),
                R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20f));

        if (clickListener != null) {
            holder.ivIcon.setOnClickListener(v -> clickListener.clickIcon(position, item));
            holder.layoutFile.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), item));
            // Returning true consumes the long press, so the file click does not also fire.
            holder.layoutFile.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder),item);
                return true;
            });
        }

        // Content counts as a file only if it contains both key names; otherwise the card shows
        // the default icon, an empty name and the size string for 0 bytes.
        if (item.getContent().contains("fileName") && item.getContent().contains("fileUrl")) {
            FileBean fileBean = new Gson().fromJson(item.getContent(), FileBean.class);
            // The icon is chosen from the file name, and the byte count is turned into a readable
            // size string.
            holder.ivFileIcon.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
            holder.tvFileSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));

            // Only the message whose id equals mMsgId is highlighted, and only when a search word
            // is set.
            if(mMsgId == item.getMsgId() && !TextUtils.isEmpty(highLightWord)){
                holder.tvFileName.setText(getSpan(fileBean.getFileName()));
            }else{
                holder.tvFileName.setText(fileBean.getFileName());
            }
        } else {
            // 默认图
            holder.ivFileIcon.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvFileName.setText("");
            holder.tvFileSize.setText(ConvertUtils.toFileSizeString(0L));
        }
    }

    /**
     * Search word from setHighLight, read by getSpan on each bind.
     */
    public String highLightWord;

    /**
     * Id of the message whose file name gets highlighted; it stays at 0 until setHighLight runs.
     */
    public long mMsgId;

    /**
     * Sets both values together; rows that are already bound keep their old rendering until they
     * are bound again.
     */
    public void setHighLight(long msgId, String highLightWord) {
        mMsgId = msgId;
        this.highLightWord = highLightWord;
    }

    /**
     * Colours each literal occurrence of highLightWord in the file name, with Pattern.quote
     * keeping regex characters literal. Example: the word "rep" in "report_rep.pdf" colours ranges
     * 0–3 and 7–10.
     */
    private SpannableString getSpan(String fileName) {
        if(TextUtils.isEmpty(highLightWord)){
            return new SpannableString(fileName);
        }

        SpannableString ss = new SpannableString(fileName);
        Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(fileName);
        while (matcher.find()) {
            ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static class Holder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_message_state)
        public TextView tvMessageState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for avatar clicks, file clicks and file long presses; rows bound before it is set
     * get no listeners.
     */
    public ChatClickListener clickListener;

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
