/*
 * Draws an expert's recent results as a row of 24 dp round badges between two text labels. The row
 * holds hitArray.length + 2 items. Position 0 and the last position are labels; each position
 * between them shows hitArray[position - 1] as a colored badge. Every item is a plain TextView
 * built in code, all of one view type.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class ExpertHitAdapter extends RecyclerView.Adapter<ExpertHitAdapter.Holder> {
    /**
     * Result codes in display order; 0, 1 and 3 get badges, any other value a blank item, and null
     * gives an empty row.
     */
    public int[] hitArray;
    public Context mContext;

    public ExpertHitAdapter(int[] hitArray, Context context) {
        this.hitArray = hitArray;
        this.mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holder takes a TextView, which the casts in onBindViewHolder rely on.
        TextView textView = new TextView(mContext);
        int height = ResourceUtils.dp2px(24);
        int width = ResourceUtils.dp2px(24);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);
        // A 10 dp right margin spaces the items along the row.
        layoutParams.setMargins(0, 0, ResourceUtils.dp2px(10), 0);
        textView.setLayoutParams(layoutParams);
        return new Holder(textView);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Holders are recycled between label and badge positions, so each label branch resets
        // text, color, drawables and background.
        if (position == 0) {
            ((TextView)holder.itemView).setText("近");
            ((TextView)holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            ((TextView)holder.itemView).setBackground(null);
        } else if (position == hitArray.length+1) {
            ((TextView)holder.itemView).setText("远");
            ((TextView)holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            ((TextView)holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            ((TextView)holder.itemView).setBackground(null);
        } else {
            ((TextView)holder.itemView).setTextColor(Color.WHITE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // A 100 dp radius on a 24 dp view gives a fully rounded badge.
            drawable.setCornerRadius(ResourceUtils.dp2px(100));
            // Shifted by one past the leading label: with hitArray {3, 0, 1} the row reads 近, 中,
            // 失, 走, 远.
            switch (hitArray[position-1]) {
                case 0:
                    ((TextView)holder.itemView).setText("失");
                    drawable.setColors(new int[]{Color.parseColor("#DCDCDC"),
                            Color.parseColor("#AFAFAF")});
                    ((TextView)holder.itemView).setBackground(drawable);
                    break;
                case 1:
                    ((TextView)holder.itemView).setText("走");
                    drawable.setColors(new int[]{Color.parseColor("#91C9FF"),
                            Color.parseColor("#2393FF")});
                    ((TextView)holder.itemView).setBackground(drawable);
                    break;
                case 3:
                    ((TextView)holder.itemView).setText("中");
                    drawable.setColors(new int[]{Color.parseColor("#FF836E"),
                            Color.parseColor("#FF4324")});
                    ((TextView)holder.itemView).setBackground(drawable);
                    break;
                // Unknown codes show an empty, transparent item that still takes its 24 dp slot.
                default:
                    ((TextView)holder.itemView).setText("");
                    ((TextView)holder.itemView).setBackground(null);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra items for the leading and trailing labels.
        return hitArray == null ? 0 : hitArray.length + 2;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }

}
