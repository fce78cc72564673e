/*
 * Lets the user edit a welcome message of at most 1000 characters. initData fills the editor and
 * the counter from the "welcomeWords" intent extra, and a text watcher keeps the counter current
 * while the user types. The title bar's right-hand button checks the text and sends it with
 * Api.updateInfo. On success the activity returns RESULT_OK with the text under the "welcome"
 * extra and finishes.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.utils.ToastUtils;

public class WelcomeWordsActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_welcome_words)
    public EditText etWelcomeWords;
    @BindView(R.id.tv_words_length)
    public TextView tvWordsLength;

    public String welcomeWords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_words;
    }

    @Override
    public void initData() {
        welcomeWords = getIntent().getStringExtra("welcomeWords");
        // With a null or empty extra, the editor and counter keep their layout defaults.
        if (!TextUtils.isEmpty(welcomeWords)) {
            etWelcomeWords.setText(welcomeWords);
            tvWordsLength.setText(welcomeWords.length() + "/1000");
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("设置欢迎语");
        tvRight.setText("完成");
        tvRight.setTextSize(16);
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        etWelcomeWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full length even past the limit, for example 1005/1000;
                // the limit is enforced only on submit.
                int length = s.length();
                tvWordsLength.setText(length + "/1000");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                welcomeWords = etWelcomeWords.getText().toString();
                // Empty text and text over 1000 characters are rejected with a toast, and no
                // request is made.
                if (TextUtils.isEmpty(welcomeWords)) {
                    ToastUtils.showCenter("您未设置欢迎语哦！");
                } else if (welcomeWords.length() > 1000) {
                    ToastUtils.showCenter("您输入的字数超过1000字限制");
                } else {
                    postWelcomeInfo(welcomeWords);
                }
            }
        });
    }

    private void postWelcomeInfo(String welcomeWords) {
        // The first two update arguments are passed empty; only the welcome text is filled in.
        Api.updateInfo("", "", welcomeWords, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString data) {
                ToastUtils.showCenter("您已成功设置欢迎语");
                Intent intent = new Intent();
                // Callers read the result under "welcome", not under the "welcomeWords" key used
                // for input.
                intent.putExtra("welcome", welcomeWords);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed response shows the server message as it is; a transport error shows the
                // generic network error string.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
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
