package com.branezo.liveapp.imformation.channel.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * //作用：ItemTouchHelper 的回调类 ：用于辅助 RecycleView 拖动功能实现
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    // 返回一个用于描述拖拽 方向 和 侧滑删除 的 标志
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 网格布局时 ， 除了上下之外 ， 增加了 ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT 拖拽的方向
        int dragFlags;
        // Grid layouts need sideways drag because neighbours sit in other columns; a linear list
        // moves only up and down.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // 设置拖拽方向 ， 不允许侧滑删除

        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * @param from:得到刚要移动的 item
     * @param to:得到目标 item
     * @return 两个 item 类型相同时返回 true ， 否则返回 false
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Refusing different view types keeps an item from being dropped into another section of
        // the list.
        if (from.getItemViewType() != to.getItemViewType()) {// 不是同一个类型直接 返回false
            return false;
        }
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) { // 当 recycleView 的 adapter 是 OnItemMoveListener 的一个实例
            OnItemMoveListener adapter = (OnItemMoveListener) recyclerView.getAdapter(); // 得到 RecycleView 的 adapter
            // Without an OnItemMoveListener adapter, true is still returned but no data is
            // reordered.
            adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition()); // 传入原位置 和 目标位置

        }
        return true;
    }

    // 当侧滑删除时 不做什么
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    // 是否允许长按拖拽， 然后长按拖拽不在这里写，在 使用 回调的 RecycleView 中写
    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging has to be started by calling startDrag on the ItemTouchHelper elsewhere.
        return false;
    }

    // 是否允许 侧滑删除 不再这里 做
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    // 用于通知 item 被选中

    /**
     * @param viewHolder 被选中的 viewHolder
     * @param actionState 状态：静止/空闲 ， 或者 拖拽/滑动
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Selection is reported only when a drag starts; on idle the holder may be null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) { // 如果是 静止/空闲 ， 后续不做操作
            if (viewHolder instanceof OnDragVHListener) { // 当 viewholder 是 OnDragVHListener 一个实例
                OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
                itemViewHolder.onItemSelected(); // 通知 item 被选中

            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    // 当手指放开拖拽时
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
            // Lets the holder undo its selected look once the drag ends; super then resets the
            // view.
            itemViewHolder.onItemFinish();
        }

        super.clearView(recyclerView, viewHolder);
    }


}
