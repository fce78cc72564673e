/*
 * Renders a chat that matched a search: icon, chat name, and a count line formatted from the
 * number of matching messages with that number colored. Row clicks go to OnItemClick with the
 * holder's position read at click time.
 */
package com.dralario.chat.ui.contact.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.SearchChat;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchChatItemViewBinder extends ItemViewBinder<SearchChat, SearchChatItemViewBinder.Holder> {
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_search_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, SearchChat item) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getChatIcon(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
        holder.tvChatName.setText(item.getChatName());
        // The count's string form is the text to color. For size 12, every "12" in the formatted
        // line is colored, including any other occurrence.
        holder.tvChatCount.setText(getSpan(ResourceUtils.getString(R.string.args_count_chat_history, item.getSize()), item.getSize() + ""));
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
        }
    }

    private SpannableString getSpan(String text, String highLightWord) {
        SpannableString spannableString = new SpannableString(text);
        // Unlike the other binders, the word is not quoted, so it is read as a regular expression.
        Matcher matcher = Pattern.compile(highLightWord).matcher(text);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Views are injected by ButterKnife in the constructor.
     */
    public static class Holder extends BaseViewHolder {
        @BindView(R.id.iv_chat_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_chat_name)
        public TextView tvChatName;
        @BindView(R.id.tv_chat_count)
        public TextView tvChatCount;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Read at bind time; rows bound while it is null get no click listener.
     */
    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int pos, SearchChat item);
    }
}
