/*
 * Plain RecyclerView adapter over a BBCompSelect list with a check icon, name and count per row.
 * The adapter itself is the click and long-click listener for every row view. onBindViewHolder
 * stores the row position in the view's tag, and onClick and onLongClick read it back and forward
 * it to the registered OnRecyclerViewItemClickListener.
 */
package com.branezo.liveapp.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.imformation.view.OnRecyclerViewItemClickListener;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class BBSelectOtherAdapter extends RecyclerView.Adapter<BBSelectOtherAdapter.BookViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    public List<BBCompSelect> list;
    public Context context;
    /**
     * Null until setOnRecyclerViewItemClickListener is called, and while it is null both click
     * handlers return at once.
     */
    public OnRecyclerViewItemClickListener itemClickListener = null;

    public BBSelectOtherAdapter(Context context2, List<BBCompSelect> list2) {
        this.context = context2;
        this.list = list2;
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        BookViewHolder bookViewHolder = new BookViewHolder(from.inflate(R.layout.item_recyclerview_select_other, viewGroup, false));
        // One shared listener serves all rows, so the row is told apart by its tag, not by a
        // captured position.
        bookViewHolder.itemView.setOnClickListener(this);
        bookViewHolder.itemView.setOnLongClickListener(this);
        return bookViewHolder;
    }

    @Override
    public void onBindViewHolder(final BookViewHolder bookViewHolder, int i) {
        // Row content is bound only when the list has items. getItemCount already ties i to the
        // list size.
        if (this.list != null && this.list.size() > 0) {
            BBCompSelect bbCompSelect = this.list.get(i);
            // A name failing isNotNull clears the text the reused holder last had.
            if (StringUtils.isNotNull(bbCompSelect.getCompName())) {
                bookViewHolder.content.setText(bbCompSelect.getCompName());
            } else {
                bookViewHolder.content.setText("");
            }
            bookViewHolder.tvCount.setText(bbCompSelect.getCount() + "");

            // Both branches set colours and icon, so a recycled holder never keeps a previous
            // row's selection look.
            if (Const.SELECT_TRUE.equals(bbCompSelect.getState())) {
                bookViewHolder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
                bookViewHolder.content.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
                bookViewHolder.img_avatar.setImageResource(R.drawable.ic_filter_race_check);
            } else {
                bookViewHolder.tvCount.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                bookViewHolder.content.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
                bookViewHolder.img_avatar.setImageResource(R.drawable.ic_filter_race_uncheck);
            }

        }
        if (this.itemClickListener == null) {
            return;
        }
        // The tag is the position from the latest bind, which the click handlers cast back to
        // Integer.
        bookViewHolder.itemView.setTag(Integer.valueOf(i));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onClick(View view) {
        if (this.itemClickListener == null) {
            return;
        }
        this.itemClickListener.onItemClick(((Integer) view.getTag()).intValue());
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.itemClickListener == null) {
            // Returning false leaves the long press unconsumed when nobody listens.
            return false;
        }
        this.itemClickListener.onItemLongClick(((Integer) view.getTag()).intValue());
        // Returning true consumes the long press, so Android does not also fire the normal click
        // for it.
        return true;
    }

    /**
     * content holds the competition name, tvCount the count and img_avatar the check icon.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public ImageView img_avatar;
        public TextView tvCount;

        public BookViewHolder(View view) {
            super(view);
            img_avatar = (ImageView) view.findViewById(R.id.img_avatar);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
            content = (TextView) view.findViewById(R.id.content);
        }
    }

}
