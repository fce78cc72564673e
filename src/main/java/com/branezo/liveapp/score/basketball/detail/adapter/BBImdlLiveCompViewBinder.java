/*
 * Inflates listview_item_radio for each RadioEntity row and passes binding on to initData.
 * initData writes nothing into the views, so each row shows the layout's own content.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.RadioEntity;

public class BBImdlLiveCompViewBinder extends ItemViewBinder<RadioEntity, BBImdlLiveCompViewBinder.UIViewHolder> {
    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                           @NonNull ViewGroup viewGroup) {
        // The parent is passed only for layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View root = layoutInflater.inflate(R.layout.listview_item_radio, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder ui, @NonNull RadioEntity data) {
        // 设置数据
        initData(ui,data);
    }

    private void initData(UIViewHolder ui, RadioEntity data) {


    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView name, one, two, third,forth, overtime, total;

        public UIViewHolder(@NonNull View root) {
            super(root);

        }
    }
}
