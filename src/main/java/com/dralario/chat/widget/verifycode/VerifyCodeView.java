/*
 * Stacks a transparent, cursorless numeric EditText over a row of six square boxes, so typing goes
 * into the hidden field while each box mirrors one character. A TextWatcher redraws every box
 * after each change and then reports to the listener: complete when the length equals COUNT,
 * invalid otherwise. clear and requestKeyBoard act on that hidden field.
 */
package com.dralario.chat.widget.verifycode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Code input of six boxes (SMS codes, lock passwords): one hidden field takes the typing, each
 * box shows one character; the listener hears when all boxes are filled.
 */
public class VerifyCodeView extends FrameLayout {
    public static final int COUNT = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 44dp is converted to pixels for this display, and the gap is a fifth of that. For
        // example, at density 2.0 the size is 88px and the gap is 17px by integer division, giving
        // a corner radius of 8.5px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int gap = size / 5;
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(2, Color.LTGRAY);
            bg.setCornerRadius(gap / 2f);
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Only boxes after the first get a left margin, so the row is 6 × size + 5 × gap wide
            // with no leading space.
            if (i > 0) lp.leftMargin = gap;
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        editText.setBackground(null);
        // The field is added after the row and fills the frame, so it lies on top and takes every
        // tap; transparent text and no cursor leave the boxes as the only visible output.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter cuts longer input, including pasted text, down to COUNT characters, so the
        // watcher sees at most six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Every box is rewritten on each change: with text "123", boxes 0 to 2 show 1,
                    // 2 and 3, and boxes 3 to 5 are blanked.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener == null) return;
                // Any length other than COUNT reports invalidContent, so each keystroke before the
                // sixth, and a call to clear(), also trigger it.
                if (s.length() == COUNT) listener.inputComplete();
                else listener.invalidContent();
            }
        });
    }

    /**
     * Returns whatever is typed so far, which may be shorter than COUNT.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clear() {
        editText.setText("");
    }

    public void requestKeyBoard() {
        // Focus is requested first because the input method opens for the focused view; if no
        // InputMethodManager is available, the keyboard is simply not shown.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }
}
