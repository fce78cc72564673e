/*
 * Shows the long-press action menu for one chat message. Each constructor stores the message flags
 * and listeners and then calls init. init inflates a layout that has an emoji strip only when an
 * emoji listener is given, routes every action item to onClick, removes the items the flags rule
 * out and places the arrow. The popup registers with EventBus when it is built and unregisters in
 * dismiss, so each instance must end with exactly one dismiss. A tap on an item calls the matching
 * listener method, posts "dismissAllPop" and closes the popup; a "dismissOperatePop" event posted
 * elsewhere closes it too.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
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
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmojiEntry;
import com.branezo.keyborad.EmojiManager;
import com.branezo.keyborad.EmojiViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.FastClick;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.selectableText.SelectTextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMenuPopup extends PopupWindow implements View.OnClickListener {


    public int msgType;
    public boolean showRecall;
    public boolean isMyself;
    public boolean isBurnMsg;
    public Context context;
    public OnMenuClickListener onMenuClickListener;
    public boolean isVoiceMsg;
    public EmojiClickListener emojiClickListener;
    public boolean showToppingMsgBtn;
    public boolean isTop;

    /**
     * Builds the menu without emoji: emojiClickListener stays null, so init inflates the no-emoji
     * layout and skips the emoji list.
     */
    public ChatMenuPopup(Context context,
                         int msgType,
                         boolean showRecall,
                         boolean isMyself,
                         boolean isBurnMsg,
                         boolean isVoiceMsg,
                         boolean showToppingMsgBtn,
                         boolean isTop,
                         OnMenuClickListener listener) {
        super(context);
        this.context = context;
        this.msgType = msgType;
        this.showRecall = showRecall;
        this.isMyself = isMyself;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.onMenuClickListener = listener;

        init();
    }

    /**
     * Same as the other constructor, but with an emoji strip; emojiClickListener must be assigned
     * before init, which reads it to pick the layout.
     */
    public ChatMenuPopup(Context context,
                         int msgType,
                         boolean showRecall,
                         boolean isMyself,
                         boolean isBurnMsg,
                         boolean isVoiceMsg,
                         boolean showToppingMsgBtn,
                         boolean isTop,
                         OnMenuClickListener listener,
                         EmojiClickListener emojiClickListener) {
        super(context);
        this.context = context;
        this.msgType = msgType;
        this.showRecall = showRecall;
        this.isMyself = isMyself;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.emojiClickListener = emojiClickListener;
        this.onMenuClickListener = listener;

        init();
    }

    private void init() {

        // The layout choice and the emoji setup further down both depend on emojiClickListener
        // being null or not.
        View view = LayoutInflater.from(context).inflate(emojiClickListener == null ? R.layout.popup_chat_menu_no_emoji
                : R.layout.popup_chat_menu, null);
        setContentView(view);
        // A transparent background together with outside touchability lets a touch outside the
        // popup close it, which goes through the overridden dismiss and so also unregisters and
        // reports onDismiss.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Every registration here must be matched by the unregister in dismiss, or the bus keeps a
        // reference to this popup.
        EventBus.getDefault().register(this);

        TextView tvRecall = view.findViewById(R.id.tv_recall);
        ImageView iv_arrow = view.findViewById(R.id.iv_arrow);

        TextView tvCopy = view.findViewById(R.id.tv_copy);
        TextView tvReply = view.findViewById(R.id.tv_reply);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvSelectMulti = view.findViewById(R.id.tv_select_multi);
        TextView tvForward = view.findViewById(R.id.tv_forward);
        TextView tvTopping = view.findViewById(R.id.tv_topping);

        // Listeners are attached before any removal; a removed view simply never appears, so its
        // branch in onClick is never reached.
        tvRecall.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSelectMulti.setOnClickListener(this);
        tvForward.setOnClickListener(this);
        tvTopping.setOnClickListener(this);

        if (!showRecall)
            Utils.removeViewFormParent(tvRecall);

        if (!showToppingMsgBtn) {
            Utils.removeViewFormParent(tvTopping);
        } else {
            // A pinned message offers "remove topping" with no side padding, otherwise "topping"
            // with 15dp side padding; both keep the top padding as the bottom padding.
            if (isTop) {
                tvTopping.setPadding(0, tvTopping.getPaddingTop(), 0, tvTopping.getPaddingTop());
                tvTopping.setText(R.string.remove_topping);
                tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_cancel_topping_menu_chat_popup), null, null);
            } else {
                tvTopping.setPadding(ResourceUtils.dp2px(15f), tvTopping.getPaddingTop(), ResourceUtils.dp2px(15f), tvTopping.getPaddingTop());
                tvTopping.setText(R.string.topping);
                tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_topping_menu_chat_popup), null, null);
            }
        }

        if (isBurnMsg) {
            Utils.removeViewFormParent(tvForward);
        }

        // Voice messages lose copy, reply and forward; a burned voice message has forward removed
        // by both this rule and the burn rule above.
        if (isVoiceMsg) {
            Utils.removeViewFormParent(tvCopy);
            Utils.removeViewFormParent(tvReply);
            Utils.removeViewFormParent(tvForward);
        }

        // Message types 10035 and 10036 lose reply here; those two and 10001 lose copy in the next
        // rule.
        if (msgType == 10035
				|| msgType == 10036) {
            Utils.removeViewFormParent(tvReply);
        }

        if (msgType == 10035
				|| msgType == 10036
				|| msgType == 10001) {
            Utils.removeViewFormParent(tvCopy);
        }

        // The emoji row is a horizontal list of EmojiManager's entries; taps on it go straight to
        // the caller's emojiClickListener through the binder, not through onClick.
        if (emojiClickListener != null) {
            RecyclerView recyclerEmoji = view.findViewById(R.id.rv_emoji);
            recyclerEmoji.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            EmojiViewBinder emojiViewBinder = new EmojiViewBinder(8);
            emojiViewBinder.setEmojiClickListener(emojiClickListener);
            adapter.register(EmojiEntry.class, emojiViewBinder);
            adapter.setItems(EmojiManager.getEmojiEntries());
            recyclerEmoji.setAdapter(adapter);
        }


        // Constraint ids of -1 mean unset and 0 means the parent, so the arrow is pinned to the
        // end edge with a 36dp end margin for the user's own messages and to the start edge with a
        // 36dp start margin for everyone else's.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_arrow.getLayoutParams();
        if (isMyself) {
            layoutParams.startToStart = -1;
            layoutParams.endToEnd = 0;
            layoutParams.setMarginEnd(ResourceUtils.dp2px(36f));
            layoutParams.setMarginStart(0);
        } else {
            layoutParams.endToEnd = -1;
            layoutParams.startToStart = 0;
            layoutParams.setMarginEnd(0);
            layoutParams.setMarginStart(ResourceUtils.dp2px(36f));
        }

    }


    /**
     * Dispatches by view id. The topping item also has to pass FastClick; a topping tap that
     * FastClick rejects runs no callback but still falls through to close the popup.
     */
    @Override
    public void onClick(View v) {
        if (R.id.tv_copy == v.getId()) {
            onMenuClickListener.onCopy();
        } else if (R.id.tv_forward == v.getId()) {
            onMenuClickListener.onForward();
        } else if (R.id.tv_recall == v.getId()) {
            onMenuClickListener.onRecall();
        } else if (R.id.tv_reply == v.getId()) {
            onMenuClickListener.onReply();
        } else if (R.id.tv_delete == v.getId()) {
            onMenuClickListener.onDelete();
        } else if (R.id.tv_select_multi == v.getId()) {
            onMenuClickListener.onMultiSelect();
        } else if (R.id.tv_topping == v.getId() && FastClick.isClickValid(R.id.tv_topping)) {
            if (onMenuClickListener != null) {
                if (isTop) {
                    onMenuClickListener.onClickRemoveToppingBtn();
                } else {
                    onMenuClickListener.onClickToppingBtn();
                }
            }
        }

        // Tells the selectable-text views to close their own popups before this menu closes.
        EventBus.getDefault().post(new SelectTextEvent("dismissAllPop"));
        this.dismiss();
    }

    /**
     * Reached from onClick, from the event handler and from outside touches; each path unregisters
     * from the bus and then reports onDismiss to the menu listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        onMenuClickListener.onDismiss();
    }

    /**
     * Delivered on the main thread, so the dismiss below touches the window from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event){
        if ("dismissOperatePop".equals(event.getEventType())) {
            this.dismiss();
        }
    }

    /**
     * One method per menu item, plus onDismiss, which follows every dismissal; which topping
     * method runs is decided by the isTop value given at construction.
     */
    public interface OnMenuClickListener {
        void onCopy();

        void onRecall();

        void onReply();

        void onDelete();

        void onMultiSelect();

        void onForward();

        void onDismiss();

        void onClickToppingBtn();

        void onClickRemoveToppingBtn();
    }
}
