/*
 * Binds UserCenterItemBean entries into MultiType list rows, showing each entry's name and icon.
 * Row taps are forwarded with the bound entry to the ItemClickInterface supplied at construction.
 */
package com.branezo.liveapp.score.fragment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.fragment.entity.UserCenterItemBean;

public class UserCenterItemViewBinder extends ItemViewBinder<UserCenterItemBean, UserCenterItemViewBinder.UserViewHolder> {

    /**
     * May be null, in which case taps are ignored.
     */
    public ItemClickInterface mItemClickInterface;

    public UserCenterItemViewBinder(ItemClickInterface itemClickInterface) {
        this.mItemClickInterface = itemClickInterface;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passes the parent so the layout parameters resolve, but does not attach the view,
        // because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.item_user_center_info_layout, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, @NonNull UserCenterItemBean itemBean) {
        // Any exception thrown while binding is caught and printed, so one bad entry cannot crash
        // the list.
        try {
            holder.itemName.setText(itemBean.getItemName());
            holder.itemIcon.setImageResource(itemBean.getItemIcon());
            // The listener is set on every bind so that a recycled row reports its current entry,
            // not the one it showed before.
            holder.itemView.setOnClickListener(v->{
                if(mItemClickInterface!=null){ mItemClickInterface.onItemClick(itemBean);}
            });
        }catch (Exception e){e.printStackTrace();}
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView itemName;

        public ImageView itemIcon;
        /**
         * Both ids must exist in the item layout; otherwise the fields are null and binding
         * throws, which the catch above absorbs.
         */
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            itemIcon = itemView.findViewById(R.id.iv_item_icon);
            itemName = itemView.findViewById(R.id.tv_item_name);
        }
    }

    public interface ItemClickInterface{
        void onItemClick(UserCenterItemBean itemBean);
    }
}
