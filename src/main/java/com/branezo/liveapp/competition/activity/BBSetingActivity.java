/*
 * Basketball score settings screen: it loads one BBSysSettings object in onCreate, binds each
 * switch and tappable label to one of its fields, and writes the whole object back through
 * BBSettingsService.update in onStop. Every field follows the same encoding, 1 for on or selected
 * and 2 for off, so each view reads "== 1" and writes 1 or 2. Changes to notification-bar push and
 * to followed-match push are also sent to SocketSettingsService, but only when
 * LoginService.isAutoLogin() returns true. The settings object must exist before initView runs,
 * because every init method reads it to set its view's starting state.
 */
package com.branezo.liveapp.competition.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.dialog.BottomPopup;
import com.branezo.liveapp.commom.dialog.CommonBottomDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;
import com.branezo.liveapp.score.settings.service.BBSettingsService;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BBSetingActivity extends BaseSupportActivity {

    public Switch mShowRanking;//显示排名
    public Switch mVoiceTip;//进球语音提示
    public Switch mGoalShake;//进球震动
    public Switch mPushNotice;//弹出式推送
    public Switch mNoticePush;//通知栏推送

    public RelativeLayout rl_set_language;
    public TextView tvSettingTip;
    public TextView tvTipRange;
    public TextView mAttentionPush;
    public TextView tv_set_language;

    /**
     * The single in-memory settings instance; every listener below mutates it directly, and
     * nothing is persisted until onStop.
     */
    public BBSysSettings settings;

    /**
     * Held in a field because the item listener is created inside the BottomPopup constructor call
     * and has to reach the popup afterwards to dismiss it.
     */
    public BottomPopup bottomPopup;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.fb_set_title_bar);
        // Must run before initView, since each init method reads settings to choose its initial
        // checked state or label.
        settings = BBSettingsService.getSettings();
        initTitle();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bb_seting;
    }


    private void initTitle(){
        TitleBar fbTitleBar = findViewById(R.id.titleBar);
        fbTitleBar.setTitle("篮球比分设置");
        fbTitleBar.setLeftIcon(R.drawable.login_back);
        fbTitleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        fbTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    private void initView() {
        rl_set_language = findViewById(R.id.rl_set_language);
        tv_set_language = findViewById(R.id.tv_set_language);
        mShowRanking = findViewById(R.id.switch_show_ranking);
        tvSettingTip = findViewById(R.id.tv_setting_tip);
        tvTipRange = findViewById(R.id.tv_tip_range);
        mVoiceTip = findViewById(R.id.switch_voice_tip);
        mGoalShake = findViewById(R.id.switch_goal_shake);
        mPushNotice = findViewById(R.id.switch_push_notice);
        mNoticePush = findViewById(R.id.switch_notice_push);
        mAttentionPush = findViewById(R.id.tv_attention_push);

        // Each init wires a separate view found above, so all the findViewById calls have to come
        // first.
        initLanguage();
        initRanking();
        initRang();
        initVoiceTip();
        initGoalShake();
        initPushPop();
        initNoticePush();
        initAttentionPush();
    }

    private void initLanguage(){
        // The dialog's only clickable id is content_tv, and clicking it just dismisses the dialog;
        // no setting is read or changed here.
        rl_set_language.setOnClickListener(view -> {
            CommonBottomDialog dialog = new CommonBottomDialog(this, R.layout.dialog_bottom_setting_language_layout,
                    new int[]{R.id.content_tv}, R.style.input_dialog, true);
            dialog.show();
            dialog.setOnCenterItemClickListener((dialog1, view1) -> {
                if(view1.getId()==R.id.content_tv){
                    dialog1.dismiss();
                }
            });
        });
    }

    private int getCompanyId(){
       return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("ODDS_COMPANY_ID", 2);
    }

    private void initRanking() {
        // Any stored value other than 1, not just 2, shows the switch unchecked.
        mShowRanking.setChecked(settings.getRanking() == 1);
        mShowRanking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setRanking(1);
            } else {
                settings.setRanking(2);
            }
        });
    }

    private void initRang() {
        // Range 1 shows the first label; any other value, including 2, shows the second.
        if (settings.getRange() == 1) {
            tvTipRange.setText("仅收藏");
        } else {
            tvTipRange.setText("全部比赛");
        }
        tvTipRange.setOnClickListener(v -> {
            // A fresh two-item list is built on every tap, and attrId carries the range value
            // written back on selection, so picking position 1 stores range 2.
            ArrayList<BottomItem> list = new ArrayList<>();
            BottomItem item = new BottomItem();
            item.setTitle("仅收藏");
            item.setColorId(R.color.text_gray);
            item.setAttrId(1);
            list.add(item);

            BottomItem item1 = new BottomItem();
            item1.setTitle("全部比赛");
            item1.setColorId(R.color.text_gray);
            item1.setAttrId(2);
            list.add(item1);

            // Highlights the currently stored choice in the accent colour, leaving the other item
            // grey.
            if (settings.getRange() == 1) {
                item.setColorId(R.color.c_4486fe);
            } else {
                item1.setColorId(R.color.c_4486fe);
            }

            bottomPopup = new BottomPopup(this, list, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int pos) {
                    // Updates only memory and the label; the new range reaches storage in onStop.
                    settings.setRange(list.get(pos).getAttrId());
                    tvTipRange.setText(list.get(pos).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
            bottomPopup.show(v);
        });

    }


    private void initVoiceTip() {
        // Same 1/2 encoding as ranking: checked maps to 1 and unchecked to 2.
        mVoiceTip.setChecked(settings.getScore_tip_voice() == 1);
        mVoiceTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setScore_tip_voice(1);
            } else {
                settings.setScore_tip_voice(2);
            }
        });
    }


    private void initGoalShake() {
        mGoalShake.setChecked(settings.getScore_shake() == 1);
        mGoalShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setScore_shake(1);
            } else {
                settings.setScore_shake(2);
            }
        });
    }


    private void initPushPop() {
        mPushNotice.setChecked(settings.getPush_pop() == 1);
        mPushNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Compact form of the same 1/2 mapping used by the switches above.
            settings.setPush_pop(isChecked ? 1 : 2);
        });
    }

    private void initNoticePush() {
        mNoticePush.setChecked(settings.getNotice_bar_push() == 1);
        mNoticePush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The local setting is always updated, while the server copy is updated only for a
            // logged-in user, under the key basketBar with the boolean checked state.
            settings.setNotice_bar_push(isChecked ? 1 : 2);
            if (LoginService.isAutoLogin()) {
                Map<String, Object> map = new HashMap<>();
                map.put("basketBar", isChecked);
                SocketSettingsService.updateUmengMatchConfig(map);
            }
        });
    }

    private void initAttentionPush() {
        // Shows how many of the three followed-match push options are on; for example, start and
        // end on with score off gives "2/3".
        mAttentionPush.setText(getAttentionSelect() + "/3");
        mAttentionPush.setOnClickListener(v -> {
            CommonBottomDialog dialog = new CommonBottomDialog(this, R.layout.dialog_bb_setting_attention_push_layout,
                    new int[]{R.id.tv_start_game, R.id.tv_end_game, R.id.tv_push_score}, R.style.input_dialog, true);
            dialog.show();
            TextView ts = dialog.findViewById(R.id.tv_attention_select);
            CheckBox tv1 = dialog.findViewById(R.id.tv_start_game);
            CheckBox tv2 = dialog.findViewById(R.id.tv_end_game);
            CheckBox tv3 = dialog.findViewById(R.id.tv_push_score);

            ts.setText(getAttentionSelect() + "");
            tv1.setChecked(settings.getPush_start_game() == 1);
            tv2.setChecked(settings.getPush_end_game() == 1);
            tv3.setChecked(settings.getPush_single_score() == 1);
            // One map per dialog showing, collecting only the options clicked. An option clicked
            // twice keeps its last state, because put overwrites the earlier value.
            Map<String, Object> map = new HashMap<>();
            dialog.setOnCenterItemClickListener((dialog1, view) -> {
                switch (view.getId()) {
                    case R.id.tv_start_game:
                        int val = settings.getPush_start_game();
                        settings.setPush_start_game(val == 1 ? 2 : 1);
                        // Each click flips the stored value between 1 and 2, and the map records
                        // the new state: an old value of 2 (off) becomes 1, so true is sent.
                        map.put("bkComingBtn", val == 2);
                        break;
                    case R.id.tv_end_game:
                        int val1 = settings.getPush_end_game();
                        settings.setPush_end_game(val1 == 1 ? 2 : 1);
                        map.put("bkEndingBtn", val1 == 2);
                        break;
                    case R.id.tv_push_score:
                        int val2 = settings.getPush_single_score();
                        settings.setPush_single_score(val2 == 1 ? 2 : 1);
                        map.put("bkSectionBtn", val2 == 2);
                        break;
                }
                // Refreshes both the in-dialog count and the count on the settings row after every
                // toggle.
                ts.setText(getAttentionSelect() + "");
                mAttentionPush.setText(getAttentionSelect() + "/3");
            });
            // All toggles from this showing go to the server in a single call on dismiss, skipped
            // when the user is not logged in or nothing was clicked.
            dialog.setOnDismissListener(dialog1 -> {
                if (LoginService.isAutoLogin() && map.size() > 0)
                    SocketSettingsService.updateUmengMatchConfig(map);
            });
        });
    }

    /**
     * Counts how many of the three push options equal 1, giving a result from 0 to 3.
     */
    private int getAttentionSelect() {
        int val = (settings.getPush_start_game() == 1) ? 1 : 0;
        if (settings.getPush_end_game() == 1) {
            val += 1;
        }
        if (settings.getPush_single_score() == 1) {
            val += 1;
        }
        return val;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the in-memory settings every time the screen stops, which covers leaving through
        // finish and being sent to the background.
        BBSettingsService.update(settings);
    }
}
