/*
 * Binds an Anchor to a list row showing the nickname, avatar, fan count and a state icon. How the
 * icon looks depends on the match's type and state. matchType and matchState apply to every row,
 * so they must be set before rows are bound. onBindViewHolder reads them to choose either a replay
 * icon or a call to setAnchorState, which picks between an animated live tag and reservation
 * icons. Clicks on the state icon and on the whole row both go to the onBtnClickListener, if one
 * is set.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.widget.LiveStateTag;

public class LiveAnchorViewBinder extends ItemViewBinder<Anchor, LiveAnchorViewBinder.AnchorHolder> {

    public onBtnClickListener mBtnClickListener;
    /**
     * Both default to 0, which matches neither branch in onBindViewHolder. In that case the state
     * views keep whatever the layout or a previous bind left.
     */
    public int matchType=0;
    public int matchState=0;
    @NonNull
    @Override
    public AnchorHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AnchorHolder(inflater.inflate(R.layout.item_live_anchor_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull AnchorHolder holder, @NonNull Anchor item) {
        // When the nickname is null, the text is cleared.
        if (StringUtils.isNotNull(item.getNickName())){
            holder.tvNickName.setText(item.getNickName());
        }else {
            holder.tvNickName.setText("");
        }
        ImageUtils.load(item.getHeadImg(),R.drawable.ic_place_holder_user_header,holder.anchorHeader);
        // The divider is hidden only for the row at adapter position 1. Every other position, such
        // as 0 or 2, shows it.
        if (getPosition(holder)==1)  {
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The fan count follows a fixed label prefix. The hot-number view is hidden on every bind.
        holder.tvFansCount.setText("粉丝数 "+item.getFansCount());
        holder.tvHotNum.setVisibility(View.GONE);
        // For type 1, state 8 shows the replay icon and states 2 to 7 count as live. For type 2,
        // state 10 shows replay and states 2 to 9 are live. For example, type 1 with state 5 calls
        // setAnchorState with true, while state 1 or 9 calls it with false. Any other type leaves
        // both state views as they were.
        if (matchType==1){
            if (matchState==8){
                holder.liveState.setImageResource(R.drawable.icon_anchor_replay);
                holder.liveState.setVisibility(View.VISIBLE);
                holder.liveStateTag.setVisibility(View.GONE);
            }else setAnchorState(matchState>1&&matchState<8,holder,item);
        }else if (matchType==2){
            if (matchState==10){
                holder.liveState.setImageResource(R.drawable.icon_anchor_replay);
                holder.liveState.setVisibility(View.VISIBLE);
                holder.liveStateTag.setVisibility(View.GONE);
            }else setAnchorState(matchState>1&&matchState<10,holder,item);
        }
        // Listeners are recreated on every bind so they capture the current item. getPosition is
        // evaluated at click time, so it gives the row's position at that moment rather than at
        // bind time.
        holder.liveState.setOnClickListener(view -> {
            if (mBtnClickListener!=null){
                mBtnClickListener.onBtnClick(getPosition(holder),item);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mBtnClickListener!=null){
                mBtnClickListener.onItemClick(item);
            }
        });

    }

    /**
     * When live, a play state of 1 shows the animated tag and any other play state shows the
     * replay icon. When not live, the icon shows whether the anchor is reserved (value 1) or not.
     * Each branch makes exactly one of the tag and the icon visible.
     */
    private void setAnchorState(boolean isLive, AnchorHolder holder, Anchor item) {
        if (isLive){
            if (item.getPlayState()==1){
                holder.liveStateTag.setState(0);
                holder.liveStateTag.setVisibility(View.VISIBLE);
                holder.liveState.setVisibility(View.GONE);
                // The animation starts 200 ms later with an 800 ms argument, and only if the tag
                // is still visible. The holder may have been rebound to a non-live state in the
                // meantime.
                holder.liveStateTag.postDelayed(() -> {
                    if (holder.liveStateTag!=null && holder.liveStateTag.getVisibility() == View.VISIBLE){
                        holder.liveStateTag.start(800L);
                    }
                },200);
            }else {
                holder.liveState.setImageResource(R.drawable.icon_anchor_replay);
                holder.liveStateTag.setVisibility(View.GONE);
                holder.liveState.setVisibility(View.VISIBLE);
            }
        }else {
            if (item.getIsReserve()==1){
                holder.liveState.setImageResource(R.drawable.icon_anchor_subscribe);
            }else{
                holder.liveState.setImageResource(R.drawable.icon_anchor_no_subscribe);
            }
            holder.liveState.setVisibility(View.VISIBLE);
            holder.liveStateTag.setVisibility(View.GONE);
        }
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setBtnClickListener(onBtnClickListener listener){
        this.mBtnClickListener = listener;
    }


    /**
     * onBtnClick receives the holder's position at click time together with the item. onItemClick
     * receives only the item.
     */
    public interface onBtnClickListener{
       void onBtnClick(int position, Anchor beans);
       void onItemClick(Anchor beans);
    }
    public static class AnchorHolder extends RecyclerView.ViewHolder{
        public View lineView;
        public CircleImageView anchorHeader;
        public TextView tvNickName;
        public TextView tvFansCount;
        public TextView tvHotNum;
        public ImageView liveState;
        public LiveStateTag liveStateTag;

        public AnchorHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line_view);
            anchorHeader = itemView.findViewById(R.id.iv_anchor_header);
            tvNickName = itemView.findViewById(R.id.tv_anchor_name);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
            tvHotNum = itemView.findViewById(R.id.tv_hot_num);
            liveState = itemView.findViewById(R.id.iv_live_state);
            liveStateTag = itemView.findViewById(R.id.tag_live_state);
        }
    }
}
