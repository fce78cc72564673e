/*
 * Shows an in-app banner for an incoming chat message over the current activity, plays a
 * notification sound and can vibrate the device. The static fields hold one banner and one player
 * at a time, so each call first removes any banner still attached. After a 1000 ms show animation
 * ends, a 500 ms dismiss animation starts after a 5000 ms delay, and its end listener removes the
 * banner. Tapping the banner opens the matching chat and removes the banner at once.
 */
package com.dralario.chat.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.activity.ChatActivity;
import com.dralario.chat.ui.chat.activity.GroupChatActivity;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.keyborad.GifTextView;

public class WindowUtils {

    /**
     * The banner currently attached, or null; it is shared across calls so a new banner can remove
     * the old one and each dismiss listener can tell whether its own banner is still the current
     * one.
     */
    public static View newMessageTip;
    /**
     * Player for the last sound started; stopPlay releases it and sets it to null, so a non-null
     * value means a sound has not yet been released.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Set when showNewTip removes a still-attached earlier banner, so that banner's pending
     * dismiss listener skips removal once and clears the flag. Example: banner A is showing and
     * banner B arrives, so the flag becomes true; A's dismiss end then leaves B alone and resets
     * the flag, and B's own dismiss end later removes B.
     */
    public static boolean isLastTipDestroy=false;

    public static void showNewTip(final Activity activity, ChatWindow window) {
        // Copies the locally stored contact remark onto the window before any names are read; if
        // no contact is found, the window keeps whatever remark it already had.
        final Contact contact = DbController.getInstance(MyApplication.getApplication()).queryContactById(window.getFromId());
        if (contact!=null){
            window.setRemark(contact.getRemark());
        }
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        isLastTipDestroy=false;
        // A banner removed here never reaches its own dismiss removal, and the reference is
        // cleared before the new banner is inflated.
        if (newMessageTip != null) {
            ViewGroup group= (ViewGroup) newMessageTip.getParent();
            if (group!=null){
                isLastTipDestroy=true;
                group.removeView(newMessageTip);
            }
            newMessageTip = null;
        }
        // Chat type 1 opens the group chat by toId, and any other type opens a one-to-one chat
        // with fromId. Setting newMessageTip to null still lets the later dismiss listener stop
        // the sound, because its check accepts null.
        final View.OnClickListener listener = view -> {
            if (window.getChatType() == 1) {
                GroupChatActivity.enterGroupChat(activity, window.getToId());
            } else {
                ChatActivity.enterChat(activity, window.getFromId(), window.getDisplayName(), window.getHeadImg());
            }
            Utils.removeViewFormParent(newMessageTip);
            newMessageTip = null;
        };
        // Action bar height sets the slide distance of both animations.
        final int height = ImmersionBar.getActionBarHeight(activity);
        // The full layout with name, content and avatar is the default when the preference has
        // never been set.
        final boolean showFull = MMKVUtils.getBoolean("key_inner_notice_full_detail", true);
        if (showFull) {
            newMessageTip = LayoutInflater.from(activity).inflate(R.layout.new_message_tip, null, false);
            TextView tvName = newMessageTip.findViewById(R.id.tv_nick);
            final GifTextView tvContent = newMessageTip.findViewById(R.id.tv_content);
            ImageView ivIcon = newMessageTip.findViewById(R.id.iv_icon_new_msg_tip);
            String nick="";
            // Type 0 shows the display name as the title and the content prefix; other types show
            // the nick name as the title and the group display name as the prefix.
            if (window.getChatType()==0){
                tvName.setText(window.getDisplayName());
                nick=window.getDisplayName();
            }else {
                tvName.setText(window.getNickName());
                nick=window.getGroupDisplayName(activity);
            }
            String content = Utils.getContentByChatType(window.getMsgType(), window.getContent());
            // Mention handling runs only when the comma-separated mention list is non-empty and
            // the count is non-zero.
            if (!TextUtils.isEmpty(window.getAt()) && window.getCount() != 0){
                String[] aite = window.getAt().split(",");
                boolean hasReminds = false;
                String RemindType="[有人@我]";
                for (String aite_id : aite) {
                    // An id of -1 counts as a mention of everyone; any other id must parse to the
                    // current user's id, and the first match ends the loop.
                    if (aite_id.equalsIgnoreCase("-1") || Utils.parseSafeStringToInt(aite_id) == MyApplication.getApplication().getMyId()) {
                        hasReminds = true;
                        break;
                    }
                }
                final String finalContent = content;
                if (!hasReminds) {
                    if (!TextUtils.isEmpty(nick)){
                        tvContent.setSpanText(nick+":"+ finalContent,true);
                    }else {
                        tvContent.setSpanText(finalContent,true);
                    }
                }else {
                    // Example: for a prefix of 6 chars, nick "Ann" and content "hi", the text is
                    // the prefix followed by "Ann:hi", and only chars 0 to 5 get the red unread
                    // color.
                    SpannableString spannableString = new SpannableString(RemindType +nick+":"+ finalContent);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
                    spannableString.setSpan(foregroundColorSpan, 0, RemindType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvContent.setSpanText(spannableString,true);
                }
            }else {
                if (!TextUtils.isEmpty(nick)){
                    tvContent.setSpanText(nick+":"+ content,true);
                }else {
                    tvContent.setSpanText(content,false);
                }
            }
            ImageUtils.loadImageWithCorner(ivIcon, window.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4f));
            tvContent.setOnClickListener(listener);
        } else {
            // The simple layout shows only the avatar, loaded as a 42 dp drawable beside the text
            // view; it sets no text and no text click listener.
            newMessageTip = LayoutInflater.from(activity).inflate(R.layout.new_message_simple_tip, null, false);
            TextView tvContent = newMessageTip.findViewById(R.id.tv_content);
            ImageUtils.loadDrawableForTextView(window.getHeadImg(), tvContent, R.drawable.ic_place_holder_user_header, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(42f), 0);
        }
        // The view is added on top of the activity's existing content, full width and wrapped in
        // height.
        activity.addContentView(newMessageTip, lp);
        // Holds this call's banner so its dismiss listener can tell whether a later call has
        // replaced it.
        final View tip = newMessageTip;
        CardView cardMessage = newMessageTip.findViewById(R.id.cardView_new_message_tip);
        // Example: an action bar height of 112 px slides the banner down to 56 px while it fades
        // in and scales out from zero width; the dismiss animation then moves it from 0 to -56 px
        // while it fades out.
        ObjectAnimator show1 = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, (float) height / 2);
        ObjectAnimator show2 = ObjectAnimator.ofFloat(newMessageTip, "alpha", 0f, 1f);
        ObjectAnimator show3 = ObjectAnimator.ofFloat(newMessageTip, "scaleX", 0f, 1f);
        ObjectAnimator dismiss1 = ObjectAnimator.ofFloat(newMessageTip, "translationY", 0, (float) -height / 2);
        ObjectAnimator dismiss2 = ObjectAnimator.ofFloat(newMessageTip, "alpha", 1f, 0f);
        // set2 is built before set1 starts so that set1's end listener can start it; the start
        // delay keeps the banner on screen for about 5 seconds.
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(500);
        set2.setStartDelay(5000);
        set2.setInterpolator(new DecelerateInterpolator());
        set2.play(dismiss1).with(dismiss2);
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(1000);
        set1.setInterpolator(new AnticipateOvershootInterpolator());
        set1.play(show1).with(show2).with(show3);
        set1.start();
        // The sound is not looped and starts together with the show animation.
        playSound(activity, R.raw.msg_tip, false);
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                set2.start();
            }
        });
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The banner is removed only if no newer banner removed an older one in the
                // meantime and the current banner is this one or has already been cleared by a
                // click; the sound is stopped under the same condition.
                if (!isLastTipDestroy && (newMessageTip == null || newMessageTip == tip)){
                    Utils.removeViewFormParent(newMessageTip);
                    if (  mediaPlayer!=null)stopPlay();
                }
                isLastTipDestroy=false;
            }
        });
        cardMessage.setOnClickListener(listener);
    }

    /**
     * Any earlier player is released before a new one is created, so only one sound plays at a
     * time. Vibration of 1000 ms happens only when its preference is on, and it is off by default.
     */
    public static void playSound(Activity activity, int sound, boolean loop) {
        if (mediaPlayer != null) {
            stopPlay();
        }
        mediaPlayer = MediaPlayer.create(activity, sound);
        mediaPlayer.setLooping(loop);
        mediaPlayer.start();
        if (MMKVUtils.getBoolean("key_inner_notice_vibrator", false)) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(1000);
            }
        }
    }

    /**
     * Needs a non-null player. Setting the field to null afterwards marks the player as released,
     * so callers check for null before calling this again.
     */
    public static void stopPlay(){
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer=null;
    }

}
