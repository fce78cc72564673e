/*
 * Binds one HistoryEntity, a past-match line, into a table row inflated from item_history_child.
 * onBindViewHolder hands off to initData, which stripes the row by adapter position and fills the
 * date, the team names, the full and bracketed second scores and the concedePoints and bigOrSmall
 * columns. initData then colours the names and scores from the side of the entity's own team,
 * using DataService helpers fed with the home or away flag. ButterKnife fills the holder's view
 * fields when the holder is built.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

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

public class HistoryChildViewBinder extends ItemViewBinder<HistoryEntity, HistoryChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still gives the row its layout params.
        View view = layoutInflater.inflate(R.layout.item_history_child, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull HistoryEntity item) {
        initData(uiViewHolder, item);
    }

    private void initData(UIViewHolder holder, HistoryEntity entity) {

        // Alternates row colours: Utils.isEvenNumber on the holder position picks gray6, otherwise
        // white. Both branches set a colour, so a recycled row never keeps the previous one.
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        holder.date.setText(entity.getDate());
        holder.homeName.setText(DataService.formatName(entity.getHomeName()));
        holder.scoreHomeTop.setText(entity.getScore_home_top());
        holder.scoreAwayTop.setText(entity.getScore_away_top());
        // The bracket is split across two views. Home gets "(" before its value and away gets ")"
        // after its value, so 1 and 0 show as "(1" and "0)", with tvVs2 between them left as the
        // layout defines it.
        holder.scoreHomeBottom.setText(String.format("(%s",entity.getScore_home_bottom()));
        holder.scoreAwayBottom.setText(String.format("%s)",entity.getScore_away_bottom()));
        holder.awayName.setText(DataService.formatName(entity.getAwayName()));
        holder.concedePoints.setText(entity.getConcedePoints());
        holder.bigOrSmall.setText(entity.getBigOrSmall());

        // Picks the entity's own team: if teamId matches homeTeamId, the home name and score take
        // the flag colours and the away name is reset to colorPrimaryTextDark. Otherwise the same
        // thing is mirrored. Both branches set the same five views, so recycling cannot leave a
        // stale colour.
        if (entity.getTeamId() == entity.getHomeTeamId()) {
            holder.tvVs.setTextColor(DataService.getColor_vs(entity.getHomeFlag()));
            holder.homeName.setTextColor(DataService.getColor_name(entity.getHomeFlag()));
            holder.scoreHomeTop.setTextColor(DataService.getColor_score(entity.getHomeFlag()));

            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            // The opposing score reuses the vs colour rather than the score colour.
            holder.scoreAwayTop.setTextColor(DataService.getColor_vs(entity.getHomeFlag()));
        } else {
            holder.tvVs.setTextColor(DataService.getColor_vs(entity.getAwayFlag()));
            holder.awayName.setTextColor(DataService.getColor_name(entity.getAwayFlag()));
            holder.scoreAwayTop.setTextColor(DataService.getColor_score(entity.getAwayFlag()));

            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreHomeTop.setTextColor(DataService.getColor_vs(entity.getAwayFlag()));
        }
        // These two colours come straight from the entity and are passed to setTextColor as colour
        // values.
        holder.concedePoints.setTextColor(entity.getColor_winOrLose());
        holder.bigOrSmall.setTextColor(entity.getColor_bigOrSmall());
    }

    /**
     * Holder whose view fields are public so the ButterKnife binding class can assign them.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.homeName)
        public TextView homeName;
        @BindView(R.id.score_home_top)
        public TextView scoreHomeTop;
        @BindView(R.id.tv_vs)
        public TextView tvVs;
        @BindView(R.id.score_away_top)
        public TextView scoreAwayTop;
        @BindView(R.id.score_home_bottom)
        public TextView scoreHomeBottom;
        @BindView(R.id.tv_vs2)
        public TextView tvVs2;
        @BindView(R.id.score_away_bottom)
        public TextView scoreAwayBottom;
        @BindView(R.id.awayName)
        public TextView awayName;
        @BindView(R.id.concedePoints)
        public TextView concedePoints;
        @BindView(R.id.bigOrSmall)
        public TextView bigOrSmall;
        @BindView(R.id.content)
        public TableRow content;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs after super so itemView is set. It fills every @BindView field or throws if the
            // layout lacks one.
            ButterKnife.bind(this,itemView);

        }
    }

}
