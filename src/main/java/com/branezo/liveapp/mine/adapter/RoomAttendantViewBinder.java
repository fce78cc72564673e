/*
 * Shows one room-attendant row with avatar, name and grant date, plus a revoke action. The row's
 * divider is hidden only on the last row. The revoke tap is passed to OnRevocationListener with
 * the attendant and the row's current position.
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
import com.branezo.liveapp.mine.entity.RoomAttendant;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class RoomAttendantViewBinder extends ItemViewBinder<RoomAttendant, RoomAttendantViewBinder.Holder> {

    /**
     * May be null. It is checked when the tap happens.
     */
    public OnRevocationListener onRevocationListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_room_attendant, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RoomAttendant item) {
        // The divider is hidden only on the last row. With 3 items, position 2 equals 3 - 1 and is
        // hidden, while positions 0 and 1 show it.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // The head image URL is passed without an empty check, with ic_place_holder_user_header as
        // the fallback image.
        ImageUtils.loadImage(holder.iconRoomAttendant, item.getHeadImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNameRoomAttendant.setText(item.getNickName());
        // The date is placed into a format string resource with createTime as its argument.
        holder.tvDateAccredit.setText(ResourceUtils.getString(R.string.args_date_accredit_room_attendant, item.getCreateTime()));

        // The position is read at tap time, so it matches the row's current adapter position.
        holder.tvRevocation.setOnClickListener(v -> {
            if (onRevocationListener != null) {
                onRevocationListener.onRevocation(item, getPosition(holder));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_room_attendant)
        public CircleImageView iconRoomAttendant;
        @BindView(R.id.tv_revocation)
        public TextView tvRevocation;
        @BindView(R.id.tv_name_room_attendant)
        public TextView tvNameRoomAttendant;
        @BindView(R.id.tv_date_accredit_room_attendant)
        public TextView tvDateAccredit;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRevocationListener(OnRevocationListener revocationListener) {
        this.onRevocationListener = revocationListener;
    }

    /**
     * Receives the attendant to revoke and the row's adapter position at tap time.
     */
    public interface OnRevocationListener {
        void onRevocation(RoomAttendant attendant, int position);
    }
}
