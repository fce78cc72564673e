/*
 * Shows each hot entry as a row with a name and a logo, and forwards taps to a callback given at
 * construction. onBindViewHolder fills the views through initData and then attaches a click
 * listener that passes the bound bean, not a position, to onHotItemClick. The holder finds its
 * views directly with findViewById.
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
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class DataSelectHotViewBinder extends ItemViewBinder<DataSelectRes.DataBean.HotsBean, DataSelectHotViewBinder.UIViewHolder> {
    /**
     * Receives row taps. It is called without a null check, so it has to be non-null before any
     * row is clicked.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public DataSelectHotViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.item_viewbinder_data_select_hot, viewGroup, false);
        return new UIViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder UIViewHolder, @NonNull DataSelectRes.DataBean.HotsBean bean) {
        initData(UIViewHolder, bean);
        // The lambda captures the bean from this bind, so a recycled holder reports whichever item
        // it was last bound to.
        UIViewHolder.itemView.setOnClickListener(view -> onViewBinderInterface.onHotItemClick(bean));
    }

    private void initData(UIViewHolder holder, DataSelectRes.DataBean.HotsBean bean) {
        if (bean.getName() != null) {
            holder.name.setText(bean.getName());
        } else {
            holder.name.setText("");
        }

        // A logo that passes StringUtils.isNotNull is loaded with the default team icon handed to
        // ImageUtils.load. Otherwise the icon is set directly, so a recycled row does not keep an
        // earlier logo.
        if (StringUtils.isNotNull(bean.getLogo())) {
            ImageUtils.load(MyApp.getContext(), bean.getLogo(), R.drawable.icon_team_default, holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.icon_team_default);
        }
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            logo = itemView.findViewById(R.id.logo);
        }
    }

    // 接口
    public interface OnViewBinderInterface {
        void onHotItemClick(DataSelectRes.DataBean.HotsBean bean);
    }
}
