/*
 * Binds one match row in a multi-type RecyclerView list. onCreateViewHolder inflates the row and
 * UIViewHolder looks up its views once. Each bind then runs initData to fill names, times,
 * rankings, scores, counters and live badges from a ResultBean, and attaches a click listener that
 * hands the bean to the owner's OnViewBinderInterface. The ranking and counter toggles come from
 * the static settings field, which every new UIViewHolder reloads from SettingsService, so binding
 * relies on at least one holder having been created first. The status-dependent parts combine
 * getS() with FbUtils, CompEnum and MenuUtil.
 */
package com.branezo.liveapp.competition.viewbinder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("SetTextI18n")
public class ResultViewBinder extends ItemViewBinder<ResultBean, ResultViewBinder.UIViewHolder> {

    /**
     * Shared by all instances and read by initData for the ranking and counter toggles; it is
     * reassigned in each UIViewHolder constructor, so it holds whatever was loaded when the latest
     * holder was created.
     */
    public static FbSysSettings settings;
    /**
     * Payload marker checked in the three-argument onBindViewHolder; equals compares the first
     * payload against the autoboxed value, so only an Integer 16 matches.
     */
    public static int REFRESH_LIKE = 0x10;
    /**
     * Receives the bound bean on every row click.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public ResultViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot false lets RecyclerView attach the row itself, while parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_fb_race_results_layout, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ResultBean bean) {
        initData(holder, bean);
        // The listener is replaced on every bind, so a recycled holder reports the bean it
        // currently shows rather than an earlier one.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemClick(bean);
        });
    }

    @Override
    public void onBindViewHolder(@NotNull UIViewHolder holder, ResultBean item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind. With payloads present only the first one is
        // inspected and no view is changed, so the row keeps what it showed after its last full
        // bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_LIKE)) {
                // DoNothing
            }
        }
    }

    /**
     * Any other exception thrown here is caught. The views after the failing step then keep the
     * previous row's content.
     */
    private void initData(UIViewHolder holder, ResultBean bean) {
        try {
            holder.name.setText(bean.getL());

            // A missing or unparsable colour falls back to the holder's original background colour.
            int nameColor = holder.defaultNameColor;
            if (StringUtils.isNotNull(bean.getColor())) {
                try {
                    nameColor = Color.parseColor(bean.getColor());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // The shape drawable is rebuilt with intoBackground for the new solid colour to take
            // effect; doing it on every bind also resets rows recycled from a differently coloured
            // entry.
            holder.name.getShapeDrawableBuilder()
                    .setSolidColor(nameColor)
                    .intoBackground();
            // Takes characters 11 to 15, the HH:mm part of a "yyyy-MM-dd HH:mm:ss" value. A string
            // shorter than 16 characters leaves the time empty.
            holder.time.setText(ProcessViewBinder.clockTime(bean.getMt()));
            // CompEnum maps the status code from getS() to its display label.
            holder.round.setText(CompEnum.getValueByKey(bean.getS()));
            String home_r = FootballService.getRanking(bean.getHor());
            String away_r = FootballService.getRanking(bean.getAyr());
            // A ranking setting of 1 shows both ranking views with FootballService's text; any
            // other value hides both with GONE, so the team names take that space.
            if (ResultViewBinder.settings.getRanking() == 1) {
                holder.ranking_left.setText(home_r);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(away_r);
                holder.ranking_right.setVisibility(View.VISIBLE);
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }
            // Caps both team names at 100dp, converted to pixels for the current density, before
            // their text is set.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
            holder.team_left.setText(bean.getH());
            holder.team_right.setText(bean.getA());
            // Plain full-time score, e.g. getHs() 2 and getAs() 1 give "2-1".
            holder.score.setText(bean.getHs() + "-" + bean.getAs());
            // Each of the four counters (result_01, result_02, result_07, result_08) shows only
            // when its value is non-zero and the yellow setting equals 1; a zero value or any
            // other setting hides it with GONE.
            if (bean.getHr() == 0 || settings.getYellow() != 1) {
                holder.result_01.setVisibility(View.GONE);
            } else {
                holder.result_01.setText(bean.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            }
            if (bean.getHy() == 0 || settings.getYellow() != 1) {
                holder.result_02.setVisibility(View.GONE);
            } else {
                holder.result_02.setText(bean.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            }
            // The info marker shows only when getRe_num() is positive.
            holder.tvHasInfo.setVisibility(bean.getRe_num() > 0 ? View.VISIBLE : View.GONE);

            // Counts above 9999 are capped: 10000 shows "9999+" in red with the hot GIF, while
            // 9999 shows "9999" in grey with the static icon. Both branches set every one of these
            // views, so recycled rows are fully reset.
            if (bean.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(bean.getViewers() + "");
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }
            if (FbUtils.isAllNoStart(bean.getS())) {
                holder.score_half.setVisibility(View.GONE);
            } else {
                holder.score_half.setVisibility(View.VISIBLE);
            }
            // Badge precedence: a room image comes first, then getIt() 1 when
            // MenuUtil.displayLive() allows it, then getIa() 1. Only the room case shows the
            // animated anchor frame. With no badge, INVISIBLE keeps the badge's space so the row
            // layout does not shift.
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
                    holder.gif_anchor_bg.setVisibility(View.GONE);
                    holder.live_status.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.gif_anchor_bg.setVisibility(View.GONE);
                holder.live_status.setVisibility(View.INVISIBLE);
            }
            // Cleared explicitly when absent, so a recycled row does not keep the previous match's
            // code.
            if (StringUtils.isNotNull(bean.getOfficialCode())) {
                holder.tv_official_code.setText(bean.getOfficialCode());
            } else {
                holder.tv_official_code.setText("");
            }
            holder.score_half.setText("半" + bean.getHhs() + "-" + bean.getAhs());
            // This check sets the final visibility of score_half: status 2 hides it, and any other
            // status shows the half-time text, e.g. 1 and 0 give "半1-0".
            if (bean.getS() == 2) {
                holder.score_half.setVisibility(View.GONE);
            } else {
                holder.score_half.setVisibility(View.VISIBLE);
                holder.score_half.setText("半" + bean.getHhs() + "-" + bean.getAhs());
            }
            // Corner counts always show, e.g. getHc() 5 and getAc() 3 give "角5-3".
            holder.tv_corner_kick.setVisibility(View.VISIBLE);
            holder.tv_corner_kick.setText("角" + bean.getHc() + "-" + bean.getAc());
            if (bean.getAy() == 0 || settings.getYellow() != 1) {
                holder.result_07.setVisibility(View.GONE);
            } else {
                holder.result_07.setText(bean.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            }
            if (bean.getAr() == 0 || settings.getYellow() != 1) {
                holder.result_08.setVisibility(View.GONE);
            } else {
                holder.result_08.setText(bean.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            }
            // title_bottom shows getR() only when StringUtils.isNotNull accepts it; otherwise it
            // is removed with GONE.
            if (StringUtils.isNotNull(bean.getR())) {
                holder.title_bottom.setText(bean.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }
            // Tapping the anchor frame opens MatchDetailActivity for this bean's id with the fixed
            // arguments 1 and the label string, separately from the row click.
            holder.gif_anchor_bg.setOnClickListener(v -> {
                MatchDetailActivity.enterMatchDetailActivity(holder.gif_anchor_bg.getContext(), bean.getId(), 1, "直播");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row-tap callback; receives the bean bound at click time.
     */
    public interface OnViewBinderInterface {
        void onItemClick(ResultBean resultBean);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ShapeTextView name;
        public TextView time;
        public TextView round;
        public TextView ranking_left;
        public AutofitTextView team_left;
        public AutofitTextView team_right;
        public TextView ranking_right;
        public TextView score;
        public TextView result_01;
        public TextView result_02;
        public TextView result_07;
        public TextView result_08;
        public ImageView collect;
        public ImageView live_status;
        public GifImageView gif_anchor_bg;
        public TextView tvHasInfo;//比赛情报
        public GifImageView gifViewerHot;
        public ImageView ivViewerCount;
        public TextView tvViewerCount;
        public TextView score_half;// 半场比分
        public TextView title_bottom;
        public TextView tv_corner_kick;// 角球
        public TextView tv_official_code;
        /**
         * Background colour of the name chip as inflated from the layout, used as the fallback
         * when a bean has no usable colour.
         */
        private int defaultNameColor;

        public UIViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            // Read right after the lookup and before any bind, because later binds overwrite the
            // drawable's solid colour.
            defaultNameColor = name.getShapeDrawableBuilder().getSolidColor();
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
            // Reloads the shared static settings each time a holder is created; initData reads
            // them during binding.
            settings = SettingsService.getSettings();
            score_half = itemView.findViewById(R.id.score_half);
            ivViewerCount = itemView.findViewById(R.id.iv_viewer_count);
            tvViewerCount = itemView.findViewById(R.id.tv_fb_person);
            result_01 = itemView.findViewById(R.id.result_01);
            result_02 = itemView.findViewById(R.id.result_02);
            result_07 = itemView.findViewById(R.id.result_07);
            result_08 = itemView.findViewById(R.id.result_08);
            live_status = itemView.findViewById(R.id.live_status);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);
            title_bottom = itemView.findViewById(R.id.title_bottom);
            tv_corner_kick = itemView.findViewById(R.id.tv_corner_kick);
            tv_official_code = itemView.findViewById(R.id.tv_official_code);
        }
    }
}
