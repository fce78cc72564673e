/*
 * Shows two lists in one grid using the very list objects the caller passed, so every tap or drag
 * changes the caller's lists directly. Adapter positions run: 0 my header, 1 to n my channels, n +
 * 1 the other header, then the other channels, with n the size of mine. Clicks and long presses
 * are wired once per holder and read the holder's current position at tap time, and onItemMove
 * swaps rows during a drag. An observer keeps the edit flag that binding and the tap handlers both
 * read.
 */
package com.branezo.liveapp.imformation.channel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.channel.helper.OnDragVHListener;
import com.branezo.liveapp.imformation.channel.helper.OnItemMoveListener;
import com.branezo.liveapp.imformation.entity.ChannelRes;

import java.util.Collections;
import java.util.List;

/**
 * Grid of the channel screen: a "my channels" header, my channels, an "other channels" header and
 * the other channels. In edit mode a tap on one of my channels moves it to the others and a long
 * press drags it; a tap on another channel always adds it to mine.
 * Edit mode flips whenever a change is notified with the {@link #canEditable} payload.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    /**
     * Example with 3 of mine and 5 others: 10 rows, header at 0, mine at 1 to 3, the other header
     * at 4 and the others at 5 to 9.
     */
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /** Payload that switches edit mode on or off. */
    public static final Object canEditable = "canEditable";

    private final LayoutInflater inflater;
    private final ItemTouchHelper itemTouchHelper;
    private final List<ChannelRes.DataBean> mMyChannelItems;
    private final List<ChannelRes.DataBean> mOtherChannelItems;
    private boolean isEditMode;
    private OnMyChannelItemClickListener listener;

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelRes.DataBean> myChannelItems,
                          List<ChannelRes.DataBean> otherChannelItems) {
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = helper;
        this.mMyChannelItems = myChannelItems;
        this.mOtherChannelItems = otherChannelItems;
        // The observer runs when the change is notified, before the rows are rebound, so binding
        // already sees the new mode.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // Compared by identity, so a caller must pass this very constant; each such
                // notification flips the mode once, so two in a row end where they started.
                if (payload == canEditable) {
                    isEditMode = !isEditMode;
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so it reflects every move made in the grid.
     */
    public List<ChannelRes.DataBean> getmMyChannelItems() {
        return mMyChannelItems;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_HEADER;
        }
        if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        }
        if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two header rows.
        return mMyChannelItems.size() + mOtherChannelItems.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.item_my_channel_header, parent, false));
            case TYPE_MY:
                return createMyHolder(parent);
            case TYPE_OTHER_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.item_other_channel_header, parent, false));
            default:
                return createOtherHolder(parent);
        }
    }

    private RecyclerView.ViewHolder createMyHolder(ViewGroup parent) {
        MyHolder holder = new MyHolder(inflater.inflate(R.layout.item_my_channel, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, not at bind time, because rows move while the holder stays the
            // same.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (!isEditMode) {
                if (listener != null) {
                    // Outside edit mode the adapter position is passed as is, so the first of my
                    // channels arrives as 1, not 0.
                    listener.onItemClick(v, position);
                }
                return;
            }
            // Position minus 1 skips my header to give the list index.
            ChannelRes.DataBean item = mMyChannelItems.get(position - 1);
            if (isFixed(item)) {
                return;
            }
            mMyChannelItems.remove(position - 1);
            mOtherChannelItems.add(0, item);
            // Example with 3 of mine, tapping position 2: index 1 is removed, leaving 2, and the
            // item moves to position 4, the first row after the other header at 3.
            notifyItemMoved(position, mMyChannelItems.size() + 2);
            // Rebinding that position shows the item with the other-channel layout.
            notifyItemChanged(mMyChannelItems.size() + 2);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                // Reported before the fixed check, so a long press on a fixed channel still
                // reaches the listener.
                listener.onItemLongClick();
            }
            // While the list reloads or the row moves, its position is unknown and no drag starts.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION
                    && !isFixed(mMyChannelItems.get(holder.getAdapterPosition() - 1))) {
                itemTouchHelper.startDrag(holder);
            }
            return true;
        });
        return holder;
    }

    private RecyclerView.ViewHolder createOtherHolder(ViewGroup parent) {
        OtherHolder holder = new OtherHolder(inflater.inflate(R.layout.item_other_channel, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The other list's index is position minus n minus 2; with 3 of mine, position 5 gives
            // index 0, and the item added at the end of mine moves to position 4 as mine grows to
            // 4.
            ChannelRes.DataBean item = mOtherChannelItems.remove(position - mMyChannelItems.size() - 2);
            mMyChannelItems.add(item);
            notifyItemMoved(position, mMyChannelItems.size());
            notifyItemChanged(mMyChannelItems.size());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Uses equals, unlike the observer, so an equal string also matches here; only my channels
        // and the other header change with the mode, so every other row is left as it is.
        if (payloads.contains(canEditable)) {
            if (holder instanceof MyHolder) {
                bindEditState((MyHolder) holder, mMyChannelItems.get(position - 1));
            } else if (getItemViewType(position) == TYPE_OTHER_HEADER) {
                bindOtherHeader((HeaderHolder) holder);
            }
            return;
        }
        // Without the payload, RecyclerView's default sends this on to the full bind below.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ChannelRes.DataBean item = mMyChannelItems.get(position - 1);
            ((MyHolder) holder).tvName.setText(item.getColumnName());
            bindEditState((MyHolder) holder, item);
        } else if (holder instanceof OtherHolder) {
            // Others start after my n channels and both headers, hence minus n minus 2.
            ChannelRes.DataBean item = mOtherChannelItems.get(position - mMyChannelItems.size() - 2);
            ((OtherHolder) holder).tvName.setText(item.getColumnName());
        } else if (getItemViewType(position) == TYPE_OTHER_HEADER) {
            bindOtherHeader((HeaderHolder) holder);
        } else {
            ((HeaderHolder) holder).tvTip.setText(R.string.channel_my_tip);//我的频道
        }
    }

    private void bindEditState(MyHolder holder, ChannelRes.DataBean item) {
        // The delete icon shows only in edit mode and only for channels that are not fixed.
        holder.ivEdit.setVisibility(isEditMode && !isFixed(item) ? View.VISIBLE : View.GONE);
    }

    private void bindOtherHeader(HeaderHolder holder) {
        if (isEditMode) {
            holder.tvTip.setText(R.string.channel_other_tip_edit);//点击移回
        } else {
            holder.tvTip.setText(R.string.channel_other_tip);//点击添加
        }
    }

    @Override
    public void onItemMove(int from, int to) {
        // from and to are adapter positions and must both lie in 1 to n; moving onto or off a
        // fixed channel does nothing.
        ChannelRes.DataBean moved = mMyChannelItems.get(from - 1);
        if (isFixed(moved) || isFixed(mMyChannelItems.get(to - 1))) {
            return;
        }
        // A swap, not a remove and insert; for a one-step move both give the same order.
        Collections.swap(mMyChannelItems, from - 1, to - 1);
        notifyItemMoved(from, to);
    }

    /** A fixed channel (fixed = 1) always stays first among mine. */
    private static boolean isFixed(ChannelRes.DataBean item) {
        // Comparing the string form accepts 1, "1", true or "true" alike; null becomes "null" and
        // counts as not fixed.
        String fixed = String.valueOf(item.getFixed());
        return "1".equals(fixed) || "true".equals(fixed);
    }

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick();
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView tvTip;

        HeaderHolder(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_channel_tip);
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        final TextView tvName;
        final ImageView ivEdit;

        MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_channel_name);
            ivEdit = itemView.findViewById(R.id.iv_channel_edit);
            // The icon is set here once per holder; bindEditState only toggles its visibility.
            ivEdit.setImageResource(R.drawable.icon_dialogue_delete);
        }

        @Override
        public void onItemSelected() {
            // Enlarged and faded while dragged; onItemFinish restores the exact defaults, so a
            // recycled holder looks normal.
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
            itemView.setAlpha(1f);
        }
    }

    static class OtherHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        OtherHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_channel_name);
        }
    }
}
