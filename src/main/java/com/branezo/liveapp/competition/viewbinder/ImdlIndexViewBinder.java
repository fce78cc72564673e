/*
 * Binds one football match row of a MultiType RecyclerView list: team names, score, status and
 * minute, card and corner counts, three rows of index values, live and viewer badges, a follow
 * toggle and, for followed matches, an event axis spanning 0 to 90 minutes. A full bind runs
 * initData, which calls setMinutes, setEventBg and the follow logic; a partial bind carrying the
 * REFRESH_TIME payload reruns setMinutes alone. When a goal or red card highlight is drawn,
 * setEventTeam calls delayRefresh, which schedules one shared Timer task; 8 seconds later the task
 * clears the event type and messages the handler, which rebinds the adapter and cancels the timer
 * so a new countdown can start. The settings field is shared by all rows and reloaded whenever a
 * view holder is created. onDestroyView drops queued messages and stops the timer when the host
 * goes away.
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
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

/**
 * Items are ImdlScoreCorner objects held in IndexViewHolder rows; getAdapter() and getPosition()
 * reach the MultiType adapter this binder is registered with.
 */
public class ImdlIndexViewBinder extends ItemViewBinder<ImdlScoreCorner, ImdlIndexViewBinder.IndexViewHolder> {

    /**
     * When true, the league badge is hidden and the kick-off text is cut directly from getMt; when
     * false, the badge shows the league name and colour and the time comes from
     * ProcessViewBinder.clockTime.
     */
    public boolean isLeagueModel;
    /**
     * Called for row taps and after a successful follow toggle, with no null check, so it must be
     * set.
     */
    public OnImdlInterface onImdlInterface;
    // type 0：正常列表  1：我的关注
    public int type;
    /**
     * Shared by every row and reassigned in each IndexViewHolder constructor, so binds use the
     * settings read when the most recent holder was inflated.
     */
    public FbSysSettings settings;

    /**
     * Timer and task together allow at most one highlight countdown: delayRefresh creates both and
     * cancelTimer clears both.
     */
    public Timer eventTimer;
    public TimerTask task;
    /**
     * Payload value for partial binds, compared with equals, so the payload must be an Integer
     * equal to 16 for setMinutes to run alone.
     */
    public static int REFRESH_TIME = 0x10;
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructs the binder; the Timer thread sends messages here to get back onto that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 carries the adapter position from delayRefresh. The range check guards against
            // a list that shrank while the timer ran. Every row is rebound, so a row still
            // highlighted schedules its own countdown. The timer is cancelled after every firing,
            // which clears task so delayRefresh can schedule again.
            if (getAdapter().getItemCount() > msg.arg1) {
                // notifyDataSetChanged sends every row through the full bind, so the item whose
                // event type was cleared falls into the white branch of setEventTeam.
                getAdapter().notifyDataSetChanged();
            }
            cancelTimer();
        }
    };

    /**
     * type 1 hides the follow icon on every row; isLeagueModel changes how the league name and
     * time are shown.
     */
    public ImdlIndexViewBinder(int type, boolean isLeagueModel, OnImdlInterface onImdlInterface) {
        this.type = type;
        this.onImdlInterface = onImdlInterface;
        this.isLeagueModel = isLeagueModel;
    }

    @NonNull
    @Override
    public IndexViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.listview_item_score_index_layout, parent, false);
        return new ImdlIndexViewBinder.IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexViewHolder holder, @NonNull ImdlScoreCorner item) {
        // The click listener is replaced on each bind so that it always refers to the item now
        // shown in this row.
        initData(holder, item);
        holder.itemView.setOnClickListener(v -> onImdlInterface.onItemClick(item));
    }

    @Override
    public void onBindViewHolder(@NotNull IndexViewHolder holder, ImdlScoreCorner item, @NotNull List<?> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // any value other than REFRESH_TIME leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // payloads不为空，说明只做局部刷新
            if (payloads.get(0).equals(REFRESH_TIME)) {
                // 赛事状态
                setMinutes(holder, item);
            }
        }
    }

    /**
     * Callbacks to the hosting screen: onItemClick for a row tap, and onRefreshFollow with the
     * adapter position once the follow state has changed locally.
     */
    public interface OnImdlInterface {
        void onItemClick(ImdlScoreCorner corner);

        void onRefreshFollow(int position);
    }

    /**
     * Holds every view a row updates, looked up once at inflation; being an inner class lets its
     * constructor write the binder's settings field.
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {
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
        public TextView score_top;
        public TextView score_bottom;
        public TextView index_score_1;
        public TextView index_score_2;
        public TextView index_score_3;
        public TextView index_score_1_left;
        public TextView index_score_2_left;
        public TextView index_score_3_left;
        public TextView index_score_1_right;
        public TextView index_score_2_right;
        public TextView index_score_3_right;
        public TextView tv_official_code;

        public RelativeLayout rlHomeEventLayout;//进度布局
        public ImageView homeLogo;
        public ImageView awayLogo;
        public RelativeLayout rlAwayEventLayout;
        public SeekBar timeSeekbar;
        public LinearLayout llCollectLayout;
        public LinearLayout ll_index_score_1;
        public LinearLayout ll_index_score_2;
        public LinearLayout ll_index_score_3;

        public IndexViewHolder(View view) {
            super(view);
            live_status = (ImageView) view.findViewById(R.id.live_status);
            gif_anchor_bg = (GifImageView) view.findViewById(R.id.gif_anchor_bg);
            collect = (ImageView) view.findViewById(R.id.collect);
            score_half = (TextView) view.findViewById(R.id.score_half);
            name = (ShapeTextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            plus = (TextView) view.findViewById(R.id.plus);
            round = (TextView) view.findViewById(R.id.round);
            ranking_left = (TextView) view.findViewById(R.id.ranking_left);
            team_left = (AutofitTextView) view.findViewById(R.id.team_left);
            ranking_right = (TextView) view.findViewById(R.id.ranking_right);
            team_right = (AutofitTextView) view.findViewById(R.id.team_right);
            tvViewerCount = (TextView) view.findViewById(R.id.tv_fb_person);
            result_01 = (TextView) view.findViewById(R.id.result_01);
            result_02 = (TextView) view.findViewById(R.id.result_02);
            result_07 = (TextView) view.findViewById(R.id.result_07);
            result_08 = (TextView) view.findViewById(R.id.result_08);
            title_bottom = (TextView) view.findViewById(R.id.title_bottom);
            gif = (GifImageView) view.findViewById(R.id.gif);
            tvHasInfo = (TextView) view.findViewById(R.id.tv_has_info);
            ivViewerCount = (ImageView) view.findViewById(R.id.iv_viewer_count);
            gifViewerHot = (GifImageView) view.findViewById(R.id.gif_viewer_hot);
            tv_corner_kick = (TextView) view.findViewById(R.id.tv_corner_kick);
            score_top = (TextView) view.findViewById(R.id.score_top);
            score_bottom = (TextView) view.findViewById(R.id.score_bottom);
            index_score_1 = (TextView) view.findViewById(R.id.index_score_1);
            index_score_2 = (TextView) view.findViewById(R.id.index_score_2);
            index_score_3 = (TextView) view.findViewById(R.id.index_score_3);
            tv_official_code = (TextView) view.findViewById(R.id.tv_official_code);

            // 缓存系统设置
            settings = SettingsService.getSettings();

            llCollectLayout = view.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = view.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = view.findViewById(R.id.rl_away_event_layout);
            homeLogo = view.findViewById(R.id.iv_home_logo);
            awayLogo = view.findViewById(R.id.iv_away_logo);
            timeSeekbar = view.findViewById(R.id.rate_time_seekbar);
            index_score_1_left = view.findViewById(R.id.index_score_1_left);
            index_score_2_left = view.findViewById(R.id.index_score_2_left);
            index_score_3_left = view.findViewById(R.id.index_score_3_left);
            index_score_1_right = view.findViewById(R.id.index_score_1_right);
            index_score_2_right = view.findViewById(R.id.index_score_2_right);
            index_score_3_right = view.findViewById(R.id.index_score_3_right);

            ll_index_score_1 = view.findViewById(R.id.ll_index_score_1);
            ll_index_score_2 = view.findViewById(R.id.ll_index_score_2);
            ll_index_score_3 = view.findViewById(R.id.ll_index_score_3);
        }
    }

    /**
     * 刷新赛事状态
     */
    private void setMinutes(final IndexViewHolder holder, final ImdlScoreCorner item) {
        // 比赛进行中，显示分钟数
        if (item.getS() == 2 || item.getS() == 4) {
            // 根据赛事设置是否+
            if (item.getPlus() == 1) {
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }
            // The minute string is shown as given; initData also parses the same string for the
            // seek bar position.
            holder.round.setText(item.getMinutes());
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(Color.parseColor("#F26565"));
        } else {
            // 其他状态
            holder.round.setText(CompEnum.getValueByKey(item.getS()));
            // Normal not-started statuses and status 8 are grey and every other non-playing status
            // is red; the live gif and plus marker are hidden because no minute is running.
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

    @SuppressLint("SetTextI18n")
    private void initData(final IndexViewHolder holder, final ImdlScoreCorner item) {
        // Any exception in this block is printed and ends the bind, leaving the later views with
        // whatever the recycled row showed before.
        try {
            // 处理是否显示直播
            if (MenuUtil.displayScoreListLive()) {
                // 判断是否显示视频标识、主播信息
                if (item.getRoom() != null && item.getRoom().getImg() != null) {
                    // 有主播对象和主播头像，说明有主播直播
                    holder.live_status.setVisibility(View.VISIBLE);
                    // The anchor avatar is loaded as a circle with a default placeholder. The gif
                    // background appears only in this case and opens the live detail when tapped.
                    ImageUtils.loadCircle(item.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (item.getIt() == 1 && MenuUtil.displayLive()) {
                    // 判断是否有视频
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (item.getIa() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
                    // a badge line up the same way.
                    holder.live_status.setVisibility(View.INVISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            // 根据当前页面，显示赛事联赛信息
            if (isLeagueModel) {
                holder.name.setVisibility(View.GONE);
                // On league pages getMt must be at least 16 characters or substring throws; elsewhere
                // a shorter one leaves the time empty. With a "yyyy-MM-dd
                // HH:mm:ss" layout, 5..16 gives "MM-dd HH:mm" for league pages and 11..16 gives
                // "HH:mm" otherwise.
                holder.time.setText(item.getMt().substring(5, 16));
            } else {
                holder.name.setText(item.getL());
                holder.name.setVisibility(View.VISIBLE);
                if (StringUtils.isNotNull(item.getLeagueColor())) {
                    // parseColor throws on a malformed colour string, and the outer catch then
                    // ends the bind; when no colour is set, the badge keeps its current
                    // background.
                    holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getLeagueColor())).intoBackground();
                }
                holder.time.setText(ProcessViewBinder.clockTime(item.getMt()));
            }

            // 处理赛事时间和状态
            setMinutes(holder, item);

            // 显示排名
            if (settings.getRanking() == 1) {
                // Home and away ranks pass through FootballService.getRanking for display; both
                // are hidden unless the ranking setting is 1.
                String home_ranking = FootballService.getRanking(item.getHor());
                String away_ranking = FootballService.getRanking(item.getAyr());
                holder.ranking_left.setText(home_ranking);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(away_ranking);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }

            // Caps each team name at 100dp wide, and AutofitTextView shrinks the text to fit that
            // width.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            // 显示主客队名字
            holder.team_left.setText(item.getH());
            holder.team_right.setText(item.getA());

            // 显示比分
            if (FbUtils.isAllNoStart(item.getS())) {
                // Before kick-off both score cells show a grey dash instead of numbers.
                holder.score_top.setText("-");
                holder.score_bottom.setText("-");
                holder.score_top.setTextColor(Color.parseColor("#9BA7BD"));
                holder.score_bottom.setTextColor(Color.parseColor("#9BA7BD"));
            } else {
                // The scores are concatenated into strings, so 2 shows as "2"; passing an int to
                // setText would instead be read as a resource id.
                holder.score_top.setText(item.getHs() + "");
                holder.score_bottom.setText(item.getAs() + "");
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }

            // 显示红黄牌
            if (item.getHr() != 0 && settings.getYellow() == 1) {
                // Each card badge shows only when its count is nonzero and the card setting is 1.
                // result_01 and result_02 hold the home counts; result_07 and result_08, set
                // further below, hold the away counts.
                holder.result_01.setText(item.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }
            if (item.getHy() != 0 && settings.getYellow() == 1) {
                holder.result_02.setText(item.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }
            // In the index score model all three index rows are shown. Otherwise only row 2 is
            // shown, and it is filled from the row-1 values.
            if (SelectService.getCurrentScoreModel().equals(SelectConst.INDEX_SCORE)) {
                /*****指数*****/
                holder.ll_index_score_1.setVisibility(View.VISIBLE);
                // Row 1 needs all three values. If any is null, the whole row is blanked so
                // numbers from a recycled row do not remain.
                if (item.getLeft1() != null && item.getMiddle1() != null && item.getRight1() != null) {
                    holder.index_score_1_left.setText(FormatUtils.formatDouble(item.getLeft1()));
                    holder.index_score_1_right.setText(FormatUtils.formatDouble(item.getRight1()));
                    holder.index_score_1.setText(FormatUtils.formatDouble(item.getMiddle1()));
                } else {
                    holder.index_score_1_left.setText("");
                    holder.index_score_1_right.setText("");
                    holder.index_score_1.setText("");
                }

                holder.ll_index_score_2.setVisibility(View.VISIBLE);
                // Row 2 needs only left2 and middle2, and a null right2 shows as empty.
                // String.format uses the default locale, so 1.5 becomes "1.50", or "1,50" where a
                // comma is the decimal mark.
                if (item.getLeft2() != null && item.getMiddle2() != null) {
                    holder.index_score_2_left.setText(String.format("%.2f", item.getLeft2()));
                    holder.index_score_2_right.setText(item.getRight2() != null ? String.format("%.2f", item.getRight2()) : "");
                    // Unlike the other cells, the middle value goes through
                    // ExpertService.Goal2GoalCn3 instead of number formatting.
                    holder.index_score_2.setText(ExpertService.Goal2GoalCn3(item.getMiddle2()));
                } else {
                    holder.index_score_2.setText("");
                    holder.index_score_2_left.setText("");
                    holder.index_score_2_right.setText("");
                }

                holder.ll_index_score_3.setVisibility(View.VISIBLE);
                // Row 3 also needs all three values; its middle value is passed through
                // Utils.subZeroAndDot as a string.
                if (item.getLeft3() != null && item.getMiddle3() != null && item.getRight3() != null) {
                    holder.index_score_3_left.setText(FormatUtils.formatDouble(item.getLeft3()));
                    holder.index_score_3_right.setText(FormatUtils.formatDouble(item.getRight3()));
                    holder.index_score_3.setText(Utils.subZeroAndDot(String.valueOf(item.getMiddle3())));
                } else {
                    holder.index_score_3.setText("");
                    holder.index_score_3_left.setText("");
                    holder.index_score_3_right.setText("");
                }
                /**结束**/
            } else {
                // Only left1 and middle1 are checked before the row-1 values are written into the
                // row-2 views.
                if (item.getLeft1() != null && item.getMiddle1() != null) {
                    holder.index_score_2_left.setText(FormatUtils.formatDouble(item.getLeft1()));
                    holder.index_score_2_right.setText(FormatUtils.formatDouble(item.getRight1()));
                    holder.index_score_2.setText(Utils.subZeroAndDot(String.valueOf(item.getMiddle1())));
                } else {
                    holder.index_score_2.setText("");
                    holder.index_score_2_left.setText("");
                    holder.index_score_2_right.setText("");
                }
                // All three visibilities are set on every bind because a recycled row may last
                // have been bound in the other model.
                holder.ll_index_score_1.setVisibility(View.GONE);
                holder.ll_index_score_2.setVisibility(View.VISIBLE);
                holder.ll_index_score_3.setVisibility(View.GONE);
            }

            //编号
            if (StringUtils.isNotNull(item.getOfficialCode())) {
                // The official code label appears only when the item carries a non-empty code.
                holder.tv_official_code.setVisibility(View.VISIBLE);
                holder.tv_official_code.setText(item.getOfficialCode());
            } else {
                holder.tv_official_code.setVisibility(View.GONE);
            }

            // 是否开赛
            if (FbUtils.isAllNoStart(item.getS())) {
                // The half-time score and corners are hidden before kick-off.
                holder.score_half.setVisibility(View.GONE);
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else {
                // With hhs 1 and ahs 0 the text reads "半1-0"; the half score is hidden while the
                // status is 2.
                holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                if (item.getS() == 2) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
                }

                // 显示角球
                if (settings.getCorner() == 1) {
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    // With hc 5 and ac 3 the corner text reads "角5-3"; it is hidden unless the
                    // corner setting is 1.
                    holder.tv_corner_kick.setText("角" + item.getHc() + "-" + item.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }

            // 显示有资讯信息
            holder.tvHasInfo.setVisibility(item.getRe_num() > 0 ? View.VISIBLE : View.GONE);

            // 显示观赛人数，大于9999则显示热门赛事
            if (item.getViewers() > 9999) {
                // For 12000 viewers the count reads "9999+" in red, with the hot gif in place of
                // the plain icon; 9999 itself still shows as "9999".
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

            if (item.getAy() != 0 && settings.getYellow() == 1) {
                holder.result_07.setText(item.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }
            if (item.getAr() != 0 && settings.getYellow() == 1) {
                holder.result_08.setText(item.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }

            // 显示其他信息
            if (StringUtils.isNotNull(item.getR())) {
                // The extra info line appears only when getR is non-empty; otherwise it is removed
                // from the layout.
                holder.title_bottom.setText(item.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            // Captured as final so the click listener and the main-thread runnable below update
            // this same icon.
            final ImageView collect = holder.collect;
            if (type == 1) {
                // 我的关注界面，屏蔽关注
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }

            // 设置事件的背景色
            setEventBg(holder, item);

            // 判断是否关注，1：已关注
            if (1 == item.getCo()) {
                // Followed rows get the filled icon. The event axis also needs a non-empty live
                // state list and the time-axis setting set to 1.
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                if (Utils.isNotEmpty(item.getLiveState()) && settings.getShow_time_axis() == 1) {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(item.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(item.getAwayLogo(), holder.awayLogo);
                    // Old markers are removed first, or a recycled row would keep markers from a
                    // previous match.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();

                    try {
                        int status = item.getS();
                        // The bar spans 0 to 90 minutes. Status 3 puts it at 45, statuses 5, 7 and
                        // 8 at 90, and statuses 0, 1, 6 or any unlisted status at 0.
                        holder.timeSeekbar.setMax(90);
                        switch (status) {
                            case 0:
                            case 1:
                            case 6:
                            default:
                                holder.timeSeekbar.setProgress(0);
                                break;
                            case 2:
                            case 4:
                                // Only the leading digits of the minute text are read, so
                                // "45+2" gives 45. The SeekBar clamps values above its max of 90.
                                holder.timeSeekbar.setProgress(ProcessViewBinder.leadingMinutes(item.getMinutes()));
                                break;
                            case 3:
                                holder.timeSeekbar.setProgress(45);
                                break;
                            case 5:
                            case 7:
                            case 8:
                                holder.timeSeekbar.setProgress(90);
                                break;
                        }
                        //其他处理
                        for (int i = 0; i < item.getLiveState().size(); i++) {
                            // Each live state entry gives a side (1 home, 2 away; other values are
                            // dropped), a minute and an event type.
                            int position = item.getLiveState().get(i).getPosition();
                            int time = item.getLiveState().get(i).getTime();
                            // valueOf maps the event type to a drawable resource, and 0 means no
                            // icon, so that entry is skipped.
                            int type1 = FbTextLiveEnum.valueOf(item.getLiveState().get(i).getType());
                            if (type1 == 0) {
                                continue;
                            }
                            // Each marker is a 10dp square placed along the track only by its left
                            // margin.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                                    (UIUtil.dip2px(MyApp.getContext(), 10), UIUtil.dip2px(MyApp.getContext(), 10));
                            ImageView imageview = new ImageView(collect.getContext());
                            imageview.setImageResource(type1);
                            // The track is the screen width less 55dp. On a 1080px screen at
                            // density 3, 55dp is 165px, so the track is 915px; minute 30 then
                            // gives 915 * 30 / 90 = 305px.
                            int trackWidth = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);
                            // From minute 90 on, the marker is fixed 10px before the track end,
                            // for example at 905px on the track above.
                            if (time >= 90) {
                                trackWidth = trackWidth - 10;
                                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged,
                                // so the margin is simply this pixel count.
                                lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, trackWidth, collect.getResources().getDisplayMetrics());
                            } else {
                                // In integer arithmetic the product is formed before dividing by
                                // 90, so the position is not truncated to zero for small minutes.
                                lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, trackWidth * time / 90, collect.getResources().getDisplayMetrics());
                            }
                            imageview.setLayoutParams(lp);
                            if (position == 1) {
                                holder.rlHomeEventLayout.addView(imageview);
                            } else if (position == 2) {
                                holder.rlAwayEventLayout.addView(imageview);
                            }
                        }
                    } catch (Exception ex) {
                        // Axis errors are caught here, so the follow and tap listeners below are
                        // still set.
                        ex.printStackTrace();
                    }
                } else {
                    holder.llCollectLayout.setVisibility(View.GONE);
                }
            } else {
                // Unfollowed rows show the empty icon and never show the axis.
                collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                holder.llCollectLayout.setVisibility(View.GONE);
            }

            // 处理点击关注/取消关注
            collect.setOnClickListener(view -> {
                // The endpoint is chosen from the follow state at click time: followed rows
                // cancel, others add.
                String flag = 1 == item.getCo() ? HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                // 判断是否登录
                if (LoginService.isAutoLogin()) {
                    FootballService footballService = new FootballService();
                    footballService.addAttention(flag, item.getId(), resultCode -> {
                        // Only a 200 result toggles the local state; any other code is logged and
                        // the row stays as it was.
                        if (resultCode == 200) {
                            // 处理UI的响应，这个点击是在子线程，因此要放到UI线程去执行。
                            Handler mainHandler = new Handler(MyApp.getContext().getMainLooper());
                            // Runs on the main looper. The follow flag is read again here, so co
                            // goes from 1 to 0 with the local record deleted, or from 0 to 1 with
                            // it inserted, and the position is looked up only then.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 判断是否关注
                                    if (1 == item.getCo()) {
                                        item.setCo(0);
                                        AttentionService.delete(item.getId());
                                        collect.setImageResource(R.mipmap.icon_fb_collect_nor);
                                    } else {
                                        item.setCo(1);
                                        collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                                        AttentionService.insert(item.getId());
                                    }

                                    // 通知界面可以做刷新了
                                    onImdlInterface.onRefreshFollow(getPosition(holder));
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

            // 点击进入赛事直播详情
            holder.gif_anchor_bg.setOnClickListener(v -> {
                // Opens the match detail for this item's id; the listener is set on every bind,
                // even when the gif is hidden.
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), item.getId(), 1, "直播");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置事件背景色
     */
    private void setEventBg(final IndexViewHolder holder, final ImdlScoreCorner item) {
        // 判断事件提示范围
        if (settings.getRange() == 1) {
            // Range 1 highlights only followed matches and paints both names white for all others;
            // any other range highlights every match.
            ViseLog.i("背景色提示范围：关注的赛事");
            // 关注的赛事
            if (1 == item.getCo()) {
                // 设置背景色提示范围为关注赛事，判断主客队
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

    private void setEventTeam(final IndexViewHolder holder, final ImdlScoreCorner item) {
        // 判断主客队
        if (item.getEventTeam() == 1) {
            // The side without the event is reset to white first, since a recycled row may still
            // carry an earlier colour.
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            // 事件队伍，1：主队 2：客队
            if (item.getEventType() == 1 || item.getEventType() == 50) {
                // 事件类型，1、50：进球 4：红卡
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                // 设置进球提示倒计时
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                // 设置红卡提示倒计时
                delayRefresh(holder, item);
            } else {
                // Other event types clear eventTeam, so later binds go straight to the plain white
                // branch.
                item.setEventTeam(0);
                holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else if (item.getEventTeam() == 2) {
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            if (item.getEventType() == 1 || item.getEventType() == 50) {
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                // 设置进球提示倒计时
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                // 设置红卡提示倒计时
                delayRefresh(holder, item);
            } else {
                item.setEventTeam(0);
                holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // With no event side, both names are white.
            holder.team_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.team_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * 8秒再次刷新赛事
     */
    private void delayRefresh(IndexViewHolder holder, ImdlScoreCorner item) {
        // A single task field serves the whole binder, so only one highlight countdown runs at a
        // time. While one is pending, other rows that show a goal or red card colour get no
        // countdown of their own until the rows are rebound when it fires. After 8 seconds the
        // task sets eventType to 0 and posts the position. The rebind that follows reaches the else
        // branch of setEventTeam, which resets eventTeam to 0 and paints the name white.
        if (item.getEventTeam() == 0) {
            // With no event side there is nothing to count down.
            return;
        }
        if (task != null) {
            //防止重复创建
            return;
        }

        // The adapter position is captured now, not when the timer fires, and is only checked
        // against the list size then.
        int position = getPosition(holder);
        // The task holds the item and the captured position. It clears the event type on the Timer
        // thread and hands the position to the handler.
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // 提醒过就把类型置空
                    item.setEventType(0);
                    // 处理背景色
                    ViseLog.i("背景颜色，执行定时器：" + position);
                    Message msg = new Message();
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Each countdown gets a new Timer with its own thread; the handler's call to cancelTimer
        // stops it after the single run.
        eventTimer = new Timer();
        // A one-shot run after 8000 ms.
        eventTimer.schedule(task, 8 * 1000);
    }

    /**
     * Queued messages are removed first so a refresh already sent cannot rebind after teardown;
     * the timer is stopped afterwards.
     */
    public void onDestroyView() {
        if (handler != null) {
            // 此处很重要，需要把所有的消息都移除，incoming message would still be processed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // 销毁定时器和定时任务
        cancelTimer();
    }

    // 销毁定时器和定时任务
    private void cancelTimer() {
        // Timer.cancel ends the timer thread and TimerTask.cancel stops a pending run; nulling
        // task lets the next delayRefresh schedule again.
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

}
