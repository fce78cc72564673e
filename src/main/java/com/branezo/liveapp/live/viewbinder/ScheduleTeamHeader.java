/*
 * Binds a Category as a competition header row: a TextView with the category name and an optional
 * logo, plus fixed home and away column titles. The holder's views are injected by ButterKnife in
 * its constructor, so they are ready before any bind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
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
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class ScheduleTeamHeader extends ItemViewBinder<Category, ScheduleTeamHeader.Holder> {
    public boolean isFootball;

    public ScheduleTeamHeader(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView can add the view itself.
        return new Holder(inflater.inflate(R.layout.item_data_competition_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Category category) {
        // The titles are reapplied on every bind, so a recycled holder always shows the home and
        // away labels.
        holder.titleLeft.setText(ResourceUtils.getString(R.string.title_home_team));
        holder.titleRight.setText(ResourceUtils.getString(R.string.title_away_team));
        holder.tvTeamName.setText(category.getCategory());
        // getExtra() is used as the logo source. When it is empty, no load is started, the
        // icon_team_default fallback is not applied, and any logo from a previous bind is cleared.
        if (!TextUtils.isEmpty(category.getExtra())) {
            // Passes 18dp as the size of the logo drawn on the name TextView.
            ImageUtils.loadDrawableForTextView(category.getExtra(), holder.tvTeamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18), 0);
        } else {
            holder.tvTeamName.setCompoundDrawables(null, null, null, null);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;
        @BindView(R.id.title_left)
        public TextView titleLeft;
        @BindView(R.id.title_right)
        public TextView titleRight;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding runs after super so that itemView is set, and it fills the three @BindView
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
