/*
 * Binds one team row of a league standings list and decides whether that row also shows a section
 * header. A header appears on the first row and wherever a row's rank name differs from the row
 * above it. The row above is read back from the owning adapter, so items are expected to arrive
 * grouped by rank name. The leagueId given at construction picks which statistic fills the shared
 * column and its label, and the holder's view fields are filled by the binding call in its
 * constructor.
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
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.utils.ImageUtils;

@SuppressLint("SetTextI18n")
public class BBIntegralViewBinder extends ItemViewBinder<BBLeagueRes.DataBean.ListBeanX.ListBean, BBIntegralViewBinder.UIViewHolder> {

    /**
     * Compared only against 3 in initData, to choose the column shown under titleSc.
     */
    public int leagueId;

    public BBIntegralViewBinder(int leagueId) {
        this.leagueId = leagueId;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_integral_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLeagueRes.DataBean.ListBeanX.ListBean core) {
        initData(holder, core);
    }


    private void initData(UIViewHolder holder, BBLeagueRes.DataBean.ListBeanX.ListBean core) {

        // Example: rank names A, A, B at positions 0, 1, 2 give a header reading A on row 0, no
        // header on row 1, and a header reading B on row 2.
        if (getPosition(holder) == 0) {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.titleType.setText(core.getRankName());
        } else {
            int position = getPosition(holder) - 1;
            // Reads the neighbouring item from the adapter's item list and casts it, so the item
            // just above must be of this same bean type.
            String typeStr = ((BBLeagueRes.DataBean.ListBeanX.ListBean) getAdapter().getItems().get(position)).getRankName();
            // Both branches set visibility because row views are reused; the header text is only
            // rewritten when the header is shown.
            if (core.getRankName().equals(typeStr)) {
                holder.layoutTitle.setVisibility(View.GONE);
            } else {
                holder.titleType.setText(core.getRankName());
                holder.layoutTitle.setVisibility(View.VISIBLE);
            }
        }
        // Both the label and the value are rewritten on every bind, so a recycled row never keeps
        // the other mode's column; in either mode a null value is shown as a dash.
        if (leagueId == 3) {
            holder.titleSc.setText("均得");
            holder.winDifference.setText(core.getPointsAvg()!=null?core.getPointsAvg():"-");
        }else{
            holder.titleSc.setText("胜差");
            holder.winDifference.setText(core.getGameBack()!=null?core.getGameBack():"-");
        }
        // The default team drawable is passed along with the logo URL for the image loader to use.
        ImageUtils.load(MyApp.getContext(), core.getTeamLogo(), R.drawable.icon_team_default, holder.icon);
        holder.ranking.setText(String.valueOf(core.getSeasonRank()));
        holder.teamName.setText(core.getTeamShortName());
        // Example: 10 wins and 4 losses render as 10/4; the win rate goes through FormatUtils to
        // get its percent form.
        holder.winOrLose.setText(core.getWon() + "/" + core.getLost());
        holder.winRate.setText(FormatUtils.getPercentFormat(core.getWonRate()));
        // Positive streak counts are wins and negative counts are losses, and the sign is dropped
        // for display, so -3 shows as 3 with the loss suffix. A streak of 0 takes the win branch.
        if (core.getStreaks() >= 0) {
            holder.winOrLoseNumbers.setText( core.getStreaks() + "连胜");
        } else {
            holder.winOrLoseNumbers.setText(-core.getStreaks() + "连败");
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_title)
        public LinearLayout layoutTitle;
        @BindView(R.id.titleType)
        public TextView titleType;
        @BindView(R.id.ranking)
        public TextView ranking;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.teamName)
        public TextView teamName;
        @BindView(R.id.winOrLose)
        public TextView winOrLose;
        @BindView(R.id.winRate)
        public TextView winRate;
        @BindView(R.id.winDifference)
        public TextView winDifference;
        @BindView(R.id.winOrLoseNumbers)
        public TextView winOrLoseNumbers;
        @BindView(R.id.layout_detail)
        public LinearLayout layoutDetail;
        @BindView(R.id.underLine)
        public View underLine;
        @BindView(R.id.title_sc)
        public TextView titleSc;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView through
            // BBIntegralViewBinder$UIViewHolder_ViewBinding; the fields stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
