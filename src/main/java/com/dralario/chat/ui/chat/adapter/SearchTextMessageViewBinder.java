/*
 * Binds chat text messages to rows of a search-result list built on the MultiType library. Each
 * bind fills the sender name, avatar, search-style time and an optional burn-after-reading note.
 * It colours each match of the search word in the body, but only for the one message whose id was
 * given to setHighLight. Icon clicks and long presses on the text go to a ChatClickListener when
 * one is set, and setHighLight and setClickListener only affect rows bound after they are called.
 */
package com.dralario.chat.ui.chat.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.branezo.keyborad.GifEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchTextMessageViewBinder extends ItemViewBinder<ChatMessage, SearchTextMessageViewBinder.Holder> {
    public ChatClickListener clickListener;
    /**
     * Set by setHighLight; mMsgId starts at 0 and highLightWord at null, so no row is coloured
     * until it is called.
     */
    public String highLightWord;
    public long mMsgId;

    /**
     * Only stores the values; rows already on screen keep their old colouring until the adapter
     * binds them again.
     */
    public void setHighLight(long mMsgId, String highLightWord) {
        this.mMsgId = mMsgId;
        this.highLightWord = highLightWord;
    }

    @Override
    @NotNull
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_other_text_message_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage data) {
        holder.tvName.setText(data.getDisplayName());
        // Both conditions must hold. A matching id with an empty word, or a word with another id,
        // takes the plain branch, which wraps the content with no spans.
        if (this.mMsgId == data.getMsgId() && !TextUtils.isEmpty(this.highLightWord)) {
            holder.tvMessage.setSpanText(getSpan(data.getContent()), true);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(data.getContent());
            holder.tvMessage.setSpanText(builder, true);
        }
        // Read once at bind time; the listeners below capture this value and do not ask the holder
        // again when tapped.
        final int adapterPosition = getPosition(holder);
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(data.getTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, data.getFromImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0f));
        if (data.getIsDestroy() == 1) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(ResourceUtils.getString(R.string.burn_after_reading_message_state, Utils.formatSec(Integer.valueOf(data.getDestroyTime()))));
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
        if (this.clickListener != null) {
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchTextMessageViewBinder.this.clickListener.clickIcon(adapterPosition, data);
                }
            });
            holder.tvMessage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The whole text is selected in the selection colour before the listener runs,
                    // so whatever it shows sees the message marked; returning true consumes the
                    // press.
                    holder.tvMessage.setHighlightColor(ResourceUtils.getColorById(R.color.high_color_select_text));
                    holder.tvMessage.selectAll();
                    SearchTextMessageViewBinder.this.clickListener.longClickMessage(view, adapterPosition, data);
                    return true;
                }
            });
        }
    }

    private SpannableString getSpan(String sqlcontent) {
        SpannableString ss = new SpannableString(sqlcontent);
        // A null or empty word returns the text unstyled, so the method is usable without the
        // caller's check.
        if (TextUtils.isEmpty(this.highLightWord)) {
            return ss;
        }
        String keyword = this.highLightWord;
        // The search word is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(sqlcontent);
        // find resumes after the previous match, so matches never overlap and are case-sensitive:
        // keyword "aa" in "aaaA" colours only 0 to 2.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Text inserted at either edge does not take the colour.
            ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Views of one row; ButterKnife.bind fills the annotated fields when the holder is built.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(3143)
        public ImageView ivIcon;
        @BindView(3662)
        public GifEditText tvMessage;
        @BindView(3665)
        public TextView tvMessageTime;
        @BindView(3671)
        public TextView tvName;
        @BindView(3664)
        public TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
