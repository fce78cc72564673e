/*
 * A bottom-sheet dialog for typing a comment or reply, with an emoji panel that takes the soft
 * keyboard's place and a draft kept in shared preferences. onCreate picks one of two layouts by
 * input type, binds the views and sizes the window to full width and screen height. It then calls
 * initViews, which wires the text watcher, a global layout listener, the emoji callbacks, the
 * editor action and the dismiss listener. The layout listener measures the keyboard and gives the
 * emoji panel the same height, and lockHeight keeps the panel open after the emoji button hides
 * the keyboard. Sending goes through onClickSend to InputListener, and the dismiss listener then
 * saves or clears the draft.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class CommunityInfoInputDialog extends AlertDialog {

    @BindView(R.id.rl_root_comment_dialog)
    public RelativeLayout mRoot;
    @BindView(R.id.layout_input_comment_dialog)
    public LinearLayout inputLayout;
    @BindView(R.id.elEmotion)
    public EmotionLayout emotionLayout;
    @BindView(R.id.btn_expression)
    public ImageView ivEmotion;
    @BindView(R.id.edit_input_comment_dialog)
    public EditText editChat;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    /**
     * When non-empty, initViews turns this into the field's reply hint.
     */
    public String nickName;
    /**
     * Set by onEmotionClick when it hides the keyboard, so that the layout listener keeps the
     * panel at its height instead of collapsing it to 0.
     */
    public boolean lockHeight;
    /**
     * The largest panel height measured so far. It only grows, so a later, smaller keyboard
     * measurement never shrinks the panel.
     */
    public int MaxHeight = 0;
    /**
     * The keyboard state as this class sets it in show, onEditClick, showKeyboard and
     * hideKeyboard, not as measured; onEmotionClick reads it to pick a direction.
     */
    public boolean isKeyBroadShown = false;
    public InputListener inputListener;
    public Unbinder unbinder;
    /**
     * 5 selects the short video layout and white/gray send colors; any other value uses the
     * community layout and its colors.
     */
    public int mInputType = 0;
    public ViewTreeObserver.OnGlobalLayoutListener globalListener;

    public CommunityInfoInputDialog(@NonNull Context context) {
        super(context, R.style.input_dialog);
    }

    public CommunityInfoInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommunityInfoInputDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.other_input_dialog);
    }

    public CommunityInfoInputDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The other constructors leave nickName null and mInputType 0.
     */
    public CommunityInfoInputDialog(@NonNull Context context, String nickName, int inputType) {
        super(context, R.style.input_dialog);
        this.nickName = nickName;
        mInputType = inputType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mInputType == 5) {
            setContentView(R.layout.dialog_short_video_input_layout);

        } else {
            setContentView(R.layout.dialog_comment_community_info);
        }
        // Binding must follow setContentView because the views are looked up in the dialog's
        // window. unbinder also serves as the flag that show() checks.
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window covers the screen, so a tap on the root outside the input bar reaches
            // OnClickOutSize and dismisses the dialog.
            lp.height = ResourceUtils.getScreenHeight();
            dialogWindow.setAttributes(lp);
            // Clearing this flag lets the soft keyboard attach to the dialog's EditText.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Opens the keyboard whenever the window gains focus.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        initViews();
    }

    public String editContent;
    public boolean sendSuccess;
    public String KEY_INPUT_TEMP = "KEY_INPUT_TEMP";

    private void initViews() {
        // Caps the text at 500 characters. The watcher and onClickSend both treat reaching 500 as
        // too long.
        editChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        editChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Mirrors every change, including the restored draft and the setText("") in
                // onClickSend. The dismiss listener saves this value.
                editContent = s.toString();
                // Text accepted by StringUtils.isNotNull marks send as selected and colors it by
                // layout type; otherwise send is greyed.
                if (StringUtils.isNotNull(s.toString())) {
                    tvSend.setSelected(true);
                    if (mInputType == 5) {
                        tvSend.setTextColor(ResourceUtils.getColorById(R.color.white));
                    } else {
                        tvSend.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                    }
                    // With the filter at 500, this toast shows once the text reaches the cap and
                    // again on each later change at that length.
                    if (s.toString().length() >= 500) {
                        ToastUtils.showCenter(R.string.toast_comment_too_long);
                    }
                } else {
                    tvSend.setSelected(false);
                    if (mInputType == 5) {
                        tvSend.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                    } else {
                        tvSend.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (!TextUtils.isEmpty(nickName)) {
            editChat.setHint(ResourceUtils.getString(R.string.args_reply_XX, nickName));
        }
        // The keyboard height is the root view height minus the bottom of the visible frame. For
        // example, 2340 − 1500 = 840, which is over 100, so the keyboard counts as open; 100 or
        // less counts as closed.
        globalListener = () -> {
            final Rect r = new Rect();
            mRoot.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = mRoot.getRootView().getHeight();
            //计算软键盘的高度
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > 100) {
                int[] location = new int[2];
                inputLayout.getLocationInWindow(location);
                // The amount the input bar's bottom edge lies below the visible frame, plus the
                // status bar height, or 75 px without an owner activity. For example, 1700 + 120 −
                // 1500 + 60 = 380.
                int height = location[1] + inputLayout.getHeight() - r.bottom + (getOwnerActivity() != null ?
                        ImmersionBar.getStatusBarHeight(getOwnerActivity()) : 75);
                MaxHeight = Math.max(MaxHeight, height);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
                // Skipping an unchanged height avoids requestLayout, which would start another
                // layout pass and call this listener again.
                if (params.height == MaxHeight) return;
                params.height = MaxHeight;
                emotionLayout.requestLayout();
            } else {
                // With the keyboard closed, the panel collapses to 0 unless the emoji button
                // locked it.
                if (lockHeight) return;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
                if (params.height == 0) return;
                params.height = 0;
                emotionLayout.requestLayout();
            }
        };
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        emotionLayout.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiClick(SpannableString emoji) {
                // With no cursor the start is negative and the emoji is appended. Otherwise the
                // selection is replaced; min and max handle a selection made backwards.
                int cursor = editChat.getSelectionStart();
                int cursor_end = editChat.getSelectionEnd();
                if (cursor < 0) {
                    editChat.append(emoji);
                } else {
                    editChat.getText().replace(Math.min(cursor, cursor_end),
                            Math.max(cursor, cursor_end), emoji, 0, emoji.length());
                }
            }

            @Override
            public void onSendClick() {
                onClickSend();
            }

            @Override
            public void onRemoveEmoji() {
                // A DEL key-down sent to the field deletes as one backspace press would.
                editChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });


        editChat.setOnEditorActionListener((v, actionId, event) -> {
            // Sends on the IME send action or on an Enter key release. Returning true consumes the
            // event, and an Enter key-down returns false.
            if ((actionId == EditorInfo.IME_ACTION_SEND)
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (event.getAction() == KeyEvent.ACTION_UP))) {
                onClickSend();
                return true;
            } else {
                return false;
            }
        });


        /**
         * 查找是否有草稿数据
         */
        String spInputStr = SharedPreferencesUtil.getInstance(getContext()).getString(KEY_INPUT_TEMP);
        if (StringUtils.isNotNull(spInputStr)) {
            // setText runs the watcher, so editContent and the send button reflect the restored
            // draft.
            editChat.setText(spInputStr);
        }
        /**
         * 弹框关闭时，未发送则保存草稿，已发送则清除草稿
         */
        setOnDismissListener(dialogInterface -> {
            // If nothing was sent and the field is empty, neither branch runs and any stored draft
            // stays.
            if (!sendSuccess && StringUtils.isNotNull(editContent)) {
                SharedPreferencesUtil.getInstance(getContext());
                SharedPreferencesUtil.putSP(KEY_INPUT_TEMP, editContent);
            } else if (sendSuccess) {
                SharedPreferencesUtil.getInstance(getContext()).removeSP(KEY_INPUT_TEMP);
            }
        });
    }

    @OnClick(R.id.btn_expression)
    public void onEmotionClick() {
        // With the keyboard up, it is hidden and the panel is locked at MaxHeight, so the emoji
        // panel shows in its place. Otherwise the lock is released and the keyboard returns, and
        // the panel then follows the layout listener.
        if (isKeyBroadShown) {
            lockHeight = true;
            hideKeyboard();
            ivEmotion.setImageResource(R.drawable.icon_posting_keyboard);
        } else {
            lockHeight = false;
            showKeyboard();
            ivEmotion.setImageResource(R.drawable.icon_posting_expression);
        }
    }

    @OnClick(R.id.edit_input_comment_dialog)
    public void onEditClick() {
        // Tapping the field brings the keyboard up, so the state is marked shown and the panel
        // lock is released.
        isKeyBroadShown = true;
        lockHeight = false;
        ivEmotion.setImageResource(R.drawable.icon_expression_live_room);
    }

    @OnClick(R.id.rl_root_comment_dialog)
    public void OnClickOutSize() {
        dismiss();
    }

    @OnClick(R.id.tv_send)
    public void onClickSend() {
        // Checks in order: empty text is refused, then trimmed text of 500 or more characters is
        // refused. For example, 499 characters passes and 500 is refused.
        if (Utils.isEditTextEmpty(editChat)) {
            Toast.makeText(getContext(), R.string.toast_chat_intput_empty, Toast.LENGTH_LONG).show();
            return;
        }
        if (editChat.getText().toString().trim().length() >= 500) {
            ToastUtils.showCenter(R.string.toast_comment_too_long);
            return;
        }
        // sendSuccess is set only when a listener exists. Without one, the text is cleared and the
        // dialog closes with the draft untouched.
        if (inputListener != null) {
            sendSuccess = true;
            inputListener.onSendMessage(editChat.getText().toString());
        }
        // Clearing before dismiss leaves editContent empty when the dismiss listener runs.
        editChat.setText("");
        dismiss();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editChat, 0);
        }
        isKeyBroadShown = true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editChat.getWindowToken(), 0);
        }
        isKeyBroadShown = false;
    }


    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Receives the field's text as typed, untrimmed.
     */
    public interface InputListener {

        /**
         * 发送消息
         */
        void onSendMessage(String input);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // These steps read editChat, mRoot and emotionLayout, so they must run before unbind sets
        // those fields to null.
        hideKeyboard();
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        // Resets the panel to collapsed so the next show starts without it. MaxHeight is kept.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
        params.height = 0;
        emotionLayout.requestLayout();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // When shown again after a dismiss, onCreate does not rerun, so the views are bound
        // again and the layout listener is restored.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            mRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        }
        // Focusing the field lets the always-visible input mode open the keyboard on it, and the
        // state is marked to match.
        editChat.requestFocus();
        isKeyBroadShown = true;
    }
}
