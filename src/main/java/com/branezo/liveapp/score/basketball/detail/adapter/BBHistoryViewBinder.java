/*
 * RecyclerView binder for one past-game row built from HistoryEntity. It shows the same data as
 * BBHistoryAdapter but works with recycled holders. onBindViewHolder hands off to initData, which
 * stripes the row, then writes the date, names, full scores, bracketed half scores, handicap
 * columns and colors. Because a holder can carry over a previous row's state, each color branch
 * sets all four name and score colors.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * <pre>
 *     Describe     : 赛事历史数据
 * </pre>
 */
public class BBHistoryViewBinder extends ItemViewBinder<HistoryEntity, BBHistoryViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                           @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_data_history_bb, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder ui, @NonNull HistoryEntity data) {
        // 设置数据
        initData(ui, data);
    }

    private void initData(UIViewHolder ui, HistoryEntity data) {
        // 设置item之间的颜色
        if (Utils.isEvenNumber(getPosition(ui))) {
            ui.layoutItem.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            ui.layoutItem.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        // 赋值数据
        ui.date.setText(data.getDate());
        // Names pass through DataService.formatName before display, in the same way as
        // BBHistoryAdapter does.
        ui.homeName.setText(DataService.formatName(data.getHomeName()));
        ui.scoreHomeTop.setText(data.getScore_home_top());
        ui.scoreAwayTop.setText(data.getScore_away_top());
        // Away bottom score comes first. For example, away 48 and home 52 gives "(48-52)".
        ui.score_half.setText("("+data.getScore_away_bottom()+"-"+ data.getScore_home_bottom() +")");
        ui.awayName.setText(DataService.formatName(data.getAwayName()));
        ui.concedePoints.setText(data.getConcedePoints());
        ui.bigOrSmall.setText(data.getBigOrSmall());
        /**红黑*/
        if (data.getTeamId() == data.getHomeTeamId()) {
            // When getTeamId equals the home id, the home name and score take the flag color from
            // getHomeFlag.
            ui.homeName.setTextColor(DataService.getColor_score(data.getHomeFlag()));
            ui.scoreHomeTop.setTextColor(DataService.getColor_score(data.getHomeFlag()));
            // The opposite side is reset to colorPrimaryTextDark so a recycled holder does not
            // keep a flag color from an earlier row.
            ui.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            ui.scoreAwayTop.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            // This branch also runs when getTeamId matches neither id, and in that case the away
            // side is still colored from getAwayFlag.
            ui.awayName.setTextColor(DataService.getColor_score(data.getAwayFlag()));
            ui.scoreAwayTop.setTextColor(DataService.getColor_score(data.getAwayFlag()));
            ui.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            ui.scoreHomeTop.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        // The entity's stored values are used directly as color ints.
        ui.concedePoints.setTextColor(data.getColor_winOrLose());
        ui.bigOrSmall.setTextColor(data.getColor_bigOrSmall());
    }


    /**
     * Fields are filled by ButterKnife.bind through BBHistoryViewBinder$UIViewHolder_ViewBinding,
     * so their ids must match that class.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.awayName)
        public TextView awayName;
        @BindView(R.id.score_away_top)
        public TextView scoreAwayTop;
        @BindView(R.id.tv_vs)
        public TextView tvVs;
        @BindView(R.id.score_home_top)
        public TextView scoreHomeTop;
        @BindView(R.id.score_half)
        public TextView score_half;
        @BindView(R.id.homeName)
        public TextView homeName;
        @BindView(R.id.concedePoints)
        public TextView concedePoints;
        @BindView(R.id.bigOrSmall)
        public TextView bigOrSmall;
        @BindView(R.id.layout_item)
        public TableRow layoutItem;

        public UIViewHolder(@NonNull View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
