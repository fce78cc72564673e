/*
 * Binds each entry of a live odds history into one table row showing time, score, home and away
 * values and the update time. Row decoration depends on the adapter position: the header row shows
 * only at position 0, odd positions are tinted, and the closing underline appears only on an odd
 * last row. Home, middle and away text colours come from IndexNumService.getColor, which compares
 * the entry with the one at the next position. The holder keeps the layout's default colours so
 * that every bind can reset them first.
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

//欧赔即时盘详
@SuppressLint("SetTextI18n")
public class BBLiveDetailOuPViewBinder extends ItemViewBinder<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean, BBLiveDetailOuPViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_oup_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item) {
        initData(holder, item);
    }


    private void initData(UIViewHolder holder, BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item) {
        //标题
        if (getPosition(holder) == 0) {
            // Both branches set visibility because holders are recycled; a row moved away from
            // position 0 must hide the header it once showed.
            holder.titleRow.setVisibility(View.VISIBLE);
            holder.underline_title.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
            holder.underline_title.setVisibility(View.GONE);
        }

        // 最后一排，并且是偶数行
        if (getAdapter().getItemCount() - 1 == getPosition(holder) && getPosition(holder) % 2 != 0) {
            // Example: with 4 items, position 3 is last and odd, so the underline shows; with 5
            // items, position 4 is last but even, so it stays hidden.
            holder.underline_item.setVisibility(View.VISIBLE);
        } else {
            holder.underline_item.setVisibility(View.GONE);
        }


        //奇数行 有背景色
        if (getPosition(holder) % 2 != 0) {
            // Odd positions (the 2nd, 4th, ... rows) get colorPrimaryBg and even ones get white;
            // both are set so a recycled row never keeps the other tint.
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        } else {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        //时间
        String timeStr = "";
        // Status 1 with a section shows the section alone; otherwise the section and match time
        // are joined by a line break, each skipped when empty, so when both are empty the text is
        // an empty string.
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
            // INVISIBLE keeps the score's space, so the columns stay aligned when there is no
            // score.
            holder.score.setVisibility(View.INVISIBLE);
        }

        // 数据
        holder.home.setText(item.getLeft() + "");
        holder.away.setText(item.getRight() + "");

        if (item.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }

        // Reset to the cached defaults before recolouring, otherwise a recycled row would keep the
        // highlight from the item it showed before.
        holder.home.setTextColor(holder.homeColors);
        holder.rangQiu.setTextColor(holder.rangQiuColors);
        holder.away.setTextColor(holder.awayColors);

        // The last position has no next entry to compare with, so it keeps the default colours.
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {

            // This cast needs every adapter item to be an ImdlLiveBean. getColor returning 0
            // leaves the layout's default text colour.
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

    public OnViewBinderInterface onViewBinderInterface;

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow titleRow, valueRow;
        public TextView time, score, home, rangQiu, away, updateTime;
        public View underline_title, underline_item;
        final ColorStateList homeColors, rangQiuColors, awayColors;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            titleRow = itemView.findViewById(R.id.titleRow);
            valueRow = itemView.findViewById(R.id.valueRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            underline_item = itemView.findViewById(R.id.underline_item);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            home = itemView.findViewById(R.id.home);
            rangQiu = itemView.findViewById(R.id.rangQiu);
            away = itemView.findViewById(R.id.away);
            updateTime = itemView.findViewById(R.id.updateTime);
            // Captured once, before any bind recolours the views, so these are the layout's own
            // colours.
            homeColors = home.getTextColors();
            rangQiuColors = rangQiu.getTextColors();
            awayColors = away.getTextColors();
        }
    }
}
