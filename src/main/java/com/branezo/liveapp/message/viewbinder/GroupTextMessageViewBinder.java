/*
 * Binds a group text message row. It builds the text with @mention and link highlighting, shows or
 * hides the sender name and role badge by the isSelf flag, and wires taps and long presses to
 * clickListener. Plain-text messages instead get a SelectTextHelper whose popup actions post
 * SelectTextGroupMessageEvent objects on the default EventBus. Each Holder subscribes to that bus
 * for SelectTextEvent so one broadcast can reset every open selection. It registers while attached
 * and during showSelectText, and unregisters on detach and on recycle.
 */
package com.branezo.liveapp.message.viewbinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.branezo.keyborad.GifEditText;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;
import com.branezo.liveapp.widget.selectableText.SelectTextGroupMessageEvent;
import com.branezo.liveapp.widget.selectableText.SelectTextHelper;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 群组-文本消息
 */
public class GroupTextMessageViewBinder extends EmojiReplyMessageViewBinder<GroupTextMessageViewBinder.Holder> {

    /**
     * 是否为我发送的消息，我的消息不显示昵称和群角色。
     */
    public boolean isSelf = false;

    @NotNull
    @Override
    public GroupTextMessageViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // The same layout serves both modes; isSelf only hides views during bind.
        return new GroupTextMessageViewBinder.Holder(inflater.inflate(R.layout.item_other_text_message_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull GroupTextMessageViewBinder.Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        SpannableStringBuilder spannable = new SpannableStringBuilder(item.getContent());
        if (item.getMsgType() == 10023) {
            // Group notice: with fromName "Ann" and content "Ann：meeting at 5", the text becomes
            // the notice title, a newline, then "meeting at 5"; no mention highlighting follows.
            spannable = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_group_notice)).append("\n").append(item.getContent().replace(item.getFromName() + "：", ""));//群公告

        } else if (!isSelf && !TextUtils.isEmpty(item.getAtNames())) {//高亮部分被@消息

            String[] names = item.getAtNames().split(",");
            String temp = item.getContent();
            if (names.length > 0) {
                int index = -1;
                for (String name : names) {
                    // Offset of the unprocessed tail within the full content; highLightAt adds it
                    // to positions found in the tail, and its null return ends the loop at a
                    // missing name.
                    index = item.getContent().indexOf(temp);
                    temp = highLightAt(index, name, temp, spannable);
                    if (temp == null) {
                        break;
                    }
                }
            }
        }

        // Needed so the URL spans from Linkify react to taps inside the text view.
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        Pattern pattern = Pattern.compile("http[s]?://\\S+?(?=\\s|$)");//高亮显示网址
        Linkify.addLinks(spannable, pattern, "");

        CharSequence spanText = TextUtils.concat(spannable, "\u200b");//末尾追加零宽空格
        holder.tvMessage.setSpanText(spanText, true);

        // Captured once; listeners below that use it report this bind-time value, while the layout
        // listener re-reads the position on press.
        int position = getPosition(holder);

        if (isSelf) {
            // Both branches set visibility, so a reused holder never keeps the state of its
            // previous row.
            Utils.hideView(holder.tvName, holder.ivGroupRole);
        } else {
            Utils.showView(holder.tvName, holder.ivGroupRole);
            holder.tvName.setText(item.getDisplayName());
            setGroupRole(item.getRoleType(), holder);

        }

        if (clickListener != null) {
            holder.tvName.setOnClickListener(v -> clickListener.clickIcon(position, item));
            //别人的消息才响应头像长按
            if (!isSelf) {
                holder.ivIcon.setOnLongClickListener(v -> {
                    clickListener.longClickImage(v, position, item);
                    return true;
                });
            }
            // Plain text gets the selection popup; other content keeps ordinary long-press
            // handlers.
            if (CommonUtils.isPlainTextMessage(item.getContent())) {
                // Clears long-press listeners that a previous non-plain bind of this reused holder
                // may have left.
                holder.tvMessage.setOnLongClickListener(null);
                holder.layoutMessage.setOnLongClickListener(null);
                holder.showSelectText(holder.tvMessage, item, position);
                // Called from onSelectAllShowCustomPop, so selecting all text opens the same menu
                // as a long press on other messages.
                holder.setShowPopupListerner(new GroupTextMessageViewBinder.Holder.ShowPopupListerner() {
                    @Override
                    public void showPopup() {
                        clickListener.longClickMessage(holder.tvMessage, position, item);
                    }
                });
            } else {
                holder.tvMessage.setOnLongClickListener(v -> {
                    clickListener.longClickMessage(holder.tvMessage, position, item);
                    return true;
                });
                holder.layoutMessage.setOnLongClickListener(v -> {
                    clickListener.longClickMessage(v, getPosition(holder), item);
                    return true;
                });
            }
        }
    }

    /**
     * 群角色，群主 or 管理员
     */
    private void setGroupRole(int roleType, GroupTextMessageViewBinder.Holder holder) {
        // Code 1 shows the owner badge, 2 the manager badge, anything else hides it.
        if (roleType == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivGroupRole);
            holder.ivGroupRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivGroupRole.setVisibility(View.GONE);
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
            // The span must end within spannable. Otherwise null is
            // returned.
            if (realStart >= 0 && realEnd <= spannable.toString().length()) {
                if (!isSelf && name.equalsIgnoreCase(LoginService.getUser().getData().getNickName())) { //群组中@消息
                    spannable.setSpan(new BackgroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), realStart, realEnd, 33);
                    spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.white)), realStart, realEnd, 33);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), realStart, realEnd, 33);
                }
                return spannable.toString().substring(realEnd);
            }
        }
        return null;
    }

    public static class Holder extends BaseMessageViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.iv_group_role)
        public ImageView ivGroupRole;
        @BindView(R.id.layout_message)
        public LinearLayout layoutMessage;


        //下面是：长按消息，选中文本的后体验
        public SelectTextHelper selectTextHelper;
        public @BindView(R.id.tv_message)
        GifEditText tvMessage;
        /**
         * Holds the whole message until the helper reports a selection; copy and forward send this
         * value.
         */
        public String selectContent = "";//长按选中的文本
        public SelectTextHelper.Builder mBuilder;
        public ShowPopupListerner mListerner;//显示复制、删除等位置的接口

        /**
         * Clears the selection; dismissAllPopDelayed posts it 100 ms late and onScrolling cancels
         * it.
         */
        public Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                if (selectTextHelper != null) {
                    selectTextHelper.reset();
                }
            }
        };

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Registered only while the row is in a window, so a closed screen leaves no holder
            // on the event bus.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A holder with no helper has never shown selection, so it stays off the bus.
                    // The isRegistered check matters because EventBus throws when a subscriber
                    // registers twice.
                    if (selectTextHelper != null && !EventBus.getDefault().isRegistered(Holder.this)) {
                        EventBus.getDefault().register(Holder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventBus.getDefault().isRegistered(Holder.this)) {
                        EventBus.getDefault().unregister(Holder.this);
                    }
                }
            });
        }

        /**
         * Lets the binder show its message menu when the helper asks for a custom popup.
         */
        public interface ShowPopupListerner{
            void showPopup();
        }
        /**
         * 展示选中文本界面
         */
        public void showSelectText(TextView textView, ChatMessage message, int position) {

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            long spaceTime = 5;
            if (message.getSendTime() != 0) { // 距发送的分钟数
                spaceTime = (System.currentTimeMillis() - message.getSendTime()) / (1000 * 60);
            } else {
                spaceTime = TextUtils.isEmpty(message.getTime()) ? spaceTime : DateUtils.dateDiff(message.getTime(), DateUtils.getStringDate());
            }

            boolean visible = spaceTime < 5;
            if (visible) {
                message.getFromId();
                MyApp.getContext().getMyId();
            }
            // Reset on each bind so a reused holder does not copy or forward text from its
            // previous message.
            selectContent = message.getContent();
            mBuilder = new SelectTextHelper.Builder(textView);
            mBuilder.setCursorHandleColor(ResourceUtils.getColorById(R.color.cursor_handle_color))
                    .setCursorHandleSizeInDp(22f)
                    .setSelectedColor(ResourceUtils.getColorById(R.color.selected_blue))
                    .setSelectAll(true)
                    .setScrollShow(true)
                    .setSelectedAllNoPop(true)
                    .setMagnifierShow(true)
                    .setSelectTextLength(2)
                    .setPopDelay(100)
                    .setPopAnimationStyle(R.style.Base_Animation_AppCompat_Dialog)
                    .setPopSpanCount(4)
                    .setPopStyle(R.drawable.bg_item_chat_menu_bottom, R.drawable.icon_nav_triangle_black);
            // Copy puts selectContent on the clipboard as both label and text; the event carries
            // the full original message.
            mBuilder.addItem(R.drawable.icon_dialogue_clone, "复制", () -> {
                ClipboardManager clipboardManager = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(selectContent, selectContent);
                clipboardManager.setPrimaryClip(clipData);
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("copyMessage", message));
                selectTextHelper.reset();
            }).addItem(R.drawable.icon_dialogue_forwarding, ResourceUtils.getString(R.string.forward), () -> {
                // Forward builds a new message holding only the selected text plus the original
                // type and sender, so a partial selection forwards just that part.
                ChatMessage sendMessage = new ChatMessage();
                sendMessage.setContent(selectContent);
                sendMessage.setMsgType(message.getMsgType());
                sendMessage.setFromName(message.getFromName());
                sendMessage.setFromId(message.getFromId());
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("forwardMessage", sendMessage));
                selectTextHelper.reset();
            }).addItem(R.drawable.ic_reply_menu_chat_popup, ResourceUtils.getString(R.string.reply), () -> {
                // Reply, delete and multi-select post the original message unchanged.
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("replyMessage", message));
                selectTextHelper.reset();
            }).addItem(R.drawable.icon_dialogue_delete, ResourceUtils.getString(R.string.delete), () -> {
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("deleteMessage", message));
                selectTextHelper.reset();
            });

            mBuilder.addItem(R.drawable.icon_dialogue_multiple, ResourceUtils.getString(R.string.select_multi), () -> {
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("showMulti", message));
                selectTextHelper.reset();
            });

            // Built only after all items are added. Storing it enables attach-time registration
            // and lets handleSelector act on this holder.
            selectTextHelper = mBuilder.build();
            selectTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
                @Override
                public void onTextSelected(@Nullable CharSequence content) {
                    selectContent = content.toString();
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    try {
                        // Opens the tapped address with any app that handles ACTION_VIEW; if none
                        // can, the exception is printed and the tap is ignored.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        tvMessage.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClick(@Nullable View view, @Nullable CharSequence str) {

                }

                @Override
                public void onLongClick(@Nullable View view) {

                }

                @Override
                public void onDismiss() {

                }

                /**
                 * 全选后显示复制、删除等菜单
                 */
                @Override
                public void onSelectAllShowCustomPop() {
                    // Set by the bind step right after showSelectText, before the user can select
                    // anything.
                    mListerner.showPopup();
                }

                @Override
                public void onReset() {
                    // handleSelector ignores dismissOperatePop, so this and onDismissCustomPop
                    // only reach other subscribers.
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onDismissCustomPop() {
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onScrolling() {
                    // Cancels a pending delayed reset so scrolling does not clear the selection.
                    tvMessage.removeCallbacks(mRunnable);
                }

            });
        }

        public void setShowPopupListerner(ShowPopupListerner listerner){
            mListerner = listerner;
        }
        /**
         * Delivered on the main thread to every registered holder, so one dismissAllPop event
         * resets the selection in all bound rows that have a helper.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleSelector(SelectTextEvent event) {
            if (selectTextHelper == null) {
                //当前holder的textview没有长按过，不响应其他holder里的textview重置selectTextHelper。
                return;
            }
            if (event == null || TextUtils.isEmpty(event.getEventType())) {
                return;
            }
            String dealType = event.getEventType();
            if (dealType.equals("dismissAllPop")) { //dismiss 当前
                selectTextHelper.reset();
            } else if (dealType.equals("dismissAllPopDelayed")) {
                // Defers the reset by 100 ms; onScrolling can cancel it.
                tvMessage.postDelayed(mRunnable, 100);
            }
        }

    }

    @Override
    public String getIcon() {
        // Fixed answers for the parent binder's hooks: no icon, id 0 and normalState false.
        return null;
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public boolean normalState() {
        return false;
    }

    @Override
    public void onViewRecycled(@NonNull GroupTextMessageViewBinder.Holder holder) {
        // Paired with the attach listener: a recycled holder rejoins the bus only via
        // showSelectText or reattachment with a helper.
        super.onViewRecycled(holder);
        // Unregisters whenever bind registered this holder.
        if (EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder);
        }
    }
}
