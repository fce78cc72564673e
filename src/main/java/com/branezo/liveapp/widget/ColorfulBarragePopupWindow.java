/*
 * Popup that lists bubble styles for colorful barrage messages and offers a "cancel use" button.
 * The list constructor inflates the layout, binds the list through a MultiTypeAdapter and measures
 * the content once so its height is known before showing. Item taps and cancel taps are forwarded
 * to the listener stored by setOnCheckListener, which is read at tap time and may therefore be set
 * after construction.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.BubbleListResponse;
import com.branezo.liveapp.live.viewbinder.ColorfulBarrageViewBinder;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.List;

public class ColorfulBarragePopupWindow extends PopupWindow  {

    public Context mContext;
    public OnBtnClickListener mOnClickListener;
    public List<BubbleListResponse.ListBean> mBarrageList;
    /**
     * Content height measured once in initView; it stays 0 for the context-only constructor.
     */
    public int mPopupHeight;

    public ColorfulBarragePopupWindow(Context context, List<BubbleListResponse.ListBean> list) {
        super(context);
        mContext = context;
        mBarrageList = list;
        initView();
    }

    /**
     * Builds no content view, so the popup has nothing to show and getPopupHeight returns 0.
     */
    public ColorfulBarragePopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public int getPopupHeight() {
        return mPopupHeight;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_colorful_danmu_list_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.barrage_recycler);
        ShapeTextView cancel = view.findViewById(R.id.tv_cancel_use);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps input focus; outside touches can still
        // close it thanks to the transparent background.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setOutsideTouchable(true);

        // The listener is null-checked at tap time, so taps before setOnCheckListener are ignored.
        cancel.setOnClickListener(view1 -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCancelUse();
            }
        });

        LayoutUtil.setLinearLayoutVertical(recyclerView);

        ColorfulBarrageViewBinder binder = new ColorfulBarrageViewBinder();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(BubbleListResponse.ListBean.class, binder);
        adapter.setItems(mBarrageList);
        recyclerView.setAdapter(adapter);

        binder.setOnItemClickListener(bean -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(bean);
            }
        });

        // A measure spec of 0 is UNSPECIFIED in both directions, so the measured height is the
        // content's natural height without any parent limit.
        view.measure(0, 0);
        mPopupHeight = view.getMeasuredHeight();
    }

    public void setOnCheckListener(OnBtnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void onItemClick(BubbleListResponse.ListBean data);
        void onCancelUse();
    }

}
