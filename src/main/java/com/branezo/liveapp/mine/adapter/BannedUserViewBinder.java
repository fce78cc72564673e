/*
 * Binds each BannedUser to a row with an avatar, a name, a ban date and a lift-ban button.
 * Holder's fields are filled through ButterKnife.bind and the matching _ViewBinding class. A click
 * on lift-the-ban reports the user and the current adapter position to the OnLiftTheBanListener
 * set with setOnLiftTheBanListener. While no listener is set, the click does nothing.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.BannedUser;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class BannedUserViewBinder extends ItemViewBinder<BannedUser, BannedUserViewBinder.Holder> {

    /**
     * Read when the click happens, so it can be set after rows are bound.
     */
    public OnLiftTheBanListener onLiftTheBanListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_banned_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull BannedUser item) {
        int position = getPosition(holder);
        // The divider is hidden only for the second-to-last adapter item; with 5 items, the row at
        // position 3 has no cut line and every other row shows one.
        holder.cutLine.setVisibility(position == getAdapter().getItemCount() - 2 ? View.GONE : View.VISIBLE);
        // The header drawable is passed as the fallback resource for the avatar load.
        ImageUtils.loadImage(holder.iconBannedUser, item.getHeadImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNameBannedUser.setText(item.getNickName());
        // The creation time is inserted into the args_date_banned format string as given, with no
        // date parsing here.
        holder.tvDateBanned.setText(ResourceUtils.getString(R.string.args_date_banned, item.getCreateTime()));
        // The position is re-read at click time, so it stays correct after earlier rows are
        // removed.
        holder.tvLiftTheBan.setOnClickListener(v -> {
            if (onLiftTheBanListener != null)
                onLiftTheBanListener.onLiftTheBan(item, getPosition(holder));
        });
    }

    public void setOnLiftTheBanListener(OnLiftTheBanListener onLiftTheBanListener) {
        this.onLiftTheBanListener = onLiftTheBanListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_banned_user)
        public CircleImageView iconBannedUser;
        @BindView(R.id.tv_lift_the_ban)
        public TextView tvLiftTheBan;
        @BindView(R.id.tv_name_banned_user)
        public TextView tvNameBannedUser;
        @BindView(R.id.tv_date_banned)
        public TextView tvDateBanned;
        @BindView(R.id.cut_line)
        public View cutLine;

        /**
         * Must run before onBindViewHolder touches the fields; a layout missing any bound id
         * throws here.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLiftTheBanListener {
        void onLiftTheBan(BannedUser bannedUser, int position);
    }
}
