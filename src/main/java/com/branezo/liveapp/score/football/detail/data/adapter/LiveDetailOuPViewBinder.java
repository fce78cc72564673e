/*
 * Binds one LiveDetail.DataBean row into the item_live_detail_oup table row. The row gets a
 * background that alternates by position, the time and an optional score, the left, middle and
 * right values or a closed marker, and a change time whose format depends on status. Each of the
 * three values is then coloured by comparing it with the same field of the next item in the
 * adapter through IndexNumService.getColor. The holder keeps the layout's original text colours so
 * every bind can reset them before that comparison, which makes each row's look depend on list
 * order as well as its own data.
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
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

@SuppressLint("SetTextI18n")
public class LiveDetailOuPViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailOuPViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_oup, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LiveDetail.DataBean item) {
        initData(holder, item);
    }

    /**
     * The background alternates by adapter position: odd positions get colorPrimaryBg and even
     * ones white. For example, position 3 gives 3 % 2 = 1 and so the tinted colour.
     */
    private void initData(UIViewHolder holder, LiveDetail.DataBean item) {
        // 判断是奇数还是偶数
        if (getPosition(holder) % 2 != 0)
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        else
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));

        holder.time.setText(item.getTime());
        // INVISIBLE keeps the score cell's space in the row, so the other cells do not shift when
        // a row has no score. The old text stays in place but hidden.
        if (StringUtils.isNotNull(item.getScore())) {
            holder.score.setText(item.getScore());
            holder.score.setVisibility(View.VISIBLE);
        } else {
            holder.score.setVisibility(View.INVISIBLE);
        }
        // When getClose() is 1, only the middle column is written, with 封; left and right are
        // cleared in that branch.
        if (item.getClose() != 1) {
            // Concatenating with an empty string turns each value into a String before it reaches
            // setText.
            holder.home.setText(item.getLeft() + "");
            holder.rangQiu.setText(item.getMiddle() + "");
            holder.away.setText(item.getRight() + "");
        } else {
            holder.home.setText("");
            holder.rangQiu.setText("封");
            holder.away.setText("");
        }
        // Status 1 formats the change time with long2Date, and every other status uses long2Time3.
        if (item.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }

        // Colours are reset to the layout's own values first, because a recycled holder may still
        // carry a colour from another row, and a comparison that returns 0 would otherwise leave
        // that colour in place.
        holder.home.setTextColor(holder.homeTextColors);
        holder.rangQiu.setTextColor(holder.rangQiuTextColors);
        holder.away.setTextColor(holder.awayTextColors);
        // 跟下一条数据比较大小
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
            // The last row is skipped because it has no next item. The next entry is cast to
            // LiveDetail.DataBean, so the list must hold only that type after this row. A colour
            // of 0 means the layout's default text colour is kept.
            int homeColor = IndexNumService.getColor(item.getLeft(), ((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder) + 1)).getLeft());
            if (homeColor !=0) {
                holder.home.setTextColor(homeColor);
            }

            // The middle and right values use the same next-row comparison as the left value, each
            // on its own field.
            int rangColor = IndexNumService.getColor(item.getMiddle(), ((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder) + 1)).getMiddle());
            if (rangColor != 0) {
                holder.rangQiu.setTextColor(rangColor);
            }

            int awayColor = IndexNumService.getColor(item.getRight(), ((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder) + 1)).getRight());
            if (awayColor != 0) {
                holder.away.setTextColor(awayColor);
            }
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow valueRow;
        public TextView time;
        public TextView score;
        public View underline_title;
        public TextView home;
        public TextView rangQiu;
        public TextView away;
        public TextView updateTime;
        public ColorStateList homeTextColors;
        public ColorStateList rangQiuTextColors;
        public ColorStateList awayTextColors;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            valueRow = itemView.findViewById(R.id.valueRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            home = itemView.findViewById(R.id.home);
            rangQiu = itemView.findViewById(R.id.rangQiu);
            away = itemView.findViewById(R.id.away);
            updateTime = itemView.findViewById(R.id.updateTime);
            // The layout's text colours are captured before any bind changes them, which gives
            // initData a baseline to restore on every bind.
            homeTextColors = home.getTextColors();
            rangQiuTextColors = rangQiu.getTextColors();
            awayTextColors = away.getTextColors();
        }
    }


}
