/*
 * Shows a ready-made Spanned as the footer of a history list, placing it in one TextView with no
 * other state.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;

/**
 * @function    历史记录列表的footer
 */
public class HistoryEngagementFooterViewBinder extends ItemViewBinder<Spanned, HistoryEngagementFooterViewBinder.Holder> {

    @NonNull
    @Override
    public HistoryEngagementFooterViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HistoryEngagementFooterViewBinder.Holder(inflater.inflate(R.layout.footer_history_engagement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Spanned spanned) {
        // The Spanned is shown as given, so any styling it carries is kept; the binder adds none.
        holder.tvText.setText(spanned);
    }
    /**
     * tvText is looked up once with findViewById; it stays null if tv_footer is not in the
     * inflated layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvText;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.tvText = (TextView) itemView.findViewById(R.id.tv_footer);
        }
    }
}
