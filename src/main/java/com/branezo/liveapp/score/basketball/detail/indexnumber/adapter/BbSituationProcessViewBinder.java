/*
 * Renders a basketball game's score table, quarter by quarter, as one row in a MultiType
 * RecyclerView list. onCreateViewHolder inflates the row layout, and the nested UIViewHolder fills
 * its view fields through ButterKnife. onBindViewHolder then hands the BBDTMain item to initData.
 * initData always writes the team names, but writes the quarter, overtime and total scores only
 * once the event status counts as started. Zero values are shown as placeholders rather than
 * digits, and the overtime column is shown or hidden as a whole depending on whether either team
 * has overtime points.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;

@SuppressLint("SetTextI18n")
public class BbSituationProcessViewBinder extends ItemViewBinder<BBDTMain, BbSituationProcessViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the returned row to the parent
        // itself.
        View root = inflater.inflate(R.layout.item_score_detail_situation_process_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBDTMain item) {
        initData(holder, item);
    }

    /**
     * Reads everything through mainData.getData() with no null checks, so the item, its data, and
     * the home, away and event objects must all be non-null.
     */
    private void initData(UIViewHolder holder, BBDTMain mainData) {
        // Only the home name carries the "[主]" suffix; the away name is shown as is.
        holder.homeName.setText(mainData.getData().getHome().getShortNameZh() + "[主]");//主队
        holder.awayName.setText(mainData.getData().getAway().getShortNameZh());//客队

        // When BBUtils.isAllNoStart reports the status as not started, the whole block is skipped,
        // and the score cells keep whatever text the recycled row last showed.
        if (!BBUtils.isAllNoStart(mainData.getData().getEvent().getStatus())) {
            /****** 主队局数 ******/
            if (mainData.getData().getHome().getFirst() != 0) {
                holder.homeOne.setText(mainData.getData().getHome().getFirst() + "");

            } else {
                holder.homeOne.setText("-");
            }

            if (mainData.getData().getHome().getSecond() != 0) {
                holder.homeTwo.setText(mainData.getData().getHome().getSecond() + "");
            } else {
                holder.homeTwo.setText("-");
            }

            if (mainData.getData().getHome().getThird() != 0) {
                holder.homeThird.setText(mainData.getData().getHome().getThird() + "");
            } else {
                holder.homeThird.setText("-");
            }

            if (mainData.getData().getHome().getFourth() != 0) {
                holder.homeForth.setText(mainData.getData().getHome().getFourth() + "");
            } else {
                holder.homeForth.setText("-");
            }

            // An overtime value of 0 leaves the cell blank rather than showing "-", unlike the
            // quarter cells.
            if (mainData.getData().getHome().getOts() != 0) {
                holder.homeOvertime.setText(mainData.getData().getHome().getOts() + "");

            } else {
                holder.homeOvertime.setText("");
            }

            // The total falls back to the literal "0" rather than "-", so a started game always
            // shows a total in digits.
            if (mainData.getData().getHome().getScore() != 0) {
                holder.homeTotal.setText(mainData.getData().getHome().getScore() + "");
            } else {
                holder.homeTotal.setText("0");
            }

            /****** 客队局数 ******/
            if (mainData.getData().getAway().getFirst() != 0) {
                holder.awayOne.setText(mainData.getData().getAway().getFirst() + "");
            } else {
                holder.awayOne.setText("-");
            }

            if (mainData.getData().getAway().getSecond() != 0) {
                holder.awayTwo.setText(mainData.getData().getAway().getSecond() + "");
            } else {
                holder.awayTwo.setText("-");
            }

            if (mainData.getData().getAway().getThird() != 0) {
                holder.awayThird.setText(mainData.getData().getAway().getThird() + "");
            } else {
                holder.awayThird.setText("-");
            }

            if (mainData.getData().getAway().getFourth() != 0) {
                holder.awayForth.setText(mainData.getData().getAway().getFourth() + "");
            } else {
                holder.awayForth.setText("-");
            }

            if (mainData.getData().getAway().getOts() != 0) {
                holder.awayOvertime.setText(mainData.getData().getAway().getOts() + "");
            } else {
                holder.awayOvertime.setText("");
            }

            if (mainData.getData().getAway().getScore() != 0) {
                holder.awayTotal.setText(mainData.getData().getAway().getScore() + "");
            } else {
                holder.awayTotal.setText("0");
            }


            // The overtime column and its header are hidden only when both teams have 0 overtime
            // points. For example, home ots = 5 with away ots = 0 shows all three, with the away
            // cell blank. Visibility is set both ways because rows are recycled.
            if (mainData.getData().getAway().getOts() == 0 && mainData.getData().getHome().getOts() == 0) {
                holder.homeOvertime.setVisibility(View.GONE);
                holder.awayOvertime.setVisibility(View.GONE);
                holder.titleItemAddTime.setVisibility(View.GONE);
            } else {
                holder.titleItemAddTime.setVisibility(View.VISIBLE);
                holder.homeOvertime.setVisibility(View.VISIBLE);
                holder.awayOvertime.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Compares the home and away values: the larger gets colorPrimaryText_2 and the smaller
     * text_gray, and a tie colors both colorPrimaryText_2. Both Integers are unboxed by the
     * comparison, so neither may be null.
     */
    private void switchColor(Integer value1, Integer value2, TextView homeTextView, TextView awayTextView) {
        if (value1 > value2) {
            homeTextView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
            awayTextView.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        } else if (value1 < value2) {
            homeTextView.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            awayTextView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
        } else {
            homeTextView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
            awayTextView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_invisible)
        public TextView nameInvisible;
        @BindView(R.id.title_item_addTime)
        public TextView titleItemAddTime;
        @BindView(R.id.away_name)
        public TextView awayName;
        @BindView(R.id.away_one)
        public TextView awayOne;
        @BindView(R.id.away_two)
        public TextView awayTwo;
        @BindView(R.id.away_third)
        public TextView awayThird;
        @BindView(R.id.away_forth)
        public TextView awayForth;
        @BindView(R.id.away_overtime)
        public TextView awayOvertime;
        @BindView(R.id.away_total)
        public TextView awayTotal;
        @BindView(R.id.home_name)
        public TextView homeName;
        @BindView(R.id.home_one)
        public TextView homeOne;
        @BindView(R.id.home_two)
        public TextView homeTwo;
        @BindView(R.id.home_third)
        public TextView homeThird;
        @BindView(R.id.home_forth)
        public TextView homeForth;
        @BindView(R.id.home_overtime)
        public TextView homeOvertime;
        @BindView(R.id.home_total)
        public TextView homeTotal;

        public UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
