/*
 * Grid adapter for the group owner and admins, with one cell per member. A cell shows the avatar
 * and the role badge: role type 1 gets the owner badge, 2 the admin badge, and any other value
 * gets no badge. It also shows the nickname and a marker when the entry is the current user. The
 * more-actions area depends on the member's role and on the viewer's role, curRole. Cells are
 * recycled through a holder stored in the view's tag.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GroupMember;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

/**
 * 群主和管理员网格列表
 */
public class GroupMemberManagerChildAdapter extends BaseAdapter {
    public Context context;
    public List<GroupMember> managerList;
    public LayoutInflater inflater;
    /**
     * Role of the viewing user, compared against 1 and 2.
     */
    public int curRole;

    public GroupMemberManagerChildAdapter(Context context, List<GroupMember> managerList , int curRole) {
        super();
        this.context = context;
        this.curRole = curRole;
        this.managerList = managerList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Count and items come straight from the list given to the constructor.
        return managerList.size();
    }

    @Override
    public Object getItem(int position) {
        return managerList.get(position);
    }

    /**
     * 获取view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberManagerChildAdapter.BookViewHolder bookViewHolder = null;
        // A new cell is inflated only when there is no view to recycle; otherwise the holder is
        // taken back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rv_item_group_member_manager_child, null);
            bookViewHolder = new GroupMemberManagerChildAdapter.BookViewHolder(convertView);
            convertView.setTag(bookViewHolder);
        } else {
            bookViewHolder = (GroupMemberManagerChildAdapter.BookViewHolder) convertView.getTag();
        }
        GroupMember memberInfo = managerList.get(position);
        // Loads the avatar as a circle, using the default head image as the placeholder.
        ImageUtils.loadCircle(context, memberInfo.getHeadImg(), R.mipmap.my_nor_head, bookViewHolder.icon);

        // Each branch sets visibility explicitly, because a recycled cell may still show the badge
        // of the member it held before.
        if(memberInfo.getRoleType() == 1){
            bookViewHolder.role.setText("群主");
            bookViewHolder.role.setVisibility(View.VISIBLE);
            bookViewHolder.role.setBackground(context.getResources().getDrawable(R.drawable.round_corner_member_role));
        }else if(memberInfo.getRoleType() == 2){
            bookViewHolder.role.setText("管理员");
            bookViewHolder.role.setVisibility(View.VISIBLE);
            bookViewHolder.role.setBackground(context.getResources().getDrawable(R.drawable.round_corner_2dp_blue));
        }else{
            bookViewHolder.role.setVisibility(View.GONE);
        }

        bookViewHolder.name.setText(memberInfo.getNickName());

        // The current user is recognised by nickname through ChatUtil.isMyself.
        if(ChatUtil.isMyself(memberInfo.getNickName()))
            bookViewHolder.myself.setVisibility(View.VISIBLE);
        else
            bookViewHolder.myself.setVisibility(View.GONE);

        // The more-actions area is hidden for the group owner, for the current user's own
        // entry and for viewers who are neither owner nor admin, and shown otherwise.
        if(memberInfo.getRoleType() == 1 || ChatUtil.isMyself(memberInfo.getNickName())
                || (curRole != 1 && curRole != 2)){
            bookViewHolder.layout_more.setVisibility(View.GONE);
        }else{
            // Example: a viewer with curRole 1 looking at an admin (role type 2) who is someone
            // else reaches this branch and sees the actions.
            bookViewHolder.layout_more.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Used here only as a tag holder for the grid cell's views.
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

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }
}
