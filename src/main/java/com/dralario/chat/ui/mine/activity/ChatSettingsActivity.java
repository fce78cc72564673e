/*
 * Shows a loading state, asks CommonViewModel for notice settings, and shows the content once any
 * result arrives, including null.
 */
package com.dralario.chat.ui.mine.activity;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.veldetor.statelayout.StateLinearLayout;

public class ChatSettingsActivity extends BaseActivity {
    @BindView(R.id.state_layout)
    public StateLinearLayout stateLayout;

    public CommonViewModel viewModel;

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        viewModel.noticeSettingsResult().observe(this, response -> {
            // showContent runs before the null check, so a missing or failed response still ends
            // the loading state.
            stateLayout.showContent();
            if(response != null) {
                response.isOk();
            }
        });

        // The observer is attached before the request is sent, so the loading state is replaced
        // when the result arrives.
        stateLayout.showLoading(R.id.toolbar);
        viewModel.requestNoticeSettings();
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_setting_item_chat);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_settings;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
