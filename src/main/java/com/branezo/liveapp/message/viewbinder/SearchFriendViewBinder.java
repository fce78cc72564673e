/*
 * Renders one user found by a friend search: nick name, avatar and a labelled user number, with a
 * line above every row except the first. The click listener is looked up when the row is tapped,
 * so setOnItemClickListener works whether it is called before or after binding. A null item leaves
 * the recycled row's views as they were.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class SearchFriendViewBinder extends ItemViewBinder<SearchUserBean, SearchFriendViewBinder.FriendHolder> {

    /**
     * Optional tap callback; when it is null, taps do nothing.
     */
    public OnItemClickListener mItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(SearchUserBean searchUserBean);
    }

    public SearchFriendViewBinder() {
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_friend_result_layout, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, SearchUserBean searchUserBean) {
        if (searchUserBean != null){
            //名字
            if (StringUtils.isNotNull(searchUserBean.getNickName())){
                holder.tvUserName.setText(searchUserBean.getNickName());
            } else {
                holder.tvUserName.setText("");
            }
            //头像
            ImageUtils.load(searchUserBean.getPortrait(), R.drawable.icon_default_avatar, holder.ivUserHeader);

            // The top line acts as a separator between rows, so it is hidden only at position 0.
            if(getPosition(holder) > 0){
                holder.topLine.setVisibility(View.VISIBLE);
            }else{
                holder.topLine.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNull(searchUserBean.getNumber())){
                // The number is prefixed with a fixed user-ID label; an empty number clears the
                // text, so a recycled row doesn't keep the previous user's id.
                holder.tvUserId.setText("用户ID："+searchUserBean.getNumber());
            } else {
                holder.tvUserId.setText("");
            }

            // The listener field is checked at tap time rather than at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(searchUserBean);
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Views are looked up by id in the constructor, without ButterKnife.
     */
    public static class FriendHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivUserHeader;

        public TextView tvUserName;

        public TextView tvUserId;

        public View topLine;

        public FriendHolder(@NonNull View view){
            super(view);
            ivUserHeader = view.findViewById(R.id.iv_user_header);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvUserId = view.findViewById(R.id.tv_user_id);
            topLine = view.findViewById(R.id.top_line);
        }
    }
}
