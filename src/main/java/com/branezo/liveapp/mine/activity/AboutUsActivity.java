/*
 * Fills the about screen in initView: it reads the installed version name from the package manager
 * and wires three rows. One row opens VersionHistoryActivity, and the other two open
 * AgreementPrivacyActivity with a title and a type, 0 for the agreement and 1 for the privacy
 * policy. initData loads nothing.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.mine.login.activity.AgreementPrivacyActivity;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 关于我们: the app's name and version, with rows for the version history, the user agreement and
 * the privacy policy. Opened from the settings screen.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_about_us);//关于我们
        String versionName;
        try {
            // The lookup is for this app's own package; if it still throws, the version text is
            // filled with an empty name instead of crashing the screen.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ((TextView) findViewById(R.id.tv_app_version)).setText(ResourceUtils.getString(R.string.about_us_version, versionName));//版本
        TextView itemVersionHistory = findViewById(R.id.about_item_version_history);
        itemVersionHistory.setText("版本历史");
        itemVersionHistory.setOnClickListener(v -> startActivity(new Intent(this, VersionHistoryActivity.class)));
        TextView itemAgreement = findViewById(R.id.about_item_agreement);
        itemAgreement.setText("用户协议");
        itemAgreement.setOnClickListener(v -> AgreementPrivacyActivity.enter(this, "用户协议", 0));
        TextView itemPrivacy = findViewById(R.id.about_item_privacy);
        itemPrivacy.setText("隐私政策");
        itemPrivacy.setOnClickListener(v -> AgreementPrivacyActivity.enter(this, "隐私政策", 1));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public int setStatusBarColorInt() {
        // The status bar is white, so darkFont returns true to keep its icons readable.
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
