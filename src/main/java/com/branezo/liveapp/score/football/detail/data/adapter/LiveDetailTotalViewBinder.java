/*
 * Binds one LiveDetail.DataBean row into the item_live_detail_total layout. The row gets an
 * alternating background, the time and an optional score, left and right values with a
 * Goal2GoalCn3-formatted middle value, and a change time formatted by status. Closed rows hide the
 * side cells instead of clearing them, so an open bind must make them visible again. Each value is
 * then coloured against the same field of the next adapter item via IndexNumService.getColor,
 * after resetting to the colours the holder captured from the layout. A type value and an
 * item-click callback are stored on the binder.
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
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

@SuppressLint("SetTextI18n")
public class LiveDetailTotalViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailTotalViewBinder.UIViewHolder> {


    public OnViewBinderInterface onViewBinderInterface;
    public int type;

    /**
     * The constructor only stores type; the item-click callback is attached separately through
     * setOnViewBinderInterface.
     */
    public LiveDetailTotalViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_total, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LiveDetail.DataBean item) {
        initData(holder, item);
    }

    /**
     * Rows alternate their background by adapter position, with odd positions tinted
     * colorPrimaryBg and even ones white.
     */
    private void initData(UIViewHolder holder, LiveDetail.DataBean item) {
        // 判断是奇数还是偶数
        if (getPosition(holder) % 2 != 0)
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        else
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));

        holder.time.setText(item.getTime());
        // A missing score hides the cell with INVISIBLE, which keeps its width so the columns stay
        // in place.
        if (StringUtils.isNotNull(item.getScore())) {
            holder.score.setText(item.getScore());
            holder.score.setVisibility(View.VISIBLE);
        } else {
            holder.score.setVisibility(View.INVISIBLE);
        }

        if (item.getClose() != 1) {
            holder.home.setText(item.getLeft() + "");
            // The middle value is parsed with Double.valueOf and shown through Goal2GoalCn3, and
            // the colour comparison later uses the raw value.
            holder.rangQiu.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
            holder.away.setText(item.getRight() + "");
            // The side cells are made visible again here because a closed row hides them and the
            // holder may be reused for an open one.
            holder.home.setVisibility(View.VISIBLE);
            holder.away.setVisibility(View.VISIBLE);
        } else {
            // A closed row shows 封 in the middle and hides the side cells, whose old text stays
            // behind them.
            holder.rangQiu.setText("封");
            holder.home.setVisibility(View.INVISIBLE);
            holder.away.setVisibility(View.INVISIBLE);
        }

        // Status 1 formats the change time with long2Date, and other statuses use long2Time3.
        if (item.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }

        // Colours go back to the captured defaults first, so a recycled holder loses any earlier
        // highlight when a comparison returns 0.
        holder.home.setTextColor(holder.homeDefaultColors);
        holder.rangQiu.setTextColor(holder.rangQiuDefaultColors);
        holder.away.setTextColor(holder.awayDefaultColors);

        // 跟下一条数据比较大小
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
            // The last row has no next item and is skipped. The next entry is cast to
            // LiveDetail.DataBean, and a returned colour of 0 keeps the default text colour.
            int homeColor = IndexNumService.getColor(item.getLeft(), ((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder) + 1)).getLeft());
            if (homeColor !=0) {
                holder.home.setTextColor(homeColor);
            }

            // The middle and right values repeat the left comparison on their own fields.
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

    /**
     * Stores the item-click callback in the public field.
     */
    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(LiveDetail.DataBean data);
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
        private final ColorStateList homeDefaultColors;
        private final ColorStateList rangQiuDefaultColors;
        private final ColorStateList awayDefaultColors;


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
            // The layout's colours are captured once here, before any bind changes them.
            homeDefaultColors = home.getTextColors();
            rangQiuDefaultColors = rangQiu.getTextColors();
            awayDefaultColors = away.getTextColors();
        }
    }
}
