/*
 * Lets the user create or edit one note in a category, and saves or deletes it through
 * CommonViewModel. initData reads the category and the optional existing note from the intent,
 * then subscribes to the add, edit and delete results. The complete button, the delete button and
 * finish() call the view model and show a loading dialog, which each result observer dismisses. A
 * null note means create mode, and after a successful add the returned note is kept, so later
 * saves become edits. The needFinish flag lets finish() start an add and leaves the add and edit
 * observers to close the screen once the result arrives.
 */
package com.dralario.chat.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.model.Note;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import org.json.JSONArray;

public class NoteEditActivity extends BaseActivity {
    /**
     * Keys for the Parcelable category and note extras, written by enter() and read back in
     * initData.
     */
    public static final String EXTRA_CATE = "extra_cate";
    public static final String EXTRA_NOTE = "extra_note";
    @BindView(R.id.edit_title)
    public EditText etTitle;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_right)
    public TextView tvComplete;
    @BindView(R.id.et_content)
    public EditText etContent;

    public NoteCategories noteCategory;
    /**
     * Null until a note is passed in or an add succeeds; while set, onComplete edits instead of
     * adding, and finish() closes without saving.
     */
    public Note note;
    public CommonViewModel commonViewModel;
    /**
     * Set only by finish() when it starts an add; the add and edit observers check it to close the
     * activity after the response, whether or not the save succeeded.
     */
    public boolean needFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
        noteCategory = getIntent().getParcelableExtra(EXTRA_CATE);
        note = getIntent().getParcelableExtra(EXTRA_NOTE);
        // An existing note fills both fields and shows the delete icon in place of the complete
        // button.
        if (note != null) {
            etTitle.setText(note.getTitle());
            etContent.setText(note.getContent());
            ivDelete.setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.GONE);
        }
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        commonViewModel.addNoteResult().observe(this, baseResponseBean -> {
            dismissLoadingDialog();
            // Success needs a non-null, ok response that carries data; storing the returned note
            // makes a later complete call editNote rather than adding a second note.
            if (baseResponseBean != null && baseResponseBean.isOk() && baseResponseBean.getData() != null) {
                ChatToastUtils.showCenter(R.string.create_new_note_success);
                Utils.hideView(tvComplete);
                Utils.showView(ivDelete);
                note = baseResponseBean.getData();
            } else {
                ChatToastUtils.showCenter(R.string.create_new_note_fail);
            }
            if (needFinish) {
                // super.finish() skips this class's override, which, with note still null after a
                // failed add, would start another add instead of closing.
                super.finish();
            }
        });
        commonViewModel.deleteNoteContentResult().observe(this, baseResponseBean -> {
            dismissLoadingDialog();
            if (baseResponseBean != null && baseResponseBean.isOk()) {
                ChatToastUtils.showCenter(R.string.delete_note_content_success);
                super.finish();
            } else if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                ChatToastUtils.showCenter(baseResponseBean.getMsg());
            } else {
                ChatToastUtils.showCenter(R.string.delete_note_content_fail);
            }
        });
        commonViewModel.editNoteResult().observe(this, baseResponseBean -> {
            dismissLoadingDialog();
            // The response data is not copied into note, because onComplete has already written
            // the new title and content into it.
            if (baseResponseBean != null && baseResponseBean.isOk() && baseResponseBean.getData() != null) {
                ChatToastUtils.showCenter(R.string.edit_note_success);
                Utils.hideView(tvComplete);
                Utils.showView(ivDelete);
            } else {
                ChatToastUtils.showCenter(R.string.edit_note_fail);
            }
            if (needFinish) {
                super.finish();
            }
        });
    }

    @Override
    public void initView() {
        // The counter starts at 0 of the same 20000-character limit that the content filter below
        // enforces.
        tvTitle.setText(getString(R.string.args_note_edit_content_length, 0, 20000));
        // The 20-character title limit matches the length of a title derived from the content.
        etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20000)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the text hides delete and shows complete again, so the edit can be
                // saved before deleting is offered.
                tvTitle.setText(getString(R.string.args_note_edit_content_length, s.length(), 20000));
                Utils.hideView(ivDelete);
                Utils.showView(tvComplete);
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Utils.hideView(ivDelete);
                Utils.showView(tvComplete);
            }
        });
    }

    /**
     * Deletes only after confirmation; the saved note's id is sent as a one-element JSON array,
     * and the delete observer closes the screen on success. With no note yet, no request is sent
     * and only the success toast is shown.
     */
    @OnClick(R.id.iv_delete)
    public void onDelete() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.show();
        dialog.setTitle(R.string.title_common_tips);
        dialog.setTip(getString(R.string.note_content_delete_tips));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                if (note != null) {
                    JSONArray contentsId = new JSONArray();
                    contentsId.put(note.getId());
                    commonViewModel.deleteNoteContent(contentsId);
                    showLoadingDialog();
                } else {
                    ChatToastUtils.showCenter(R.string.delete_note_content_success);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onComplete() {
        // Hides the keyboard and drops focus before saving.
        if (getCurrentFocus() != null && getCurrentFocus() instanceof EditText) {
            KeyboardUtil.hide(this, ((EditText) getCurrentFocus()));
            getCurrentFocus().clearFocus();
        }
        String content = etContent.getText().toString();
        String title = etTitle.getText().toString();
        // With both fields empty nothing is sent and no loading dialog appears.
        if (Utils.isEditTextEmpty(etTitle) && Utils.isEditTextEmpty(etContent)) {
            return;
        }
        // Without a title, the first 20 characters of the content are used
        if (Utils.isEditTextEmpty(etTitle)) {
            // Example: 35 characters of content give characters 0 to 19 as the title, and 12
            // characters of content become the whole title.
            if (content.length() > 20) {
                title = content.substring(0, 20);
            } else {
                title = content;
            }
        }
        // For an edit the existing note object is changed in place before it is sent.
        if (note == null) {
            commonViewModel.addNote(noteCategory, title, content);
        } else {
            note.setTitle(title);
            note.setContent(content);
            commonViewModel.editNote(note);
        }

        // Dismissed by whichever result observer fires.
        showLoadingDialog();
    }

    // A new, non-empty note is saved first; the activity closes once the save result arrives
    @Override
    public void finish() {
        // && binds tighter than ||, so this closes at once when both fields are empty or when a
        // note exists; an existing note closes here without calling editNote.
        if (Utils.isEditTextEmpty(etTitle) && Utils.isEditTextEmpty(etContent) ||
        note != null
        ) {
            super.finish();
            return;
        }
        // Only reached with note null and some text present; the title is derived the same way as
        // in onComplete.
        if (note == null) {
            String content = etContent.getText().toString();
            String title = etTitle.getText().toString();
            if (Utils.isEditTextEmpty(etTitle)) {
                if (content.length() > 20) {
                    title = content.substring(0, 20);
                } else {
                    title = content;
                }
            }
            if (note == null) {
                commonViewModel.addNote(noteCategory, title, content);
                needFinish = true;
                showLoadingDialog();
            }
            // Returns without closing; the add observer closes the activity because needFinish is
            // set.
            return;
        }

    }

    /**
     * Pass a null note to open the screen in create mode. From an Activity, CLEAR_TOP with
     * SINGLE_TOP reuses an instance already in the task; any other context needs NEW_TASK to start
     * an activity.
     */
    public static void enter(Context context, NoteCategories noteCategories, Note note) {
        Intent intent = new Intent(context, NoteEditActivity.class);
        intent.putExtra(EXTRA_CATE, noteCategories);
        intent.putExtra(EXTRA_NOTE, note);
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
