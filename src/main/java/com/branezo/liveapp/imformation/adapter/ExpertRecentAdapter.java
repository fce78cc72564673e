/*
 * A plain RecyclerView adapter that draws one colored badge for each integer result code in the
 * list. The adapter itself is the click and long-click listener for every row view.
 * onBindViewHolder stores the row's position in the view tag, and both handlers read it back to
 * report to the optional listener. The first and last rows get extra margins, and middle rows go
 * back to the layout params saved when their holder was created.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.utils.AppUtil;

import java.util.List;

public class ExpertRecentAdapter extends RecyclerView.Adapter<ExpertRecentAdapter.BookViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    public Context context;
    /**
     * The constructor stores the caller's list reference. getItemCount and each bind read it
     * directly, so the item count and badges follow that list's contents.
     */
    public List<Integer> list;
    public OnRecyclerViewItemClickListener itemClickListener = null;

    public ExpertRecentAdapter(
            Context context,
            List<Integer> list
    ) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener itemClickListener
    ) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public ExpertRecentAdapter.BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_expert_detail_recent, parent, false);
        BookViewHolder viewHolder = new BookViewHolder(view);
        // These listeners are registered once per created view, and each bind only updates the tag
        // they read.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {

        // Position 0 gets 12dp on the left and 11dp on the right, and the last position gets 12dp
        // on the right only. A list with one item takes the first branch. Middle rows get
        // defaultParams back, so a recycled row drops any edge margins it had before.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
            layoutParams.setMargins(AppUtil.dp2px(context, 12), 0, AppUtil.dp2px(context, 11), 0);
            holder.status.setLayoutParams(layoutParams);
        } else if (position == list.size() - 1) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
            layoutParams.setMargins(0, 0, AppUtil.dp2px(context, 12), 0);
            holder.status.setLayoutParams(layoutParams);
        } else {
            holder.status.setLayoutParams(holder.defaultParams);
        }

        // Comparing with == unboxes the Integer, so a null entry in the list throws a
        // NullPointerException.
        Integer resultValue = list.get(position);
        // Codes 3, 0 and 1 use white text on red, gray and blue. Codes 4 and 5 share the neutral
        // background. Any other code clears the text and background.
        if (resultValue == 3) {
            holder.status.setText("中");
            holder.status.setBackgroundResource(R.drawable.round_all_red);
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        } else if (resultValue == 0) {
            holder.status.setText("失");
            holder.status.setBackgroundResource(R.drawable.round_all_gray);
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        } else if (resultValue == 1) {
            holder.status.setText("走");
            holder.status.setBackgroundResource(R.drawable.round_all_blue);
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
        } else if (resultValue == 4) {
            holder.status.setText("近");
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
            holder.status.setBackgroundResource(R.drawable.round_all_bg);
        } else if (resultValue == 5) {
            holder.status.setText("远");
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
            holder.status.setBackgroundResource(R.drawable.round_all_bg);
        } else {
            holder.status.setText("");
            holder.status.setBackground(null);
        }

        // The tag holds the position from the last bind. Clicks report that stored value, not a
        // position recomputed at tap time.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is ignored.
        if (itemClickListener == null) {
            return;
        } else {
            itemClickListener.onItemClick((Integer) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false when there is no listener leaves the long press unhandled. Returning
        // true after notifying the listener consumes it.
        if (itemClickListener == null) {
            return false;
        }
        itemClickListener.onItemLongClick((Integer) view.getTag());
        return true;
    }


    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView status;
        /**
         * This is the params object the layout inflation gave the status view. It is saved before
         * any bind replaces it, so middle rows can get their original layout back.
         */
        ViewGroup.LayoutParams defaultParams;

        public BookViewHolder(View v) {
            super(v);
            status = v.findViewById(R.id.status);
            defaultParams = status.getLayoutParams();
        }
    }
}
