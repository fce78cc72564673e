/*
 * Binds one expert recommendation row in a RecyclerView list: the outer binder fills the expert
 * header (avatar, name, level, seven-day stats and a headline figure chosen by filterType) and
 * builds a nested list inside the row. The nested list always starts with the row's own
 * recommendation and, when the row is expanded and extra recommendations are loaded on it, appends
 * them, each drawn by PlanViewBinder. Tapping the expand label either flips the row's showMore
 * flag and triggers a partial refresh with REFRESH_EXPAND_STATE, handled by the payload overload,
 * or asks OnExpandListener to load more. Click events from the header and the nested plans all go
 * out through a single PlanItemClickListener, which is handed to each nested binder at bind time.
 */
package com.branezo.liveapp.recommend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：推荐方案多布局适配
 */
public class RecommendPlanMultiViewBinder extends ItemViewBinder<RecListBean, RecommendPlanMultiViewBinder.Holder> {

    /**
     * Shared with every nested PlanViewBinder created during binding, so a listener set after rows
     * are bound only reaches them when they are bound again.
     */
    public PlanItemClickListener planItemClickListener;
    public Context mContext;
    /**
     * Chooses the headline figure in onBindViewHolder; the default 0 falls into the repay-rate
     * branch. Changing it redraws nothing by itself: rows pick up the new value on their next
     * bind.
     */
    public int filterType = 0;

    /**
     * Level labels, read once when the binder is created and indexed by the 1-based expert level.
     */
    public String[] levelArrays = ResourceUtils.getStringArray(R.array.export_levels);

    public RecommendPlanMultiViewBinder(Context context) {
        this.mContext = context;
    }

    /**
     * When true, the last row of the outer adapter gets a bottom margin of half the screen height
     * instead of the usual 8dp.
     */
    public boolean lastBigMargin = false;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_recommend_plan_multi, viewGroup, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean data) {
        View mRootView = holder.itemView;
        //圆形图片
        ImageUtils.loadCircle(data.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        //专家名称
        holder.tvExpertName.setText(data.getExpertName());
        // The expert level is treated as 1-based: level 1 shows levelArrays[0], and any level at
        // or past the array length is clamped to the last label, so level 7 with 5 labels shows
        // levelArrays[4].
        holder.tvExportLevel.setText(data.getExpertLevel() - 1 >= levelArrays.length ? levelArrays[levelArrays.length - 1] : levelArrays[data.getExpertLevel() - 1]);
        //七日命中率
        if (data.getSevenDayTotal() == 0) {
            // A zero seven-day total hides the hit-rate text instead of showing a zero count.
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, data.getSevenDayTotal(), data.getSevenDayHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        //七日最大连红数
        if (!RecommendService.isRedShow(data.getMaxHit())) {
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        } else {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, data.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        }
        //近期命中率
        // filterType picks the headline figure: 2 shows the seven-day hit rate, 3 shows the
        // consecutive-red count, and any other value shows the repay rate.
        if (filterType == 2) {
            // The seven-day hit rate arrives as a fraction string and is scaled by 100 (with 0 as
            // the parse fallback), so "0.75" becomes 75 before formatting and the literal % suffix
            // is appended.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(data.getSevenHitRate(), 0) * 100)));
        } else if (filterType == 3) {
            String str = ResourceUtils.getString(R.string.postfix_consecutive_red, data.getMaxHit());
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // The last two characters of the formatted string get the spans, so the string must be
            // at least two characters long; for a 5-character string the spans cover indices 3 to
            // 5 and are drawn at 55% size.
            int indexOf = str.length() - 2;
            StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
            builder.setSpan(boldSpan, indexOf, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan smallSpan = new RelativeSizeSpan(0.55f);
            builder.setSpan(smallSpan, indexOf, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(builder);
        } else {
            // Unlike the hit-rate branch, the repay rate is not multiplied by 100, so the value is
            // used as a percentage as it stands.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(data.getSevenRepayRate(), 0))));
        }
        //更多
        holder.tvExpand.setOnClickListener(v -> {
            // If extra recommendations are already on the bean, expanding or collapsing needs no
            // loading: the flag is toggled and a partial refresh with REFRESH_EXPAND_STATE
            // rebuilds only the nested list and the expand label.
            if (data.getMoreRes() != null
                    && data.getMoreRes().getData() != null
                    && !Utils.isEmpty(data.getMoreRes().getData().getRecList())) {
                //数据已存在则只需要设置显示状态
                data.setShowMore(!data.getShowMore());
                getAdapter().notifyItemChanged(getPosition(holder), REFRESH_EXPAND_STATE);
                return;
            }
            // Without loaded extras, loading is left to the listener, given the row position,
            // expert id and recommendation id; nothing is toggled here, so the row stays collapsed
            // until it is rebound.
            if (onExpandListener != null) {
                onExpandListener.onExpand(getPosition(holder), data.getExpertId(), data.getId());
            }
        });
        //方案
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        PlanViewBinder planViewBinder = new PlanViewBinder();
        if (planItemClickListener != null) {
            planViewBinder.setPlanItemClickListener(planItemClickListener);
        }
        adapter.register(RecListBean.class, planViewBinder);
        List<RecListBean> plans = new ArrayList<>();
        adapter.setItems(plans);
        plans.add(data);
        // Extra recommendations are appended only when the row is expanded and the extra list
        // exists and is non-empty; otherwise the nested list holds just this row's own
        // recommendation.
        if (data.getShowMore() &&
                data.getMoreRes() != null
                && data.getMoreRes().getData() != null
                && !Utils.isEmpty(data.getMoreRes().getData().getRecList())) {
            plans.addAll(data.getMoreRes().getData().getRecList());
        }
        holder.rvPlan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        holder.rvPlan.setAdapter(adapter);
        //更多
        holder.tvExpand.setText(data.getShowMore() ? R.string.expand_close : R.string.more_plan);
        holder.tvExpand.setSelected(data.getShowMore());
        //itemView点击
        mRootView.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                // A tap anywhere on the row reports the outer position together with the user id
                // and expert id.
                planItemClickListener.onExpertClickListener(getPosition(holder), data.getUserId(), data.getExpertId());
            }
        });
        // Both branches set the margin because holders are recycled: a holder that once was the
        // last row would otherwise keep the half-screen margin after moving elsewhere.
        if (lastBigMargin && getPosition(holder) == getAdapter().getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) mRootView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.getScreenHeight() / 2);
        } else
            ((ViewGroup.MarginLayoutParams) mRootView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.dp2px(8));
    }

    /**
     * Payload sent by the expand click so that only the nested plan list and the expand label are
     * redrawn.
     */
    public static final String REFRESH_EXPAND_STATE = "refresh_expand_state";

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean data, @NonNull List<?> payloads) {
        // No payload means a full refresh, so the work goes to the two-argument bind.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, data);
            return;
        }
        // Only the first payload is read and it must be a String; any other string value, compared
        // ignoring case, leaves the row unchanged.
        String payload = (String) payloads.get(0);
        if (REFRESH_EXPAND_STATE.equalsIgnoreCase(payload)) {
            //更多处理
            boolean isMoreDataExist = data.getMoreRes() != null
                    && data.getMoreRes().getData() != null
                    && !Utils.isEmpty(data.getMoreRes().getData().getRecList());
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            PlanViewBinder planViewBinder = new PlanViewBinder();
            adapter.register(RecListBean.class, planViewBinder);
            if (planItemClickListener != null) {
                planViewBinder.setPlanItemClickListener(planItemClickListener);
            }
            //方案
            List<RecListBean> plans = new ArrayList<>();
            plans.add(data);
            // Same rule as the full bind: extras are shown only when expanded and present.
            if (data.getShowMore()
                    && isMoreDataExist) {
                plans.addAll(data.getMoreRes().getData().getRecList());
            }
            adapter.setItems(plans);
            holder.rvPlan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.rvPlan.setAdapter(adapter);
            //更多
            holder.tvExpand.setText(data.getShowMore() ? R.string.expand_close : R.string.more_plan);
            holder.tvExpand.setSelected(data.getShowMore());
        }
    }

    public void setLastBigMargin(boolean lastBigMargin) {
        this.lastBigMargin = lastBigMargin;
    }

    public void setPlanItemClickListener(PlanItemClickListener listener) {
        this.planItemClickListener = listener;
    }

    public OnExpandListener onExpandListener;

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    /**
     * @describe:查看完整方案
     */
    public static class PlanViewBinder extends ItemViewBinder<RecListBean, PlanViewBinder.Holder> {

        public PlanItemClickListener planItemClickListener;

        private PlanViewBinder() {
        }

        public void setPlanItemClickListener(PlanItemClickListener listener) {
            this.planItemClickListener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
            return new Holder(layoutInflater.inflate(R.layout.item_plan, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull RecListBean data) {
            holder.tvDesc.setText(data.getTitle());
            //方案类别
            holder.tvPlayMethod.setText(ExpertService.getLotType(data.getType(), data.getLotType()));
            //比赛时间
            holder.tvMatchTime.setText(DateUtils.long2Date(data.getMatchTime()));
            // The recommendation must carry at least one event; only the first one supplies the
            // league, score, team names and the match id used for clicks.
            RecListBean.EventsBean eventsBean = data.getEvents().get(0);
            //赛事名称
            holder.tvMatchTag.setText(eventsBean.getLeagueName());
            //VS or 比分
            if (data.getStatus() == 2 || data.getStatus() == 3) {
                // The score order follows the team order chosen below: match type 1 puts home
                // first as "home - away", while other types put away first as "away-home", with no
                // spaces around the dash.
                holder.tvVs.setText(eventsBean.getMatchType() == 1 ? eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore() : eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore());
                holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            } else {
                holder.tvVs.setText(R.string.vs);
                holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            }
            //主客队
            if (eventsBean.getMatchType() == 1) {
                holder.tvLeftTeam.setText(eventsBean.getHome());
                holder.tvRightTeam.setText(eventsBean.getAway());
            } else {
                holder.tvLeftTeam.setText(eventsBean.getAway());
                String str = eventsBean.getHome() + "(主)";
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(str);
                int indexOf = builder.toString().indexOf("(主)");
                ForegroundColorSpan mColourSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
                // The span length 3 matches the three characters of "(主)".
                builder.setSpan(mColourSpan, indexOf, indexOf + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                RelativeSizeSpan smallSpan = new RelativeSizeSpan(0.85f);
                builder.setSpan(smallSpan, indexOf, indexOf + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvRightTeam.setText(builder);
            }
            //观看数
            holder.tvWatchCount.setText(String.valueOf(data.getReads()));
            //方案发布时间
            holder.tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, data.getPushTimeStr()));
            // Only free == 1 gets the free label; every other value shows the paid label.
            holder.tvType.setText(data.getFree() == 1 ? R.string.free : R.string.un_free);
            //投注内容点击
            holder.tvDesc.setOnClickListener(v -> {
                if (planItemClickListener != null) {
                    planItemClickListener.onItemClickListener(getPosition(holder), data);
                }
            });
            //方案整体点击:赛果显示
            holder.layoutPlan.setOnClickListener(v -> {
                if (planItemClickListener != null) {
                    planItemClickListener.onMatchClick(getPosition(holder),
                            eventsBean.getMatchType(), eventsBean.getMatchId());
                }
            });
        }

        /**
         * Views of one nested plan item, looked up once by id when the holder is created.
         */
        public static class Holder extends RecyclerView.ViewHolder {
            //方案
            public View layoutPlan;
            //描述
            public TextView tvDesc;
            //方案类型
            public TextView tvPlayMethod;
            //比赛时间
            public TextView tvMatchTime;
            //联赛
            public TextView tvMatchTag;
            //发布时间
            public TextView tvPlanTime;
            //观看数
            public TextView tvWatchCount;
            //VS
            public TextView tvVs;
            //左侧队名
            public TextView tvLeftTeam;
            //右侧队名
            public TextView tvRightTeam;
            //方案类型
            public TextView tvType;

            public Holder(@NonNull View itemView) {
                super(itemView);
                layoutPlan = itemView.findViewById(R.id.layout_plan);
                tvDesc = itemView.findViewById(R.id.tv_desc);
                tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
                tvMatchTime = itemView.findViewById(R.id.tv_match_time);
                tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
                tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
                tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
                tvVs = itemView.findViewById(R.id.tv_vs);
                tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
                tvRightTeam = itemView.findViewById(R.id.tv_right_team);
                tvType = itemView.findViewById(R.id.tv_plan_type);
            }
        }
    }

    /**
     * Views of the outer expert row, looked up once by id when the holder is created; rvPlan gets
     * a new adapter and layout manager on each bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        //专家头像
        public ImageView ivIcon;
        //方案列表
        public RecyclerView rvPlan;
        //专家名称
        public TextView tvExpertName;
        //专家等级
        public ShapeTextView tvExportLevel;
        //命中率
        public TextView tvHitRate;
        //7日连红
        public TextView tvConsecutiveRed;
        //回报率
        public TextView tvRecentlyHitRate;
        //展开
        public TextView tvExpand;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rvPlan = itemView.findViewById(R.id.recycler_plan);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_export_level);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
            tvConsecutiveRed = itemView.findViewById(R.id.tv_consecutive_red);
            tvRecentlyHitRate = itemView.findViewById(R.id.tv_recently_hit_rate);
            tvExpand = itemView.findViewById(R.id.tv_expand);
        }
    }

    /**
     * Called when the expand label is tapped and no extra recommendations are loaded yet;
     * recommendId is the bean's id, not the expert id.
     */
    public interface OnExpandListener {
        void onExpand(int position, int expertId, int recommendId);
    }
}
