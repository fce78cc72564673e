/*
 * Renders one live-chat text message as a single span-styled line, "nickname: content" plus an
 * optional trailing icon, inside a RecyclerView list driven by the multitype ItemViewBinder.
 * onBindViewHolder picks the row background from the sender's user type and the message's text
 * type. It then builds a SpannableStringBuilder in fixed steps: indent, nickname, content colour,
 * icon, nickname click span. Next it rewrites '#'-delimited runs into tappable links before
 * handing the text to the holder's GifTextView. Taps and long presses are reported through the
 * single OnLongClickListener set on the binder.
 */
package com.branezo.liveapp.live.viewbinder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.ChatMessageUser;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息的ViewBinder
 */
public class TextChatMessageViewBinder extends ItemViewBinder<TextChatMessage, TextChatMessageViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflated row is attached later by RecyclerView, so attachToRoot is false.
        return new Holder(inflater.inflate(R.layout.layout_item_text_chat_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull TextChatMessage item) {
        // A row with no sender, an empty nickname or empty content is hidden, not removed. The
        // long-press listener below is still attached in that case.
        if (item.getUser() == null || TextUtils.isEmpty(item.getUser().getNickName()) || TextUtils.isEmpty(item.getContent())) {
            holder.flItemLayout.setVisibility(View.GONE);
        } else {
            if (item.getUser() != null) {
                // User types 2 and 3 take precedence over any text type for the background. Text
                // types M03, M02 and H01 share one colour.
                if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3) {
                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_ecf6ff));
                } else if (item.getTextType() != null) {
                    switch (item.getTextType()) {
                        case "M03":
                        case "M02":
                        case "H01":
                            holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                            break;
                        case "S05":
                            // For S05 the row is highlighted only when the message's atId equals
                            // the logged-in user's id. Otherwise it falls back to the
                            // identity-level rule used by the default branch.
                            if (LoginService.getUser() != null && LoginService.getUser().getData() != null && item.getAtId() == LoginService.getUser().getData().getId()) {
                                //被@的人 高亮背景
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_EAFADD));
                            } else if (item.getUser().getIdentityLevel() > 0) {
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                            } else {
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                            }
                            break;
                        default:
                            if (item.getUser().getIdentityLevel() > 0) {
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                            } else {
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                            }
                            break;
                    }

                } else {
                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                }
                holder.flItemLayout.setVisibility(View.VISIBLE);

            } else {
                holder.flItemLayout.setVisibility(View.GONE);
                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
            }
            // BallFanUtil receives the row's parent layout together with the user type, identity
            // logo and level logo.
            BallFanUtil.addView(holder.layoutParent, item.getUser().getUserType(), item.getUser().getIdentityLogo(), item.getUser().getLevelLogo());
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser().getNickName());
            // The margin is the first-line indent of the message, summed from fixed dp steps. For
            // example, type 3 with both logos gives 34 + 26 + 55 + 5 = 120dp. Type 2 with a level
            // logo gives 34 + 32 + 5 = 71dp. With no type 2/3 and no logos it stays 0.
            int margin = 0;
            if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3 || StringUtils.isNotNull(item.getUser().getIdentityLogo()) || StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3) {
                    margin = ResourceUtils.dp2px(34) + margin;
                }
                // For type 2 only the level logo adds width (32dp); every other type counts the
                // identity logo (26dp) and the level logo (55dp).
                if (item.getUser().getUserType() == 2) {
                    if (StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                        margin = ResourceUtils.dp2px(32) + margin;
                    }
                } else {
                    if (StringUtils.isNotNull(item.getUser().getIdentityLogo())) {
                        margin = ResourceUtils.dp2px(26) + margin;
                    }
                    if (StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                        margin = ResourceUtils.dp2px(55) + margin;
                    }
                }
                margin = ResourceUtils.dp2px(5) + margin;
            }
            // LeadingMarginSpan.Standard(margin, 0) indents only the first line, so wrapped lines
            // start at the left edge.
            builder.setSpan(new LeadingMarginSpan.Standard(margin, 0), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The nickname is followed by ": " (two characters); every later span offset depends
            // on this exact separator length.
            builder.append(":").append(" ").append(item.getContent());
            if ("S05".equals(item.getTextType())) {
                try {
                    // The colour starts after the nickname, ": ", the at-name and one more
                    // character. For nickname "Ann" and at-name "Bob" it starts at 3 + 2 + 3 + 1 =
                    // 9, so the first four content characters keep the default colour. Any
                    // exception here, such as a null at-name or an offset past the end, is caught
                    // and the content gets no colour span.
                    builder.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#505B71")),
                            item.getUser().getNickName().length() + ": ".length() + item.getAtName().length() + 1,
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A custom colour string is used when present. If Color.parseColor rejects it, the
                // default content colour is used instead.
                if (StringUtils.isNotNull(item.getColor())) {
                    int contentColor;
                    try {
                        contentColor = Color.parseColor(item.getColor());
                    } catch (IllegalArgumentException e) {
                        contentColor = Color.parseColor("#505B71");
                    }
                    // The start offset length minus content length points at the first content
                    // character, since the content was appended last.
                    builder.setSpan(
                            new ForegroundColorSpan(contentColor),
                            builder.length() - item.getContent().length(),
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                } else {
                    builder.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#505B71")),
                            builder.length() - item.getContent().length(),
                            builder.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    );
                }
            }
            // Two spaces are appended and the image span covers only the last one, so the first
            // space stays as a gap before the icon.
            if ("M03".equals(item.getTextType())) {
                //底部"彩"格式
                builder
                        .append("  ");
                // The M03 icon is chosen from the sender's bubble level via
                // Utils.getBubbleColorfulIconId.
                builder.setSpan(
                        new CenterAlignImageSpan(MyApp.getContext(), Utils.getBubbleColorfulIconId(item.getUser().getBubbleLevel())),
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else if ("H01".equals(item.getTextType())) {
                //底部喇叭图标
                builder
                        .append("  ");
                builder.setSpan(
                        new CenterAlignImageSpan(MyApp.getContext(), R.drawable.icon_all_horn_text),
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            //添加点击事件
            builder.setSpan(new ClickableSpan() {
                // Tapping the nickname span reports the sender and the row's parent layout.
                // Nothing happens when no listener is set.
                @Override
                public void onClick(View widget) {
                    if (mLongClickListener != null) {
                        mLongClickListener.onShortClick(item.getUser(), holder.layoutParent);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // For S05 the nickname paint uses the self colour when atId matches the
                    // logged-in user, and the other colour otherwise. Underline is always removed.
                    if ("S05".equals(item.getTextType())) {
                        ds.setColor(getNickColorByUserType(item.getAtId()));
                    } else {
                        ds.setColor(ResourceUtils.getColorById(R.color.color_nick_name_other));
                    }
                    ds.setUnderlineText(false);
                }
            }, 0, item.getUser().getNickName().length() + ": ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置消息点击事件的类型
            holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            //校验点击的超链接
            controlLinks(builder);
            //内容
            holder.tvMessage.setText(builder);
            holder.tvMessage.setSpanText(builder, true);
        }

        //添加长按事件
        holder.tvMessage.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it.
            if (mLongClickListener != null) {
                mLongClickListener.onLongClick(item.getUser());
            }
            return true;
        });
    }


    /**
     * Every '#' in the built text is replaced by a space. Consecutive pairs of '#' positions then
     * become link spans. Fewer than two '#' leaves the text unlinked, with any single '#' already
     * blanked.
     */
    private void controlLinks(SpannableStringBuilder result) {
        CharSequence charSequence = result.subSequence(0, result.length());
        // spStr is an immutable String taken before any replacement, so the URL text is read from
        // the unmodified message.
        String spStr = charSequence.toString();
        //#号位置集合，成对的#号之间为链接
        List<Integer> symbolList = new ArrayList<>();

        //循环列表寻找带有#号的位置
        for (int i = 0; spStr.length() > i; i++) {
            if (String.valueOf(charSequence.charAt(i)).equalsIgnoreCase("#")) {
                symbolList.add(i);
                // Replacing one character with one space keeps the length unchanged. This keeps
                // both the recorded indices and the spans set earlier on the builder aligned.
                result.replace(i, i + 1, " ");
            }
        }
        if (symbolList.size() > 1) {
            //开始创建点击事件
            crateClickSpannable(symbolList, spStr, result);
        }
    }

    /**
     * Positions are paired in order: (0,1), (2,3) and so on, and a trailing odd one is ignored.
     * For "see #ab# x#" the '#' positions are 4, 7 and 10. Only 4–7 becomes a link, with URL "ab",
     * and position 10 is just blanked.
     */
    private void crateClickSpannable(List<Integer> symbolIndex, String spStr, SpannableStringBuilder result) {
        for (int j = 0; j < symbolIndex.size(); j = j + 2) {
            //循环集合 取第一个数据和第二个数据为配对数据
            //查看数组长度是否越界
            if (j + 1 < symbolIndex.size()) {
                // The span runs from the opening '#' (now a space) up to, but not including, the
                // closing '#'. The URL is the text strictly between them.
                int startIndex = symbolIndex.get(j);
                int endIndex = symbolIndex.get(j + 1);
                //创建链接
                String url = spStr.substring(startIndex + 1, endIndex);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Valid URLs open through ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is needed
                        // because the activity is started from the application context rather than
                        // an Activity. Invalid ones only show a long toast.
                        if (URLUtil.isValidUrl(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(intent);
                        } else {
                            Toast.makeText(MyApp.getContext(), url + " 网址不合法", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#238BFB"));
                        ds.setUnderlineText(false);
                    }
                };
                // Each link gets three spans over the same range: a blue colour, the click handler
                // and bold-italic style. The click span's paint also forces blue with no
                // underline.
                result.setSpan(new ForegroundColorSpan(Color.parseColor("#238BFB")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }


    //根据用户id获取用户昵称颜色
    private int getNickColorByUserType(long id) {
        // Returns the self nickname colour only when a logged-in user with data exists and its id
        // equals the given id. Otherwise, including when nobody is logged in, it returns the other
        // colour.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null && (id == LoginService.getUser().getData().getId())) {
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        } else {
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        }
    }

    /**
     * Null until setOnLongClickListener is called; every callback site checks for null first.
     */
    public OnLongClickListener mLongClickListener;

    public void setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * onLongClick comes from a long press anywhere on the message text. onShortClick comes from
     * tapping the nickname span and also carries the row's parent layout.
     */
    public interface OnLongClickListener {
        void onLongClick(ChatMessageUser user);

        void onShortClick(ChatMessageUser user, View layoutParent);
    }

    /**
     * Looks up the three views by id once per inflated row, so each bind reuses them.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public FrameLayout flItemLayout;
        public LinearLayout layoutParent;
        public GifTextView tvMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            flItemLayout = itemView.findViewById(R.id.fl_text_chat_layout);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvMessage = itemView.findViewById(R.id.tv_message);
        }
    }
}
