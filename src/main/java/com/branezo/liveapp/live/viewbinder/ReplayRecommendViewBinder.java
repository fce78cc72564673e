/*
 * Shows a recommended replay as a rounded cover and a title. The screen passes a click listener to
 * the constructor. Each row reports the tapped item and its position to that listener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * One recommended replay (cover and title) in the replay screen's lower list; a tap opens it.
 */
public class ReplayRecommendViewBinder extends ItemViewBinder<ReplayDetailRes.DataBean.NewHighlightsBean, ReplayRecommendViewBinder.Holder> {

    public interface OnClickListener {
        void onClickItem(int pos, ReplayDetailRes.DataBean.NewHighlightsBean newHighlightsBean);
    }

    public OnClickListener onClickListener;

    /**
     * A null listener is allowed; rows then ignore taps.
     */
    public ReplayRecommendViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_replay_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ReplayDetailRes.DataBean.NewHighlightsBean item) {
        // Cover corners are rounded by 4 dp converted to pixels, with icon_team_default passed as
        // the cover's default image.
        ImageUtils.loadImageWithCorner(holder.ivCover, item.getImg(), R.drawable.icon_team_default, ResourceUtils.dp2px(4));
        holder.tvTitle.setText(item.getTitle());
        // The click handler is replaced on every bind, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The position comes from getPosition at tap time, matching the row's current
                // place in the list.
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public TextView tvTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
