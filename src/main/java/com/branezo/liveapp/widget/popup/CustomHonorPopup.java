/*
 * Shows a centered popup with a team logo above a vertical list of honor entries. The
 * three-argument constructor stores the context, logo and list, and onCreate reads them once the
 * popup's layout has been inflated. The one-argument constructor sets only the adapter, which
 * leaves those three fields null.
 */
package com.branezo.liveapp.widget.popup;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.data.team.adapter.TeamHistoryViewBinder;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class CustomHonorPopup extends CenterPopupView {
    public Context context;
    public RecyclerView  rvHonor;
    public MultiTypeAdapter mAdapter;
    public ImageView ivTeamLogo;
    public List<FBTeamOverviewModel.HonorsDTO> list;
    public String logo;
    /**
     * Creates the adapter here, so that onCreate finds it already in place.
     */
    public CustomHonorPopup(@NonNull Context context) {
        super(context);
        mAdapter=new MultiTypeAdapter();
    }

    public CustomHonorPopup(Context context,String logo,List<FBTeamOverviewModel.HonorsDTO> list) {
        super(context);
        mAdapter=new MultiTypeAdapter();
        this.context = context;
        this.logo = logo;
        this.list = list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_history_honor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
            ivTeamLogo = findViewById(R.id.iv_team_logo);
            rvHonor = findViewById(R.id.rv_honor);
            // Shows the default team icon when the logo cannot be loaded.
            ImageUtils.loadImage(ivTeamLogo, logo, R.drawable.icon_team_default);
            rvHonor.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            TeamHistoryViewBinder teamHistoryViewBinder = new TeamHistoryViewBinder();
            // The adapter holds the caller's list itself rather than a copy, so later changes to
            // that list show up only after the adapter is notified.
            mAdapter.setItems(list);
            rvHonor.setAdapter(mAdapter);
            // MultiTypeAdapter picks a binder by each item's class, so every honor item needs this
            // registration before its row is bound.
            mAdapter.register(FBTeamOverviewModel.HonorsDTO.class, teamHistoryViewBinder);


    }
}
