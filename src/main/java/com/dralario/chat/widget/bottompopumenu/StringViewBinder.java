/*
 * Binds plain strings into rows of a bottom menu list through the MultiType library, inflating one
 * text layout per row that also holds a divider view. One selected position and one divider flag
 * are shared by every row; setSelectedItem and setVisible only store them, so they show the next
 * time rows are bound. A tap on a row reports that row's adapter position to the registered
 * listener.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;

public class StringViewBinder extends ItemViewBinder<String, StringViewBinder.ViewHolder> {


    /**
     * -1 matches no adapter position, so no row starts in the selected state.
     */
    public int selectedItem = -1;
    public boolean isVisible = true;
    public OnItemClickListener onItemClickListener;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_simple_text_bottom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String model) {
        // A null or empty model is shown as an empty string.
        holder.tvContent.setText(TextUtils.isEmpty(model)?"":model);

        holder.cutLine.setVisibility(isVisible?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is looked up when the click happens, not captured when the row was
                // bound.
                onItemClickListener.onItemClick(getPosition(holder));
            }
        });
        // Only the row whose position equals selectedItem gets the selected state; every other row
        // is cleared, which matters because rows are recycled.
        holder.tvContent.setSelected(selectedItem == getPosition(holder));
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvContent;
        public View cutLine;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent=itemView.findViewById(R.id.tv_content);
            cutLine=itemView.findViewById(R.id.cut_line);
        }
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
