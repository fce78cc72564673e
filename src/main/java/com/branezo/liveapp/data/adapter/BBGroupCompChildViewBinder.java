/*
 * Binds one team row of a standings table grouped by rank name, with a group heading drawn in the
 * same row when a new group begins. The holder's views are filled by ButterKnife in its
 * constructor. initData decides whether to show the heading by comparing this item's rank name
 * with the previous item in the adapter's list. It then fills in the rank, logo, short name,
 * games, won/lost, points for and against, their difference and the points.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.utils.ImageUtils;

@SuppressLint("SetTextI18n")
public class BBGroupCompChildViewBinder extends ItemViewBinder<BBLeagueRes.DataBean.ListBeanX.ListBean, BBGroupCompChildViewBinder.UIViewHolder> {

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.underLine_top)
        public View underLineTop;
        @BindView(R.id.groupName)
        public TextView groupName;

        @BindView(R.id.layout_title)
        public LinearLayout layoutTitle;
        @BindView(R.id.ranking)
        public TextView ranking;

        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.teamName)
        public TextView teamName;

        @BindView(R.id.round)
        public TextView round;
        @BindView(R.id.winOrLose)
        public TextView winOrLose;

        @BindView(R.id.getScore)
        public TextView getScore;
        @BindView(R.id.loseScore)
        public TextView loseScore;
        @BindView(R.id.marginPoints)
        public TextView marginPoints;

        @BindView(R.id.points)
        public TextView points;

        @BindView(R.id.layout_detail)
        public LinearLayout layoutDetail;
        @BindView(R.id.underLine)
        public View underLine;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; a missing id throws here, when the holder
            // is built, rather than at first use.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new UIViewHolder(layoutInflater.inflate(R.layout.item_viewbinder_group_comp_child_bb, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull BBLeagueRes.DataBean.ListBeanX.ListBean listBean) {
        initData(uiViewHolder, listBean);
    }

    /**
     * The divider above, the group name and the column title row are shown or removed together, so
     * the heading behaves as one block.
     */
    private void disPlayHeader(UIViewHolder uiViewHolder, boolean isDisplay) {
        if (isDisplay) {
            uiViewHolder.underLineTop.setVisibility(View.VISIBLE);
            uiViewHolder.groupName.setVisibility(View.VISIBLE);
            uiViewHolder.layoutTitle.setVisibility(View.VISIBLE);
        } else {
            uiViewHolder.underLineTop.setVisibility(View.GONE);
            uiViewHolder.groupName.setVisibility(View.GONE);
            uiViewHolder.layoutTitle.setVisibility(View.GONE);
        }
    }

    private void initData(UIViewHolder uiViewHolder, BBLeagueRes.DataBean.ListBeanX.ListBean listBean) {
        // The group header is shown only when the rank name differs from the previous item's
        if (getPosition(uiViewHolder) == 0) {
            uiViewHolder.groupName.setText(listBean.getRankName());
            disPlayHeader(uiViewHolder, true);
        } else {
            // The previous item is read from the adapter and cast, so every item in that adapter
            // must be this ListBean type. A row's heading depends on its neighbour, so a change to
            // an earlier item's rank name shows up here only after this row is rebound.
            String groupName = ((BBLeagueRes.DataBean.ListBeanX.ListBean) getAdapter().getItems().get(getPosition(uiViewHolder) - 1)).getRankName();

            // equals is called on this item's rank name, so a null here throws; a null on the
            // previous item just counts as a new group.
            if (listBean.getRankName().equals(groupName)) {
                disPlayHeader(uiViewHolder, false);
            } else {
                uiViewHolder.groupName.setText(listBean.getRankName());
                disPlayHeader(uiViewHolder, true);
            }
        }

        uiViewHolder.ranking.setText(String.valueOf(listBean.getSeasonRank()));

        ImageUtils.load(MyApp.getContext(), listBean.getTeamLogo(), R.drawable.icon_team_default, uiViewHolder.icon);
        uiViewHolder.teamName.setText(listBean.getTeamShortName());

        // Games played are wins plus losses: 10 won and 4 lost show "14" and "10/4".
        uiViewHolder.round.setText(String.valueOf(listBean.getWon() + listBean.getLost()));
        uiViewHolder.winOrLose.setText(listBean.getWon() + "/" + listBean.getLost());

        uiViewHolder.getScore.setText(String.valueOf(listBean.getPointsFor()));
        uiViewHolder.loseScore.setText(String.valueOf(listBean.getPointsAgt()));
        // Points for minus points against, so it goes negative when a team conceded more: 980 for
        // and 1020 against shows "-40".
        uiViewHolder.marginPoints.setText(String.valueOf(listBean.getPointsFor() - listBean.getPointsAgt()));

        uiViewHolder.points.setText(String.valueOf(listBean.getPoints()));
    }
}
