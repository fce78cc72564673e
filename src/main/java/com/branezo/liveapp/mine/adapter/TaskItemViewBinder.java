/*
 * Binds a TaskBean into a task row: icon, title, reward line, an optional remark, an action button
 * and, when more than one completion is allowed, a finished-of-max counter. The owner can restyle
 * the button through btnBg, btnTextColor and btnTextColorStateList before binding. Taps on
 * unfinished tasks reach the owner through an OnClickTaskListener.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.TaskBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class TaskItemViewBinder extends ItemViewBinder<TaskBean, TaskItemViewBinder.Holder> {

    /**
     * -1 marks an unset override and leaves the layout's own look. For btnTextColor, -1 is also
     * the int value of opaque white, so white reads as unset.
     */
    public int btnBg = -1;
    public int btnTextColor = -1;

    /**
     * Applied after btnTextColor, so it wins when both are set.
     */
    public ColorStateList btnTextColorStateList = null;

    public void setBtnTextColorStateList(ColorStateList colorStateList) {
        this.btnTextColorStateList = colorStateList;
    }

    public void setBtnBg(int bg) {
        btnBg = bg;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull TaskBean item) {
        ImageUtils.loadImage(holder.ivIcon, item.getIcon(), R.drawable.icon_task_placeholder, R.drawable.icon_task_placeholder);
        holder.tvTaskTitle.setText(item.getTaskName());
        holder.tvTaskDesc.setText(ResourceUtils.getString(R.string.task_reward, item.getReward()));
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.tvTaskAppendDesc.setText("");
            holder.tvTaskAppendDesc.setVisibility(View.GONE);
            // Without a remark, the icon is pinned to the bottom of the parent with a dp2px(20)
            // margin. The other branch sets bottomToBottom to -1 (ConstraintLayout's UNSET) and
            // the margin to zero, so a reused holder drops the earlier constraint.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivIcon.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = ResourceUtils.dp2px(20);
        } else {
            holder.tvTaskAppendDesc.setText(item.getRemark());
            holder.tvTaskAppendDesc.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivIcon.getLayoutParams();
            layoutParams.bottomToBottom = -1;
            layoutParams.bottomMargin = 0;
        }
        if (btnBg != -1) {
            holder.tvBtn.setBackgroundResource(btnBg);
        }
        if (btnTextColor != -1) {
            holder.tvBtn.setTextColor(btnTextColor);
        }
        if (btnTextColorStateList != null) {
            holder.tvBtn.setTextColor(btnTextColorStateList);
        }
        // state 1 means the task is finished
        holder.tvBtn.setSelected(item.getState() == 1);
        // Finished tasks get a null listener, so a recycled button from an unfinished row stops
        // reporting taps. Other tasks report the position read at tap time together with this
        // item.
        holder.tvBtn.setText(item.getState() == 1 ? R.string.task_finish : R.string.do_task);
        holder.tvBtn.setOnClickListener(item.getState() == 1 ? null : v -> {
            if (null != onClickTaskListener) {
                onClickTaskListener.onClick(getPosition(holder), item);
            }
        });

        if (item.getMaxNum() <= 1) {
            holder.tvFinishNum.setVisibility(View.GONE);
            holder.tvFinishNum.setText("");
        } else {
            holder.tvFinishNum.setVisibility(View.VISIBLE);
            String finishNum = ResourceUtils.getString(R.string.args_task_finish_count, item.getFinishNum(), item.getMaxNum());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(finishNum);
            // Colours the text from its start up to the slash. For example, if the format yields
            // "2/5", endIndex is 1 and only "2" takes colorPrimary. The formatted string must
            // contain '/', since indexOf would give -1 and setSpan rejects an end before its
            // start.
            int endIndex = finishNum.indexOf("/");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvFinishNum.setText(spannableStringBuilder);
        }
    }

    /**
     * Null until setOnClickTaskListener is called; read on each tap.
     */
    public OnClickTaskListener onClickTaskListener;

    public interface OnClickTaskListener {
        /**
         * position is the list position of the holder at tap time.
         */
        void onClick(int position, TaskBean taskBean);
    }

    public void setOnClickTaskListener(OnClickTaskListener l) {
        onClickTaskListener = l;
    }


    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_title_task)
        public TextView tvTaskTitle;

        @BindView(R.id.tv_desc_task)
        public TextView tvTaskDesc;

        @BindView(R.id.tv_append_desc_task)
        public TextView tvTaskAppendDesc;


        @BindView(R.id.tv_btn_do_task)
        public TextView tvBtn;


        @BindView(R.id.tv_finish_num)
        public TextView tvFinishNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
