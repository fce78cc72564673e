/*
 * Shows replay matches grouped by day in a grouped RecyclerView: each ReplayList in mGroups
 * becomes one group whose header shows its date and week text and whose children are its
 * RecordsBean entries. Group and child counts are read from mGroups. The list is swapped through
 * setGroups or emptied through clear, and both call notifyDataChanged so the view redraws. Each
 * child row is filled by initData from one record, which picks fixed logos or a home-team tag by
 * sport id.
 */
package com.branezo.liveapp.live.viewbinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.group.adapter.GroupedRecyclerViewAdapter2;
import com.branezo.liveapp.live.entity.ReplayList;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ReplayUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplayChildAdapter extends GroupedRecyclerViewAdapter2 {
    public List<ReplayList> mGroups;
    public int type;
    public boolean isTotal;
    public static int REFRESH_TIME = 32;
    public int teamLeftParentWidth;
    public int teamRightParentWidth;

    public ReplayChildAdapter(Context mContext, List<ReplayList> mGroups, int type, boolean isTotal) {
        super(mContext);
        this.mGroups = mGroups;
        this.type = type;
        this.isTotal = isTotal;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ReplayListRes.DataBean.RecordsBean> childCounts = mGroups.get(groupPosition).getRecordsBeans();
        // A group whose records list is null counts as having no children.
        return childCounts == null ? 0 : childCounts.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    public void clear() {
        // Empties the list object in place, so a list handed in through the constructor or
        // setGroups is emptied for its owner as well.
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(ArrayList<ReplayList> groups) {
        // Keeps the given list by reference; later changes made to it show only after another
        // notifyDataChanged.
        mGroups = groups;
        this.notifyDataChanged();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.listview_item_replay_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_replay;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ReplayList replayList = mGroups.get(groupPosition);
        // Header text is the date and the week joined by one space.
        holder.setText(R.id.title_date, replayList.getDate() + " " + replayList.getWeek());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ReplayListRes.DataBean.RecordsBean matchBean = mGroups.get(groupPosition).getRecordsBeans().get(childPosition);

        // These fields are overwritten on every child bind, so they hold the positions of the most
        // recently bound row, not those of any particular holder.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        initData(holder, matchBean);
    }

    public int groupPosition;
    public int childPosition;

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        // Only a bind without payloads redraws the row; a partial update that carries payloads
        // leaves the row's views as they were.
        if (payloads.isEmpty()) {
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    public FbSysSettings settings;

    @SuppressLint("SetTextI18n")
    private void initData(final BaseViewHolder holder, final ReplayListRes.DataBean.RecordsBean recordsBean) {

        holder.setText(R.id.leagueName, recordsBean.getLeague());
        // Shows characters 11 to 15 of the match time; for a value laid out as yyyy-MM-dd HH:mm:ss
        // this is the HH:mm part. A string shorter than 16 characters makes substring throw.
        holder.setText(R.id.time, recordsBean.getMatchTime().substring(11, 16));

        holder.setText(R.id.topTeamName, ReplayUtil.getTopName(recordsBean));
        holder.setText(R.id.bottomTeamName, ReplayUtil.getBottomName(recordsBean));
        // For sport id 3 both team names get fixed local drawables sized 24dp square instead of
        // loaded logos; setBounds is required because setCompoundDrawables draws with the bounds
        // as given.
        if (recordsBean.getSportId() == 3) {
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.game_logo_zd);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(24f), ResourceUtils.dp2px(24f));
            ((TextView) holder.get(R.id.topTeamName)).setCompoundDrawables(drawable, null, null, null);
        } else {
            // Other sports load the record's logo at 24dp, with icon_team_default as the fallback.
            ImageUtils.loadDrawableForTextView(ReplayUtil.getTopLogo(recordsBean), (TextView) holder.get(R.id.topTeamName), R.drawable.icon_team_default, ResourceUtils.dp2px(24f), 0);
        }
        if (recordsBean.getSportId() == 3) {
            Drawable drawable = ResourceUtils.getDrawableById(R.drawable.game_logo_kd);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(24f), ResourceUtils.dp2px(24f));
            ((TextView) holder.get(R.id.bottomTeamName)).setCompoundDrawables(drawable, null, null, null);
        } else {
            ImageUtils.loadDrawableForTextView(ReplayUtil.getBottomLogo(recordsBean), (TextView) holder.get(R.id.bottomTeamName), R.drawable.icon_team_default, ResourceUtils.dp2px(24f), 0);
        }
        holder.setText(R.id.topTeamScore, ReplayUtil.getTopScore(recordsBean));
        holder.setText(R.id.bottomTeamScore, ReplayUtil.getBottomScore(recordsBean));
        // The tag is set on every bind, even to empty text, so a recycled row does not keep a
        // home-team tag from an earlier sport id 2 record.
        if (recordsBean.getSportId() == 2) {
            holder.setText(R.id.bottomTeamTag, ResourceUtils.getString(R.string.tag_home_team));
        } else {
            holder.setText(R.id.bottomTeamTag, "");
        }
    }

}
