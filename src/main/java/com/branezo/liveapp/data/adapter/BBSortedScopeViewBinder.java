/*
 * Renders a row of scope buttons in which only the one at selectPosition is highlighted. A click
 * records the clicked position and reports the item's scope and position to the optional listener.
 * It then redraws the whole adapter, so the previous highlight turns gray and the new one turns
 * white on the gradient background.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBScopeModel;
import com.branezo.liveapp.utils.ResourceUtils;

public class BBSortedScopeViewBinder extends ItemViewBinder<BBScopeModel, BBSortedScopeViewBinder.Holder> {

    /**
     * Starts at 0, so the first button is highlighted before any click; it holds a position in the
     * adapter, not a scope value.
     */
    public int selectPosition = 0;
    public BBSortedScopeViewBinder.OnScopeClickListener listener;

    @NonNull
    @Override
    public BBSortedScopeViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_scope, parent, false);
        return new BBSortedScopeViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BBSortedScopeViewBinder.Holder holder, BBScopeModel tabEntity) {

        // Both branches set the text color and the background, because holders are reused and must
        // not keep another button's look.
        int position = getPosition(holder);
        if (position != selectPosition) {
            holder.btnScope.setTextColor(ResourceUtils.getColorById(R.color.c_A0A7B6));
            holder.btnScope.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_4dp_gray));
        } else {
            holder.btnScope.setTextColor(ResourceUtils.getColorById(R.color.white));
            holder.btnScope.setBackground(ResourceUtils.getDrawableById(R.drawable.gradient_shape_4dp_4486fe_bg));
        }
        holder.btnScope.setText(tabEntity.getScopeName());
        holder.btnScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was bound.
                selectPosition = position;
                // With no listener set, a click still moves the highlight.
                if (listener != null)
                    listener.onScopeClick(tabEntity.getScope(), position);
                // A full refresh is needed because the previously selected button lives in another
                // holder that this click cannot reach directly.
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Button btnScope;

        public Holder(@NonNull View itemView) {
            super(itemView);
            btnScope = itemView.findViewById(R.id.btn_scope);
        }
    }

    public void setOnScopeClickListener(OnScopeClickListener listener) {
        this.listener = listener;
    }

    public interface OnScopeClickListener {
        void onScopeClick(Integer scope, Integer position);
    }
}
