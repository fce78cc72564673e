/*
 * A bottom sheet popup, full width and half the screen tall, that lists a league's matches in a
 * RecyclerView under a logo and name header. The caller fills the header with setTitleData, adds
 * rows with setFBMatchListData, then calls show. No item type is registered in this class, so row
 * binders have to be registered on the adapter returned by getAdapter. Showing dims the host
 * window to half alpha and the dismiss listener restores it, so the Context must be an Activity. A
 * tap on the data title is passed to OnPopupClickListener.
 */
package com.branezo.liveapp.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FBLeagueMatchListPopup extends PopupWindow {

    private Context mContext;
    private OnPopupClickListener mOnClickListener;

    private MultiTypeAdapter mAdapter;
    /**
     * setFBMatchListData and getItems both work on this one list, which initLayout passes to the
     * adapter.
     */
    private List items;

    private CircleImageView mIvLeagueLogo;
    private TextView mTvLeagueName;
    private TextView mTvDataTitle;
    private RecyclerView mRecyclerView;
    private LinearLayout mNoDataLayout;


    public FBLeagueMatchListPopup(@NonNull Context context) {
        super(context);
        mContext = context;
        initLayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLayout() {
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_league_match_list_popup, null);
        setContentView(contentView);
        setWidth(ResourceUtils.getScreenWidth());
        // Half the screen height, e.g. a 2340 px screen gives a 1170 px sheet; integer division
        // drops any odd pixel.
        setHeight(ResourceUtils.getScreenHeight() / 2);
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top));
        // Focusable, so the popup takes key events and Back can dismiss it, while touches outside
        // do not close it.
        setFocusable(true);
        setOutsideTouchable(false);

        mIvLeagueLogo = contentView.findViewById(R.id.iv_league_loge);
        mTvLeagueName = contentView.findViewById(R.id.tv_league_name);
        mTvDataTitle = contentView.findViewById(R.id.tv_data_title);
        mRecyclerView = contentView.findViewById(R.id.recyclerView_match);
        mNoDataLayout = contentView.findViewById(R.id.no_data_layout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        items = new ArrayList();
        mAdapter.setItems(items);
        mRecyclerView.setAdapter(mAdapter);

        mTvDataTitle.setOnClickListener((view) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onDataDetails();
            }
        });
        // Undoes the 0.5 dimming from show, however the popup is closed.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public void setTitleData(String leagueName, String logoUrl) {
        if (mIvLeagueLogo != null) {
            // logoUrl is passed to ImageUtils unchecked, with the guest-team default as
            // placeholder; the name is only replaced when StringUtils.isNotNull accepts it, so an
            // empty name keeps the current text.
            ImageUtils.load(logoUrl, R.drawable.default_logo_guest_team, mIvLeagueLogo);
        }
        if (mTvLeagueName != null && StringUtils.isNotNull(leagueName)) {
            mTvLeagueName.setText(leagueName);
        }
    }

    public MultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public List getItems() {
        return items;
    }

    /**
     * Appends to items and never clears them, so two calls with 3 and 2 matches show 5 rows; a
     * null or empty list adds nothing but still refreshes the adapter.
     */
    public void setFBMatchListData(List list) {
        if (Utils.isNotEmpty(list)) {
            items.addAll(list);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        // Checks the accumulated items, not the argument, so an empty call after earlier rows
        // keeps the list visible.
        if (Utils.isEmpty(items)) {
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void show(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Placed at the bottom of the window that holds v, with no offset; v only supplies that
        // window.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置背景灰色
     *
     * @param bgAlpha 1表示不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Precondition: mContext must be an Activity, or the cast throws ClassCastException; alpha
        // applies to the whole Activity window, 0.5 from show and 1 on dismiss.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * onDataDetails fires on a data-title tap only when a listener was set.
     */
    public interface OnPopupClickListener {
        void onDataDetails();
    }
}
