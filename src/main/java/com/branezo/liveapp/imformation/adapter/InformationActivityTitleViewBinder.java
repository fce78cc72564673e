/*
 * Binds a notice row whose MarqueeView cycles through text entries with matching images. On each
 * bind it restarts the marquee from the response's content and image id lists and styles each item
 * view the marquee hands back. A tapped position is mapped to an id in the response's info id
 * list, which is passed to the constructor's listener.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.InformationActivityRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.veldetor.marqueeview.MarqueeView;

public class InformationActivityTitleViewBinder extends ItemViewBinder<InformationActivityRes, InformationActivityTitleViewBinder.Holder> {


    /**
     * Invoked on tap without a null check, so the constructor needs a non-null listener.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public InformationActivityTitleViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_information_activity_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull InformationActivityRes res) {
        holder.marquee_view_notice.startWithList(res.getContentList(), res.getImgIdList());
        holder.marquee_view_notice.setSpecialOpeInterFace(v -> {
            // Each view passed to this callback gets full width, wrap-content height, a 12dp left
            // margin, and 14dp horizontal by 5dp vertical padding.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.leftMargin = ResourceUtils.dp2px(12);

            v.setPadding(ResourceUtils.dp2px(14), ResourceUtils.dp2px(5),
                    ResourceUtils.dp2px(14), ResourceUtils.dp2px(5));
            v.setLayoutParams(layoutParams);
        });

        holder.marquee_view_notice.setOnItemClickListener((position, textView) -> {
            // The tapped position indexes getInfoIdList, so that list must match the content list
            // entry for entry; a shorter id list throws IndexOutOfBoundsException here.
            onViewBinderInterface.onItemClick(res.getInfoIdList().get(position));
        });

    }


    public static class Holder extends RecyclerView.ViewHolder {
        public MarqueeView marquee_view_notice;

        public Holder(@NonNull View itemView) {
            super(itemView);
            marquee_view_notice = itemView.findViewById(R.id.marquee_view_notice);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(Integer infoId);
    }

}
