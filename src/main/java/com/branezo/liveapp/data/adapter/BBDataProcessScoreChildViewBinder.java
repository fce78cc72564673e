/*
 * Fills one child match row inside a nested score list: team logos and names, a date and time cut
 * from the match time, and either a status label or the scores. onCreateViewHolder inflates the
 * row and UIViewHolder caches its views. onBindViewHolder fills them through initData and sets a
 * click listener that hands the item to the callback given to the constructor. Unlike the grouped
 * row binder, it has no date heading.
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
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.utils.ImageUtils;

@SuppressLint("SetTextI18n")
public class BBDataProcessScoreChildViewBinder extends ItemViewBinder<BBDataProcessTitleRes.DataBean.ListBean, BBDataProcessScoreChildViewBinder.UIViewHolder> {

    /**
     * Called with the bound item on each tap. A null passed in makes every tap throw.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public BBDataProcessScoreChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(BBDataProcessTitleRes.DataBean.ListBean listBean);
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row only changes
     * texts and visibility.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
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
        return new UIViewHolder(layoutInflater.inflate(R.layout.item_viewbinder_process_data_score_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull BBDataProcessTitleRes.DataBean.ListBean listBean) {
        initData(uiViewHolder, listBean);

        // Reassigned on each bind so a recycled row reports the item it now shows, not the one it
        // showed before.
        uiViewHolder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(listBean);
        });
    }

    private void initData(UIViewHolder uiViewHolder, BBDataProcessTitleRes.DataBean.ListBean listBean) {
        // Away data goes to the top slots and home data to the bottom ones; the default team
        // drawable stands in for a missing logo.
        ImageUtils.load(MyApp.getContext(), listBean.getAwayLogo(), R.drawable.icon_team_default, uiViewHolder.icon_top);
        ImageUtils.load(MyApp.getContext(), listBean.getHomeLogo(), R.drawable.icon_team_default, uiViewHolder.icon_bottom);

        String matchTime = listBean.getMatchTime();

        // Needs a match time of at least 16 characters, or substring throws. In yyyy-MM-dd
        // HH:mm:ss form, characters 5 to 9 are MM-dd and 11 to 15 are HH:mm.
        uiViewHolder.date.setText(matchTime.substring(5, 10));
        uiViewHolder.time.setText(matchTime.substring(11, 16));

        uiViewHolder.name_top.setText(listBean.getAwayName());
        uiViewHolder.name_bottom.setText(listBean.getHomeName());

        // For a match that has not started, the status text is looked up from the state key and
        // the score layouts are removed. The other branch restores them, since recycled rows keep
        // their last visibility.
        if (BBUtils.isAllNoStart(listBean.getState())) {
            /** 未开赛*/
            uiViewHolder.status.setText(BBCompEnum.getValueByKey(listBean.getState()));
            uiViewHolder.status.setVisibility(View.VISIBLE);

            uiViewHolder.layout_score.setVisibility(View.GONE);
            uiViewHolder.layout_halfScore.setVisibility(View.GONE);
        } else {
            uiViewHolder.status.setVisibility(View.GONE);

            uiViewHolder.layout_score.setVisibility(View.VISIBLE);
            uiViewHolder.layout_halfScore.setVisibility(View.VISIBLE);

            uiViewHolder.score_top.setText("" + listBean.getAwayScore());
            uiViewHolder.score_bottom.setText("" + listBean.getHomeScore());

            // Away half-time score first, then home: away 50 and home 48 render "(50-48)".
            uiViewHolder.halfScore_bottom.setText("(" + listBean.getAwayHalfScore() + "-" + listBean.getHomeHalfScore() + ")");
        }
    }
}
