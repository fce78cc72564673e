/*
 * Shows company names in a list from BBIndexNum.DataBean.ZhiBean, marking the current company by
 * background color. A row whose getIsCurPosition is 1 gets a white name cell, and any other row
 * gets selector_unselected. Clicking a row reports its adapter position to the callback given to
 * the constructor.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;

/**
 * <pre>
 *     Describe     : 指数公司
 * </pre>
 */
public class BBIndexNumberCompanyViewBinder extends ItemViewBinder<BBIndexNum.DataBean.ZhiBean, BBIndexNumberCompanyViewBinder.UIViewHolder> {
    public interface OnViewBinderInterface {
        // item点击监听
        void onCompanyItemClick(int position);
    }

    /**
     * Must be non-null, because clicks call it without a check.
     */
    public OnViewBinderInterface viewBinderInterface;

    public BBIndexNumberCompanyViewBinder(OnViewBinderInterface viewBinderInterface) {
        this.viewBinderInterface = viewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                           @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_indexnumber01_company, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder ui, @NonNull BBIndexNum.DataBean.ZhiBean data) {
        // 设置数据
        initData(ui, data);
        // 设置item点击事件
        ui.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so it reflects any moves since
            // the row was bound.
            viewBinderInterface.onCompanyItemClick(getPosition(ui));
        });
    }

    private void initData(UIViewHolder ui, BBIndexNum.DataBean.ZhiBean data) {
        // If setText throws, the exception is printed and the background is left as the recycled
        // holder had it.
        try {
            ui.name.setText(data.getCname());
            // Only exactly 1 marks the current company, and 0 or any other value counts as
            // unselected. Both branches set a color so recycled rows lose a stale highlight.
            if (data.getIsCurPosition() == 1){
                ui.name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }else {
                ui.name.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.selector_unselected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public UIViewHolder(@NonNull View root) {
            super(root);
            // Looked up once per holder, so the layout must contain an id name that is a TextView.
            name = root.findViewById(R.id.name);
        }
    }
}
