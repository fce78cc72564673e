/*
 * Renders a WelComeMessage as one chat-room row. For the L02 text type, the row shows the user's
 * badges, a leading margin sized to them, and the message content in bold #0DA6B8. Any other type
 * shows a fixed entry line with the badge container hidden. The text is always nickname, colon,
 * space, then the body, and every span is placed by nickname length. The message must carry a user
 * with a non-null nickname, because nothing here checks for it.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 欢迎语录
 */
public class ChatRoomWelcomeViewBinder extends ItemViewBinder<WelComeMessage, ChatRoomWelcomeViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_welcome, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull WelComeMessage welComeMessage) {
        String content;
        // The background is set on every bind because holders are reused. L02 shows the message
        // content, while other types show the fixed entry text.
        if ("L02".equals(welComeMessage.getTextType())) {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEF8F4"));
            content = welComeMessage.getUser().getNickName() + ": " + welComeMessage.getContent();
        } else {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEFFFE"));
            content = welComeMessage.getUser().getNickName() + ": " + "进入聊天室";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        int paddingLeft = 0;
        if ("L02".equals(welComeMessage.getTextType())) {
            // Badges use the user's level logo. The container is made visible here because a
            // previous non-L02 bind on this holder may have hidden it.
            BallFanUtil.addView(holder.layoutParent, welComeMessage.getUser().getUserType(), welComeMessage.getUser().getIdentityLogo(), welComeMessage.getUser().getLevelLogo());
            holder.layoutParent.setVisibility(View.VISIBLE);
            // These are the same dp widths as the message row. userType 3 with both an identity
            // logo and a level logo gives 34 + 26 + 55 + 5 = 120dp, and userType 1 with neither
            // gets 0.
            if (welComeMessage.getUser().getUserType() == 2 || welComeMessage.getUser().getUserType() == 3 ||
                    StringUtils.isNotNull(welComeMessage.getUser().getIdentityLogo()) || StringUtils.isNotNull(welComeMessage.getUser().getLevelLogo())) {
                if (welComeMessage.getUser().getUserType() == 2 || welComeMessage.getUser().getUserType() == 3) {
                    paddingLeft = paddingLeft + + ResourceUtils.dp2px(34);
                }
                if (welComeMessage.getUser().getUserType() == 2) {
                    if (StringUtils.isNotNull(welComeMessage.getUser().getLevelLogo())) {
                        paddingLeft = paddingLeft + ResourceUtils.dp2px(32);
                    }
                } else {
                    if (StringUtils.isNotNull(welComeMessage.getUser().getIdentityLogo())) {
                        paddingLeft = paddingLeft + ResourceUtils.dp2px(26);
                    }
                    if (StringUtils.isNotNull(welComeMessage.getUser().getLevelLogo())) {
                        paddingLeft = paddingLeft + ResourceUtils.dp2px(55);
                    }
                }
                paddingLeft = paddingLeft + ResourceUtils.dp2px(5);
            }
        } else {
            holder.layoutParent.setVisibility(View.GONE);
        }
        // Non-L02 rows keep paddingLeft at 0, so they are not indented.
        spannableStringBuilder.setSpan(new LeadingMarginSpan.Standard(paddingLeft, 0), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offset nickNameLength + 2 skips the colon and space. A nickname of length 3 puts the
        // body at index 5.
        int nickNameLength = welComeMessage.getUser().getNickName().length();
        if ("L02".equals(welComeMessage.getTextType())) {
            // The body is bold for L02 and normal otherwise.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), nickNameLength + 2,
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), nickNameLength + 2,
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The nickname and separator take the other-user color for every text type.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)),
                0, nickNameLength + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only L02 bodies get a color override; other types keep the TextView's own text color.
        if ("L02".equals(welComeMessage.getTextType())) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0DA6B8")),
                    nickNameLength + 2, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.userName.setText(spannableStringBuilder);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userName)
        public TextView userName;
        @BindView(R.id.fl_welcome_chat_layout)
        public FrameLayout flItemLayout;
        @BindView(R.id.layout_parent)
        public LinearLayout layoutParent;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
