/*
 * Group-name editing dialog built on SimpleGroupEditDialog, supplying its own layout and filling
 * the inherited mEdit field. Input is capped at 50 characters, and a clear icon empties the field.
 * A text watcher shows that icon only while the field holds text.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;

public class ChangeGroupNameDialog extends SimpleGroupEditDialog {
    public ImageView ivClear;

    public ChangeGroupNameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_group_name, null, false);

        mEdit = view.findViewById(R.id.et_group_name);
        // LengthFilter truncates typed or pasted input beyond 50 characters.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        ivClear = view.findViewById(R.id.iv_clear_input);


        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the watcher below, which hides the clear icon.
                mEdit.setText("");
                mEdit.setSelection(0);
            }
        });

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
                // This runs after every change, including programmatic setText, so the icon always
                // matches the current content: text present shows it, null or empty hides it.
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
