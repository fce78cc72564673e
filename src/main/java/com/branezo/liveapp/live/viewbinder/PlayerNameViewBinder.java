/*
 * Shows each player as one striped text row with the shirt number in gray followed by the name,
 * and a jersey icon at the end for some players. The rows are TextViews built in code.
 * onBindViewHolder resets the text, background and icon on every bind, so recycled rows carry
 * nothing over. The caller sets the status field, which together with each player's isField value
 * decides whether the icon appears.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.PlayerName;
import com.branezo.liveapp.utils.ResourceUtils;

public class PlayerNameViewBinder extends ItemViewBinder<PlayerName, PlayerNameViewBinder.Holder> {

    /**
     * Compared only with 10 in onBindViewHolder, and rows that are already bound are not redrawn
     * when it changes.
     */
    public int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public PlayerNameViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(34)));
        textView.setTextSize(12);
        textView.setSingleLine(true);
        // Long text is cut at the start, so the end of the name stays visible.
        textView.setEllipsize(TextUtils.TruncateAt.START);
        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerNameViewBinder.Holder holder, @NonNull PlayerName name) {
        String title = name.getPlayerNumber() + " " + name.getPlayerName();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        // The gray span covers only the number. For example, the number "23" makes characters 0
        // and 1 gray, and the space and the name keep the row's text colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray))
                , 0, name.getPlayerNumber().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.itemView).setText(spannableStringBuilder);
        // Even positions are white and odd positions use colorPrimaryBg, counting from position 0,
        // since this binder has no header row.
        if (getPosition(holder) % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
        if (name.getIsField() == 0 && status != 10) {
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.icon_jersey);
            // setCompoundDrawables draws nothing without bounds, so the bounds are first set to
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) holder.itemView).setCompoundDrawables(null, null, drawable, null);
            ((TextView) holder.itemView).setCompoundDrawablePadding(ResourceUtils.dp2px(4));
        } else {
            ((TextView) holder.itemView).setCompoundDrawables(null, null, null, null);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
