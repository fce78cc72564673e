/*
 * Binds a finished-plan row by running the under-way binder for every shared field and then adding
 * a hit-result badge. onCreateViewHolder inflates its own layout into this class's Holder, and
 * onBindViewHolder casts the holder it receives back to that Holder, so the two methods must stay
 * paired. The listener given to the constructor is handed straight to the parent, which handles
 * row taps.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.RecListBean;

public class AuthorHistoryPlanViewBinder extends AuthorUnderWayPlanViewBinder {
    public AuthorHistoryPlanViewBinder(AuthorUnderWayPlanViewBinder.OnClickListener onClickListener) {
        super(onClickListener);
    }

    @NonNull
    @Override
    public AuthorHistoryPlanViewBinder.Holder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        return new AuthorHistoryPlanViewBinder.Holder(
                inflater.inflate(R.layout.item_author_history_plan, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorUnderWayPlanViewBinder.Holder holder, @NonNull RecListBean item) {
        super.onBindViewHolder(holder, item);
        // Only statuses 2 and 3 show the badge. Result 3, 0 and 1 each pick an image. Any other
        // result sets no image, so the badge still shows whatever image the recycled view held
        // before.
        if (2 == item.getStatus() || 3 == item.getStatus()) {
            if (3 == item.getResult()) {
                ((Holder) holder).ivResult.setImageResource(R.mipmap.push_winning);
            } else if (0 == item.getResult()) {
                ((Holder) holder).ivResult.setImageResource(R.mipmap.push_loss);
            } else if (1 == item.getResult()) {
                ((Holder) holder).ivResult.setImageResource(R.mipmap.push_go);
            }
            ((Holder) holder).ivResult.setVisibility(View.VISIBLE);
        } else {
            ((Holder) holder).ivResult.setVisibility(View.GONE);
        }
    }

    public static class Holder extends AuthorUnderWayPlanViewBinder.Holder {
        public ImageView ivResult;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // This field hides the parent's ivResult, which is looked up from the same id. Both
            // fields end up pointing at the same view.
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }
    }
}
