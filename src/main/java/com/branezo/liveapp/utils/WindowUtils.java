/*
 * Shows an in-app banner for an incoming chat message on top of the current activity, plays a
 * notification sound and can also vibrate. showNewTip looks up the sender's remark and removes any
 * earlier banner. It then inflates a detailed or a simple layout, chosen by a stored setting,
 * slides the banner in, waits, fades it out and removes it. Tapping the banner opens the group or
 * private chat. The two static fields are shared across calls: newMessageTip holds the banner
 * currently shown and mediaPlayer holds the sound, which the dismiss handler stops when the banner
 * it removes is still the current one.
 */
package com.branezo.liveapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.MMKVUtils;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.GroupChatActivity;
import com.branezo.liveapp.message.dao.DbController;

public class WindowUtils {
    /**
     * The one player shared by playSound, stopPlay and the banner's dismiss handler; null when no
     * sound is held.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * The banner currently on screen, or null; each new call replaces it so at most one banner is
     * attached at a time.
     */
    public static View newMessageTip;

    public static void showNewTip(Activity activity, ChatWindow chatWindow) {
        // The remark comes from the local contact stored under the sender id; when no contact is
        // found the chat window keeps its existing remark.
        Contact queryById = DbController.getInstance(MyApp.getContext()).queryContactById(chatWindow.getFromId());
        if (queryById != null) {
            chatWindow.setRemark(queryById.getRemark());
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //每次先移除当前页面的通知

        if (newMessageTip != null) {
            // The old banner is detached from whatever parent it was added to, so a new message
            // never stacks a second banner on the page.
            ViewGroup parent = (ViewGroup) newMessageTip.getParent();
            if (parent != null) {
                parent.removeView(newMessageTip);
            }
            newMessageTip = null;
        }
        // Shared by the content text in the detailed layout and by the card in both layouts, so a
        // tap anywhere on them navigates and then removes the banner.
        View.OnClickListener onClickListener = v -> {
            // Only type 1 opens the group chat, by its toId; every other type opens a private chat
            // with the sender.
            if (chatWindow.getChatType() == 1) {
                //跳转群聊
                GroupChatActivity.enterGroupChat(activity, chatWindow.getToId());
            } else {
                //跳转私聊
                ChatMessageActivity.enterChat(activity, chatWindow.getFromId(), chatWindow.getDisplayName(), chatWindow.getHeadImg());
            }
            //移除view
            Utils.removeViewFormParent(newMessageTip);
            // Clearing the field means that, when the still pending dismiss animation ends, its
            // handler sees null and stops the sound.
            newMessageTip = null;
        };
        int statusBarHeight = ImmersionBar.getActionBarHeight(activity);
        CardView cardView;
        // An unset setting counts as true, so the detailed layout is the default.
        if (MMKVUtils.getBoolean("key_inner_notice_full_detail", true)) {
            newMessageTip = LayoutInflater.from(activity).inflate(R.layout.new_message_tip, null, false);

            TextView tvNick = newMessageTip.findViewById(R.id.tv_nick);
            GifTextView tvContent = newMessageTip.findViewById(R.id.tv_content);
            ImageView ivIcon = newMessageTip.findViewById(R.id.iv_icon_new_msg_tip);
            String nick = "";
            String content = "";
            if (chatWindow.getChatType() == 0) {
                //私聊
                tvNick.setText(chatWindow.getDisplayName());
                nick = chatWindow.getDisplayName();
            } else {
                //群聊
                tvNick.setText(chatWindow.getNickName());
                nick = chatWindow.getGroupDisplayName(activity);
            }

            //decode内容
            content = Utils.getContentByChatType(chatWindow.getMsgType(), chatWindow.getContent());

            //分组件（昵称：消息内容）
            String atTip = "[有人@我]";
            String tempAt = "";
            // The mention check runs only when there is a mention list and a nonzero count;
            // otherwise the text is just nick and content.
            if (!TextUtils.isEmpty(chatWindow.getAt()) && chatWindow.getCount() != 0) {
                //检查是否@了我
                String[] splitAt = chatWindow.getAt().split(",");
                for (int i = 0; i < splitAt.length; i++) {
                    String at = splitAt[i];
                    // An entry of -1 stands for mentioning everyone. With a list of "12,-1" and my
                    // id 12, the first entry already matches and the loop stops there.
                    if (at.equalsIgnoreCase("-1")) {
                        //是@所有人
                        tempAt = atTip;
                        break;
                    }

                    int atId = com.dralario.chat.utils.Utils.parseSafeStringToInt(at);
                    if (atId == MyApp.getContext().getMyId()) {
                        //@了我
                        tempAt = atTip;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(tempAt)) {
                    SpannableString atSpan = new SpannableString(atTip + nick + ":" + content);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                    // Only the prefix characters, from 0 to the prefix length, take the red
                    // colour; the nick and content that follow keep the default colour.
                    atSpan.setSpan(foregroundColorSpan, 0, atTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setSpanText(atSpan, true);
                } else {
                    if (!TextUtils.isEmpty(nick)) {
                        tvContent.setSpanText(nick + ":" + content, true);
                    } else {
                        tvContent.setSpanText(content, true);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(nick)) {
                    tvContent.setSpanText(nick + ":" + content, true);
                } else {
                    tvContent.setSpanText(content, false);
                }
            }
            ImageUtils.loadImageWithCorner(ivIcon, chatWindow.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4f));
            tvContent.setOnClickListener(onClickListener);
        } else {
            newMessageTip = LayoutInflater.from(activity).inflate(R.layout.new_message_simple_tip, null, false);
            TextView tvContent = newMessageTip.findViewById(R.id.tv_content);
            ImageUtils.loadDrawableForTextView(chatWindow.getHeadImg(), tvContent, R.drawable.ic_place_holder_user_header, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(42f), 0);
        }
        // Adds the banner over the activity's content, full width and as tall as its layout needs.
        activity.addContentView(newMessageTip, params);
        // Captured so the dismiss handler removes this banner even if a later call has replaced
        // the static field by then.
        View tip = newMessageTip;
        // Both layouts need a view with this id, because the click listener is set on it without a
        // null check.
        cardView = newMessageTip.findViewById(R.id.cardView_new_message_tip);
        // The banner moves down by half the action bar height. With a height of 112 px it slides
        // from 0 to 56 px, and the exit then runs from 0 to -56 px.
        ObjectAnimator inY = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, statusBarHeight / 2f);
        ObjectAnimator inAlpha = ObjectAnimator.ofFloat(newMessageTip, "alpha", 0f, 1f);
        ObjectAnimator inScaleX = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 0f, 1f);

        ObjectAnimator outY = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, -statusBarHeight / 2f);
        ObjectAnimator outAlpha = ObjectAnimator.ofFloat(newMessageTip, "alpha", 1f, 0f);

        AnimatorSet dismissAnim = new AnimatorSet();
        dismissAnim.setDuration(500);
        // The banner stays visible for 5000 ms after the entrance ends, then takes 500 ms to
        // leave, so it is on screen for about 6.5 s in all.
        dismissAnim.setStartDelay(5000);
        dismissAnim.setInterpolator(new DecelerateInterpolator());
        dismissAnim.play(outY).with(outAlpha);

        AnimatorSet showAnim = new AnimatorSet();
        showAnim.setDuration(1000);
        // This interpolator first pulls back and then overshoots past the end value before
        // settling, so the scale briefly goes beyond 1.
        showAnim.setInterpolator(new AnticipateOvershootInterpolator());
        showAnim.play(inY).with(inAlpha).with(inScaleX);
        showAnim.start();

        //播放声音
        playSound(activity, R.raw.msg_tip, false);

        // The listener is added after start, which still works because the set cannot end before
        // this line runs.
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //开始隐藏
                dismissAnim.start();
            }
        });

        dismissAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each tip removes only its own view; a superseded tip leaves the field and the
                // sound of its replacement alone.
                Utils.removeViewFormParent(tip);
                // The sound is stopped only when this banner is still current or was cleared by a
                // tap.
                if (newMessageTip == null || newMessageTip == tip) {
                    newMessageTip = null;
                    if (mediaPlayer != null) {
                        //移除view的时候就停掉声音
                        stopPlay();
                    }
                }
            }
        });

        cardView.setOnClickListener(onClickListener);
    }

    /**
     * If a sound is still playing, this call only stops it and the new sound does not play; a
     * finished player is released and the new sound plays.
     * Vibration happens only when a sound starts, and is off unless the setting is on.
     */
    public static void playSound(Activity activity, int rawId, boolean isLoop) {
        //如果正在播放，就停止
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlay();
        } else {
            // A player that has finished is released before a new one is created, so the field
            // never holds two players.
            if (mediaPlayer != null) stopPlay();
            mediaPlayer = MediaPlayer.create(activity, rawId);
            mediaPlayer.setLooping(isLoop);
            mediaPlayer.start();
            //震动
            boolean isVibrator = MMKVUtils.getBoolean("key_inner_notice_vibrator", false);
            if (isVibrator) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // Vibrates for 1000 ms.
                    vibrator.vibrate(1000);
                }
            }
        }
    }

    /**
     * The caller must make sure a player exists; each caller shown checks for null first. Setting
     * the field to null afterwards lets the next playSound create a fresh player.
     */
    public static void stopPlay() {
        //释放资源
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
