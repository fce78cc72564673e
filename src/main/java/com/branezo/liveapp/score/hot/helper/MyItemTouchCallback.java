/*
 * Lets the user reorder hot-league items in a RecyclerView by long-press dragging them, keeping
 * the backing list in step with the adapter. During a drag, onMove shifts the item through the
 * list one swap at a time and notifies the adapter. onSelectedChanged highlights the picked item,
 * vibrates and reports the touch-down. clearView restores the white background and reports the
 * final adapter position. The list given to the constructor must be the same list the adapter
 * displays, because this callback reorders it in place.
 */
package com.branezo.liveapp.score.hot.helper;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.score.hot.viewbinder.HotLeagueAdapter;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.Collections;
import java.util.List;

public class MyItemTouchCallback extends ItemTouchHelper.Callback{

    /**
     * Reordered in place by onMove; it must be the same instance the adapter reads from, or the
     * rows and the data drift apart.
     */
    public List<HotLeagueBean> pictureBeans;
    public Context mContext;
    public Vibrator mVibrator;
    public HotLeagueAdapter recycleViewAdapter;

    public OnChangeListener mOnChangeListener;

    public interface OnChangeListener {
        void onTouchDown(RecyclerView.ViewHolder viewHolder, int actionState);
        void onTouchUp(RecyclerView.ViewHolder viewHolder, int position);
    }


    public MyItemTouchCallback(Context mContext, List<HotLeagueBean> pictureBeans, HotLeagueAdapter recycleViewAdapter){
        this.pictureBeans = pictureBeans;
        this.recycleViewAdapter = recycleViewAdapter;
        this.mContext = mContext;

        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions, so items can move across rows and columns;
        // swipe flags are 0, so no swipe gesture starts.
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

        // Stops a scrolling parent from taking over the touch stream while an item is being
        // dragged.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        //拿到拖动后Item当前的Position
        int fromPosition = viewHolder.getAdapterPosition();

        //要替换的旧位置Position
        int toPosition = target.getAdapterPosition() ;
        // Adjacent swaps shift every item in between by one, matching the single move that
        // notifyItemMoved animates. For example, moving from 1 to 4 in [A,B,C,D,E] swaps (1,2),
        // (2,3), (3,4) and gives [A,C,D,E,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(pictureBeans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(pictureBeans, i, i - 1);
            }
        }
        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state means release, which clearView handles, so only the start of a drag
        // highlights the item and vibrates.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_dce7fa));
            if (mOnChangeListener != null) {
                mOnChangeListener.onTouchDown(viewHolder, actionState);
            }
            mVibrator.vibrate(50);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        if (mOnChangeListener != null) {
            // Reports where the item ended up after the drop, which is read from the adapter at
            // that moment.
            mOnChangeListener.onTouchUp(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mOnChangeListener = listener;
    }
}
