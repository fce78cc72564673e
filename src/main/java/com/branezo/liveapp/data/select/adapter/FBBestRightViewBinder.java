/*
 * Renders a list of category names with one position, mPosition, drawn as selected: the line is
 * visible, the background is white and the text is blue. All other rows are drawn grey. Tapping a
 * row makes it the selected position, redraws every row so the old highlight clears, and then
 * tells an optional listener. setPosition changes the selection from outside in the same way.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class FBBestRightViewBinder extends ItemViewBinder<String, FBBestRightViewBinder.Holder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int mPosition = 0;//选中位置
    public FBBestRightViewBinder.OnItemClickListener listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_best_right_data, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, String data) {
        holder.tvDataName.setText(data);
        // The click handler uses the position captured here. That stays correct because every
        // selection change rebinds all rows.
        final int position = getPosition(holder);
        if (position == mPosition) {
            holder.line.setVisibility(View.VISIBLE);
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            holder.tvDataName.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        } else {
            holder.line.setVisibility(View.GONE);
            holder.clRoot.setBackgroundColor(ResourceUtils.getColorById(R.color.c_F8F9FF));
            holder.tvDataName.setTextColor(ResourceUtils.getColorById(R.color.c_888788));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // A full redraw is needed because the previously selected row must lose its
                // highlight too.
                getAdapter().notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(position, data);
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_data_name)
        public TextView tvDataName;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Unlike a tap, this does not call the listener.
     */
    public void setPosition(int position) {
        mPosition = position;
        getAdapter().notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String data);
    }

    public void setOnItemClickListener(FBBestRightViewBinder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
