/*
 * Turns football match items (Imdl) into list rows for a multitype RecyclerView adapter. A full
 * bind runs initData, which fills each row section in turn and calls setMinutes for the status
 * cell; a bind whose first payload equals REFRESH_TIME reruns only setMinutes. The follow icon
 * calls FootballService and changes the item and icon on the main looper only after a 200 result.
 * Goal and red-card highlights go setEventBg, then setEventTeam, then delayRefresh, which starts
 * one 8-second Timer shared by all rows. When it fires, the task zeroes eventType and messages the
 * Handler, which rebinds the list so the highlight clears. The settings, timer, task and handler
 * fields are shared state, and onDestroyView stops the timer and the handler.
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
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

public class ImdlViewBinder extends ItemViewBinder<Imdl, ImdlViewBinder.ImdlViewHolder> {
    /**
     * Payload marker for partial binds. It is boxed to an Integer when compared with the first
     * payload, so callers must pass the int value 16 and not some other type.
     */
    public static int REFRESH_TIME = 16;
    /**
     * The single pending highlight timer and its task for the whole binder. They are non-null only
     * between delayRefresh and cancelTimer.
     */
    public Timer eventTimer;
    public TimerTask task;
    /**
     * With type 1 the follow icon is hidden. Any other value shows it.
     */
    public int type;
    /**
     * Filled by each ImdlViewHolder constructor, so it is set before any bind runs. The ranking,
     * card, corner, range and time-axis switches are read from it.
     */
    public FbSysSettings settings;
    public OnImdlInterface onImdlInterface;
    public boolean isLeagueModel;

    /**
     * isCompetionFragment is stored as isLeagueModel. It switches the row to league layout, which
     * hides the league name and shows month, day and time.
     */
    public ImdlViewBinder(int type,boolean isCompetionFragment, OnImdlInterface onImdlInterface) {
        this.type = type;
        this.onImdlInterface=onImdlInterface;
        this.isLeagueModel = isCompetionFragment;
    }

    @NonNull
    @Override
    public ImdlViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View root =  inflater.inflate(R.layout.listview_item_immediately, parent, false);
        return new ImdlViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {
        // Every full bind sets up the whole row again and replaces the click listener, so a
        // recycled row never keeps the previous item's data or callback.
        initData(holder,item);
        holder.itemView.setOnClickListener(v -> {
            onImdlInterface.onItemClick(item);
        });
    }

    @Override
    public void onBindViewHolder(@NotNull ImdlViewHolder holder, Imdl item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind. Only the first payload is checked, and any
        // payload other than REFRESH_TIME leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_TIME)) {
                setMinutes(holder,item);
            }
        }

    }

    /**
     * Fills the status cell. Statuses 2 and 4 show the item's minutes text with the animated
     * marker and an optional plus sign. Every other status shows its CompEnum label.
     */
    private void setMinutes(ImdlViewHolder holder, Imdl item) {
        // For statuses 2 and 4 the plus sign follows getPlus() == 1. In all other statuses both
        // the marker and the plus sign are hidden at the end.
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
            // Every non-running branch below ends with the same two hides, so gif and plus are
            // cleared for recycled rows.
            holder.round.setText(CompEnum.getValueByKey(item.getS()));
            if(FbUtils.isNormalNoStart(item.getS())||item.getS()==8){
                holder.round.setTextColor(Color.parseColor("#9BA7BD"));
            }else if(FbUtils.isExceptionNoStart(item.getS())){
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }else {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData(ImdlViewHolder holder, Imdl item) {
        // Any exception in the steps below ends the rest of this bind and is only printed. Views
        // set before the failure keep their new values, and the rest keep whatever the recycled
        // row showed.
        try {
            // 直播状态的显示
            if (MenuUtil.displayScoreListLive()) { //直播入口总开关 true的时候显示直播
                // The badge source has a fixed priority: an anchor room with an image first, then
                // getIt() == 1 with live display enabled, then getIa() == 1. Only the anchor case
                // shows the animated background, and only that background opens the match detail
                // screen.
                if (item.getRoom() != null && item.getRoom().getImg() != null) {// 是否有主播
                    holder.live_status.setVisibility(View.VISIBLE);
                    ImageUtils.loadCircle(item.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (item.getIt() == 1 && MenuUtil.displayLive()) {  //有直播
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (item.getIa() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    // INVISIBLE, not GONE, so the badge still takes up its space and the columns
                    // stay lined up across rows.
                    holder.live_status.setVisibility(View.INVISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }
            // 是否有射门数据
            if (item.getHasShot() != null) {
                // getHasShot() is boxed, so the null branch below must stay. Without it, comparing
                // with 1 would unbox null. The divider colour changes together with the shot icon.
                if (item.getHasShot() == 1) {
                    holder.ivHasShot.setVisibility(View.VISIBLE);
                    holder.lineSplit.setBackgroundColor(ResourceUtils.getColorById(R.color.c_dce7fa));
                } else {
                    holder.ivHasShot.setVisibility(View.GONE);
                    holder.lineSplit.setBackgroundColor(ResourceUtils.getColorById(R.color.c_F7F7F9));
                }
            } else {
                holder.ivHasShot.setVisibility(View.GONE);
                holder.lineSplit.setBackgroundColor(ResourceUtils.getColorById(R.color.c_F7F7F9));
            }
            /**===========   1   赛事名 赛事时间 联赛颜色    ============*/
            if(isLeagueModel){
                // In league mode the name tag is hidden and the time comes from characters 5 to 15
                // of getMt(). For a "yyyy-MM-dd HH:mm:ss" string that keeps "MM-dd HH:mm". A
                // shorter string throws and ends the bind.
                holder.name.setVisibility(View.GONE);
                holder.time.setText(item.getMt().substring(5,16));
            }else {
                holder.name.setText(item.getL());
                holder.name.setVisibility(View.VISIBLE);
                // getLeagueColor() takes precedence over getColor(). If neither is set, the tag
                // keeps the background from the row's previous bind. A string Color.parseColor
                // can't read throws into the outer catch.
                if (StringUtils.isNotNull(item.getLeagueColor())) {
                    holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getLeagueColor()))
                            .intoBackground();
                } else if (StringUtils.isNotNull(item.getColor())) {
                    holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getColor()))
                            .intoBackground();
                }
                holder.time.setText(CommonUtils.formatTimeHM(item.getMt()));  //联赛和列表时间显示不同
            }
            // 赛事状态
            setMinutes(holder, item);

            // 排名开关 显示排名
            if (settings.getRanking() == 1) {
                // Ranking text comes from FootballService.getRanking for the home (getHor) and
                // away (getAyr) values. It is shown only while the ranking setting is 1.
                String rankingLeft = FootballService.getRanking(item.getHor());
                String rankingRight = FootballService.getRanking(item.getAyr());
                holder.ranking_left.setText(rankingLeft);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(rankingRight);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }

            /**===========   2   排名 主队 客队    ============*/
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            // Both team names are capped at 100dp, so the autofit text shrinks instead of pushing
            // the score aside.
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(item.getH());
            holder.team_right.setText(item.getA());

            /**===========   3 比分    ============*/
            if (FbUtils.isAllNoStart(item.getS())) {  //未开始
                // Matches that have not started show the fixed text "VS" in place of a score.
                holder.score.setText("VS");
                holder.score.setTextColor(Color.parseColor("#9BA7BD"));
            } else {
                // Started matches show home then away goals, for example 2 and 1 become "2-1".
                holder.score.setText(item.getHs() + "-" + item.getAs());
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }

            /**===========   4 红牌 黄牌    ============*/
            if (item.getHr() != 0 && settings.getYellow() == 1) { //主队红牌
                // Each card counter is shown only when its count is non-zero and the yellow
                // setting is 1. result_01 and result_02 carry the home red and yellow counts, and
                // result_07 and result_08 below carry the away ones.
                holder.result_01.setText(item.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }
            if (item.getHy() != 0 && settings.getYellow() == 1) { //主队黄牌
                holder.result_02.setText(item.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }
            /**===========   5 半场比分 角球    ============*/
            if (FbUtils.isAllNoStart(item.getS())) {  //未开始
                // Before kick-off this line shows left, middle and right values, and only when all
                // three are non-null. The middle value goes through ExpertService.Goal2GoalCn3.
                // The corner line is always hidden before kick-off.
                if (item.getLeft() != null && item.getMiddle() != null && item.getRight() != null) {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText(FormatUtils.formatDouble(item.getLeft())
                            + " " + ExpertService.Goal2GoalCn3(item.getMiddle()) + " "
                            + FormatUtils.formatDouble(item.getRight()));
                } else {
                    holder.score_half.setVisibility(View.GONE);
                }
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else { //已开始
                ///半场比分显示
                holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                // After kick-off the half-time score is set first and then hidden for status 2
                // only. Every other started status shows it.
                if (item.getS() == 2 ){
                    holder.score_half.setVisibility(View.GONE);
                }else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                }
                //角球显示
                if (settings.getCorner() == 1) {
                    // Corners read "角" followed by home and away counts. The corner setting must
                    // be 1.
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    holder.tv_corner_kick.setText("角" + item.getHc() + "-" + item.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }
            /**===========   6 官方编号    ============*/
            if (StringUtils.isNotNull(item.getOfficialCode())) {
                // It is set to an empty string rather than left alone, so a recycled row drops the
                // previous match's code.
                holder.tv_official_code.setText(item.getOfficialCode());
            } else {
                holder.tv_official_code.setText("");
            }

            /**===========   7 情报标识    ============*/
            if (item.getRe_num() > 0) {
                // The info tag shows when getRe_num() is above zero.
                holder.tvHasInfo.setVisibility(View.VISIBLE);  //显示
            } else {
                holder.tvHasInfo.setVisibility(View.GONE);  //隐藏
            }

            /**===========   8 在线人数    ============*/
            if (item.getViewers() > 9999) {
                // Counts above 9999 are capped: 10000 shows "9999+" with the hot animation and the
                // accent colour, while 9999 shows as is with the static icon.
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

            /**===========   9 客队红牌 黄牌    ============*/
            if (item.getAy() != 0 && settings.getYellow() == 1) { //客队黄牌
                holder.result_07.setText(item.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }

            if (item.getAr() != 0 && settings.getYellow() == 1) { //客队红牌
                holder.result_08.setText(item.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }

            /**===========   10 底部标题    ============*/
            if (StringUtils.isNotNull(item.getR())) {
                holder.title_bottom.setText(item.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }
            //收藏
            ImageView collect = holder.collect;
            // The icon's image is still set further down even when it is hidden.
            if (type == 1) {
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }
            //背景颜色
            setEventBg(holder, item);

            /***===== 11     收藏的赛事 且设置>事件显示>时间轴显示为开启，就显示时间轴*/
            if (1 == item.getCo()) {
                // The follow state (getCo() == 1) picks the icon. setEventBg has already run just
                // above with the same follow state.
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                //时间轴布局
                if (Utils.isNotEmpty(item.getLiveState())&&settings.getShow_time_axis()==1) {
                    // The timeline needs a non-empty getLiveState() list and the time-axis setting
                    // at 1. Otherwise it is hidden.
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(item.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(item.getAwayLogo(), holder.awayLogo);
                    // Event icons are added anew on each bind, so both lanes are emptied first.
                    // Otherwise a recycled row would pile up old icons.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();
                    try {
                        int statusId = item.getS();
                        // The bar runs over 90 minutes. Statuses 3 and 5, 7, 8 pin it to 45 and
                        // 90, and any other non-running status gives 0.
                        holder.timeSeekbar.setMax(90);
                        if (statusId == 2 || statusId == 4) {
                            // Only the leading digits of the minutes text are read, so "45+2"
                            // gives 45.
                            holder.timeSeekbar.setProgress(ProcessViewBinder.leadingMinutes(item.getMinutes()));
                        } else {
                            if (statusId == 3) {
                                holder.timeSeekbar.setProgress(45);
                            } else if (statusId == 5 || statusId == 7 || statusId == 8) {
                                holder.timeSeekbar.setProgress(90);
                            } else {
                                holder.timeSeekbar.setProgress(0);
                            }
                        }

                        //添加事件
                        for (int i = 0; i < item.getLiveState().size(); i++) {
                            // Each event gives a lane (getPosition), a minute and an icon resource
                            // looked up from its type.
                            int position = item.getLiveState().get(i).getPosition();
                            int minute = item.getLiveState().get(i).getTime();
                            int imageRes = FbTextLiveEnum.valueOf(item.getLiveState().get(i).getType());
                            // Event types with no icon resource (0) are skipped. No view is added
                            // for them.
                            if (imageRes == 0) {
                                continue;
                            }
                            //添加事件图标
                            RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(
                                    UIUtil.dip2px(MyApp.getContext(), 10),
                                    UIUtil.dip2px(MyApp.getContext(), 10));
                            ImageView eeventImg = new ImageView(collect.getContext());
                            eeventImg.setImageResource(imageRes);
                            // The icon's left margin is placed along the screen width minus 55dp.
                            // applyDimension with COMPLEX_UNIT_PX returns the pixel value
                            // unchanged.
                            int totalWidth = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);
                            // Example: 1080px wide at density 3 gives 1080 - 165 = 915. Minute 30
                            // gives 915 * 30 / 90 = 305px in integer math. Minute 90 or later is
                            // pinned to 905px.
                            if (minute < 90) {
                                eventParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                        totalWidth * minute / 90, collect.getResources().getDisplayMetrics());
                            } else {
                                eventParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,  //防止图标移出屏幕
                                        totalWidth - 10, collect.getResources().getDisplayMetrics());
                            }
                            eeventImg.setLayoutParams(eventParams);
                            // Position 1 goes to the home lane and 2 to the away lane. Any other
                            // position is dropped.
                            if (position == 1) {//主队事件
                                holder.rlHomeEventLayout.addView(eeventImg);
                            } else if (position == 2) {//客队事件
                                holder.rlAwayEventLayout.addView(eeventImg);
                            }
                        }

                    } catch (Exception e) {
                        // A failure here only stops adding events. The follow listener and the
                        // rest of the bind still run.
                        e.printStackTrace();
                    }
                } else {
                    holder.llCollectLayout.setVisibility(View.GONE);
                }
            } else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                holder.llCollectLayout.setVisibility(View.GONE);
            }


            // The listener captures this bind's item and icon. getCo() is read again on each
            // click, so repeated taps alternate between cancel and add.
            collect.setOnClickListener(v -> {
                String url;  //根据collect 去判断是否是关注
                if (1 == item.getCo()) {  //1是关注
                    url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;   //取消
                } else {
                    url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;  //关注
                }
                // Without an auto-login session no request is sent and the login screen opens
                // instead.
                if (LoginService.isAutoLogin()) {
                    new FootballService().addAttention(url, item.getId(), (code) -> {
                        if (code == 200) {
                            // The item flag, AttentionService and the icon are changed on the main
                            // looper and only after a 200 code, so a failed request leaves the
                            // follow state as it was.
                            new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() { //转到主线程
                                @Override
                                public void run() {
                                    // The flag is checked again when the posted runnable runs.
                                    // Unfollowing also deletes the local record, and following
                                    // only flips the flag.
                                    if (1 == item.getCo()) {
                                        item.setCo(0);
                                        AttentionService.delete(item.getId());  //取消关注才删除
                                        collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                    } else {
                                        item.setCo(1);
                                        collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                    }
                                    // The host is told after either direction so it can reload its
                                    // follow-dependent data.
                                    onImdlInterface.onRefreshAttention();
                                }
                            });
                        } else {
                            ViseLog.e("关注操作失败");
                        }
                    });
                } else {
                    // The icon's own context is used for the login screen, so the binder itself
                    // holds no Activity.
                    LoginActivity.enterLogin(holder.collect.getContext());
                }
            });

            // Only the anchor-room background opens match detail, passing the item id, 1 and "直播".
            holder.gif_anchor_bg.setOnClickListener(v -> {
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(),
                        item.getId(), 1, "直播");
            });
        } catch (Exception e) {
            // Whatever view was reached before the exception stays as set.
            e.printStackTrace();
        }

    }

    /**
     * With range 1, only followed matches get the highlight. For unfollowed ones both team
     * backgrounds are reset to white.
     */
    private void setEventBg(ImdlViewHolder holder, Imdl item) {
        // Any range other than 1 lets every match get highlighted.
        if (settings.getRange() == 1) { // 关注的赛事才显示背景色
            ViseLog.i("背景色提示范围：关注的赛事");
            if (1 == item.getCo()) { //已关注的，处理事件
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(holder, item);
            } else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            setEventTeam(holder, item);
        }
    }

    //背景组颜色 主队 客队
    private void setEventTeam(ImdlViewHolder holder, Imdl item) {
        // getEventTeam() picks the highlighted side, 1 or 2, and the other side is painted white.
        // Goal types 1 and 50 and red-card type 4 colour the side and ask delayRefresh for a
        // clear. Any other type resets eventTeam to 0 and paints white.
        if (item.getEventTeam() == 1) { //主队
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            if (item.getEventType() == 1 || item.getEventType() == 50) { //进球
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {//红牌
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {//其他事件
                // Setting eventTeam to 0 means later binds go straight to the all-white branch,
                // and delayRefresh will not schedule for this item.
                item.setEventTeam(0);
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else if (item.getEventTeam() == 2) {//客队
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            if (item.getEventType() == 1 || item.getEventType() == 50) {//进球
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {//红牌
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                item.setEventTeam(0);
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // No event side, or a reset one, gives both names white. This also clears backgrounds
            // left over from recycled rows.
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }


    /**
     * An inner class, so its constructor can fill the binder's settings field. All views are
     * looked up once here and reused across binds.
     */
    public class ImdlViewHolder extends RecyclerView.ViewHolder {
        public ImageView live_status;
        public GifImageView gif_anchor_bg;
        public ImageView collect;
        public ImageView ivHasShot;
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
        public TextView tv_official_code;
        public View lineSplit;
        public LinearLayout llCollectLayout;
        public LinearLayout llRoot;
        public RelativeLayout rlHomeEventLayout;
        public ImageView homeLogo;
        public ImageView awayLogo;
        public RelativeLayout rlAwayEventLayout;
        public SeekBar timeSeekbar;

        public ImdlViewHolder(View itemView) {
            super(itemView);
            live_status = itemView.findViewById(R.id.live_status);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);

            collect = itemView.findViewById(R.id.collect);
            ivHasShot = itemView.findViewById(R.id.iv_has_shot);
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
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
            lineSplit = itemView.findViewById(R.id.line_split);

            // Settings are reloaded from SettingsService each time a holder is built and written
            // to the shared binder field, so every row then reads the latest copy.
            settings = SettingsService.getSettings();
            llCollectLayout = itemView.findViewById(R.id.ll_collect_layout);
            llRoot = itemView.findViewById(R.id.ll_root);
            rlHomeEventLayout = itemView.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = itemView.findViewById(R.id.rl_away_event_layout);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            // The seek bar is cast explicitly. The other lookups rely on generic inference.
            timeSeekbar = (SeekBar)itemView.findViewById(R.id.rate_time_seekbar);

        }

    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The rows are rebound only when the stored position is still inside the adapter.
            // cancelTimer always runs, so delayRefresh can schedule again.
            if (getAdapter().getItemCount()>msg.arg1){
                // This is a full rebind of every row with no payload. eventType was zeroed by the
                // task, so setEventTeam takes its "other event" branch, resets eventTeam to 0 and
                // paints the team cell white, which ends the highlight. Rows still highlighted
                // schedule their own timer when rebound.
                getAdapter().notifyDataSetChanged();
            }
            cancelTimer();
        }
    };

    //背景色提示停留  没有做赛事id和岗位捆绑关系
    private void delayRefresh(ImdlViewHolder holder, Imdl item) {


        // Only one highlight timer exists per binder, shared by all rows. While a task is pending,
        // later goal or red-card events on any row schedule nothing until the rows are rebound
        // after it fires. The row position is captured now and only checked against the list size.
        if (item.getEventTeam() == 0) {
            // A zero side means the highlight was already cleared or never set, so no timer is
            // needed.
            return;
        }
        if (task != null) {
            return;
        }
        // getPosition reads the holder's current adapter position. The value is fixed inside the
        // task, and the handler only compares it with the item count.
        final int position = getPosition(holder);
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // This runs on the Timer's own thread. Clearing eventType here is what makes
                    // the next rebind take setEventTeam's reset branch.
                    item.setEventType(0);
                    ViseLog.i("背景颜色，执行定时器：" + position);
                    Message message=new Message();
                    message.arg1=position;
                    // The message hands control back to the handler's looper, where the adapter
                    // may be notified.
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        eventTimer = new Timer();
        // A fresh Timer is made for each schedule because cancelTimer cancels the old one, and a
        // cancelled Timer can't schedule again.
        eventTimer.schedule(task, 8 * 1000);
    }

    /**
     * 取消倒计时,释放资源
     */
    private void cancelTimer() {
        // Cancelling the timer stops its thread. Setting both fields to null reopens
        // delayRefresh's task != null guard. Calling it with both already null does nothing.
        try {
            if (null != eventTimer) {
                eventTimer.cancel();
                eventTimer = null;
            }
            if (null != task) {
                task.cancel();
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroyView() {
        if (handler != null) {
            // Pending messages are removed before the handler is dropped, so no queued refresh
            // reaches the adapter after the view is gone.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        cancelTimer();
    }

    /**
     * Host callbacks: onItemClick fires on any row tap, and onRefreshAttention fires after a
     * successful follow toggle, on the main looper.
     */
    public interface OnImdlInterface{
        void onItemClick(Imdl match);
        void onRefreshAttention();
    }

}
