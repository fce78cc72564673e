/*
 * Shows one information entry without an image: read and like counts, a column label and the
 * title. Row taps go to a listener along with the adapter position. The list adapter calls
 * onCreateViewHolder, which inflates the layout and looks up all four TextViews, and then calls
 * onBindViewHolder for each entry shown in that holder.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.ResourceUtils;

public class NoImageInformationItemViewBinder extends ItemViewBinder<ImfoRes.DataBean.ListBean, NoImageInformationItemViewBinder.Holder> {

    /**
     * May be null or replaced later; the tap handler reads it at click time, so a listener set
     * after binding still gets clicks.
     */
    public InformationItemClickListener onItemClickListener;

    public NoImageInformationItemViewBinder(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(InformationItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent supplies layout params, but the view is not attached to it, because the list
        // attaches the view itself.
        return new Holder(inflater.inflate(R.layout.item_information_no_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final ImfoRes.DataBean.ListBean item) {
        holder.reads.setText(ResourceUtils.getString(R.string.read_count,item.getReads()));
        holder.likes.setText(ResourceUtils.getString(R.string.like_count,item.getLikes()));
        // The fixed tag-name prefix string is followed directly by the column name, with no
        // separator added.
        holder.tagName.setText(String.format("%s%s",ResourceUtils.getString(R.string.information_tagName),item.getColumnName()));
        holder.tvContent.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                // The position is looked up from the holder when the tap happens, not captured at
                // bind time.
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

     public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.reads)
        public TextView reads;
        @BindView(R.id.likes)
        public TextView likes;
        /**
         * These two fields carry no bind annotation, so the bind call leaves them alone and they
         * are looked up by hand below.
         */
        public TextView tvContent,tagName;

         public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvContent =  (TextView)itemView.findViewById(R.id.content_horizontal);
            tagName =  (TextView)itemView.findViewById(R.id.tagName);
        }
    }
}
