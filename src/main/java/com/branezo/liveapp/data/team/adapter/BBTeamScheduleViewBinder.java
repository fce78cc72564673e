/*
 * Shows one basketball team schedule entry per list row and passes taps on a row to an optional
 * listener. onCreateViewHolder inflates the row layout and builds a Holder, whose constructor
 * binds its view fields. onBindViewHolder then fills those fields from a BBTeamScheduleModel: a
 * striped background by position, the date, the team names, either a score pair or VS, and the 让球
 * and 大小 columns, colored by their results. Rows are reused, so each bind sets text, visibility
 * and color on every path it touches instead of relying on defaults.
 */
package com.branezo.liveapp.data.team.adapter;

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
import com.branezo.liveapp.data.entity.BBTeamScheduleModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 篮球 数据 - 赛程
 */
public class BBTeamScheduleViewBinder extends ItemViewBinder<BBTeamScheduleModel, BBTeamScheduleViewBinder.Holder> {

    /**
     * The view fields must be public and non-final because the binding class writes them directly.
     * ButterKnife.bind fills them in the constructor, before any bind call reads them.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;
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

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent RecyclerView attaches the row, not the inflater.
        View v = inflater.inflate(R.layout.item_bbl_schedule, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBTeamScheduleModel model) {

        // The adapter position picks the stripe: positions 0, 2 and 4 get c_FAFBFA, and 1, 3 and 5
        // get white. Both branches set a color, so a reused row that changes parity is repainted.
        int position = getPosition(holder);

        /**
         * 设置背景（斑马背景）
         */
        if (position % 2 == 0) {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            // 白色默认背景
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        /**
         * 日期时间
         */
        holder.tvGameDate.setText(CommonUtils.formatMatchTimeTwo(model.getMatchTime()));

        /**
         * 主客队
         */
        holder.tvTeamSerialNum.setVisibility(View.GONE);
        // 主队名字
        holder.tvTeamOwnerName.setText(model.getHomeName());


        // 比分
        if (model.getWinOrLose() == 3) {
            // Only winOrLose 3 colors the full score red. Every other value gives green5.
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
        }
        // State 1, or any state above 10, hides the full score and shows VS in the half-score view
        // at 12sp. Otherwise both scores show: for example, home 98, away 95, half 50 to 47 gives
        // "98-95" and "50-47" at 10sp. Both branches set the text size, so a reused row does not
        // keep the other size.
        if (model.getState() == 1 || model.getState() > 10) {
            holder.tvFullGameScore.setVisibility(View.GONE);

            holder.tvHalfGameScore.setText("VS");
            holder.tvHalfGameScore.setTextSize(12f);
        } else {
            holder.tvFullGameScore.setVisibility(View.VISIBLE);
            holder.tvFullGameScore.setText(model.getHomeScore() + "-" + model.getAwayScore());

            holder.tvHalfGameScore.setText(model.getHomeHalfScore() + "-" + model.getAwayHalfScore());
            holder.tvHalfGameScore.setTextSize(10f);
        }

        // 客队名字
        holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
        holder.tvTeamGuestName.setText(model.getAwayName());

        // 让球
        if (TextUtils.isEmpty(model.getAsiaMid())) {
            holder.tvRangBall.setText("-");
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            // No color is set here because every branch of the result check below sets
            // tvRangBall's color, and that covers this case too.
            holder.tvRangBall.setText(model.getAsiaMid());
        }
        // The null check must come before == 3, because comparing a null result with an int would
        // throw on unboxing. Null, and any value other than 3 or 0, falls through to the grey "-".
        if (model.getAsiaResult() != null && model.getAsiaResult() == 3) {
            holder.tvRangWin.setText("赢");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (model.getAsiaResult() != null && model.getAsiaResult() == 0) {
            holder.tvRangWin.setText("输");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
        } else {
            holder.tvRangWin.setText("-");
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        }

        // 大小
        if (TextUtils.isEmpty(model.getBsMid())) {
            holder.tvBsBall.setText("-");
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            holder.tvBsBall.setText(model.getBsMid());
        }
        // This uses the same three-way split as the 让球 result: 3 gives a red 大, 0 gives a green5
        // 小, and null or anything else gives a grey "-".
        if (model.getBsResult() != null && model.getBsResult() == 3) {
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            holder.tvSsWin.setText("大");
        } else if (model.getBsResult() != null && model.getBsResult() == 0) {
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            holder.tvSsWin.setText("小");
        } else {
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setText("-");
        }

        // 未开赛时，颜色和输赢无关，更改为灰色
        if (model.getState() == 1) {
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        }

        // listener is read when the tap happens, not when the row is bound, so a listener set
        // after binding still receives taps. model is the item from this bind, and each rebind
        // replaces the previous click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemView 的 Click 事件
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }

    /**
     * Null by default; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener listener;

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BBTeamScheduleModel model);
    }
}
