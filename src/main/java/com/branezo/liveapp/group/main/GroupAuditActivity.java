/*
 * Lets a user apply for group-owner qualification by writing a free-text reason and sending it to
 * the server. Callers open it through startActivity with a status code carried in an intent extra.
 * initData reads that code and shows either a pending-review empty state (status 1) or the input
 * form. While the user types, the text watcher keeps a character counter and the submit button in
 * step with the current length. submitReq checks the trimmed text before calling the apply API and
 * closes the screen on success.
 */
package com.branezo.liveapp.group.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.veldetor.statelayout.StateRelativeLayout;

/**
 * 注释：群主资格申请
 */

public class GroupAuditActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    public EditText editContent;
    @BindView(R.id.count)
    public TextView tv_count;
    @BindView(R.id.submit)
    public Button submit;
    @BindView(R.id.state_layout_group_audit)
    public StateRelativeLayout mStateLayout;
    /**
     * Holds the status read from the launching intent; it is static, so it is shared by every
     * instance of this screen.
     */
    public static  int mStatus;

    public static String KEY_STATUS = "KEY_STATUS";

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_audit;
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, so only an explicit status of 1 shows the pending state;
        // any other value, such as 0 or 3, shows the form.
        if ((mStatus = getIntent().getIntExtra(KEY_STATUS, 0)) == 1) {
            mStateLayout.showEmpty(R.drawable.group_review_lackof, "您已提交申请，平台将在48小时内完成审核");
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    public void initView() {
        // Primes the counter at zero before any text arrives; in this class the submit button
        // state is only touched once the text changes.
        setCount(0);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the untrimmed text, so spaces count too; for example "
                // abc" gives 6 and enables submit, even though submitReq will then reject it as
                // shorter than 10.
                int length = s.toString().length();
                setCount(length);
                submitBtnStatus(length);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Formats the input_limit string resource with the current length as its argument.
     */
    private void setCount(int length) {
        tv_count.setText(ResourceUtils.getString(R.string.input_limit, length));
    }

    /**
     * Enabled and selected always move together, so the button's look matches whether it can be
     * pressed; the counter turns red only at exactly 200 characters and returns to gray at any
     * other length.
     */
    private void submitBtnStatus(int length) {
        if (length == 0) {
            submit.setEnabled(false);
            submit.setSelected(false);
        } else {
            submit.setEnabled(true);
            submit.setSelected(true);
        }
        if(length == 200){
            tv_count.setTextColor(ResourceUtils.getColorById(R.color.red));
        }else {
            tv_count.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.submit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitReq();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void submitReq() {
        // Trimming here means leading and trailing spaces don't count toward the 10-character
        // minimum checked next.
        String content = editContent.getText().toString().trim();
        if (content.length() < 10) {
            toast("字数不少于10个字哦");
            return;
        }
        Api.requestGroupCreateAuditApply(content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                // A request that succeeds but returns false still counts as a rejected
                // application, so the screen stays open for another try.
                if (result.isData()) {
                    toast("群主资格申请提交成功");
                    finish();
                } else {
                    toast("群主资格申请提交失败");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server's message for a handled failure; onError covers replies that
                // carry no message.
                toast(msg);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    /**
     * The status is carried under KEY_STATUS and read back in initData to choose between the
     * pending state and the form.
     */
    public static void startActivity(Activity activity, int status) {
        Intent intent = new Intent(activity, GroupAuditActivity.class);
        intent.putExtra(KEY_STATUS, status);
        activity.startActivity(intent);
    }
}
