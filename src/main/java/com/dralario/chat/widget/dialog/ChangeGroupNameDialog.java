/*
 * Builds the body of a group-rename dialog on top of SimpleEditDialog: it inflates the layout,
 * assigns the inherited mEdit, caps input at 50 characters and wires a clear button. A text
 * watcher shows the clear icon while the field holds text and hides it once the field is empty.
 * Tapping the icon empties the field, which fires the watcher and hides the icon again.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;

public class ChangeGroupNameDialog extends SimpleEditDialog {
    public ImageView ivClear;

    public ChangeGroupNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_group_name, null, false);
        mEdit = view.findViewById(R.id.et_group_name);
        InputFilter[] filters = {new InputFilter.LengthFilter(50)};
        // LengthFilter counts UTF-16 chars and silently drops typed or pasted text beyond 50.
        mEdit.setFilters(filters);//最大输入长度50
        ivClear = view.findViewById(R.id.iv_clear_input);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which hides ivClear; the cursor
                // then goes back to position 0 of the empty text.
                mEdit.setText("");
                mEdit.setSelection(0);
            }
        });
        // The watcher reads ivClear when the text changes, so ivClear must already be found before
        // any text change fires.
        bindClearEdit();
        return view;
    }

    private void bindClearEdit() {
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both a null Editable and an empty string count as empty, so the icon is gone.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
