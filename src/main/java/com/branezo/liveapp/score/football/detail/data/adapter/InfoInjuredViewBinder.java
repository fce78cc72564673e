/*
 * Binds one entry from InjuryRes into a row. The row shows a circular avatar, a shortened name,
 * the number with a 号 suffix, a position label looked up by key, the reason text and a type icon.
 * onCreateViewHolder inflates the layout and caches its views in UIViewHolder. initData rewrites
 * those views on every bind, and the icon's visibility is set on each path.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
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
import com.branezo.liveapp.commom.util.NameUtil;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.InjuryRes;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 受伤的adapter 比赛 信息数据
 */
@SuppressLint("SetTextI18n")
public class InfoInjuredViewBinder extends ItemViewBinder<InjuryRes.DataBean.InjuryBean, InfoInjuredViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_injured, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull InjuryRes.DataBean.InjuryBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, InjuryRes.DataBean.InjuryBean item) {
        // R.mipmap.my_nor_head is passed as the placeholder image for the circular load.
        ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.mipmap.my_nor_head, holder.headerImg);
        // The raw name goes through NameUtil.subLastName before display.
        holder.name.setText(NameUtil.subLastName(item.getName()));
        // The number is concatenated with the suffix, so 7 shows as "7号".
        holder.desc.setText(item.getNumber() + "号");
        // The position field is a key, and InjuryEnum turns it into display text.
        holder.status.setText(InjuryEnum.getValueByKey(item.getPosition()));
        holder.statueDesc.setText(item.getReason());
        // Each branch sets visibility explicitly because a recycled holder may arrive with the
        // icon GONE from an earlier item. GONE also removes the icon's space from the row, unlike
        // INVISIBLE.
        if (item.getType() == 1) {
            //伤病
            holder.typeImg.setImageResource(R.drawable.icon_medical_treatment);
            holder.typeImg.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            //禁赛
            holder.typeImg.setImageResource(R.drawable.icon_stop);
            holder.typeImg.setVisibility(View.VISIBLE);
        } else {
            holder.typeImg.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the row's views, looked up once per inflated row.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public ImageView headerImg;
        public View underline;
        public TextView name;
        public TextView desc;
        public TextView status;
        public TextView statueDesc;
        public ImageView typeImg;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImg = (ImageView) itemView.findViewById(R.id.headerImg);
            underline = itemView.findViewById(R.id.underline);
            name = (TextView) itemView.findViewById(R.id.name);
            desc = (TextView) itemView.findViewById(R.id.desc);
            status = (TextView) itemView.findViewById(R.id.status);
            statueDesc = (TextView) itemView.findViewById(R.id.statueDesc);
            typeImg = (ImageView) itemView.findViewById(R.id.typeImg);
        }
    }
}
