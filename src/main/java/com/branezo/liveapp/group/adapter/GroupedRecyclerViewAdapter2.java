/*
 * Narrows the grouped-list library's click callbacks so header and child listeners receive a
 * GroupedRecyclerViewAdapter2 rather than the library's base adapter. Each nested listener adds an
 * overload taking this subclass and implements the library's overload as a default method that
 * casts and forwards. An implementer writes only the narrow method, and since that is the sole
 * abstract method, it may use a lambda.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Base of the app's grouped lists (hot matches, replays): headers, children and footers laid out by
 * GroupedRecyclerViewAdapter. Its click listeners receive the adapter as this type.
 */
public abstract class GroupedRecyclerViewAdapter2 extends GroupedRecyclerViewAdapter {

    public GroupedRecyclerViewAdapter2(Context context) {
        super(context);
    }

    public interface OnHeaderClickListener extends GroupedRecyclerViewAdapter.OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition);

        /**
         * The cast throws ClassCastException if this listener is attached to a grouped adapter
         * that is not a GroupedRecyclerViewAdapter2.
         */
        @Override
        default void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
            onHeaderClick((GroupedRecyclerViewAdapter2) adapter, holder, groupPosition);
        }
    }

    public interface OnChildClickListener extends GroupedRecyclerViewAdapter.OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter2 adapter, BaseViewHolder holder, int groupPosition, int childPosition);

        @Override
        default void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
            onChildClick((GroupedRecyclerViewAdapter2) adapter, holder, groupPosition, childPosition);
        }
    }
}
