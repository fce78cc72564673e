/*
 * Binds one row of a basketball point-difference table, showing home and away totals, wins and
 * losses for one band of point differences. The band label and the striped background are both
 * chosen from the row's adapter position, not from the bean. The holder looks up its eight views
 * once, when the row layout is inflated.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBDiffStatisticBean;

public class BBDiffScoreViewBinder extends ItemViewBinder<BBDiffStatisticBean, BBDiffScoreViewBinder.DiffViewHolder> {

    @NonNull
    @Override
    public DiffViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                             @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_diff_score_layout, viewGroup, false);
        return new DiffViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull DiffViewHolder ui, @NonNull BBDiffStatisticBean data) {
        // Stripes by adapter position: position 0 gets white, position 1 gets #F5F7F8, and so on
        // alternately.
        if (getPosition(ui) % 2 == 0) {
            ui.mLlScoreLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            ui.mLlScoreLayout.setBackgroundColor(Color.parseColor("#F5F7F8"));
        }

        // Any exception while filling the six counts is printed and swallowed, so the row still
        // gets its title. Counts set before the failure stay, and later ones keep whatever text
        // the recycled holder had.
        try {
            ui.tvHomeSum.setText(data.getHomeSum());
            ui.tvHomeWin.setText(data.getHomeWin());
            ui.tvHomeLoss.setText(data.getHomeLoss());
            ui.tvAwaySum.setText(data.getAwaySum());
            ui.tvAwayWin.setText(data.getAwayWin());
            ui.tvAwayLoss.setText(data.getAwayLoss());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each row position stands for a range of point differences
        switch (getPosition(ui)) {
            case 0:
                ui.tvTitle.setText("1-5");
                break;
            case 1:
                ui.tvTitle.setText("6-10");
                break;
            case 2:
                ui.tvTitle.setText("11-15");
                break;
            case 3:
                ui.tvTitle.setText("16-20");
                break;
            case 4:
                ui.tvTitle.setText("21-25");
                break;
            case 5:
                ui.tvTitle.setText("26+");
                break;
            // Only positions 0 to 5 have a band. For example, position 3 shows "16-20", and
            // position 6 or any later row shows "-".
            default:
                ui.tvTitle.setText("-");
                break;
        }
    }


    /**
     * Holds the views found in item_diff_score_layout. A missing id leaves its field null and
     * fails only when bound.
     */
    public static class DiffViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLlScoreLayout;
        public TextView tvHomeSum;
        public TextView tvHomeWin;
        public TextView tvHomeLoss;
        public TextView tvTitle;
        public TextView tvAwaySum;
        public TextView tvAwayWin;
        public TextView tvAwayLoss;

        public DiffViewHolder(@NonNull View root) {
            super(root);
            mLlScoreLayout = root.findViewById(R.id.ll_diff_score_layout);
            tvHomeSum = root.findViewById(R.id.tv_home_sum);
            tvHomeWin = root.findViewById(R.id.tv_home_win);
            tvHomeLoss = root.findViewById(R.id.tv_home_loss);
            tvTitle = root.findViewById(R.id.tv_title);
            tvAwaySum = root.findViewById(R.id.tv_away_sum);
            tvAwayWin = root.findViewById(R.id.tv_away_win);
            tvAwayLoss = root.findViewById(R.id.tv_away_loss);
        }
    }
}
