/*
 * Renders one chat-history search hit: avatar, remark or nickname, message text with the search
 * word colored, and a short date. Content that parses as file-message JSON is shown as a bracketed
 * file label followed by the file name. Row clicks go to OnItemClick with the holder's position
 * read at click time. The divider is hidden on the adapter's last row.
 */
package com.dralario.chat.ui.contact.adapter;

import android.text.SpannableString;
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
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchChatHistoryItemViewBinder extends ItemViewBinder<SearchBean, SearchChatHistoryItemViewBinder.Holder> {
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public SearchChatHistoryItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new SearchChatHistoryItemViewBinder.Holder(inflater.inflate(R.layout.item_search_chat_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull SearchChatHistoryItemViewBinder.Holder holder, SearchBean item) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
        // A non-empty remark wins over the nickname.
        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.tvName.setText(item.getRemark());
        } else {
            holder.tvName.setText(item.getNickName());
        }
        // Cheap substring test first: both key names must appear before any JSON parse is tried.
        if (!TextUtils.isEmpty(item.getContent()) && item.getContent().contains("fileName") && item.getContent().contains("fileUrl")) {
            Gson gson = new Gson();
            try {
                // A JsonParseException (which includes malformed JSON) falls back to showing the
                // raw content.
                FileBean fileBean = gson.fromJson(item.getContent(), FileBean.class);
                holder.tvContent.setText(getSpan("[" + ResourceUtils.getString(R.string.file) + "]" + fileBean.getFileName()));
            } catch (JsonParseException e) {
                holder.tvContent.setText(getSpan(item.getContent()));
            }
        } else {
            holder.tvContent.setText(getSpan(item.getContent()));
        }
        // The date is read by fixed offsets, so it must be at least 16 characters long. For a
        // yyyy-MM-dd HH:mm:ss value, one starting with DateUtils.getDate() shows HH:mm; any other
        // shows yyyy/MM/dd.
        if (item.getDate().startsWith(DateUtils.getDate())) {
            holder.tvDate.setText(item.getDate().substring(11, 16));
        } else {
            holder.tvDate.setText(item.getDate().substring(0, 10).replace("-", "/"));
        }
        if (onItemClick != null) {
            // Position is read when clicked, not when bound.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
        }

        // Compared with the adapter's full item count, so only the last row of the whole list
        // hides its divider.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    private SpannableString getSpan(String text) {
        // With no search word or no text, an unstyled span is returned.
        if (TextUtils.isEmpty(highLightWord) || TextUtils.isEmpty(text)) return new SpannableString(text);
        SpannableString spannableString = new SpannableString(text);
        // Quoted, so the search word matches literally and case-sensitively.
        Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(text);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Views are injected by ButterKnife in the constructor.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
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
        void onItemClick(int pos, SearchBean item);
    }
}
