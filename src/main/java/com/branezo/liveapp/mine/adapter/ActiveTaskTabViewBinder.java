/*
 * Shows one task section per outer list row: a title and a nested vertical list of that section's
 * tasks. Each holder builds its own MultiTypeAdapter and task list once, so binding only refills
 * that list and refreshes the inner adapter. A click on an inner task goes from
 * ActiveTaskViewBinder through the holder's lambda to whichever listener this binder holds when
 * the click happens.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.TaskBean;
import com.branezo.liveapp.mine.entity.TaskList;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActiveTaskTabViewBinder extends ItemViewBinder<TaskList, ActiveTaskTabViewBinder.TaskTabHolder> {

    /**
     * The holder lambdas read this field when a click happens, not when the holder is built, so it
     * can be set or replaced after rows exist. While it is null, task clicks are dropped.
     */
    public OnClickTaskListener mOnClickTaskListener;

    @NonNull
    @Override
    public TaskTabHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TaskTabHolder(inflater.inflate(R.layout.item_active_task_tab_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTabHolder holder, TaskList item) {
        // With a null item nothing is reset, so a recycled holder keeps showing its previous
        // section.
        if (item != null) {
            if (StringUtils.isNotNull(item.getSectionName())) {
                holder.tvCategoryTitle.setText(item.getSectionName());
            } else {
                holder.tvCategoryTitle.setText("");
            }
            // Clearing first stops a recycled holder from keeping the previous section's tasks.
            // The list object itself must stay the same because the inner adapter was handed this
            // instance in the constructor.
            holder.mList.clear();
            if (!Utils.isEmpty(item.getTaskList())) {
                holder.mList.addAll(item.getTaskList());
            }
            // A full refresh is needed because the list was changed in place and the inner adapter
            // is not told about that in any other way.
            holder.adapter.notifyDataSetChanged();
        }
    }

    public void setOnClickTaskListener(OnClickTaskListener onClickTaskListener) {
        this.mOnClickTaskListener = onClickTaskListener;
    }

    /**
     * Non-static, so the click lambda built in the constructor can reach the outer binder's
     * mOnClickTaskListener.
     */
    public class TaskTabHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryTitle;
        public RecyclerView mRecyclerView;
        public MultiTypeAdapter adapter;
        public List<TaskBean> mList;

        public TaskTabHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryTitle = itemView.findViewById(R.id.tv_category_title);
            mRecyclerView = itemView.findViewById(R.id.recycler);
            adapter = new MultiTypeAdapter();
            mList = new ArrayList<>();
            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            // Each holder gets its own child binder, whose listener only forwards to the outer
            // field.
            ActiveTaskViewBinder binder = new ActiveTaskViewBinder();
            binder.setOnClickTaskListener(taskBean -> {
                if (mOnClickTaskListener != null) {
                    mOnClickTaskListener.onClick(taskBean);
                }
            });
            adapter.register(TaskBean.class, binder);
            // The inner adapter's items are this same mList that onBindViewHolder clears and
            // refills.
            adapter.setItems(mList);
            mRecyclerView.setAdapter(adapter);
        }
    }

    public interface OnClickTaskListener {
        void onClick(TaskBean taskBean);
    }
}
