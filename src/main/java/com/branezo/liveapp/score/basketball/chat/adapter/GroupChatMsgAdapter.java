/*
 * Renders GMsg entries from the msg_item2 layout as a simpler chat feed with no avatars, role
 * badges or position-based padding. Each bind picks one area by message type, the left line for
 * type 2, the welcome area for type 1 and the right line for types 3 and 4, and hides the others.
 * The ViewHolder wires six areas to the one parent-layout listener. A single MyHandler, holding
 * the adapter only weakly, is passed to every GifTextView.setSpanText call.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.view.GifTextView;
import com.branezo.liveapp.utils.AppUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupChatMsgAdapter extends RecyclerView.Adapter<GroupChatMsgAdapter.ViewHolder> {

    /**
     * Stored as the caller's own list reference, not copied; binds and getItemCount read it
     * directly.
     */
    public List<GMsg> mMsgList;
    /**
     * Per instance, so the listener goes away with this adapter.
     */
    public OnParentLayoutClickListener onParentLayoutClickListener;

    public void setOnParentLayoutClickListener(OnParentLayoutClickListener onParentLayoutClickListener) {
        this.onParentLayoutClickListener = onParentLayoutClickListener;
    }

    public MyHandler handler;
    /**
     * Static nested class, so the only route back to the adapter is the WeakReference.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<GroupChatMsgAdapter> mTbAdapter;
        public MyHandler(GroupChatMsgAdapter adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
    public GroupChatMsgAdapter(List<GMsg> msgList){
        mMsgList = msgList;
        // Built once per adapter and shared by every setSpanText call.
        handler = new GroupChatMsgAdapter.MyHandler(this);
    }

    @NonNull
    @Override
    public GroupChatMsgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item2,parent,false);
        return new GroupChatMsgAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GroupChatMsgAdapter.ViewHolder holder, int position) {
        GMsg msg = mMsgList.get(position);

        // Trimmed text feeds the message views; the type 1 welcome line uses the raw content.
        String msgStr = StringUtils.trim2One(msg.getContent());
         // Unlike GroupChatAdapter, type 2 always goes to the left side with no sender check. The
         // name gets a full-width colon and the text gets two trailing spaces.
         if(msg.getType() == 2){
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.leftMsg.setSpanText(handler, msgStr+"  ", true);
            holder.left_name.setText(msg.getName() + "：");
        }
        else if(msg.getType() == 1){
            // Type 1 shows only the welcome area, with the raw content in name_welcome.
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.VISIBLE);
            holder.name_welcome.setText(msg.getContent());
        }
        else if(msg.getType() == 3){
            // Types 3 and 4 bind identically to the right side, without the two trailing spaces
            // type 2 gets. A type outside 1 to 4 changes no visibility, so a recycled row shows
            // whatever its previous bind left.
            holder.leftLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, msgStr, true);
        }
        else if(msg.getType() == 4){
            holder.leftLayout.setVisibility(View.GONE);
            holder.welcome_layout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.right_name.setText(msg.getName() + "：");
            holder.rightMsg.setSpanText(handler, msgStr, true);
        }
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
    * Inner class so the click lambdas reach the adapter's listener field. msg_item2 must contain
    * every id looked up below, since the six views given click listeners are dereferenced right
    * away.
    */
   public class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout leftLayout,layout_chat_item,welcome_layout;
        public LinearLayout rightLayout;
        public GifTextView leftMsg,rightMsg;
        public TextView left_name,right_name,name_welcome;
        /**
         * Each lambda reads this adapter's listener at click time, and a null listener makes taps
         * do nothing.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            // Looked up once per holder, so binds only change visibility and text.
            layout_chat_item = (LinearLayout) view.findViewById(R.id.layout_chat_item);
            welcome_layout = (LinearLayout) view.findViewById(R.id.welcome_layout);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            leftMsg = (GifTextView) view.findViewById(R.id.left_msg);
            rightMsg = (GifTextView) view.findViewById(R.id.right_msg);
            left_name = (TextView) view.findViewById(R.id.left_name);
            right_name = (TextView) view.findViewById(R.id.right_name);
            name_welcome = (TextView) view.findViewById(R.id.name_welcome);
            //设置点击后的布局
            layout_chat_item.setOnClickListener(v -> {
                if(onParentLayoutClickListener!=null){
                    onParentLayoutClickListener.onClick();
                }
            });
            welcome_layout.setOnClickListener(v -> {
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

    public interface OnIconClickListener {
        public void onClick(int position);
    }
    /**
     * Takes no arguments, so the listener learns only that some area was tapped, not which row.
     */
    public interface OnParentLayoutClickListener {
        public void onClick();
    }
}
