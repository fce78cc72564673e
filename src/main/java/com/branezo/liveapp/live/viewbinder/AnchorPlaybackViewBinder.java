/*
 * MultiType row for one day of an anchor's playbacks: a date header above a horizontal nested list
 * of that day's PlaybackListBean items. Each PlaybackHolder owns its own MultiTypeAdapter and item
 * list, both set up once in its constructor with an AnchorPlaybackChildViewBinder whose clicks go
 * on to this binder's OnPlaybackListener. Binding only refills that list and tells the adapter to
 * redraw.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.live.entity.PlaybackDateListRes;
import com.branezo.liveapp.live.entity.PlaybackListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

/**
 * 主播回放
 */
public class AnchorPlaybackViewBinder extends ItemViewBinder<PlaybackDateListRes,
        AnchorPlaybackViewBinder.PlaybackHolder> {
    
    public OnPlaybackListener mListener;

    @NonNull
    @Override
    public PlaybackHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PlaybackHolder(inflater.inflate(R.layout.item_anchor_playback_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaybackHolder holder, @NonNull PlaybackDateListRes item) {
        // The top connector line is hidden on the first row and shown on the others. INVISIBLE
        // keeps its space, so all rows stay the same height.
        if (getPosition(holder) == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        // 日期
        if (StringUtils.isNotNull(item.getDate())){
            holder.tvDate.setText(item.getDate());
        }

        // The list is cleared and refilled in place because this same instance was given to
        // adapter.setItems in the constructor. A new list assigned to the field would not reach
        // the adapter.
        holder.items.clear();
        if (!Utils.isEmpty(item.getList())){
            holder.items.addAll(item.getList());
        }

        // The nested adapter redraws the whole day list, since the contents may have changed
        // completely.
        holder.adapter.notifyDataSetChanged();
    }

    public void setOnPlaybackListener(OnPlaybackListener listener){
        this.mListener = listener;
    }
    
    /**
     * Kept non-static so the constructor's click lambda can read the outer binder's mListener when
     * a tap happens. setOnPlaybackListener therefore still works after holders exist.
     */
    public class PlaybackHolder extends RecyclerView.ViewHolder{

        public View topLine;
        public TextView tvDate;
        public RecyclerView mRecyclerView;
        public ArrayList<PlaybackListBean> items;
        public MultiTypeAdapter adapter;

        public PlaybackHolder(@NonNull View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.view_line_top);
            tvDate = itemView.findViewById(R.id.tv_playback_date);
            mRecyclerView = itemView.findViewById(R.id.item_recycler);

            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            // The nested list scrolls horizontally, and its adapter is built once per holder, not
            // on each bind.
            RecycleViewUtil.setLinearLayoutHorizontal(mRecyclerView);
            AnchorPlaybackChildViewBinder viewBinder = new AnchorPlaybackChildViewBinder();
            // The position passed on is the child's place within this day's list, not this row's
            // position in the outer list.
            viewBinder.setOnItemClickListener((position, item) -> {
                if (mListener != null) {
                    mListener.onPlayback(position, item);
                }
            });
            adapter.register(PlaybackListBean.class, viewBinder);
            adapter.setItems(items);
            mRecyclerView.setAdapter(adapter);
        }
    }
    
    /**
     * Receives a tapped playback with its position inside its day's horizontal list.
     */
    public interface OnPlaybackListener {
        void onPlayback(int position, PlaybackListBean item);
    }
}
