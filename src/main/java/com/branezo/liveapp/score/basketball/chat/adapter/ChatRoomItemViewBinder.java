/*
 * Renders one chat-room Msg into a reusable row for a MultiType list. onCreateViewHolder inflates
 * the row, and ButterKnife binds its views. onBindViewHolder then picks the row background and
 * visibility, adds badge views through BallFanUtil, and builds one styled text: name, colon,
 * space, content, plus an optional trailing icon. The name part is made clickable, and taps go to
 * the OnViewClickListener given at construction along with the row's position. Holders are reused,
 * so every shown bind sets background and visibility again instead of relying on earlier state.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天室消息adapter
 */
public class ChatRoomItemViewBinder extends ItemViewBinder<Msg, ChatRoomItemViewBinder.UIViewHolder> {
    /**
     * Receives name taps. It is called without a null check, so it must be non-null whenever a
     * name is clicked.
     */
    public OnViewClickListener onViewClickListener;
    public ChatRoomItemViewBinder(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_chat_room_msg, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull Msg item) {
        // A missing name or content hides the row and returns early, so none of the span offsets
        // below are computed from an empty name or content.
        if (TextUtils.isEmpty(item.getName()) || TextUtils.isEmpty(item.getContent())) {
            holder.flItemLayout.setVisibility(View.GONE);
            return;
        }
        // User types 2 and 3 get the c_ecf6ff background whatever the message type. Other users
        // are shown only when the message type is non-null; otherwise the row is hidden, but the
        // text below is still built.
        switch (item.getUserType()) {
            case 2:
            case 3:
                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_ecf6ff));
                holder.flItemLayout.setVisibility(View.VISIBLE);
                break;
            default:
                if (StringUtils.isNotNull(item.getType())) {
                    switch (item.getType()) {
                        case "M03":
                        case "M02":
                        case "H01":
                            holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                            break;
                        default:
                            // For other message types, a positive identity level gets the same
                            // background as M03, M02 and H01. Zero or a negative level gets
                            // c_FEFFFE.
                            if (item.getIdentityLevel() > 0) {
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                            } else {
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                            }
                          break;
                    }
                    holder.flItemLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.flItemLayout.setVisibility(View.GONE);
                }
                break;
        }

        // Badge views are added to layoutParent before the text is built, and the margin computed
        // next sizes the first-line indent to those badges.
        BallFanUtil.addView(holder.layoutParent, item.getUserType(), item.getIdentityLogo(), item.getLevelIcon());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getName());
        // The margin adds a fixed dp width for each badge present. For example, userType 3 with
        // both an identity logo and a level icon gives 34 + 26 + 55 + 5 = 120dp. userType 2 with a
        // level icon gives 34 + 32 + 5 = 71dp. A plain user with neither icon stays at 0.
        int paddingLeft = 0;
        if (item.getUserType() == 2 || item.getUserType() == 3 ||
                StringUtils.isNotNull(item.getIdentityLogo()) || StringUtils.isNotNull(item.getLevelIcon())) {
            if (item.getUserType() == 2 || item.getUserType() == 3) {
                paddingLeft = paddingLeft + + ResourceUtils.dp2px(34);
            }
            // For userType 2 only the level icon adds width. An identity logo adds nothing in that
            // branch.
            if (item.getUserType() == 2) {
                if (StringUtils.isNotNull(item.getLevelIcon())) {
                    paddingLeft = paddingLeft + ResourceUtils.dp2px(32);
                }
            } else {
                if (StringUtils.isNotNull(item.getIdentityLogo())) {
                    paddingLeft = paddingLeft + ResourceUtils.dp2px(26);
                }
                if (StringUtils.isNotNull(item.getLevelIcon())) {
                    paddingLeft = paddingLeft + ResourceUtils.dp2px(55);
                }
            }
            paddingLeft = paddingLeft + ResourceUtils.dp2px(5);
        }
        // LeadingMarginSpan.Standard(paddingLeft, 0) indents the first line by paddingLeft and
        // later wrapped lines by 0.
        spannableStringBuilder.setSpan(new LeadingMarginSpan.Standard(paddingLeft, 0), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(":").append(" ").append(item.getContent());
        // The name color covers the name plus the appended colon and space. A name of length 3
        // colors indices 0 to 5.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)), 0,
                item.getName().length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // For S05 messages, the first atName length + 1 characters of content take the nick color.
        // That is the self color only when getAtId equals the logged-in user's id. The rest of the
        // text takes #505B71. Example: name "Tom" and atName "Ann" give 5 to 9 for the nick color.
        // The content must be at least that long, and atName must be non-null.
        if ("S05".equals(item.getType())) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getNickColorByUserType(item.getAtId())),
                    item.getName().length() + 2, item.getName().length() + 2 + item.getAtName().length() + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#505B71")),
                    item.getName().length() + 2 + item.getAtName().length() + 1, spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (StringUtils.isNotNull(item.getColor())) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(item.getColor())),
                    spannableStringBuilder.length() - item.getContent().length(), spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#505B71")),
                    spannableStringBuilder.length() - item.getContent().length(), spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Two spaces are appended and the ImageSpan replaces only the last one, which leaves one
        // space before the icon. M03 picks its icon from the bubble level; H01 uses a fixed
        // drawable.
        if ("M03".equals(item.getType())) {
            spannableStringBuilder.append("  ");
            spannableStringBuilder.setSpan(new ImageSpan(MyApp.getContext(), Utils.getBubbleColorfulIconId(item.getBubbleLevel())
                            , ImageSpan.ALIGN_BASELINE), spannableStringBuilder.length() - 1,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("H01".equals(item.getType())) {
            spannableStringBuilder.append("  ");
            spannableStringBuilder.setSpan(new ImageSpan(MyApp.getContext(), R.drawable.icon_all_horn_text,
                            ImageSpan.ALIGN_BASELINE), spannableStringBuilder.length() - 1,
                    spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvMessage.setText(spannableStringBuilder);
        // The position is looked up through getPosition(holder) when tapped rather than captured
        // at bind time. The span covers only the name, not the colon.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View v) {
                onViewClickListener.onNameClick(v, getPosition(holder), item.getName());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // No underline, so the clickable name shows only its color span.
                ds.setUnderlineText(false);
            }
        }, 0, item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMessage.setSpanText(spannableStringBuilder, true);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan.
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnViewClickListener {
        /**
         * 名字点击
         */
        void onNameClick(View view, int position, String name);
    }

    /**
     * The three fields are filled by ButterKnife.bind, which goes through the generated
     * _ViewBinding class.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_message)
        public GifTextView tvMessage;
        @BindView(R.id.fl_text_chat_layout)
        public FrameLayout flItemLayout;
        @BindView(R.id.layout_parent)
        public LinearLayout layoutParent;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取用户屏幕名字颜色
     */
    private int getNickColorByUserType(long userId) {
        // Returns the self nick color only when a user is logged in, has data, and has an id equal
        // to userId. No login or no data gives the other-user color.
        if (LoginService.getUser() == null ||
                LoginService.getUser().getData() == null ||
                userId != LoginService.getUser().getData().getId()) {
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        } else {
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        }
    }
}
