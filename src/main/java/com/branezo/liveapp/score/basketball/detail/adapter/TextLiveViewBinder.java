/*
 * Renders one text-live event row from a TextLiveBean. The row shows a coloured marker chosen by
 * the event party, a period label chosen by the section number, the event time, the score and the
 * description. The two logo strings are stored from the constructor or from setLogo, and setLogo
 * asks the adapter to rebind every row.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class TextLiveViewBinder extends ItemViewBinder<BBTextLive.DataBean.TextLiveBean, TextLiveViewBinder.UIViewHolder> {

    public String awayLogo;
    public String homeLogo;

    public TextLiveViewBinder(String awayLogo, String homeLogo) {
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View layout = inflater.inflate(R.layout.item_text_live, parent, false);
        return new UIViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBTextLive.DataBean.TextLiveBean item) {
        // Party 1 and party 2 get fixed marker colours; any other value sets colour 0, which is
        // fully transparent. Since every branch sets a colour, a recycled holder does not keep the
        // previous row's colour.
        if (item.getEventParty() == 1) {
            holder.view_state.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FC464A")).intoBackground();

        } else if (item.getEventParty() == 2) {
            holder.view_state.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#667BEE")).intoBackground();
        } else {
            holder.view_state.getShapeDrawableBuilder().setSolidColor(0).intoBackground();
        }

        // Sections 1 to 5 each have their own label; every other value, including 0 or 6, falls
        // through to the final label.
        if (item.getSection() == 1) {
            holder.number.setText("第一节");
        } else if (item.getSection() == 2) {
            holder.number.setText("第二节");
        } else if (item.getSection() == 3) {
            holder.number.setText("第三节");
        } else if (item.getSection() == 4) {
            holder.number.setText("第四节");
        } else if (item.getSection() == 5) {
            holder.number.setText("加时1");
        } else {
            holder.number.setText("加时2");
        }

        holder.curTime.setText(item.getTime());
        // Home score comes first: home 88 and away 90 show as 88-90.
        StringBuilder itemScore = new StringBuilder(String.valueOf(item.getHomeScore())).append("-").append(item.getAwayScore());
        holder.totalTime.setText(itemScore);
        holder.desc.setText(item.getDescription());
    }

    /**
     * Replaces both logos and calls notifyDataSetChanged, so every row of the adapter is bound
     * again, not only rows of this type.
     */
    public void setLogo(String awayLogo, String homeLogo) {
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
        getAdapter().notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView icon;
        public TextView number;
        public TextView curTime;
        public TextView totalTime;
        public TextView desc;
        public ShapeView view_state;

        /**
         * Views are looked up once per holder; findViewById gives null for an id missing from
         * item_text_live, which would then fail at bind time.
         */
        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            number = itemView.findViewById(R.id.number);
            curTime = itemView.findViewById(R.id.curTime);
            totalTime = itemView.findViewById(R.id.totalTime);
            desc = itemView.findViewById(R.id.desc);
            view_state = itemView.findViewById(R.id.view_state);
        }
    }
}
