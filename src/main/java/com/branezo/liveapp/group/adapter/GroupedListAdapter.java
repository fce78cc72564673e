/*
 * Binds a grouped match list in which each group is one schedule day and each child row is one
 * match from that day's schedule. The header shows the day's date and weekday. A full child bind
 * runs the shared row styling, then the football or basketball sections chosen by sport id, then
 * the goal or red-card highlight on a team name. A bind with payloads only refreshes the match
 * clock. A highlight schedules an 8-second reset on a shared Timer, whose thread clears the item's
 * event type and posts to the handler; the handler rebinds that row, removes the item from the
 * pending set, and cancels the Timer once no reset is pending.
 */
package com.branezo.liveapp.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.service.HotService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.hot.entity.HotCompRes;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description  分组列表适配器
 */

public class GroupedListAdapter extends GroupedRecyclerViewAdapter2 {

    /**
     * Held by reference, not copied, so clear() empties the caller's list object. Only
     * getGroupCount tolerates a null list.
     */
    public List<HotCompRes.DataBean.ScheduleBeanX> mGroups;
    /**
     * Sport id written into every bound item when isTotal is false. A value of 1 selects football
     * styling and any other value selects basketball.
     */
    public int type = 0;
    /**
     * When true, each item keeps its own sport id, so one list can mix both sports.
     */
    public boolean isTotal;

    /**
     * Positions of the latest child bind. delayRefresh copies them when it schedules a reset, so
     * that reset targets the row bound at that moment.
     */
    public int groupPosition;
    public int childPosition;
    public static int REFRESH_TIME = 32;

    /**
     * Fetched again on every child bind and read by setEventBg for the highlight range.
     */
    public FbSysSettings settings;

    public GroupedListAdapter(Context context, List<HotCompRes.DataBean.ScheduleBeanX> groups, int type, boolean isTotal) {
        super(context);
        this.mGroups = groups;
        this.type = type;
        this.isTotal = isTotal;
    }


    @Override
    public int getGroupCount() {
        return null == mGroups ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null schedule counts as having zero rows.
        List<Imdl> list = mGroups.get(groupPosition).getSchedule();
        return null == list ? 0 : list.size();
    }

    public void clear() {
        // Empties the shared list itself rather than swapping in a new one, so the caller's list
        // is emptied too.
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(List<HotCompRes.DataBean.ScheduleBeanX> groups) {
        this.mGroups = groups;
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        HotCompRes.DataBean.ScheduleBeanX scheduleBean = mGroups.get(groupPosition);
        // Header text is the date, a space, then the weekday.
        holder.setText(R.id.title_date, scheduleBean.getDate() + " " + scheduleBean.getWeek());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Imdl imdl = mGroups.get(groupPosition).getSchedule().get(childPosition);
        // Recorded before styling because delayRefresh, which setEventBg can reach, reads these
        // fields instead of taking the positions as arguments.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        if (!isTotal) {
            // Overwrites the item's own sport id, so the branch below follows the adapter's type
            // for every row.
            imdl.setSportId(type);
        }
        // Must run before setEventBg, which reads settings.getRange().
        settings = SettingsService.getSettings();
        setCommonStyle(holder, imdl);
        if (imdl.getSportId() == 1) {
            setFootBallStyle(holder, imdl);
        } else {
            setBasketBallStyle(holder, imdl);
        }
        setEventBg(holder, imdl);
    }

    /**
     * 篮球数据
     *
     * @param holder
     * @param imdl
     */
    private void setBasketBallStyle(BaseViewHolder holder, Imdl imdl) {
        // Every section is set to visible or gone on every bind, because recycled holders
        // otherwise keep the visibility left by the match they showed before.
        holder.get(R.id.ll_half_score).setVisibility(View.GONE);
        holder.get(R.id.ll_corner_score).setVisibility(View.GONE);

        holder.get(R.id.ll_match_red_and_yellow).setVisibility(View.GONE);

        holder.get(R.id.ll_owner_quarter).setVisibility(View.VISIBLE);
        holder.get(R.id.ll_guest_quarter).setVisibility(View.VISIBLE);

        // A quarter pair is shown when either side scored in that quarter. For example, 0 and 0
        // hides both views, while 0 and 25 shows "0" and "25".
        if ((imdl.getHomeOneScore() > 0) || (imdl.getAwayOneScore() > 0)) {
            holder.get(R.id.tv_owner_one_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_one_score).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_owner_one_score, imdl.getHomeOneScore() + "");
            holder.setText(R.id.tv_guest_one_score, imdl.getAwayOneScore() + "");
        } else {
            holder.get(R.id.tv_owner_one_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_one_score).setVisibility(View.GONE);
        }

        if ((imdl.getHomeTwoScore() > 0) || (imdl.getAwayTwoScore() > 0)) {
            holder.get(R.id.tv_owner_two_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_two_score).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_owner_two_score, imdl.getHomeTwoScore() + "");
            holder.setText(R.id.tv_guest_two_score, imdl.getAwayTwoScore() + "");
        } else {
            holder.get(R.id.tv_owner_two_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_two_score).setVisibility(View.GONE);
        }

        if ((imdl.getHomeThreeScore() > 0) || (imdl.getAwayThreeScore() > 0)) {
            holder.get(R.id.tv_owner_three_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_three_score).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_owner_three_score, imdl.getHomeThreeScore() + "");
            holder.setText(R.id.tv_guest_three_score, imdl.getAwayThreeScore() + "");
        } else {
            holder.get(R.id.tv_owner_three_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_three_score).setVisibility(View.GONE);
        }

        if ((imdl.getHomeFourScore() > 0) || (imdl.getAwayFourScore() > 0)) {
            holder.get(R.id.tv_owner_four_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_four_score).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_owner_four_score, imdl.getHomeFourScore() + "");
            holder.setText(R.id.tv_guest_four_score, imdl.getAwayFourScore() + "");
        } else {
            holder.get(R.id.tv_owner_four_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_four_score).setVisibility(View.GONE);
        }

        // Overtime follows the same either-side-positive rule, using the Add scores.
        if ((imdl.getHomeAddScore() > 0) || (imdl.getAwayAddScore() > 0)) {
            holder.get(R.id.tv_owner_ot_score).setVisibility(View.VISIBLE);
            holder.get(R.id.tv_guest_ot_score).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_owner_ot_score, imdl.getHomeAddScore() + "");
            holder.setText(R.id.tv_guest_ot_score, imdl.getAwayAddScore() + "");
        } else {
            holder.get(R.id.tv_owner_ot_score).setVisibility(View.GONE);
            holder.get(R.id.tv_guest_ot_score).setVisibility(View.GONE);
        }
    }

    /**
     * 足球数据
     */
    private void setFootBallStyle(BaseViewHolder holder, Imdl imdl) {
        // Hides the quarter rows that the basketball branch shows, since both sports share one row
        // layout.
        holder.get(R.id.ll_owner_quarter).setVisibility(View.GONE);
        holder.get(R.id.ll_guest_quarter).setVisibility(View.GONE);
        if (HotService.isAllNoStart(imdl)) {
            holder.get(R.id.ll_half_score).setVisibility(View.GONE);
            holder.get(R.id.ll_corner_score).setVisibility(View.GONE);
        } else {
            // Status 2 shows only the corner line, for example hc 3 and ac 1 gives "角3-1". Any
            // other started status also shows the half-time line, built the same way from hhs and
            // ahs.
            if (imdl.getS() == 2) {
                holder.get(R.id.ll_half_score).setVisibility(View.GONE);
                holder.get(R.id.ll_corner_score).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_corner_score, "角" + imdl.getHc() + "-" + imdl.getAc());
            } else {
                holder.get(R.id.ll_half_score).setVisibility(View.VISIBLE);
                holder.get(R.id.ll_corner_score).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_corner_score, "角" + imdl.getHc() + "-" + imdl.getAc());
                holder.setText(R.id.tv_half_score, "半" + imdl.getHhs() + "-" + imdl.getAhs());
            }
        }

        // The cards block is made visible first and hidden again for a match that has not started.
        // Each count appears only when above zero, so hr 0 hides the owner red count and hr 2
        // shows "2".
        holder.get(R.id.ll_match_red_and_yellow).setVisibility(View.VISIBLE);
        if (HotService.isAllNoStart(imdl)) {
            holder.get(R.id.ll_match_red_and_yellow).setVisibility(View.GONE);
        } else {
            if (imdl.getHr() > 0) {
                holder.get(R.id.tv_owner_red_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_owner_red_num, imdl.getHr() + "");
            } else {
                holder.get(R.id.tv_owner_red_num).setVisibility(View.GONE);
            }
            if (imdl.getHy() > 0) {
                holder.get(R.id.tv_owner_yellow_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_owner_yellow_num, imdl.getHy() + "");
            } else {
                holder.get(R.id.tv_owner_yellow_num).setVisibility(View.GONE);
            }
            if (imdl.getAr() > 0) {
                holder.get(R.id.tv_guest_red_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guest_red_num, imdl.getAr() + "");
            } else {
                holder.get(R.id.tv_guest_red_num).setVisibility(View.GONE);
            }
            if (imdl.getAy() > 0) {
                holder.get(R.id.tv_guest_yellow_num).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_guest_yellow_num, imdl.getAy() + "");
            } else {
                holder.get(R.id.tv_guest_yellow_num).setVisibility(View.GONE);
            }
        }
    }

    private void setCommonStyle(BaseViewHolder holder, Imdl item) {
        holder.setText(R.id.name, item.getL());
        // The cast requires the name view's background to be a GradientDrawable. A colour that
        // StringUtils.isNotNull accepts is trimmed and parsed by Color.parseColor, which throws
        // IllegalArgumentException on a format it cannot read; otherwise colorPrimary is used.
        GradientDrawable level = (GradientDrawable) holder.get(R.id.name).getBackground();
        if (StringUtils.isNotNull(item.getColor())) {
            level.setColor(Color.parseColor(StringUtils.trim(item.getColor())));//添加颜色
        } else {
            level.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
        }
        ImageUtils.load(MyApp.getContext(), item.getAwayLogo(), R.drawable.icon_team_default, (ImageView) holder.get(R.id.civ_guest_team_logo));//客队
        ImageUtils.load(MyApp.getContext(), item.getHomeLogo(), R.drawable.icon_team_default, (ImageView) holder.get(R.id.civ_owner_team_logo));//主队
        holder.setText(R.id.tv_guest_team_name, item.getA());//客队
        holder.setText(R.id.tv_owner_team_name, item.getH());  //主队
        // Takes characters 11 to 15 of the match time string. A string shorter than 16 characters
        // throws StringIndexOutOfBoundsException.
        holder.setText(R.id.time, item.getMt().substring(11, 16));  //比赛时间
        // 普通赛事时钟状态 如（110+ //已完成等）
        setMinutes(holder, item);
        //比分
        if (HotService.isAllNoStart(item)) {
            // The score block stays hidden until the match has started.
            holder.get(R.id.ll_match_score).setVisibility(View.GONE);
        } else {
            holder.get(R.id.ll_match_score).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_owner_team_score, item.getHs() + "");  //主队总得分
            holder.setText(R.id.tv_guest_team_score, item.getAs() + "");  //客队总得分
        }
        // The info marker is shown only when re_num is positive.
        if (item.getRe_num() > 0) {
            holder.get(R.id.tv_has_info).setVisibility(View.VISIBLE);
        } else {
            holder.get(R.id.tv_has_info).setVisibility(View.GONE);
        }
        //在看人数
        if (item.getViewers() > 9999) {
            // Counts above 9999 are capped: 10000 shows "9999+" in red with the hot icon, while
            // 9999 shows "9999" in grey with the multi-people icon.
            holder.setText(R.id.tv_num_people, "9999+");
            holder.setTextColor(R.id.tv_num_people, Color.parseColor("#FD6F6F"));
            holder.setImageResource(R.id.iv_calc, R.mipmap.icon_hot_by_viewers);
        } else {
            holder.setText(R.id.tv_num_people, item.getViewers() + "");
            holder.setTextColor(R.id.tv_num_people, ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.setImageResource(R.id.iv_calc, R.mipmap.icon_multi_people);
        }
        CircleImageView imgLive = holder.get(R.id.civ_match_anchor);//主播头像
        ImageView imgVideo = holder.get(R.id.iv_match_video);
        // When this switch is off, neither the anchor avatar nor the video icon shows for any row.
        if (MenuUtil.displayScoreListLive()) {//显示视频直播总开关
            // The anchor avatar takes priority over the video icon and needs both a room and that
            // room's image.
            if (item.getRoom() != null && item.getRoom().getImg() != null) {
                imgLive.setVisibility(View.VISIBLE);
                imgVideo.setVisibility(View.GONE);
                ImageUtils.loadCircle(item.getRoom().getImg(), R.drawable.ic_user_head_default, imgLive);
            } else {
                imgLive.setVisibility(View.GONE);
                imgVideo.setVisibility(View.VISIBLE);
                //直播和录像是分开处理，然后如果有录像并且有权限则显示近期按钮，无权限不显示
                if (item.getIt() == 1 && MenuUtil.displayLive()) {
                    imgVideo.setImageResource(R.drawable.score_live_video);
                } else if (item.getIa() == 1) {
                    imgVideo.setImageResource(R.mipmap.icon_default_match_video);
                } else {
                    // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                    imgVideo.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            imgLive.setVisibility(View.INVISIBLE);
            imgVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.listview_item_hot_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        // Looked up before the payload check, so both paths require valid positions.
        Imdl item = mGroups.get(groupPosition).getSchedule().get(childPosition);
        // Any non-empty payload list means a clock-only refresh, whatever it contains. A null or
        // empty list falls back to the full bind.
        if ((payloads != null && !payloads.isEmpty())) {
            // 展示实时刷新比赛进行时间
            setTime(holder, item);
        } else {
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    private void setTime(BaseViewHolder holder, Imdl item) {
        setMinutes(holder, item);
    }

    public Timer eventTimer;
    public TimerTask task;
    /**
     * Holds items with a reset scheduled. Membership is by identity, so distinct Imdl objects
     * never merge even when equals matches, and one object is scheduled at most once while
     * pending.
     */
    private final Set<Imdl> pendingResets = Collections.newSetFromMap(new IdentityHashMap<>());

    //赛事冒出来后 展示一段时间 隐藏
    private void delayRefresh(BaseViewHolder holder, Imdl item) {
        ViseLog.i("背景颜色，进入定时器前：" + groupPosition + " , " + childPosition);
        // An item with no event team has no highlight to reset.
        if (item.getEventTeam() == 0) {
            return;
        }
        // add returns false when the item is already pending, so rebinding a highlighted row
        // inside the 8 seconds adds no further tasks.
        if (!pendingResets.add(item)) {
            return;
        }
        // Copied into locals so that later binds, which overwrite the fields, do not change which
        // row this reset notifies.
        int groupPosition_timer = groupPosition;
        int childPosition_timer = childPosition;

        // The field keeps only the latest task; earlier tasks stay queued on the Timer until they
        // run or the Timer is cancelled.
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer thread. With eventType at 0, the rebind triggered by the
                    // handler reaches setEventTeam's final else branches, which clear eventTeam
                    // and whiten the name.
                    item.setEventType(0);
                    ViseLog.i("背景颜色，执行定时器：" + groupPosition_timer + " , " + childPosition_timer);
                    Message message = new Message();
                    message.arg1 = groupPosition_timer;
                    message.arg2 = childPosition_timer;
                    message.obj = item;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // One Timer thread serves every pending reset. It is created lazily here because
        // cancelTimer sets the field to null.
        if (eventTimer == null) {
            eventTimer = new Timer();
        }
        // Runs once, 8000 ms after scheduling.
        eventTimer.schedule(task, 8000L);
    }

    /**
     * Handler() binds to the looper of the thread that constructs the adapter, so
     * notifyChildChanged runs on that thread and not on the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The row is rebound before its item leaves the pending set. Once no reset is
            // pending, cancelTimer releases the timer, and the next event starts a new one.
            notifyChildChanged(msg.arg1, msg.arg2);
            pendingResets.remove(msg.obj);
            if (pendingResets.isEmpty()) {
                cancelTimer();
            }
        }
    };

    /**
     * A cancelled Timer cannot schedule again (schedule throws IllegalStateException), so the
     * field is cleared and delayRefresh creates a new one. Cancelling the Timer also discards any
     * tasks still queued on it.
     */
    private void cancelTimer() {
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

    private void setMinutes(BaseViewHolder holder, Imdl item) {
        // For a running match, shows the clock text from HotService.getTime, with the plus marker
        // only when plus is 1.
        if (HotService.isStarting(item)) {
            if (item.getPlus() == 1) {
                holder.setVisible(R.id.plus, View.VISIBLE);
            } else {
                holder.setVisible(R.id.plus, View.GONE);
            }
            holder.setText(R.id.round, HotService.getTime(item));
            // The animated indicator appears only for football, when FbUtils.isStarting_no_center
            // accepts the status s.
            if (item.getSportId() == 1 && FbUtils.isStarting_no_center(item.getS()))
                holder.setVisible(R.id.gif, View.VISIBLE);
            else
                holder.setVisible(R.id.gif, View.GONE);
            holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.information_comp));
        } else {
            // For any other state, the status text is shown. A normal not-started match is grey
            // and every other status is red_mile3, with the clock markers hidden.
            String status = HotService.getStatus(item);
            holder.setText(R.id.round, status);
            if (HotService.isNormalNoStart(item))
                holder.setTextColor(R.id.round, ResourceUtils.getColorById(R.color.text_score_color_gray));
            else if (HotService.isExceptionNoStart(item))
                holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.red_mile3));
            else
                holder.setTextColor(R.id.round, MyApp.getContext().getResources().getColor(R.color.red_mile3));
            holder.setVisible(R.id.gif, View.GONE);
            holder.setVisible(R.id.plus, View.GONE);
        }
    }

    @Override
    public int getChildLayout(int viewType) {
        // One child layout serves both sports; the style methods switch the sport-specific
        // sections on and off within it.
        return R.layout.listview_item_hot_basketball;
    }

    /**
     * The range setting is re-read on every bind. Range 1 limits the highlight to followed matches
     * (co == 1); any other range highlights every match. Both names are whitened first, so a
     * followed-only miss shows no highlight.
     */
    private void setEventBg(BaseViewHolder holder, Imdl item) {
        holder.setBackgroundColor(R.id.tv_owner_team_name, MyApp.getContext().getResources().getColor(R.color.white));
        holder.setBackgroundColor(R.id.tv_guest_team_name, MyApp.getContext().getResources().getColor(R.color.white));
        if (settings.getRange() == 1) {
            ViseLog.i("背景色提示范围：关注的赛事");
            if (1 == item.getCo()) {
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(holder, item);
            } else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
            }
        } else {
            setEventTeam(holder, item);
        }
    }

    /**
     * eventTeam 1 lights the owner name and 2 lights the guest name. Event types 1 and 50 use the
     * goal colour and 4 uses the red-card colour, and each of these schedules a reset.
     */
    private void setEventTeam(BaseViewHolder holder, Imdl item) {
        if (item.getEventTeam() == 1) {
            if (item.getEventType() == 1 || item.getEventType() == 50) {//有进球，点亮绿色
                holder.setBackgroundColor(R.id.tv_owner_team_name, MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {//有红卡，点亮红色
                holder.setBackgroundColor(R.id.tv_owner_team_name, MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                // Any other event type ends the highlight by clearing eventTeam on the item and
                // whitening the name. A row takes this path when it is rebound after its reset set
                // eventType to 0.
                item.setEventTeam(0);
                holder.setBackgroundColor(R.id.tv_owner_team_name, MyApp.getContext().getResources().getColor(R.color.white));
            }

        } else if (item.getEventTeam() == 2) {
            if (item.getEventType() == 1 || item.getEventType() == 50) {//有进球，点亮绿色
                holder.setBackgroundColor(R.id.tv_guest_team_name, MyApp.getContext().getResources().getColor(R.color.item_goal_ml2));
                delayRefresh(holder, item);
            } else if (item.getEventType() == 4) {//有红卡，点亮红色
                holder.setBackgroundColor(R.id.tv_guest_team_name, MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);
            } else {
                item.setEventTeam(0);
                holder.setBackgroundColor(R.id.tv_guest_team_name, MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // Neither team is marked, so both names stay white.
            holder.setBackgroundColor(R.id.tv_owner_team_name, MyApp.getContext().getResources().getColor(R.color.white));
            holder.setBackgroundColor(R.id.tv_guest_team_name, MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    private String createLongTeamName(String teamName, int length) {
        StringBuilder builder = new StringBuilder(teamName);
        for (int i = 0; i < length; i++) {
            builder.append("长");
        }
        String repeatedString = builder.toString();
        return repeatedString;
    }


}
