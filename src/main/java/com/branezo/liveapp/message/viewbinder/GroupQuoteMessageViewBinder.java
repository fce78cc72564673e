/*
 * Binds a quoted-reply message in a group chat on top of the base quote binder. After the parent's
 * bind it sets the sender name and role badge, builds the text as a spannable, highlights
 * @mentions and web addresses, and installs a long-press handler. highLightAt runs once per
 * mentioned name, each call taking the text left after the previous mention. isSelf() gates the
 * mention step.
 */
package com.branezo.liveapp.message.viewbinder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * 群组-回复引用消息
 */

public class GroupQuoteMessageViewBinder extends QuoteMessageViewBinder {

    public GroupQuoteMessageViewBinder(String destroyString,Context context) {
        super(destroyString,context);
    }

    @NotNull
    @Override
    public GroupQuoteMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_queto_message_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull QuoteMessageViewBinder.Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // The cast holds because onCreateViewHolder here always builds this Holder subclass.
        Holder groupHolder = (Holder) holder;

        setGroupRole(item.getRoleType(), groupHolder);//群角色

        groupHolder.tvName.setText(item.getDisplayName());

        SpannableStringBuilder spannable = new SpannableStringBuilder(item.getContent());

        // Type 10023 replaces the text with a notice title, a line break and the body with every
        // "sender：" prefix removed; mentions are not highlighted on this path.
        if (item.getMsgType() == 10023) {
            spannable = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_group_notice)).append("\n").append(item.getContent().replace(item.getFromName() + "：", ""));//群公告
        }
        else if (!isSelf() && !TextUtils.isEmpty(item.getAtNames())) {//高亮部分@消息

            String[] names = item.getAtNames().split(",");
            String temp = item.getContent();
            if (names.length > 0) {
                int index = -1;
                for (String name : names) {
                    // Offset of the remaining tail in the full text. With "hi @Ann and @Bob" and
                    // names "Ann,Bob", the first pass has offset 0, spans 3 to 7 and leaves " and
                    // @Bob"; the second pass has offset 7 plus 5 and spans 12 to 16.
                    index = item.getContent().indexOf(temp);
                    temp = highLightAt(index, name, temp, spannable);
                    // highLightAt returns null when a name is absent or its span would overrun, so
                    // later names in the list stay plain.
                    if (temp == null) {
                        break;
                    }
                }
            }
        }

        // LinkMovementMethod makes the URL spans added below respond to taps.
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // Matches http or https followed by characters that are neither whitespace nor in the
        // U+4E00 to U+9FA5 range.
        Pattern pattern = Pattern.compile("http[s]?://[^\\s\\u4e00-\\u9fa5]+");//高亮显示网址
        Linkify.addLinks(spannable, pattern, "");

        CharSequence spanText = TextUtils.concat(spannable, "\u200b");//末尾追加零宽空格
        holder.tvMessage.setSpanText(spanText, true);

        if (clickListener != null) {
            // The position is read when the press happens, not at bind time.
            groupHolder.layoutMessage.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), item);
                return true;
            });
        }

    }

    /**
     * 群角色，群主 or 管理员
     */
    private void setGroupRole(int roleType, GroupQuoteMessageViewBinder.Holder groupHolder) {
        // Each branch sets visibility, since a reused holder may still show an earlier row's
        // badge; GONE also frees its space.
        if (roleType == 1 ) {
            ImageUtils.load(R.drawable.icon_group_owner, groupHolder.ivGroupRole);
            groupHolder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, groupHolder.ivGroupRole);
            groupHolder.ivGroupRole.setVisibility(View.VISIBLE);
        } else {
            groupHolder.ivGroupRole.setVisibility(View.GONE);
        }
    }


    private String highLightAt(int preReal, String name, String content, SpannableStringBuilder spannable) {
        if (!TextUtils.isEmpty(content) && content.contains("@") && content.contains("@" + name)) {
            int start = content.indexOf("@" + name);
            if (start == -1) {
                return content;
            }

            int realStart = start + preReal;
            int realEnd = realStart + ("@" + name).length();
            // The span must end within spannable. Otherwise nothing is
            // highlighted and null is returned.
            if (realStart >= 0 && realEnd <= spannable.toString().length()) {
                if (!isSelf() && name.equalsIgnoreCase(LoginService.getUser().getData().getNickName())) { //群组中@消息
                    spannable.setSpan(new BackgroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), realStart, realEnd, 33);
                    spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorSecondTextDark)), realStart, realEnd, 33);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), realStart, realEnd, 33);
                }
                return spannable.toString().substring(realEnd);
            }
        }
        return null;
    }

    /**
     * Always false here, so highlighting runs for every quoted message unless a subclass overrides
     * this.
     */
    public boolean isSelf() {
        return false;
    }

    public static class Holder extends QuoteMessageViewBinder.Holder {
        public LinearLayout layoutMessage;
        public TextView tvName;
        public ImageView ivGroupRole;

        public Holder(@NonNull View itemView) {
            // tvMessage comes from the parent holder; these lookups fetch the group-only views
            // once per holder.
            super(itemView);
            layoutMessage = itemView.findViewById(R.id.layout_message);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGroupRole = itemView.findViewById(R.id.iv_group_role);
        }
    }

}
