/*
 * Shows a panel of followed rooms: setData fills a vertical list of RoomBean rows, or shows a
 * no-data text instead when the list is empty. The adapter, its view binder and the items list are
 * built once, on the first non-empty data, and reused after that, so later calls only refill items
 * and refresh. Video clicks go to the binder's listener, the see-more text reports through
 * onClickListener, and a tap on the panel's own area hides it.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.viewbinder.MyAttentionRoomViewBinder;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionsLayout extends RelativeLayout {

    @BindView(R.id.recycler_my_attention)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_attention)
    public TextView tvNoData;

    public MultiTypeAdapter mAdapter;
    public MyAttentionRoomViewBinder viewBinder;
    /**
     * The list is handed to the adapter once; later updates clear and refill this same instance
     * instead of replacing it.
     */
    public List items = new ArrayList<>();

    public MyAttentionRoomViewBinder.VideoItemClickListener videoClickListener;

    public interface OnClickListener {
         void onSeeMore();
    }

    public OnClickListener onClickListener;

    public MyAttentionsLayout(Context context) {
        super(context);
        initView(context);
    }

    public MyAttentionsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyAttentionsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The inflated panel is added with wrap-content size, centred vertically and pinned to the
     * parent's end edge. Binding runs after addView because the bound ids live inside that child.
     * The lambda takes one parameter, so it resolves to the inherited View click listener and not
     * to the no-argument interface declared here.
     */
    private void initView(Context context) {
        View view = inflate(context, R.layout.popup_my_attention, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(view, params);
        ButterKnife.bind(this);
        this.setOnClickListener(v -> this.setVisibility(GONE));
    }

    @OnClick(R.id.tv_see_more)
    public void onClickSeeMore() {
        if (onClickListener != null) {
            onClickListener.onSeeMore();
        }
    }

    public void setData(List<RoomBean> list) {
        tvNoData.setVisibility(Utils.isEmpty(list) ? VISIBLE : GONE);
        if (Utils.isEmpty(list)) {
            Utils.hideView(mRecyclerView);
            Utils.showView(tvNoData);
            return;
        }
        Utils.showView(mRecyclerView);
        Utils.hideView(tvNoData);
        // On the first non-empty data, the listener stored so far is handed to the new binder, so
        // a setVideoClickListener call made before any data arrived still takes effect.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mAdapter = new MultiTypeAdapter();
            viewBinder = new MyAttentionRoomViewBinder();
            viewBinder.setVideoItemClickListener(videoClickListener);
            mAdapter.register(RoomBean.class, viewBinder);
            items.addAll(list);
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            items.clear();
            items.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This overloads View.setOnClickListener by parameter type, so the argument's type decides
     * which listener is replaced.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setVideoClickListener(MyAttentionRoomViewBinder.VideoItemClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
        if (viewBinder != null) {
            viewBinder.setVideoItemClickListener(videoClickListener);
        }
    }
}
