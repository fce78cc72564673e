/*
 * Binds one followed-circle entry into a TextView that shows the circle's title with its logo
 * loaded as a rounded image, and forwards taps to a listener of the parent list binder's type.
 * AttentionCommunityListViewBinder sets that listener on this binder, and taps are dropped while
 * it is null.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.MyAttentionCircleRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class AttentionCircleItemViewBinder extends ItemViewBinder<MyAttentionCircleRes.DataBean, AttentionCircleItemViewBinder.Holder> {
    public AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener;
    @NonNull
    @Override
    public AttentionCircleItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_attention_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionCircleItemViewBinder.Holder holder, @NonNull MyAttentionCircleRes.DataBean data) {
        // Loads the logo into the TextView itself rather than an ImageView, sized 48dp with 4dp
        // corners and the default team icon as placeholder.
        ImageUtils.loadDrawableForTextViewWithCorner(data.getLogo(),holder.tvCircle, R.drawable.icon_team_default, ResourceUtils.dp2px(48f),1, ResourceUtils.dp2px( 4f));
        holder.tvCircle.setText(data.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (onCircleClickListener!=null){
                // The position is looked up when the tap happens, so it reflects the item's
                // current adapter position rather than its position at bind time.
                onCircleClickListener.onCircleClick(getPosition(holder),data);
            }
        });
    }

    public void setOnCircleClickListener(AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder{
        public TextView tvCircle;
        public Holder( @NonNull View itemView) {
            super(itemView);
            tvCircle = itemView.findViewById(R.id.tv_circle);
        }
    }
}
