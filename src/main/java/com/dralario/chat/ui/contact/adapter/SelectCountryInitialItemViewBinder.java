/*
 * Restyles the initial-letter header rows of the country list after the base binder has bound
 * them. It sets the title colour, 15 sp bold text and a 28 dp height. Because this runs after the
 * super call on every bind, these values replace whatever the base sets.
 */
package com.dralario.chat.ui.contact.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class SelectCountryInitialItemViewBinder extends InitialItemViewBinder {

    @Override
    public void onBindViewHolder(@NotNull InitialItemViewBinder.Holder holder, String item) {
        super.onBindViewHolder(holder, item);
        holder.tvInitial.setTextColor(ResourceUtils.getColorById(R.color.color_title));
        holder.tvInitial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        holder.tvInitial.setTypeface(Typeface.DEFAULT_BOLD);
        // The height is changed in place on the view's existing layout params.
        holder.tvInitial.getLayoutParams().height = ResourceUtils.dp2px(28.0F);
    }
}
