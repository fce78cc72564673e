/*
 * Binds each IndexResultBean match into a list row showing league tag, kick-off time, status,
 * teams, score, card counts, live badges, index groups and, for followed matches, an event
 * timeline. onCreateViewHolder inflates the row, and UIViewHolder looks up its views and reloads
 * the shared static settings. initData then reads those settings for the ranking, card, corner and
 * timeline switches, so a holder must exist before any bind. onBindViewHolder runs initData on
 * each bind and sends row clicks to the OnViewBinderInterface callback. The follow icon sends add
 * or cancel requests through FootballService and, on success, updates the bean, the
 * AttentionService store, the icon and the host list.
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
import com.branezo.liveapp.score.football.entity.IndexResultBean;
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

import me.grantland.widget.AutofitTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

/**
 * 指数ViewBinder
 */
@SuppressLint("SetTextI18n")
public class ProcessIndexViewBinder extends ItemViewBinder<IndexResultBean, ProcessIndexViewBinder.UIViewHolder> {
    //关注刷新
    public static int REFRESH_LIKE = 0x10;
    /**
     * Shared by every instance of this binder and overwritten by each UIViewHolder constructor
     * with SettingsService.getSettings(), so rows use the settings loaded when the latest holder
     * was created; initData reads it for the ranking, card, corner and time-axis switches.
     */
    public static FbSysSettings settings;
    //为1时隐藏关注按钮
    public int type;
    /**
     * Must be set, because the row click and the follow callback call it directly.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        /**
         * Called from the row click with the bean most recently bound to that row.
         */
        void onIndexItemClick(IndexResultBean bean); //条目点击

        /**
         * Called on the main looper after a successful follow toggle, with the bean's index in the
         * adapter items.
         */
        void onRefreshAttentionCount(int position); //更新关注数量
    }


    /**
     * A type of 1 hides the follow icon in every row; any other value shows it.
     */
    public ProcessIndexViewBinder(int type, OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.type = type;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself.
        View root = layoutInflater.inflate(R.layout.listview_item_score_index_layout, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexResultBean bean) {
        initData(holder, bean);
        // A new listener replaces the old one on each bind, so a recycled row always reports its
        // current bean.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onIndexItemClick(bean));
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, IndexResultBean item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind; otherwise only the first payload is inspected
        // and the full rebind is skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object data = payloads.get(0);
            // The int constant is boxed to Integer here, so only an Integer payload equal to 0x10
            // matches.
            if (data.equals(REFRESH_LIKE)) {

            }
        }
    }

    /**
     * Sets every view of the row from the bean and settings, hiding views the previously bound
     * item may have shown, since holders are recycled. Any exception is caught and printed at the
     * end, so binding stops at the failing step and later views keep what they showed before.
     */
    private void initData(UIViewHolder holder, IndexResultBean bean) {
        try {
            holder.name.setText(bean.getL());
            if (StringUtils.isNotNull(bean.getColor())) {
                // Color.parseColor throws on text it cannot parse, which the outer catch absorbs;
                // without a color the background keeps its current solid color.
                holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(bean.getColor())).intoBackground();
            }

            // Takes characters 11 to 15 of mt, the HH:mm part of text laid out as date, space,
            // time. Shorter text leaves the time empty.
            holder.time.setText(ProcessViewBinder.clockTime(bean.getMt()));

            //进行中：显示分钟、加时标记和动图
            if (bean.getS() == 2 || bean.getS() == 4) {
                // The extra-time marker shows only when plus is 1, and only for statuses 2 and 4.
                if (bean.getPlus() == 1) {
                    holder.plus.setVisibility(View.VISIBLE);
                } else {
                    holder.plus.setVisibility(View.GONE);
                }

                // Text color is set in every branch so a recycled row never keeps the tint of
                // another match's status.
                holder.round.setText(bean.getMinutes());
                holder.gif.setVisibility(View.VISIBLE);
                holder.round.setTextColor(Color.parseColor("#F26565"));
            } else {
                // Other statuses show the label CompEnum maps for the code; normal not-started
                // codes and code 8 are gray, all remaining codes red.
                holder.round.setText(CompEnum.getValueByKey(bean.getS()));
                if (FbUtils.isNormalNoStart(bean.getS()) || bean.getS() == 8) {
                    holder.round.setTextColor(Color.parseColor("#9BA7BD"));
                } else if (FbUtils.isExceptionNoStart(bean.getS())) {
                    holder.round.setTextColor(Color.parseColor("#F26565"));
                } else {
                    holder.round.setTextColor(Color.parseColor("#F26565"));
                }
                // The animation and the extra-time marker are both hidden for every status other
                // than 2 and 4.
                holder.gif.setVisibility(View.GONE);
                holder.plus.setVisibility(View.GONE);
            }
            // 是否显示排名
            if (settings.getRanking() == 1) {
                // Rankings come from FootballService.getRanking applied to getHor and getAyr, and
                // both are shown only while the ranking setting is 1.
                String hor = FootballService.getRanking(bean.getHor());
                String ard = FootballService.getRanking(bean.getAyr());
                holder.ranking_left.setText(hor);
                holder.ranking_left.setVisibility(View.VISIBLE);

                holder.ranking_right.setText(ard);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }

            // The official code view is hidden whenever the bean's code fails
            // StringUtils.isNotNull.
            if (StringUtils.isNotNull(bean.getOfficialCode())) {
                holder.tv_official_code.setVisibility(View.VISIBLE);
                holder.tv_official_code.setText(bean.getOfficialCode());
            } else {
                holder.tv_official_code.setVisibility(View.GONE);
            }

            // Counts above 9999 are capped: 12000 viewers shows "9999+" in red with the hot
            // animation instead of the plain icon, while 9999 shows "9999" in gray.
            if (bean.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(bean.getViewers() + "");
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.ivViewerCount.setVisibility(View.VISIBLE);
                holder.gifViewerHot.setVisibility(View.GONE);
            }

            // Both team names are capped at 100dp wide, converted to pixels with the app context.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(bean.getH());
            holder.team_right.setText(bean.getA());
            // The info marker appears only when re_num is positive.
            holder.tvHasInfo.setVisibility(bean.getRe_num() > 0 ? View.VISIBLE : View.GONE);

            // Before kick-off both score views show "-" in gray; otherwise they show home and away
            // goals in the normal score color.
            if (FbUtils.isAllNoStart(bean.getS())) {
                holder.score_top.setText("-");
                holder.score_bottom.setText("-");
                // 设置颜色
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color_gray));
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color_gray));
            } else {
                holder.score_top.setText(bean.getHs() + "");
                holder.score_bottom.setText(bean.getAs() + "");
                // 设置颜色
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
            }

            // 显示红黄牌数
            if (bean.getHr() != 0 && settings.getYellow() == 1) {
                // Each of the four counts (hr, hy, ay, ar) shows only when it is nonzero and the
                // yellow setting is 1; a zero count hides its view even with the setting on.
                holder.result_01.setText( bean.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }

            if (bean.getHy() != 0 && settings.getYellow() == 1) {
                holder.result_02.setText( bean.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }
            if (bean.getAy() != 0 && settings.getYellow() == 1) {
                holder.result_07.setText( bean.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }

            if (bean.getAr() != 0 && settings.getYellow() == 1) {
                holder.result_08.setText(bean.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }

            // Badge priority: a room image wins, then the video icon when it is 1 and live display
            // is enabled, then the green icon when ia is 1. With none of these the badge goes
            // INVISIBLE and keeps its space in the layout. The anchor animation shows only
            // alongside a room image.
            if (MenuUtil.displayScoreListLive()) {
                if (bean.getRoom() != null && bean.getRoom().getImg() != null) {
                    ImageUtils.loadCircle(bean.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.VISIBLE);
                } else if (bean.getIt() == 1 && MenuUtil.displayLive()) {
                    holder.live_status.setImageResource(R.drawable.score_live_video);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else if (bean.getIa() == 1) {
                    holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                    holder.live_status.setVisibility(View.VISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                } else {
                    holder.live_status.setVisibility(View.INVISIBLE);
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                }
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            }

            // 指数比分模式显示三组指数
            if (SelectService.getCurrentScoreModel().equals(SelectConst.INDEX_SCORE)) {
                // In index score mode all three groups show; each group needs both its left and
                // middle values, otherwise all three of its texts are cleared. Numbers print with
                // two decimals, so 1.9 becomes "1.90".
                holder.ll_index_score_1.setVisibility(View.VISIBLE);
                if (bean.getLeft1() != null && bean.getMiddle1() != null ) {
                    holder.index_score_1_left.setText(String.format("%.2f", bean.getLeft1()));
                    holder.index_score_1_right.setText(String.format("%.2f", bean.getRight1()));
                    holder.index_score_1.setText(String.format("%.2f", bean.getMiddle1()));
                } else {
                    holder.index_score_1_left.setText("");
                    holder.index_score_1_right.setText("");
                    holder.index_score_1.setText("");
                }
                holder.ll_index_score_2.setVisibility(View.VISIBLE);
                if (bean.getLeft2() != null && bean.getMiddle2() != null) {
                    holder.index_score_2_left.setText(String.format("%.2f", bean.getLeft2()));
                    holder.index_score_2_right.setText(String.format("%.2f", bean.getRight2()));
                    // Groups 2 and 3 pass their middle value through ExpertService.Goal2GoalCn3
                    // rather than the two-decimal format group 1 uses.
                    String middle2 = ExpertService.Goal2GoalCn3(bean.getMiddle2());
                    holder.index_score_2.setText(middle2);
                } else {
                    holder.index_score_2.setText("");
                    holder.index_score_2_left.setText("");
                    holder.index_score_2_right.setText("");
                }
                holder.ll_index_score_3.setVisibility(View.VISIBLE);
                if (bean.getLeft3() != null && bean.getMiddle3() != null) {
                    holder.index_score_3_left.setText(String.format("%.2f", bean.getLeft3()) );
                    holder.index_score_3_right.setText(String.format("%.2f", bean.getRight3()) );
                    String Goal2GoalCn3 = ExpertService.Goal2GoalCn3(bean.getMiddle3());
                    holder.index_score_3.setText(Goal2GoalCn3);
                } else {
                    holder.index_score_3.setText("");
                    holder.index_score_3_left.setText("");
                    holder.index_score_3_right.setText("");
                }
            } else {
                // 其他模式只显示一组指数
                if (bean.getLeft1() != null && bean.getMiddle1() != null ) {
                    // Outside index score mode, group 1 values go into the group 2 views, with the
                    // middle value printed by toString rather than formatted, and rows 1 and 3 are
                    // hidden.
                    holder.index_score_2_left.setText(String.format("%.2f", bean.getLeft1()));
                    holder.index_score_2_right.setText(String.format("%.2f", bean.getRight1()));
                    String toString = bean.getMiddle1().toString();
                    holder.index_score_2.setText(toString);
                } else {
                    holder.index_score_2.setText("");
                    holder.index_score_2_left.setText("");
                    holder.index_score_2_right.setText("");
                }
                holder.ll_index_score_1.setVisibility(View.GONE);
                holder.ll_index_score_2.setVisibility(View.VISIBLE);
                holder.ll_index_score_3.setVisibility(View.GONE);
            }

            // Half-time and corner texts are hidden before kick-off. After kick-off the half-time
            // text is "半" plus the home and away half goals, so 1 and 0 give "半1-0", and it stays
            // hidden while the status is 2.
            if (FbUtils.isAllNoStart(bean.getS())) {
                holder.score_half.setVisibility(View.GONE);
                holder.tv_corner_kick.setVisibility(View.GONE);
            } else {
                holder.score_half.setText("半" + bean.getHhs() + "-" + bean.getAhs());
                if (bean.getS() == 2) {
                    holder.score_half.setVisibility(View.GONE);
                } else {
                    holder.score_half.setVisibility(View.VISIBLE);
                    holder.score_half.setText("半" + bean.getHhs() + "-" + bean.getAhs());
                }
                //如果开启角球
                if (settings.getCorner() == 1) {
                    // Corners show as "角" plus the home and away corner counts, and only when the
                    // corner setting is 1.
                    holder.tv_corner_kick.setVisibility(View.VISIBLE);
                    holder.tv_corner_kick.setText("角" + bean.getHc() + "-" + bean.getAc());
                } else {
                    holder.tv_corner_kick.setVisibility(View.GONE);
                }
            }

            // title_bottom shows r and is hidden when r fails StringUtils.isNotNull.
            if (StringUtils.isNotNull(bean.getR())) {
                holder.title_bottom.setText(bean.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }

            ImageView collect = holder.collect;
            // Storing the bean as the tag lets the follow callback check later whether this view
            // still shows the same match.
            collect.setTag(R.id.collect, bean);
            if (type == 1) {
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }


            // Only followed matches (co is 1) can show the timeline, and only when liveState has
            // entries and the time-axis setting is 1.
            if (1 == bean.getCo()) {
                collect.setImageResource(R.mipmap.icon_fb_collect_pass);
                //如果有数据进行展示
                if (Utils.isNotEmpty(bean.getLiveState()) && settings.getShow_time_axis() == 1) {
                    holder.llCollectLayout.setVisibility(View.VISIBLE);
                    ImageUtils.load(bean.getHomeLogo(), holder.homeLogo);
                    ImageUtils.load(bean.getAwayLogo(), holder.awayLogo);
                    // A recycled row still holds the icons of its previous match, so both event
                    // layouts are cleared before new icons are added.
                    holder.rlHomeEventLayout.removeAllViews();
                    holder.rlAwayEventLayout.removeAllViews();
                    // Failures while building the timeline are caught here so the rest of the row,
                    // including the follow listener, still binds.
                    try {
                        int status = bean.getS();
                        // The bar spans 90 minutes. Status 3 sits at 45, statuses 5, 7 and 8 fill
                        // the bar, statuses 2 and 4 follow the minute text, and any other status
                        // starts at 0.
                        holder.timeSeekbar.setMax(90);
                        if (status == 3) {
                            holder.timeSeekbar.setProgress(45); //设置进度
                        } else if (status == 5 || status == 7 || status == 8) {
                            holder.timeSeekbar.setProgress(90);
                        } else if (status == 2 || status == 4) {
                            // Only the leading digits of the minute text are read, so "45+2"
                            // gives 45.
                            holder.timeSeekbar.setProgress(ProcessViewBinder.leadingMinutes(bean.getMinutes()));
                        } else {
                            holder.timeSeekbar.setProgress(0);
                        }
                        for (int j = 0; j < bean.getLiveState().size(); j++) {
                            int position = bean.getLiveState().get(j).getPosition();
                            int minute = bean.getLiveState().get(j).getTime();

                            // This local type hides the field and holds the drawable id that
                            // FbTextLiveEnum maps for the event type; 0 means the event has no
                            // icon and is skipped.
                            int type = FbTextLiveEnum.valueOf(Integer.valueOf(bean.getLiveState().get(j).getType()));
                            if (type != 0) {  //事件有对应图标
                                // Each event icon is 10dp square.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dip2px(MyApp.getContext(), 10),
                                        UIUtil.dip2px(MyApp.getContext(), 10));
                                ImageView imageView = new ImageView(collect.getContext());
                                imageView.setImageResource(type); //设置图片
                                // The usable track width is the screen width minus 55dp. On a
                                // 1080px screen at density 3 that is 1080 - 165 = 915px, so an
                                // event at minute 30 gets a left margin of 915 * 30 / 90 = 305px,
                                // with integer math multiplying before dividing.
                                int maxProgress = UIUtil.getScreenWidth(MyApp.getContext()) - UIUtil.dip2px(MyApp.getContext(), 55);
                                if (minute < 90) {
                                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                                            maxProgress * (minute) / 90, collect.getResources().getDisplayMetrics());
                                } else {
                                    // Events at minute 90 or later are placed at the track width
                                    // minus 10px, 905px in the example above; applyDimension with
                                    // the pixel unit returns that value unchanged.
                                    maxProgress -= 10;
                                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, maxProgress,
                                            collect.getResources().getDisplayMetrics());
                                }
                                imageView.setLayoutParams(params);//设置图标的位置
                                // Position 1 puts the icon on the home row and 2 on the away row;
                                // an event with any other position is dropped.
                                if (position == 1) {
                                    holder.rlHomeEventLayout.addView(imageView); //设置主队
                                } else if (position == 2) {
                                    holder.rlAwayEventLayout.addView(imageView);  //设置客队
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
            collect.setOnClickListener(v ->
            {
                // A co of 1 sends the cancel request; any other value sends the add request.
                final boolean followed = 1 == bean.getCo();
                String url = "";
                if (1 == bean.getCo()) {
                    url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL; //取消关注
                } else {
                    url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;  //添加关注
                }
                // 判断是否登陆
                if (LoginService.isAutoLogin()) {
                    // The request is sent only when LoginService.isAutoLogin is true; otherwise
                    // the login screen opens and nothing changes.
                    new FootballService().addAttention(url, bean.getId(), new FootballService.AttentionCallback() {
                        @Override
                        public void result(int code) {
                            // Any code other than 200 only logs, leaving the bean, the store and
                            // the icon unchanged.
                            if (code == 200) {
                                // The result is handled on the main looper, so the views and
                                // adapter items are touched from the UI thread.
                                new Handler(MyApp.getContext().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The follow state captured at click time, which also
                                        // chose the request URL, decides whether to delete or insert.
                                        if (followed) { //如果已经关注
                                            bean.setCo(0); //取消关注
                                            AttentionService.delete(bean.getId()); //数据库删除
                                        } else {
                                            bean.setCo(1); //添加关注
                                            AttentionService.insert(bean.getId()); //插入数据库
                                        }
                                        // If the row has since been rebound to another match, the
                                        // tag differs and the icon is left alone, though the bean
                                        // and store still change.
                                        if (collect.getTag(R.id.collect) == bean) {
                                            collect.setImageResource(1 == bean.getCo() ? R.mipmap.icon_fb_collect_pass : R.mipmap.icon_fb_collect_nor);
                                        }
                                        // The adapter position of this bean is looked up when the
                                        // response is handled, not when the icon was clicked.
                                        int position = getAdapter().getItems().indexOf(bean);
                                        // indexOf returns -1 when the bean is no longer in the
                                        // list, which equals NO_POSITION, so no refresh is
                                        // requested in that case.
                                        if (position != RecyclerView.NO_POSITION) {
                                            onViewBinderInterface.onRefreshAttentionCount(position);
                                        }
                                    }
                                });
                            } else {
                                ViseLog.e("关注操作失败");
                            }
                        }
                    });
                } else {
                    LoginActivity.enterLogin(collect.getContext());
                }
            });
            // Tapping the anchor animation opens the match detail screen for this match, passing 1
            // and "直播" as its extra arguments.
            holder.gif_anchor_bg.setOnClickListener(v ->
                    MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), bean.getId(),
                            1, "直播"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds every view of one row, looked up once at creation so that binds avoid repeated
     * findViewById calls.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * result_01, result_02, result_07 and result_08 show the hr, hy, ay and ar counts;
         * index_score_1 to 3 and their left and right views form the three index groups.
         */
        public TextView score_half, time, tv_corner_kick, plus, ranking_left, ranking_right, round, tvViewerCount, result_01, result_02,
                result_07, result_08, tvHasInfo, score_top, score_bottom,
                title_bottom, index_score_1_left, index_score_2_left, index_score_3_left, index_score_1_right, index_score_2_right,
                index_score_3_right, index_score_1, index_score_2, index_score_3, tv_official_code;
        public LinearLayout llCollectLayout, ll_index_score_1, ll_index_score_2, ll_index_score_3;
        public ShapeTextView name;
        public RelativeLayout rlHomeEventLayout, rlAwayEventLayout;
        public ImageView live_status, collect, homeLogo, awayLogo, ivViewerCount;
        /**
         * The bar's maximum is reset to 90 on each timeline bind, and its progress is derived from
         * the match status.
         */
        public SeekBar timeSeekbar;  //时间轴
        public AutofitTextView team_left;
        public AutofitTextView team_right;
        public GifImageView gif_anchor_bg, gifViewerHot, gif;

        public UIViewHolder(View root) {
            super(root);
            live_status = root.findViewById(R.id.live_status);
            gif_anchor_bg = root.findViewById(R.id.gif_anchor_bg);
            collect = root.findViewById(R.id.collect);
            score_half = root.findViewById(R.id.score_half);
            name = root.findViewById(R.id.name);
            time = root.findViewById(R.id.time);
            plus = root.findViewById(R.id.plus);
            round = root.findViewById(R.id.round);
            ranking_left = root.findViewById(R.id.ranking_left);
            team_left = root.findViewById(R.id.team_left);
            ranking_right = root.findViewById(R.id.ranking_right);
            team_right = root.findViewById(R.id.team_right);
            tvViewerCount = root.findViewById(R.id.tv_fb_person);
            result_01 = root.findViewById(R.id.result_01);
            result_02 = root.findViewById(R.id.result_02);
            result_07 = root.findViewById(R.id.result_07);
            result_08 = root.findViewById(R.id.result_08);
            title_bottom = root.findViewById(R.id.title_bottom);
            gif = root.findViewById(R.id.gif);
            tvHasInfo = root.findViewById(R.id.tv_has_info);
            ivViewerCount = root.findViewById(R.id.iv_viewer_count);
            gifViewerHot = root.findViewById(R.id.gif_viewer_hot);
            tv_corner_kick = root.findViewById(R.id.tv_corner_kick);
            score_top = root.findViewById(R.id.score_top);
            score_bottom = root.findViewById(R.id.score_bottom);
            index_score_1 = root.findViewById(R.id.index_score_1);
            index_score_2 = root.findViewById(R.id.index_score_2);
            index_score_3 = root.findViewById(R.id.index_score_3);
            llCollectLayout = root.findViewById(R.id.ll_collect_layout);
            rlHomeEventLayout = root.findViewById(R.id.rl_home_event_layout);
            rlAwayEventLayout = root.findViewById(R.id.rl_away_event_layout);
            homeLogo = root.findViewById(R.id.iv_home_logo);
            awayLogo = root.findViewById(R.id.iv_away_logo);
            timeSeekbar = root.findViewById(R.id.rate_time_seekbar);
            tv_official_code = root.findViewById(R.id.tv_official_code);
            // Each new holder reloads the static settings, and every bind on every binder instance
            // then reads that one shared value.
            settings = SettingsService.getSettings();

            index_score_1_left = root.findViewById(R.id.index_score_1_left);
            index_score_2_left = root.findViewById(R.id.index_score_2_left);
            index_score_3_left = root.findViewById(R.id.index_score_3_left);
            index_score_1_right = root.findViewById(R.id.index_score_1_right);
            index_score_2_right = root.findViewById(R.id.index_score_2_right);
            index_score_3_right = root.findViewById(R.id.index_score_3_right);
            ll_index_score_1 = root.findViewById(R.id.ll_index_score_1);
            ll_index_score_2 = root.findViewById(R.id.ll_index_score_2);
            ll_index_score_3 = root.findViewById(R.id.ll_index_score_3);
        }
    }
}
