/*
 * Reuses the note-creation dialog, with its colour list and name field, to rename a note. The
 * colour adapter starts with a chosen index already selected, and callers can replace the title
 * and prefill the current name.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.NoteColor;

public class RenameNoteDialog extends CreateNoteDialog {
    /**
     * Read by initRecyclerView when it builds the adapter; defaults to 0, the first colour in the
     * array.
     */
    public int selectedIndex = 0;

    public RenameNoteDialog(@NonNull Context context, NoteColor[] noteColorArrays) {
        super(context, noteColorArrays);
    }

    public RenameNoteDialog(@NonNull Context context, NoteColor[] noteColorArrays, int selectedIndex) {
        super(context, noteColorArrays);
        this.selectedIndex = selectedIndex;
    }

    /**
     * Replaces the parent's list setup with a horizontal row of colour swatches, and marks the
     * current colour as selected before the adapter is attached.
     */
    @Override
    public void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new CreateNoteDialog.Adapter(getContext(), noteColorArrays);
        //选中当前颜色
        adapter.setSelectedIndex(selectedIndex);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Takes a string resource id, not text; does nothing when the layout has no title view.
     */
    public void setDialogTitle(int quickLabel) {
        TextView tvTitle = findViewById(R.id.tv_title_dialog);
        if (tvTitle != null) {
            tvTitle.setText(quickLabel);
        }
    }

    /**
     * Fills the name field with the current name and moves the cursor to its end, e.g. "Work"
     * leaves the cursor at offset 4; null or empty input leaves the field untouched.
     */
    public void setHintName(String hintName) {
        if (!TextUtils.isEmpty(hintName)) {
            EditText mEdit = this.mEdit;
            if (mEdit != null) {
                mEdit.setText(hintName);
                this.mEdit.setSelection(hintName.length());
            }
        }
    }
}
