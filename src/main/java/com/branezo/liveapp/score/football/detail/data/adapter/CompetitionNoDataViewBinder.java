/*
 * Shows the static item_data_competition_no_data layout for String items in a MultiType list.
 * Binding leaves the row untouched, so the string's content never reaches the screen.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class CompetitionNoDataViewBinder extends ItemViewBinder<String, CompetitionNoDataViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_data_competition_no_data, viewGroup, false);
        return new UIViewHolder(root);
    }

    /**
     * There is nothing to fill, because no view in this row depends on the item.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull String bean) {
    }

    static public class UIViewHolder extends RecyclerView.ViewHolder {
        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder declares no @BindView fields, so this bind has no views to assign.
            ButterKnife.bind(this, itemView);
        }
    }
}
