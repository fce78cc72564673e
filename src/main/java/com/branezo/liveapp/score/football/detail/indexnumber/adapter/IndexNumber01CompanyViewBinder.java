/*
 * Binds one row per company in a selectable company list, using the MultiType item binder
 * contract. onCreateViewHolder inflates the row and caches its views in UIViewHolder. Each full
 * bind runs initData to draw the row from the bean's selected flag and Chinese name, then attaches
 * a click listener that reports the row's position to the OnViewBinderInterface given at
 * construction. The payload-aware bind falls back to the full bind only when no payload is given.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumRes;

import java.util.List;

@SuppressLint("SetTextI18n")
public class IndexNumber01CompanyViewBinder extends ItemViewBinder<IndexNumRes.DataBean.CompanyListBean, IndexNumber01CompanyViewBinder.UIViewHolder> {
    /**
     * Payload key, compared with equals against the first payload; since it boxes to an Integer, a
     * Long or String payload of the same number does not match.
     */
    public static int REFRESH_BG_COLOR = 16;
    /**
     * Receives row clicks; it is called without a null check, so a null listener makes any row
     * click throw.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onCompanyItemClick(int position);
    }

    public IndexNumber01CompanyViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recyclerview_item_indexnumber_company_01, parent, false);
        UIViewHolder viewHolder = new UIViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumRes.DataBean.CompanyListBean data) {
        //初始化数据
        initData(holder, data);
        //点击事件
        final int position = getPosition(holder);
        // getPosition is negative when the holder has no adapter position; in that case no new
        // listener is attached.
        if (position >= 0) {
            holder.itemView.setOnClickListener(v -> {
                onViewBinderInterface.onCompanyItemClick(position);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumRes.DataBean.CompanyListBean data, @NonNull List<?> payloads) {
        // An empty payload list means a full redraw; a non-empty list leaves every view as it is.
        if (payloads.isEmpty()) {
            //更新整个item
            this.onBindViewHolder(holder, data);
        } else {
            Object payload = payloads.get(0);
            if (payload.equals(REFRESH_BG_COLOR)) {
                //不用更新item
            }
        }

    }

    /**
     * @param holder UIViewHolder
     * @param data   CompanyListBean
     */
    private void initData(UIViewHolder holder, IndexNumRes.DataBean.CompanyListBean data) {
        try {
            // Only the first row shows the title divider. The other rows must hide it explicitly
            // because a recycled holder may still carry VISIBLE from row 0.
            if (getPosition(holder) == 0) {
                holder.line_title.setVisibility(View.VISIBLE);
            } else {
                holder.line_title.setVisibility(View.GONE);
            }
            // A selected company gets a white background and a blue name, and any other gets gray6
            // with a gray name. Both branches set both properties, so a recycled holder never
            // keeps the previous row's selection look.
            if (data.isSelected()) {
                holder.layout_company.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                holder.name.setTextColor(Color.parseColor("#4591fb"));
            } else {
                holder.layout_company.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.gray6));
                holder.name.setTextColor(Color.parseColor("#666666"));
            }
            holder.name.setText(data.getNameZh());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout_company;
        public View line_title;
        public TextView name;

        public UIViewHolder(View itemView) {
            super(itemView);
            layout_company = itemView.findViewById(R.id.layout_company);
            line_title = itemView.findViewById(R.id.line_title);
            name = itemView.findViewById(R.id.name);
        }
    }
}
