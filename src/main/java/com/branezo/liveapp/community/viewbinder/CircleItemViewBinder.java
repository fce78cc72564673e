/*
 * Shows a list of circles in one of two modes fixed at construction. MODE_SELECT shows a check
 * mark on the circle whose id equals circleId_selected, and any other mode shows a follow button
 * driven by the circle's follow flag. A full bind sets the logo, title, follower count and
 * listeners. A partial bind with an integer payload refreshes only the check mark or only the
 * follow button. Row taps and follow-button taps both go to one OnClickListener.
 */
package com.branezo.liveapp.community.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CircleItemViewBinder extends ItemViewBinder<Circle, CircleItemViewBinder.Holder> {
    /**
     * The constructor always overwrites this -1 initializer, and in select mode each Circle's id
     * is compared against this value.
     */
    public int circleId_selected = -1;
    public int mode;
    public static final int MODE_ATTENTION = 0;
    public static final int MODE_SELECT = 1;
    public OnClickListener onClickListener;

    public CircleItemViewBinder(int mode, int circleId_selected) {
        this.mode = mode;
        this.circleId_selected = circleId_selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_community, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Circle data, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, data);
        } else {
            // The first payload must be an Integer: 1 refreshes the check mark against
            // circleId_selected, and any other value refreshes the follow button. A payload that
            // is not an Integer throws ClassCastException.
            int action = (int) payloads.get(0);
            if (action == 1){
                holder.ivCheckCircle.setSelected(data.getId() == circleId_selected);
            }else {
                setBtnAddAttentionSelected(holder,data);
            }

        }

    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Circle data) {
        // Only the first row gets the white background with a rounded top-right corner, and every
        // other row gets plain white.
        if (getPosition(holder) == 0) {
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top_right));
        } else {
            holder.layoutParent.setBackgroundColor(Color.WHITE);

        }
        ImageUtils.loadCircle(data.getLogo(), R.drawable.icon_team_default, holder.iconCircle);
        holder.tvNameCircle.setText(data.getTitle());
        // The resource string is a format pattern, and String.format fills its placeholder with
        // the circle's fan count.
        String strAttentionNum = MyApp.getContext().getResources().getString(R.string.prefix_args_attention_num);
        strAttentionNum = String.format(strAttentionNum, data.getFans());
        holder.tvAttentionNum.setText(strAttentionNum);
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickListener(getPosition(holder), data);
            }
        });

        // The mode decides which control is visible, and the other one is set to GONE so it takes
        // no space.
        if (mode == MODE_SELECT) {
            holder.ivCheckCircle.setVisibility(View.VISIBLE);
            holder.tvBtnAddAttention.setVisibility(View.GONE);
            holder.ivCheckCircle.setSelected(data.getId() == circleId_selected);

        } else {
            holder.ivCheckCircle.setVisibility(View.GONE);
            holder.tvBtnAddAttention.setVisibility(View.VISIBLE);
            setBtnAddAttentionSelected(holder,data);
            holder.tvBtnAddAttention.setOnClickListener(view -> {
                // The listener is called here without a null check, so one must be set before
                // follow buttons are tapped in attention mode.
                onClickListener.onAttentionListener(getPosition(holder), data);
            });
        }
    }

    /**
     * A follow value of 1 selects the button and shows the added text with no icon, and 0 shows
     * the add text with the add icon. Any other value leaves the button unselected with the add
     * text and no icon.
     */
    private void setBtnAddAttentionSelected(@NonNull Holder holder, Circle data) {
        holder.tvBtnAddAttention.setSelected(data.getFollow() == 1);
        holder.tvBtnAddAttention.setText(ResourceUtils.getString(data.getFollow() == 1 ? R.string.added_attention : R.string.add_attention));
        ResourceUtils.setDrawable(holder.tvBtnAddAttention,data.getFollow() == 0 ? R.drawable.icon_add_attention_post : 0, 0, 0, 0);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position, Circle data);

        void onAttentionListener(int position, Circle data);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent)
        public ConstraintLayout layoutParent;
        @BindView(R.id.icon_circle)
        public ImageView iconCircle;
        @BindView(R.id.tv_name_circle)
        public TextView tvNameCircle;
        @BindView(R.id.iv_check_circle)
        public ImageView ivCheckCircle;
        @BindView(R.id.tv_btn_add_attention)
        public TextView tvBtnAddAttention;
        @BindView(R.id.tv_attention_num)
        public TextView tvAttentionNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
