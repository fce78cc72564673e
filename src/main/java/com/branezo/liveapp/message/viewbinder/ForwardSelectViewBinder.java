/*
 * Binds a contact row in the forward picker. A full bind reuses the contact-select row, then sets
 * the name to 16sp in a dark colour. A partial bind with REFRESH_CHECK_STATE only updates the
 * check mark from the item's selected flag.
 */
package com.branezo.liveapp.message.viewbinder;

import android.graphics.Color;
import android.util.TypedValue;

import com.dralario.chat.ui.contact.model.Contact;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ForwardSelectViewBinder extends ContactSelectViewBinder {
    public static final String REFRESH_CHECK_STATE = "refresh_check_state";

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact data) {
        super.onBindViewHolder(holder, data);
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.tvName.setTextColor(Color.parseColor("#191A23"));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact item, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            // payloads.isEmpty() 相当于全局刷新
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is read, and it is cast to String. Any other payload value
            // leaves the row as it was.
            String type = (String) payloads.get(0);
            if (REFRESH_CHECK_STATE.equalsIgnoreCase(type)) {
                holder.ivCheck.setSelected(item.isSelected());
            }
        }

    }
}
