/*
 * Shows a full-screen comment input in which the soft keyboard and an emoji panel take turns, and
 * passes the typed text to an InputListener. onCreate binds the views, sizes the window and calls
 * initViews, which adds a layout listener that sizes the emoji panel to the keyboard's height.
 * onEmotionClick, onEditClick, showKeyboard and hideKeyboard share isKeyBroadShown, lockHeight and
 * MaxHeight, and these decide whether the panel stays open when the keyboard closes. Views are
 * unbound on detach and bound again in show, so a dismissed dialog can be shown again.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class FullScreenInputDialog extends AlertDialog {
    public InputListener inputListener;
    @BindView(R.id.layout_bottom_control_full_screen_comment_dialog)
    public LinearLayout inputLayout;
    @BindView(R.id.edit_input_full_screen)
    public EditText editChat;
    @BindView(R.id.elEmotion)
    public EmotionLayout emotionLayout;
    @BindView(R.id.btn_expression)
    public ImageView ivEmotion;
    @BindView(R.id.rl_root_comment_dialog)
    public RelativeLayout mRoot;
    public ViewTreeObserver.OnGlobalLayoutListener globalListener;
    public Unbinder unbinder;
    /**
     * Largest overlap measured between the input bar and the visible frame while the keyboard was
     * open. It only grows, so the emoji panel reuses the tallest keyboard height seen.
     */
    public int MaxHeight = 0;
    public boolean isKeyBroadShown = false;
    /**
     * While true, the layout listener leaves the emoji panel open even though the keyboard has
     * closed, so the panel can stand in for the keyboard.
     */
    public boolean lockHeight;

    /**
     * Without a theme argument the dialog uses the horizontal input theme.
     */
    public FullScreenInputDialog(@NonNull Context context) {
        super(context, R.style.input_dialog_horizontal);
    }


    public FullScreenInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public FullScreenInputDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commont_full_screen);
        unbinder = ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = ResourceUtils.getScreenHeight();
            window.setAttributes(params);
            // AlertDialog windows can carry this flag, which keeps the soft keyboard from showing
            // for the dialog; clearing it lets editChat bring up the keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        initViews();
    }


    private void initViews() {
        globalListener = () -> {
            Rect rect = new Rect();
            mRoot.getWindowVisibleDisplayFrame(rect);
            // The hidden height is the root height minus the bottom of the visible frame. For
            // example, a root of 2000 with a frame bottom of 1200 gives 800, which is above the
            // threshold and is read as an open keyboard.
            int softHeight = mRoot.getRootView().getHeight() - rect.bottom;
            // Heights above this many pixels are treated as an open soft keyboard
            final int KEYBOARD_VISIBLE_THRESHOLD = 100;
            if (softHeight > KEYBOARD_VISIBLE_THRESHOLD) {
                int[] locations = new int[2];
                inputLayout.getLocationInWindow(locations);
                // This is how far the input bar's bottom sits below the visible frame. For
                // example, a bar at y 1300 with height 100 and a frame bottom of 1200 gives 200
                // hidden pixels.
                int height = locations[1] + inputLayout.getHeight() - rect.bottom;
                MaxHeight = Math.max(MaxHeight, height);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
                // requestLayout starts another layout pass, which calls this listener again. The
                // equality check keeps that second pass from requesting yet another layout.
                if (layoutParams.height != MaxHeight) {
                    layoutParams.height = MaxHeight;
                    emotionLayout.requestLayout();
                } else {
                    return;
                }
            } else {
                // With the keyboard closed, the panel is collapsed to 0 unless onEmotionClick has
                // locked it open.
                if (!lockHeight) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
                    if (layoutParams.height != 0) {
                        layoutParams.height = 0;
                        emotionLayout.requestLayout();
                    } else {
                        return;
                    }
                }
            }
        };
        // The same globalListener reference is removed in onDetachedFromWindow, so it must not be
        // replaced while the dialog is attached.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        emotionLayout.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // A DEL key-down acts like backspace on the field, removing the selection or the
                // character before the cursor.
                editChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString emoji) {
                int index = editChat.getSelectionStart();
                int end = editChat.getSelectionEnd();
                if (index < 0) {
                    editChat.append(emoji);
                } else {
                    // Selection start can exceed end when text is selected backwards. For example,
                    // start 5 and end 2 replace characters 2 to 5 with the emoji.
                    editChat.getText().replace(
                            Math.min(index, end),
                            Math.max(index, end),
                            emoji, 0, emoji.length());
                }
            }

            @Override
            public void onSendClick() {
                onClickSend();
            }
        });

        editChat.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action or the up event of Enter sends, so one key press sends
            // once. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP)) {
                onClickSend();
                return true;
            }
            return false;

        });
    }


    @OnClick(R.id.btn_expression)
    public void onEmotionClick() {
        if (isKeyBroadShown) {
            // lockHeight is set before the keyboard is hidden, so the layout pass caused by the
            // keyboard closing does not collapse the panel that is opened at MaxHeight here.
            lockHeight = true;
            hideKeyboard();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
            layoutParams.height = MaxHeight;
            emotionLayout.requestLayout();
            ivEmotion.setImageResource(R.drawable.live_chatroom_icon_keyboard);
        } else {
            lockHeight = false;
            showKeyboard();
            ivEmotion.setImageResource(R.drawable.icon_expression_live_room);
        }

    }

    @OnClick(R.id.edit_input_full_screen)
    public void onEditClick() {
        // Tapping the field brings the keyboard back, so the state and the icon return to keyboard
        // mode.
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
        // Empty input shows a toast and leaves the dialog open without calling the listener.
        if (Utils.isEditTextEmpty(editChat)) {
            Toast.makeText(getContext(), R.string.toast_chat_intput_empty, Toast.LENGTH_LONG).show();
            return;
        }
        if (inputListener != null) {
            inputListener.onSendMessage(editChat.getText().toString());
        }
        // The field is cleared before dismiss so that the reused dialog opens empty.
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

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // hideKeyboard and the listener removal use editChat and mRoot, so they must run before
        // unbind sets those fields to null.
        hideKeyboard();
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        // The panel is reset to 0 so that the next show starts from the keyboard layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emotionLayout.getLayoutParams();
        layoutParams.height = 0;
        emotionLayout.requestLayout();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void show() {
        super.show();
        // onCreate does not run again when a dismissed dialog is shown, so the views unbound on
        // detach are bound again here.
        if (mRoot == null) {
            unbinder = ButterKnife.bind(this);
            initViews();
        }
        editChat.requestFocus();
        // Focus and this flag assume the keyboard opens on show, which the window's always-visible
        // soft input mode requests.
        isKeyBroadShown = true;
    }

    public void setInputListener(InputListener checker) {
        this.inputListener = checker;
    }

    /**
     * Receives the field's text after onClickSend has checked that it is not empty.
     */
    public interface InputListener {
        void onSendMessage(@NonNull String text);
    }

}
