/*
 * Binds the focus-race section: a "more" link, a horizontal nested list of the response's
 * FocusRace items drawn by FocusRaceItemViewBinder, and an optional ad image. The ad's URL is read
 * from the SharedPreferences key "recommendAd". Item taps and "more" taps are relayed to the
 * ClickListener set through setClickListener, while the ad image opens AIAnalysisDetailActivity.
 * context is captured in onCreateViewHolder, which runs before any bind that uses it.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.competition.activity.AIAnalysisDetailActivity;
import com.branezo.liveapp.recommend.entity.FocusRace;
import com.branezo.liveapp.recommend.entity.FocusRaceResponse;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FocusRaceListItemViewBinder extends ItemViewBinder<FocusRaceResponse, FocusRaceListItemViewBinder.Holder> {

    public Context context;
    public ClickListener clickListener;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup root) {
        // Kept for building the nested layout manager and inner binder and for starting the
        // activity from the ad tap.
        context = layoutInflater.getContext();
        return new Holder(layoutInflater.inflate(R.layout.layout_focus_race, root,false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, FocusRaceResponse focusRaceResponse) {
        // clickListener is read at tap time, so setClickListener may also be called after rows are
        // bound.
        holder.more.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClickMore();
            }
        });

        // Each bind builds a fresh layout manager, adapter and inner binder. The inner binder's
        // lambda relays taps through this binder's current clickListener.
        holder.rvRace.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        FocusRaceItemViewBinder binder = new FocusRaceItemViewBinder(context,focusRace -> {
            if(clickListener != null){
                clickListener.onItemClick(focusRace);
            }
        });
        adapter.register(FocusRace.class,binder);
        // The raw cast hands the response's data to the adapter whatever its declared element
        // type. Each element must be a FocusRace, the only registered class, for the adapter to
        // find a binder.
        adapter.setItems((List) focusRaceResponse.getData());
        holder.rvRace.setAdapter(adapter);

        String url = SPUtils.getInstance().getString("recommendAd");
        // TextUtils.isEmpty covers both a null and an empty stored string, so a missing key also
        // hides the ad.
        if (TextUtils.isEmpty(url)) {
            holder.ivRecommendAd.setVisibility(View.GONE);
        } else {
            holder.ivRecommendAd.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.ivRecommendAd, url, R.drawable.placeholder_home_banner);
        }

        // Set whether or not the ad is shown; while the image is GONE it receives no taps.
        holder.ivRecommendAd.setOnClickListener(v -> {
            Intent intent = new Intent(context, AIAnalysisDetailActivity.class);
            context.startActivity(intent);
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * onItemClick carries a tapped match from the nested list; onClickMore fires for the "more"
     * link.
     */
    public interface ClickListener {
        void onItemClick(FocusRace focusRace);
        void onClickMore();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView more;
        public RecyclerView rvRace;
        public ImageView ivRecommendAd;

        public Holder(@NonNull View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.tv_all);
            rvRace = itemView.findViewById(R.id.rv_focus_race);
            ivRecommendAd = itemView.findViewById(R.id.iv_recommend_ad);
        }
    }
}
