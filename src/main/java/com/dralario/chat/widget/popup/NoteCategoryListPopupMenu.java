/*
 * Shows note categories as a vertical list in a popup as wide as the screen, inside a
 * pull-to-refresh and load-more layout, with one row marked as selected. The constructor copies
 * the given categories into mItems, which the MultiTypeAdapter displays. It also registers a row
 * binder whose click reports the row to onItemClickListener, moves the mark and closes the popup.
 * The owner supplies paging through setRefreshLayoutListener and hands each loaded page to
 * setData, which appends rows and ends the running refresh or load. Tapping the root view or
 * tv_collapse also closes the popup; destroy() unbinds the views and must be called at most once.
 */
package com.dralario.chat.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.R;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.mine.adapter.NoteCategoriesPopupViewBinder;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.model.NoteCategoriesResponse;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoteCategoryListPopupMenu extends PopupWindow {

    public Context context;
    public Unbinder mBinder;

    public MultiTypeAdapter mAdapter;
    public List<NoteCategories> mItems = new ArrayList<>();
    public OnRefreshLoadMoreListener refreshLayoutListener;
    public OnItemClickListener onItemClickListener;

    @BindView(R.id.tv_collapse)
    public TextView tvCollapse;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * The given list is copied, so later appends to mItems leave the caller's list unchanged;
     * checkId is passed on as the binder's selected index.
     */
    public NoteCategoryListPopupMenu(Context context, ArrayList<NoteCategories> mItems, int checkId){
        super(context);
        this.context = context;
        this.mItems.addAll(mItems);
        init(checkId);
    }


    private void init(int checkId) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_note_category_list, null, false);
        mBinder = ButterKnife.bind(this, view);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ResourceUtils.getScreenWidth());
        setOutsideTouchable(true);
        view.setOnClickListener((View v) -> {
            dismiss();
        });
        initRefreshLayout();
        initRecyclerView(checkId);
    }

    /**
     * This runs from the constructor, before refreshLayoutListener has been set, so it installs
     * null; setRefreshLayoutListener later supplies the real listener.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(refreshLayoutListener);
    }

    private void initRecyclerView(int checkId) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
        NoteCategoriesPopupViewBinder binder = new NoteCategoriesPopupViewBinder();
        binder.setSelectedIndex(checkId);
        // Order matters: the listener sees the tapped index first, then the selection moves and
        // every row rebinds so the old and new marks redraw, and only then does the popup close.
        binder.setOnItemClickListener((i, item) -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClickListener(i, item);
            }
            binder.setSelectedIndex(i);
            mAdapter.notifyDataSetChanged();
            dismiss();
        });
        binder.setEditState(true);
        mAdapter.register(NoteCategories.class, binder);
    }

    @OnClick(R.id.tv_collapse)
    public void OnClickCollapse(){
        dismiss();
    }

    public void setRefreshLayoutListener(OnRefreshLoadMoreListener refreshLayoutListener) {
        this.refreshLayoutListener = refreshLayoutListener;
        // the layout is already bound in the constructor, so apply the listener here too
        if (mRefreshLayout != null){
            mRefreshLayout.setOnRefreshLoadMoreListener(refreshLayoutListener);
        }
    }

    public void destroy() {
        if (mBinder != null){
            mBinder.unbind();
        }
    }

    public void setNoMoreData(boolean b){
        // After destroy() the bound fields are null, so this becomes a no-op.
        if (mRefreshLayout != null){
            mRefreshLayout.setNoMoreData(b);
        }
    }

    public void setData(BaseResponseBean<NoteCategoriesResponse> response) {
        // A null response, missing data or an empty category list counts as a failed page: a
        // running refresh ends as failed; otherwise the load ends as failed and further loading is
        // turned off.
        if (response == null || response.getData() == null || Utils.isEmpty(response.getData().getCategories())){
            if (mRefreshLayout.isRefreshing()){
                mRefreshLayout.finishRefresh(false);
            }else {
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.setNoMoreData(true);
            }
            return;
        }
        mItems.addAll(response.getData().getCategories());
        int addedCount = response.getData().getCategories().size();
        // Insertion starts at the old size: with 10 rows and 5 new ones, mItems grows to 15 and
        // rows 10 to 14 are announced.
        mAdapter.notifyItemRangeInserted(mItems.size() - addedCount, addedCount);
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh(true);
        }
        if (mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadMore(true);
        }
        // Only a next value of 1 keeps loading enabled; 0, 2 or any other value marks the list as
        // complete.
        mRefreshLayout.setNoMoreData(response.getData().getNext() != 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClickListener(int index, NoteCategories item);
    }
}
