/*
 * Shows one country row with its name and its code prefixed by "+", and forwards row clicks to an
 * optional listener. The listener must be set before rows are bound, because bind attaches a click
 * handler only when one is present.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.CityCode;

import org.jetbrains.annotations.NotNull;

public class SelectCountryItemViewBinder extends ItemViewBinder<CityCode, SelectCountryItemViewBinder.Holder> {

    /**
     * While this is null, bound rows get no click handler.
     */
    public OnItemClick onItemClick;

    @NotNull
    @Override
    public SelectCountryItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new SelectCountryItemViewBinder.Holder(inflater.inflate(R.layout.item_select_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull SelectCountryItemViewBinder.Holder holder, CityCode item) {
        holder.tvName.setText(item.getName());
        // A code of "86" shows as "+86"; a null code would show as "+null", since %s formats null
        // as that text.
        holder.tvCode.setText(String.format("+%s", item.getCode()));
        if (onItemClick != null) {
            // The position is taken when the click happens, so it matches the row's current place
            // in the list.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_code)
        public TextView tvCode;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * Receives the clicked row's position and its bound entry.
         */
        void onItemClick(int position, CityCode cityCode);
    }
}
