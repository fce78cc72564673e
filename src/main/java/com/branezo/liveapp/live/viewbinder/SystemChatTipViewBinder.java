/*
 * Builds the chat line for a system notice about a user and binds it into the text chat layout.
 * onBindViewHolder picks a background and message text from the text type, and hides the row when
 * the user is missing or the type is unknown. It then passes the user's type and logos to
 * BallFanUtil.addView and indents the first line by a width worked out from those same values.
 * Finally it colours parts of the text by character offsets that depend on how the string was
 * assembled, so any change to the string must be matched in those offsets.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.SystemChatTipMessage;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 聊天室系统提示消息
 */
public class SystemChatTipViewBinder extends ItemViewBinder<SystemChatTipMessage, SystemChatTipViewBinder.SystemTipViewHolder> {

    @NonNull
    @Override
    public SystemTipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SystemTipViewHolder(inflater.inflate(R.layout.layout_item_text_chat_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SystemTipViewHolder holder, SystemChatTipMessage message) {
        if (message.getUser() != null) {
            // The base text is the nickname, a colon and space, the nickname again, one marker
            // character and the content; the S04 and S02 branches append to it and S03 replaces
            // it.
            String content = message.getUser().getNickName() + ": " + message.getUser().getNickName() + "在" + message.getContent();
            if ("S04".equals(message.getTextType())) {
                holder.flItemLayout.setBackgroundColor(Color.parseColor("#ECF6FF"));
                content += "开通了" + message.getUser().getIdentityName() + "贵族";
            } else if ("S03".equals(message.getTextType())) {
                holder.flItemLayout.setBackgroundColor(Color.parseColor("#F3FCE9"));
                content = "恭喜" + message.getUser().getNickName() + "财富等级晋升到" + message.getUser().getLevel() + "级";
            } else if ("S02".equals(message.getTextType())) {
                holder.flItemLayout.setBackgroundColor(Color.parseColor("#ECF6FF"));
                content += "续费了" + message.getUser().getIdentityName() + "贵族";
            } else {
                holder.flItemLayout.setBackgroundColor(Color.parseColor("#ECF6FF"));
                holder.flItemLayout.setVisibility(View.GONE);
                return;
            }
            BallFanUtil.addView(holder.layoutParent, message.getUser().getUserType(), message.getUser().getIdentityLogo(), message.getUser().getLevelLogo());

            SpannableStringBuilder text = new SpannableStringBuilder(content);
            // First-line indent from the user type and logos: types 2 and 3 add 34 dp; type 2 adds
            // 32 dp with a level logo; other types add 26 dp for an identity logo and 55 dp for a
            // level logo. A 5 dp gap is added when any of these apply, so type 3 with both logos
            // gives 34+26+55+5 = 120 dp, while a type 1 user with no logos gets 0.
            int headdefaultLeft = 0;
            if (message.getUser().getUserType() == 2 || message.getUser().getUserType() == 3 || StringUtils.isNotNull(message.getUser().getIdentityLogo()) || StringUtils.isNotNull(message.getUser().getLevelLogo())) {
                if (message.getUser().getUserType() == 2 || message.getUser().getUserType() == 3) {
                    headdefaultLeft += ResourceUtils.dp2px(34);
                }
                if (message.getUser().getUserType() == 2) {
                    if (StringUtils.isNotNull(message.getUser().getLevelLogo()))
                        headdefaultLeft += ResourceUtils.dp2px(32);
                } else {
                    if (StringUtils.isNotNull(message.getUser().getIdentityLogo()))
                        headdefaultLeft += ResourceUtils.dp2px(26);
                    if (StringUtils.isNotNull(message.getUser().getLevelLogo()))
                        headdefaultLeft += ResourceUtils.dp2px(55);
                }

                headdefaultLeft += ResourceUtils.dp2px(5);
            }
            // Later lines start at the normal margin because the second argument is 0.
            text.setSpan(new LeadingMarginSpan.Standard(headdefaultLeft, 0), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if ("S03".equals(message.getTextType())) {
                // The S03 text is two leading characters, the nickname, seven more characters, the
                // level and one last character. For nickname Bob and level 12 that makes 15
                // characters: grey 0-2, #4372E3 2-5, grey 5-12 and #F6A93B 12-15.
                text.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_333333)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#4372E3")), 2, message.getUser().getNickName().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_333333)), message.getUser().getNickName().length() + 2, text.length() - String.valueOf(message.getUser().getLevel()).length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#F6A93B")), text.length() - String.valueOf(message.getUser().getLevel()).length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // For nickname Bob and one-character content, #4372E3 covers 0-4 (Bob and the
                // colon). The space at 4 is left unstyled, #FE0200 covers 5-10 (the second Bob,
                // the marker and the content), and the appended suffix from 10 to the end gets
                // #F36A36.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#4372E3")), 0, message.getUser().getNickName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#FE0200")), message.getUser().getNickName().length() + 2, message.getUser().getNickName().length() * 2 + 2 + message.getContent().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A36")), message.getUser().getNickName().length() * 2 + 2 + message.getContent().length() + 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tvMessage.setSpanText(text, true);
            holder.flItemLayout.setVisibility(View.VISIBLE);
        } else {
            // A message without a user only hides the row; nothing else in the holder changes.
            holder.flItemLayout.setVisibility(View.GONE);
        }

    }

    public static class SystemTipViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layoutParent;
        public FrameLayout flItemLayout;
        public GifTextView tvMessage;

        public SystemTipViewHolder(@NonNull View itemView) {
            super(itemView);
            flItemLayout = itemView.findViewById(R.id.fl_text_chat_layout);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvMessage = itemView.findViewById(R.id.tv_message);
        }
    }
}
