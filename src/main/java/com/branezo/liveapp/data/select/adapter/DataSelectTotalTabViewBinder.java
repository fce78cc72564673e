/*
 * Shows tab-like titles where the selected one is bold, darker and underlined, and reports each
 * click with both the tapped position and the position last seen as selected. The selection comes
 * from each bean's isSelected flag. While binding a selected row, the binder records its position
 * in selectedPosition, and the click lambda reads that field at tap time. The binder never changes
 * the flags itself, so the highlight moves only when the caller updates them and rebinds.
 */
package com.branezo.liveapp.data.select.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.DataSelectTitleBean;

public class DataSelectTotalTabViewBinder extends ItemViewBinder<DataSelectTitleBean, DataSelectTotalTabViewBinder.UIViewHolder> {
    public OnUIViewInterface onUIViewInterface;
    /**
     * Set only while a selected row is being bound. It stays 0 until one is bound, and if several
     * beans are selected, the last one bound wins.
     */
    public int selectedPosition;

    public DataSelectTotalTabViewBinder(OnUIViewInterface onUIViewInterface) {
        this.onUIViewInterface = onUIViewInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.item_viewbinder_data_select_total_tab, viewGroup, false);
        UIViewHolder UIViewHolder = new UIViewHolder(rootView);
        return UIViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder UIViewHolder, @NonNull DataSelectTitleBean dataSelectTitleBean) {
        initData(UIViewHolder, dataSelectTitleBean);
        UIViewHolder.itemView.setOnClickListener(view -> {
            // selectedPosition is read at tap time. For example, if row 2 was drawn as selected
            // and row 0 is tapped, the callback gets 0 and 2.
            onUIViewInterface.onSelectTotalTabSelected(getPosition(UIViewHolder), selectedPosition);
        });
    }

    private void initData(UIViewHolder holder, DataSelectTitleBean dataSelectTitleBean) {
        if (dataSelectTitleBean.getTitle() != null) {
            holder.title.setText(dataSelectTitleBean.getTitle());
        } else {
            holder.title.setText("");
        }
        if (dataSelectTitleBean.isSelected()) {
            selectedPosition = getPosition(holder);
            holder.underLine.setVisibility(View.VISIBLE);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.title.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        } else {
            // INVISIBLE keeps the underline's space, unlike GONE, so the title does not shift when
            // its selected state changes.
            holder.underLine.setVisibility(View.INVISIBLE);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.title.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView underLine;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            underLine = itemView.findViewById(R.id.underLine);
        }
    }

    // 接口
    public interface OnUIViewInterface {
        void onSelectTotalTabSelected(int position, int selectedPosition);
    }
}
