/*
 * Shows a row that holds its own horizontal list of live rooms. Each outer holder builds one
 * MultiTypeAdapter and one list when it is created, and every bind refills that list from the
 * InfoHotLiveRes and tells the adapter to redraw. Room tiles are drawn by HotVideoViewBinder, and
 * a tap on one is passed, with its position, to the listener given in the constructor.
 */
package com.branezo.liveapp.imformation.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class InfoHotLiveViewBinder extends ItemViewBinder<InfoHotLiveRes
        , InfoHotLiveViewBinder.UIViewHolder> {
    /**
     * Called on every room tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public InfoHotLiveViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_recyclerview_info_hot_live, parent, false);
        return new UIViewHolder(v);
    }

    public interface OnViewBinderInterface {
        void onItemClick(int index, RoomBean bean);
    }


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull final InfoHotLiveRes res) {
        // A fresh HotVideoViewBinder is registered for RoomBean on each bind; its callback
        // forwards the tapped position and room to onViewBinderInterface.
        VideoItemViewBinder videoItemViewBinder = new HotVideoViewBinder();
        videoItemViewBinder.setVideoItemClickListener(((position, bean) -> onViewBinderInterface.onItemClick(position, bean)));
        holder.adapter.register(RoomBean.class, videoItemViewBinder);
        // Clearing first means a null data object or an empty list leaves the strip empty instead
        // of showing rooms from the previous bind.
        holder.list.clear();
        if (res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
            holder.list.addAll(res.getData().getList());
        }
        // The holder gave this same list to the adapter through setItems, so the adapter must be
        // told that its contents changed.
        holder.adapter.notifyDataSetChanged();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler_view;

        public MultiTypeAdapter adapter;
        public List<Object> list;

        public UIViewHolder(View itemView) {
            super(itemView);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            // RecycleViewUtil makes the inner list scroll sideways; this is set once per holder,
            // not on each bind.
            RecycleViewUtil.setLinearLayoutHorizontal(recycler_view);
            
            adapter = new MultiTypeAdapter();
            list = new ArrayList<>();
            adapter.setItems(list);
            recycler_view.setAdapter(adapter);
        }
    }

}
