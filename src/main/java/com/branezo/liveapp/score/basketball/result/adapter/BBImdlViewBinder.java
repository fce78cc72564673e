/*
 * Binds one basketball match per list row from a BBImdlEntity: league, kick-off time, status text,
 * per-column scores, handicap and total lines, rankings, viewer count and a follow star. A bind
 * with no payload redraws the row plainly. A REFRESH_SCORE payload redraws it with refreshScore
 * set, which, for list types 0 and 2, lets a flagged score change tint the total cell, play a
 * sound and start a three-second reset. The reset runs on a shared Timer whose task clears the
 * item's event flags and messages the handler, which rebinds the row without payload and cancels
 * the timer. A star tap sends an add or cancel request through BasketballService and, on status
 * 200, updates the icon on the main thread and tells the owner through OnViewBinderInterface.
 */
package com.branezo.liveapp.score.basketball.result.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlRangFen;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;
import com.branezo.liveapp.score.settings.service.BBSettingsService;
import com.branezo.liveapp.score.settings.utils.VoiceUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

/**
 * One instance serves every row of its list, so refreshScore, settings and the timer fields are
 * shared by all rows rather than kept per holder.
 */
@SuppressLint("SetTextI18n")
public class BBImdlViewBinder extends ItemViewBinder<BBImdlEntity, BBImdlViewBinder.UIViewHolder> {

    /**
     * Chooses list behaviour in initData: -1 hides the star, 3 hides it while state is 2 to 10,
     * and only 0 and 2 allow the score highlight.
     */
    public final int type;
    public OnViewBinderInterface onViewBinderInterface;

    /**
     * The timer and task are shared by the whole binder, not kept per row, so only one timer
     * reset can be pending at a time; further highlights post their own reset to the handler.
     */
    public Timer eventTimer;
    /**
     * Set by delayRefresh and cleared only by cancelTimer, so it stays non-null from scheduling
     * until the handler has processed the timer's message.
     */
    public TimerTask task;
    /**
     * Read once in the constructor; ranking and range are then taken from this object on every
     * bind, so later settings changes show only if this field is replaced.
     */
    public BBSysSettings settings;
    /**
     * Payload that the three-argument bind ignores, leaving the row as drawn; it is matched with
     * equals, so an Integer 16 payload matches.
     */
    public static int REFRESH_LIKE = 16;
    /**
     * Payload that makes the three-argument bind redraw the row with refreshScore true.
     */
    public static String REFRESH_SCORE = "REFRESH_SCORE";
    /**
     * true 表示当前是刷新比分
     */
    public boolean refreshScore = false;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 is the adapter position captured when the timer was scheduled. The bounds check
            // stops a shrunken list from throwing. Notifying with no payload gives a full rebind
            // with refreshScore false, which restores the plain white score cell. A message from
            // the timer (arg2 0) then cancels it, also when the list shrank, so delayRefresh can
            // schedule again.
            if (getAdapter().getItemCount() > msg.arg1) {
                getAdapter().notifyItemChanged(msg.arg1);
            }
            if (msg.arg2 == 0) {
                cancelTimer();
            }
        }
    };

    /**
     * Settings are fetched here once, before any row is bound.
     */
    public BBImdlViewBinder(int type, OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.type = type;
        settings = BBSettingsService.getSettings();
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View root = layoutInflater.inflate(R.layout.listview_item_bb_imdl, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlEntity item) {
        //不刷新 更新所有item
        initData(holder, item);
        // Set on every bind so a recycled row reports the item it now shows, not the one it showed
        // before.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(item);
        });
    }


    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, BBImdlEntity item, @NotNull List<?> payloads) {
        // A plain bind resets the binder-wide flag, so a full rebind never highlights a score,
        // whatever an earlier payload set.
        if (payloads.isEmpty()) {
            refreshScore = false;
            //不刷新 更新所有item
            onBindViewHolder(holder, item);
        } else if (!payloads.get(0).equals(REFRESH_LIKE)) { //选择性刷新
            if (payloads.get(0).equals(REFRESH_SCORE)) {
                refreshScore = true;
                onBindViewHolder(holder, item);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, BBImdlEntity item) {
        // Any exception here is printed and the rest of the binding is skipped. Views after the
        // failing step keep what a previous item left in them.
        try {
            // Any value other than 0 shows the information marker.
            if (item.getIsInfo() == 0) {
                holder.scoreInformation.setVisibility(View.GONE);
            } else {
                holder.scoreInformation.setVisibility(View.VISIBLE);
            }
            // When the live column is enabled, the first matching case wins: a room image shows
            // the avatar with the anchor animation, then a TV flag with live display enabled shows
            // the video icon, then an animation flag shows its icon, else both views are hidden.
            if (MenuUtil.displayScoreListLive()) {
                if (item.getRoom() != null && item.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(item.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (item.getIsTv() == 1 && MenuUtil.displayLive()) {
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (item.getIsAnimation() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    holder.live_status.setVisibility(View.GONE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.GONE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }


            // The header view shows the league name, coloured from the item's colour string when
            // it parses.
            holder.teamName.setText(item.getLeagueName());
            if (StringUtils.isNotNull(item.getColor())) {
                // A malformed value falls back to the colours of a row without one.
                try {
                    // The value is trimmed before Color.parseColor, so surrounding spaces do not
                    // reach the parser.
                    holder.bb_league_bgc.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getColor().trim())).intoBackground();
                    holder.teamName.setTextColor(Color.parseColor(StringUtils.trim(item.getColor())));
                } catch (Exception colorError) {
                    holder.bb_league_bgc.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                    holder.teamName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                }
            } else {
                holder.bb_league_bgc.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                holder.teamName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            }

            // Takes characters 11 to 15, i.e. HH:mm in a "yyyy-MM-dd HH:mm:ss" string. A shorter
            // string shows no time.
            String matchTime = item.getMatchTime();
            holder.time.setText(matchTime != null && matchTime.length() >= 16 ? matchTime.substring(11, 16) : "");
            // The code view is hidden when StringUtils.isNotNull rejects the value, so an earlier
            // item's code does not linger on a recycled row.
            if (StringUtils.isNotNull(item.getOfficialCode())) {
                holder.weekNum.setText(item.getOfficialCode());
                holder.weekNum.setVisibility(View.VISIBLE);
            } else {
                holder.weekNum.setVisibility(View.GONE);
            }
            // States 1 and 11 to 15 clear the score texts and hide both score rows; every other
            // state draws the columns below.
            if (item.getState() != 1 && item.getState() != 11 && item.getState() != 12 && item.getState() != 13 && item.getState() != 14 && item.getState() != 15) {
                // Each column opens at a rising state: column 1 above 1, 2 above 3, 3 above 5, 4
                // above 7, the extra column above 8. For example state 6 with TotalNum 4 and all
                // scores present shows columns 1 to 3 and hides column 4 and the extra column.
                if (item.getHomeOneScore() != null && item.getState() > 1) {
                    holder.val1_home.setText(item.getHomeOneScore() + "");
                    holder.val1_away.setText(item.getAwayOneScore() + "");
                    holder.val1_home.setVisibility(View.VISIBLE);
                    holder.val1_away.setVisibility(View.VISIBLE);
                } else {
                    holder.val1_home.setVisibility(View.GONE);
                    holder.val1_away.setVisibility(View.GONE);
                }
                if (item.getHomeTwoScore() != null && item.getState() > 3) {
                    holder.val2_home.setText(item.getHomeTwoScore() + "");
                    holder.val2_away.setText(item.getAwayTwoScore() + "");
                    holder.val2_home.setVisibility(View.VISIBLE);
                    holder.val2_away.setVisibility(View.VISIBLE);
                } else {
                    holder.val2_home.setVisibility(View.GONE);
                    holder.val2_away.setVisibility(View.GONE);
                }
                if (item.getHomeThreeScore() != null && item.getState() > 5) {
                    // Columns 3 and 4 also need TotalNum above 2; with TotalNum 2 or null they
                    // stay hidden in every state.
                    if (item.getTotalNum() != null && item.getTotalNum() > 2) {
                        holder.val3_home.setText(item.getHomeThreeScore() + "");
                        holder.val3_away.setText(item.getAwayThreeScore() + "");
                        holder.val3_home.setVisibility(View.VISIBLE);
                        holder.val3_away.setVisibility(View.VISIBLE);
                    } else {
                        holder.val3_home.setVisibility(View.GONE);
                        holder.val3_away.setVisibility(View.GONE);
                    }
                } else {
                    holder.val3_home.setVisibility(View.GONE);
                    holder.val3_away.setVisibility(View.GONE);
                }
                if (item.getHomeFourScore() != null && item.getState() > 7) {
                    if (item.getTotalNum() != null && item.getTotalNum() > 2) {
                        holder.val4_home.setText(item.getHomeFourScore() + "");
                        holder.val4_away.setText(item.getAwayFourScore() + "");
                        holder.val4_home.setVisibility(View.VISIBLE);
                        holder.val4_away.setVisibility(View.VISIBLE);
                    } else {
                        holder.val4_home.setVisibility(View.GONE);
                        holder.val4_away.setVisibility(View.GONE);
                    }
                } else {
                    holder.val4_home.setVisibility(View.GONE);
                    holder.val4_away.setVisibility(View.GONE);
                }
                if (item.getHomeAddScore() != null && item.getState() > 8) {
                    // At state 10 an extra column of 0 and 0 is hidden; at states 9 or others
                    // above 8 it shows even when both values are 0.
                    if (item.getHomeAddScore() == 0 && item.getAwayAddScore() == 0 && item.getState() == 10) {
                        holder.val5_home.setVisibility(View.GONE);
                        holder.val5_away.setVisibility(View.GONE);
                    } else {
                        holder.val5_home.setText(item.getHomeAddScore() + "");
                        holder.val5_away.setText(item.getAwayAddScore() + "");
                        holder.val5_home.setVisibility(View.VISIBLE);
                        holder.val5_away.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.val5_home.setVisibility(View.GONE);
                    holder.val5_away.setVisibility(View.GONE);
                }
                // The total column ignores state and shows whenever both totals are non-null.
                if (item.getHomeScore() != null && item.getAwayScore() != null) {
                    holder.val6_home.setText(item.getHomeScore() + "");
                    holder.val6_away.setText(item.getAwayScore() + "");
                    holder.val6_home.setVisibility(View.VISIBLE);
                    holder.val6_away.setVisibility(View.VISIBLE);
                } else {
                    holder.val6_home.setVisibility(View.GONE);
                    holder.val6_away.setVisibility(View.GONE);
                }
                holder.layout_value_away.setVisibility(View.VISIBLE);
                holder.layout_value_home.setVisibility(View.VISIBLE);
            } else {
                // The extra column is neither cleared nor re-hidden here; it is not seen because
                // its parent rows are hidden.
                holder.val1_home.setText("");
                holder.val2_home.setText("");
                holder.val3_home.setText("");
                holder.val4_home.setText("");
                holder.val6_home.setText("");

                holder.val1_away.setText("");
                holder.val2_away.setText("");
                holder.val3_away.setText("");
                holder.val4_away.setText("");
                holder.val6_away.setText("");
                holder.layout_value_away.setVisibility(View.GONE);
                holder.layout_value_home.setVisibility(View.GONE);
            }

            // States 1 and 10 to 15 show the plain label in grey. Others use the highlight colour,
            // and all of those except 3, 5 and 7 append the progress time formatted by
            // DateUtils.long2Time.
            if (item.getState() != 1 && item.getState() != 10 && item.getState() != 11 && item.getState() != 12 && item.getState() != 13 && item.getState() != 14 && item.getState() != 15) {
                if (item.getState() == 3 || item.getState() == 5 || item.getState() == 7) {
                    holder.state.setTextColor(ResourceUtils.getColorById(R.color.information_comp));
                    holder.state.setText(BBCompEnum.getValueByKey(item.getState()));
                } else {
                    holder.state.setTextColor(ResourceUtils.getColorById(R.color.information_comp));
                    holder.state.setText(BBCompEnum.getValueByKey(item.getState()) + " " + DateUtils.long2Time(item.getProgressTime()));
                }
            } else {
                holder.state.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                holder.state.setText(BBCompEnum.getValueByKey(item.getState()));
            }

            BBImdlRangFen fen = item.getRangFen();
            if (fen != null) {
                // A close value of 1 puts the same fixed marker in both handicap cells and skips
                // the line values.
                if (fen.getClose() == 1) {
                    holder.tv_home_odds.setText("封");
                    holder.tv_away_odds.setText("封");
                } else {
                    // States 2 to 9 show the running middle value; any other state shows the final
                    // middle value.
                    if (item.getState() > 1 && item.getState() < 10) {
                        if (fen.getRunMiddle() != null) {
                            String hc = fen.getRunMiddle();
                            // A value containing a minus sign goes to the away cell with its first
                            // character removed, for example "-3.5" becomes "3.5" before
                            // formatting; otherwise the whole value goes to the home cell and the
                            // away cell is blanked.
                            if (hc.contains("-")) {
                                holder.tv_home_odds.setText("");
                                holder.tv_away_odds.setText(Utils.subZeroAndDot(hc.substring(1)));
                            } else {
                                holder.tv_home_odds.setText(Utils.subZeroAndDot(hc));
                                holder.tv_away_odds.setText("");
                            }
                        } else {
                            holder.tv_home_odds.setText("");
                            holder.tv_away_odds.setText("");
                        }
                    } else {
                        if (StringUtils.isNotNull(fen.getEndMiddle())) {
                            String hc = fen.getEndMiddle();
                            if (hc.contains("-")) {
                                holder.tv_home_odds.setText("");
                                holder.tv_away_odds.setText(Utils.subZeroAndDot(hc.substring(1)));
                            } else {
                                holder.tv_away_odds.setText("");
                                holder.tv_home_odds.setText(Utils.subZeroAndDot(hc));
                            }
                        } else {
                            holder.tv_home_odds.setText("");
                            holder.tv_away_odds.setText("");
                        }
                    }
                }
            } else {
                holder.tv_home_odds.setText("");
                holder.tv_away_odds.setText("");
            }

            // This check decides between the score rows and the odds panel and overrides the
            // visibility set above. For example state 10 keeps the scores, while state 0 first
            // makes the score rows visible and then hides them again for the odds panel.
            if (item.getState() >1 && item.getState() <11){
                holder.layout_value_home.setVisibility(View.VISIBLE);
                holder.layout_value_away.setVisibility(View.VISIBLE);
                holder.ll_team_odds_info.setVisibility(View.GONE);
            }else {
                // The prices come from the handicap object's final left and right values and are
                // blanked when missing.
                if (item.getRangFen() != null && StringUtils.isNotNull(item.getRangFen().getEndLeft())) {
                    holder.tv_home_price.setText(Utils.subZeroAndDot(item.getRangFen().getEndLeft()));
                } else {
                    holder.tv_home_price.setText("");
                }

                if (item.getRangFen() != null && StringUtils.isNotNull(item.getRangFen().getEndRight())) {
                    holder.tv_away_price.setText(Utils.subZeroAndDot(item.getRangFen().getEndRight()));
                } else {
                    holder.tv_away_price.setText("");
                }

                // The total line's final middle value appears in both cells, each behind its own
                // fixed prefix, while its left and right values fill the odds cells.
                if (item.getZongFen() != null) {
                    BBImdlRangFen zong = item.getZongFen();

                    if (StringUtils.isNotNull(zong.getEndMiddle())) {
                        holder.tv_home_big_rate.setText("大" + Utils.subZeroAndDot(zong.getEndMiddle()));
                        holder.tv_away_big_rate.setText("小" + Utils.subZeroAndDot(zong.getEndMiddle()));
                    } else {
                        holder.tv_home_big_rate.setText("");
                        holder.tv_away_big_rate.setText("");
                    }

                    if (StringUtils.isNotNull(zong.getEndLeft())) {
                        holder.tv_home_big_odds.setText(Utils.subZeroAndDot(zong.getEndLeft()));
                    } else {
                        holder.tv_home_big_odds.setText("");
                    }

                    if (StringUtils.isNotNull(zong.getEndRight())) {
                        holder.tv_away_big_odds.setText(Utils.subZeroAndDot(zong.getEndRight()));
                    } else {
                        holder.tv_away_big_odds.setText("");
                    }
                } else {
                    holder.tv_home_big_rate.setText("");
                    holder.tv_away_big_rate.setText("");
                    holder.tv_home_big_odds.setText("");
                    holder.tv_away_big_odds.setText("");
                }

                holder.layout_value_home.setVisibility(View.GONE);
                holder.layout_value_away.setVisibility(View.GONE);
                holder.ll_team_odds_info.setVisibility(View.VISIBLE);
            }

            // Ranking 1 shows both rank labels; any other value uses INVISIBLE, so the labels keep
            // their space and the names do not shift.
            if (settings.getRanking() == 1) {
                holder.homeFlag.setVisibility(View.VISIBLE);
                holder.awayFlag.setVisibility(View.VISIBLE);
                holder.homeFlag.setText(FootballService.getRanking(item.getHomeRank()));
                holder.awayFlag.setText(FootballService.getRanking(item.getAwayRank()));
            } else {
                //内部设置视图隐藏
                holder.homeFlag.setVisibility(View.INVISIBLE);
                holder.awayFlag.setVisibility(View.INVISIBLE);
            }

            // Only list types 0 and 2 can highlight a score; other types and any bind without the
            // score payload draw the plain total cells.
            if (type == 0 || type == 2) {
                boolean isAttention = false;
                /**true判断是否需要设置比分被吃的颜色*/
                if (refreshScore) {
                    //范围设置不为1时直接设置颜色 否则判断是否在当前的关注列表中
                    if (settings.getRange() != 1) {
                        isAttention = true;
                    } else {
                        // With range 1 the stored follow list is read from shared preferences and
                        // parsed on each score-refresh bind, and the row is highlighted only if
                        // its id appears there.
                        String infoScoreBb = SharedPreferencesUtil.getInstance(MyApp.getContext()).
                                getString(BBSelectConst.ATTENTION_LIST_INFO_BB);
                        if (StringUtils.isNotNull(infoScoreBb)) {
                            List<BBImdlEntity> indl = JSON.parseArray(infoScoreBb, BBImdlEntity.class);
                            if (!Utils.isEmpty(indl)) {
                                for (BBImdlEntity entity : indl) {
                                    // A row with a null id never matches, so it is never
                                    // highlighted under range 1.
                                    if (item.getId() != null && item.getId().equals(entity.getId())) {
                                        isAttention = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Without a highlight the total cells are drawn plain here; this is the state that
                // the timer's rebind brings back.
                if (isAttention && refreshScore) {
                    setScoreColor(item, holder);
                } else {
                    holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                    holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                    holder.val6_home.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
                    holder.val6_away.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
                }
            } else {
                holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                holder.val6_home.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
                holder.val6_away.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
            }
            // Counts above 9999 show a capped label with the hot animation, for example 10000
            // becomes "9999+"; 9999 or less is shown as the number with the static icon.
            if (item.getViewers() > 9999) {
                holder.tv_fb_person.setText("9999+");
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tv_fb_person.setText(item.getViewers() + "");
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }

            // The limit is converted from 100 dp to pixels for the current screen each time.
            holder.homeName.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.awayName.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.homeName.setText(item.getHomeName());
            holder.awayName.setText(item.getAwayName());

            // This runs after the columns were drawn, so a null score it turns into 0 appears only
            // from the next bind on; for example at state 2 with no first-column scores the column
            // stays hidden now and shows 0 and 0 next time.
            setState(item, item.getState());

            final ImageView collect = holder.collect;
            // The tag ties the star to the item now bound, so callbacks can tell whether the view
            // was rebound meanwhile.
            collect.setTag(item);

            // Hidden with INVISIBLE so the row layout keeps the same width.
            if (type == -1 || (type == 3 && item.getState() > 1 && item.getState() < 11)) {
                collect.setVisibility(View.INVISIBLE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }

            // The star counts as followed when the server flag is 1 or the local follow store
            // holds the id.
            BBImdlEntity imdl = BBAttentionService.find(item.getId());
            //imdl不为空 代表存在关注
            if ((item.getCollect() != null && 1 == item.getCollect()) || imdl != null) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
            } else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
            }

            collect.setOnClickListener(v -> {
                // The request type is chosen from the server flag or the local follow store, as the
                // icon is: cancel when either says followed, add otherwise.
                final boolean starred = (item.getCollect() != null && 1 == item.getCollect())
                        || BBAttentionService.find(item.getId()) != null;
                String url = starred
                        ? HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;

                // Without an automatic login no request is sent and the login screen opens
                // instead.
                if (LoginService.isAutoLogin()) {
                    BasketballService mBasketballService = new BasketballService();
                    mBasketballService.addAttention(url, item.getId(), status -> {
                        if (status == 200) {
                            // The callback may arrive off the main thread, so the view update is
                            // posted to the main looper. A successful cancel also drops the local
                            // follow record.
                            new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                if (starred) {
                                    BBAttentionService.delete(item.getId());
                                    // A successful cancel marks the item unfollowed; the holder's
                                    // position is read when the callback runs, not when the tap
                                    // happened.
                                    setHasAttention(collect, item, getPosition(holder));
                                } else {
                                    // A successful add marks the item followed; nothing is written
                                    // to the local follow store here.
                                    setNoAttention(collect, item);
                                }
                                // The owner is told after each successful change so it can recount
                                // followed matches.
                                onViewBinderInterface.onRefreshAttentionCount();
                            });
                        } else {
                            // A non-200 status only logs; the icon and the item keep their
                            // previous state.
                            ViseLog.e("关注操作失败");
                        }
                    });

                } else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });
            //主播间
            holder.gif_anchor_bg.setOnClickListener(v -> {
                // Opens the match detail screen for this match with the fixed mode value and label
                // used here.
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), item.getId(), 2, "直播");
            });
        } catch (Exception e) {
            // Printing keeps a bad item from breaking the list, at the cost of a partly drawn row.
            e.printStackTrace();
        }
    }


    /**
     * Despite its name, it marks the item unfollowed (collect 0) and shows the not-followed icon,
     * but changes the icon only if the view still carries this item as its tag.
     */
    public void setHasAttention(ImageView collect, BBImdlEntity item, int position) {
        item.setCollect(0);
        if (collect.getTag() == item) {
            collect.setImageResource(R.mipmap.icon_fb_collect_nor);
        }
    }

    /**
     * Marks the item followed (collect 1) and shows the followed icon, again only if the view's
     * tag is still this item.
     */
    private void setNoAttention(ImageView collect, BBImdlEntity item) {
        item.setCollect(1);
        if (collect.getTag() == item) {
            collect.setImageResource(R.mipmap.icon_fb_collect_pass);
        }
    }


    /**
     * Fills a null pair of column scores with 0 when state is 2, 4, 6 or 8; other states leave the
     * item as it is. This changes the item itself, so the zeros persist across binds.
     */
    private void setState(BBImdlEntity item, Integer state) {
        if (state == 2) {
            if (item.getHomeOneScore() == null) item.setHomeOneScore(0);
            if (item.getAwayOneScore() == null) item.setAwayOneScore(0);
        }

        if (state == 4) {
            if (item.getHomeTwoScore() == null) item.setHomeTwoScore(0);
            if (item.getAwayTwoScore() == null) item.setAwayTwoScore(0);
        }

        if (state == 6) {
            if (item.getHomeThreeScore() == null) item.setHomeThreeScore(0);
            if (item.getAwayThreeScore() == null) item.setAwayThreeScore(0);
        }

        if (state == 8) {
            if (item.getHomeFourScore() == null) item.setHomeFourScore(0);
            if (item.getAwayFourScore() == null) item.setAwayFourScore(0);
        }
    }


    /**
     * The home flag is checked first, so if both flags are 1 only the home total is tinted. A
     * tinted side gets white text and the other side plain colours, then the reset is scheduled
     * and the sound plays.
     */
    private void setScoreColor(BBImdlEntity item, UIViewHolder holder) {
        if (item.getEvent_home_6() == 1) {
            holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#94BBFF")).intoBackground();
            holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.val6_away.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
            delayRefresh(holder, item);
            VoiceUtils.playBB(VoiceUtils.GOAL);
        } else if (item.getEvent_away_6() == 1) {
            holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#94BBFF")).intoBackground();
            holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
            holder.val6_away.setTextColor(ResourceUtils.getColorById(R.color.white));
            delayRefresh(holder, item);
            VoiceUtils.playBB(VoiceUtils.GOAL);
        } else {
            // With neither flag set the cells are drawn plain, no reset is scheduled and no sound
            // plays.
            holder.val6_away.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
            holder.val6_home.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
            holder.val6_away.setTextColor(ResourceUtils.getColorById(R.color.c_FD6F6F));
        }
    }

    /**
     * Returns true only when both values are non-null and non-zero; for example (3, 0) gives false
     * and (3, 2) gives true.
     */
    private boolean isNotNull(Integer a, Integer b) {
        return a != null && a != 0 && b != null && b != 0;
    }

    private void delayRefresh(UIViewHolder holder, BBImdlEntity item) {
        // While a reset is pending, a further highlight clears its own flags now and posts its
        // own delayed rebind (arg2 1), which leaves the pending timer alone.
        if (task != null) {
            item.setEvent_home_6(0);
            item.setEvent_away_6(0);
            handler.sendMessageDelayed(handler.obtainMessage(0, getPosition(holder), 1), 3000);
            return;
        }
        // The position is captured now, so if rows move in the next three seconds the timer's
        // message may rebind a different index.
        int position = getPosition(holder);
        // The task runs on the Timer's own thread, so it only changes the item's flags and hands
        // the view work to the handler.
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    item.setEvent_home_6(0);
                    item.setEvent_away_6(0);
                    // A new Message has arg2 0, which is how the handler tells the timer's message
                    // apart from the arg2 1 messages and cancels the timer.
                    Message msg = new Message();
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Each Timer starts a background thread that lives until cancelTimer cancels it.
        eventTimer = new Timer();
        eventTimer.schedule(task, 3000);
    }

    /**
     * Cancels and clears both fields so the next delayRefresh sees no pending task and schedules a
     * fresh timer. For example, highlights on rows 4 and 7 one second apart give a timer reset for
     * row 4 at three seconds and a handler-only reset for row 7 at four seconds.
     */
    private void cancelTimer() {
        try {
            if (eventTimer != null) {
                eventTimer.cancel();
                eventTimer = null;
            }

            if (task != null) {
                task.cancel();
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchColor(Integer home, Integer away, TextView tv1, TextView tv2) {
    }


    /**
     * Pending handler messages are removed first so no rebind runs after the view is gone, then
     * the timer is stopped.
     */
    public void onDestroyView() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        cancelTimer();
    }

    /**
     * Looks up every child view once when the row is inflated; binds then only set values. Each
     * field's declared type acts as a cast, so an id bound to another view class fails here with a
     * ClassCastException.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView scoreInformation;
        public LinearLayout layout_value_home;
        public LinearLayout layout_value_away;
        public TextView weekNum;
        public TextView awayFlag;
        public ImageView live_status;
        public TextView teamName;
        public TextView time;
        public TextView state;
        public TextView week;
        public AutofitTextView awayName;
        public TextView val1_away;
        public TextView val2_away;
        public TextView val3_away;
        public TextView val4_away;
        public TextView val5_away;
        public ShapeTextView val6_away;
        public AutofitTextView homeName;
        public TextView homeFlag;
        public TextView val1_home;
        public TextView val2_home;
        public TextView val3_home;
        public TextView val4_home;
        public TextView val5_home;
        public ShapeTextView val6_home;

        public ImageView collect;
        public TextView tv_fb_person;
        public ImageView ivViewerCount;
        public GifImageView gifViewerHot;
        public GifImageView gif_anchor_bg;

        public LinearLayout ll_team_odds_info;

        public TextView tv_home_price;
        public TextView tv_away_price;
        public TextView tv_home_big_rate;
        public TextView tv_away_big_rate;
        public TextView tv_home_big_odds;
        public TextView tv_away_big_odds;
        public TextView tv_home_odds;
        public TextView tv_away_odds;

        public ShapeView bb_league_bgc;

        /**
         * A layout without one of these ids leaves that field null; the first use in initData then
         * throws and the rest of that bind is skipped.
         */
        public UIViewHolder(View itemView) {
            super(itemView);
            scoreInformation = itemView.findViewById(R.id.scoreInformation);
            layout_value_home = itemView.findViewById(R.id.layout_value_home);
            layout_value_away = itemView.findViewById(R.id.layout_value_away);
            live_status = itemView.findViewById(R.id.live_status);
            weekNum = itemView.findViewById(R.id.weekNum);
            awayFlag = itemView.findViewById(R.id.awayFlag);
            teamName = itemView.findViewById(R.id.teamName);
            collect = itemView.findViewById(R.id.collect);
            week = itemView.findViewById(R.id.week);
            time = itemView.findViewById(R.id.time);
            awayName = itemView.findViewById(R.id.awayName);
            homeName = itemView.findViewById(R.id.homeName);
            homeFlag = itemView.findViewById(R.id.homeFlag);
            state = itemView.findViewById(R.id.state);

            val1_home = itemView.findViewById(R.id.val1_home);
            val1_away = itemView.findViewById(R.id.val1_away);

            val2_home = itemView.findViewById(R.id.val2_home);
            val2_away = itemView.findViewById(R.id.val2_away);
            val3_home = itemView.findViewById(R.id.val3_home);
            val3_away = itemView.findViewById(R.id.val3_away);
            val4_home = itemView.findViewById(R.id.val4_home);
            val4_away = itemView.findViewById(R.id.val4_away);
            val5_home = itemView.findViewById(R.id.val5_home);
            val5_away = itemView.findViewById(R.id.val5_away);
            val6_home = itemView.findViewById(R.id.val6_home);
            val6_away = itemView.findViewById(R.id.val6_away);
            tv_fb_person = itemView.findViewById(R.id.tv_fb_person);
            ivViewerCount = itemView.findViewById(R.id.iv_viewer_count);
            gifViewerHot = itemView.findViewById(R.id.gif_viewer_hot);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);

            ll_team_odds_info = itemView.findViewById(R.id.ll_team_odds_info);

            tv_home_price = itemView.findViewById(R.id.tv_home_price);
            tv_away_price = itemView.findViewById(R.id.tv_away_price);
            tv_home_big_rate = itemView.findViewById(R.id.tv_home_big_rate);
            tv_away_big_rate = itemView.findViewById(R.id.tv_away_big_rate);
            tv_home_big_odds = itemView.findViewById(R.id.tv_home_big_odds);
            tv_away_big_odds = itemView.findViewById(R.id.tv_away_big_odds);
            tv_home_odds = itemView.findViewById(R.id.tv_home_odds);
            tv_away_odds = itemView.findViewById(R.id.tv_away_odds);

            bb_league_bgc = itemView.findViewById(R.id.bb_league_bgc);
        }
    }

    /**
     * Callbacks to the screen that owns the list: a row tap reports its item, and a successful
     * follow request asks for the followed count to be refreshed.
     */
    public interface OnViewBinderInterface {
        void onItemClick(BBImdlEntity event);

        void onDeletePosition(int position);

        void onRefreshAttentionCount();
    }
}
