/*
 * Binds one image URL into an item of a picture list. It sets the item's margins from its position
 * and loads the image with 6dp rounded corners. Taps go to an optional listener, along with the
 * adapter's whole item list and the tapped index. The listener can be set or replaced at any time
 * through setOnClickListener.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * 社区详情图片item
 */

public class CommunityInfoImageViewBinder extends ItemViewBinder<String, CommunityInfoImageViewBinder.Holder> {

    public Context mContext;
    public OnImageClickListener onClickListener;
    public CommunityInfoImageViewBinder(Context context) {
        mContext = context;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_image_community_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String url) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int space = ResourceUtils.dp2px(6);
        // Right margin is always 6dp; top margin is 0 for positions 0 to 2 and 6dp from position 3
        // on.
        params.setMargins(0,ResourceUtils.dp2px(getPosition(holder)>2?6:0),space,0);
        ImageUtils.loadImageByAppResourceWithCorner(holder.ivPic,url,"community009",ResourceUtils.dp2px(6));
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if(null!=onClickListener){
                // The adapter's items and the position are read when the item is tapped, not when
                // it is bound, so they reflect the list at that moment.
                onClickListener.onClickImage(v, (List<?>) this.getAdapter().getItems(),getPosition(holder),url);
            }
        });
    }
    public void setOnClickListener(OnImageClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }
    public interface OnImageClickListener{
        void onClickImage(View view, List<?> list,int pos,String url);
    }
}
