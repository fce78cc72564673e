/*
 * Base fragment that shows a list in a RecyclerView inside a pull-to-refresh layout and lets
 * subclasses listen for socket-message broadcasts. initViews sets up the layout manager chosen by
 * the subclass, a MultiTypeAdapter backed by mItems, and the refresh and load-more gestures, which
 * it forwards to the abstract refresh and loadMore. Subclasses fill mItems and notify mAdapter.
 * The two broadcast pairs each register a receiver on the host activity for one action. Each
 * matching delete call unregisters that receiver and nulls its field.
 */
package com.branezo.liveapp.base;

import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.veldetor.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_layout_recycler_view)
    public StateLayout mStateLayout;
    @BindView(R.id.refresh_layout_recyclerview)
    public SmartRefreshLayout mRefreshLayout;

    public MultiTypeAdapter mAdapter;
    /**
     * Left untyped because a MultiTypeAdapter can hold items of different classes; initViews
     * passes this list to the adapter.
     */
    public List mItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initViews() {
        // RecyclerView
        mRecyclerView.setLayoutManager(initLayoutManager());
        mAdapter = new MultiTypeAdapter();
        // Items are set before the adapter is attached, so the first layout pass already sees
        // whatever mItems holds.
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        //Refresh&Load
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 加载更多
     */
    public abstract void loadMore();

    /**
     * 刷新
     */
    public abstract void refresh();

    /**
     * LayoutManager
     *
     * @return LayoutManager
     */
    public abstract RecyclerView.LayoutManager initLayoutManager();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and drops it, so a view created again gets a fresh adapter from
        // initViews; the null check covers a view torn down before initViews ran, or a second
        // call.
        if (mAdapter != null) {
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
            mAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public BBSocketReceiver BBbroadcastReceiver;
    public SocketReceiver broadcastReceiver;



    /**
     * Registers a new receiver for the SOCKET_MSG_BB action on the host activity and hands it the
     * callback. It returns without doing anything when the fragment has no activity. Each call
     * replaces BBbroadcastReceiver with a new instance.
     */
    public void initBroadcast_BB(BBSocketReceiver.Message message) {
        try {
            if (getActivity() == null) {
                return;
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG_BB");
            BBbroadcastReceiver = new BBSocketReceiver();
            getActivity().registerReceiver(BBbroadcastReceiver, intentFilter);
            // The callback is attached right after registration; any exception from either step is
            // only printed.
            BBbroadcastReceiver.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广播接收器
     */
    public void deleteBroadcast_BB() {
        try {
            if (getActivity() != null && BBbroadcastReceiver != null) {
                getActivity().unregisterReceiver(BBbroadcastReceiver);
            }
            // Nulled even when no activity was available to unregister from, so a later init
            // starts from a clean field.
            BBbroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as initBroadcast_BB for the SOCKET_MSG action, but requireActivity throws
     * IllegalStateException when detached; the catch block only prints that exception, and the
     * field then holds a receiver that was never registered.
     */
    public void initBroadcast(SocketReceiver.Message message) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.receiver.action.SOCKET_MSG");
            broadcastReceiver = new SocketReceiver();
            requireActivity().registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiver.setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBroadcast() {
        try {
            // Unregisters only when both an activity and a receiver exist, so calling this twice
            // or before initBroadcast does nothing beyond clearing the field.
            if (getActivity() != null && broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
            broadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
