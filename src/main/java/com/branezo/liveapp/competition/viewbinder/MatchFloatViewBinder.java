/*
 * Binds FloatMatchBean entries as rows that show the home team logo, a "home VS away" label and a
 * remove icon. The remove icon and the whole row are two separate click targets, and both are
 * forwarded to the OnMatchClickListener held in mClickListener. Both lambdas read that field at
 * click time, so a listener set after binding still receives taps, and taps are ignored while it
 * is null.
 */
package com.branezo.liveapp.competition.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.entity.FloatMatchBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 功能:悬浮窗赛事
 */
public class MatchFloatViewBinder extends ItemViewBinder<FloatMatchBean, MatchFloatViewBinder.MatchFloatHolder> {

    @NonNull
    @Override
    public MatchFloatHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new MatchFloatHolder(layoutInflater.inflate(R.layout.item_match_float_view_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchFloatHolder matchFloatHolder, FloatMatchBean floatMatch) {
        // For a null item nothing is rebound, so a recycled holder keeps its previous logo, text
        // and listeners.
        if(floatMatch!=null){
            ImageUtils.load(floatMatch.getHomeLogo(),R.drawable.icon_label_default,matchFloatHolder.ivHomeLogo);
            // Only the home name is checked. A null away name is shown as an empty string, and an
            // empty home name clears the text.
            if(StringUtils.isNotNull(floatMatch.getHomeName())) {
                // For example, a home name of "A" with a null away name shows "A VS ".
                matchFloatHolder.tvVsContent.setText(floatMatch.getHomeName() + " VS " +(floatMatch.getAwayName() == null ? "" : floatMatch.getAwayName()));
            } else {
                matchFloatHolder.tvVsContent.setText("");
            }
            // Both listeners are set again on every bind and capture this floatMatch. The binder
            // itself never removes the item from the list; that is up to the listener.
            matchFloatHolder.ivRemove.setOnClickListener(view -> {
                if(mClickListener!=null){
                    mClickListener.onRemoveClick(floatMatch);
                }
            });
            matchFloatHolder.itemView.setOnClickListener(view -> {
                if(mClickListener!=null){
                    mClickListener.onItemClick(floatMatch);
                }
            });
        }
    }

    public static class MatchFloatHolder extends RecyclerView.ViewHolder{
        public CircleImageView ivHomeLogo;
        public TextView tvVsContent;
        public ImageView ivRemove;
        public MatchFloatHolder(@NonNull View itemView) {
            super(itemView);
            ivHomeLogo = itemView.findViewById(R.id.iv_home_logo);
            tvVsContent = itemView.findViewById(R.id.tv_vs_content);
            ivRemove = itemView.findViewById(R.id.iv_remove);
        }
    }

    public interface OnMatchClickListener {
        /**
         * 点击赛事
         */
        void onItemClick(FloatMatchBean liveBean);

        /**
         * 移除赛事
         */
        void onRemoveClick(FloatMatchBean liveBean);
    }
    /**
     * Public, so it can also be assigned directly instead of through setClickListener; while it is
     * null, neither tap does anything.
     */
    public OnMatchClickListener mClickListener;

    public void setClickListener(OnMatchClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
