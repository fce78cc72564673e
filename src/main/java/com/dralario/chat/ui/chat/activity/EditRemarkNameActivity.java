/*
 * Screen for setting the remark name shown for another user, sent through
 * UserViewModel.changeRemarkName. The user id and any existing remark come from the launching
 * intent, and the editor prefills with that remark. A clear icon and the dimming of the confirm
 * label follow whether the field is empty. On success the new text is passed to UserUtil.update
 * and returned to the caller under EXTRA_REMARK before the activity finishes. On failure the
 * server's message or a generic failure string is shown.
 */
package com.dralario.chat.ui.chat.activity;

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
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.UserUtil;

public class EditRemarkNameActivity extends BaseActivity {
  public static final String EXTRA_USER_ID = "extra_user_id";
  public static final String EXTRA_REMARK = "extra_remark";
  @BindView(R2.id.edit_nick)
  public EditText editNick;
  @BindView(R2.id.tv_right)
  public TextView tvConfirm;
  @BindView(R2.id.iv_clear_input)
  public ImageView ivClear;
  public UserViewModel userViewModel;
  public long userId;

  @Override
  public void initData() {
    userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    // A failed response with no message falls through to the generic failure toast.
    userViewModel.changeRemarkNameResult().observe(this, baseResponseBean -> {
      if (baseResponseBean != null
          && (baseResponseBean.isOk() || !TextUtils.isEmpty(baseResponseBean.getMsg()))) {
        if (baseResponseBean.isOk()) {
          ChatToastUtils.showCenter(R.string.toast_change_remark_success);
          // Both the update and the returned extra read the field's text at response time.
          UserUtil.update(editNick.getText().toString());
          Intent intent = new Intent();
          intent.putExtra(EXTRA_REMARK, editNick.getText().toString());
          setResult(RESULT_OK, intent);
          finish();
        } else {
          ChatToastUtils.showCenter(baseResponseBean.getMsg());
        }
      } else {
        ChatToastUtils.showCenter(R.string.toast_change_remark_fail);
      }
    });
  }

  @Override
  public void initView() {
    // Missing EXTRA_USER_ID yields 0, which confirm still submits.
    userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
    String name = getIntent().getStringExtra(EXTRA_REMARK);
    // Covers both null and "" and leaves the field empty. Otherwise the caret is placed after the
    // prefilled remark.
    if (TextUtils.isEmpty(name)) {
      editNick.setText("");
    } else {
      editNick.setText(name);
      editNick.setSelection(name.length());
    }

    tvConfirm.setText(R.string.complete);
    tvConfirm.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));

    tvTitle.setText(R.string.title_edit_remark_name);

    // Set after the prefill, so the 50-character cap applies only to later edits and not to the
    // remark set above.
    editNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

    // Added after the prefill, so the icon's visibility and the confirm alpha keep their layout
    // values until the first edit.
    editNick.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Non-empty text shows the clear icon and full opacity. Empty text hides it and dims
        // confirm to 0.5, which only changes how the label looks.
        if (editable != null && !TextUtils.isEmpty(editable.toString())) {
          ivClear.setVisibility(View.VISIBLE);
          tvConfirm.setAlpha(1.0f);
        } else {
          ivClear.setVisibility(View.GONE);
          tvConfirm.setAlpha(0.5f);
        }
      }
    });

    KeyboardUtil.show(this, editNick);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_remark_name;
  }

  @OnClick(R2.id.iv_clear_input)
  public void clearInput() {
    // setText("") fires the watcher above, which hides the icon and dims confirm.
    editNick.setText("");
    editNick.setSelection(0);
  }

  @OnClick(R2.id.tv_right)
  public void confirm() {
    // No empty check is made here, so an empty remark is submitted as it stands.
    userViewModel.changeRemarkName(userId, editNick.getText().toString());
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
