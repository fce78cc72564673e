/*
 * Binds basketball schedule rows of BBScheduleModel for a MultiType adapter: date, team ranks and
 * names, a score or "VS", and two line columns, each with its result label. onBindViewHolder
 * paints alternating row backgrounds, then sets texts and colours in a fixed order. Later steps
 * overwrite colours set by earlier ones, so moving a block changes what is shown. The type field,
 * set through setType, only affects the full-time score colour, and clicks forward the row's item
 * to an optional listener.
 */
package com.branezo.liveapp.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBScheduleModel;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 篮球资料精选赛程Adapter
 */
public class BBLScheduleViewBinder extends ItemViewBinder<BBScheduleModel, BBLScheduleViewBinder.Holder> {
    /**
     * Read on each bind; 1 colours the full-time score by comparing home and away scores. setType
     * does not refresh the adapter, so only rows bound afterwards follow a new value.
     */
    public int type = 0;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bbl_schedule, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBScheduleModel item) {
        int pos = this.getPosition(holder);
        // Stripes follow adapter position: positions 0, 2 and 4 get c_FAFBFA, and 1, 3 and 5 get
        // white. Both colours are set explicitly because holders are recycled.
        if (pos % 2 == 0) {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));

        }
        holder.tvGameDate.setText(CommonUtils.formatMatchTime(item.getMatchTime()));

        if (TextUtils.isEmpty(item.getHomeRank())) {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
            holder.tvTeamSerialNum.setText("[" + item.getHomeRank() + "]");
        }
        holder.tvTeamOwnerName.setText(item.getHomeName());

        // First colour for the full score: red_mile when getEuro() equals "3", otherwise green5. A
        // null value also gives green5 because equals is called on the literal. The type 1 step
        // near the end may replace this colour.
        if ("3".equals(item.getEuro())) {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
        }

        // Scores are shown for every state except 1 and states above 10. State 5, for example,
        // shows a full score such as "98-95" with the half score below it, while state 1 or state
        // 11 hides the full score and shows "VS" in the half-score view.
        if (item.getState() != 1 && (item.getState() <= 10)) {
            holder.tvFullGameScore.setVisibility(View.VISIBLE);
            holder.tvFullGameScore.setText(item.getHomeScore() + "-" + item.getAwayScore());
            holder.tvHalfGameScore.setText(item.getHomeHalfScore() + "-" + item.getAwayHalfScore());
            holder.tvHalfGameScore.setTextSize(14);
        } else {
            holder.tvFullGameScore.setVisibility(View.GONE);
            holder.tvHalfGameScore.setText("VS");
            holder.tvHalfGameScore.setTextSize(14);
        }

        if (TextUtils.isEmpty(item.getAwayRank())) {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
            holder.tvGuestTeamSerialNum.setText("[" + item.getAwayRank() + "]");
        }

        holder.tvTeamGuestName.setText(item.getAwayName());
        //让球
        if (item.getRangFen() == null) {
            holder.tvRangBall.setText("-");
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            holder.tvRangBall.setText(ExpertService.Goal2GoalCn3(item.getRangFen().getMiddle()));
        }
        // A result equal to "3" shows 赢, and both the result and the line column turn red_mile.
        // Any other non-empty result shows 输 in green5, and an empty or null result shows "-" in
        // grey.
        if (TextUtils.isEmpty(item.getAsia())) {
            holder.tvRangWin.setText("-");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));

        } else {
            if ("3".equals(item.getAsia())) {
                holder.tvRangWin.setText("赢");
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else {
                holder.tvRangWin.setText("输");
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }
        }
        //大小
        if (item.getZongFen() == null) {
            holder.tvBsBall.setText("-");
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            holder.tvBsBall.setText(ExpertService.Goal2GoalCn3(item.getZongFen().getMiddle()));
        }
        if (TextUtils.isEmpty(item.getBs())) {
            holder.tvSsWin.setText("-");
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            if ("3".equals(item.getBs())) {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvSsWin.setText("大");
            } else {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvSsWin.setText("小");
            }
        }
        // This runs after every result colour, so for state 1 all four line columns end up grey
        // whatever the results said.
        if (item.getState() == 1) {
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        }
        // Last colour step for the full score, overriding the getEuro() colour: 101-99 gives
        // red_mile, while 99-101 or a 100-100 tie gives green5.
        if (type == 1) {
            if (item.getHomeScore() > item.getAwayScore()) {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else {
                holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
            }
        }
        // A fresh listener is set on each bind so a recycled row reports its current item. The
        // listener field is read only when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Inner holder whose public fields ButterKnife.bind fills from the annotated ids. Every one of
     * them is used during binding.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_game_date)
        public TextView tvGameDate;
        @BindView(R.id.tv_team_serial_num)
        public TextView tvTeamSerialNum;
        @BindView(R.id.tv_team_owner_name)
        public TextView tvTeamOwnerName;
        @BindView(R.id.tv_full_game_score)
        public TextView tvFullGameScore;
        @BindView(R.id.tv_half_game_score)
        public TextView tvHalfGameScore;
        @BindView(R.id.tv_team_guest_name)
        public TextView tvTeamGuestName;
        @BindView(R.id.tv_guest_team_serial_num)
        public TextView tvGuestTeamSerialNum;
        @BindView(R.id.tv_rang_ball)
        public TextView tvRangBall;
        @BindView(R.id.tv_rang_win)
        public TextView tvRangWin;
        @BindView(R.id.tv_bs_ball)
        public TextView tvBsBall;
        @BindView(R.id.tv_ss_win)
        public TextView tvSsWin;
        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BBScheduleModel model);
    }

    /**
     * Optional; while it is null, clicks on a row do nothing.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }
}
