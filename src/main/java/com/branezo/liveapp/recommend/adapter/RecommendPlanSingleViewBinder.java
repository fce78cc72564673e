/*
 * Binds one recommended-plan row in a MultiType list: onCreateViewHolder inflates the row, Holder
 * looks up its views once, and onBindViewHolder fills them from a RecListBean on every bind. The
 * text in tvRecentlyHitRate depends on filterType, and the bottom margin depends on lastBigMargin
 * and the row's position. Clicks go to planItemClickListener; all three are set from outside. Only
 * the first entry of the bean's events list feeds the league, score and team views. Holders are
 * recycled, so each optional view is explicitly shown or hidden on every bind.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class RecommendPlanSingleViewBinder extends ItemViewBinder<RecListBean, RecommendPlanSingleViewBinder.Holder> {
    /**
     * Caches the row's view lookups so findViewById runs once per inflated row, not on every bind;
     * a field stays null if the layout lacks that id.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_expert_level);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
            tvConsecutiveRed = itemView.findViewById(R.id.tv_consecutive_red);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvRecentlyHitRate = itemView.findViewById(R.id.tv_recently_hit_rate);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
            planLayout = itemView.findViewById(R.id.layout_plan);
            tvType = itemView.findViewById(R.id.tv_plan_type);
        }

        public ImageView ivIcon;// 头像
        public TextView tvExpertName;// 图标旁边的名字
        public ShapeTextView tvExportLevel;// 名字旁边的等级
        public TextView tvHitRate;// 右上角的命中率
        public TextView tvConsecutiveRed;// 右上角的近*红
        public TextView tvDesc;// 方案内容描述
        public TextView tvRecentlyHitRate;// 最近命中率
        public TextView tvPlayMethod;// 玩法
        public TextView tvMatchTime;// 比赛时间
        public TextView tvMatchTag;// 比赛赛事名称
        public TextView tvPlanTime;// 方案推送时间
        public TextView tvWatchCount;// 查看数量
        public TextView tvVs;// 比分
        public TextView tvLeftTeam;//左边球队
        public TextView tvRightTeam;//右边球队
        public ConstraintLayout planLayout;// 方案布局，点击事件的起点
        public TextView tvType;
    }

    /**
     * Read when a tap happens, not when listeners are attached, so a listener set after binding
     * still gets clicks; when it is null, taps are ignored.
     */
    public PlanItemClickListener planItemClickListener;
    /**
     * Chooses what tvRecentlyHitRate shows; a change affects only rows bound afterwards.
     */
    public int filterType = 0;
    public boolean lastBigMargin = false;
    /**
     * Loaded once in the constructor and indexed by level minus one during binding.
     */
    public String[] levelArrays;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public RecommendPlanSingleViewBinder() {
        levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recommend_plan_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean item) {
        ImageUtils.loadCircle(item.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(item.getExpertName());
        // 超出等级数组的等级显示最后一级
        if (item.getExpertLevel() > 0) {
            // Levels are 1-based. With 5 entries, level 3 reads index 2 and level 9 reads the last
            // entry. Levels of 0 or below hide the label.
            holder.tvExportLevel.setText(item.getExpertLevel() - 1 >= levelArrays.length ?
                    levelArrays[levelArrays.length - 1] : levelArrays[item.getExpertLevel() - 1]);
            holder.tvExportLevel.setVisibility(View.VISIBLE);
        } else {
            holder.tvExportLevel.setVisibility(View.GONE);
        }
        // 7日命中
        if (item.getSevenDayTotal() == 0) {
            // A zero seven-day total hides the badge without clearing its text; otherwise
            // args_hit_rate gets the total first and the hits second, for example 7 then 5.
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, item.getSevenDayTotal(), item.getSevenDayHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        // 最高连红
        if (!RecommendService.isRedShow(item.getMaxHit())) {
            // RecommendService.isRedShow decides whether the streak badge appears; when it does,
            // the same getMaxHit value fills postfix_consecutive_red.
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        } else {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, item.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        }
        if (filterType == 2) { // 命中率
            // needMultiplyHundred returns true here, so a stored rate of "0.625" becomes 62.5
            // before Utils.formatRate, and "%%" appends a literal percent sign.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(item.getSevenHitRate(), 0) * (needMultiplyHundred() ? 100 : 1))));
        } else if (filterType == 3) { // 近红单
            String redStr = ResourceUtils.getString(R.string.postfix_consecutive_red, item.getMaxHit());
            SpannableStringBuilder redStrBuilder = new SpannableStringBuilder(redStr);
            // The last two characters of the streak text get normal style and 55% size; for a
            // 10-character string, both spans cover indices 8 to 10.
            int redStrEndIndex = redStr.length() - 2;
            redStrBuilder.setSpan(new StyleSpan(Typeface.NORMAL), redStrEndIndex, redStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            redStrBuilder.setSpan(new RelativeSizeSpan(0.55f), redStrEndIndex, redStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(redStrBuilder);
        } else { // 默认：回报率
            // The default return-rate branch shows the parsed value without the hundredfold
            // scaling used for the hit rate.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(item.getSevenRepayRate(), 0))));
        }
        holder.tvDesc.setText(item.getTitle());
        // This view may be absent from the inflated layout, in which case it is null and the
        // play-method text is skipped.
        if (holder.tvPlayMethod != null) {
            holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        }
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Requires a nonempty events list. This one event also feeds the match click listener
        // below.
        RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // 比分的展示
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            // Score order matches the team columns set below: home first when matchType is 1, away
            // first otherwise. Status values other than 2 and 3 show the gray vs text instead.
            holder.tvVs.setText(eventsBean.getMatchType() == 1 ? eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore() : eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore());
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
        if (eventsBean.getMatchType() == 1) {// 主队在左
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        } else {// 客队在左，主队加"(主)"标注
            holder.tvLeftTeam.setText(eventsBean.getAway());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(eventsBean.getHome()).append("(主)");

            // Example: a home team "Rovers" gives "Rovers(主)" with index 6, so both spans cover
            // indices 6 to 9 and gray and shrink only the three marker characters.
            int index = builder.toString().indexOf("(主)");

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
            builder.setSpan(colorSpan, index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.85f), index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRightTeam.setText(builder);
        }
        holder.tvWatchCount.setText(String.valueOf(item.getReads()));
        holder.tvPlanTime.setText(item.getPushTimeStr());
        // getPosition runs at click time, so the reported position follows later inserts or
        // removals; the avatar and the name both report an expert click.
        holder.ivIcon.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onExpertClickListener(getPosition(holder), item.getUserId(), item.getExpertId());
            }
        });
        holder.tvExpertName.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onExpertClickListener(getPosition(holder), item.getUserId(), item.getExpertId());
            }
        });
        // Taps inside planLayout are handled there and report the match, while taps elsewhere on
        // the row reach itemView and report the whole item.
        holder.planLayout.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onMatchClick(getPosition(holder), eventsBean.getMatchType(), eventsBean.getMatchId());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
        // The margin is set in both branches so a recycled holder cannot keep the half-screen
        // margin it had as an earlier last row; the cast needs the parent to supply
        // MarginLayoutParams.
        if (lastBigMargin && getPosition(holder) == getAdapter().getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.getScreenHeight() / 2);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.dp2px(8));
        }

        // Only a free value of 1 shows the free label; every other value shows un_free.
        holder.tvType.setText(item.getFree() == 1 ? R.string.free : R.string.un_free);
    }

    public void setLastBigMargin(boolean lastBigMargin) {
        this.lastBigMargin = lastBigMargin;
    }

    /**
     * 命中率是否需要乘以100
     */
    public boolean needMultiplyHundred() {
        // This method is public and not final, so a subclass can return false to show the hit rate
        // as stored.
        return true;
    }

    public void setPlanItemClickListener(PlanItemClickListener planItemClickListener) {
        this.planItemClickListener = planItemClickListener;
    }
}
