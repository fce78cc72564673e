/*
 * Shows one feedback image slot: an empty path stands for the add button, and any other path is a
 * local picture with a remove icon. Clicks go to the ItemListener set by setItemListener, and
 * nothing happens while it is null.
 */
package com.branezo.liveapp.live.viewbinder;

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

public class FeedBackPreviewImageViewBinder extends ItemViewBinder <String, FeedBackPreviewImageViewBinder.ViewHolder>{

    public ItemListener itemListener;



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_image_preview_report, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String path) {
        // TextUtils.isEmpty treats null and "" alike, so both give the add slot.
        if(TextUtils.isEmpty(path)){
            holder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            // INVISIBLE keeps the icon's space, and clearing its listener below stops a recycled
            // holder from still reporting deletes.
            holder.ivRemove.setVisibility(View.INVISIBLE);
            holder.ivPreview.setOnClickListener(view -> {
                if (itemListener != null){
                    itemListener.onAdd();
                }
            });
            holder.ivRemove.setOnClickListener(null);
        }else {
            ImageUtils.loadFileImage(holder.ivPreview, path);
            holder.ivRemove.setVisibility(View.VISIBLE);

            // The position is read when the click happens, not when the row was bound, so it stays
            // correct after items before it are added or removed.
            holder.ivPreview.setOnClickListener(view -> {
                if (itemListener != null){
                    itemListener.onClick(getPosition(holder), path);
                }
            });
            holder.ivRemove.setOnClickListener(view -> {
                if (itemListener != null){
                    itemListener.onDelete(getPosition(holder), path);
                }
            });
        }

    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_preview)
        public ImageView ivPreview;
        @BindView(R.id.iv_remove)
        public ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for tapping a picture, tapping the add slot and removing a picture; position and
     * path identify the item.
     */
    public interface ItemListener{
        void onClick(int position, String path);
        void onAdd();
        void onDelete(int position, String path);

    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
