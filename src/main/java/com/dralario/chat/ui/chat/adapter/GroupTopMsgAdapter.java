/*
 * Feeds a stack of pinned group messages to a StackLayout, one card per GroupToppingMsg. Each bind
 * reads the layout's status through getView() to choose three things: the card color, whether the
 * remove button shows, and what a tap does. selectedIndex holds the positions whose remove button
 * was tapped once and now shows the confirm style. The host supplies roleType and a Listener. A
 * second tap on a selected button reports onClickRemove. A row tap outside status 1 reports
 * onItemClick and then switches the layout's status.
 */
package com.dralario.chat.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.dralario.chat.utils.ResourceUtils;
import com.lwy.stacklib.view.StackLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupTopMsgAdapter extends StackLayout.Adapter<GroupTopMsgAdapter.ItemViewHolder> {
    public Context context;
    public List<GroupToppingMsg> messageList;
    /**
     * Holds positions in messageList, not message objects, for the rows whose remove button has
     * been tapped once and now shows the confirm style.
     */
    public List<Integer> selectedIndex = new ArrayList<>();
    public Listener clickListener;
    /**
     * Compared only with 1 and 2 in onBindViewHolder. Any other value, including the default 0
     * before setRoleType is called, hides the remove button.
     */
    public int roleType;

    /**
     * These paddings are converted once per adapter instance: dp12 and dp4 for the confirm-style
     * button, dp10 for the plain one.
     */
    public int dp12 = ResourceUtils.dp2px(12);
    public int dp4 = ResourceUtils.dp2px(4);
    public int dp10 = ResourceUtils.dp2px(10);


    public GroupTopMsgAdapter(Context context, List<GroupToppingMsg> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so layout attributes on the item's root element are
        // not resolved against a parent here.
        return new ItemViewHolder(View.inflate(context, R.layout.item_group_message, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int color = Color.WHITE;
        // 状态为1时，非第一条使用灰色背景
        if (getView().getStatus() == 1 && position > 0) {
            color = Color.parseColor("#F6F6F6");
        }
        holder.cardView.setCardBackgroundColor(color);

        GroupToppingMsg message = messageList.get(position);
        holder.tvContent.setText(createMsg(message));

        // Type 10023 gets the trumpet icon and an arrow instead of remove text, and skips the
        // selected and unselected styling. It still receives the click listener further down.
        if (message.getMsgType() == 10023) {
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_trumpet_group), null, null, null);
            holder.tvRemoveBtn.setText("");
            holder.tvRemoveBtn.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_arrow_right_gray), null, null, null);
        } else {
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_group_topping_msg), null, null, null);
            holder.tvRemoveBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Every style property is set in both branches because holders are reused. A row that
            // was selected earlier must lose its bold text, background and wide padding when it is
            // rebound unselected.
            if (selectedIndex.contains(position)) {
                holder.tvRemoveBtn.setText(R.string.remove_topping);
                holder.tvRemoveBtn.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                holder.tvRemoveBtn.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tvRemoveBtn.setBackgroundResource(R.drawable.bg_remove_topping_btn);
                holder.tvRemoveBtn.setPadding(dp12, dp4, dp12, dp4);
            } else {
                holder.tvRemoveBtn.setText(R.string.remove);
                holder.tvRemoveBtn.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                holder.tvRemoveBtn.setTypeface(Typeface.DEFAULT);
                holder.tvRemoveBtn.setBackground(null);
                holder.tvRemoveBtn.setPadding(dp10, dp10, 0, dp10);
            }
        }
        // 角色为1或2时才显示移除按钮：只有一条时，或有多条且状态为0时
        if ((roleType == 1 || roleType == 2) && (getItemCount() == 1 || getItemCount() > 1 && getView().getStatus() == 0)) {
            holder.tvRemoveBtn.setVisibility(View.VISIBLE);
        } else {
            holder.tvRemoveBtn.setVisibility(View.GONE);
        }

        // position is captured at bind time. The first tap adds it and calls notifyChanged, so the
        // rebind shows the confirm style. The second tap reports it and drops it from the set.
        holder.tvRemoveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 已经选中的再次点击则删除
                if (selectedIndex.contains(position) && clickListener != null) {
                    clickListener.onClickRemove(position);
                    // The cast to Integer makes List.remove(Object) remove the value rather than
                    // the element at that index.
                    selectedIndex.remove((Integer) position);
                } else {
                    selectedIndex.add(position);
                    notifyChanged();
                }
            }
        });
        // While status is 1, a tap only toggles the status and the listener hears nothing.
        // Otherwise the listener gets the message bound at this position before the toggle.
        holder.itemView.setOnClickListener(view -> {
            // 状态为1时，点击只切换状态
            if (getView().getStatus() == 1) {
                getView().switchStatus();
            } else if (clickListener != null) {
                clickListener.onItemClick(position, message);
                getView().switchStatus();
            }
        });
    }

    private CharSequence createMsg(GroupToppingMsg message) {
        // Builds the nickname followed by a full-width colon, then either a bracketed label for
        // types 10001, 10036 and 10035 (the picture, video and file strings) or the raw content.
        // For example, nickname A with type 10036 gives "A：[" + video string + "]".
        StringBuilder msg = new StringBuilder(message.getNickName());
        msg.append("：");
        if (message.getMsgType() == 10001) {
            msg.append("[").append(ResourceUtils.getString(R.string.picture)).append("]");
        } else if (message.getMsgType() == 10036) {
            msg.append("[").append(ResourceUtils.getString(R.string.video)).append("]");
        } else if (message.getMsgType() == 10035) {
            msg.append("[").append(ResourceUtils.getString(R.string.file)).append("]");
        } else {
            msg.append(message.getContent());
        }
        return msg;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the layout binds nothing instead of throwing.
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * This only clears the set. No rebind is triggered here, so the buttons keep their confirm
     * style until the next bind.
     */
    public void clearSelectedIndex() {
        selectedIndex.clear();
    }

    public void setClickListener(Listener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    /**
     * Looks up the card, the remove button and the content text once per inflated view, so binding
     * does not search the tree again.
     */
    public static class ItemViewHolder extends StackLayout.ViewHolder {
        public CardView cardView;
        public TextView tvRemoveBtn;
        public TextView tvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_group_msg);
            tvRemoveBtn = itemView.findViewById(R.id.tv_remove_btn);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Callbacks to the host: onClickRemove receives the position confirmed on the second tap, and
     * onItemClick receives the tapped position with its message.
     */
    public interface Listener {
        void onClickRemove(int index);

        void onItemClick(int index, GroupToppingMsg message);
    }
}
