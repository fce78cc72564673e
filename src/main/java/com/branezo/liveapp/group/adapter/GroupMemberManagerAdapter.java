/*
 * Header section of the indexable member list that shows the group owner and admins. It has a
 * single content row holding a grid. The grid's data, and the count that decides whether the
 * ordinary-members title appears, both come from the first element of the list given to the
 * constructor. Taps on grid cells go to the registered OnItemClickListener with the cell's
 * position inside the grid.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GroupMemberChild;
import com.branezo.liveapp.score.select.utils.QGridView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * 群成员列表头部：群主和管理员
 */
public class GroupMemberManagerAdapter extends IndexableHeaderAdapter {

    /**
     * View type returned by getItemViewType for this header's rows.
     */
    public static final int TYPE = 1;
    public GroupMemberManagerAdapter.OnItemClickListener onItemClickListener;
    public Context context;
    /**
     * Same list passed to the superclass; only element 0 is read, so it must not be empty when a
     * row is bound.
     */
    public List<GroupMemberChild> managerList;
    /**
     * Role of the viewing user, passed on to the grid adapter, which uses it to show or hide
     * per-member actions.
     */
    public int curRole;

    /**
     * Can be set before or after binding; the grid's click handler reads the field when a tap
     * happens.
     */
    public void setOnItemClickListener(GroupMemberManagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GroupMemberManagerAdapter(Context context ,String index, String indexTitle, List list, int curRole) {
        super(index, indexTitle, list);
        managerList = list;
        this.curRole = curRole;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_group_member_manager, parent, false);
        return new GroupMemberManagerAdapter.VH(headerView);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        GroupMemberManagerAdapter.VH childHolder = (GroupMemberManagerAdapter.VH) holder;

        // The title above the ordinary members is shown only when the normal member count is
        // non-zero.
        if(managerList.get(0).getNormalMemberCount() != 0)
            childHolder.title_member.setVisibility(View.VISIBLE);
        else
            childHolder.title_member.setVisibility(View.GONE);

        GroupMemberManagerChildAdapter adapter = new GroupMemberManagerChildAdapter(context ,managerList.get(0).getList() , curRole);
        childHolder.head_home_change_city_gridview.setAdapter(adapter);
        childHolder.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index in managerList.get(0).getList(), not an index in the
                // outer list.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    public class VH extends RecyclerView.ViewHolder {
        public GridView head_home_change_city_gridview;
        public TextView title_member;

        public VH(View itemView) {
            super(itemView);
            // The view is cast to QGridView and stored as a plain GridView.
            head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
            title_member = (TextView) itemView.findViewById(R.id.title_member);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
