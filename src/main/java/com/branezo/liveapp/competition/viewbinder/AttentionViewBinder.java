/*
 * Binds ResultBean match rows into a RecyclerView through a MultiType ItemViewBinder, gating many
 * views on FbSysSettings flags and MenuUtil switches. onBindViewHolder hands each row to initData,
 * which fills the views. A tap on the row goes to OnAttentionInterface. A tap on the collect icon
 * sends an add or cancel request through FootballService and updates the row on the main looper.
 * setEventBg and setEventTeam tint a team name, and delayRefresh arms one shared Timer that, 8 s
 * later, clears the event type and messages the handler to rebind the list, which turns the tint
 * back to white. onDestroyView drops pending messages and the timer when the hosting view is torn
 * down.
 */
package com.branezo.liveapp.competition.viewbinder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the shared state used while binding: the row mode in type, the callback, the settings
 * snapshot, and the one pending highlight refresh kept in eventTimer, task and handler.
 */
public class AttentionViewBinder extends ItemViewBinder<ResultBean, AttentionViewBinder.AttentionViewHolder> {
    /**
     * Looks up every child view once per inflated row, so binding only sets values on cached
     * references.
     */
    public class AttentionViewHolder extends RecyclerView.ViewHolder {

        public ImageView live_status;
        public GifImageView gif_anchor_bg;
        public ImageView collect;
        public TextView score_half;
        public ShapeTextView name;
        public TextView time;
        public TextView plus;
        public TextView round;
        public TextView ranking_left;
        public AutofitTextView team_left;
        public TextView ranking_right;
        public AutofitTextView team_right;
        public TextView tvViewerCount;
        public TextView score;
        public TextView result_01;
        public TextView result_02;
        public TextView result_07;
        public TextView result_08;
        public TextView title_bottom;
        public GifImageView gif;
        public TextView tvHasInfo;
        public ImageView ivViewerCount;
        public GifImageView gifViewerHot;
        public TextView tv_corner_kick;

        // 时间轴
        public LinearLayout llCollectLayout;
        public RelativeLayout rlHomeEventLayout;
        public RelativeLayout rlAwayEventLayout;
        public ImageView homeLogo;
        public ImageView awayLogo;
        public SeekBar timeSeekbar;

        public TextView tv_official_code;

        public AttentionViewHolder(View itemView) {
            super(itemView);
            live_status = itemView.findViewById(R.id.live_status);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);
            collect = itemView.findViewById(R.id.collect);
            score_half = itemView.findViewById(R.id.score_half);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            plus = itemView.findViewById(R.id.plus);
            round = itemView.findViewById(R.id.round);
            ranking_left = itemView.findViewById(R.id.ranking_left);
            team_left = itemView.findViewById(R.id.team_left);
            ranking_right = itemView.findViewById(R.id.ranking_right);
            team_right = itemView.findViewById(R.id.team_right);
            tvViewerCount = itemView.findViewById(R.id.tv_fb_person);
            score = itemView.findViewById(R.id.score);
            result_01 = itemView.findViewById(R.id.result_01);
            result_02 = itemView.findViewById(R.id.result_02);
            result_07 = itemView.findViewById(R.id.result_07);
            result_08 = itemView.findViewById(R.id.result_08);
            title_bottom = itemView.findViewById(R.id.title_bottom);
            gif = itemView.findViewById(R.id.gif);
            tvHasInfo = itemView.findViewById(R.id.tv_has_info);
            ivViewerCount = itemView.findViewById(R.id.iv_viewer_count);
            gifViewerHot = itemView.findViewById(R.id.gif_viewer_hot);
            tv_corner_kick = itemView.findViewById(R.id.tv_corner_kick);
            gif = itemView.findViewById(R.id.gif);

            llCollectLayout = itemView.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = itemView.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = itemView.findViewById(R.id.rl_away_event_layout);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            timeSeekbar = itemView.findViewById(R.id.rate_time_seekbar);
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
            // Writes the binder-wide settings field each time a row view is created, so all rows
            // bound afterwards use this snapshot; binding itself never re-reads SettingsService.
            settings = SettingsService.getSettings();
        }

    }

    /**
     * When this is 1, initData hides the collect icon on every row; any other value shows it.
     */
    public int type;
    /**
     * Receives the row taps, and the adapter position of a row whose cancel request succeeded.
     */
    public OnAttentionInterface onImdlInterface;
    /**
     * Read on every bind for the ranking, getYellow, corner, time-axis and highlight-range flags;
     * it is first set when a view holder is created.
     */
    public FbSysSettings settings;

    /**
     * Callbacks to the host: onItemClick for a tap anywhere on the row, and deletePosition after a
     * cancel request returns code 200.
     */
    public interface OnAttentionInterface {
        void onItemClick(ResultBean item);
        void deletePosition(int position);
    }

    /**
     * Stores the row mode and the callback; settings stay unset until the first view holder is
     * constructed.
     */
    public AttentionViewBinder(int type, OnAttentionInterface onImdlInterface) {
        this.type = type;
        this.onImdlInterface = onImdlInterface;
    }

    /**
     * Inflates listview_item_immediately without attaching it, so the RecyclerView parent supplies
     * the layout params.
     */
    @NonNull
    @Override
    public AttentionViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.listview_item_immediately, parent, false);
        return new AttentionViewHolder(view);
    }
    /**
     * Binds the data first and then the row click, so the click is still set when initData stops
     * early on an exception.
     */
    @Override
    public void onBindViewHolder(@NonNull AttentionViewHolder holder, @NonNull ResultBean item) {
        initData(holder, item);

        // The listener is replaced on each bind, so a recycled row forwards the item it currently
        // shows.
        holder.itemView.setOnClickListener(v->{
            onImdlInterface.onItemClick(item);
        });
    }
    public Timer eventTimer;
    public TimerTask task;


    /**
     * 设置分钟
     *
     * @param holder
     * @param item
     */
    private void setMinutes(AttentionViewHolder holder, ResultBean item) {
        // When getS is 2 or 4, round shows getMinutes in red with the gif, and plus shows only
        // when getPlus is 1. Any other value shows the CompEnum text for getS in grey, when
        // FbUtils.isNormalNoStart accepts it or it is 8, and in red otherwise, with the gif and
        // plus hidden.
        if (item.getS() == 2 || item.getS() == 4) {
            if (item.getPlus() == 1) {
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }

            holder.round.setText(item.getMinutes());
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(Color.parseColor("#F26565"));
        } else {
            holder.round.setText(CompEnum.getValueByKey(item.getS()));
            if (FbUtils.isNormalNoStart(item.getS()) || item.getS() == 8) {
                holder.round.setTextColor(Color.parseColor("#9BA7BD"));
            } else if (FbUtils.isExceptionNoStart(item.getS())) {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            } else {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        }
    }
    /**
     * Sets every view explicitly in both branches, because recycled holders keep whatever the
     * previous item left. The whole body sits in one try block, so an exception leaves the rest of
     * that row unbound, with the stack trace printed.
     */
    @SuppressLint("SetTextI18n")
    private void initData(AttentionViewHolder holder, ResultBean item) {
        try {


            // Icon priority: a room image gives a circular avatar plus the anchor gif; otherwise
            // getIt 1 with displayLive gives the video icon; otherwise getIa 1 gives the green
            // icon; otherwise INVISIBLE, which keeps the icon's space in the layout.
            if (MenuUtil.displayScoreListLive()) {
                if (item.getRoom() != null && item.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(item.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else {
                    if (item.getIt() == 1 && MenuUtil.displayLive()) {
                        holder.live_status.setImageResource(R.drawable.score_live_video);
                        holder.live_status.setVisibility(View.VISIBLE);
                        holder.gif_anchor_bg.setVisibility(View.GONE);
                    } else {
                        if (item.getIa() == 1) {
                            holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                            holder.live_status.setVisibility(View.VISIBLE);
                            holder.gif_anchor_bg.setVisibility(View.GONE);
                        } else {
                            holder.live_status.setVisibility(View.INVISIBLE);
                            holder.gif_anchor_bg.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }
            // The badge color is applied only when getColor passes StringUtils.isNotNull;
            // otherwise the recycled badge keeps its earlier color.
            holder.name.setText(item.getL());
            if (StringUtils.isNotNull(item.getColor())) {
                holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getColor())).intoBackground();
            }

            //比赛时间
            holder.time.setText(ProcessViewBinder.clockTime(item.getMt()));
            // Called after the time text because it sets round, plus and gif from getS alone.
            setMinutes(holder, item);

            //排名
            if (settings.getRanking() == 1) {
                // Both rank texts come from FootballService.getRanking and are shown only when
                // settings.getRanking() is 1.
                String old_ranking_left = FootballService.getRanking(item.getHor());
                String old_ranking_right = FootballService.getRanking(item.getAyr());
                holder.ranking_left.setText(old_ranking_left);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(old_ranking_right);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }
            //最大宽度
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            // Caps both team names at 100 dp, converted to pixels for the current display.
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            //球队名称
            holder.team_left.setText(item.getH());
            holder.team_right.setText(item.getA());
            //全场比分
            if (FbUtils.isAllNoStart(item.getS())) {
                // A not-started match, as judged by FbUtils.isAllNoStart, shows "VS" in grey;
                // otherwise the two goal counts, e.g. 2 and 1 give "2-1".
                holder.score.setText("VS");
                holder.score.setTextColor(Color.parseColor("#9BA7BD"));
            } else {
                holder.score.setText(item.getHs() + "-" + item.getAs());
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }
            // Each of the four count badges, here and below, shows only when its count is nonzero
            // and settings.getYellow() is 1; a count of 0 hides it.
            if (item.getHr() == 0 || settings.getYellow() != 1) {
                holder.result_01.setVisibility(View.GONE);
            } else {
                holder.result_01.setText(item.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            }
            if (item.getHy() == 0 || settings.getYellow() != 1) {
                holder.result_02.setVisibility(View.GONE);
            } else {
                holder.result_02.setText(item.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            }

            // Before the start, score_half shows getLeft, the ExpertService.Goal2GoalCn3 text of
            // getMiddle, and getRight, but only when all three are non-null; corner text is
            // hidden.
            if (FbUtils.isAllNoStart(item.getS())) {
                if (item.getLeft() == null || item.getMiddle() == null || item.getRight() == null) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText(item.getLeft() + " " + ExpertService.Goal2GoalCn3(item.getMiddle()) + " " + item.getRight());
                }
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else {
                // After the start, score_half carries "半" plus both half-time counts, and is
                // hidden when getS is 2.
                holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                if (item.getS() == 2) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                }

                // Corner text, "角" plus both counts, e.g. "角3-1", shows only when
                // settings.getCorner() is 1.
                if (settings.getCorner() == 1) {
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    holder.tv_corner_kick.setText("角" + item.getHc() + "-" + item.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }
            // The official code is shown only when StringUtils.isNotNull accepts it, and is hidden
            // otherwise.
            if (StringUtils.isNotNull(item.getOfficialCode())) {
                holder.tv_official_code.setVisibility(View.VISIBLE);
                holder.tv_official_code.setText(item.getOfficialCode());
            } else {
                holder.tv_official_code.setVisibility(View.GONE);
            }

            // 详情标记是否显示
            holder.tvHasInfo.setVisibility(item.getRe_num() > 0 ? View.VISIBLE : View.GONE);

            // Above 9999 the count is capped as text, e.g. 10000 shows "9999+" in red with the hot
            // gif; 9999 or less shows the plain number with the static icon.
            if (item.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(item.getViewers() + "");
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }

            if (item.getAy() == 0 || settings.getYellow() != 1) {
                holder.result_07.setVisibility(View.GONE);
            } else {
                holder.result_07.setText(item.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            }
            if (item.getAr() == 0 || settings.getYellow() != 1) {
                holder.result_08.setVisibility(View.GONE);
            } else {
                holder.result_08.setText(item.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isNotNull(item.getR())) {
                holder.title_bottom.setText(item.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }
            //关注
            ImageView collect = holder.collect;
            // The collect icon's visibility depends only on the binder's type, not on the item.
            if (type == 1) {
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }



            // Runs before the time-axis block, which reads the same getCo value for its own
            // decision.
            setEventBg(holder, item);

            // 时间轴
            if (1 == item.getCo()) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                // 滚球赛事时间轴显示隐藏
                if (Utils.isNotEmpty(item.getLiveState()) && settings.getShow_time_axis() == 1) {
                    // The axis appears only when getCo is 1, Utils.isNotEmpty accepts
                    // getLiveState, and settings.getShow_time_axis() is 1; otherwise it is GONE.
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(item.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(item.getAwayLogo(), holder.awayLogo);
                    // Clears markers left by the item this recycled row showed before, so markers
                    // never stack across binds.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();
                    try {
                        int status = item.getS();
                        // The bar runs 0..90 minutes. Statuses 2 and 4 use the live minute, 3 pins
                        // it at 45, and 5, 7 and 8 fill it to 90. Only the leading digits of the
                        // minute string are read, so "45+2" gives 45.
                        holder.timeSeekbar.setMax(90);
                        if (status == 2 || status == 4) {
                            holder.timeSeekbar.setProgress(ProcessViewBinder.leadingMinutes(item.getMinutes()));
                        } else if (status == 3) {
                            holder.timeSeekbar.setProgress(45);
                        } else if (status == 5 || status == 7 || status == 8) {
                            holder.timeSeekbar.setProgress(90);
                        } else {
                            holder.timeSeekbar.setProgress(0);
                        }
                        // Its own try block means a bad event stops only the markers; the rest of
                        // the row is already bound.
                        for (int i = 0; i < item.getLiveState().size(); i++) {
                            int pos = item.getLiveState().get(i).getPosition();
                            int time = item.getLiveState().get(i).getTime();
                            // FbTextLiveEnum.valueOf maps the event type to a drawable id; 0 means
                            // no icon, and the event is skipped.
                            int res = FbTextLiveEnum.valueOf(item.getLiveState().get(i).getType());
                            if (res != 0) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10), UIUtil.dip2px(MyApp.getContext(), 10));
                                ImageView img = new ImageView(collect.getContext());
                                img.setImageResource(res);
                                // The span the markers are spread across: the screen width minus
                                // 55 dp, in pixels.
                                int width = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);
                                if (time < 90) {
                                    // width * time is integer math, divided by 90 before the float
                                    // conversion; width 1000 px and time 30 give 30000 / 90 = 333
                                    // px. With COMPLEX_UNIT_PX, applyDimension returns the value
                                    // unchanged.
                                    float x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, width * time / 90, collect.getResources().getDisplayMetrics());
                                    params.leftMargin = (int) x;
                                } else {
                                    // A time of 90 or more pins the marker 10 px before the end,
                                    // e.g. 990 px for a width of 1000.
                                    float x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, width - 10, collect.getResources().getDisplayMetrics());
                                    params.leftMargin = (int) x;
                                }
                                img.setLayoutParams(params);
                                // A position of 1 puts the marker in the home layout and 2 in the
                                // away layout; any other value adds nothing.
                                if (pos == 1) {
                                    holder.rlHomeEventLayout.addView(img);
                                } else if (pos == 2) {
                                    holder.rlAwayEventLayout.addView(img);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.llCollectLayout.setVisibility(View.GONE);
                }
            } else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                holder.llCollectLayout.setVisibility(View.GONE);
            }
            // The lambda captures this bind's item and holder, and it is reassigned on every bind.
            collect.setOnClickListener(v -> {
                // The address is chosen from getCo at tap time: 1 sends the cancel address,
                // anything else the add address.
                String url = 1 == item.getCo() ?
                        HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL :
                        HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                // Without auto-login no request is sent; the login screen opens instead.
                if (LoginService.isAutoLogin()) {
                    FootballService service = new FootballService();
                    service.addAttention(url, item.getId(), code -> {
                        // Only code 200 changes the row; any other code is logged, and the icon
                        // and getCo stay as they were.
                        if (code == 200) {
                            // 通知主线程
                            new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                // getCo is read again on the main looper, where it still holds its
                                // value from before the request, because the request itself does
                                // not change it.
                                if (1 == item.getCo()) {
                                    //取消关注
                                    AttentionService.delete(item.getId());
                                    item.setCo(0);
                                    collect.setImageResource(R.drawable.instant_nor_collection);
                                    // The local AttentionService record is deleted and getCo is
                                    // reset first; then the host is told the row's current adapter
                                    // position.
                                    onImdlInterface.deletePosition(getPosition(holder));
                                } else {
                                    //关注
                                    item.setCo(1);
                                    collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                }
                            });
                        } else {
                            ViseLog.e("关注操作失败");
                        }
                    });

                } else {
                    LoginActivity.enterLogin(holder.collect.getContext());
                }
            });

            // Opens the match detail screen for this item's id with mode 1 from the anchor
            // background.
            holder.gif_anchor_bg.setOnClickListener(v -> MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), item.getId(), 1, "直播"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



//-----------------------------设置背景色-------------------------------------------

    /**
     * 设置滚球变更背景色
     *
     * @param holder
     * @param item
     */
    private void setEventBg(AttentionViewHolder holder, ResultBean item) {
        // When settings.getRange() is 1, only rows whose getCo is 1 are tinted, and the others are
        // forced white; any other range tints every row.
        if (settings.getRange() == 1) {
            ViseLog.i("背景色提示范围：关注的赛事");
            // 关注的赛事
            if (1 == item.getCo()) {
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(holder, item);
            } else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // 所有赛事
            setEventTeam(holder, item);
        }
    }

    /**
     * 设置滚球变更球队信息颜色
     *
     * @param holder
     * @param item
     */
    private void setEventTeam(AttentionViewHolder holder, ResultBean item) {
        // The side named by getEventTeam is tinted for event type 1 or 50 (goal color) or 4
        // (red-card color), and a refresh is armed. The other side is reset to white, because a
        // recycled view keeps its last background.
        if (item.getEventTeam() == 1) {
            // 主队
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            // A tinted side stays tinted until the timer sets the event type to 0; the next bind
            // then reaches the branch that clears the tint.
            if (item.getEventType() == 1 || item.getEventType() == 50) {
                // 进球
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {
                // 红牌
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                // 其他事件：清除标记并恢复白色背景
                item.setEventTeam(0);
                // Resetting getEventTeam to 0 means later binds take the plain white branch until
                // new data sets it again.
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else if (item.getEventTeam() == 2) {
            // 客队
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            if (item.getEventType() == 1 || item.getEventType() == 50) {
                // 进球
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {
                // 红牌
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                // 其他事件：清除标记并恢复白色背景
                item.setEventTeam(0);
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // With no side marked, both names are reset to white, so recycled rows lose any
            // earlier tint.
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the binder. Timer-thread messages reach the adapter through it.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 carries the adapter position from delayRefresh. The rows are rebound only while
            // it is still inside the current item count; the rebind of every row lets a row still
            // highlighted schedule its own refresh. The timer is always cancelled so a later
            // highlight can schedule again.
            if (getAdapter().getItemCount() > msg.arg1) {
                getAdapter().notifyDataSetChanged();
            }
            cancelTimer();
        }
    };

    /**
     * 延迟8秒刷新该位置
     *
     * @param holder
     * @param item
     */
    private void delayRefresh(AttentionViewHolder holder, ResultBean item) {
        // Returns at once when no side is marked.
        if (item.getEventTeam() == 0) {
            return;
        }
        // Only one refresh can be pending for the whole binder. While a task exists, highlights on
        // other rows schedule nothing until the rows are rebound; cancelTimer nulls the task after
        // the refresh runs, and then scheduling works again.
        if (task != null) {
            return;
        }
        // The position is taken when scheduling and only checked against the list size 8 s later.
        int position = getPosition(holder);
        // Runs on the Timer's own thread, not the UI thread, so the view work is handed to handler
        // as a message.
        task = new TimerTask() {
            @Override
            public void run() {
                //需要做的事:发送消息
                try {
                    // Clearing the event type is what makes the rebind restore white. Trace:
                    // getEventTeam 1 with type 0 hits setEventTeam's last branch, which resets
                    // getEventTeam to 0 and paints the name white.
                    item.setEventType(0);
                    ViseLog.i("背景颜色，执行定时器：" + position);
                    // Only arg1 is used; it carries the position captured when the task was
                    // scheduled.
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        // A new Timer thread is started for each scheduled refresh; cancelTimer stops it after the
        // refresh has run.
        eventTimer = new Timer();
        // Fires once, 8 * 1000 = 8000 ms later.
        eventTimer.schedule(task, 8 * 1000);
    }

    /*
     * 取消Timer
     */
    private void cancelTimer() {
        // Cancels and nulls both the Timer and the task; clearing task is what lets delayRefresh
        // schedule again.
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

    /**
     * 界面销毁通知
     */
    public void onDestroyView() {
        // Removes all queued messages and nulls the handler, then stops any pending timer, so no
        // refresh reaches the adapter after teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        cancelTimer();
    }
}
