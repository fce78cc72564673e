/*
 * Binds a chat row that shows the sender's own text and a preview of the message it quotes.
 * onCreateViewHolder inflates the row. onBindViewHolder first lets the parent binder fill the
 * shared parts, then renders the main text and picks one of three previews by the quoted type: an
 * image thumbnail, a file label, or nick plus text. Each preview helper reuses the single child
 * already inside the quote FrameLayout when that child has the right view class; otherwise it
 * clears the layout and builds a fresh child, so recycled rows never stack previews. Click and
 * long-click callbacks go through the inherited clickListener and are attached only if it was set
 * before binding.
 */
package com.branezo.liveapp.message.viewbinder;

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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.branezo.keyborad.GifEditText;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class QuoteMessageViewBinder extends EmojiReplyMessageViewBinder<QuoteMessageViewBinder.Holder> {

    public final String icon;
    /**
     * Context used to create the GifTextView and ImageView children that quote previews build.
     */
    public Context mContext;

    public QuoteMessageViewBinder(String icon, Context context) {
        this.icon = icon;
        this.mContext = context;
    }


    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_queto_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // Position is read once here and captured by the long-click and image-click lambdas, so
        // those callbacks report the row's index as it was at this bind.
        final int position = getPosition(holder);
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getContent());

        holder.tvMessage.setSpanText(builder, true);
        String quoteContent = item.getQuoteContent();
        // 10001: quoted image, 10035: quoted file
        if (item.getQuoteMsgType() == 10001 && URLUtil.isValidUrl(quoteContent)) {
            holder.tvQuoteNick.setVisibility(View.VISIBLE);
            holder.tvQuoteNick.setText(item.getQuoteNickName() + ":");
            showImageQuote(position, holder.flQuoteContent, item);
        } else if (item.getQuoteMsgType() == 10035) {
            holder.tvQuoteNick.setVisibility(View.VISIBLE);
            holder.tvQuoteNick.setText(item.getQuoteNickName() + ":");
            // The quoted content for a file is parsed as FileBean JSON, and only the file name
            // goes into the preview, after the bracketed file string resource.
            FileBean fileBean = new Gson().fromJson(quoteContent, FileBean.class);
            String content = "["+ResourceUtils.getString(R.string.file)+"]" + fileBean.getFileName();
            showTextQuote(holder.flQuoteContent, content);
        } else {
            // In the generic case the separate nick label is hidden, and the nick is folded into
            // the preview text instead.
            holder.tvQuoteNick.setVisibility(View.GONE);
            showTextQuote(holder.flQuoteContent, item.getQuoteNickName(), quoteContent);
        }

        // Listeners are attached only when a clickListener exists; each long press returns true,
        // so the event is consumed and no normal click follows.
        if(clickListener != null){
            holder.tvMessage.setOnLongClickListener(view -> {
                clickListener.longClickMessage(view, position,item);
                return true;
            });

            holder.ivIcon.setOnLongClickListener(view -> {
                clickListener.longClickImage(view,position,item);
                return true;
            });
        }
    }

    /**
     * Builds the nick, a separator and the content into one span text and shows it in a
     * GifTextView inside the quote layout; the nick and separator are left out when the nick is
     * empty. Example: nick "Ann" and content "hi" give "Ann：hi", and an empty nick gives just
     * "hi".
     */
    private void showTextQuote(FrameLayout contentLayout, String nick, String quoteContent) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(nick)) {
            builder.append(nick);
            builder.append("：");
        }

        builder.append(quoteContent);
        // When a recycled row already holds exactly one GifTextView, only its text and click
        // listener are replaced. The view and its styling are kept.
        if (contentLayout.getChildCount() == 1 && contentLayout.getChildAt(0) instanceof GifTextView) {
            GifTextView tvContent = (GifTextView) contentLayout.getChildAt(0);
            if (clickListener != null) {
                tvContent.setOnClickListener(v -> clickListener.onClickQuote(quoteContent));
            }
            tvContent.setSpanText(builder, true);
        } else {
            // Any other child mix, such as an ImageView left from an image quote, is removed
            // before the new text view goes in, so the layout holds exactly one child afterwards.
            if (contentLayout.getChildCount() != 0) {
                contentLayout.removeAllViews();
            }

            // A new preview view is styled once here: 12sp text in the quote colour, transparent
            // background, at most two lines ending in an ellipsis, 10dp side padding, and not
            // focusable, so it does not take focus from the row.
            GifTextView tvContent = new GifTextView(mContext, 12);
            tvContent.setTextColor(getQuoteTextColor());
            tvContent.setBackgroundColor(0);
            tvContent.setTextSize(12f);
            tvContent.setMaxLines(2);
            tvContent.setFocusable(false);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvContent.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10),0);
            if (clickListener != null) {
                tvContent.setOnClickListener(v -> clickListener.onClickQuote(quoteContent));
            }
            // The view is added before its text is set, and the reuse branch above relies on it
            // being the only child on later binds.
            contentLayout.addView(tvContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            tvContent.setSpanText(builder, true);
        }

    }

    /**
     * Uses the same reuse-or-rebuild logic as the three-argument overload, but shows quoteContent
     * as given, with no nick prefix; the file branch passes its prebuilt "[file]name" label here.
     */
    private void showTextQuote(FrameLayout framelayout, String quoteContent) {
        if (framelayout.getChildCount() == 1 && framelayout.getChildAt(0) instanceof GifTextView) {
            GifTextView contentView = (GifTextView) framelayout.getChildAt(0);
            if (clickListener != null) {
                contentView.setOnClickListener(v -> clickListener.onClickQuote(quoteContent));
            }
            contentView.setSpanText(new SpannableStringBuilder(quoteContent), true);
        } else {
            if (framelayout.getChildCount() != 0) {
                framelayout.removeAllViews();
            }

            GifTextView contentView = new GifTextView(mContext, 12);
            contentView.setTextColor(getQuoteTextColor());
            contentView.setBackgroundColor(0);
            contentView.setTextSize(12f);
            contentView.setMaxLines(2);
            contentView.setFocusable(false);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            contentView.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10),0);
            if (clickListener != null) {
                contentView.setOnClickListener(v -> clickListener.onClickQuote(quoteContent));
            }
            framelayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            contentView.setSpanText(new SpannableStringBuilder(quoteContent), true);
        }
    }

    /**
     * Read each time a new preview view is built, so the colour resource is looked up again for
     * every created view.
     */
    public int getQuoteTextColor(){
        return ResourceUtils.getColorById(R.color.colorPrimaryText_2);
    }

    /**
     * Shows the quoted image as a 30dp square thumbnail with 4dp rounded corners and a 6dp right
     * margin, loaded from the quote URL with a placeholder drawable. A lone ImageView left in the
     * layout by an earlier bind is reused and only reloaded; anything else is cleared first.
     */
    private void showImageQuote(int position, FrameLayout flQuoteContent, ChatMessage item) {
        if (flQuoteContent.getChildCount() == 1 && flQuoteContent.getChildAt(0) instanceof ImageView) {
            ImageView childAt = (ImageView) flQuoteContent.getChildAt(0);
            if (clickListener != null) {
                // The click passes the position captured at bind time and the quoted URL, which is
                // read from item when the click happens.
                childAt.setOnClickListener(v -> clickListener.clickImage(position, item.getQuoteContent()));
            }
            ImageUtils.loadImageWithCorner(childAt, item.getQuoteContent(),
                    R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4f));
        } else {
            if (flQuoteContent.getChildCount() != 0) {
                flQuoteContent.removeAllViews();
            }

            ImageView ivCon = new ImageView(mContext);
            if (clickListener != null) {
                ivCon.setOnClickListener(v -> clickListener.clickImage(position, item.getQuoteContent()));
            }
            FrameLayout.LayoutParams ivLayoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(30), ResourceUtils.dp2px(30));
            ivLayoutParams.setMargins(0, 0, ResourceUtils.dp2px(6), 0);
            flQuoteContent.addView(ivCon, ivLayoutParams);
            ImageUtils.loadImageWithCorner(ivCon, item.getQuoteContent(),
                    R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4f));
        }
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public int getDestroyStringId() {
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public String getIcon() {
        return null;
    }

    /**
     * Row holder that extends the shared message holder with the main text, the quote container,
     * the quote nick label and a vertical line view.
     */
    public static class Holder extends BaseMessageViewHolder {
        public GifEditText tvMessage;
        public FrameLayout flQuoteContent;
        public TextView tvQuoteNick;
        public View verLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            flQuoteContent =  itemView.findViewById(R.id.fl_quote_content);
            tvQuoteNick = itemView.findViewById(R.id.tv_quote_nick);
            tvMessage =  itemView.findViewById(R.id.tv_message);
            verLine = itemView.findViewById(R.id.ver_line);
            // ButterKnife.bind runs after the manual findViewById lookups, which already fill this
            // class's own fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
