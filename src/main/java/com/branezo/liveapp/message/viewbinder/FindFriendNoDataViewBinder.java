/*
 * Shows a fixed empty-state row when the find list has no results. The Boolean item is ignored and
 * binding does nothing, since the inflated layout carries all of the content.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

public class FindFriendNoDataViewBinder extends ItemViewBinder<Boolean, FindFriendNoDataViewBinder.NoDataHolder> {

    @NonNull
    @Override
    public NoDataHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new NoDataHolder(inflater.inflate(R.layout.item_no_data_layout, parent, false));
    }

    /**
     * Nothing varies per item, so a recycled holder needs no reset here.
     */
    @Override
    public void onBindViewHolder(@NonNull NoDataHolder holder, Boolean item) {

    }

    /**
     * ViewHolder
     */
    public static class NoDataHolder extends RecyclerView.ViewHolder {
        public NoDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
