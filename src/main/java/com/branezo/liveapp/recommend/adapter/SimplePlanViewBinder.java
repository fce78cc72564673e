/*
 * Binds a compact plan row from a RecListBean: title, play method, match time, league, score or vs
 * marker, both teams, read count and push time, all taken from the bean and its first event. The
 * click listener is fixed by the constructor. Taps inside layout_plan go to onMatchClick, and taps
 * on the rest of the row go to onItemClick. SimpleResultPlanViewBinder reuses this binding and
 * adds a result icon.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class SimplePlanViewBinder extends ItemViewBinder<RecListBean, SimplePlanViewBinder.Holder> {
    /**
     * Looks up the row's views once per inflation; the result binder's holder extends this one
     * with one more view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
            layout_plan = itemView.findViewById(R.id.layout_plan);
        }

        public TextView tvDesc;// 方案内容描述
        public TextView tvPlayMethod;// 玩法
        public TextView tvMatchTime;// 比赛时间
        public TextView tvMatchTag;// 比赛赛事名称
        public TextView tvPlanTime;// 方案推送时间
        public TextView tvWatchCount;// 查看数量
        public ShapeTextView tvVs;// 比分
        public TextView tvLeftTeam;//左边球队
        public TextView tvRightTeam;//右边球队
        public View layout_plan;
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos, RecListBean item);

        public void onMatchClick(int pos, RecListBean item);
    }

    /**
     * May be null, in which case both click handlers ignore taps.
     */
    public OnItemClickListener onItemClickListener;

    public SimplePlanViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_plan_simple, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean item) {
        holder.tvDesc.setText(item.getTitle());
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Requires a nonempty events list; only the first event is shown.
        RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // 比分的展示
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            // Every style changed here is reset in the other branch, because a recycled holder may
            // last have shown a finished match; 12 and 13 are sizes in sp.
            holder.tvVs.setTextSize(12);
            holder.tvVs.setTypeface(Typeface.DEFAULT_BOLD);
            // Score order matches the team columns: home first when matchType is 1, away first
            // otherwise. Only statuses 2 and 3 show a score.
            holder.tvVs.setText(eventsBean.getMatchType() == 1 ? eventsBean.getHomeScore() + "-" + eventsBean.getAwayScore() : eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore());
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.tvVs.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#A0A7B6"))
                    .setRadius(ResourceUtils.dp2px(1)).intoBackground();
            int padding = ResourceUtils.dp2px(2);
            holder.tvVs.setPadding(padding, 0, padding, 0);
        } else {
            holder.tvVs.setTextSize(13);
            holder.tvVs.setTypeface(Typeface.DEFAULT);
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            // A fully transparent fill replaces the gray score background on rows that only show
            // vs.
            holder.tvVs.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000"))
                    .setRadius(ResourceUtils.dp2px(1)).intoBackground();
            holder.tvVs.setPadding(0, 0, 0, 0);
        }
        if (eventsBean.getMatchType() == 1) {// 主队在左
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        } else {// 客队在左，主队加"(主)"标注
            holder.tvLeftTeam.setText(eventsBean.getAway());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Marks the home team in the right column: "Rovers" becomes "Rovers(主)", and the three
            // marker characters at indices 6 to 9 are grayed and sized to 85%.
            builder.append(eventsBean.getHome()).append("(主)");

            int index = builder.toString().indexOf("(主)");

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
            builder.setSpan(colorSpan, index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.85f), index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRightTeam.setText(builder);
        }
        holder.tvWatchCount.setText(String.valueOf(item.getReads()));
        holder.tvPlanTime.setText(item.getPushTime());

        // The position is read with getPosition at click time, and the listener field is checked
        // again on each tap.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
        // layout_plan takes taps inside its bounds, so those reach onMatchClick with the whole
        // bean, while taps elsewhere on the row reach onItemClick.
        holder.layout_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMatchClick(getPosition(holder), item);
                }
            }
        });
    }

}
