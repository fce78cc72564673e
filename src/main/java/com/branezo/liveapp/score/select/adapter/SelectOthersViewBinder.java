/*
 * Shows CompSelect entries in a MultiType list, one item_contact row each. The icon's selected
 * state follows whether the state equals Const.SELECT_TRUE, and the count is formatted through the
 * count_select_item string. The name is capped in width so it fits beside the count. Row clicks go
 * to the OnViewBinderInterface given to the constructor, along with the bound item.
 */
package com.branezo.liveapp.score.select.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

@SuppressLint("SetTextI18n")
public class SelectOthersViewBinder extends ItemViewBinder<CompSelect, SelectOthersViewBinder.UIViewHolder> {

    public OnViewBinderInterface onViewBinderInterface;

    public SelectOthersViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull CompSelect item) {

        initData(holder, item);

        // The lambda captures this item, and each bind replaces the row's previous listener, so a
        // recycled row reports the entry it now shows.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));

    }

    private void initData(UIViewHolder holder, CompSelect item) {
        holder.imgStatus.setSelected(Const.SELECT_TRUE.equals(item.getState()));
        String left = ResourceUtils.getString(R.string.count_select_item, item.getCount());
        holder.tvCount.setText(left);
        // Measured with the count view's own paint, so the width matches how the text is drawn.
        float leftWidth = holder.tvCount.getPaint().measureText(left);
        //计算最大长度:总长度  -10dp  / 3分频 -40dp(图标) -左边文本宽度
        int maxTvNameWidth = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(10.0F)) / 3
                - ResourceUtils.dp2px(40.0F) - leftWidth);

        // Worked example: on a 1080 px screen where dp2px(10) gives 30 and dp2px(40) gives 120, a
        // count text 60 px wide leaves (1080 - 30) / 3 - 120 - 60 = 170 px for the name.
        holder.tvName.setMaxWidth(maxTvNameWidth);
        holder.tvName.setText(item.getCompName());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        public ImageView imgStatus;
        @BindView(R.id.tv_count)
        public TextView tvCount;
        @BindView(R.id.tv_name)
        public TextView tvName;


        public UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Receives the tapped CompSelect itself rather than a position.
     */
    public interface OnViewBinderInterface {
        /**
         * 子项点击
         *
         * @param item 子项数据
         */
        void onItemClick(CompSelect item);
    }
}
