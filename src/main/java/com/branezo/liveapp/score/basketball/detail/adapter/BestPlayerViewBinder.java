/*
 * Fills one best-player comparison row: for one stat type it shows each side's player avatar,
 * number, shortened name and value. It also draws two vertical bars whose heights compare the two
 * values. Heights are scaled against the larger value with 38 dp as the full bar, and the bar
 * colors mark which sides have a nonzero value. A numeric type picks the row's label, and the
 * holder's views are bound through ButterKnife in its constructor.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.NameUtil;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 详情页-数据统计-篮球
 */

public class BestPlayerViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.BestPlayersBean, BestPlayerViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public BestPlayerViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_best, parent, false);
        return new BestPlayerViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BestPlayerViewBinder.UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.BestPlayersBean item) {
        initData(holder, item);
    }

    @SuppressLint("SetTextI18n")
    private void initData(final BestPlayerViewBinder.UIViewHolder holder, BBLiveImdlRes.DataBean.BestPlayersBean bestPlayersBean) {

        // Avatars load cropped to a circle, passing icon_default_avatar as the default drawable.
        ImageUtils.loadCircle(MyApp.getContext(), bestPlayersBean.getAwayPlayerLogo(), R.drawable.icon_default_avatar, holder.playerIconAway);
        ImageUtils.loadCircle(MyApp.getContext(), bestPlayersBean.getHomePlayerLogo(), R.drawable.icon_default_avatar, holder.playerIconHome);

        // Both numbers end in the same suffix; the away side builds it with String.format and the
        // home side with concatenation.
        holder.numberScoreAway.setText(String.format("%s号", bestPlayersBean.getAwayPlayerNumber()));
        holder.nameScoreAway.setText(NameUtil.subLastName(bestPlayersBean.getAwayPlayerName()));
        // Appending an empty string turns the int value into text, because passing the int alone
        // to setText would be taken as a string resource id.
        holder.scoreAway.setText(bestPlayersBean.getAwayValue() + "");

        holder.numberScoreHome.setText(bestPlayersBean.getHomePlayerNumber() + "号");
        holder.nameScoreHome.setText(NameUtil.subLastName(bestPlayersBean.getHomePlayerName()));
        holder.scoreHome.setText(bestPlayersBean.getHomeValue() + "");

        // The larger value is the full-height reference; a 0 here means both sides are 0, which
        // would otherwise divide by zero below.
        int maxlong = Math.max(bestPlayersBean.getAwayValue(), bestPlayersBean.getHomeValue());
        int homelong = 38;
        int awaylong = 38;
        // When neither side has a value, both bars get the full 38 dp height in the default color.
        if (maxlong == 0) {
            holder.progressScoreAway.getLayoutParams().height = AppUtil.dp2px(MyApp.getContext(), 38);
            holder.progressScoreHome.getLayoutParams().height = AppUtil.dp2px(MyApp.getContext(), 38);
            holder.progressScoreAway.setBackgroundColor(ResourceUtils.getColorById(R.color.progress_def));
            holder.progressScoreHome.setBackgroundColor(ResourceUtils.getColorById(R.color.progress_def));
        } else {
            // A side with value 0 keeps the full 38 dp height but takes the default color.
            if (bestPlayersBean.getAwayValue() == 0) {
                holder.progressScoreAway.setBackgroundColor(ResourceUtils.getColorById(R.color.progress_def));
            } else {
                // This uses integer division, so the height truncates. Away 12 and home 30 give 38
                // * 12 / 30 = 15 dp away and 38 dp home; the larger side always gets 38.
                awaylong = 38 * bestPlayersBean.getAwayValue() / maxlong;
                holder.progressScoreAway.setBackgroundColor(ResourceUtils.getColorById(R.color.red_mile3));
            }
            if (bestPlayersBean.getHomeValue() == 0) {
                holder.progressScoreHome.setBackgroundColor(ResourceUtils.getColorById(R.color.progress_def));
            } else {
                homelong = 38 * bestPlayersBean.getHomeValue() / maxlong;
                holder.progressScoreHome.setBackgroundColor(ResourceUtils.getColorById(R.color.red_mile));
            }
            // Both heights are written on every bind, so a reused holder never keeps another row's
            // bar sizes.
            holder.progressScoreAway.getLayoutParams().height = ResourceUtils.dp2px(awaylong);
            holder.progressScoreHome.getLayoutParams().height = ResourceUtils.dp2px(homelong);
        }

        // Types 1 to 5 each have a fixed label. Any other type leaves the label as it was, which
        // on a reused holder is the previous row's text.
        if (bestPlayersBean.getType() == 1) {
            holder.type.setText("得分");
        } else if (bestPlayersBean.getType() == 2) {
            holder.type.setText("篮板");
        } else if (bestPlayersBean.getType() == 3) {
            holder.type.setText("助攻");
        } else if (bestPlayersBean.getType() == 4) {
            holder.type.setText("抢断");
        } else if (bestPlayersBean.getType() == 5) {
            holder.type.setText("盖帽");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        public TextView type;
        @BindView(R.id.number_score_away)
        public TextView numberScoreAway;
        @BindView(R.id.number_score_home)
        public TextView numberScoreHome;
        @BindView(R.id.name_score_away)
        public TextView nameScoreAway;
        @BindView(R.id.name_score_home)
        public TextView nameScoreHome;
        @BindView(R.id.score_away)
        public TextView scoreAway;
        @BindView(R.id.score_home)
        public TextView scoreHome;
        @BindView(R.id.player_icon_away)
        public ImageView playerIconAway;
        @BindView(R.id.player_icon_home)
        public ImageView playerIconHome;
        @BindView(R.id.progress_score_away)
        public View progressScoreAway;
        @BindView(R.id.progress_score_home)
        public View progressScoreHome;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
