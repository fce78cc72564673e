/*
 * Builds one chat row from a WelComeMessage as a single styled text. Text type "L02" gives
 * "nickname: content" on a tinted frame, shows the badge container and indents the first line to
 * leave room for it. Any other type gives the nickname plus ": 进入直播间" on a near-white frame, with
 * the container hidden. The tail after the nickname and ": " gets its weight and color by type.
 * The head gets only a clickable span, which paints the nickname color while drawing and reports
 * the user and the badge container to mClickListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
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
import com.branezo.liveapp.live.entity.ChatMessageUser;
import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class WelComeViewBinder extends ItemViewBinder<WelComeMessage, WelComeViewBinder.Holder> {

    /**
     * Set through setOnItemClickListener; while it is null, nickname taps are ignored.
     */
    public OnItemClickListener mClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_welcome_live_room_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull WelComeMessage item) {
        String welcomeText;

        if ("L02".equals(item.getTextType())) {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEF8F4"));
            // getUser() and its nickname must be non-null here and in every later step, or binding
            // throws.
            welcomeText = item.getUser().getNickName()+": "+item.getContent();
        } else {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#FEFFFE"));
            welcomeText = item.getUser().getNickName()+": 进入直播间";
        }
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(welcomeText);
        //2 给欢迎语句设置留白
        if ("L02".equals(item.getTextType())) {
            BallFanUtil.addView(holder.layoutParent, item.getUser().getUserType(), item.getUser().getIdentityLogo(), item.getUser().getLevelLogo());
            holder.layoutParent.setVisibility(View.VISIBLE);
            // Margin in pixels built from dp parts. Type 2 or 3 adds 34. Type 2 adds 32 for a
            // level logo. Other types add 26 for an identity logo and 55 for a level logo. A
            // further 5 is added whenever the outer test passes. For example, type 2 with a level
            // logo gives 34 + 32 + 5 = 71 dp, and type 3 with both logos gives 120 dp.
            int leadingMargin = 0;
            if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3 || StringUtils.isNotNull(item.getUser().getIdentityLogo()) || StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                //特殊用户
                if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3) {
                    leadingMargin += ResourceUtils.dp2px(34);
                }

                if (item.getUser().getUserType() == 2) {
                    if (StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                        leadingMargin += ResourceUtils.dp2px(32);
                    }
                } else {
                    if (StringUtils.isNotNull(item.getUser().getIdentityLogo())) {
                        leadingMargin += ResourceUtils.dp2px(26);
                    }
                    if (StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                        leadingMargin += ResourceUtils.dp2px(55);
                    }
                }
                leadingMargin += ResourceUtils.dp2px(5);
            }
            // LeadingMarginSpan.Standard(first, rest) indents only the first line; wrapped lines
            // start at the left edge.
            spannableString.setSpan(
                    new LeadingMarginSpan.Standard(leadingMargin, 0),
                    0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            holder.layoutParent.setVisibility(View.GONE);
            spannableString.setSpan(
                    new LeadingMarginSpan.Standard(0, 0),
                    0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //3 用户名字、欢迎语句的样式
        int leng = item.getUser().getNickName().length();
        //用户名称之外的文本样式
        if ("L02".equals(item.getTextType())) {
            // leng + 2 skips the nickname and the ": " after it: nickname "Ann" gives 5, so in
            // "Ann: go" only "go" is bold.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), leng + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), leng + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //4 欢迎语句颜色
        if ("L02".equals(item.getTextType())) {
            // The "L02" message text uses a fixed color; the entry notice uses the
            // colorPrimaryTextDark resource.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0DA6B8")), leng + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextDark)), leng + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //5 用户名称设置点击事件，颜色在绘制时设置
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mClickListener != null) {
                    // The badge container is passed as identityView together with the tapped user.
                    mClickListener.onShortClick(item.getUser(), holder.layoutParent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the link color and underline first; the lines after it replace
                // both, and no other span colors the nickname.
                super.updateDrawState(ds);
                ds.setColor(userNickNameColor(item.getUser()));
                ds.setUnderlineText(false);
            }
        };
        // It covers the nickname and the ": " after it, so both are tappable and drawn in the
        // nickname color.
        spannableString.setSpan(clickableSpan, 0, leng + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //6 将其加入对象容器中
        holder.tvWelcome.setText(spannableString);
    }

    /**
     * 用户昵称颜色
     */
    private int userNickNameColor(ChatMessageUser entity) {
        // Resolves color_nick_name_other from resources for every user.
        return ResourceUtils.getColorById(R.color.color_nick_name_other);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onShortClick(final ChatMessageUser barUser, View identityView);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * WelComeViewBinder$Holder_ViewBinding.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_welcome)            public TextView tvWelcome;
        @BindView(R.id.layout_parent)           public LinearLayout layoutParent;
        @BindView(R.id.fl_welcome_chat_layout) public FrameLayout flItemLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
