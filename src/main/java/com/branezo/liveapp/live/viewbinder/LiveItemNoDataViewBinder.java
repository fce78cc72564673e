/*
 * Shows an empty-state row from a NoDataBean, made of a description text and a background image.
 * The holder finds both views once. Each bind sets the image from the bean's icon resource, and
 * sets the text only when a description is present.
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
import com.branezo.liveapp.live.entity.NoDataBean;
import com.branezo.liveapp.mine.util.StringUtils;

public class LiveItemNoDataViewBinder extends ItemViewBinder<NoDataBean,LiveItemNoDataViewBinder.NoDataViewHolder> {

    @NonNull
    @Override
    public NoDataViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new NoDataViewHolder(inflater.inflate(R.layout.item_no_data_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoDataViewHolder holder, @NonNull NoDataBean item) {
        // With no description the text is left unchanged. The row then shows the layout's default
        // text or, for a recycled holder, the text from its previous bind.
        if (StringUtils.isNotNull(item.getDesc())){
            holder.noDataDesc.setText(item.getDesc());
        }
        // The icon is used as a drawable resource id on every bind.
        holder.noDataBg.setImageResource(item.getIcon());
    }


    public static class NoDataViewHolder extends RecyclerView.ViewHolder{
        public TextView noDataDesc;
        public ImageView noDataBg;
        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            noDataBg = itemView.findViewById(R.id.iv_no_data_bg);
            noDataDesc = itemView.findViewById(R.id.tv_no_data_desc);
        }
    }
}
