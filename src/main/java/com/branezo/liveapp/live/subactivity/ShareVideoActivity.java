/*
 * Shows a match summary where the user submits a video name and web address for that match.
 * startActivity packs the match fields into Intent extras, and initData reads them back through
 * getParamsFromIntent to fill the header views. initView adds text watchers that enable the submit
 * button only while both inputs pass the check. Tapping submit shows a shared loading dialog and
 * sends type, matchId and the two trimmed texts through Api.requestAddTvAddress. On a 200 response
 * the screen finishes; on any other result it toasts an error and stays open.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.GlobalLoadingDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class ShareVideoActivity extends BaseActivity {
    @BindView(R.id.leagueName)
    public TextView leagueName;
    @BindView(R.id.dateTime)
    public TextView dateTime;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.icon_home)
    public ImageView iconHome;
    @BindView(R.id.icon_away)
    public ImageView iconAway;
    @BindView(R.id.homeName)
    public TextView homeName;
    @BindView(R.id.awayName)
    public TextView awayName;
    @BindView(R.id.edit_videoName)
    public EditText editVideoName;
    @BindView(R.id.edit_web_address)
    public EditText editWebAddress;
    @BindView(R.id.submit)
    public Button submit;
    @BindView(R.id.layout_header)
    public RelativeLayout layoutHeader;

    /**
     * Extra keys shared by startActivity and getParamsFromIntent; both sides must use the same
     * constant, or the value reads back as null (0 for the type).
     */
    public static String EXTRA_ID = "EXTRA_ID";
    public static String EXTRA_LEAGUE_NAME = "EXTRA_LEAGUE_NAME";
    public static String EXTRA_TIME = "EXTRA_TIME";
    public static String EXTRA_NAME_HOME = "EXTRA_NAME_HOME";
    public static String EXTRA_NAME_AWAY = "EXTRA_NAME_AWAY";
    public static String EXTRA_LOGO_HOME = "EXTRA_LOGO_HOME";
    public static String EXTRA_LOGO_AWAY = "EXTRA_LOGO_AWAY";
    public static String EXTRA_TYPE = "EXTRA_TYPE";//1 足球 2 篮球
    /**
     * Filled from the launching Intent in initData; matchId and type are also sent with the
     * submission, while the rest only fill the header.
     */
    public String matchId;
    public String leagueNameStr;
    public String time;
    public String name_home;
    public String logo_home;
    public String name_away;
    public String logo_away;
    public int type;

    @Override
    public void initView() {
        tvTitle.setText(R.string.share_video);
        // Both watchers re-check on every keystroke, so the button follows every edit, including a
        // delete that empties a field.
        editVideoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSubmitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editWebAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSubmitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables, selects and whitens the submit button only when both fields pass
     * StringUtils.isNotNull; otherwise the button is disabled and greyed, so its click handler
     * cannot fire.
     */
    private void checkSubmitBtnEnable() {
        if (StringUtils.isNotNull(editVideoName) && StringUtils.isNotNull(editWebAddress)) {
            submit.setEnabled(true);
            submit.setSelected(true);
            submit.setTextColor(ResourceUtils.getColorById(R.color.white));
        } else {
            submit.setEnabled(false);
            submit.setSelected(false);
            submit.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        }
    }

    @Override
    public void initData() {
        // Must run first, because every view update below reads the fields it fills.
        getParamsFromIntent();
        leagueName.setText(leagueNameStr);
        dateTime.setText(time);
        homeName.setText(name_home);
        awayName.setText(name_away);
        ImageUtils.loadImage(iconHome, logo_home, R.drawable.icon_team_default);
        ImageUtils.loadImage(iconAway, logo_away, R.drawable.icon_team_default);
        // Type 1 picks the first header background; any other value, including the default 0 when
        // the extra is missing, picks the second.
        if (type == 1) {
            layoutHeader.setBackground(ResourceUtils.getDrawableById(R.mipmap.group_against_bg));
        } else {
            layoutHeader.setBackground(ResourceUtils.getDrawableById(R.mipmap.group_nbabg_against_bg));
        }
    }

    @OnClick(R.id.submit)
    public void onViewClickd() {
        // The dialog stays up until one of the callbacks below dismisses it.
        showLoading();
        Api.requestAddTvAddress(type, matchId, getText(editVideoName), getText(editWebAddress), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue restrue) {
                // Each callback returns early once the activity is destroyed, so no toast, dialog
                // call or finish runs on a screen that is gone.
                if (isDestroyed()) {
                    return;
                }
                dismissLoading();
                // Only a non-null response with code 200 counts as success; anything else toasts
                // an error and keeps the inputs so the user can submit again.
                if (restrue == null || restrue.getCode() != 200) {
                    toastError();
                    return;
                } else {
                    toast("分享成功");
                    finish();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed()) {
                    return;
                }
                toastError();
                dismissLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed()) {
                    return;
                }
                toastError();
                dismissLoading();
            }
        });
    }


    /**
     * Trims surrounding whitespace, so "  clip " is sent as "clip".
     */
    private String getText(EditText textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_video;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    private void getParamsFromIntent() {
        // A missing type extra yields 0 and each missing string yields null, which setText shows
        // as empty text.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        matchId = getIntent().getStringExtra(EXTRA_ID);
        leagueNameStr = getIntent().getStringExtra(EXTRA_LEAGUE_NAME);
        time = getIntent().getStringExtra(EXTRA_TIME);
        name_home = getIntent().getStringExtra(EXTRA_NAME_HOME);
        name_away = getIntent().getStringExtra(EXTRA_NAME_AWAY);
        logo_home = getIntent().getStringExtra(EXTRA_LOGO_HOME);
        logo_away = getIntent().getStringExtra(EXTRA_LOGO_AWAY);
    }

    public static void startActivity(Context context, int type, String matchId, String leagueNameStr, String time, String name_home, String name_away, String logo_home, String logo_away) {
        Intent intent = new Intent(context, ShareVideoActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ID, matchId);
        intent.putExtra(EXTRA_LEAGUE_NAME, leagueNameStr);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra(EXTRA_NAME_HOME, name_home);
        intent.putExtra(EXTRA_NAME_AWAY, name_away);
        intent.putExtra(EXTRA_LOGO_HOME, logo_home);
        intent.putExtra(EXTRA_LOGO_AWAY, logo_away);

        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application, and rejects the call without it.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    /**
     * Created lazily by showLoading and reused for later submissions.
     */
    public GlobalLoadingDialog globalLoadingDialog;

    public void showLoading() {
        // Dialogs may only be touched on the UI thread. Any dialog already showing is dismissed
        // before show is called, and any exception is printed instead of being thrown.
        runOnUiThread(() -> {
            try {
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext());
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void dismissLoading() {
        // Dismisses only a dialog that exists and is showing, so calling it when nothing is shown
        // does nothing.
        runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
