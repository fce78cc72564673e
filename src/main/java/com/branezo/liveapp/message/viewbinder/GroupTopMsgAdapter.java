/*
 * Supplies cards for a stacked list of pinned group messages, each showing a fixed label, the
 * sender's nickname and a content summary, plus an optional remove control. Removing takes two
 * taps: the first adds the position to selectedIndex and rebinds so the control switches to its
 * bold pill style, and the second passes the position to the listener's onClickRemove and drops it
 * from the selection. Binding reads the stack view's status, the item count and roleType, so
 * setRoleType and setClickListener should be called before cards are bound. Tapping a card either
 * switches the stack's status or, outside status 1, reports the item and then switches.
 */
package com.branezo.liveapp.message.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.lwy.stacklib.view.StackLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupTopMsgAdapter extends StackLayout.Adapter<GroupTopMsgAdapter.ItemViewHolder> {
    public Context context;
    public List<GroupToppingMsg> messageList;
    /**
     * Holds adapter positions, not message ids, whose remove control has been tapped once; entries
     * leave only through clearSelectedIndex or a completed remove.
     */
    public List<Integer> selectedIndex = new ArrayList<>();
    /**
     * Pixel paddings computed once per adapter: 12 and 4 for the selected pill, 10 for the plain
     * remove text.
     */
    public int dp12 = ResourceUtils.dp2px(12);
    public int dp4 = ResourceUtils.dp2px(4);
    public int dp10 = ResourceUtils.dp2px(10);
    /**
     * Only the values 1 and 2 can make the remove control visible; any other value, including the
     * default 0, hides it.
     */
    public int roleType;
    public Listener clickListener;

    public GroupTopMsgAdapter(Context context, List<GroupToppingMsg> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own layout params are not applied here.
        View itemViewGroup = View.inflate(context, R.layout.item_group_message, null);
        return new ItemViewHolder(itemViewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // When the stack reports status 1, cards after the first get a light gray background; the
        // first card, and every card in any other status, stays white.
        holder.cardView.setCardBackgroundColor(getView().getStatus() == 1 && position > 0 ? Color.parseColor("#F6F6F6") : Color.WHITE);
        GroupToppingMsg bean = messageList.get(position);
        holder.tvContent.setText("群公告：" + createMsg(bean));
        // Type 10023 cards get their own leading icon and an arrow with no text in place of
        // remove; the selected and unselected styling below applies only to other types.
        if (bean.getMsgType() == 10023) {
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_trumpet_group), null, null, null);
            holder.tvRemoveBtn.setText("");
            holder.tvRemoveBtn.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_arrow_right_gray), null, null, null);
        } else {
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ic_group_topping_msg), null, null, null);
            holder.tvRemoveBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (selectedIndex.contains(position)) {
                holder.tvRemoveBtn.setText(R.string.remove_topping);
                holder.tvRemoveBtn.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                holder.tvRemoveBtn.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tvRemoveBtn.setBackgroundResource(R.drawable.bg_remove_topping_btn);
                // Padding, background and typeface are set in both branches because holders are
                // reused, so a card rebound from selected to unselected must drop the pill
                // styling.
                holder.tvRemoveBtn.setPadding(dp12, dp4, dp12, dp4);
            } else {
                holder.tvRemoveBtn.setText(R.string.remove);
                holder.tvRemoveBtn.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                holder.tvRemoveBtn.setTypeface(Typeface.DEFAULT);
                holder.tvRemoveBtn.setBackground(null);
                holder.tvRemoveBtn.setPadding(dp10, dp10, 0, dp10);
            }
        }
        // Example: roleType 2 with three items and status 1 gives GONE; roleType 2 with one item
        // gives VISIBLE whatever the status.
        holder.tvRemoveBtn.setVisibility((roleType == 1 || roleType == 2) && (getItemCount() == 1 || (getItemCount() > 1 && getView().getStatus() == 0)) ? View.VISIBLE : View.GONE);
        holder.tvRemoveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap on a position selects it and rebinds through notifyChanged; a tap
                // on an already selected position with a listener set forwards the removal.
                if (selectedIndex.contains(position) && clickListener != null) {
                    clickListener.onClickRemove(position);
                    // Integer.valueOf makes this List.remove(Object), which removes the stored
                    // value rather than the element at index position.
                    selectedIndex.remove(Integer.valueOf(position));
                } else {
                    selectedIndex.add(position);
                    notifyChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(view -> {
            // In status 1 a tap only switches the status; otherwise, with a listener set, the item
            // is reported first and the status switches afterwards. With no listener and a status
            // other than 1, the tap does nothing.
            if (getView().getStatus() == 1) {
                getView().switchStatus();
            } else {
                if (clickListener != null) {
                    clickListener.onItemClick(position, bean);
                    getView().switchStatus();
                }
            }
        });
    }

    /**
     * Builds the nickname, a full-width colon, then a bracketed string-resource label for types
     * 10001, 10036 and 10035, or the raw content for any other type.
     */
    private CharSequence createMsg(GroupToppingMsg message) {
        StringBuilder sb = new StringBuilder(message.getNickName());
        sb.append("：");
        if (message.getMsgType() == 10001) {
            sb.append("[").append(ResourceUtils.getString(R.string.picture)).append("]");
        } else if (message.getMsgType() == 10036) {
            sb.append("[").append(ResourceUtils.getString(R.string.video)).append("]");
        } else if (message.getMsgType() == 10035) {
            sb.append("[").append(ResourceUtils.getString(R.string.file)).append("]");
        } else {
            sb.append(message.getContent());
        }
        return sb;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are bound.
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * Does not rebind, so visible cards keep their selected style until they are bound again.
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

    public static class ItemViewHolder extends StackLayout.ViewHolder {
        public CardView cardView;
        public TextView tvContent;
        public TextView tvRemoveBtn;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_group_msg);
            tvRemoveBtn = itemView.findViewById(R.id.tv_remove_btn);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface Listener {
        void onClickRemove(int position);

        void onItemClick(int position, GroupToppingMsg groupToppingMsg);
    }
}
