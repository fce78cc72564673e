/*
 * Binds ExpertBean entries to rows of an expert ranking list: rank badge, avatar, name, level,
 * follow toggle and one headline figure with a hit count. The figure shown depends on mainOrder
 * and subOrder, which the owner sets; new values apply to rows bound afterwards. Row and
 * follow-icon clicks go to OnExpertClickListener with the position read at click time. A
 * REFRESH_ATTENTION_STATE payload redraws only the follow state.
 */
package com.branezo.liveapp.recommend.adapter;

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
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class ExpertViewBinder extends ItemViewBinder<ExpertBean, ExpertViewBinder.Holder> {
    /**
     * Payload value that makes the payload bind refresh only the follow icon; it is compared
     * ignoring case.
     */
    public static final String REFRESH_ATTENTION_STATE = "REFRESH_ATTENTION_STATE";
    public OnExpertClickListener onExpertClickListener;
    public int mainOrder = 2;// 2、命中率 3、连红 其他、回报率
    public int subOrder = 1; // 1、最近7天 其他、最近15天
    /**
     * Level names from the export_levels string array, indexed by expert type minus one.
     */
    public String[] levelArrays;

    public ExpertViewBinder() {
        levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    }

    public void setMainOrder(int mainOrder) {
        this.mainOrder = mainOrder;
    }

    public void setSubOrder(int subOrder) {
        this.subOrder = subOrder;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_expert, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item) {
        int position = getPosition(holder);
        // The first three rows get medal backgrounds on a 28 dp square with white text and 5 dp
        // top padding.
        if (position <= 2) {
            holder.tvRank.getLayoutParams().width = holder.tvRank.getLayoutParams().height = ResourceUtils.dp2px(28);
            holder.tvRank.setTextColor(Color.WHITE);
            holder.tvRank.setPadding(0, ResourceUtils.dp2px(5), 0, 0);
            switch (position) {
                case 0:
                    holder.tvRank.setBackgroundResource(R.drawable.ic_first_expert_list);
                    break;
                case 1:
                    holder.tvRank.setBackgroundResource(R.drawable.ic_second_expert_list);
                    break;
                case 2:
                    holder.tvRank.setBackgroundResource(R.drawable.ic_third_expert_list);
                    break;
            }
        } else {
            // Other rows undo the medal styling a recycled holder may carry: no padding or
            // background, grey text, width 0 and wrap-content height.
            holder.tvRank.setPadding(0, 0, 0, 0);
            holder.tvRank.getLayoutParams().width = 0;
            holder.tvRank.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvRank.setTextColor(Color.parseColor("#9A9A9A"));
            holder.tvRank.setBackground(null);
        }
        // Rank is one-based: position 0 shows 1.
        holder.tvRank.setText((position + 1) + "");
        ImageUtils.loadCircle(item.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(item.getName());
        // Types past the end of the array fall back to the last name; with four levels, type 2
        // reads index 1 and type 6 reads index 3.
        holder.tvExportLevel.setText(item.getExpertType() - 1 >= levelArrays.length ?
                levelArrays[levelArrays.length - 1] : levelArrays[item.getExpertType() - 1]);
        holder.ivAttention.setSelected(item.getFollow() == 1);
        holder.ivAttention.setOnClickListener(v -> {
            if (onExpertClickListener != null) {
                // Position is read when clicked, so it matches the row's current place.
                onExpertClickListener.onAttentionClick(getPosition(holder), item);
            }
        });
        int hit;
        int total;
        // Streak mode: the number is the longest streak, recent for subOrder 1 and historical
        // otherwise, with a small 连红 suffix; the hit line still uses seven-day counts.
        if (mainOrder == 3) {
            hit = item.getSevenDayHit();
            total = item.getSevenDayTotal();
            int maxHit = subOrder == 1 ? item.getRecentMaxHit() : item.getHistoryMaxHit();
            holder.tvCount.setText(maxHit + "");
            holder.tvPostfix.setTextSize(7);
            holder.tvPostfix.setText("连红");
        } else {
            // Rate modes: mainOrder 2 shows the hit rate and any other value the return rate, over
            // seven days for subOrder 1 and fifteen otherwise, with a large %.
            if (subOrder == 1) {
                hit = item.getSevenDayHit();
                total = item.getSevenDayTotal();
                holder.tvCount.setText(mainOrder == 2 ? item.getSevenDayHitRate() : item.getSevenDayRepayRate());
            } else {
                hit = item.getFifteenDayHit();
                total = item.getFifteenDayTotal();
                holder.tvCount.setText(mainOrder == 2 ? item.getFifteenDayHitRate() : item.getFifteenDayRepayRate());
            }
            holder.tvPostfix.setTextSize(24);
            holder.tvPostfix.setText("%");
        }
        // The hit line is hidden when either count is zero; INVISIBLE keeps its space in the row.
        if (hit == 0 || total == 0) {
            holder.tvHitRate.setVisibility(View.INVISIBLE);
        } else {
            // args_hit_rate receives total first, then hit.
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, total, hit));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onExpertClickListener != null) {
                onExpertClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);

        // With no payload the row gets a full bind through the two-argument method.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is read, as a String; any other string leaves the row
            // unchanged.
            if (REFRESH_ATTENTION_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.ivAttention.setSelected(item.getFollow() == 1);
            }
        }
    }

    public void setOnExpertClickListener(OnExpertClickListener onExpertClickListener) {
        this.onExpertClickListener = onExpertClickListener;
    }

    /**
     * Views are found by id once here, so binding does not search the view tree.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvRank;
        public ImageView ivIcon;
        public ImageView ivAttention;
        public TextView tvExpertName;
        public ShapeTextView tvExportLevel;
        public TextView tvHitRate;
        public TextView tvCount;
        public TextView tvPostfix;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            ivAttention = itemView.findViewById(R.id.iv_add_attention);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_expert_level);
            tvHitRate = itemView.findViewById(R.id.tv_hit_count);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvPostfix = itemView.findViewById(R.id.tv_postfix);
        }
    }

    public interface OnExpertClickListener {
        /**
         * 跳转到专家信息
         */
        void onItemClick(int position, ExpertBean expertBean);

        /**
         * 点击关注
         */
        void onAttentionClick(int position, ExpertBean expertBean);
    }
}
