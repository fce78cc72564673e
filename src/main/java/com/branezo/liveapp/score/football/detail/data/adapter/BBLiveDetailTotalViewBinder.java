/*
 * Binds each entry of a live odds history into a table row with time, score, left, middle and
 * right values and the update time; the type given at construction picks the column set. Type 2
 * hides the middle column. Any other type shows it and, when the entry's close flag is 1, puts 封
 * there and hides both sides. Each value is then coloured by IndexNumService.getColor against the
 * entry at the next adapter position, after the colours are reset to defaults cached in the
 * holder.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

//亚欧既是盘
@SuppressLint("SetTextI18n")
public class BBLiveDetailTotalViewBinder extends ItemViewBinder<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean, BBLiveDetailTotalViewBinder.UIViewHolder> {

    /**
     * Read on every bind; 2 selects the two-column layout and any other value the three-column
     * one.
     */
    public int type;

    public BBLiveDetailTotalViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_total, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item) {
        initData(holder, item);
    }


    private void initData(UIViewHolder holder, BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item) {
        //奇数行 有背景色
        if (getPosition(holder) % 2 != 0) {
            // Odd positions are tinted and even ones white; both are set because holders are
            // recycled.
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        } else {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        // 时间
        String timeStr = "";
        // Status 1 with a section shows only the section; otherwise the row shows the section, a
        // line break and the match time, each skipped when empty.
        if (item.getStatus() == 1 && StringUtils.isNotNull(item.getSection())) {
            timeStr = item.getSection();
        } else {
            if (StringUtils.isNotNull(item.getSection()))
                timeStr = item.getSection() + "\n";
            if (StringUtils.isNotNull(item.getMatchTime()))
                timeStr = timeStr + item.getMatchTime();
        }
        holder.time.setText(timeStr);

        //比分
        if (StringUtils.isNotNull(item.getScore())) {
            holder.score.setText(item.getScore());
            holder.score.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the column's width when there is no score.
            holder.score.setVisibility(View.INVISIBLE);
        }

        //是否封盘 1:是 0:否
        if (type != 2) {
            // Visibility is set in each branch because a recycled holder may last have shown the
            // other type or a closed entry.
            holder.rangQiu.setVisibility(View.VISIBLE);
            if (item.getClose() != 1) {
                holder.home.setText(item.getLeft() + "");
                holder.rangQiu.setText(item.getMiddle());
                holder.away.setText(item.getRight() + "");
                holder.home.setVisibility(View.VISIBLE);
                holder.away.setVisibility(View.VISIBLE);
            } else {
                // On a closed entry the side values are hidden but not rewritten, so they keep
                // whatever text the holder last held.
                holder.rangQiu.setText("封");
                holder.home.setVisibility(View.INVISIBLE);
                holder.away.setVisibility(View.INVISIBLE);
            }
        } else {
            // Type 2 ignores the close flag and always shows both side values.
            holder.rangQiu.setVisibility(View.GONE);
            holder.home.setText(item.getLeft() + "");
            holder.away.setText(item.getRight() + "");
            holder.home.setVisibility(View.VISIBLE);
            holder.away.setVisibility(View.VISIBLE);
        }

        if (item.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }

        // Restores the layout colours first so that a recycled row drops an earlier highlight.
        holder.home.setTextColor(holder.homeColors);
        holder.rangQiu.setTextColor(holder.rangQiuColors);
        holder.away.setTextColor(holder.awayColors);

        // Skipped for the last position, which has no following entry to compare with; the middle
        // colour is still computed even when that column is hidden.
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {

            // This cast needs every adapter item to be an ImdlLiveBean. A colour of 0 keeps the
            // layout's text colour.
            int homeColor = IndexNumService.getColor(item.getLeft(), ((BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) getAdapter().getItems().get(getPosition(holder) + 1)).getLeft());
            if (homeColor != 0)
                holder.home.setTextColor(homeColor);

            int middleColor = IndexNumService.getColor(item.getMiddle(), ((BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) getAdapter().getItems().get(getPosition(holder) + 1)).getMiddle());
            if (middleColor != 0)
                holder.rangQiu.setTextColor(middleColor);

            int awayColor = IndexNumService.getColor(item.getRight(), ((BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) getAdapter().getItems().get(getPosition(holder) + 1)).getRight());
            if (awayColor != 0)
                holder.away.setTextColor(awayColor);
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow valueRow;
        public TextView time, score, home, rangQiu, away, updateTime;
        private final ColorStateList homeColors, rangQiuColors, awayColors;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            valueRow = itemView.findViewById(R.id.valueRow);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            home = itemView.findViewById(R.id.home);
            rangQiu = itemView.findViewById(R.id.rangQiu);
            away = itemView.findViewById(R.id.away);
            updateTime = itemView.findViewById(R.id.updateTime);
            // Read right after inflation, before any bind changes them, so they are the layout
            // defaults.
            homeColors = home.getTextColors();
            rangQiuColors = rangQiu.getTextColors();
            awayColors = away.getTextColors();
        }
    }
}
