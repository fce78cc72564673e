/*
 * Renders one live room in a multi-type list. onCreateViewHolder inflates the item layout and
 * ButterKnife looks up the holder's views; each onBindViewHolder then fills the anchor name,
 * avatar, audience count, title, live-state tag and cover from the RoomBean and attaches the row
 * click. When the room carries a search keyword, the name and title go through Utils.searchLight.
 * Every branch writes its view, because holders are reused across rooms and a skipped view would
 * keep the previous room's text.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.LiveStateTag;

public class VideoItemViewBinder extends ItemViewBinder<RoomBean, VideoItemViewBinder.Holder> {

    public boolean showMatchType = false;

    /**
     * Called on row clicks; while it is null, clicks do nothing.
     */
    public VideoItemClickListener videoItemClickListener;

    public VideoItemViewBinder() {
    }

    public VideoItemViewBinder(boolean showMatchType) {
        this.showMatchType = showMatchType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_video_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean item) {
        //处理开播昵称数据
        if (!TextUtils.isEmpty(item.getNickName()) && TextUtils.isEmpty(item.getKeyWord())) {
            holder.tvAnchor.setText(item.getNickName());
        } else {
            // With a keyword set, a non-empty nickname goes through Utils.searchLight, and an
            // empty one clears the text.
            if (!TextUtils.isEmpty(item.getNickName())) {
                holder.tvAnchor.setText(Utils.searchLight(item.getKeyWord(), item.getNickName()));
            } else {
                holder.tvAnchor.setText("");
            }
        }
        //设置主播头像
        // Loaded for every room: without an address the load shows its placeholder, and it drops a
        // load still running for an earlier room.
        ImageUtils.load(item.getHeadImg(), R.drawable.shape_oval_soild_d8d8d8_bg, holder.ivAnchorHeader);

        //观看人数
        holder.tvAudienceCount.setText(item.getFinalShowNum());

        //直播标题
        if (!TextUtils.isEmpty(item.getTitle())) {
            // An absent league leaves an empty prefix, so the title still starts with the
            // separating space: league "Cup" and title "Final" give "Cup Final", while no league
            // gives " Final".
            String leagueName = "";
            if (StringUtils.isNotNull(item.getLeagueName())) {
                leagueName = item.getLeagueName();
            }
            if (TextUtils.isEmpty(item.getKeyWord())) {
                holder.tvTitle.setText(leagueName + " " + item.getTitle());
            } else {
                holder.tvTitle.setText(leagueName + " " + Utils.searchLight(item.getKeyWord(), item.getTitle()));
            }
        } else {
            holder.tvTitle.setText("");
        }

        // Room state 1 shows tag state 0 and starts its animation 200 ms later; state 3 shows tag
        // state 1 without starting it; any other state hides the tag.
        if (item.getState() == 1) {
            holder.stateTag.setState(0);
            holder.stateTag.postDelayed(() -> {
                // The delayed action can run after unbind has nulled the holder's views, so it
                // checks first.
                if (holder.stateTag != null)
                    holder.stateTag.start(800);
            }, 200);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else if (item.getState() == 3) {
            holder.stateTag.setState(1);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else {
            holder.stateTag.setVisibility(View.GONE);
        }

        // Cover image, with only its top corners rounded by 12 dp converted to pixels.
        ImageUtils.loadImageByAppResourceWithTopCorner(holder.ivThumb, item.getCover(), "liveFengmian003", ResourceUtils.dp2px(12));

        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // follows later moves of the holder.
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
    }

    /**
     * 判断Item左右显示位置
     */
    private boolean isLeft(int position) {
        // Column guess for a two-column grid, counted from the nearest earlier item of another
        // view type. With a header at 0 and videos from 1 on, position 1 is left, 2 is right and 3
        // is left, since (3 - 0) % 2 is 1. With no other type before it, even positions are left.
        if (position <= 0) {
            return true;
        }

        int spanCount = 2;
        int type = getAdapter().getItemViewType(position);
        for (int i = position - 1; i >= 0; i--) {
            if (getAdapter().getItemViewType(i) != type) {
                return (position - i) % spanCount != 0;
            }
        }
        return position % spanCount == 0;
    }

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public void setShowMatchType(boolean showMatchType) {
        this.showMatchType = showMatchType;
    }

    /**
     * Its public fields are filled by ButterKnife.bind in the constructor and cleared by
     * VideoItemViewBinder$Holder_ViewBinding.unbind.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_live_state)   public LiveStateTag stateTag;
        @BindView(R.id.iv_thumb)         public ImageView    ivThumb;
        @BindView(R.id.tv_anchor)        public TextView     tvAnchor;
        @BindView(R.id.tv_audience_count)public TextView     tvAudienceCount;
        @BindView(R.id.tv_title)         public TextView     tvTitle;
        @BindView(R.id.iv_anchor_header) public CircleImageView  ivAnchorHeader;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface VideoItemClickListener {
        void onItemClickListener(int pos, RoomBean chatMessage);
    }
}
