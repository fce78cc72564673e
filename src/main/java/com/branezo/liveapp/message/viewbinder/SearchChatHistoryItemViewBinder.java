/*
 * Renders one chat-history search hit: avatar, display name, a content preview with the search
 * word coloured, and a short timestamp. The highlight word is state set on the binder and read by
 * getSpan on each bind, so rows bound after it changes use the new word. File messages stored as
 * JSON are shown as a labelled file name instead of raw JSON. The divider line is hidden on the
 * adapter's last row.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.contact.model.SearchBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class SearchChatHistoryItemViewBinder extends ItemViewBinder<SearchBean, SearchChatHistoryItemViewBinder.Holder> {

    /**
     * Search term used by getSpan; when it is empty or null, no highlighting is applied.
     */
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_search_chat_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, SearchBean item) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(),
                R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));

        // A non-empty remark takes precedence over the nick name.
        if(!TextUtils.isEmpty(item.getRemark())){
            holder.tvName.setText(item.getRemark());
        }else{
            holder.tvName.setText(item.getNickName());
        }

        // Content is treated as file JSON only when it contains both key names; a JSON parse
        // failure falls back to showing the raw text.
        if(!TextUtils.isEmpty(item.getContent()) && item.getContent().contains("fileName") && item.getContent().contains("fileUrl")){
            try {
                FileBean fileBean = new Gson().fromJson(item.getContent(),FileBean.class);
                String content = "["+ ResourceUtils.getString(R.string.file)+"]" + fileBean.getFileName();
                holder.tvContent.setText(getSpan(content));
            } catch (JsonParseException e) {
                holder.tvContent.setText(getSpan(item.getContent()));
            }
        }else{
            holder.tvContent.setText(getSpan(item.getContent()));
        }

        // Dates that start with the prefix from DateUtils.getDate show only the time; others show
        // only the date. For a string laid out as yyyy-MM-dd HH:mm:ss, indices 11 to 16 give
        // HH:mm, and indices 0 to 10 give yyyy-MM-dd, shown as yyyy/MM/dd.
        if(item.getDate().startsWith(DateUtils.getDate())){
            holder.tvDate.setText(item.getDate().substring(11,16));
        }else{
            holder.tvDate.setText(item.getDate().substring(0,10).replace("-", "/"));
        }

        if (onItemClick != null) {
            // The position is looked up when the click happens, so it stays current if rows shift
            // after binding.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
        }

        // The divider is hidden only under the last item; because this depends on the adapter's
        // count, a row that stops being last shows its line again only when it is rebound.
        if(getPosition(holder) == getAdapter().getItemCount() - 1){
            holder.cutLine.setVisibility(View.GONE);
        }else{
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours every occurrence of highLightWord in content with the primary colour. Pattern.quote
     * makes the word match literally, so characters such as . or * are not regex operators.
     * Example: the word "ab" in "abxab" colours ranges 0–2 and 3–5.
     */
    private SpannableString getSpan(String content) {
        if (TextUtils.isEmpty(highLightWord) || TextUtils.isEmpty(content)) {
            return new SpannableString(content);
        }

        SpannableString ss = new SpannableString(content);
        Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(content);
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
     * Optional row-click callback; when it is null, onBindViewHolder attaches no click listener.
     */
    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position, SearchBean messageBean);
    }
}
