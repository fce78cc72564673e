/*
 * Bottom sheet that shows a vertical list through a `MultiTypeAdapter`, with a title and a cancel
 * button. The base class constructor inflates `createView()` into its root and then calls
 * `helpYourself`. That method looks up the views, attaches a fresh adapter backed by a new
 * `ArrayList`, and makes cancel dismiss the sheet. Callers can then swap the adapter or the list,
 * replace the title with their own view, or hide the built-in title.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BottomListPopupWindow extends BottomPopupMenu {

    /**
     * `helpYourself` assigns these fields from inside the superclass constructor, before any field
     * initializer of this class would run. An initializer added to one of them would overwrite
     * what `helpYourself` stored.
     */
    public LinearLayout llMenu;

    public TextView tvTitle;

    public RecyclerView mRecyclerView;

    public MultiTypeAdapter mAdapter;

    public List items;

    public TextView tvCancel;

    public int titleId;

    public BottomListPopupWindow(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BottomListPopupWindow(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void helpYourself() {
        tvTitle = findViewById(R.id.tv_title);
        llMenu = findViewById(R.id.ll_menu);
        mRecyclerView = findViewById(R.id.recyclerView_bottom_menu);
        tvCancel = findViewById(R.id.tv_cancel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        items = new ArrayList();
        mAdapter.setItems(items);
        mRecyclerView.setAdapter(mAdapter);
        tvCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public View createView() {
        // Inflated without a parent; the base class adds the returned view to its `fl_root`
        // container.
        return LayoutInflater.from(context).inflate(R.layout.list_bottom_popup_menu, null);
    }

    public MultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * If the recycler view already exists, the new adapter is given the current items list and
     * replaces the one attached to the list.
     */
    public void setAdapter(MultiTypeAdapter adapter) {
        mAdapter = adapter;
        if (mRecyclerView != null) {
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public List getItems() {
        return items;
    }

    /**
     * The list reference is shared with the adapter rather than copied, so later changes to it are
     * seen by the adapter.
     */
    public void setItems(List items) {
        this.items = items;
        if (mAdapter != null) {
            mAdapter.setItems(items);
        }
    }

    /**
     * The first call gives `titleView` a generated id and inserts it at the top of `llMenu`. Later
     * calls remove child 0, which is assumed to be the earlier custom title, and insert the new
     * view in its place with the same id. `View.generateViewId` exists only from API 17, so older
     * versions fall back to a random UUID's hash.
     */
    public void setTitleView(View titleView) {
        if (titleId == 0) {
            if (Build.VERSION.SDK_INT >= 17) {
                titleId = View.generateViewId();
            } else {
                titleId = UUID.randomUUID().hashCode();
            }
            titleView.setId(titleId);
            llMenu.addView(titleView, 0);
        } else {
            titleView.setId(titleId);
            llMenu.removeViewAt(0);
            llMenu.addView(titleView, 0);
        }
    }

    /**
     * This affects only the built-in `tv_title` and is independent of any view added through
     * `setTitleView`.
     */
    public void showTitle(boolean show) {
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
