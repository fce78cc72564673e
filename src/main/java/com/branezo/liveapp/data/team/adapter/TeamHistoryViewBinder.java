/*
 * Renders one team honor in a MultiType list. It shows the honor logo and a text made of the name
 * and how many times the honor was won. Below that, a three-column grid lists the seasons the
 * honor was won in. On each bind, a fresh nested MultiTypeAdapter is built with
 * TeamHistorySeasonViewBinder registered for String. It is filled with the seasons CommonUtils
 * pulls from the honor detail and attached to the holder's nested RecyclerView.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.vise.log.ViseLog;

import java.util.List;

public class TeamHistoryViewBinder extends ItemViewBinder<FBTeamOverviewModel.HonorsDTO, TeamHistoryViewBinder.Holder> {


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_history_honor, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull FBTeamOverviewModel.HonorsDTO item) {

        ImageUtils.loadImage(holder.ivHonorLogo, item.getLogo(), R.drawable.icon_team_default);
        // For example, a name X with an honor count of 3 gives "X-3次".
        holder.tvHonorNameTimes.setText(item.getNameZh() + "-" + item.getHonorNum() + "次");

        // A new adapter is built on every bind, so a recycled row never shows the previous honor's
        // seasons.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class, new TeamHistorySeasonViewBinder());
        // Season strings come from the honor detail through CommonUtils, using the key "season".
        // They are logged before being shown.
        List<String> items = CommonUtils.extractSeasonListFromJson(item.getHonorDetail(), "season");
        ViseLog.d("the season data is " + items);
        // The grid has three columns, so seven seasons fill three rows: 3, 3 and 1.
        holder.rvHonorSeason.setLayoutManager(new GridLayoutManager(MyApp.getContext(), 3));
        // The items are set before the adapter is attached, so the first layout already has the
        // season list.
        adapter.setItems(items);
        holder.rvHonorSeason.setAdapter(adapter);
    }

    /**
     * ButterKnife fills these fields in the constructor through the generated binding class. The
     * ids must exist in the honor row layout.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_honor_logo)
        public ImageView ivHonorLogo;
        @BindView(R.id.tv_honor_name_times)
        public TextView tvHonorNameTimes;
        @BindView(R.id.rv_honor_season)
        public RecyclerView rvHonorSeason;
        @BindView(R.id.line)
        public View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
