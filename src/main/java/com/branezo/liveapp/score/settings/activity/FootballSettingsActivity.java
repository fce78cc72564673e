/*
 * Shows the football score settings screen: it loads one FbSysSettings object from
 * SettingsService, sets the range label and each switch from its fields, and attaches listeners
 * that write changes back into that same object. Nothing is saved while the user toggles; the
 * whole object is handed to SettingsService.update in onPause. Stored flags use 1 for on or the
 * first choice and 2 for off or the second. Any value other than 1 is read as off, so a stored 0
 * or an unknown number shows as unchecked or as the second label.
 */
package com.branezo.liveapp.score.settings.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.dialog.BottomDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;

import java.util.ArrayList;

public class FootballSettingsActivity extends BaseSupportActivity {

    public TextView btn_range;
    public TextView btn_voice_main;
    public TextView btn_voice_custom;


    public Switch btn_voice;
    public Switch shake_goal;
    public Switch voice_red;
    public Switch shake_red;
    public Switch ranking;
    public Switch yellow;
    public Switch corner;

    /**
     * Shared by every listener below and saved in onPause; it must be assigned in onCreate before
     * any init method runs, since each of them dereferences it.
     */
    public FbSysSettings settings;

    @Override
    public int getLayoutId() {
        return R.layout.settings_football_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.titleLayout);
        settings = SettingsService.getSettings();
        initTitle();
        // initView has to run before the init methods that follow, because they use the view
        // fields it fills. Each of those methods sets the control's state before attaching its
        // listener, so the initial setChecked does not write back into settings.
        initView();
        initRange();
        initGoalVoice();
        initGoalShake();
        initRedVoice();
        initRedShake();
        initRanking();
        initYellow();
        initCorner();
    }


    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("设置");
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Only the back icon does anything: it finishes the activity, which still passes through
        // onPause and so saves the settings.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }


    private void initView() {
        btn_range = findViewById(R.id.btn_range);
        btn_voice_main = findViewById(R.id.btn_voice_main);
        btn_voice_custom = findViewById(R.id.btn_voice_custom);

        btn_voice = findViewById(R.id.btn_voice);
        shake_goal = findViewById(R.id.shake);
        voice_red = findViewById(R.id.voice_red);
        shake_red = findViewById(R.id.shake_red);
        ranking = findViewById(R.id.ranking);
        yellow = findViewById(R.id.yellow);
        corner = findViewById(R.id.corner);
    }

    private void initRange() {
        // Range 1 maps to the first label and every other value to the second; for example a
        // stored 0 shows the same text as a stored 2.
        if (settings.getRange() == 1) {
            btn_range.setText("关注的比赛");
        } else {
            btn_range.setText("全部比赛");
        }
        btn_range.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.add("关注的比赛");
            list.add("全部比赛");
            // The dialog lists the two labels in the same order as the check above, so position 0
            // is stored as 1 and position 1 as 2. The chosen label is copied to the button as
            // given.
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), list,
                    null, (position, id, title, tag) -> {
                        btn_range.setText(title);
                        if (position == 0) {
                            settings.setRange(1);
                        } else {
                            settings.setRange(2);
                        }
                    });
        });
    }

    private void initGoalVoice() {
        if (settings.getGoal_tip_voice() == 1) {
            btn_voice.setChecked(true);
        } else {
            btn_voice.setChecked(false);
        }
        // Unchecking stores 2, not 0, matching the 1/2 convention read back in the check above;
        // the other switches below follow the same pattern.
        btn_voice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setGoal_tip_voice(1);
            } else {
                settings.setGoal_tip_voice(2);
            }
        });
        btn_voice_main.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.add("默认");
            // With one entry the only possible choice is position 0, so picking it always stores 1
            // for the home goal voice, whatever it held before.
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), list,
                    null, (position, id, title, tag) -> settings.setGoal_voice_home(1));
        });
        btn_voice_custom.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.add("默认");
            // Same single-entry list as the home sound; any pick sets the guest goal voice field
            // to 1.
            BottomDialog.show(MyApp.getContext().getCurrentActivity(), list,
                    null, (position, id, title, tag) -> settings.setGoal_voice_guest(1));
        });
    }

    private void initGoalShake() {
        if (settings.getGoal_shake() == 1) {
            shake_goal.setChecked(true);
        } else {
            shake_goal.setChecked(false);
        }
        shake_goal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setGoal_shake(1);
            } else {
                settings.setGoal_shake(2);
            }
        });
    }

    private void initRedVoice() {
        if (settings.getRed_card_voice() == 1) {
            voice_red.setChecked(true);
        } else {
            voice_red.setChecked(false);
        }
        voice_red.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setRed_card_voice(1);
            } else {
                settings.setRed_card_voice(2);
            }
        });
    }

    private void initRedShake() {
        if (settings.getRed_card_shake() == 1) {
            shake_red.setChecked(true);
        } else {
            shake_red.setChecked(false);
        }
        shake_red.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setRed_card_shake(1);
            } else {
                settings.setRed_card_shake(2);
            }
        });
    }

    private void initRanking() {
        if (settings.getRanking() == 1) {
            ranking.setChecked(true);
        } else {
            ranking.setChecked(false);
        }
        ranking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setRanking(1);
            } else {
                settings.setRanking(2);
            }
        });
    }

    private void initYellow() {
        if (settings.getYellow() == 1) {
            yellow.setChecked(true);
        } else {
            yellow.setChecked(false);
        }
        yellow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setYellow(1);
            } else {
                settings.setYellow(2);
            }
        });
    }

    private void initCorner() {
        if (settings.getCorner() == 1) {
            corner.setChecked(true);
        } else {
            corner.setChecked(false);
        }
        corner.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setCorner(1);
            } else {
                settings.setCorner(2);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every change made on this screen is written in this one call, whether the user leaves
        // with the back icon or the activity is only paused.
        SettingsService.update(settings);
    }
}
