/*
 * Binds incoming text message rows. The base binder fills the shared parts first; then the content
 * is shown with web addresses made into links and a zero-width space appended. A long press
 * highlights all the text and reports the row to the base class's click listener. The icon passed
 * to the constructor is returned from getIcon for the base binder to use.
 */
package com.dralario.chat.ui.chat.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.ResourceUtils;
import com.branezo.keyborad.GifEditText;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class TextMessageViewBinder extends BaseMessageViewBinder<TextMessageViewBinder.Holder> {

    public final String icon;

    public TextMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        // Every text row uses the item_other_text_message layout.
        return new Holder(layoutInflater.inflate(R.layout.item_other_text_message, viewGroup, false));
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);

        // Link spans added by Linkify only react to taps when this movement method is set.
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getContent());
        // 将内容里面的网址转换为链接文本
        Linkify.addLinks(builder, Pattern.compile("http[s]?://[^\\s\\u4e00-\\u9fa5]+"), "");
        // 末尾追加零宽空格
        CharSequence text = TextUtils.concat(builder, "\u200B");
        holder.tvMessage.setSpanText(text, true);

        // The position is read at bind time, and it is the value reported on a long press.
        int position = getPosition(holder);

        // The long-press handler is attached only when the base class has a listener.
        if (clickListener != null) {
            holder.tvMessage.setOnLongClickListener(v -> {
                // Sets the highlight color and selects all the text, so the whole message looks
                // selected before the listener is told.
                holder.tvMessage.setHighlightColor(ResourceUtils.getColorById(R.color.high_color_select_text));
                holder.tvMessage.selectAll();
                clickListener.longClickMessage(v, position, item);
                // Returning true consumes the long press, so the view's default long-press
                // handling does not run.
                return true;
            });
        }

    }

    @Override
    public boolean normalState() {
        return true;
    }

    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.tv_message)
        public GifEditText tvMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills tvMessage and the base holder fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
