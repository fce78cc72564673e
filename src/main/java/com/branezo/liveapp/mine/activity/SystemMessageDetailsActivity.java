/*
 * Shows one system message. A caller opens the screen through enterActivity with a title, date and
 * body passed as intent extras, and initData reads them back into the header title, the date line
 * and the message text. initView and the status-bar overrides give the header and status bar a
 * white background with dark status-bar icons.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.mine.util.StringUtils;

/**
 * 系统消息详情界面
 */
public class SystemMessageDetailsActivity extends BaseActivity {

    /**
     * Keys for the intent extras; enterActivity writes them and initData reads them, so both sides
     * must use these same constants.
     */
    public static final String EXTRA_TITLE_NAME = "title_name";
    public static final String EXTRA_MESSAGE_DATE = "message_name";
    public static final String EXTRA_MESSAGE_CONTENT = "message_content";

    @BindView(R.id.tv_date_time)
    public TextView tvDate;
    @BindView(R.id.tv_message_content)
    public ShapeTextView tvMessageContent;

    /**
     * Any argument may be null; initData then uses a default title, hides the date, or leaves the
     * content view as the layout defines it.
     */
    public static void enterActivity(Context context, String title, String date, String content) {
        Intent intent = new Intent(context, SystemMessageDetailsActivity.class);
        intent.putExtra(EXTRA_TITLE_NAME, title);
        intent.putExtra(EXTRA_MESSAGE_DATE, date);
        intent.putExtra(EXTRA_MESSAGE_CONTENT, content);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context, and throws without it; an Activity context
        // launches the screen in its own task.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_detail_layout;
    }


    /**
     * Assumes the inflated layout contains a LinearLayout with id ll_base_header; the cast fails
     * otherwise.
     */
    @Override
    public void initView() {
        ((LinearLayout) findViewById(R.id.ll_base_header)).setBackgroundColor(Color.WHITE);
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        // 返回 true 表示字体颜色使用深色
        return true;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            String string = getIntent().getStringExtra(EXTRA_TITLE_NAME);
            // If isNotNull rejects the title, for example when null was passed, the header shows a
            // fixed default title.
            if (StringUtils.isNotNull(string)){
                tvTitle.setText(string);
            } else {
                tvTitle.setText("系统消息");
            }

            String string1 = getIntent().getStringExtra(EXTRA_MESSAGE_DATE);
            if (StringUtils.isNotNull(string1)){
                tvDate.setText(string1);
                tvDate.setVisibility(View.VISIBLE);
            } else {
                // With no date, the date line is removed from the layout instead of being left
                // blank.
                tvDate.setVisibility(View.GONE);
            }

            String message = getIntent().getStringExtra(EXTRA_MESSAGE_CONTENT);
            // With no content, the view keeps whatever text the layout gives it.
            if (StringUtils.isNotNull(message)){
                tvMessageContent.setText(message);
            }
        }
    }
}
