/*
 * Renders one friend request or group-join request as a list row and reports taps back to the
 * screen. onCreateViewHolder inflates the row, and the Holder binds its views through ButterKnife.
 * onBindViewHolder then fills the avatar, name, source line and message, and chooses between the
 * action buttons and a state label by status. It also installs click handlers that forward to
 * whatever ClickListener is set at the moment of the tap.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.FriendRequest;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class FriendRequestItemViewBinder extends ItemViewBinder<FriendRequest, FriendRequestItemViewBinder.Holder> {

    /**
     * May stay null; every handler checks it before calling, so taps are then ignored.
     */
    public ClickListener clickListener;

    public interface ClickListener {

        void onItemClick(int position, FriendRequest friendRequest);

        void onRefuse( int position, FriendRequest friendRequest);

        void onAccept( int position, FriendRequest friendRequest);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public @NotNull
    Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_friend_request, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, FriendRequest friendRequest) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, friendRequest.getHeadImg(), R.mipmap.ic_launcher, ResourceUtils.dp2px(4));
        holder.tvName.setText(friendRequest.getNickName());
        // A type of 1 selects the by-id source text; any other value, including 0, falls to the
        // scan text.
        String source = ResourceUtils.getString(friendRequest.getType() == 1 ? R.string.friend_source_by_id : R.string.friend_source_by_scan);
        // The source line is the formatted source text, a space, and the request time as a
        // yyyy-MM-dd date.
        holder.tvSource.setText(ResourceUtils.getString(R.string.args_source_friend_request, source) + " " + DateUtils.getFormatDate(friendRequest.getTime(), "yyyy-MM-dd"));
        // An addType of 1 shows the plain friend-request text. Any other value builds a
        // join-request line with the group name in double quotes.
        if (friendRequest.getAddType() == 1) {
            // 加好友
            holder.tvRequestMessage.setText(ResourceUtils.getString(R.string.friend_request));
        } else {
            // 进群申请
            holder.tvRequestMessage.setText(ResourceUtils.getString(R.string.title_join_request) + "\"" + friendRequest.getFormName() + "\"" + ResourceUtils.getString(R.string.group_chat));
        }
        // Only status 1 shows the accept and refuse buttons; every other status hides them and
        // shows a label instead.
        if (friendRequest.getStatus() == 1) {
            holder.llBtn.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.GONE);
            holder.tvAccept.setOnClickListener(v -> {
                if (clickListener != null) {
                    // The position is read when the button is tapped, not when the row was bound,
                    // so it follows later moves in the list.
                    clickListener.onAccept(getPosition(holder), friendRequest);
                }
            });
            holder.tvRefuse.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onRefuse(getPosition(holder), friendRequest);
                }
            });
        } else {
            holder.llBtn.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);
            // Status 2 maps to the accepted text, 3 to the refused text, and any other value to
            // the expired text.
            holder.tvState.setText(friendRequest.getStatus() == 2 ? R.string.state_friend_request_accepted : friendRequest.getStatus() == 3 ? R.string.state_friend_request_refused : R.string.state_friend_request_expired);
        }

        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(getPosition(holder), friendRequest);
            }
        });
        // Hides the divider on the final row: with 5 items, only position 4 loses it.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_source)
        public TextView tvSource;
        @BindView(R.id.ll_btn)
        public LinearLayout llBtn;
        @BindView(R.id.tv_refuse)
        public TextView tvRefuse;
        @BindView(R.id.tv_accept)
        public TextView tvAccept;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_request_message)
        public TextView tvRequestMessage;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
