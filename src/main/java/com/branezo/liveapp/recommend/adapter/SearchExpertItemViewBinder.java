/*
 * Binds expert search results: each row shows an ExpertBean's avatar, name with the search term
 * highlighted, level, seven-day hit count, best streak and follow state. highLightWord and
 * onExpertClickListener are set from outside and read during binding. The payload overload lets a
 * caller refresh only the follow icon by notifying with REFRESH_ATTENTION_STATE, instead of
 * rebinding the whole row.
 */
package com.branezo.liveapp.recommend.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class SearchExpertItemViewBinder extends ItemViewBinder<ExpertBean, SearchExpertItemViewBinder.Holder> {
    public String[] levelArrays;
    /**
     * Search term to highlight; null or empty shows the plain name.
     */
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public SearchExpertItemViewBinder() {
        levelArrays = ResourceUtils.getStringArray(R.array.export_levels);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_search_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item) {
        ImageUtils.loadCircle(item.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvExpertName.setText(item.getName());
        } else {
            SpannableString name = new SpannableString(item.getName());
            // String.indexOf is case-sensitive and finds only the first match: the name "abcabc"
            // with the word "bc" colours indices 1 to 3, and no match leaves the name uncoloured.
            int startIndex = item.getName().indexOf(highLightWord);
            if (startIndex >= 0) {
                name.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), startIndex, startIndex + highLightWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvExpertName.setText(name);
        }
        holder.tvExportLevel.setText(Utils.getExpertLevel(item.getLevel()));
        // Shown only when both the seven-day total and the hit count are nonzero, though the text
        // is filled either way.
        holder.tvRecentHit.setVisibility((item.getSevenDayTotal() != 0 && item.getSevenDayHit() != 0) ? View.VISIBLE : View.GONE);
        holder.tvRecentHit.setText(ResourceUtils.getString(R.string.args_hit_rate, item.getSevenDayTotal(), item.getSevenDayHit()));
        // Takes the largest of the three streak values, so 3, 5 and 1 give 5; a best streak of 2
        // or more shows the badge.
        int maxHit = Math.max(Math.max(item.getMaxHit(), item.getHistoryMaxHit()), item.getRecentMaxHit());
        holder.tvHitRate.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, maxHit));
        holder.tvHitRate.setVisibility(maxHit >= 2 ? View.VISIBLE : View.GONE);
        holder.ivAttention.setSelected(item.getFollow() == 1);
        holder.ivAttention.setOnClickListener(v -> {
            if (onExpertClickListener != null) {
                onExpertClickListener.onAttentionClick(getPosition(holder), item);
            }
        });
        // The row click is attached only if a listener exists at bind time, so
        // setOnExpertClickListener must be called before rows bind; the follow icon checks the
        // listener on each tap instead.
        if (onExpertClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                onExpertClickListener.onItemClick(getPosition(holder), item);
            });
        }
    }

    public OnExpertClickListener onExpertClickListener;
    /**
     * Payload key, compared case-insensitively, that refreshes only the follow icon's selected
     * state.
     */
    public static final String REFRESH_ATTENTION_STATE = "REFRESH_ATTENTION_STATE";

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item, @NonNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // Empty payloads mean a full rebind. Otherwise only the first payload is read, and it must
        // be a String or the cast throws.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            String payload = (String) payloads.get(0);
            if (REFRESH_ATTENTION_STATE.equalsIgnoreCase(payload)) {
                holder.ivAttention.setSelected(item.getFollow() == 1);
            }
        }
    }

    public void setOnExpertClickListener(OnExpertClickListener onExpertClickListener) {
        this.onExpertClickListener = onExpertClickListener;
    }

    /**
     * Both callbacks receive the position read at click time together with the bound bean.
     */
    public interface OnExpertClickListener {
        public void onAttentionClick(int position, ExpertBean item);

        public void onItemClick(int position, ExpertBean item);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.icon_expert);
            ivAttention = itemView.findViewById(R.id.iv_add_attention);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvExportLevel = itemView.findViewById(R.id.tv_expert_level);
            tvRecentHit = itemView.findViewById(R.id.tv_recent_hit);
            tvHitRate = itemView.findViewById(R.id.tv_hint);
        }

        public ImageView ivIcon, ivAttention;
        public TextView tvExpertName;
        public ShapeTextView tvExportLevel, tvRecentHit, tvHitRate;
    }
}
