/*
 * Binds a header row that shows a team's logo and name, taken from a Category, as one item type of
 * a MultiTypeAdapter. The isFootball flag is fixed when the binder is built. When it is false, the
 * concede column is relabelled with the free_point string; when it is true, the layout's own label
 * stays.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class RecentSituationTeamHeader extends ItemViewBinder<Category, RecentSituationTeamHeader.Holder> {

    public boolean isFootball = true;

    public RecentSituationTeamHeader(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(layoutInflater.inflate(R.layout.item_history_child_header, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Category category) {
        // The logo URL comes from getExtra and is drawn inside the team-name TextView. The call
        // passes icon_team_default as the fallback drawable and an 18dp value converted to pixels.
        ImageUtils.loadDrawableForTextView(category.getExtra(), holder.tvTeamName,
                R.drawable.icon_team_default, ResourceUtils.dp2px(18), 0);
        holder.tvTeamName.setText(category.getCategory());
        // Only the non-football case writes this label. Football rows keep the layout text, which
        // stays correct because the flag never changes for a given binder.
        if (!isFootball) {
            holder.tvConcede.setText(R.string.free_point);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTeamName;
        public TextView tvConcede;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
            tvConcede = itemView.findViewById(R.id.tv_concede);
        }
    }
}
