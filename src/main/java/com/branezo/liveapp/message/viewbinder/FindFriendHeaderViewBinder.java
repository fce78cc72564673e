/*
 * Renders the header of the find list: a shortcut to the user's own list and a search bar. Both
 * texts are chosen by the find type given at construction. Type 0 shows the friend texts, and any
 * other value shows the group-chat texts. Both clicks go to the listener set through
 * setOnItemClickListener, and the bound String item is not used.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.branezo.liveapp.R;

public class FindFriendHeaderViewBinder extends ItemViewBinder<String, FindFriendHeaderViewBinder.HeaderHolder> {
    public OnItemClickListener mClickListener;
    /**
     * 区分类型
     */
    public int findType = 0;

    public FindFriendHeaderViewBinder(int findType) {
        this.findType = findType;
    }

    /**
     * 头部点击监听
     */
    public interface OnItemClickListener {
        void onMineFollow();

        void onSearchClick();
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HeaderHolder(inflater.inflate(R.layout.item_find_search_header_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, String item) {
        // Every non-zero type takes the group branch, not only 1.
        if (findType == 0) {
            holder.tvMineFollow.setText("我的互关好友");
        } else {
            holder.tvMineFollow.setText("已加入的群聊");
        }
        if (findType == 0) {
            holder.tvSearch.setText("搜索用户昵称或ID");
        } else {
            holder.tvSearch.setText("搜索群名称");
        }
        // Listeners are set again on each bind and read mClickListener only when tapped, so a
        // listener set later still takes effect and a missing one makes taps no-ops.
        holder.tvMineFollow.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onMineFollow();
            }
        });
        holder.llHeaderSearch.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onSearchClick();
            }
        });
    }

    /**
     * 外部控件点击事件
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * ViewHolder
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tvMineFollow;
        public ShapeLinearLayout llHeaderSearch;
        public TextView tvSearch;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            // The search bar and its title are separate views: the bar takes the click, the title
            // takes the text.
            llHeaderSearch = itemView.findViewById(R.id.sll_search_layout);
            tvSearch = itemView.findViewById(R.id.tv_search_title);
            tvMineFollow = itemView.findViewById(R.id.tv_mine_friend);
        }
    }
}
