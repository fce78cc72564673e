/*
 * Shows plain strings as centered text rows of fixed height in a column of names, styling the
 * first row as a header and striping the others. Each row is a TextView built in code, so nothing
 * is inflated and the holder has no child views to look up.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class PlayerNameTitleViewBinder extends ItemViewBinder<String, PlayerNameTitleViewBinder.Holder> {
    @NonNull
    @Override
    public PlayerNameTitleViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is 34 dp high with 12 sp text. onBindViewHolder casts itemView back to TextView,
        // so the row must stay a TextView.
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(34)));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);

        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerNameTitleViewBinder.Holder holder, @NonNull String item) {
        // Position 0 is the header: gray, regular weight, and the background is cleared. Other rows are
        // bold and alternate by parity, e.g. position 1 gets colorPrimaryBg and 2 gets white.
        if (getPosition(holder) == 0) {
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            ((TextView) holder.itemView).setTypeface(Typeface.DEFAULT);
            // Resource id 0 removes any background, because a recycled view may still carry a
            // stripe colour from a body row.
            holder.itemView.setBackgroundResource(0);
        } else {
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            ((TextView) holder.itemView).setTypeface(Typeface.DEFAULT_BOLD);
            if (getPosition(holder) % 2 == 0) {
                holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
            }
        }
        ((TextView) holder.itemView).setText(item);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Accepting only a TextView keeps the casts in onBindViewHolder from failing.
         */
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
