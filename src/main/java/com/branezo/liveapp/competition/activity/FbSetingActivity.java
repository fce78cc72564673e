/*
 * Shows and edits the football score settings. onCreate loads one FbSysSettings object from
 * SettingsService, then initView binds every switch and label to it. Each init method first sets
 * its view from the current value and only then attaches a listener that writes changes back into
 * that same object. The odds company choice differs: it is written straight to SharedPreferences
 * when picked. The edited settings object is handed to SettingsService.update in onStop, and the
 * notice switch and alarm dialog also send changed push flags through SocketSettingsService when
 * LoginService.isAutoLogin() is true.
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
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Football settings
 */
public class FbSetingActivity extends BaseSupportActivity {

    /**
     * Row that opens the language bottom dialog in initLanguage.
     */
    public RelativeLayout rl_set_language;

    public TextView tv_set_language;

    /**
     * Row and label for the odds company; the label text is derived from the id stored under
     * ODDS_COMPANY_ID.
     */
    public RelativeLayout rl_set_company;
    public TextView tv_set_company;

    /**
     * The switches below store checked as 1 and unchecked as 2 in settings; the view is checked
     * only when the stored value equals 1, so any other stored value shows as off.
     */
    public Switch mShowYellow;//yellow
    public Switch mShowRanking;//Show ranking column
    public Switch mShowTimeAxis;//Show time axis
    public TextView tvTipRange;//Tip range
    public TextView tvSettingTip;
    public TextView tvVoiceTip;//Goal sound tips

    public Switch mGoalShake;//goal vibrate
    public Switch mRedCardVoice;//Red card voice prompt
    public Switch mRedCardShake;

    public Switch mYellowCard;//Yellow card voice tips
    public Switch mCornerTip;//Corner voice tips

    /**
     * Shared by the company, tip range and sound pickers. Each tap replaces it with a new popup,
     * and the selection callback dismisses whatever this field holds, which is the popup created
     * and shown in that same tap.
     */
    public BottomPopup bottomPopup;
    public Switch mNoticePush;
    /**
     * Label showing how many of the seven alarm push flags are on, written as count/7.
     */
    public TextView mAttentionPush;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.fb_set_title_bar);
        // Must run before initView: every init method and listener reads or writes this object,
        // and it is null until this assignment.
        settings = SettingsService.getSettings();
        initTitle();
        initView();
    }

    @Override
    public int getLayoutId() {
        // Layout resource id handed to BaseSupportActivity.
        return R.layout.act_fb_seting;
    }

    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("足球比分设置");
        titleBar.setLeftIcon(R.drawable.login_back);
        titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back icon only closes the screen; onStop still persists the settings.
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
        // Views are looked up before the init calls below, which dereference them.
        rl_set_language = (RelativeLayout) findViewById(R.id.rl_set_language);
        tv_set_language = (TextView) findViewById(R.id.tv_set_language);

        rl_set_company = (RelativeLayout) findViewById(R.id.rl_set_company);
        tv_set_company = (TextView) findViewById(R.id.tv_set_company);

        mShowYellow = (Switch) findViewById(R.id.switch_show_yellow);
        mShowRanking = (Switch) findViewById(R.id.switch_show_ranking);
        mShowTimeAxis = (Switch) findViewById(R.id.switch_time_axis);
        tvTipRange = (TextView) findViewById(R.id.tv_tip_range);
        tvVoiceTip = (TextView) findViewById(R.id.tv_voice_tip);
        tvSettingTip = (TextView) findViewById(R.id.tv_setting_tip);
        mGoalShake = (Switch) findViewById(R.id.switch_goal_shake);
        mRedCardVoice = (Switch) findViewById(R.id.switch_red_card_voice);
        mRedCardShake = (Switch) findViewById(R.id.switch_red_card_shake);
        mYellowCard = (Switch) findViewById(R.id.switch_yellow_card_voice);
        mCornerTip = (Switch) findViewById(R.id.switch_corner_tip_voice);
        mNoticePush = (Switch) findViewById(R.id.switch_notice_push);//公告消息推送
        mAttentionPush = (TextView) findViewById(R.id.tv_attention_push);//关注提醒

        // Each init call sets its view from stored state before attaching its listener, so these
        // initial setChecked calls do not trigger writes back into settings.
        initLanguage();
        initCompany();
        initYellow();
        initRanking();
        initTimeAxis();
        initRang();
        initVoiceTip();
        initGoalShake();
        initRedCardTip();
        initYellowTip();
        initCornerTip();
        initNoticePush();
        initAttentionPush();
    }

    //语言切换
    private void initLanguage() {
        rl_set_language.setOnClickListener(v -> {
            // The dialog only reacts to the content_tv id; clicking it just dismisses, and no
            // setting is changed here.
            final CommonBottomDialog dialog = new CommonBottomDialog(this, R.layout.dialog_bottom_setting_language_layout, new int[]{R.id.content_tv}, R.style.input_dialog, true);
            dialog.show();
            dialog.setOnCenterItemClickListener((dialog1, view) -> {
                switch (view.getId()) {
                    case R.id.content_tv:
                        dialog1.dismiss();
                        break;
                    default:
                        break;
                }

            });

        });
    }


    /**
     * Reads the odds company id from SharedPreferences, falling back to 2 when nothing is stored,
     * so a fresh install shows and highlights the first entry.
     */
    private int getCompanyId() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("ODDS_COMPANY_ID", 2);
    }

    private void initCompany() {
        // Ids 2, 3, 7 and 9 each have a label; any other id, for example 5, shows the same label
        // as 2.
        switch (getCompanyId()) {
            case 2:
                tv_set_company.setText("BET365");
                break;
            case 3:
                tv_set_company.setText("HG皇冠");
                break;
            case 7:
                tv_set_company.setText("澳彩");
                break;
            case 9:
                tv_set_company.setText("威廉希尔");
                break;
            default:
                tv_set_company.setText("BET365");
                break;
        }

        // The item list is rebuilt on every tap so the highlight reflects the currently stored id;
        // list order matches popup positions.
        rl_set_company.setOnClickListener(v -> {
            final ArrayList<BottomItem> list = new ArrayList<>();

            BottomItem item = new BottomItem();
            item.setTitle("BET365");
            item.setColorId(R.color.text_gray);
            item.setAttrId(2);
            list.add(item);

            BottomItem item2 = new BottomItem();
            item2.setTitle("HG皇冠");
            item2.setColorId(R.color.text_gray);
            item2.setAttrId(3);
            list.add(item2);

            BottomItem item3 = new BottomItem();
            item3.setTitle("澳彩");
            item3.setColorId(R.color.text_gray);
            item3.setAttrId(7);
            list.add(item3);

            BottomItem item4 = new BottomItem();
            item4.setTitle("威廉希尔");
            item4.setColorId(R.color.text_gray);
            item4.setAttrId(9);
            list.add(item4);
            // Highlight the stored company in c_4486fe; unknown ids highlight the first item,
            // matching the label fallback above.
            switch (getCompanyId()) {
                case 2:
                    item.setColorId(R.color.c_4486fe);
                    break;
                case 3:
                    item2.setColorId(R.color.c_4486fe);
                    break;
                case 7:
                    item3.setColorId(R.color.c_4486fe);
                    break;
                case 9:
                    item4.setColorId(R.color.c_4486fe);
                    break;
                default:
                    item.setColorId(R.color.c_4486fe);
                    break;
            }
            bottomPopup = new BottomPopup(this, list, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int position) {
                    // Position indexes the list, so choosing position 2 stores attrId 7. Unlike
                    // the other options, this is saved at once rather than in onStop.
                    SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("ODDS_COMPANY_ID", list.get(position).getAttrId());
                    tv_set_company.setText(list.get(position).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {
                }

            });
            bottomPopup.show(v);
        });
    }

    private void initYellow() {
        // Only 1 turns the switch on; 2 or any other value leaves it off.
        if (settings.getYellow() == 1) {
            mShowYellow.setChecked(true);
        } else {
            mShowYellow.setChecked(false);
        }
        mShowYellow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Off is written as 2, not 0.
                settings.setYellow(1);
            } else {
                settings.setYellow(2);
            }
        });
    }

    /**
     * Ranking
     */
    private void initRanking() {
        mShowRanking.setChecked(settings.getRanking() == 1);

        mShowRanking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setRanking(1);
            } else {
                settings.setRanking(2);
            }

        });
    }

    private void initTimeAxis() {
        mShowTimeAxis.setChecked(settings.getShow_time_axis() == 1);

        mShowTimeAxis.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setShow_time_axis(1);
            } else {
                settings.setShow_time_axis(2);
            }
        });
    }


    /**
     * Tip range 1: followed matches, 2: all matches
     */
    private void initRang() {
        // Only 1 shows the followed matches label; any other range value is labelled as all
        // matches.
        if (settings.getRange() == 1) {
            tvTipRange.setText("关注的比赛");
        } else {
            tvTipRange.setText("全部比赛");
        }

        // Rebuilt on each tap so the highlight follows the range currently held in settings.
        tvTipRange.setOnClickListener(v -> {
            final ArrayList<BottomItem> list = new ArrayList<BottomItem>();

            BottomItem item = new BottomItem();
            item.setTitle("关注的比赛");
            item.setColorId(R.color.text_gray);
            item.setAttrId(1);
            list.add(item);

            BottomItem item2 = new BottomItem();
            item2.setTitle("全部比赛");
            item2.setColorId(R.color.text_gray);
            item2.setAttrId(2);
            list.add(item2);

            // Mirrors the label rule: a range other than 1 highlights the second item.
            if (settings.getRange() == 1) {
                item.setColorId(R.color.c_4486fe);
            } else {
                item2.setColorId(R.color.c_4486fe);
            }

            bottomPopup = new BottomPopup(this, list, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int position) {
                    // attrId is 1 or 2, so position 0 stores 1 and position 1 stores 2.
                    settings.setRange(list.get(position).getAttrId());
                    tvTipRange.setText(list.get(position).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {
                }

            });
            bottomPopup.show(v);
        });
    }

    /**
     * Sound reminders goal_voice_home  0: mute 1: default 2: whistle 3: broadcast
     */
    private void initVoiceTip() {
        // Values 0 to 3 each have a label; any value outside that range shows the same label as 1.
        switch (settings.getGoal_voice_home()) {
            case 0:
                tvVoiceTip.setText("静音");
                break;
            case 1:
                tvVoiceTip.setText("默认");
                break;
            case 2:
                tvVoiceTip.setText("哨子");
                break;
            case 3:
                tvVoiceTip.setText("广播");
                break;
            default:
                tvVoiceTip.setText("默认");
                break;
        }


        // Rebuilt per tap so the highlighted entry tracks goal_voice_home as last changed.
        tvVoiceTip.setOnClickListener(v -> {
            final ArrayList<BottomItem> list = new ArrayList<BottomItem>();

            BottomItem item = new BottomItem();
            item.setTitle("静音");
            item.setColorId(R.color.text_gray);
            item.setAttrId(0);
            list.add(item);

            BottomItem item2 = new BottomItem();
            item2.setTitle("默认");
            item2.setColorId(R.color.text_gray);
            item2.setAttrId(1);
            list.add(item2);

            BottomItem item3 = new BottomItem();
            item3.setTitle("哨子");
            item3.setColorId(R.color.text_gray);
            item3.setAttrId(2);
            list.add(item3);

            BottomItem item4 = new BottomItem();
            item4.setTitle("广播");
            item4.setColorId(R.color.text_gray);
            item4.setAttrId(3);
            list.add(item4);


            // Out-of-range values highlight item2, the entry for 1, consistent with the label
            // fallback above.
            switch (settings.getGoal_voice_home()) {
                case 0:
                    item.setColorId(R.color.c_4486fe);
                    break;
                case 1:
                    item2.setColorId(R.color.c_4486fe);
                    break;
                case 2:
                    item3.setColorId(R.color.c_4486fe);
                    break;
                case 3:
                    item4.setColorId(R.color.c_4486fe);
                    break;
                default:
                    item2.setColorId(R.color.c_4486fe);
                    break;
            }

            bottomPopup = new BottomPopup(this, list, new BottomPopup.OnVideoSelectClickListener() {
                @Override
                public void onItemSelect(int position) {
                    // Position and attrId coincide here, 0 to 3, so position 2 stores 2.
                    settings.setGoal_voice_home(list.get(position).getAttrId());
                    tvVoiceTip.setText(list.get(position).getTitle());
                    bottomPopup.dismiss();
                }

                @Override
                public void onDismiss() {
                }

            });
            bottomPopup.show(v);
        });
    }


    /**
     * goal vibrate
     */
    private void initGoalShake() {
        // Same encoding as the other switches: 1 when on, 2 when off.
        mGoalShake.setChecked(settings.getGoal_shake() == 1);

        mGoalShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                settings.setGoal_shake(1);
            } else {
                settings.setGoal_shake(2);
            }

        });
    }


    /**
     * Red card sound tips
     */
    private void initRedCardTip() {
        mRedCardVoice.setChecked(settings.getRed_card_voice() == 1);

        mRedCardVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Voice and vibrate for red cards are independent flags, each 1 when on and 2 when
            // off.
            settings.setRed_card_voice(isChecked ? 1 : 2);
        });

        mRedCardShake.setChecked(settings.getRed_card_shake() == 1);
        mRedCardShake.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settings.setRed_card_shake(isChecked ? 1 : 2);
        });
    }

    /**
     * push
     */
    private void initNoticePush() {
        mNoticePush.setChecked(settings.getNotice_bar_push() == 1);//公告消息推送
        mNoticePush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The local flag changes first; the footballBar value is only sent when
            // LoginService.isAutoLogin() returns true, and it is sent on every toggle rather than
            // batched.
            settings.setNotice_bar_push(isChecked ? 1 : 2);
            if (LoginService.isAutoLogin()) {
                Map<String, Object> map = new HashMap<>();
                map.put("footballBar", isChecked);
                SocketSettingsService.updateUmengMatchConfig(map);
            }
        });
    }

    /**
     * Corner tips
     */
    private void initCornerTip() {
        mCornerTip.setChecked(settings.getCorner_tip() == 1);

        mCornerTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Corner tip uses the same 1/2 switch encoding.
            settings.setCorner_tip(isChecked ? 1 : 2);
        });
    }

    /**
     * Yellow card voice prompt
     */
    private void initYellowTip() {
        mYellowCard.setChecked(settings.getYellow_tip() == 1);

        mYellowCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Yellow card tip uses the same 1/2 switch encoding.
            settings.setYellow_tip(isChecked ? 1 : 2);
        });
    }

    /**
     * set up alarm
     */
    private void initAttentionPush() {
        // Label is computed from settings at setup and refreshed after every toggle inside the
        // dialog.
        mAttentionPush.setText(getAttentionSelect() + "/7");
        mAttentionPush.setOnClickListener(v -> {
            // The seven ids are passed as the dialog's clickable items, and each one maps to a
            // case in the click handler below.
            final CommonBottomDialog dialog = new CommonBottomDialog(this, R.layout.dialog_setting_attention_push_layout, new int[]{R.id.tv_starting_lineup, R.id.tv_start_game, R.id.tv_end_game,
                    R.id.tv_push_goal, R.id.tv_red_card, R.id.tv_yellow_card, R.id.tv_push_corner}, R.style.input_dialog, true);
            dialog.show();
            TextView attentionSelect = dialog.findViewById(R.id.tv_attention_select);
            CheckBox rb_starting_lineup = dialog.findViewById(R.id.tv_starting_lineup);
            CheckBox rb_start_game = dialog.findViewById(R.id.tv_start_game);
            CheckBox rb_end_game = dialog.findViewById(R.id.tv_end_game);
            CheckBox rb_push_goal = dialog.findViewById(R.id.tv_push_goal);
            CheckBox rb_red_card = dialog.findViewById(R.id.tv_red_card);
            CheckBox rb_yellow_card = dialog.findViewById(R.id.tv_yellow_card);
            CheckBox rb_push_corner = dialog.findViewById(R.id.tv_push_corner);
            // Dialog state is loaded from settings each time it opens, so it reflects toggles made
            // in earlier openings.
            attentionSelect.setText(getAttentionSelect() + "");
            rb_starting_lineup.setChecked(settings.getPush_starting_lineup() == 1);
            rb_start_game.setChecked(settings.getPush_start_game() == 1);
            rb_end_game.setChecked(settings.getPush_end_game() == 1);
            rb_push_goal.setChecked(settings.getPush_event_goal() == 1);
            rb_red_card.setChecked(settings.getPush_red_card() == 1);
            rb_yellow_card.setChecked(settings.getPush_yellow_card() == 1);
            rb_push_corner.setChecked(settings.getPush_event_corner() == 1);
            // Created for each dialog opening and shared by the click and dismiss listeners;
            // repeated toggles of one option overwrite its key, so only the last state per option
            // is sent.
            Map<String, Object> map = new HashMap<>();//Changes uploaded when logged in
            dialog.setOnCenterItemClickListener((dialog1, view) -> {
                // Holds the value before the toggle; the map value is derived from it, not from
                // the new value.
                int selectNumber = 0;
                switch (view.getId()) {
                    case R.id.tv_starting_lineup://Lineup information
                        // Toggle rule: 1 becomes 2, anything else becomes 1. The sent value is
                        // true when the old value was 2, that is, the option was just turned on;
                        // for example old 1 stores 2 locally and sends false.
                        selectNumber = settings.getPush_starting_lineup();
                        settings.setPush_starting_lineup(selectNumber == 1 ? 2 : 1);
                        map.put("fbLineupBtn", selectNumber == 2);
                        break;
                    case R.id.tv_start_game://game
                        selectNumber = settings.getPush_start_game();
                        settings.setPush_start_game(selectNumber == 1 ? 2 : 1);
                        map.put("fbComingBtn", selectNumber == 2);
                        break;
                    case R.id.tv_end_game://end game
                        selectNumber = settings.getPush_end_game();
                        settings.setPush_end_game(selectNumber == 1 ? 2 : 1);
                        map.put("fbEndingBtn", selectNumber == 2);
                        break;
                    case R.id.tv_push_goal://push goal
                        selectNumber = settings.getPush_event_goal();
                        settings.setPush_event_goal(selectNumber == 1 ? 2 : 1);
                        map.put("fbGoalBtn", selectNumber == 2);
                        break;
                    case R.id.tv_red_card://red card prompt
                        selectNumber = settings.getPush_red_card();
                        settings.setPush_red_card(selectNumber == 1 ? 2 : 1);
                        map.put("fbRedBtn", selectNumber == 2);
                        break;
                    case R.id.tv_yellow_card://yellow card prompt
                        selectNumber = settings.getPush_yellow_card();
                        settings.setPush_yellow_card(selectNumber == 1 ? 2 : 1);
                        map.put("fbYellowBtn", selectNumber == 2);
                        break;
                    case R.id.tv_push_corner://Corner tips
                        selectNumber = settings.getPush_event_corner();
                        settings.setPush_event_corner(selectNumber == 1 ? 2 : 1);
                        map.put("fbCornerBtn", selectNumber == 2);
                        break;
                    default:
                        break;
                }
                // Both counters are recomputed after any click, keeping the dialog header and the
                // row label in step.
                attentionSelect.setText(getAttentionSelect() + "");
                mAttentionPush.setText(getAttentionSelect() + "/7");
            });
            // Changes are sent once, on dismiss, and only when logged in and at least one option
            // was clicked; toggling an option twice still leaves an entry, so an unchanged value
            // can be sent.
            dialog.setOnDismissListener(dialog12 -> {
                if (LoginService.isAutoLogin() && map.size() > 0) {
                    SocketSettingsService.updateUmengMatchConfig(map);
                }
            });
        });
    }

    /**
     * Number of selected alarms
     */
    private int getAttentionSelect() {
        // Counts the push flags equal to 1 across seven options, giving 0 to 7; for example lineup
        // and goal on gives 2, shown on the row as 2/7.
        int selectNumber = 0;
        if (settings.getPush_starting_lineup() == 1) {
            selectNumber++;
        }
        if (settings.getPush_start_game() == 1) {
            selectNumber++;
        }
        if (settings.getPush_end_game() == 1) {
            selectNumber++;
        }
        if (settings.getPush_event_goal() == 1) {
            selectNumber++;
        }
        if (settings.getPush_red_card() == 1) {
            selectNumber++;
        }
        if (settings.getPush_yellow_card() == 1) {
            selectNumber++;
        }
        if (settings.getPush_event_corner() == 1) {
            selectNumber++;
        }
        return selectNumber;
    }


    /**
     * Single settings object shared by all init methods and listeners; null until onCreate fills
     * it.
     */
    public FbSysSettings settings;

    @Override
    public void onStop() {
        super.onStop();
        // Persists every switch and picker change made to settings while the screen was open; the
        // company id is not part of this object, as it already went to SharedPreferences.
        SettingsService.update(settings);
    }

}
