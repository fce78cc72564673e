/*
 * Binds the per-company summary rows, showing initial values start1 to start3 beside current
 * values imdl1 to imdl3. The holder caches each imdl view's layout text colors when it is created.
 * initData uses those colors to reset a current value that equals its initial value, turns higher
 * current values red and turns lower ones green. The second value of each group is displayed after
 * conversion by ExpertService.Goal2GoalCn3, while the comparisons use the raw parsed numbers. Row
 * clicks report their position to the listener given at construction.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;

import java.util.List;

@SuppressLint("SetTextI18n")
public class IndexNumber01MainViewBinder extends ItemViewBinder<IndexNumberEntity, IndexNumber01MainViewBinder.UIViewHolder> {
    /**
     * Payload key, compared with equals; a non-empty payload list skips rebinding whatever it
     * holds.
     */
    public static int REFRESH_LIKE = 16;
    /**
     * Invoked on every row click without a null check.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onMainItemClick(int position);
    }

    public IndexNumber01MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_index_num_01_main, parent, false);
        UIViewHolder viewHolder = new UIViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity data) {
        //初始化数据
        initData(holder, data);
        //点击事件
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at click time, so it reflects moves since the last bind.
            // It may be negative once the holder has left the adapter.
            onViewBinderInterface.onMainItemClick(getPosition(holder));
        });
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity data, @NonNull List<?> payloads) {
        // An empty payload list means a full bind.
        if (payloads.isEmpty()) {
            //更新整个item
            this.onBindViewHolder(holder, data);
        } else {
            Object payload = payloads.get(0);
            if (payload.equals(REFRESH_LIKE)) {
                //不用更新item
            }
        }

    }

    /**
     * @param holder UIViewHolder
     * @param data   IndexNumberEntity
     */
    private void initData(UIViewHolder holder, IndexNumberEntity data) {
        try {
            // Even positions get white and odd ones get #FAFAFA. For example, position 3 gives 3 %
            // 2 = 1, so it gets #FAFAFA.
            if (getPosition(holder) % 2 == 0) {
                holder.ll_index_num_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.ll_index_num_layout.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
            holder.company.setText(data.getCompany());
            holder.start1.setText(data.getStart1());
            // The start2 string is parsed to a double and passed to Goal2GoalCn3 for display. A
            // null or non-numeric string throws here, and the catch below stops the bind, so the
            // views not yet set keep the recycled holder's old text.
            holder.start2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(Double.parseDouble(data.getStart2()))));
            holder.start3.setText(data.getStart3());
            holder.imdl1.setText(data.getImdl1());
            // The current second value goes through the same parse-and-convert step as start2.
            holder.imdl2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(Double.parseDouble(data.getImdl2()))));
            holder.imdl3.setText(data.getImdl3());
            // The comparison is numeric, so "0.90" and "0.9" count as equal. For example, imdl1
            // "1.05" against start1 "0.95" turns red. When the values are equal the layout's
            // original text color is restored.
            if (Double.parseDouble(data.getImdl1()) > Double.parseDouble(data.getStart1())) {
                holder.imdl1.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else if (Double.parseDouble(data.getImdl1()) < Double.parseDouble(data.getStart1())) {
                holder.imdl1.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
            } else {
                holder.imdl1.setTextColor(holder.imdl1DefaultColors);
            }
            // The comparison uses the parsed raw strings, not the text shown through Goal2GoalCn3.
            if (Double.parseDouble(data.getImdl2()) > Double.parseDouble(data.getStart2())) {
                holder.imdl2.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else if (Double.parseDouble(data.getImdl2()) < Double.parseDouble(data.getStart2())) {
                holder.imdl2.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
            } else {
                holder.imdl2.setTextColor(holder.imdl2DefaultColors);
            }
            // The third pair follows the same rule: red when higher, green when lower, and layout
            // colors when equal.
            if (Double.parseDouble(data.getImdl3()) > Double.parseDouble(data.getStart3())) {
                holder.imdl3.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
            } else if (Double.parseDouble(data.getImdl3()) < Double.parseDouble(data.getStart3())) {
                holder.imdl3.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
            } else {
                holder.imdl3.setTextColor(holder.imdl3DefaultColors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_index_num_layout;
        public TextView company;
        public TextView start1;
        public TextView start2;
        public TextView start3;
        public TextView imdl1;
        public TextView imdl2;
        public TextView imdl3;
        /**
         * These are captured in the constructor before any bind changes the colors. They therefore
         * hold the layout's original, possibly state-dependent, colors and can restore a recycled
         * view.
         */
        public ColorStateList imdl1DefaultColors;
        public ColorStateList imdl2DefaultColors;
        public ColorStateList imdl3DefaultColors;

        public UIViewHolder(View itemView) {
            super(itemView);
            ll_index_num_layout = itemView.findViewById(R.id.ll_index_num_layout);
            company = itemView.findViewById(R.id.company);
            start1 = itemView.findViewById(R.id.start1);
            start2 = itemView.findViewById(R.id.start2);
            start3 = itemView.findViewById(R.id.start3);
            imdl1 = itemView.findViewById(R.id.imdl1);
            imdl2 = itemView.findViewById(R.id.imdl2);
            imdl3 = itemView.findViewById(R.id.imdl3);
            imdl1DefaultColors = imdl1.getTextColors();
            imdl2DefaultColors = imdl2.getTextColors();
            imdl3DefaultColors = imdl3.getTextColors();
        }
    }
}
