/*
 * Renders a chat message that quotes an earlier one: the message body, the quoted sender's
 * nickname, and a preview of the quoted content inside a FrameLayout. onBindViewHolder runs the
 * parent binder first, then picks the preview by quoted type: type 10001 with a valid URL gets an
 * image, type 10035 is parsed from JSON into a file label, and anything else is shown as text.
 * showTextQuote and showImageQuote reuse a single matching child of the frame when one is present,
 * so a recycled holder does not pile up preview views. Click and long-press handling goes through
 * the inherited clickListener and is installed only when it is non-null.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.branezo.keyborad.GifEditText;
import com.branezo.keyborad.GifTextView;

import org.jetbrains.annotations.NotNull;

public class QuoteMessageViewBinder extends EmojiReplyMessageViewBinder<QuoteMessageViewBinder.Holder> {
    /**
     * Used to construct the preview views that are added to the quote frame at runtime.
     */
    public Context mContext;
    /**
     * Stored once and handed back by getIcon.
     */
    public final String icon;

    public QuoteMessageViewBinder(String icon, Context context) {
        this.icon = icon;
        this.mContext = context;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull final LayoutInflater inflater, @NotNull final ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the item itself.
        return new Holder(inflater.inflate(R.layout.item_queto_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull final Holder holder, final ChatMessage chatMessage) {
        // The parent binding runs first, and the quote-specific setup below follows it.
        super.onBindViewHolder(holder, chatMessage);
        // Captured once at bind time and reused by every listener set below.
        final int position = this.getPosition(holder);
        SpannableStringBuilder builder = new SpannableStringBuilder(chatMessage.getContent());
        holder.tvMessage.setSpanText(builder, true);
        holder.tvQuoteNick.setText(chatMessage.getQuoteNickName());
        String quoteConet = chatMessage.getQuoteContent();
        // Both conditions must hold for an image preview; a type 10001 quote whose content is not
        // a valid URL falls through to the final text branch.
        if (chatMessage.getQuoteMsgType() == 10001 && URLUtil.isValidUrl(quoteConet)) {
            showImageQuote(position, holder.flQuoteContent, chatMessage);
        } else if (chatMessage.getQuoteMsgType() == 10035) {//文件消息格式化
            // The quoted content is read as FileBean JSON, and the preview becomes the
            // R.string.file label in square brackets followed directly by the file name, so a file
            // named report.pdf shows as the bracketed label then report.pdf.
            FileBean fileBean = new Gson().fromJson(quoteConet, FileBean.class);
            String fileContent = "[" + ResourceUtils.getString(R.string.file) + "]" + fileBean.getFileName();
            showTextQuote(holder.flQuoteContent, fileContent);
        } else {
            showTextQuote(holder.flQuoteContent, quoteConet);
        }
        // Long-press handlers for the message text and the sender icon are installed only when a
        // listener is registered.
        if (clickListener != null) {
            holder.tvMessage.setOnLongClickListener(v -> {
                // The whole text is highlighted and selected before the listener is told, so the
                // selection is already visible when it reacts.
                holder.tvMessage.setHighlightColor(ResourceUtils.getColorById(R.color.high_color_select_text));
                holder.tvMessage.selectAll();
                clickListener.longClickMessage(v, position, chatMessage);
                // Returning true marks the long press as consumed.
                return true;
            });
            // A long press on the sender icon is reported with the same bind-time position and
            // message.
            holder.ivIcon.setOnLongClickListener(v -> {
                clickListener.longClickImage(v, position, chatMessage);
                return true;
            });
        }
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        // The same burn-after-reading string resource is formatted with a seconds value by the
        // image search binder.
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Adds the quote fields to the base holder; ButterKnife.bind fills them through the matching
     * view binding.
     */
    public static class Holder extends BaseMessageViewHolder {

        @BindView(R.id.tv_message)
        public GifEditText tvMessage;

        @BindView(R.id.tv_quote_nick)
        public TextView tvQuoteNick;

        @BindView(R.id.fl_quote_content)
        public FrameLayout flQuoteContent;

        @BindView(R.id.ver_line)
        public View verLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A single existing GifTextView is reused and only its text and click listener are replaced.
     * Any other child, such as an image left by an earlier image quote on a recycled holder, is
     * removed first, and a new text view is built.
     */
    private void showTextQuote(FrameLayout flQuoteContent, String content) {
        if (flQuoteContent.getChildCount() == 1 && flQuoteContent.getChildAt(0) instanceof GifTextView) {
            GifTextView textView = (GifTextView) flQuoteContent.getChildAt(0);
            if (clickListener != null) {
                // The listener is replaced so a reused view reports this bind's content, not that
                // of the message it showed before.
                textView.setOnClickListener(v -> clickListener.onClickQuote(content));
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            textView.setSpanText(builder, true);
            return;
        }

        if (flQuoteContent.getChildCount() != 0) {
            flQuoteContent.removeAllViews();
        }
        // A new preview uses 12sp text in the quote color, at most two lines cut with a trailing
        // ellipsis, a transparent background and no focus, so it reads as a short, non-editable
        // excerpt.
        GifTextView textView = new GifTextView(mContext, 12);
        textView.setTextColor(getQuoteTextColor());
        textView.setBackgroundColor(0x00000000);
        textView.setTextSize(12);
        textView.setMaxLines(2);
        textView.setFocusable(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (clickListener != null) {
            textView.setOnClickListener(v -> clickListener.onClickQuote(content));
        }
        flQuoteContent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        textView.setSpanText(builder, true);
    }

    /**
     * Read only when a new text view is built; a reused view keeps the color it was created with.
     */
    public int getQuoteTextColor() {
        return ResourceUtils.getColorById(R.color.colorSecondTextGray);
    }

    /**
     * A lone ImageView child is reused and only gets a new click listener and image load; any
     * other content is cleared and a new ImageView takes its place.
     */
    private void showImageQuote(final int position, FrameLayout flQuoteContent, ChatMessage message) {
        if (flQuoteContent.getChildCount() == 1 && flQuoteContent.getChildAt(0) instanceof ImageView) {
            ImageView imageView = (ImageView) flQuoteContent.getChildAt(0);
            if (clickListener != null) {
                // The click reports the bind-time position and the quoted content, which on this
                // path is a URL.
                imageView.setOnClickListener(v -> clickListener.clickImage(position, message.getQuoteContent()));
            }
            ImageUtils.loadImageWithCorner(imageView, message.getQuoteContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4));
            return;
        }

        if (flQuoteContent.getChildCount() != 0) {
            flQuoteContent.removeAllViews();
        }

        ImageView imageView = new ImageView(mContext);
        if (clickListener != null) {
            imageView.setOnClickListener(v -> clickListener.clickImage(position, message.getQuoteContent()));
        }
        // The image gets a fixed 104 by 140 dp box, with a 6 dp top margin and a 50 dp right
        // margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(104), ResourceUtils.dp2px(140));
        layoutParams.setMargins(0, ResourceUtils.dp2px(6), ResourceUtils.dp2px(50), 0);
        flQuoteContent.addView(imageView, layoutParams);
        // Loaded with the chat image placeholder and 4 dp rounded corners, matching the reuse path
        // above.
        ImageUtils.loadImageWithCorner(imageView, message.getQuoteContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4));
    }

}
