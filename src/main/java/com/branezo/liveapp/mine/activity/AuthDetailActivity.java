/*
 * Shows a finished real-name verification by reading the name and ID number from the launching
 * intent into two bound TextViews.
 */
package com.branezo.liveapp.mine.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ToastUtils;

public class AuthDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    public TextView name;

    @BindView(R.id.tv_idCard)
    public TextView idCard;

    @Override
    public void initData() {
        // Reads the keys "realName" and "idCard". If either is missing or empty, a network-error
        // toast shows and neither TextView is set. Both views must already be bound when this
        // runs.
        String realName = getIntent().getStringExtra("realName");
        String cardNumber = getIntent().getStringExtra("idCard");
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(cardNumber)) {
            ToastUtils.showCenter(R.string.net_request_error);
            return;
        }
        idCard.setText(cardNumber);
        name.setText(realName);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_real_name_auth);
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_detail;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
