/*
 * Long-press menu for a chat message, shown as a PopupWindow. init picks a layout with or without
 * an emoji row, depending on whether an emoji listener was given. It wires the action buttons to
 * onClick and removes the ones that do not fit the message's flags and type code. A tap is
 * forwarded to OnMenuClickListener, then an EventBus event is posted and the popup dismisses. The
 * popup registers with EventBus when built, unregisters in dismiss, and also closes when a
 * dismissOperatePop SelectTextEvent arrives.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.MyApplication;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmojiEntry;
import com.branezo.keyborad.EmojiManager;
import com.branezo.keyborad.EmojiViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.FastClick;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMenuPopup extends PopupWindow implements View.OnClickListener {
    public EmojiClickListener emojiClickListener;
    public Context context;
    public int msgType;
    public boolean showRecall;
    public boolean isMyself;
    public boolean isBurnMsg;
    public boolean isVoiceMsg;
    public boolean showToppingMsgBtn;
    public boolean isTop;
    public OnMenuClickListener onMenuClickListener;

    /**
     * Builds the popup without the emoji row, because emojiClickListener is still null when init
     * chooses the layout.
     */
    public ChatMenuPopup(Context context, int msgType, boolean showRecall, boolean isSelf, boolean isBurnMsg, boolean isVoiceMsg, boolean showToppingMsgBtn, boolean isTop, OnMenuClickListener onMenuClickListener) {
        super(context);
        this.context = context;
        this.msgType = msgType;
        this.showRecall = showRecall;
        this.isMyself = isSelf;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    /**
     * Same as the other constructor, but the emoji listener is set before init, so the emoji
     * layout and row are used.
     */
    public ChatMenuPopup(Context context, int msgType, boolean showRecall, boolean isSelf, boolean isBurnMsg, boolean isVoiceMsg, boolean showToppingMsgBtn, boolean isTop, OnMenuClickListener onMenuClickListener, EmojiClickListener emojiClickListener) {
        super(context);
        this.context = context;
        this.msgType = msgType;
        this.showRecall = showRecall;
        this.isMyself = isSelf;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.emojiClickListener = emojiClickListener;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    private void init() {
        // emojiClickListener must be assigned before this line, because it decides both the layout
        // and whether rv_emoji is looked up below.
        View contentView = LayoutInflater.from(context).inflate(emojiClickListener == null ? R.layout.popup_chat_menu_no_emoji : R.layout.popup_chat_menu, null);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // This registration pairs with the unregister in dismiss, so handleSelector receives
        // SelectTextEvent posts while the popup is alive.
        EventBus.getDefault().register(this);
        TextView tvRecall = contentView.findViewById(R.id.tv_recall);
        ImageView ivArrow = contentView.findViewById(R.id.iv_arrow);
        TextView tvCopy = contentView.findViewById(R.id.tv_copy);
        TextView tvReply = contentView.findViewById(R.id.tv_reply);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        TextView tvSelectMulti = contentView.findViewById(R.id.tv_select_multi);
        TextView tvForward = contentView.findViewById(R.id.tv_forward);
        TextView tvTopping = contentView.findViewById(R.id.tv_topping);
        RecyclerView rvEmoji = null;

        // All buttons share this listener, and onClick tells them apart by view id. Buttons
        // removed below are never tapped.
        tvRecall.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSelectMulti.setOnClickListener(this);
        tvForward.setOnClickListener(this);
        tvTopping.setOnClickListener(this);
        if (!showRecall) {//不显示撤回
            Utils.removeViewFormParent(tvRecall);
        }
        // When shown, the topping button toggles between remove and add. The already-topped case
        // clears the horizontal padding, the other uses 15dp on each side, and both reuse the top
        // padding for the bottom.
        if (!showToppingMsgBtn) {//不显示置顶按钮
            Utils.removeViewFormParent(tvTopping);
        } else {
            if (isTop) {//已经置顶
                tvTopping.setPadding(0, tvTopping.getPaddingTop(), 0, tvTopping.getPaddingTop());
                tvTopping.setText(R.string.remove_topping);
                tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_cancel_topping_menu_chat_popup), null, null);
            } else {
                tvTopping.setPadding(ResourceUtils.dp2px(15), tvTopping.getPaddingTop(), ResourceUtils.dp2px(15), tvTopping.getPaddingTop());
                tvTopping.setText(R.string.topping);
                tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_topping_menu_chat_popup), null, null);
            }
        }
        // Several conditions can target the same view, such as forward for a burn message that is
        // also voice. Removals accumulate, so any one matching condition hides the button.
        if (isBurnMsg) {//阅后即焚消息
            Utils.removeViewFormParent(tvForward);
        }
        if (isVoiceMsg) {//语音
            Utils.removeViewFormParent(tvCopy);
            Utils.removeViewFormParent(tvReply);
            Utils.removeViewFormParent(tvForward);
        }
        // These two type codes drop reply, and the same two codes plus 10001 drop copy.
        if (msgType == 10035 || msgType == 10036) {
            Utils.removeViewFormParent(tvReply);
        }
        if (msgType == 10035 || msgType == 10036 || msgType == 10001) {
            Utils.removeViewFormParent(tvCopy);
        }

        if (null != emojiClickListener) {
            rvEmoji = (RecyclerView) contentView.findViewById(R.id.rv_emoji);
            // Horizontal strip of EmojiManager's entries. Taps go to the supplied emoji listener,
            // not to onClick.
            rvEmoji.setLayoutManager(new LinearLayoutManager(MyApplication.getApplication(), RecyclerView.HORIZONTAL, false));
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            EmojiViewBinder binder = new EmojiViewBinder(8);
            binder.setEmojiClickListener(emojiClickListener);
            adapter.register(EmojiEntry.class, binder);
            adapter.setItems(EmojiManager.getEmojiEntries());
            rvEmoji.setAdapter(adapter);
        }


        // Points the arrow at the message bubble: 36dp from the parent's end for the user's own
        // messages, otherwise 36dp from the start. Setting the opposite constraint to -1 clears
        // it, so only one side positions the arrow.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivArrow.getLayoutParams();
        if (isMyself) {
            layoutParams.startToStart = -1;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.setMarginEnd(ResourceUtils.dp2px(36));
            layoutParams.setMarginStart(0);
        } else {
            layoutParams.endToEnd = -1;
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.setMarginEnd(0);
            layoutParams.setMarginStart(ResourceUtils.dp2px(36));
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_copy) {
            onMenuClickListener.onCopy();
        } else if (id == R.id.tv_forward) {
            onMenuClickListener.onForward();
        } else if (id == R.id.tv_recall) {
            onMenuClickListener.onRecall();
        } else if (id == R.id.tv_reply) {
            onMenuClickListener.onReply();
        } else if (id == R.id.tv_delete) {
            onMenuClickListener.onDelete();
        } else if (id == R.id.tv_select_multi) {
            onMenuClickListener.onMultiSelect();
        } else if (id == R.id.tv_topping && FastClick.isClickValid(R.id.tv_topping)) {
            if (null != onMenuClickListener) {
                if (isTop) {
                    onMenuClickListener.onClickRemoveToppingBtn();
                } else {
                    onMenuClickListener.onClickToppingBtn();
                }
            }
        }
        // Every click path posts dismissAllPop and closes the popup, whichever button matched.
        EventBus.getDefault().post(new SelectTextEvent("dismissAllPop"));
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        onMenuClickListener.onDismiss();
    }

    public interface OnMenuClickListener {
        void onMultiSelect();

        void onReply();

        void onForward();

        void onRecall();

        void onDelete();

        void onCopy();

        void onClickToppingBtn();

        void onClickRemoveToppingBtn();

        void onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        // Only dismissOperatePop closes this popup. Other event types are ignored, including the
        // dismissAllPop that onClick posts while still registered.
        if ("dismissOperatePop".equals(event.getEventType())) {
            dismiss();
        }
    }
}
