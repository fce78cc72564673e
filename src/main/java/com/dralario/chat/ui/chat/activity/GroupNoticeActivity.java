/*
 * Read-only screen showing a group's notice with the group icon, name and optional creation time,
 * all taken from launch extras. If a started screen returns a new notice under request code 4212,
 * the text is replaced and marked changed. finish then hands the new text back to this screen's
 * caller as an ok result.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

/**
 * 群公告
 */
public class GroupNoticeActivity extends BaseActivity {

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_NOTICE = "extra_notice";
    public static final String EXTRA_GROUP_ICON = "extra_group_icon";
    public static final String EXTRA_GROUP_NAME = "extra_group_name";
    public static final String EXTRA_CREATE_TIME = "extra_create_time";
    public static final String EXTRA_BY_ROLE_TYPE = "extra_by_role_type";
    public int groupId;
    @BindView(R.id.tv_group_notice)
    public TextView tvGroupNotice;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    /**
     * Set only when a returned notice replaces the text; decides whether finish reports a result.
     */
    public boolean hasChange = false;

    /**
     * Packs every display value into the intent, so this screen does no lookup of its own. Flags
     * follow the same rule as the other entry points: reuse from an activity, new task otherwise.
     */
    public static void enter(Context context, int id, String notice, String groupIcon, String groupName, long createTime, int byRoleType) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NOTICE, notice);
        intent.putExtra(EXTRA_GROUP_ICON, groupIcon);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        intent.putExtra(EXTRA_CREATE_TIME, createTime);
        intent.putExtra(EXTRA_BY_ROLE_TYPE, byRoleType);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initData() {
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        String notice = getIntent().getStringExtra(EXTRA_NOTICE);
        String groupIcon = getIntent().getStringExtra(EXTRA_GROUP_ICON);
        String groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        long createTime = getIntent().getLongExtra(EXTRA_CREATE_TIME, 0);

        // A 4 dp corner radius is converted to pixels for the image loader; the placeholder
        // drawable is passed for the icon.
        ImageUtils.loadImageWithCorner(ivIcon, groupIcon, R.drawable.picture_image_placeholder, ResourceUtils.dp2px(4.0F));

        // Empty or null extras leave the layout's default text in place rather than blanking it.
        if (!TextUtils.isEmpty(notice)) {
            tvGroupNotice.setText(notice);
        }
        if (!TextUtils.isEmpty(groupName)) {
            tvName.setText(groupName);
        }
        // A time of 0, which is also the default for a missing extra, hides the time row;
        // otherwise the time is shown as year-month-day hours:minutes:seconds.
        if (createTime == 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.getFormatDate(createTime, "yyyy-MM-dd HH:mm:ss"));
        }
        // Disabling the notice view keeps it display-only.
        tvGroupNotice.setEnabled(false);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_group_notice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data; other request codes get only the
        // base handling above.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 4212) {
                tvGroupNotice.setText(data.getStringExtra(EXTRA_NOTICE));
                hasChange = true;
            }
        }
    }

    @Override
    public void finish() {
        // Example: a returned notice "B" replaces "A", so the caller gets RESULT_OK with "B". With
        // no change no result is set, and the caller sees the default cancelled result.
        if (hasChange) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_NOTICE, tvGroupNotice.getText().toString());
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
