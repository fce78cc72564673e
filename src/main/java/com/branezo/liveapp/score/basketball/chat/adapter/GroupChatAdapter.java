/*
 * Renders a list of GMsg chat entries in a RecyclerView, choosing per message which row part to
 * show: a left bubble with avatar and role badge, a right bubble with avatar for senders
 * ChatUtil.isMyself accepts, or a single plain text line. onCreateViewHolder inflates one row
 * layout, and its ViewHolder records the row's original padding and wires every area to the
 * parent-layout listener. onBindViewHolder then sets padding by position, sets visibility and text
 * by message type, and finally rewires the avatar click. Both listeners are set from outside and
 * read at click time, and one MyHandler instance is handed to every GifTextView.setSpanText call.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.basketball.chat.view.GifTextView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<GroupChatAdapter.ViewHolder> {

    /**
     * Kept as the caller's own list reference, not copied; getItemCount and onBindViewHolder read
     * it directly, so changes the owner makes to that list show up at the next count or bind.
     */
    public List<GMsg> mMsgList;
    public OnParentLayoutClickListener onParentLayoutClickListener;
    /**
     * Receives the bound position when icon_other is tapped; setIconOnclick calls it directly, so
     * set it before rows can be tapped.
     */
    public OnIconClickListener onIconClickListener;

    public void setOnParentLayoutClickListener(OnParentLayoutClickListener onParentLayoutClickListener) {
        this.onParentLayoutClickListener = onParentLayoutClickListener;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    public GroupChatAdapter.MyHandler handler;
    /**
     * Static nested class, so it holds no implicit adapter reference; the adapter is reachable
     * only through the WeakReference, and this handler is what every message view's setSpanText
     * receives.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<GroupChatAdapter> mTbAdapter;
        public MyHandler(GroupChatAdapter adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
    public GroupChatAdapter(List<GMsg> msgList){
        mMsgList = msgList;
        // Created once per adapter; every bind passes this same instance to setSpanText.
        handler = new GroupChatAdapter.MyHandler(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own LayoutParams are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_group_chat,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GMsg msg = mMsgList.get(position);

        // The trimmed text feeds the bubble views; type 1 rows use the untouched content instead.
        String msgStr = StringUtils.trim2One(msg.getContent());
        // The first row gets extra top space: 14 and 12 raw pixels left and right, 20 dp converted
        // by AppUtil.dp2px on top, 0 at the bottom. Every other row restores the padding the
        // holder read from the inflated layout, which matters because a recycled holder last bound
        // at position 0 would otherwise keep the first-row padding.
        if(position == 0){
            holder.layout_chat_item.setPadding(14,AppUtil.dp2px(MyApp.getContext(),20),12,0);
        }else{
            holder.layout_chat_item.setPadding(holder.padLeft,holder.padTop,holder.padRight,holder.padBottom);
        }

        // Type 2 is a user message: ChatUtil.isMyself on the sender name picks the right side,
        // otherwise the left, and the other two areas are hidden so a recycled row does not show
        // stale content.
        if(msg.getType() == 2){
            if(ChatUtil.isMyself(msg.getName())){
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.right_name.setText(msg.getName());
                // Two spaces are appended here, unlike the type 3 and 4 branches. The avatar goes
                // through ImageUtils.loadCircle with my_nor_head as the fallback image.
                holder.rightMsg.setSpanText(handler, msgStr+"  ", true);
                ImageUtils.loadCircle(MyApp.getContext(),msg.getIcon(), R.mipmap.my_nor_head,holder.icon_myself);
                holder.leftLayout.setVisibility(View.GONE);
                holder.msg_common.setVisibility(View.GONE);
            }else{
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.left_name.setText(msg.getName());
                holder.leftMsg.setSpanText(handler, msgStr+"  ", true);
                ImageUtils.loadCircle(MyApp.getContext(),msg.getIcon(), R.mipmap.my_nor_head,holder.icon_other);
                holder.rightLayout.setVisibility(View.GONE);
                holder.msg_common.setVisibility(View.GONE);
                // 设置角色类型
                setRoleType(holder.left_role,msg.getRole());
            }
        }
        else if(msg.getType() == 1){
            // Type 1 shows only msg_common, filled with the raw content.
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.msg_common.setVisibility(View.VISIBLE);
            holder.msg_common.setText(msg.getContent());
        }
        else if(msg.getType() == 3){
            // Types 3 and 4 bind identically: the right bubble with the name followed by a
            // full-width colon and the trimmed text, with no avatar load.
            holder.leftLayout.setVisibility(View.GONE);
            holder.msg_common.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, msgStr, true);
        }
        else if(msg.getType() == 4){
            holder.leftLayout.setVisibility(View.GONE);
            holder.msg_common.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, msgStr, true);
        }
        // Runs for every type, even when the left area is hidden. A type outside 1 to 4 changes no
        // visibility, so the row keeps whatever its previous bind showed.
        setIconOnclick(holder,position);
    }
    // 根据role的值来设置群角色类型
    private void setRoleType( TextView roleType,int role){
        // Roles 1 and 2 show the badge, each with its own label and rounded background; any other
        // value, including 0, hides it, which also clears a badge left on a recycled row.
        if(role == 1){
            roleType.setText("群主");
            roleType.setVisibility(View.VISIBLE);
            roleType.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_button_chat_others));

        }else if(role ==2){
            roleType.setText("管理员");
            roleType.setVisibility(View.VISIBLE);
            roleType.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_2dp_blue));
        }else{
            roleType.setVisibility(View.GONE);
        }
    }
    // 设置头像按钮的点击事件接口
    private void setIconOnclick( ViewHolder holder,int position){
        // Each bind replaces the previous listener, and the new one captures this bind's position,
        // which is what onIconClickListener receives. Only icon_other is wired; icon_myself gets
        // no click handler here.
        holder.icon_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClickListener.onClick(position);
            }
        });
    }
    // 头像点击事件接口
    public interface OnIconClickListener {
        public void onClick(int position);
    }
    // 点击事件接口
    public interface OnParentLayoutClickListener {
        /**
         * Takes no arguments, so the listener learns only that some row area was tapped, not which
         * row.
         */
        public void onClick();
    }
    // 非最后一项时设置10dp上边距
    private void setViewMarginBottom(View view, boolean isLastOne){
        if(!isLastOne){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = AppUtil.dp2px(MyApp.getContext(),10);
            view.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

   /**
    * Inner rather than static so its click lambdas can read the adapter's
    * onParentLayoutClickListener field.
    */
   public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon_other,icon_myself;
        public LinearLayout leftLayout,layout_chat_item;
        public RelativeLayout rightLayout;
        public GifTextView leftMsg,rightMsg;
        public TextView left_name,right_name,msg_common,left_role;
        private int padLeft,padTop,padRight,padBottom;
        public ViewHolder(@NonNull View view) {
            super(view);
            icon_other = (ImageView) view.findViewById(R.id.icon_other);
            icon_myself = (ImageView) view.findViewById(R.id.icon_myself);
            layout_chat_item = (LinearLayout) view.findViewById(R.id.layout_chat_item);
            // Read once, before any bind changes it, so onBindViewHolder can restore the layout's
            // own padding on rows other than the first.
            padLeft = layout_chat_item.getPaddingLeft();
            padTop = layout_chat_item.getPaddingTop();
            padRight = layout_chat_item.getPaddingRight();
            padBottom = layout_chat_item.getPaddingBottom();
            left_role = view.findViewById(R.id.left_role);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (RelativeLayout) view.findViewById(R.id.right_layout);
            leftMsg = (GifTextView) view.findViewById(R.id.left_msg);
            rightMsg = (GifTextView) view.findViewById(R.id.right_msg);
            left_name = (TextView) view.findViewById(R.id.left_name);
            right_name = (TextView) view.findViewById(R.id.right_name);
            msg_common = (TextView) view.findViewById(R.id.msg_common);
            //设置点击后的布局
            layout_chat_item.setOnClickListener(v -> {
                // Six areas of the row all forward to the same listener, looked up at click time,
                // so setting or replacing it later reaches holders that already exist; with no
                // listener set a tap does nothing.
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            msg_common.setOnClickListener(v -> {
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            leftLayout.setOnClickListener(v -> {
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            rightLayout.setOnClickListener(v -> {
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            leftMsg.setOnClickListener(v -> {
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            rightMsg.setOnClickListener(v -> {
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
        }

    }

}
