/*
 * Shows a footer row in a multi-type list as one line of text taken from a
 * SearchGlobalFooterModel. A click on the row passes that model's integer flag to the listener set
 * on this binder, so the host can tell the footers apart without getting the model itself. Holders
 * get their text view through ButterKnife when they are created.
 */
package com.branezo.liveapp.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.SearchGlobalFooterModel;

public class SearchGlobalFooterViewBinder extends ItemViewBinder<SearchGlobalFooterModel, SearchGlobalFooterViewBinder.Holder> {

    /**
     * Shared by every footer row; it stays null until setOnFooterClickListener is called, and
     * clicks do nothing while it is null.
     */
    public OnFooterClickListener listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_global_search_footer, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final SearchGlobalFooterModel searchGlobalFooterModel) {
        // The text comes from getFooterName as it is; an empty name leaves the row visible but
        // blank.
        holder.tvFooter.setText(searchGlobalFooterModel.getFooterName());
        // The click handler captures the model bound here, so each rebind swaps in a handler for
        // the current footer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the flag reaches the listener, so two footers with the same flag cannot
                    // be told apart there.
                    listener.onFooterClick(searchGlobalFooterModel.getFlag());
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_global_search_footer)
        public TextView tvFooter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.listener = listener;
    }

    public interface OnFooterClickListener {
        void onFooterClick(int flag);
    }
}
