/*
 * Binds a collected micro-video item to a row: the first image as the cover, the read count, the
 * collect count and the title. A tap on the row reports the holder's position and the item to
 * OnItemClickListener. The holder's views are filled by ButterKnife.bind in its constructor,
 * through the matching _ViewBinding class.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.MineCollectListBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.widget.shapeImageView.ShapeImageView;

public class MicroVideoViewBinder extends ItemViewBinder<MineCollectListBean, MicroVideoViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_collection_micro_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, MineCollectListBean mineCollectListBean) {
        // Expects getImageList() to hold at least one entry, since the cover is always its first
        // element. The unloaded-picture drawable is the placeholder.
        ImageUtils.loadImage(holder.sivCover, mineCollectListBean.getImageList().get(0), R.drawable.home_column_unloaded_picture);
        // Concatenating with "" turns the value into a String. If the count is an int, passing it
        // directly would pick the setText overload that takes a resource id.
        holder.tvPlayCount.setText("" + mineCollectListBean.getReadCount());
        holder.tvLikeCount.setText("" + mineCollectListBean.getCollect());
        holder.tvVideoDesc.setText(mineCollectListBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getPosition(holder) runs when the click happens, so it gives the holder's
                    // current position.
                    listener.onItemClick(getPosition(holder), mineCollectListBean);
                }
            }
        });
    }


    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.siv_cover)
        public ShapeImageView sivCover;
        @BindView(R.id.tv_video_play_count)
        public TextView tvPlayCount;
        @BindView(R.id.tv_like_count)
        public TextView tvLikeCount;
        @BindView(R.id.tv_video_desc)
        public TextView tvVideoDesc;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; while it is null, row taps are ignored.
     */
    public OnItemClickListener listener;


    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, MineCollectListBean data);
    }
}
