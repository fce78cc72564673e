/*
 * Adapter for the indexable list of ordinary group members, built on the indexablerv library.
 * Title rows inflate their own layout but bind no data. Each content row shows the avatar,
 * nickname and a self marker, and never shows a role badge. The more-actions area shows only when
 * the viewer's role, curRole, is 1 or 2.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GroupMember;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.utils.ImageUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 群普通成员列表Adapter
 */
public class GroupMemberUserAdapter extends IndexableAdapter<GroupMember> {

    public LayoutInflater mInflater;
    public Context context;
    /**
     * Role of the viewing user; it alone decides whether the more-actions area shows on every row.
     */
    public int curRole;

    /**
     * The inflater is created once and used for both row types.
     */
    public GroupMemberUserAdapter(Context context, int curRole) {
        this.context = context;
        this.curRole = curRole;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_group_member_user_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.rv_item_group_member_user_child, parent, false);
        return new GroupMemberUserAdapter.BookViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Nothing is bound, so every title row looks the same whatever its index.
        IndexVH vh = (IndexVH) holder;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GroupMember memberInfo) {
        GroupMemberUserAdapter.BookViewHolder bookViewHolder = (GroupMemberUserAdapter.BookViewHolder) holder;
        // Loads the avatar as a circle, with the default head image as the placeholder.
        ImageUtils.loadCircle(context, memberInfo.getHeadImg(), R.mipmap.my_nor_head, bookViewHolder.icon);

        // The badge is hidden on every row in this list.
        bookViewHolder.role.setVisibility(View.GONE);

        bookViewHolder.name.setText(memberInfo.getNickName());

        // 群主(1)或管理员(2)才显示更多操作
        if(curRole == 1 || curRole == 2){
            bookViewHolder.layout_more.setVisibility(View.VISIBLE);
        }else{
            bookViewHolder.layout_more.setVisibility(View.GONE);
        }

        // The current user is recognised by nickname; visibility is set both ways so recycled rows
        // stay correct.
        if(ChatUtil.isMyself(memberInfo.getNickName()))
            bookViewHolder.myself.setVisibility(View.VISIBLE);
        else
            bookViewHolder.myself.setVisibility(View.GONE);
    }

   
    /**
     * Holds no views, because title rows have no bound content.
     */
    public class IndexVH extends RecyclerView.ViewHolder {

        public IndexVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * Uses the same view ids as the owner and admin cell layout.
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView role;
        public TextView name;
        public TextView myself;
        public LinearLayout layout_more;

        public BookViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            role = (TextView) itemView.findViewById(R.id.role);
            name = (TextView) itemView.findViewById(R.id.name);
            myself = (TextView) itemView.findViewById(R.id.myself);
            layout_more = (LinearLayout)  itemView.findViewById(R.id.layout_more);
        }
    }
}
