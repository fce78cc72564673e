/*
 * Binds one label chip by loading the label logo into an ImageView and showing its name. The
 * holder finds both views with findViewById, so it relies on label_item_layout containing iv_label
 * and tv_label.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class LabelViewBinder extends ItemViewBinder<InfoDetailRes.LabelsBean, LabelViewBinder.LabelHolder> {
    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new LabelHolder(inflater.inflate(R.layout.label_item_layout, parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull LabelHolder holder, @NonNull InfoDetailRes.LabelsBean item) {
        // icon_label_default is passed to ImageUtils.load as the fallback image for this label's
        // logo.
        ImageUtils.load(item.getLogo(),R.drawable.icon_label_default, holder.ivLabel);
        // The name is set only when present; otherwise the text is cleared so a recycled holder
        // does not keep the previous label's text.
        if (StringUtils.isNotNull(item.getName())) {
            holder.tvLabel.setText(item.getName());
        } else {
            holder.tvLabel.setText("");
        }
    }

    /**
     * Plain holder without ButterKnife: a missing id leaves its field null instead of failing at
     * construction.
     */
    public static class LabelHolder extends RecyclerView.ViewHolder {
        public ImageView ivLabel;
        public TextView tvLabel;
        public LabelHolder(@NonNull View holder) {
            super(holder);
            ivLabel = holder.findViewById(R.id.iv_label);
            tvLabel = holder.findViewById(R.id.tv_label);
        }
    }
}
