/*
 * Renders one contact search result: a rounded avatar, a main name line, and an optional nickname
 * line, with every match of the search keyword coloured. onBindViewHolder picks which names to
 * show from the remark, the nickname and the keyword. getSpan does the colouring. Clicks reach the
 * caller only through an OnItemClick that was set before the row was bound.
 */
package com.dralario.chat.ui.contact.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchContactItemViewBinder extends ItemViewBinder<SearchBean, SearchContactItemViewBinder.Holder> {

    /**
     * When this is null at bind time, the row gets no click listener.
     */
    public OnItemClick onItemClick;

    @NotNull
    @Override
    public SearchContactItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new SearchContactItemViewBinder.Holder(inflater.inflate(R.layout.item_search_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull SearchContactItemViewBinder.Holder holder, SearchBean item) {
        // The avatar has a 4 dp corner radius, converted to pixels; the placeholder drawable fills
        // the view until the image arrives.
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
        // Example with keyword "BO": remark "Bob" and nickname "bobby" both show, each
        // highlighted. Remark "Sam" with nickname "bobby" shows "Sam" plain and a highlighted
        // nickname line. No remark shows a highlighted "bobby" as the main line.
        if (!TextUtils.isEmpty(item.getRemark())) {
            // Both getters must return non-null values here, since toLowerCase on null throws
            // NullPointerException.
            if (item.getRemark().toLowerCase().contains(item.getKeyword().toLowerCase())) {
                String noteName = item.getRemark();
                holder.tvNoteName.setText(getSpan(noteName, item.getKeyword()));
                if (item.getNickName().toLowerCase().contains(item.getKeyword().toLowerCase())) {
                    holder.tvNickName.setText(getSpan(ResourceUtils.getString(R.string.args_nick, item.getNickName()), item.getKeyword()));
                    holder.tvNickName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvNickName.setVisibility(View.GONE);
                }
            } else {
                // The keyword is not in the remark, so the remark is set plain. In this branch the
                // nickname line is shown without checking whether it matches.
                holder.tvNoteName.setText(item.getRemark());
                holder.tvNickName.setText(getSpan(ResourceUtils.getString(R.string.args_nick, item.getNickName()), item.getKeyword()));
                holder.tvNickName.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvNoteName.setText(getSpan(item.getNickName(), item.getKeyword()));
            holder.tvNickName.setVisibility(View.GONE);
        }
        if (onItemClick != null) {
            // The position is read when the row is clicked, so it reflects the holder's position
            // at that moment, not at bind time.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
        }
    }

    /**
     * @function: 匹配相应文字变色
     * @param: [name]
     * @return: [android.text.SpannableString]
     */
    private SpannableString getSpan(String name, String keyword) {
        // Spans go on the unchanged text, so the display keeps its casing even when matching runs
        // on lowercased copies.
        SpannableString spannableString = new SpannableString(name);
        // Lowercasing, and so case-insensitive matching, happens only when this check passes;
        // otherwise a match needs the exact case.
        if (Utils.isStringContainsWords(keyword)) {
            keyword = keyword.toLowerCase();
            name = name.toLowerCase();
        }
        // Quoting makes regex symbols literal, so the keyword "a.b" matches only the text "a.b".
        // An empty keyword produces only zero-length matches, which colour nothing.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(name);
        // Each non-overlapping match is coloured. For example, "Banana" with keyword "an" colours
        // positions 1–3 and 3–5.
        while (matcher.find()) {
            // Each match needs a new span object, because setting the same span again would move
            // it rather than add a second one.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, so they are ready by the time
     * onBindViewHolder runs.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_note_name)
        public TextView tvNoteName;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.layout_name)
        public LinearLayout layoutName;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position, SearchBean searchBean);
    }
}
