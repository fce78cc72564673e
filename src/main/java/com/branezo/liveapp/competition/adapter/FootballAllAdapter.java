/*
 * Feeds an ExpandableListView from group titles and a two-dimensional child array, where row i of
 * child holds group i's entries. Group rows show the title and an expand arrow, and each row view
 * is recycled through the holder in its tag. Its nested holders are also used by FbHotAdapter, so
 * fields changed there must suit both adapters.
 */
package com.branezo.liveapp.competition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;

public class FootballAllAdapter extends BaseExpandableListAdapter {
    public Context context;
    public String[] groups;
    /**
     * Must have at least groups.length rows and no null row.
     */
    public String[][] child;

    public FootballAllAdapter(Context context, String[] groups, String[][] child){
        super();
        this.context=context;
        this.groups=groups;
        this.child=child;
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws ArrayIndexOutOfBoundsException when child has fewer rows than groups, and
        // NullPointerException on a null row.
        return child[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; the base class combines a child id with its group id, so
        // repeated child positions across groups stay distinct.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A recycled convertView already carries its GroupViewHolder in the tag, so the
        // findViewById lookups run only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ft_all_group_layout, parent, false);
            holder=new GroupViewHolder();
            holder.img_ft_logo=convertView.findViewById(R.id.img_ft_logo);
            holder.tv_ft_txt=convertView.findViewById(R.id.tv_ft_txt);
            holder.img_ft_arrow=convertView.findViewById(R.id.img_ft_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tv_ft_txt.setText(groups[groupPosition]);

        // Set on every bind because recycled views keep the previous group's arrow.
        if (isExpanded){
            holder.img_ft_arrow.setBackgroundResource(R.drawable.ic_arrow_see_more);
        }else{
            holder.img_ft_arrow.setBackgroundResource(R.mipmap.icon_down_arrow);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Each child view is inflated once, and its holder is stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ft_all_child_layout, parent, false);
            holder=new ChildViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports selectable, so child clicks reach the list's child-click listener.
        return true;
    }

    /**
     * 子选项的View
     */
    public static class ChildViewHolder{

    }

    /**
     * 一级选项的View
     */
    public static class GroupViewHolder{
        /**
         * Filled once when a group row is inflated; getGroupView sets the title and arrow on each
         * bind.
         */
        public ImageView img_ft_logo;
        public TextView tv_ft_txt;
        public ImageView img_ft_arrow;
    }
}
