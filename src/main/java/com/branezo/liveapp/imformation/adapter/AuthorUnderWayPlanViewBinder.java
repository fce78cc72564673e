/*
 * Fills a plan row from a RecListBean with the play method, match time, league tag, team names, a
 * score or "vs" label and the push time, and passes row taps to an optional listener. Holder looks
 * up its views once, and onBindViewHolder rewrites every view it uses on each bind, so recycled
 * rows do not keep stale text. AuthorHistoryPlanViewBinder calls this bind first and then adds its
 * badge, so any change here also changes history rows.
 */
package com.branezo.liveapp.imformation.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class AuthorUnderWayPlanViewBinder
        extends ItemViewBinder<RecListBean, AuthorUnderWayPlanViewBinder.Holder> {

    /**
     * This may be null. Taps are then ignored, because the check runs when the click happens.
     */
    public OnClickListener onClickListener;

    public AuthorUnderWayPlanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public AuthorUnderWayPlanViewBinder.Holder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        return new AuthorUnderWayPlanViewBinder.Holder(
                inflater.inflate(R.layout.item_author_under_way_plan, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(
            @NonNull AuthorUnderWayPlanViewBinder.Holder holder,
            @NonNull RecListBean item
    ) {
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));

        // Only the first event is read. The events list must hold at least one entry, or get(0)
        // throws.
        RecListBean.EventsBean events = item.getEvents().get(0);
        holder.tvMatchTag.setText(events.getLeagueName());

        // Statuses 2 and 3 show the score in dark text, and every other status shows the gray "vs"
        // string. The score order follows matchType. For example, home 2 and away 1 give "2 - 1"
        // with spaces for type 1, and "1-2" with no spaces for any other type, which matches the
        // team order set below.
        if (2 == item.getStatus() || 3 == item.getStatus()) {
            holder.tvVs.setText(
                    1 == events.getMatchType() ?
                            events.getHomeScore() + " - " + events.getAwayScore() :
                            events.getAwayScore() + "-" + events.getHomeScore()
            );
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }

        // For matchType 1 the home team goes on the left and the away team on the right. Otherwise
        // the sides swap, and the home name gets a smaller gray suffix.
        if (1 == events.getMatchType()) {
            holder.tvLeftTeam.setText(events.getHome());
            holder.tvRightTeam.setText(events.getAway());
        } else {
            holder.tvLeftTeam.setText(events.getAway());
            /*给主队加上(主)标记*/
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(events.getHome()).append("(主)");
            // The span runs from index to index + 3 because the suffix is three characters long.
            // For example, a home name "AB" gives index 2 and a span of 2 to 5.
            int index = builder.toString().indexOf("(主)");
            //设置(主)的文字颜色为灰色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
            builder.setSpan(colorSpan, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //缩放(主)的大小
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
            builder.setSpan(sizeSpan, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The right team view gets the styled builder, so the color and size spans stay
            // attached to the text.
            holder.tvRightTeam.setText(builder);
        }

        holder.tvPlanTime.setText(ResourceUtils.getString(
                R.string.postfix_push,
                item.getPushTimeStr()
        ));

        // getPosition(holder) is called when the click happens, not when the row binds, so the
        // position reported is the holder's position at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    /**
     * tvWatchCount and ivResult are looked up here, but this binder never sets them. The history
     * subclass handles ivResult.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivResult;
        public TextView tvPlayMethod;
        public TextView tvMatchTime;
        public TextView tvWatchCount;
        public TextView tvMatchTag;
        public TextView tvPlanTime;
        public TextView tvLeftTeam;
        public TextView tvRightTeam;
        public TextView tvVs;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
        }
    }

    /**
     * Called with the tapped row's position and the bean bound to that row.
     */
    public interface OnClickListener {
        void onItemClick(int position, RecListBean data);
    }
}
