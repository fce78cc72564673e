/*
 * Binds the per-company rows of a second summary table, which lists initial values chupan1 to
 * chupan3 next to current values imdl1 to imdl3 as stored strings. The color of each current value
 * comes from IndexNumService.getColor against its own initial value, not against a neighbouring
 * row. When that color is 0, the view falls back to the layout colors captured by the holder. The
 * background alternates by position, an under line separates every row except the last, and row
 * clicks go to the listener passed at construction.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

@SuppressLint("SetTextI18n")
public class IndexNumber02MainViewBinder extends ItemViewBinder<IndexNumberEntity, IndexNumber02MainViewBinder.UIViewHolder> {
    /**
     * Payload key, tested with equals; any non-empty payload list leaves the row untouched.
     */
    public static int REFRESH_LIKE = 16;
    /**
     * Called on every row click without a null check.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onMainItemClick(int position);
    }

    public IndexNumber02MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_oup2, parent, false);
        UIViewHolder viewHolder = new UIViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity data) {
        //初始化数据
        initData(holder, data);
        //点击事件
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it follows moves made since binding.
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
            // Rows alternate between white and gray6 by adapter position, as decided by
            // Utils.isEvenNumber.
            if (Utils.isEvenNumber(getPosition(holder))) {
                holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }
            // The last row hides underLine. With 4 items, positions 0 to 2 show it and position 3
            // hides it. The item count is read at bind time, so a row bound as last keeps its line
            // hidden after items are appended until it is rebound.
            if (getPosition(holder) != getAdapter().getItemCount() - 1) {
                holder.underLine.setVisibility(View.VISIBLE);
            } else {
                holder.underLine.setVisibility(View.GONE);
            }
            // Values are shown exactly as stored, and this method does no parsing of its own.
            holder.company.setText(data.getCompany());
            holder.chupan1.setText(data.getStart1());
            holder.chupan2.setText(data.getStart2());
            holder.chupan3.setText(data.getStart3());
            holder.imdl1.setText(data.getImdl1());
            holder.imdl2.setText(data.getImdl2());
            holder.imdl3.setText(data.getImdl3());
            // The current value is passed first and the initial value second. A result of 0
            // restores the layout's text color.
            int imdl1Color = IndexNumService.getColor(data.getImdl1(), data.getStart1());
            if (imdl1Color != 0) {
                holder.imdl1.setTextColor(imdl1Color);
            } else {
                holder.imdl1.setTextColor(holder.imdl1DefaultColors);
            }
            // The second pair uses the same rule: getColor's result, or the layout color when the
            // result is 0.
            int imdl2Color = IndexNumService.getColor(data.getImdl2(), data.getStart2());
            if (imdl2Color != 0) {
                holder.imdl2.setTextColor(imdl2Color);
            } else {
                holder.imdl2.setTextColor(holder.imdl2DefaultColors);
            }
            // The third pair uses the same rule as the first two.
            int imdl3Color = IndexNumService.getColor(data.getImdl3(), data.getStart3());
            if (imdl3Color != 0) {
                holder.imdl3.setTextColor(imdl3Color);
            } else {
                holder.imdl3.setTextColor(holder.imdl3DefaultColors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow layout_item;
        public View underLine;
        public TextView company;
        public TextView chupan1;
        public TextView chupan2;
        public TextView chupan3;
        public TextView imdl1;
        public TextView imdl2;
        public TextView imdl3;
        /**
         * Captured once in the constructor from the inflated layout, so a zero color result
         * restores the original look on a recycled holder.
         */
        public ColorStateList imdl1DefaultColors;
        public ColorStateList imdl2DefaultColors;
        public ColorStateList imdl3DefaultColors;

        public UIViewHolder(View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.underLine);
            layout_item = itemView.findViewById(R.id.layout_item);
            company = itemView.findViewById(R.id.company);
            chupan1 = itemView.findViewById(R.id.chupan1);
            chupan2 = itemView.findViewById(R.id.chupan2);
            chupan3 = itemView.findViewById(R.id.chupan3);
            imdl1 = itemView.findViewById(R.id.imdl1);
            imdl2 = itemView.findViewById(R.id.imdl2);
            imdl3 = itemView.findViewById(R.id.imdl3);
            imdl1DefaultColors = imdl1.getTextColors();
            imdl2DefaultColors = imdl2.getTextColors();
            imdl3DefaultColors = imdl3.getTextColors();
        }
    }
}
