/*
 * Fills one football schedule row from a FBLScheduleModel: the formatted match time, the home and
 * away team names, the full-time and half-time scores or "VS", the handicap and over/under cells
 * taken from the odds map, and a pair of cells derived from getHc and getAc. Text colours come
 * from the result strings getEu, getAsia and getOu. Rows alternate background by adapter position.
 * A tap on the row passes the bound model to the optional listener. The Holder's views are filled
 * by ButterKnife.
 */
package com.branezo.liveapp.data.adapter;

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
import com.branezo.liveapp.data.entity.FBLScheduleModel;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.Map;

/**
 * description ： 足球 赛程
 */
public class FBLScheduleViewBinder extends ItemViewBinder<FBLScheduleModel, FBLScheduleViewBinder.Holder> {

    /**
     * Receives the model that was bound to the row when that row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(FBLScheduleModel itemData);
    }

    /**
     * Starts out null. The click handler reads this field at tap time, so taps do nothing until a
     * listener is set, and a listener set later still applies to rows already bound.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View root = inflater.inflate(R.layout.item_fbl_schedule, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FBLScheduleModel item) {
        // Zebra striping by adapter position: position 4 gives 4 % 2 = 0, so c_FAFBFA, and
        // position 3 gives white. Both branches set a colour because a recycled holder keeps the
        // colour from its previous position.
        int position = getPosition(holder);
        if (position % 2 == 0) {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FAFBFA));
        } else {
            holder.rlRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        //赛程
        //比赛时间
        String matchTime = item.getMatchTime();
        holder.tvGameDate.setText(CommonUtils.formatMatchTime(matchTime));
        // The home serial-number view is GONE in both branches. The text is set only for a
        // non-empty getHor; for example, "5" becomes "[5]".
        if (TextUtils.isEmpty(item.getHor())) {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvTeamSerialNum.setVisibility(View.GONE);
            holder.tvTeamSerialNum.setText("[" + item.getHor() + "]");
        }
        //主队
        holder.tvTeamOwnerName.setText(item.getHomeTeamName());
        //全场
        if ("胜".equals(item.getEu())) {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if ("负".equals(item.getEu())) {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.green5));
        } else {
            holder.tvFullGameScore.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
        }
        // State 1 hides the full score and shows "VS" at size 12. Any other state shows
        // getHs-getAs and getHhs-getAhs at size 10; for example, 2 and 1 give "2-1". Visibility
        // and text size are set in both branches so a recycled row does not keep the other layout.
        if (item.getState() == 1) {
            holder.tvFullGameScore.setVisibility(View.GONE);
            holder.tvHalfGameScore.setText("VS");
            holder.tvHalfGameScore.setTextSize(12);
        } else {
            holder.tvFullGameScore.setVisibility(View.VISIBLE);
            holder.tvFullGameScore.setText(item.getHs() + "-" + item.getAs());
            holder.tvHalfGameScore.setText(item.getHhs() + "-" + item.getAhs());
            holder.tvHalfGameScore.setTextSize(10);
        }
        //客队
        if (TextUtils.isEmpty(item.getAyr())) {
            // As with the home side, this view stays GONE either way, and its text is set only for
            // a non-empty getAyr.
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
        } else {
            holder.tvGuestTeamSerialNum.setVisibility(View.GONE);
            holder.tvGuestTeamSerialNum.setText("[" + item.getAyr() + "]");
        }
        holder.tvTeamGuestName.setText(item.getAwayTeamName());
        // The sum decides whether both cells show "-". With getHc 5 and getAc 3, tvJqBall shows
        // "8" and tvJqWin shows "5-3". A sum of 0, including when both values are 0, shows "-" in
        // both cells.
        int jqWin = item.getAc() + item.getHc();

        if (jqWin == 0) {
            holder.tvJqBall.setText("-");
            holder.tvJqWin.setText("-");
        } else {
            holder.tvJqBall.setText(jqWin + "");
            holder.tvJqWin.setText(item.getHc() + "-" + item.getAc());
        }

        // With no odds map at all, the four odds cells show "-" in grey c_A2A6AF.
        if (item.getOdds() == null) {
            holder.tvRangBall.setText("-");
            holder.tvRangWin.setText("-");
            holder.tvBsBall.setText("-");
            holder.tvSsWin.setText("-");
            holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
        } else {
            //2: 让球 3: 大小
            Map<Integer, IndexDataBean> odds = item.getOdds();
            // Per the key comment above, key 2 is the handicap entry and key 3 is the over/under
            // entry. A missing key yields null, which is handled below.
            IndexDataBean rangBall = odds.get(2);
            IndexDataBean daxiao = odds.get(3);
            //让球
            //赢 输 走
            if ("赢".equals(item.getAsia())) {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if ("输".equals(item.getAsia())) {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else if ("走".equals(item.getAsia())) {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            } else {
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
                holder.tvRangWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }
            if (rangBall != null) {
                // The entry's middle value is passed through Double.valueOf and then formatted by
                // ExpertService.Goal2GoalCn3.
                holder.tvRangBall.setText(ExpertService.Goal2GoalCn3(Double.valueOf(rangBall.getMiddle())));
            } else {
                holder.tvRangBall.setText("-");
                holder.tvRangBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }
            // The result text is shown as it is, or "-" when it is empty or null.
            if (TextUtils.isEmpty(item.getAsia())) {
                holder.tvRangWin.setText("-");
            } else {
                holder.tvRangWin.setText(item.getAsia());
            }

            //大小
            //大 小 走
            if ("大".equals(item.getOu())) {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
            } else if ("小".equals(item.getOu())) {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.green5));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.green5));
            } else if ("走".equals(item.getOu())) {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_4F8EFE));
            } else {
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
                holder.tvSsWin.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }

            // An absent over/under entry shows "-" and resets that cell to grey, overriding the
            // colour chosen above.
            if (daxiao != null) {
                holder.tvBsBall.setText(ExpertService.Goal2GoalCn3(Double.valueOf(daxiao.getMiddle())));
            } else {
                holder.tvBsBall.setText("-");
                holder.tvBsBall.setTextColor(ResourceUtils.getColorById(R.color.c_A2A6AF));
            }

            if (TextUtils.isEmpty(item.getOu())) {
                holder.tvSsWin.setText("-");
            } else {
                holder.tvSsWin.setText(item.getOu());
            }
        }

        // A new listener is attached on every bind and captures the current item, so a recycled
        // row reports the model it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }


    /**
     * The annotations map each field to a view id in item_fbl_schedule; the fields are filled when
     * the constructor calls ButterKnife.bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.tv_jq_ball)
        public TextView tvJqBall;
        @BindView(R.id.tv_jq_win)
        public TextView tvJqWin;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds FBLScheduleViewBinder$Holder_ViewBinding for this class, and
            // its constructor assigns every annotated field.
            ButterKnife.bind(this, itemView);
        }
    }
}
