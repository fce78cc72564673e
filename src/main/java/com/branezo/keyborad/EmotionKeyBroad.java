/*
 * Coordinates a text field, the system soft keyboard and an emoji panel (EmotionLayout) so that
 * one switch button toggles between them. The setters wire the views. build installs the click,
 * focus, text and global-layout handlers, and onResume and onPause attach and detach the layout
 * listener. The layout listener measures how much of the window the keyboard covers and keeps the
 * largest value in MaxHeight. It then sizes the panel to MaxHeight when showEmotion is set, or
 * makes it an invisible spacer matching the keyboard otherwise. showEmotion and isKeyBroadShown
 * are the shared state: the click handlers set them and the layout listener reads them.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class EmotionKeyBroad {

    public Context mContext;
    public EditText mEditText;
    public EmotionLayout mEmotionLayout;

    /**
     * True means the next switch-button click opens the emoji panel. showKeyboard sets it true and
     * hideKeyboard sets it false, without checking whether the keyboard really changed.
     */
    public boolean isKeyBroadShown = true;
    public EmojiClickListener emojiListener;

    /**
     * Panel height in pixels. It starts at a third of the screen height in build and only grows,
     * taking the largest keyboard overlap the layout listener measures.
     */
    public int MaxHeight;
    public View inputLayout;
    public View rootView;
    public ImageView ivEmotionSwitchButton;
    public boolean mShowSend;
    // 默认不展示表情布局
    public boolean showEmotion;

    /**
     * 表情布局是否展示
     */
    public boolean isShowEmotion() {
        return showEmotion;
    }

    /**
     * Created in build, registered by onResume and removed by onPause, so build must run before
     * onResume.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalListener;

    public void setEmojiClickListener(EmojiClickListener listener) {
        emojiListener = listener;
        if (mEmotionLayout != null) {
            mEmotionLayout.setEmojiClickListener(listener);
        }
    }

    /**
     * Pushes the already stored emoji listener into the panel, so this and setEmojiClickListener
     * can be called in either order.
     */
    public EmotionKeyBroad setEmotionLayout(EmotionLayout emotionLayout) {
        this.mEmotionLayout = emotionLayout;
        emotionLayout.setEmojiClickListener(emojiListener);
        return this;
    }

    public EmotionKeyBroad setEditText(EditText editText) {
        mEditText = editText;
        return this;
    }

    public EmotionKeyBroad setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public FrameLayout ballGameFanLayout;

    public List ballFans;

    // 表情符号/键盘 切换
    public int emojiResId;
    public int keyBoradResId;

    /**
     * Requires the edit text, switch button, root view, input layout and emotion layout to be set
     * first: the switch button and edit text are used right away and the others on the first
     * layout pass. The emotion layout's parent must be a LinearLayout, since its layout params are
     * cast to LinearLayout.LayoutParams.
     */
    public void build(Context context) {
        mContext = context;
        // Example: a 2400 px screen gives an initial panel height of 800 px.
        MaxHeight = Utils.getScreenHeight(context) / 3;
        globalListener = () -> {
            Rect r = new Rect();

            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();

            int heightDifference = screenHeight - r.bottom;
            // A gap of more than 100 px between the root view's height and the bottom of the
            // visible frame counts as the keyboard being open; for example, root 2400 and visible
            // bottom 1500 give 900.
            if (heightDifference > 100) {
                int[] path = new int[2];
                inputLayout.getLocationInWindow(path);
                if (path[1] > 10000) {
                    path[1] = 0;
                }
                // How far the input layout's bottom reaches below the visible frame; for example,
                // y 2300, height 100 and visible bottom 1500 give 900, which raises MaxHeight from
                // 800 to 900.
                int scrollHeight = path[1] + inputLayout.getHeight() - r.bottom;//输入框距离键盘上面的距离
                MaxHeight = Math.max(MaxHeight, scrollHeight);

                // Reported on every layout pass while the keyboard is open, even when MaxHeight
                // did not change.
                if (listener != null) {
                    listener.onGetHeight(MaxHeight);
                }

                // Panel mode: the panel is resized, made visible and given the keyboard icon only
                // when its height differs from MaxHeight.
                if (showEmotion) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEmotionLayout.getLayoutParams();
                    if (linearParams.height != MaxHeight) {
                        linearParams.height = MaxHeight;
                        mEmotionLayout.requestLayout();

                        ivEmotionSwitchButton.setImageResource(keyBoradResId);
                        if (mEmotionLayout.getVisibility() != View.VISIBLE) {
                            mEmotionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Keyboard mode: the panel stays INVISIBLE, which in a LinearLayout still
                    // takes space. Its height follows the keyboard overlap, so it acts as a spacer
                    // under the input layout.
                    if (mEmotionLayout.getVisibility() != View.INVISIBLE) {
                        mEmotionLayout.setVisibility(View.INVISIBLE);
                    }

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEmotionLayout.getLayoutParams();
                    // A negative overlap means the input layout already sits above the keyboard,
                    // so the spacer is 0.
                    if (scrollHeight < 0) {
                        scrollHeight = 0;
                    }
                    if (linearParams.height != scrollHeight) {

                        linearParams.height = scrollHeight;
                        // Callbacks fire only when the spacer height changes: 0 reports a hidden
                        // keyboard, and any other height reports it shown if isKeyBroadShown is
                        // set.
                        if (listener != null) {
                            // 键盘隐藏，没有表情布局
                            if (scrollHeight == 0) {
                                listener.onHideKeyBroad();
                            } else if (isKeyBroadShown) {
                                listener.onShowKeyBroad();
                            }
                        }
                        mEmotionLayout.requestLayout();
                    }
                    if (mEmotionLayout.getVisibility() != View.INVISIBLE) {
                        mEmotionLayout.setVisibility(View.INVISIBLE);
                    }

                    ivEmotionSwitchButton.setImageResource(emojiResId);
                }//end else
            } else { // 软键盘隐藏
                // With the keyboard closed, the panel collapses to 0 and onHideKeyBroad fires
                // once. When showEmotion is set nothing is touched, so a panel opened by the
                // switch button stays at MaxHeight after the keyboard goes away.
                if (!showEmotion) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEmotionLayout.getLayoutParams();
                    if (linearParams.height != 0) {
                        linearParams.height = 0;
                        mEmotionLayout.requestLayout();
                        if (listener != null) {
                            listener.onHideKeyBroad();
                        }
                    }
                    if (mEmotionLayout.getVisibility() != View.INVISIBLE) {
                        mEmotionLayout.setVisibility(View.INVISIBLE);
                    }
                    ivEmotionSwitchButton.setImageResource(emojiResId);
                }
            }
        };

        // Switch button: opens the panel when the keyboard is marked shown, otherwise returns to
        // the keyboard; controlShowKeyBroad returning true stops the click before anything
        // changes.
        ivEmotionSwitchButton.setOnClickListener(view -> {
            if (controlShowKeyBroad()) {
                return;
            }

            // Clears the fan overlay and notifies onClickBtn before either mode change.
            ballGameFanLayoutRemoveAllViews();
            if (listener != null) {
                listener.onClickBtn();
            }
            // The panel is sized and showEmotion is set before the keyboard is hidden, so the
            // layout pass triggered by the hide sees panel mode and leaves the panel at MaxHeight
            // instead of collapsing it.
            if (isKeyBroadShown) {
                showEmotion = true;
                mEmotionLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEmotionLayout.getLayoutParams(); //取控件emotionLayout当前的布局参数
                linearParams.height = MaxHeight;
                mEmotionLayout.requestLayout();
                mEditText.requestFocus();
                hideKeyboard();

                ivEmotionSwitchButton.setImageResource(keyBoradResId);
            } else {
                showEmotion = false;
                mEmotionLayout.setVisibility(View.INVISIBLE);
                showKeyboard();
                ivEmotionSwitchButton.setImageResource(emojiResId);
            }
        });

        // A tap on the text marks the keyboard as active and leaves panel mode, so the next layout
        // pass treats the panel as a spacer again.
        mEditText.setOnClickListener(view -> {
            if (controlShowKeyBroad()) {
                return;
            }
            isKeyBroadShown = true;
            showEmotion = false;
        });
        // Gaining focus only runs the controlShowKeyBroad hook; its result is ignored here.
        mEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                controlShowKeyBroad();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable android2Text) {
                // Selects the panel's delete button while the field has text and deselects it when
                // the field is empty.
                if (android2Text != null && !TextUtils.isEmpty(android2Text.toString())) {
                    mEmotionLayout.onInput();
                } else {
                    mEmotionLayout.onInputEmpty();
                }
            }
        });
    }

    public EmotionKeyBroad setBallGameFanLayout(FrameLayout fan) {
        ballGameFanLayout = fan;
        return this;
    }

    public EmotionKeyBroad setBallFansList(List list) {
        ballFans = list;
        return this;
    }

    public EmotionKeyBroad setInputLayout(View inputLayout) {
        this.inputLayout = inputLayout;
        return this;
    }


    /**
     * 所有UI 都收起
     */
    private void ballGameFanLayoutRemoveAllViews() {
        // Does nothing when the fan container is absent or has no children; otherwise it clears
        // the backing list, removes every child and zeroes the padding.
        if (ballGameFanLayout != null &&
                ballGameFanLayout.getChildCount() != 0) {
            if (ballFans != null && ballFans.size() != 0) {
                ballFans.clear();
            }

            ballGameFanLayout.removeAllViews();
            ballGameFanLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 在界面可见时监听布局变化
     */
    public void onResume() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
    }

    /**
     * 在界面不可见时隐藏键盘并移除监听
     */
    public void onPause() {
        hideKeyboard();
        // Drops a pending re-registration from hideKeyBroadOnly, so the listener is not re-added
        // after pause.
        rootView.removeCallbacks(reAddListener);
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard and collapses the panel to 0, then resets both flags so the next
     * switch-button click opens the panel; isKeyBroadShown ends true even though hideKeyboard just
     * cleared it.
     */
    public void hideKeyBroad() {
        hideKeyboard();
        mEmotionLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEmotionLayout.getLayoutParams(); //取控件emotionLayout当前的布局参数
        linearParams.height = 0;
        mEmotionLayout.requestLayout();
        ivEmotionSwitchButton.setImageResource(emojiResId);
        showEmotion = false;
        isKeyBroadShown = true;
    }

    /**
     * Re-registers the layout listener when posted by hideKeyBroadOnly.
     */
    private final Runnable reAddListener = new Runnable() {
        @Override
        public void run() {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalListener);
        }
    };

    public void hideKeyBroadOnly(){
        // The listener is removed while hiding and for 300 ms after, so layout passes in that
        // window are not handled. Any earlier pending re-add is cancelled first, so only one is
        // queued.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalListener);
        hideKeyBroad();
        rootView.removeCallbacks(reAddListener);
        rootView.postDelayed(reAddListener, 300);
    }

    /**
     * Leaves panel mode by collapsing the panel to 0 before asking for the keyboard; the layout
     * listener then grows it back as a spacer once the keyboard overlap is measured.
     */
    public void showKeyBoard() {
        showEmotion = false;
        mEmotionLayout.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mEmotionLayout.getLayoutParams(); //取控件emotionLayout当前的布局参数
        linearParams.height = 0;
        mEmotionLayout.requestLayout();
        showKeyboard();
        ivEmotionSwitchButton.setImageResource(emojiResId);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard() {
        // 获取焦点
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
            imm.showSoftInput(mEditText, 0); //显示软键盘
        }
        isKeyBroadShown = true;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); //隐藏软键盘
        }
        // Cleared even when no InputMethodManager was available.
        isKeyBroadShown = false;
    }

    public EmotionKeyBroad setSwitchButton(ImageView button, int emotionResId, int keyboardResId) {
        ivEmotionSwitchButton = button;
        emojiResId = emotionResId;
        keyBoradResId = keyboardResId;
        return this;
    }


    public Listener listener;
    /**
     * Hook that returns false here; a subclass returning true stops switch-button and text-field
     * clicks before any state changes.
     */
    public boolean controlShowKeyBroad() {
        return false;
    }

    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * Called from the layout listener and the switch-button click handler.
     */
    public interface Listener {

        void onHideKeyBroad();

        void onShowKeyBroad();

        /**
         * Receives MaxHeight, the height the panel uses when opened.
         */
        void onGetHeight(int expectHeight);

        void onClickBtn();

    }

}
