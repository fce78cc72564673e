/*
 * Binds one task row: the task name with a finished/maximum count in brackets, a reward label, an
 * optional remark and a state button. The numeric reward type indexes rewardType to get the label
 * text, and state 1 switches the button to its completed look. Each row compares its position with
 * the adapter's item count to hide the bottom divider and an empty remark on the last row. Button
 * clicks pass the bound TaskBean to the listener set on this binder.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.TaskBean;
import com.branezo.liveapp.mine.util.StringUtils;

public class ActiveTaskViewBinder extends ItemViewBinder<TaskBean, ActiveTaskViewBinder.TaskHolder> {

    public OnClickTaskListener mOnClickTaskListener;
    /**
     * Indexed directly by getRewardType(), so reward types must be 0 to 4, and index 0 adds no
     * label. For example, type 3 with reward 10 shows "+10" followed by the entry at index 3.
     */
    public String[] rewardType = new String[]{"", "球票", "球钻", "现金", "抽奖"};

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TaskHolder(inflater.inflate(R.layout.item_active_task_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, TaskBean item) {
        // Only the adapter's last row hides its bottom divider. Both branches set visibility
        // because holders are reused at other positions.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }
        if (item != null) {
            if (StringUtils.isNotNull(item.getTaskName())) {
                // The title opens a bracket that tvMaxNum closes. A task with 2 of 5 done reads as
                // the name, then "(", then "2", then "/5)".
                holder.tvTaskTitle.setText(item.getTaskName() + "(");
            } else {
                holder.tvTaskTitle.setText("");
            }
            holder.tvFinishNum.setText("" + item.getFinishNum());
            holder.tvMaxNum.setText("/" + item.getMaxNum() + ")");
            // Type 4 adds an extra suffix after its label. All other types show only the reward
            // and the label.
            if (item.getRewardType() == 4) {
                holder.spTvRewardNum.setText("+" + item.getReward() + rewardType[item.getRewardType()] + "机会");
            } else {
                holder.spTvRewardNum.setText("+" + item.getReward() + rewardType[item.getRewardType()]);
            }
            // The remark view is hidden only when this is the last row and its remark is empty. On
            // every other row it stays visible, even when it has empty text.
            if (getPosition(holder) == getAdapter().getItemCount() - 1 && TextUtils.isEmpty(item.getRemark())) {
                holder.tvTaskDesc.setVisibility(View.GONE);
            } else {
                holder.tvTaskDesc.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotNull(item.getRemark())) {
                holder.tvTaskDesc.setText(item.getRemark());
            } else {
                holder.tvTaskDesc.setText("");
            }
            // State 1 gets a solid background and any other state gets a two-colour gradient. Each
            // branch sets the text, the text colour and the background, so a recycled holder never
            // keeps the other state's look.
            if (item.getState() == 1) {
                holder.spTvComment.setText("已完成");
                holder.spTvComment.setTextColor(Color.parseColor("#DA8457"));
                holder.spTvComment.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#FFB395"))
                        .setAngle(90)
                        .intoBackground();
            } else {
                holder.spTvComment.setText("去完成");
                holder.spTvComment.setTextColor(Color.parseColor("#F75928"));
                holder.spTvComment.getShapeDrawableBuilder()
                        .setSolidGradientColors(Color.parseColor("#FEF8A5"), Color.parseColor("#FFF3C4"))
                        .setAngle(90)
                        .intoBackground();
            }
            // The listener is reattached on every bind and captures this bind's item, so a
            // recycled holder reports the task it currently shows.
            holder.spTvComment.setOnClickListener(v -> {
                if (mOnClickTaskListener != null) {
                    mOnClickTaskListener.onClick(item);
                }
            });
        }
    }


    public void setOnClickTaskListener(OnClickTaskListener onClickTaskListener) {
        this.mOnClickTaskListener = onClickTaskListener;
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        public View lineBottom;
        public TextView tvTaskTitle;
        public TextView tvFinishNum;
        public TextView tvMaxNum;
        public ShapeTextView spTvRewardNum;
        public ShapeTextView spTvComment;
        public TextView tvTaskDesc;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            lineBottom = itemView.findViewById(R.id.line_bottom);
            tvTaskDesc = itemView.findViewById(R.id.tv_task_desc);
            spTvComment = itemView.findViewById(R.id.tv_comment);
            spTvRewardNum = itemView.findViewById(R.id.tv_reward_num);
            tvMaxNum = itemView.findViewById(R.id.tv_max_num);
            tvFinishNum = itemView.findViewById(R.id.tv_finish_num);
            tvTaskTitle = itemView.findViewById(R.id.tv_task_title);
        }
    }

    public interface OnClickTaskListener {
        void onClick(TaskBean taskBean);
    }
}
