/*
 * Shows a group's notice text as read-only. Callers start it through enter, which packs six
 * extras, but initData reads only the group id and the notice. The text view is disabled so the
 * notice cannot be edited here. When a result with request code 4212 comes back OK, the new notice
 * replaces the shown text and sets hasChange, and finish then returns that text to the caller with
 * RESULT_OK.
 */
package com.branezo.liveapp.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * 群组-群公告
 */
public class GroupNoticeActivity extends BaseActivity {

    public static final String EXTRA_CREATE_TIME = "extra_create_time";//公告发布时间
    public static final String EXTRA_GROUP_NAME = "extra_group_name";//群名称
    public static final String EXTRA_NOTICE = "extra_notice";// 群公告内容
    public static final String EXTRA_BY_ROLE_TYPE = "extra_by_role_type";// 角色类型
    public static final String EXTRA_ID = "extra_id";// 群id
    public static final String EXTRA_GROUP_ICON = "extra_group_icon";// 群头像

    //群公告内容
    @BindView(R.id.tv_group_notice)
    public TextView tvGroupNotice;


    /**
     * Read from EXTRA_ID; it is 0 if the extra is absent.
     */
    public int groupId;
    //公告是否被修改
    public boolean hasChange = false;


    public static void enter(Context mContext, int groupId, String notice, String groupIcon, String groupName, long createTime,int byRoleType) {
        Intent intent = new Intent(mContext, GroupNoticeActivity.class);
        intent.putExtra(EXTRA_ID,groupId);
        intent.putExtra(EXTRA_NOTICE,notice);
        intent.putExtra(EXTRA_GROUP_ICON,groupIcon);
        intent.putExtra(EXTRA_GROUP_NAME,groupName);
        intent.putExtra(EXTRA_CREATE_TIME,createTime);
        intent.putExtra(EXTRA_BY_ROLE_TYPE,byRoleType);
        // Starting from a non-Activity context, such as an application context, requires
        // FLAG_ACTIVITY_NEW_TASK. From an Activity, CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance in the task and clears the activities above it, instead of stacking another
        // copy.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice;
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
    public void initView() {
        tvTitle.setText(R.string.title_group_notice);
    }

    @Override
    public void initData() {
        groupId = getIntent().getIntExtra(EXTRA_ID,0);

        String notice = getIntent().getStringExtra(EXTRA_NOTICE);

        // An empty or missing notice leaves the layout's default text in place.
        if (!TextUtils.isEmpty(notice)){
            tvGroupNotice.setText(notice);
        }
        tvGroupNotice.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a null intent or any code other than OK are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 4212:
                    String notice = data.getStringExtra(EXTRA_NOTICE);
                    tvGroupNotice.setText(notice);
                    hasChange = true;
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it; without a change no
        // result is set, and the caller sees the default cancelled result.
        if (hasChange) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_NOTICE, tvGroupNotice.getText().toString());
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
