/*
 * Binds one LiveDetail.DataBean row into the item_live_detail_rangqiu layout. It follows the same
 * steps as the other row binders: alternating background, time, score, three values or a closed
 * marker, change time, then colouring each value against the next item through
 * IndexNumService.getColor. It also shows a header row only at position 0 and an item divider only
 * on the last row at an odd position, and it formats the middle value with
 * ExpertService.Goal2GoalCn3. Because layout and colour depend on position and on the next item, a
 * row's look changes when the list around it changes.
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
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

@SuppressLint("SetTextI18n")
public class LiveDetailRangQiuViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailRangQiuViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_rangqiu, parent, false);
        return new UIViewHolder(root);
    }


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LiveDetail.DataBean item) {
        initData(holder, item);
    }

    private void initData(final UIViewHolder holder, LiveDetail.DataBean item) {

        // Only position 0 shows the header row and its underline, so the first data row also
        // carries the table header. Other rows use GONE, so the hidden header takes no space.
        if (getPosition(holder) == 0) {
            holder.titleRow.setVisibility(View.VISIBLE);
            holder.underline_title.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
            holder.underline_title.setVisibility(View.GONE);
        }

        // 分割线
        if (getAdapter().getItemCount() - 1 == getPosition(holder)) {
            // Only the last row can show the item divider, and only when its position is odd,
            // which means the list has an even count. With 4 items the last row is at position 3,
            // so the divider shows; with 3 items it is at position 2, so the divider stays hidden.
            if (getPosition(holder) % 2 != 0) {
                holder.underline_item.setVisibility(View.VISIBLE);
            } else {
                holder.underline_item.setVisibility(View.GONE);
            }
        } else {
            holder.underline_item.setVisibility(View.GONE);
        }

        // 判断是奇数还是偶数
        if (getPosition(holder) % 2 != 0)
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        else
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));

        holder.time.setText(item.getTime());
        // The score is written as given, with no empty check or visibility change.
        holder.score.setText(item.getScore());
        if (item.getClose() != 1) {
            holder.home.setText(item.getLeft() + "");
            // The middle value passes through Double.valueOf and is shown as formatted by
            // Goal2GoalCn3, while the colour comparison below still uses the raw value. A closed
            // row clears the side values instead of hiding them.
            holder.rangQiu.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
            holder.away.setText(item.getRight() + "");
        } else {
            holder.home.setText("");
            holder.rangQiu.setText("封");
            holder.away.setText("");
        }

        // Unlike the other two binders here, this one always formats the change time with
        // long2Date, whatever the status.
        holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));

        // Resetting to the captured colours stops a recycled holder from keeping a highlight when
        // the new comparison returns 0.
        holder.home.setTextColor(holder.homeDefaultColors);
        holder.rangQiu.setTextColor(holder.rangQiuDefaultColors);
        holder.away.setTextColor(holder.awayDefaultColors);

        // 跟下一条数据比较大小
        if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
            // Comparison with the next row needs a next item, so the last row is skipped. A colour
            // of 0 from IndexNumService.getColor leaves the default text colour.
            int homeColor = IndexNumService.getColor(item.getLeft(), ((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder) + 1)).getLeft());
            if (homeColor !=0) {
                holder.home.setTextColor(homeColor);
            }

            // The middle comparison uses the raw getMiddle values, not the Goal2GoalCn3 text shown
            // in the cell.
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

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
    }


    public interface OnViewBinderInterface {
        void onItemClick(LiveDetail.DataBean data);

    }

    /**
     * Besides the cells, the holder keeps the header row and both dividers, which initData shows
     * or hides by position.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow titleRow;
        public TableRow valueRow;
        public TextView time;
        public TextView score;
        public View underline_title;
        public View underline_item;
        public TextView home;
        public TextView rangQiu;
        public TextView away;
        public TextView updateTime;
        final ColorStateList homeDefaultColors;
        final ColorStateList rangQiuDefaultColors;
        final ColorStateList awayDefaultColors;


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
            // The default colours are final and are captured at construction, before any bind
            // recolours the cells.
            homeDefaultColors = home.getTextColors();
            rangQiuDefaultColors = rangQiu.getTextColors();
            awayDefaultColors = away.getTextColors();
        }
    }
}
