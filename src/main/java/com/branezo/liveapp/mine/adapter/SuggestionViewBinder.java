/*
 * Binds image paths into picture slots, where an empty path stands for the add slot. Each bind
 * rewires the preview and remove clicks to the ItemListener, which the owner sets through
 * setItemListener. The listener is read at click time, so it may be set after binding.
 */
package com.branezo.liveapp.mine.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

@SuppressLint("SetTextI18n")
public class SuggestionViewBinder extends ItemViewBinder<String, SuggestionViewBinder.ViewHolder> {


    /**
     * May be null; every click checks it and does nothing when it is absent.
     */
    public ItemListener itemListener;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.recycleview_item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull String path) {
        // Listeners are reset in both branches because a recycled holder would otherwise keep the
        // ones from its previous item. INVISIBLE keeps the space of the remove icon.
        if (TextUtils.isEmpty(path)) {
            viewHolder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            viewHolder.ivRemove.setVisibility(View.INVISIBLE);
            viewHolder.ivPreview.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onAdd();
                }
            });
            viewHolder.ivRemove.setOnClickListener(null);
        } else {
            ImageUtils.loadFileImage(viewHolder.ivPreview, path);
            viewHolder.ivRemove.setVisibility(View.VISIBLE);
            viewHolder.ivPreview.setOnClickListener(v -> {
                if (itemListener != null) {
                    // The position comes from getPosition when the click happens, not at bind
                    // time, so it reflects any moves since binding.
                    itemListener.onClick(getPosition(viewHolder), path);
                }
            });
            viewHolder.ivRemove.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onDelete(getPosition(viewHolder), path);
                }
            });
        }
    }


    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Callbacks for the add slot and for tapping or removing the picture at a position.
     */
    public interface ItemListener {

        void onAdd();

        void onClick(int position, String path);

        void onDelete(int position, String path);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preview)
        public ImageView ivPreview;
        @BindView(R.id.iv_remove)
        public ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
