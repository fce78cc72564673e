/*
 * Shows each DataPlayerTitleBean as a single section-title row inflated from
 * item_viewbinder_data_select_title. Binding only copies the title into the holder's TextView,
 * which the holder finds once with findViewById. The binder keeps no state and handles no clicks.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;

public class DataSelectTitleViewBinder extends ItemViewBinder<DataPlayerTitleBean, DataSelectTitleViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.item_viewbinder_data_select_title, viewGroup, false);
        return new UIViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder UIViewHolder, @NonNull DataPlayerTitleBean dataTitleModel) {
        initData(UIViewHolder, dataTitleModel);
    }

    private void initData(UIViewHolder holder, DataPlayerTitleBean dataTitleModel) {
        // A null title is replaced with an empty string so that a recycled holder does not keep
        // the previous row's text.
        if (dataTitleModel.getTitle() != null) {
            holder.title.setText(dataTitleModel.getTitle());
        } else {
            holder.title.setText("");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
