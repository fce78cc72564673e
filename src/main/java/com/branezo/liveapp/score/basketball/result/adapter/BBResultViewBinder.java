/*
 * Binds one basketball match-result row in a MultiType list. The holder caches the row's child
 * views, and each bind fills the league, start time, status, total and per-period scores from a
 * BBImdlEntity. It then darkens the higher score in each period and greys the lower one. The two
 * team-layout widths are stored on the binder, so once read from one row they cap team-name widths
 * in every later row. Row clicks go to the callback passed to the constructor, and any exception
 * thrown during a bind is printed, so the row stays partly filled.
 */
package com.branezo.liveapp.score.basketball.result.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 篮球赛果
 */
@SuppressLint("SetTextI18n")
public class BBResultViewBinder extends ItemViewBinder<BBImdlEntity, BBResultViewBinder.UIViewHolder> {

    /**
     * Called on every row click with the entity bound to that row; it is used without a null
     * check, so the constructor argument must not be null.
     */
    public OnViewBinderInterface onViewBinderInterface;
    /**
     * Payload value tested in the payload-aware bind; any partial refresh with a non-empty payload
     * list skips the full rebind whatever the payload is.
     */
    public static int REFRESH_LIKE = 16; //关注刷新
    /**
     * Stored per binder and shared by all rows; 0 means "not read yet", and it keeps being re-read
     * on each bind until a non-zero width is seen.
     */
    public int teamLeftParentWidth; // 客队layout的宽度
    public int teamRightParentWidth; // 主队layout的宽度

    public interface OnViewBinderInterface {
        void onItemClick(BBImdlEntity entity);

    }

    public BBResultViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    /**
     * Holds the row's views: val1 to val4 show the four period scores, val5 the getAddScore value
     * and val6 the getHomeScore/getAwayScore total, for each side.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView awayFlag;
        public ConstraintLayout layout_home, layout_away;
        public View line, underLine;
        public ImageView live_status, collect;
        public TextView teamName;
        public TextView time;
        public TextView state;
        public TextView week;
        public TextView total;
        public AutofitTextView awayName;
        public TextView val1_away;
        public TextView val2_away;
        public TextView val3_away;
        public TextView val4_away;
        public TextView val5_away;
        public TextView val6_away;
        public AutofitTextView homeName;
        public TextView val1_home;
        public TextView homeFlag;
        public TextView val2_home;
        public TextView val3_home;
        public TextView val4_home;
        public TextView val5_home;
        public TextView val6_home;

        public UIViewHolder(View view) {
            super(view);
            awayFlag = view.findViewById(R.id.awayFlag);
            layout_home = view.findViewById(R.id.layout_home);
            layout_away = view.findViewById(R.id.layout_away);
            underLine = view.findViewById(R.id.underLine);
            live_status = view.findViewById(R.id.live_status);
            line = view.findViewById(R.id.line);
            teamName = view.findViewById(R.id.teamName);
            time = view.findViewById(R.id.time);
            state = view.findViewById(R.id.state);
            week = view.findViewById(R.id.week);
            total = view.findViewById(R.id.total);
            awayName = view.findViewById(R.id.awayName);
            val1_away = view.findViewById(R.id.val1_away);
            val2_away = view.findViewById(R.id.val2_away);
            val3_away = view.findViewById(R.id.val3_away);
            val4_away = view.findViewById(R.id.val4_away);
            val5_away = view.findViewById(R.id.val5_away);
            val6_away = view.findViewById(R.id.val6_away);
            homeName = view.findViewById(R.id.homeName);
            homeFlag = view.findViewById(R.id.homeFlag);
            val1_home = view.findViewById(R.id.val1_home);
            val2_home = view.findViewById(R.id.val2_home);
            val3_home = view.findViewById(R.id.val3_home);
            val4_home = view.findViewById(R.id.val4_home);
            val5_home = view.findViewById(R.id.val5_home);
            val6_home = view.findViewById(R.id.val6_home);
            collect = view.findViewById(R.id.collect);

        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.listview_item_bb_result, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final UIViewHolder holder, @NonNull final BBImdlEntity entity) {
        initData(holder, entity);

        // The listener is set again on every bind so the lambda captures this row's entity; a
        // recycled holder would otherwise report the entity it showed before.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(entity));
    }


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlEntity entity, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {    // 如果负载为空，说明View是第一次创建
            onBindViewHolder(holder, entity);
        } else {
            // Only the first payload is read, and no view is rebound on this path, so the row
            // keeps what its last full bind set.
            Object object = payloads.get(0);
            if(object.equals(REFRESH_LIKE)){
            }
        }
    }

    /**
     * Every branch below sets a value both ways (text or empty, visible or hidden), because the
     * holder may be recycled from another match. The exceptions are noted where they occur.
     */
    private void initData(UIViewHolder holder, BBImdlEntity entity) {
        try {
            // Icon priority: a room image first, then the TV icon if isTv is 1 and the live menu
            // is shown, then the animation icon; otherwise the icon is hidden.
            if (entity.getRoom() != null && entity.getRoom().getImg() != null) {
                ImageUtils.load(entity.getRoom().getImg(), holder.live_status);
                holder.live_status.setVisibility(View.VISIBLE);
            } else if (entity.getIsTv() == 1 && MenuUtil.displayLive()) {
                holder.live_status.setImageResource(R.drawable.score_live_video);
                holder.live_status.setVisibility(View.VISIBLE);
            } else if (entity.getIsAnimation() == 1) {
                holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                holder.live_status.setVisibility(View.VISIBLE);
            } else {
                holder.live_status.setVisibility(View.GONE);
            }


            // The league color is trimmed and then parsed; a string that Color.parseColor rejects
            // throws, which ends the bind in the catch below.
            if (StringUtils.isNotNull(entity.getColor())) {
                holder.teamName.setTextColor(Color.parseColor(StringUtils.trim(entity.getColor())));
            } else {
                holder.teamName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
            }
            holder.teamName.setText(entity.getLeagueName());
            // Takes characters 11 to 15; a value shaped "yyyy-MM-dd HH:mm:ss" yields "HH:mm". A
            // shorter or null string throws and is caught below.
            holder.time.setText(entity.getMatchTime().substring(11, 16));

            // States 1 and 10 to 15 show only the status label, grey for 1 and 10 and red for the
            // rest; any other state adds the progress time after the label.
            if (entity.getState() == 1 || entity.getState() == 10 || entity.getState() == 11 || entity.getState() == 12 || entity.getState() == 13
                    || entity.getState() == 14 || entity.getState() == 15) {

                if (entity.getState() == 1 || entity.getState() == 10) {
                    holder.state.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else {
                    holder.state.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                }
                holder.state.setText(BBCompEnum.getValueByKey(entity.getState()));
            } else {
                holder.state.setText(BBCompEnum.getValueByKey(entity.getState()) + " " + DateUtils.long2Time(entity.getProgressTime()));
            }


            // A total of 0 is shown as "-" rather than "0".
            if (entity.getAllScore() != 0) {
                holder.total.setText("总分:" + entity.getAllScore());
            } else {
                holder.total.setText("总分:-");
            }

            // 根据旗标和球队布局的宽度，限制队名的最大宽度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED specs give each flag its natural width, without any limit from its
            // parent.
            holder.homeFlag.measure(w, h);
            int homeFlagWidth = holder.homeFlag.getMeasuredWidth();//获取视图的width
            holder.awayFlag.measure(w, h);
            int awayFlagWidth = holder.awayFlag.getMeasuredWidth();//获取视图的width
            // requestLayout only schedules a layout pass, so getMeasuredWidth returns the last
            // measured value, which is 0 for a row never laid out. The field then stays 0 and is
            // tried again on the next bind.
            if (teamRightParentWidth == 0) {
                holder.layout_home.requestLayout();
                teamRightParentWidth = holder.layout_home.getMeasuredWidth();
            }
            if (teamLeftParentWidth == 0) {
                holder.layout_away.requestLayout();
                teamLeftParentWidth = holder.layout_away.getMeasuredWidth();
            }

            // Cap example: a 300px layout, a 40px flag and 6dp at density 3 (18px) give a name max
            // width of 300 - 40 - 18 = 242px. The cap is skipped while the width is unknown.
            if (teamRightParentWidth > 0) {
                holder.homeName.setMaxWidth(teamRightParentWidth - homeFlagWidth - AppUtil.dp2px(MyApp.getContext(), 6));
            }

            if (teamLeftParentWidth > 0) {
                holder.awayName.setMaxWidth(teamLeftParentWidth - awayFlagWidth - AppUtil.dp2px(MyApp.getContext(), 6));
            }

            holder.homeName.setText(entity.getHomeName());
            holder.awayName.setText(entity.getAwayName());

            // A null or zero quarter score is shown as an empty cell.
            if (entity.getHomeOneScore() != null && entity.getHomeOneScore() != 0) {
                // Concatenating with "" turns the Integer into its decimal text.
                holder.val1_home.setText("" + entity.getHomeOneScore());
            } else {
                holder.val1_home.setText("");
            }
            if (entity.getHomeTwoScore() != null && entity.getHomeTwoScore() != 0) {
                holder.val2_home.setText("" + entity.getHomeTwoScore());
            } else {
                holder.val2_home.setText("");
            }
            if (entity.getHomeThreeScore() != null && entity.getHomeThreeScore() != 0) {
                holder.val3_home.setText("" + entity.getHomeThreeScore());
            } else {
                holder.val3_home.setText("");
            }
            if (entity.getHomeFourScore() != null && entity.getHomeFourScore() != 0) {
                holder.val4_home.setText("" + entity.getHomeFourScore());
            } else {
                holder.val4_home.setText("");
            }

            // The overtime cell is hidden with INVISIBLE, which keeps its space in the layout,
            // unlike GONE; its old text is not cleared because it is not shown.
            if (entity.getHomeAddScore() != null && entity.getHomeAddScore() != 0) {
                holder.val5_home.setText("" + entity.getHomeAddScore());
                holder.val5_home.setVisibility(View.VISIBLE);
            } else {
                holder.val5_home.setVisibility(View.INVISIBLE);
            }


            // The total's color is set only when a total is shown; an empty total keeps the color
            // from the previous bind.
            if (entity.getHomeScore() != null && entity.getHomeScore() != 0) {

                // State 10 shows the total in red; other states use the dark score color.
                if (entity.getState() == 10) {
                    // 状态为10时比分颜色为红色
                    holder.val6_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                } else {
                    holder.val6_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }

                holder.val6_home.setText("" + entity.getHomeScore());
            } else {
                holder.val6_home.setText("");
            }

            // The away cells follow the same null-or-zero rule as the home cells above.
            if (entity.getAwayOneScore() != null && entity.getAwayOneScore() != 0) {
                holder.val1_away.setText("" + entity.getAwayOneScore());
            } else {
                holder.val1_away.setText("");
            }

            if (entity.getAwayTwoScore() != null && entity.getAwayTwoScore() != 0) {
                holder.val2_away.setText("" + entity.getAwayTwoScore());
            } else {
                holder.val2_away.setText("");
            }
            if (entity.getAwayThreeScore() != null && entity.getAwayThreeScore() != 0) {
                holder.val3_away.setText("" + entity.getAwayThreeScore());
            } else {
                holder.val3_away.setText("");
            }
            if (entity.getAwayFourScore() != null && entity.getAwayFourScore() != 0) {
                holder.val4_away.setText("" + entity.getAwayFourScore());
            } else {
                holder.val4_away.setText("");
            }
            if (entity.getAwayAddScore() != null && entity.getAwayAddScore() != 0) {
                holder.val5_away.setText("" + entity.getAwayAddScore());
                holder.val5_away.setVisibility(View.VISIBLE);
            } else {
                holder.val5_away.setVisibility(View.INVISIBLE);
            }
            if (entity.getAwayScore() != null && entity.getAwayScore() != 0) {


                if (entity.getState() == 10) {
                    // 状态为10时比分颜色为红色
                    holder.val6_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                } else {
                    holder.val6_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
                holder.val6_away.setText("" + entity.getAwayScore());
            } else {
                holder.val6_away.setText("");
            }

            // The separator under the last item of the adapter is hidden; every other row shows
            // it.
            if (getPosition(holder) == getAdapter().getItemCount() - 1) {
                holder.underLine.setVisibility(View.GONE);
            } else {
                holder.underLine.setVisibility(View.VISIBLE);
            }

            // Runs after the score texts are set and overrides the text color of the four period
            // cells and the overtime cell.
            setScoreColor(entity, holder);


        } catch (Exception e) {
            // The exception is printed and not rethrown, so views after the failing step keep
            // their earlier values.
            e.printStackTrace();
        }
    }

    // 比分颜色的设置
    // 判断四节比分是否为空
    private void setScoreColor(BBImdlEntity entity, UIViewHolder holder) {

        //切换颜色 比分大的颜色深 小的为灰色 相等都深
        if (isNotNull(entity.getAwayOneScore(), entity.getHomeOneScore())) {
            // A period is colored only when both scores are non-null and non-zero; otherwise both
            // cells keep the color they already had.
            switchColor(entity.getAwayOneScore(), entity.getHomeOneScore(), holder.val1_away, holder.val1_home);
        }

        if (isNotNull(entity.getAwayTwoScore(), entity.getHomeTwoScore())) {
            switchColor(entity.getAwayTwoScore(), entity.getHomeTwoScore(), holder.val2_away, holder.val2_home);
        }

        if (isNotNull(entity.getAwayThreeScore(), entity.getHomeThreeScore())) {
            switchColor(entity.getAwayThreeScore(), entity.getHomeThreeScore(), holder.val3_away, holder.val3_home);
        }

        if (isNotNull(entity.getAwayFourScore(), entity.getHomeFourScore())) {
            switchColor(entity.getAwayFourScore(), entity.getHomeFourScore(), holder.val4_away, holder.val4_home);
        }

        if (isNotNull(entity.getAwayAddScore(), entity.getHomeAddScore())) {
            switchColor(entity.getAwayAddScore(), entity.getHomeAddScore(), holder.val5_away, holder.val5_home);
        }
    }

    // 切换当前是否是客队领先的
    private void switchColor(Integer awayScore, Integer homeScore, TextView val_away, TextView val_home) {
        // Auto-unboxing needs both arguments non-null, which isNotNull ensures for every call.
        // Example: away 25, home 30 gives a grey away cell and a dark home cell; a tie makes both
        // dark.
        if (awayScore > homeScore) {
            val_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            val_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        } else if (awayScore < homeScore) {
            val_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            val_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        } else {
            val_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            val_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));

        }

    }

    // 比分有值的判断
    private boolean isNotNull(Integer integer1, Integer integer2) {
        // True only when both values are non-null and non-zero; for example (0, 20) gives false,
        // so a side with no score blocks the comparison.
        return (integer1 != null && integer1 != 0) && (integer2 != null && integer2 != 0);
    }

}
