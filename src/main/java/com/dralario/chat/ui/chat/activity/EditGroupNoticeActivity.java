/*
 * Screen for editing a group's announcement text, sent to the server through GroupViewModel. The
 * group id comes from the launching intent, the current notice prefills the editor, and a counter
 * tracks the length against a 1000-character cap. Tapping confirm shows a loading dialog and
 * submits the text. The observer registered in initData hides the dialog and then either returns
 * the text to the caller or shows a toast.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;

public class EditGroupNoticeActivity extends BaseActivity {
  public static final String EXTRA_NOTICE_HINT = "extra_notice_hint";
  @BindView(R2.id.edit_notice)
  public EditText editNotice;
  @BindView(R2.id.tv_input_count)
  public TextView tvCount;
  @BindView(R2.id.tv_right)
  public TextView tvConfirm;
  public GroupViewModel viewModel;
  public int groupId;

  @Override
  public void initData() {
    // Defaults to 0 when the intent carries no "extra_id", and that id is what confirm submits.
    groupId = getIntent().getIntExtra("extra_id", 0);
    viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
    // Runs on every result, so the loading dialog opened in confirm is dismissed on success and
    // failure alike.
    viewModel.groupNoticeResult().observe(this, baseResponseBean -> {
      dismissLoadingDialog();
      if (baseResponseBean != null && baseResponseBean.isOk()) {
        Intent intent = new Intent();
        // The text is read when the response arrives, and the caller receives it under
        // "extra_notice" with RESULT_OK.
        intent.putExtra("extra_notice",editNotice.getText().toString());
        setResult(Activity.RESULT_OK,intent);
        finish();
      } else {
        if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
          ChatToastUtils.showCenter(baseResponseBean.getMsg());
        } else {
          // Used when the response is null or has no message.
          ChatToastUtils.showCenter(R.string.toast_operation_fail);
        }
      }
    });
  }

  @Override
  public void initView() {
    tvTitle.setText(R.string.title_group_notice);
    tvConfirm.setText(R.string.complete);
    tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));

    // The filter is installed before the prefill below, so it also governs the text passed to
    // setText.
    editNotice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

    String notice = getIntent().getStringExtra(EXTRA_NOTICE_HINT);
    if (notice == null) {
      notice = "";
    }
    editNotice.setText(notice);
    // The watcher is added only after setText, so the starting count is set by hand; a notice
    // "Hello" shows "5/1000".
    tvCount.setText(notice.length()+"/1000");
    editNotice.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // An empty or null editable shows "0/1000"; any other text shows its length, for example
        // 12 characters gives "12/1000".
        if (editable != null && !TextUtils.isEmpty(editable.toString())) {
          tvCount.setText(editable.toString().length() + "/1000");
        } else {
          tvCount.setText("0/1000");
        }
      }
    });

    // Waits 200 ms before focusing and opening the keyboard. The isDestroyed check skips this if
    // the activity closed in the meantime.
    editNotice.postDelayed(() -> {
      if (!isDestroyed) {
        editNotice.requestFocus();
        // Puts the caret after the prefilled notice.
        editNotice.setSelection(editNotice.length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.showSoftInput(editNotice, 0);
        }
      }
    }, 200);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_group_notice;
  }

  @OnClick(R2.id.tv_right)
  public void confirm() {
    showLoadingDialog();
    viewModel.groupNotice(groupId, editNotice.getText().toString());
  }

  @Override
  public boolean darkFont() {
    return true;
  }

  @Override
  public int setStatusBarColorInt() {
    return Color.WHITE;
  }
}
