/*
 * Binds one football match row in a MultiType RecyclerView list from a ResultBean: league badge,
 * kickoff clock, status, rankings, viewer count, team names, card counts, live icon, half-score
 * line and the follow star. Display options come from a static FbSysSettings snapshot that each
 * new view holder reloads before any bind uses it. For followed matches with live events and the
 * time-axis setting on, it also draws a 0–90 minute seekbar and places 10dp event icons on
 * separate home and away tracks. Row taps go to the host callback. Star taps, when logged in, call
 * the follow or unfollow endpoint, and on code 200 flip the bean's co flag on the main thread and
 * ask the host to refresh the attention count.
 */
package com.branezo.liveapp.competition.viewbinder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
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

import java.util.List;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("SetTextI18n")
public class ProcessViewBinder extends ItemViewBinder<ResultBean, ProcessViewBinder.UIViewHolder> {

    /**
     * Payload tag that the partial-bind overload compares against the first payload.
     */
    public static int REFRESH_LIKE = 16;

    public OnViewBinderInterface onViewBinderInterface;

    /**
     * Host callbacks: one for a tap on the whole row, one fired after a follow or unfollow
     * succeeds so the host can update its count.
     */
    public interface OnViewBinderInterface {

        void onItemClick(ResultBean resultBean);

        void onRefreshAttentionCount();
    }

    public ProcessViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    /**
     * 初始化View
     */
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View root = inflater.inflate(R.layout.listview_item_process, parent, false);
        return new ProcessViewBinder.UIViewHolder(root);
    }

    /**
     * 绑定控件
     */
    @Override
    public void onBindViewHolder(@NonNull final ProcessViewBinder.UIViewHolder holder, @NonNull final ResultBean bean) {
        // Listeners are set again on every bind so the lambdas capture the bean now shown, not the
        // one a recycled holder showed before.
        initData(holder, bean);
        holder.itemView.setOnClickListener(view -> onViewBinderInterface.onItemClick(bean));
    }

    @Override
    public void onBindViewHolder(@NotNull ProcessViewBinder.UIViewHolder holder, ResultBean bean, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind, so it delegates to the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, bean);
        } else {
            payloads.get(0).equals(REFRESH_LIKE);
        }
    }

    /**
     * Shared by all rows and written in each UIViewHolder constructor, so initData reads whatever
     * settings were loaded when the most recent holder was created.
     */
    public static FbSysSettings settings;

    /**
     * Caches the row's child views once per inflated layout so binding does no lookups.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public ShapeTextView name;
        public TextView time;// 比赛时间
        public TextView round;// 比赛状态
        public TextView ranking_left, ranking_right;// 主队，客队排名
        public AutofitTextView team_left, team_right;// 主队，客队名
        public TextView score, score_half;// 比分
        public TextView tvHasInfo;// 图集
        public ImageView collect;// 关注
        public ImageView ivViewerCount;//观看人数
        public TextView tvViewerCount;//观看人数
        public TextView result_01, result_02, result_07, result_08;
        public ImageView live_status;
        public GifImageView gifViewerHot;
        public GifImageView gif_anchor_bg;
        public TextView title_bottom;
        public LinearLayout llCollectLayout;
        public ImageView homeLogo;
        public ImageView awayLogo;
        public TextView tv_official_code;
        public SeekBar timeSeekbar;
        public RelativeLayout rlHomeEventLayout;
        public RelativeLayout rlAwayEventLayout;

        public UIViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            round = itemView.findViewById(R.id.round);
            ranking_left = itemView.findViewById(R.id.ranking_left);
            team_left = itemView.findViewById(R.id.team_left);
            team_right = itemView.findViewById(R.id.team_right);
            ranking_right = itemView.findViewById(R.id.ranking_right);
            score = itemView.findViewById(R.id.score);
            collect = itemView.findViewById(R.id.collect);
            tvHasInfo = itemView.findViewById(R.id.tv_has_info);
            gifViewerHot = itemView.findViewById(R.id.gif_viewer_hot);
            // Refreshes the static settings here, which always runs before the first bind of this
            // holder, so initData never sees it unset through this path.
            settings = SettingsService.getSettings();
            ivViewerCount = itemView.findViewById(R.id.iv_viewer_count);
            tvViewerCount = itemView.findViewById(R.id.tv_fb_person);
            result_01 = itemView.findViewById(R.id.result_01);
            result_02 = itemView.findViewById(R.id.result_02);
            result_07 = itemView.findViewById(R.id.result_07);
            result_08 = itemView.findViewById(R.id.result_08);
            live_status = itemView.findViewById(R.id.live_status);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);
            title_bottom = itemView.findViewById(R.id.title_bottom);
            score_half = itemView.findViewById(R.id.score_half);
            llCollectLayout = itemView.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = itemView.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = itemView.findViewById(R.id.rl_away_event_layout);
            homeLogo = itemView.findViewById(R.id.iv_home_logo);
            awayLogo = itemView.findViewById(R.id.iv_away_logo);
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
            timeSeekbar = itemView.findViewById(R.id.rate_time_seekbar);
        }
    }

    /* 填充数据 */
    private void initData(UIViewHolder holder, ResultBean bean) {

        // Any exception below is only printed and stops the remaining steps for this row.
        try {
            if (StringUtils.isNotNull(bean.getOfficialCode())) {
                holder.tv_official_code.setText(bean.getOfficialCode());
            } else {
                // Cleared explicitly because a recycled holder may still show the previous match's
                // code.
                holder.tv_official_code.setText("");
            }

            /*联赛名称*/
            holder.name.setText(bean.getL());
            if (StringUtils.isNotNull(bean.getColor())) {
                // The badge colour changes only when the bean has one, so without a colour the
                // previous tint on a reused view stays.
                holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(bean.getColor())).intoBackground();
            }
            /*时间*/
            holder.time.setText(clockTime(bean.getMt()));
            /*比赛状态*/
            holder.round.setText(CompEnum.getValueByKey(bean.getS()));

            //赛程
            if (FbUtils.isNormalNoStart(bean.getS()) || bean.getS() == 8) {
                // Grey for normal not-started states and status 8, red for states FbUtils reports
                // as exception not-started, grey for everything else.
                holder.round.setTextColor(Color.parseColor("#9BA7BD"));
            } else {
                if (FbUtils.isExceptionNoStart(bean.getS())) {
                    holder.round.setTextColor(Color.parseColor("#F26565"));
                } else {
                    holder.round.setTextColor(Color.parseColor("#9BA7BD"));
                }
            }

            /*主客队排名*/
            if (settings.getRanking() == 1) {
                // Rankings are formatted by FootballService and shown only when the ranking
                // setting equals 1.
                String handicap = FootballService.getRanking(bean.getHor());
                String handicap2 = FootballService.getRanking(bean.getAyr());
                holder.ranking_left.setText(handicap);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(handicap2);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }

            /*观赛人数*/
            if (bean.getViewers() > 9999L) {
                // Counts above 9999 switch to the red "9999+" label with the animated hot icon;
                // for example 10000 shows "9999+" while 9999 shows "9999" with the static icon.
                holder.tvViewerCount.setText("9999+");
                //设置观看人数图标的颜色
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(bean.getViewers() + "");
                //设置观看人数图标的颜色
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.ivViewerCount.setVisibility(View.VISIBLE);
                holder.gifViewerHot.setVisibility(View.GONE);
            }

            // Caps each team name at 100dp converted to pixels so the autofit text shrinks instead
            // of pushing the score aside.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            /*主队名称*/
            holder.team_left.setText(bean.getH());
            /*客队名称*/
            holder.team_right.setText(bean.getA());
            /*图集*/
            holder.tvHasInfo.setVisibility(bean.getRe_num() > 0 ? View.VISIBLE : View.GONE);
            /*比分*/
            holder.score.setText("VS");
            // The score cell always shows a grey "VS" in this binder, whatever the match state.
            holder.score.setTextColor(Color.parseColor("#9BA7BD"));

            /*红牌*/
            if (bean.getHr() != 0 && settings.getYellow() == 1) {
                // All four card badges need a non-zero count and the yellow setting equal to 1;
                // otherwise they are hidden so recycled rows do not keep stale counts.
                holder.result_01.setText(bean.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }

            /*黄牌*/
            if (bean.getHy() != 0 && settings.getYellow() == 1) {
                holder.result_02.setText(bean.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }


            if (bean.getAy() != 0 && settings.getYellow() == 1) {
                holder.result_07.setText(bean.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }

            /* 客队红牌*/
            if (bean.getAr() != 0 && settings.getYellow() == 1) {
                holder.result_08.setText(bean.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }

            /* 动画直播和普通直播 */
            if (MenuUtil.displayScoreListLive()) {
                if (bean.getRoom() != null && bean.getRoom().getImg() != null) {
                    // A room avatar takes priority over the video and animation icons and also
                    // shows the clickable anchor background.
                    ImageUtils.loadCircle(bean.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else {
                    // Without a room, a video flag of 1 shows the video icon only when live menus
                    // are enabled; otherwise an animation flag of 1 shows the green pitch icon.
                    if (bean.getIt() == 1 && MenuUtil.displayLive()) {
                        holder.live_status.setImageResource(R.drawable.score_live_video);
                        holder.live_status.setVisibility(View.VISIBLE);
                        holder.gif_anchor_bg.setVisibility(View.GONE);
                    } else if (bean.getIa() == 1) {
                        holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                        holder.live_status.setVisibility(View.VISIBLE);
                        holder.gif_anchor_bg.setVisibility(View.GONE);
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's space so the row layout does
                        // not shift.
                        holder.live_status.setVisibility(View.INVISIBLE);
                        holder.gif_anchor_bg.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            /* 底部说明条 */
            if (StringUtils.isNotNull(bean.getR())) {
                holder.title_bottom.setText(bean.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            // 半场比分
            if (FbUtils.isAllNoStart(bean.getS())) {
                // The half-score line needs all three parts; Goal2GoalCn3 formats the middle value
                // placed between left and right.
                if (bean.getLeft() == null || bean.getMiddle() == null || bean.getRight() == null) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText(bean.getLeft() + " " + ExpertService.Goal2GoalCn3(bean.getMiddle()) + " " + bean.getRight());
                }
            } else {
                holder.score_half.setVisibility(View.GONE);
            }

            // 图标设置颜色   1-有关注，其余-没有关注
            final ImageView collect = holder.collect;
            if (1 == bean.getCo()) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                // The time axis appears only for followed matches that have live events and the
                // time-axis setting equal to 1.
                if(!Utils.isNotEmpty(bean.getLiveState()) || settings.getShow_time_axis() != 1) {
                    holder.llCollectLayout.setVisibility(View.GONE);
                } else {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    //加载Logo
                    ImageUtils.load(bean.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(bean.getAwayLogo(), holder.awayLogo);

                    // Clearing both tracks is required because holders are reused; without it
                    // icons from earlier matches would pile up.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();

                    // A failure while building the axis, such as a non-numeric event type, stops
                    // placing further icons, but the rest of the row still binds.
                    try {
                        int status = bean.getS();

                        // The axis is a fixed 90 minutes: statuses 2 and 4 use the minute read by
                        // leadingMinutes, 3 sits at 45, 5, 7 and 8 fill to 90, and any other
                        // status is 0. SeekBar clamps progress to the max, so "90+4" still shows
                        // 90.
                        holder.timeSeekbar.setMax(90);

                        if (status == 2 || status == 4) {
                            //赛事进行中
                            holder.timeSeekbar.setProgress(leadingMinutes(bean.getMinutes()));
                        } else if (status == 3) {
                            holder.timeSeekbar.setProgress(45);
                        } else if (status == 5 || status == 7 || status == 8) {
                            holder.timeSeekbar.setProgress(90);
                        } else {
                            holder.timeSeekbar.setProgress(0);
                        }

                        //在时间轴上放置事件图标
                        for (int buf = 0; buf < bean.getLiveState().size(); buf++) {

                            int position = bean.getLiveState().get(buf).getPosition();
                            int time = bean.getLiveState().get(buf).getTime();
                            // Maps the event type to a drawable id; 0 means the type has no icon
                            // and the event is skipped.
                            int iconType = FbTextLiveEnum.valueOf(Integer.valueOf(bean.getLiveState().get(buf).getType()));

                            if (iconType != 0) {

                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10), UIUtil.dip2px(MyApp.getContext(), 10));

                                ImageView imageView = new ImageView(collect.getContext());
                                imageView.setImageResource(iconType);

                                // Track width is the screen width minus 55dp. For example, a
                                // 1080px screen at density 1 gives 1025px.
                                final int screenW = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);

                                if (time < 90) {
                                    // Integer math gives the pixel offset before the PX
                                    // conversion, which returns it unchanged. For example, with a
                                    // 1025px track, minute 45 gives 1025 * 45 / 90 = 512.
                                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (screenW * time / 90), collect.getResources().getDisplayMetrics());
                                } else {
                                    // Events at minute 90 or later are pinned one icon width (10dp)
                                    // short of the track's end so the 10dp icon stays inside it.
                                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (screenW - UIUtil.dip2px(MyApp.getContext(), 10)), collect.getResources().getDisplayMetrics());
                                }

                                imageView.setLayoutParams(params);

                                // Position 1 goes to the home track and 2 to the away track; any
                                // other value creates the icon but never adds it.
                                if (position == 1) {
                                    //主队
                                    holder.rlHomeEventLayout.addView(imageView);
                                } else if (position == 2) {
                                    //客队
                                    holder.rlAwayEventLayout.addView(imageView);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                holder.llCollectLayout.setVisibility(View.GONE);
            }
            /*
             * 关注，取消关注接口
             */
            collect.setOnClickListener(view -> {
                // The endpoint is chosen from the co flag at tap time, so a toggle made earlier
                // without rebinding still picks the right direction.
                String url = 1 == bean.getCo() ? HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                if (LoginService.isAutoLogin()) {
                    FootballService footballService = new FootballService();
                    // FootballService is created per tap. A result other than 200 changes nothing
                    // and is only logged.
                    footballService.addAttention(url, bean.getId(), new FootballService.AttentionCallback() {
                        @Override
                        public void result(final int code) {
                            if (code == 200) {
                                // Posting to the main looper keeps the bean and icon updates on
                                // the UI thread whatever thread delivers the callback.
                                new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                    if (1 == bean.getCo()) {
                                        bean.setCo(0);
                                        // Only unfollowing removes the local attention record;
                                        // following sets the flag and icon alone.
                                        AttentionService.delete(bean.getId());
                                        collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                    } else {
                                        bean.setCo(1);
                                        collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                    }
                                    onViewBinderInterface.onRefreshAttentionCount();
                                });
                            } else {
                                ViseLog.e("关注操作失败");
                            }
                        }
                    });
                } else {
                    // Without auto-login no request is made and the login screen opens instead.
                    LoginActivity.enterLogin(collect.getContext());
                }
            });

            // Only the anchor background opens the match detail; the row click is handled
            // separately by the host callback.
            holder.gif_anchor_bg.setOnClickListener((view) -> {
                // 进入相应的比赛直播
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), bean.getId(), 1, "直播");
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 取 "yyyy-MM-dd HH:mm:ss" 中的 HH:mm，不足 16 个字符时为空 */
    static String clockTime(String mt) {
        // Takes characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss" string, which are HH:mm. Null or
        // strings shorter than 16 characters give an empty label rather than throwing.
        return mt != null && mt.length() >= 16 ? mt.substring(11, 16) : "";
    }

    /* 读取分钟字符串开头的数字，例如 "45+2" 得到 45 */
    static int leadingMinutes(String minutes) {
        int value = 0;
        if (minutes == null) {
            return 0;
        }
        String s = minutes.trim();
        // Reads at most four leading digits after trimming. For example, "45+2" gives 45, "HT"
        // gives 0 and null gives 0.
        for (int i = 0; i < s.length() && i < 4 && Character.isDigit(s.charAt(i)); i++) {
            value = value * 10 + (s.charAt(i) - '0');
        }
        return value;
    }
}
