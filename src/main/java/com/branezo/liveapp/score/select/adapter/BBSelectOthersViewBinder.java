/*
 * A MultiType ItemViewBinder that renders each BBCompSelect with a selected-state image, its name
 * and a formatted count. A tap hands the bound item to the OnViewBinderInterface given at
 * construction. UIViewHolder gets its views from ButterKnife.bind, which fills the three annotated
 * fields from the item_contact layout.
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
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 选择联赛面板
 */
@SuppressLint("SetTextI18n")
public class BBSelectOthersViewBinder extends ItemViewBinder<BBCompSelect, BBSelectOthersViewBinder.UIViewHolder> {


    /**
     * The click lambda calls this directly, so it must be non-null before any row is tapped.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {

        void onItemClick(BBCompSelect result);
    }


    public BBSelectOthersViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull final BBCompSelect result) {
        initData(holder, result);
        // The listener is replaced on every bind, so a recycled holder reports the item it shows
        // now, not the one from its first bind.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(result);
        });
    }

    private void initData(UIViewHolder holder, BBCompSelect result) {
        // This sets the selected state rather than an image resource, so the drawable decides the
        // checked look.
        holder.imgStatus.setSelected(Const.SELECT_TRUE.equals(result.getState()));
        holder.tvName.setText(result.getCompName());
        holder.tvCount.setText(ResourceUtils.getString(R.string.count_select_item, result.getCount()));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.img_avatar)
        public ImageView imgStatus;

        @BindView(R.id.tv_count)
        public TextView tvCount;

        public UIViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so the annotated fields are set before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }

    }
}
