/*
 * Shows each league of a country as a row with its name, and reports taps to a callback as the
 * row's adapter position. DataSelectTotalChildViewBinder creates one of these for each nested list
 * and maps the reported position back into its own league list to open the league details. The
 * holder also looks up a logo view, but binding only sets the name.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataSelectRes;

public class DataSelectTotalChildDetailViewBinder extends ItemViewBinder<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean, DataSelectTotalChildDetailViewBinder.UIViewHolder> {
    public OnUIBinderInterface onUIBinderInterface;

    public DataSelectTotalChildDetailViewBinder(OnUIBinderInterface onUIBinderInterface) {
        this.onUIBinderInterface = onUIBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.item_viewbinder_data_select_total_child_detail, viewGroup, false);
        UIViewHolder UIViewHolder = new UIViewHolder(rootView);
        return UIViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder UIViewHolder, @NonNull DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean bean) {
        initData(UIViewHolder, bean);
        UIViewHolder.itemView.setOnClickListener(view -> {
            // getPosition is read at tap time, so the value is the holder's current position in
            // the nested adapter rather than its position when first bound.
            onUIBinderInterface.onSelectTotalChildDetailClick(getPosition(UIViewHolder));
        });
    }

    private void initData(UIViewHolder holder, DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean bean) {
        // A null name becomes empty text so that recycled rows are cleared.
        if (bean.getName() != null) {
            holder.name.setText(bean.getName());
        } else {
            holder.name.setText("");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
        }
    }

    // 接口
    public interface OnUIBinderInterface {
        void onSelectTotalChildDetailClick(int position);
    }
}
