/*
 * Binds the header row of a history section from HistoryChildHeader. When the header has a name,
 * the row shows it with the logo loaded as a compound drawable. Otherwise the row shows the
 * match-time title with no drawable. The holder's teamName is filled through ButterKnife by the
 * matching _ViewBinding class.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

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
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * <pre>
 *     Describe     : 赛事历史的头部
 * </pre>
 */
public class BBHistoryHeaderViewBinder extends ItemViewBinder<HistoryChildHeader, BBHistoryHeaderViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                           @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_history_header_bb, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder ui, @NonNull HistoryChildHeader data) {
        // 设置数据
        if (StringUtils.isNotNull(data.getName())) {
            ui.teamName.setText(data.getName());
            // Passes icon_team_default and an 18dp size converted to pixels for the logo drawn
            // beside the name.
            ImageUtils.loadDrawableForTextView(data.getLogo(), ui.teamName, R.drawable.icon_team_default, ResourceUtils.dp2px(18.0F), 0);
        } else {
            ui.teamName.setText(ResourceUtils.getString(R.string.title_match_time));
            // Clearing the drawables is needed because holders are recycled. A row that earlier
            // showed a team would otherwise keep that team's logo beside the match-time title.
            ui.teamName.setCompoundDrawables(null, null, null, null);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teamName)
        public TextView teamName;

        public UIViewHolder(@NonNull View root) {
            super(root);
            // The Unbinder returned by bind is not kept, so the view references stay for the
            // holder's lifetime.
            ButterKnife.bind(this, root);
        }
    }
}
