/*
 * Binds the parts every chat message row shares (time header, avatar, burn-after-reading state,
 * selection button and forward source) onto a BaseMessageViewHolder, while subclasses supply the
 * layout and the three hooks getIcon, normalState and getDestroyStringId. A full bind goes through
 * onBindViewHolder(T, ChatMessage). The payload overload redoes only the piece named by the first
 * payload string, or runs a brief highlight. The click listener set through setClickListener is
 * shared by all rows and is checked again inside each tap handler.
 */
package com.branezo.liveapp.message.viewbinder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.listener.ChatClickListener;
import com.branezo.liveapp.message.util.AccountUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMessageViewBinder<T extends BaseMessageViewHolder> extends ItemViewBinder<ChatMessage, T> {

    public ChatClickListener clickListener;
    public final String TAG = getClass().getSimpleName();

    public static final String PAYLOAD_SELECTED = "payload_selected";
    public static final String PAYLOAD_UPDATE_HEAD = "empty";
    public static final String REFRESH_SHOW_SELF = "refresh_show_self";

    @NotNull
    @Override
    public T onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull T t, ChatMessage message) {
        // Adapter position of this holder, used both to find the previous item and as the index
        // the avatar tap reports; it is captured here, while the select handler asks for the
        // position again when tapped.
        int position = getPosition(t);

        // 如果时间差值大于10分钟，显示
        if (0 == position) {
            t.tvMessageTime.setVisibility(View.VISIBLE);
            t.tvMessageTime.setText(com.dralario.chat.utils.DateUtils.formatChatTime(message.getSendTime()));
        } else {
            // The limit is 600000 ms: a previous message sent at 1,000,000 and this one at
            // 1,700,000 differ by 700,000, so the time shows, while a gap of exactly 600,000 hides
            // it, as does a previous item that is not a ChatMessage.
            Object item = getAdapterItems().get(position - 1);
            if (item instanceof ChatMessage && message.getSendTime() - ((ChatMessage) item).getSendTime() > 10 * 60 * 1000) {
                t.tvMessageTime.setVisibility(View.VISIBLE);
                t.tvMessageTime.setText(com.dralario.chat.utils.DateUtils.formatChatTime(message.getSendTime()));
            } else {
                t.tvMessageTime.setVisibility(View.GONE);
            }
        }

        // A non-empty getIcon overrides the sender's own image; the default avatar is the
        // placeholder and corners are rounded by 20 dp.
        ImageUtils.loadImageWithCorner(t.ivIcon,
                TextUtils.isEmpty(getIcon()) ?
                message.getFromImg() : getIcon(), R.drawable.icon_default_avatar,
                ResourceUtils.dp2px(20));

        // Skipped entirely when the subclass reports a non-normal state or the layout has no state
        // view.
        if (normalState() && t.tvState != null) {
            if (message.getIsDestroy() == 1) {
                t.tvState.setVisibility(View.VISIBLE);
                // A non-zero getDestroyStringId wins; otherwise the string depends on whether the
                // sender is the current user, with the destroy time formatted by Utils.formatSec
                // as its argument.
                t.tvState.setText(ResourceUtils.getString(
                        getDestroyStringId() == 0 ?
                                message.getFromId() == MyApp.getContext().getMyId() ?
                                        R.string.burn_after_reading_message_state_mine :
                                        R.string.burn_after_reading_message_state :
                                getDestroyStringId()
                        , Utils.formatSec(message.getDestroyTime())));
            } else {
                t.tvState.setVisibility(View.GONE);
            }
        }

        if (clickListener != null) {
            t.ivIcon.setOnClickListener(view -> clickListener.clickIcon(position, message));
        }

        initSelect(t, message);
        if (clickListener != null) {
            t.ivSelect.setOnClickListener(view -> {
                clickListener.clickSelected(getPosition(t), message);
            });
        }

        // 如果消息转发源不为空，显示转发来源
        if (!TextUtils.isEmpty(message.getMsgSource()) && null != t.tvSource) {
            t.tvSource.setVisibility(View.VISIBLE);
            t.tvSource.setText(ResourceUtils.getString(R.string.title_forward_source, message.getMsgSource()));

            // Tapping a source whose id parses to the current user's own id does nothing.
            t.tvSource.setOnClickListener(view -> {
                if (MyApp.getContext().getMyId() != Utils.parseSafeStringToInt(message.getMsgSourceId())) {
                    if (clickListener != null)
                        clickListener.clickSource(message.getMsgSourceId());
                }
            });
        } else if (null != t.tvSource) {
            // Text, listener and visibility are all reset so a recycled holder does not keep an
            // earlier message's source.
            t.tvSource.setText("");
            t.tvSource.setOnClickListener(null);
            t.tvSource.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null result means the message's own sender image is used.
     */
    public abstract String getIcon();

    public abstract boolean normalState();

    /**
     * Returning 0 selects the built-in mine or other strings.
     */
    public abstract int getDestroyStringId();

    @Override
    public void onBindViewHolder(@NotNull T t, ChatMessage message, @NotNull List<?> payloads) {
        // Only the first payload is read and cast to String; a non-String payload throws, and an
        // unknown key changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(t, message);
        } else if (PAYLOAD_SELECTED.equalsIgnoreCase((String) payloads.get(0))) {
            initSelect(t, message);
        } else if (PAYLOAD_UPDATE_HEAD.equalsIgnoreCase((String) payloads.get(0))) {
            ImageUtils.loadImageWithCorner(t.ivIcon,
                    TextUtils.isEmpty(getIcon()) ?
                            message.getFromImg() : getIcon(), R.drawable.icon_default_avatar,
                    ResourceUtils.dp2px(20));
        } else if (REFRESH_SHOW_SELF.equalsIgnoreCase((String) payloads.get(0))) {
            // A highlight still running is cancelled first so its end listener puts the
            // original padding back before it is read again.
            Animation running = t.itemView.getAnimation();
            if (running != null) {
                running.cancel();
            }
            t.itemView.setBackgroundColor(Color.parseColor("#D8D8D8"));

            // Read after the cancel above, so these are the row's resting paddings, which
            // onAnimationEnd restores.
            int paddingTop = t.itemView.getPaddingTop();
            int paddingBottom = t.itemView.getPaddingBottom();

            t.itemView.setPadding(t.itemView.getPaddingLeft(), ResourceUtils.dp2px(10),
                    t.itemView.getPaddingRight(), ResourceUtils.dp2px(10));

            // Fades between full and half opacity; three reverse repeats give four 300 ms passes,
            // about 1200 ms, ending back at full opacity.
            AlphaAnimation animation = new AlphaAnimation(1f, 0.5f);
            animation.setRepeatCount(3);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the grey background and puts back the captured vertical paddings,
                    // also when a later highlight cancels this animation.
                    t.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                    t.itemView.setPadding(t.itemView.getPaddingLeft(), paddingTop,
                            t.itemView.getPaddingRight(), paddingBottom);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            t.itemView.startAnimation(animation);
        }
    }

    /**
     * The button is shown with its selected state only when the message id is non-zero, the
     * message asks for the button and its type can be forwarded.
     */
    public void initSelect(T t, ChatMessage message) {
        // 转发模式显示选择按钮或者正常模式下需要显示
        if (message.getMsgId() != 0 && message.isShowSelectBtn() &&
                Utils.enableForward(message.getMsgType())) {
            t.ivSelect.setVisibility(View.VISIBLE);
            t.ivSelect.setSelected(message.isSelected());
        } else if (AccountUtil.MESSAGE_IS_FORWARD_TYPE) {
            // 转发模式下，需要占着位置
            t.ivSelect.setVisibility(View.INVISIBLE);
        } else {
            t.ivSelect.setVisibility(View.GONE);
        }
    }

    public void setClickListener(ChatClickListener listener) {
        this.clickListener = listener;
    }

}
