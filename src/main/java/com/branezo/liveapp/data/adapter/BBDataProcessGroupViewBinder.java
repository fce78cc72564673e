/*
 * Fills one match row of a dated list: both teams' logos and names, a date and time cut from the
 * match time string, and either a status label or the full and half-time scores. The MultiType
 * adapter inflates the row through onCreateViewHolder, which caches its views in UIViewHolder. It
 * then calls onBindViewHolder for each item, which fills the views through initData and attaches a
 * click listener that passes the item to the callback given to the constructor. A date heading
 * above the row appears only when the item carries a date.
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

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

@SuppressLint("SetTextI18n")
public class BBDataProcessGroupViewBinder extends ItemViewBinder<BBDataProcessGroupDetailRes.DataBean.ListBean, BBDataProcessGroupViewBinder.UIViewHolder> {

    /**
     * Receives the bound item when a row is tapped. It is called on every click, so a null passed
     * to the constructor makes any tap throw.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public BBDataProcessGroupViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(BBDataProcessGroupDetailRes.DataBean.ListBean matchBean);
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row needs no further
     * lookups.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public LinearLayout layout_score;
        public LinearLayout layout_halfScore;

        public ImageView icon_top;
        public ImageView icon_bottom;

        public TextView date;
        public TextView time;
        public TextView name_top;
        public TextView name_bottom;
        public TextView status;

        public TextView score_top;
        public TextView score_bottom;
        public TextView halfScore_top;
        public TextView halfScore_bottom;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.groupName);

            layout_score = itemView.findViewById(R.id.layout_score);
            layout_halfScore = itemView.findViewById(R.id.layout_halfScore);

            icon_top = itemView.findViewById(R.id.icon_top);
            icon_bottom = itemView.findViewById(R.id.icon_bottom);

            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);

            name_top = itemView.findViewById(R.id.name_top);
            name_bottom = itemView.findViewById(R.id.name_bottom);

            status = itemView.findViewById(R.id.status);

            score_top = itemView.findViewById(R.id.score_top);
            score_bottom = itemView.findViewById(R.id.score_bottom);

            halfScore_top = itemView.findViewById(R.id.halfScore_top);
            halfScore_bottom = itemView.findViewById(R.id.halfScore_bottom);
        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new UIViewHolder(layoutInflater.inflate(R.layout.item_viewbinder_process_group_data, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull BBDataProcessGroupDetailRes.DataBean.ListBean matchBean) {
        initData(uiViewHolder, matchBean);

        // The listener is set again on every bind so the lambda captures the current item; a
        // recycled row would otherwise report the item it showed before.
        uiViewHolder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(matchBean);
        });
    }

    private void initData(UIViewHolder uiViewHolder, BBDataProcessGroupDetailRes.DataBean.ListBean matchBean) {
        // Both branches set visibility because rows are recycled: a row that showed a date heading
        // must hide it when reused for an item without one.
        if (StringUtils.isNotNull(matchBean.getDate())) {
            uiViewHolder.groupName.setVisibility(View.VISIBLE);
            uiViewHolder.groupName.setText(matchBean.getDate());
        } else {
            uiViewHolder.groupName.setVisibility(View.GONE);
        }

        // The away team fills the top slots and the home team the bottom ones; a missing logo
        // falls back to the default team drawable.
        ImageUtils.load(MyApp.getContext(), matchBean.getAwayLogo(), R.drawable.icon_team_default, uiViewHolder.icon_top);
        ImageUtils.load(MyApp.getContext(), matchBean.getHomeLogo(), R.drawable.icon_team_default, uiViewHolder.icon_bottom);

        String matchTime = matchBean.getMatchTime();

        // The time string must be at least 16 characters or substring throws. For text laid out as
        // yyyy-MM-dd HH:mm:ss, characters 5 to 9 give MM-dd and 11 to 15 give HH:mm.
        uiViewHolder.date.setText(matchTime.substring(5, 10));
        uiViewHolder.time.setText(matchTime.substring(11, 16));

        uiViewHolder.name_top.setText(matchBean.getAwayName());
        uiViewHolder.name_bottom.setText(matchBean.getHomeName());

        // A match that has not started shows a status text looked up from its state key, and both
        // score layouts are collapsed so they take no space.
        if (BBUtils.isAllNoStart(matchBean.getState())) {
            /** 未开赛*/
            uiViewHolder.status.setText(BBCompEnum.getValueByKey(matchBean.getState()));
            uiViewHolder.status.setVisibility(View.VISIBLE);

            uiViewHolder.layout_score.setVisibility(View.GONE);
            uiViewHolder.layout_halfScore.setVisibility(View.GONE);
        } else {
            uiViewHolder.status.setVisibility(View.GONE);

            uiViewHolder.layout_score.setVisibility(View.VISIBLE);
            uiViewHolder.layout_halfScore.setVisibility(View.VISIBLE);

            uiViewHolder.score_top.setText("" + matchBean.getAwayScore());
            uiViewHolder.score_bottom.setText("" + matchBean.getHomeScore());

            // The half-time scores share one view, away first: away 50 and home 48 give "(50-48)".
            uiViewHolder.halfScore_bottom.setText("(" + matchBean.getAwayHalfScore() + "-" + matchBean.getHomeHalfScore() + ")");
        }
    }
}
