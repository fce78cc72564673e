/*
 * Renders other users' text messages with tappable http/https links and long-press actions. For
 * plain-text messages, the holder attaches a selectable-text helper. Its popup items copy,
 * forward, reply, delete or start multi-select, and each posts a `SelectTextMessageEvent` on the
 * default EventBus. Holders with a helper subscribe to `SelectTextEvent` to dismiss the selection,
 * either at once or after 100 ms. They are registered while attached or bound, and unregistered on
 * detach, on recycle or on a non-plain bind. Non-plain messages instead select all text on long
 * press and notify `clickListener`.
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
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.branezo.keyborad.GifEditText;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;
import com.branezo.liveapp.widget.selectableText.SelectTextHelper;
import com.branezo.liveapp.widget.selectableText.SelectTextMessageEvent;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 别人的普通文本消息
 */

public class TextMessageViewBinder extends BaseMessageViewBinder<TextMessageViewBinder.Holder> {
    public  String icon;
    public TextMessageViewBinder(String icon) {
        this.icon=icon;
    }
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Inflates the layout for messages received from other users.
        return new Holder(inflater.inflate(R.layout.item_other_text_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // Link spans from `Linkify` only respond to taps when this movement method is set.
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        String text=item.getContent();
        SpannableStringBuilder spannableString=new SpannableStringBuilder(text);//可点击
        Pattern urlPattern = Pattern.compile("http[s]?://\\S+?(?=\\s|$)");
        // The empty scheme prefix means the matched text is used unchanged as the link target.
        Linkify.addLinks(spannableString, urlPattern, "");
        // A zero-width space is appended after the linked text, so the text no longer ends with a
        // link span.
        CharSequence charSequence=TextUtils.concat(spannableString, "\u200B");
        holder.tvMessage.setSpanText(charSequence,true);
        // The position is captured at bind time and reused by the long-press callbacks below.
        int position=getPosition(holder);
        if (clickListener!=null){
            // The full selection helper is used only for plain-text content; other content takes
            // the simpler select-all path.
            if(CommonUtils.isPlainTextMessage(item.getContent())){

                holder.showSelectText(holder.tvMessage,item,position);
                holder.setShowPopupListerner(new Holder.ShowPopupListerner() {
                    @Override
                    public void showPopup() {
                        clickListener.longClickMessage(holder.tvMessage, position, item);
                    }
                });
            }else{
            // A recycled holder may have been registered during an earlier plain-text bind, so it
            // leaves the bus when it switches to this path.
            if (EventBus.getDefault().isRegistered(holder)) {
                EventBus.getDefault().unregister(holder);
            }
            // A long press highlights and selects all the text, then reports the press; returning
            // true consumes the event.
            holder.tvMessage.setOnLongClickListener(v -> {
                holder.tvMessage.setHighlightColor(ResourceUtils.getColorById(R.color.high_color_select_text));
                holder.tvMessage.selectAll();
                clickListener.longClickMessage(holder.tvMessage, position, item);
                return true;
            });
            }
        }
    }

    /**
     * Registration happens on the plain-text path and while the row is in a window, so
     * unregistering is limited to holders that are still registered.
     */
    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        super.onViewRecycled(holder);
        if (EventBus.getDefault().isRegistered(holder)) {
            //取消监听弹窗操作
            EventBus.getDefault().unregister(holder);
        }

    }

    @Override
    public int getDestroyStringId() {
        // The string resource used for this binder's burn-after-reading state text.
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public boolean normalState() {
        return true;
    }

    @Override
    public String getIcon() {
        return null;
    }


    /**
     * Besides holding the message view, each holder owns its own selection helper and listens on
     * the EventBus for dismiss events.
     */
    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.tv_message)
        public GifEditText tvMessage;
        //选择长按
        public String selectContent="";
        /**
         * Stays null until `showSelectText` runs. The attach listener and `handleSelector` check
         * it to tell plain-text holders from the others.
         */
        public SelectTextHelper selectTextHelper;
        public SelectTextHelper.Builder mBuilder;

        public  Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills `tvMessage` through the generated binding class.
            ButterKnife.bind(this, itemView);
            // Registered only while the row is in a window, so a closed screen leaves no holder
            // on the event bus.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only holders that already have a selection helper re-register on attach,
                    // which avoids subscribing non-plain rows.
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


        public void showSelectText(TextView textView, ChatMessage message, int position){
            // Registration also happens here, because a row can be attached before it is bound.
            if (!EventBus.getDefault().isRegistered(Holder.this)){
                EventBus.getDefault().register(Holder.this);
            }
            int permitTime=5;
           long timeInterval;
            if (message.getSendTime()!=0){
                timeInterval=(System.currentTimeMillis()-message.getSendTime())/(1000*60);
            }else if (!TextUtils.isEmpty(message.getTime())){
                timeInterval=DateUtils.dateDiff(message.getTime(),DateUtils.getStringDate());
            }else{
                timeInterval=permitTime;
            }
            boolean showTrack=true;
            if(timeInterval<permitTime&&message.getFromId() == MyApp.getContext().getMyId()){
                showTrack=false;
            }
            // The whole content is the default selection; `onTextSelected` replaces it when the
            // user narrows the selection.
            selectContent=message.getContent();
            mBuilder = new SelectTextHelper.Builder(textView);
            mBuilder.setCursorHandleColor(ResourceUtils.getColorById(R.color.cursor_handle_color))
                    .setCursorHandleSizeInDp(22)
                    .setSelectedColor(ResourceUtils.getColorById(R.color.selected_blue))
                    .setSelectAll(true)
                    .setScrollShow(true).setSelectedAllNoPop(true).setMagnifierShow(true)
                    .setSelectTextLength(2).setPopDelay(100).setPopAnimationStyle(R.style.Base_Animation_AppCompat_Dialog)
                    .setPopSpanCount(4).setPopStyle(R.drawable.bg_item_chat_menu_bottom, R.drawable.icon_nav_triangle_black);
            // Copy uses `selectContent`, so a partial selection copies only that part, and the
            // event carries the original message. Each item ends with `reset()` to close the
            // selection.
            mBuilder.addItem(R.drawable.icon_dialogue_clone, "复制", () -> {
                ClipboardManager cm = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(selectContent, selectContent);
                cm.setPrimaryClip(mClipData);
                EventBus.getDefault().post(new SelectTextMessageEvent("copyMessage",message));
                selectTextHelper.reset();
            }).addItem(R.drawable.icon_dialogue_forwarding, ResourceUtils.getString(R.string.forward), () -> {
                // Forwarding builds a new message holding only the selected text plus the original
                // type and sender, so a partial selection forwards just that fragment.
                ChatMessage chatMessage=new ChatMessage();
                chatMessage.setContent(selectContent);
                chatMessage.setMsgType(message.getMsgType());
                chatMessage.setFromName(message.getFromName());
                chatMessage.setFromId(message.getFromId());
                EventBus.getDefault().post(new SelectTextMessageEvent("forwardMessage", chatMessage));
                selectTextHelper.reset();
            }).addItem(R.drawable.ic_reply_menu_chat_popup, ResourceUtils.getString(R.string.reply), () -> {
                // Reply and delete act on the whole original message, regardless of how much text
                // is selected.
                EventBus.getDefault().post(new SelectTextMessageEvent("replyMessage",message));
                selectTextHelper.reset();
            }).addItem(R.drawable.icon_dialogue_delete, ResourceUtils.getString(R.string.delete), () -> {
                EventBus.getDefault().post(new SelectTextMessageEvent("deleteMessage",message));
                selectTextHelper.reset();
            });
            mBuilder.addItem(R.drawable.icon_dialogue_multiple,ResourceUtils.getString(R.string.select_multi),()->{
                EventBus.getDefault().post(new SelectTextMessageEvent("showMulti",message));
                selectTextHelper.reset();
            });

            // `build()` must follow every `addItem` call. The item lambdas read the
            // `selectTextHelper` field when tapped, so they use this newly built helper.
            selectTextHelper = mBuilder.build();
            selectTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
                @Override
                public void onTextSelected(@Nullable CharSequence content) {
                    //选择文本后的操作，默认是全选
                    selectContent=content.toString();
                }

                @Override
                public void onClick(@Nullable View v, @Nullable CharSequence text) {
                    //选择 text的时候，点击事件把这个 text返回给你
                }

                @Override
                public void onLongClick(@Nullable View v) {
                    //长按事件
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    // Opens the link with `ACTION_VIEW`; any failure, such as no app able to
                    // handle the URL, is printed and ignored.
                    try {
                        //接入web的时候的操作
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        tvMessage.getContext().startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    //点击全选以后的操作
                    mListerner.showPopup();
                }

                @Override
                public void onReset() {
                    //取消选择以后的操作，就是点击空白处的时候

                    //自定义消息菜单缓慢消失
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onScrolling() {
                    //滚动的时候的操作
                    tvMessage.removeCallbacks(mRunnable);
                }

                @Override
                public void onDismissCustomPop() {
                    //自定义消息菜单缓慢消失
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onDismiss() {
                }
            });

        }
        /**
         * A single shared instance, so that `removeCallbacks` in `onScrolling` can cancel the same
         * runnable that `postDelayed` queued.
         */
        public  Runnable mRunnable =new Runnable() {
            @Override
            public void run() {
                if (selectTextHelper != null){
                    selectTextHelper.reset();
                }
            }
        };
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleSelector(SelectTextEvent event){
            // Holders that never built a selection helper ignore dismiss events.
            if (selectTextHelper==null) return;
                //消息选择事件
                if(event != null && !TextUtils.isEmpty(event.getEventType())) {
                    String type = event.getEventType();
                    // "dismissAllPop" clears the selection immediately, while
                    // "dismissAllPopDelayed" clears it after 100 ms; a scroll in between cancels
                    // the delayed clear.
                    if (type.equals("dismissAllPop")) { //监听消息事件--立即消失
                        selectTextHelper.reset();
                    } else if(type.equals("dismissAllPopDelayed")) {   //监听消息延时事件--缓慢消失
                        tvMessage.postDelayed(mRunnable, 100);
                    }
                }

        }

        /**
         * Called when the user selects all the text, so the binder's long-click menu is shown
         * instead of the helper's own popup.
         */
        public ShowPopupListerner mListerner;
        public void setShowPopupListerner(ShowPopupListerner listerner){
            this.mListerner=listerner;
        }
        public interface  ShowPopupListerner{
            public void showPopup();
        }
    }
}
