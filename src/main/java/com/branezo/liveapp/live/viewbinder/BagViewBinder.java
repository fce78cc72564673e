/*
 * Binds nobility bag items as gift-style cells with a single-selection highlight. The binder-wide
 * selectedName holds which item is selected, and it is matched against each item's name. A full
 * bind draws the name, icon and remaining amount. A bind with a payload refreshes either the
 * highlight and state, or the price text only. Tapping an item that is not in use marks it in use
 * and reports it to the listener.
 */
package com.branezo.liveapp.live.viewbinder;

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
import com.branezo.liveapp.mine.entity.NobilityBagListBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BagViewBinder extends ItemViewBinder<NobilityBagListBean, BagViewBinder.BagHolder> {

    /**
     * Payload for a partial rebind. It recomputes highlight and state from selectedName without
     * reloading the icon.
     */
    public static final String REFRESH_BAG_SELECT_STATE = "REFRESH_BAG_SELECT_STATE";
    /**
     * Payload for a partial rebind that only redraws the remaining-amount text from the item's
     * current state.
     */
    public static final String REFRESH_SELECT_STATE = "REFRESH_SELECT_STATE";
    public OnBagItemListener mItemListener;
    /**
     * One value shared by every row. Items with equal names all show as selected.
     */
    public String selectedName = "";

    @NonNull
    @Override
    public BagHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new BagHolder(layoutInflater.inflate(R.layout.item_gift, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BagHolder holder, @NonNull NobilityBagListBean bean) {
        // An item already in use (state 1) overwrites selectedName while it is bound. If several
        // items are in use, the one bound last wins.
        if (bean.getState() == 1)
            this.selectedName = bean.getName();
        holder.llGift.setSelected(bean.getName().equals(selectedName));

        holder.tvGiftName.setText(bean.getName());
        ImageUtils.loadImage(holder.ivGift, bean.getImg(), R.drawable.icon_default_gift, R.drawable.icon_default_gift);

        // Type 1 counts remaining days and any other type counts remaining pieces. State 1 adds
        // the in-use suffix. For example, type 1 with remainDay 3 and state 1 gives "剩余3天 使用中".
        if (bean.getType() == 1) {
            if (bean.getState() == 1)
                holder.tvGiftPrice.setText("剩余" + bean.getRemainDay() + "天 使用中");
            else
                holder.tvGiftPrice.setText("剩余" + bean.getRemainDay() + "天");
        } else {
            if (bean.getState() == 1)
                holder.tvGiftPrice.setText("剩余" + bean.getNumber() + "个 使用中");
            else
                holder.tvGiftPrice.setText("剩余" + bean.getNumber() + "个");
        }

        holder.llGift.setOnClickListener(view -> {
            // An item already in use ignores taps. State is set to 1 before the callback, so the
            // listener already sees the new state.
            if (mItemListener != null && bean.getState() != 1) {
                bean.setState(1);
                mItemListener.onItemClick(getPosition(holder), bean);
            }
        });
    }

    public static class BagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        public ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        public TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        public TextView tvGiftPrice;
        @BindView(R.id.ll_gift)
        public ConstraintLayout llGift;

        public BagHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // BagViewBinder$BagHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull BagHolder holder, NobilityBagListBean bean, @NotNull List<?> payloads) {
        // Only the first payload is read, and it must be a String. Action names are compared
        // ignoring case.
        if (!Utils.isEmpty(payloads)) {
            String action = (String) payloads.get(0);
            if (BagViewBinder.REFRESH_BAG_SELECT_STATE.equalsIgnoreCase(action)) {
                // Both highlight and state come from selectedName, so every other rebound item
                // drops back to state 0.
                holder.llGift.setSelected(bean.getName().equals(selectedName));
                bean.setState(bean.getName().equals(selectedName) ? 1 : 0);
            } else if (BagViewBinder.REFRESH_SELECT_STATE.equalsIgnoreCase(action)) {
                if (bean.getType() == 1){
                    if (bean.getState() == 1)
                        holder.tvGiftPrice.setText("剩余" + bean.getRemainDay() + "天 使用中");
                    else
                        holder.tvGiftPrice.setText("剩余" + bean.getRemainDay() + "天");
                }else {
                    if (bean.getState() == 1)
                        holder.tvGiftPrice.setText("剩余" + bean.getNumber() + "个 使用中");
                    else
                        holder.tvGiftPrice.setText("剩余" + bean.getNumber() + "个");
                }
            }
        } else {
            // With no payloads, the library default falls through to the full two-argument bind.
            super.onBindViewHolder(holder, bean, payloads);
        }
    }

    public void setOnBagItemListener(OnBagItemListener l) {
        mItemListener = l;
    }

    public interface OnBagItemListener {
        void onItemClick(int pos, NobilityBagListBean item);
    }

    /**
     * Visible rows change only when they are rebound, for example with the
     * REFRESH_BAG_SELECT_STATE payload.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
