/*
 * Binds BBImdlEntity rows in a MultiType RecyclerView list. Each row shows the league name in its
 * own color, the kickoff time, the home and away names, a live-status icon and a star toggle.
 * onCreateViewHolder inflates the row, and UIViewHolder looks up its views once; onBindViewHolder
 * fills them through initData and passes row taps to the OnViewBinderInterface callback. A star
 * tap goes through BasketballService when auto-login is on, and otherwise changes only the local
 * BBAttentionService store. In both paths the item's collect flag and the icon change, and the
 * attention count refresh is requested.
 */
package com.branezo.liveapp.score.football.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.List;

@SuppressLint("SetTextI18n")
public class BBProcessViewBinder extends ItemViewBinder<BBImdlEntity, BBProcessViewBinder.UIViewHolder> {


    /**
     * Both click lambdas read this field when they run, not when they are bound, so a callback
     * swapped in later reaches rows that are already bound.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public BBProcessViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    /**
     * onRefreshAttentionCount runs after every local star change, but after a server change only
     * when the reply code is 200.
     */
    public interface OnViewBinderInterface {
        void onItemClick(BBImdlEntity item);
        void onRefreshAttentionCount();
    }

    @NonNull
    @Override
    public BBProcessViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because the RecyclerView attaches the row itself; root is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.listview_item_bb_process, root, false);
        return new UIViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull BBProcessViewBinder.UIViewHolder holder, @NonNull BBImdlEntity item) {
        initData(holder, item);
        // The listener is set again on each bind so that a recycled holder reports the item it
        // shows now, not the one it was created for.
        holder.itemView.setOnClickListener(v -> {
            onViewBinderInterface.onItemClick(item);
        });
    }



    @Override
    public void onBindViewHolder(@NonNull BBProcessViewBinder.UIViewHolder holder, @NonNull BBImdlEntity item, @NonNull List<?> payloads) {
        // An empty payload list means a full bind. With payloads, only the first one is read, and
        // neither REFRESH_LIKE nor any other value changes a view, so a partial update keeps the
        // row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object payload = payloads.get(0);
            // REFRESH_LIKE is boxed to Integer here, so only an Integer payload with the same
            // value matches; a Long or String of that number does not.
            if (payload.equals(REFRESH_LIKE)) {
                //do nothing

            }
        }
    }


    /**
     * Holds the row's views, found once per inflated row and reused on every rebind.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView teamName;              // 联赛名
        public View line;                      // 分割线
        public ImageView collect;              // 收藏
        public TextView time;                  // 开赛时间
        public TextView awayName;              // 客队名
        public TextView homeName;              // 主队名
        public ImageView live_status;          // 直播状态
        public View underLine;                 // 底部颜色标记线

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.underLine);
            live_status = itemView.findViewById(R.id.live_status);
            line = itemView.findViewById(R.id.line);
            teamName = itemView.findViewById(R.id.teamName);
            time = itemView.findViewById(R.id.time);
            homeName = itemView.findViewById(R.id.homeName);
            awayName = itemView.findViewById(R.id.awayName);
            collect = itemView.findViewById(R.id.collect);
        }
    }


    /**
     * 初始化列表项中的数据
     * @param holder UIViewHolder
     * @param item BBImdlEntity
     */
    @SuppressLint("StringFormatMatches")
    private void initData(BBProcessViewBinder.UIViewHolder holder, BBImdlEntity item) {

        // Any exception stops binding where it occurs and is only printed. Later views then keep
        // the recycled holder's old content. A matchTime shorter than 16 characters shows no
        // time, since chars 11–15 give "HH:mm" in a "yyyy-MM-dd HH:mm" layout.
        try {
            // 设置底部颜色标记线（最后一行）gone，其他行 visible
            int mCount = getPosition(holder);
            // Positions are 0-based, so with 5 items only position 4 hides the underline. Every
            // other row sets VISIBLE again, which clears GONE left on a recycled holder.
            if (mCount == getAdapter().getItemCount() - 1) {
                holder.underLine.setVisibility(View.GONE);
            } else {
                holder.underLine.setVisibility(View.VISIBLE);
            }

            // 直播状态图标
            if (item.getRoom()!=null&&item.getRoom().getImg()!=null){//  直播
                // The icons take priority in order: a room image wins over video, and video over
                // animation. An item with a room image and isTv 1 shows the room image. Video also
                // needs MenuUtil.displayLive() to be true.
                ImageUtils.load(item.getRoom().getImg(), holder.live_status);
                holder.live_status.setVisibility(View.VISIBLE);
            }else if(item.getIsTv() == 1 && MenuUtil.displayLive()){//视频
                holder.live_status.setImageResource(R.drawable.score_live_video);
                holder.live_status.setVisibility(View.VISIBLE);
            }else if(item.getIsAnimation()== 1){//动画
                holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                holder.live_status.setVisibility(View.VISIBLE);
            }else{
                // Hiding the icon here clears an icon left on a recycled holder by an earlier
                // item.
                holder.live_status.setVisibility(View.GONE);
            }

            // 设置联赛名颜色
            if (StringUtils.isNotNull(item.getColor())) {
                // The value is trimmed before parsing, so " #FF0000 " becomes "#FF0000". An
                // unparsable color falls back to the primary text color.
                try {
                    holder.teamName.setTextColor(Color.parseColor(StringUtils.trim(item.getColor())));
                } catch (Exception colorError) {
                    holder.teamName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
                }
            } else {
                // With no color, the default is set again so a recycled row does not keep the last
                // league's color.
                holder.teamName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText));
            }
            // 联赛名
            holder.teamName.setText(item.getLeagueName());
            // 时间
            String matchTime = item.getMatchTime();
            holder.time.setText(matchTime != null && matchTime.length() >= 16 ? matchTime.substring(11, 16) : "");
            // 主客队名
            holder.homeName.setText(item.getHomeName());
            holder.awayName.setText(item.getAwayName());

            // 收藏
            ImageView collect = holder.collect;
            // The tag marks which item this star currently belongs to. The async server callback
            // compares it by reference before touching the icon.
            collect.setTag(item);
            BBImdlEntity attention = BBAttentionService.find(item.getId());
            // && binds tighter than ||. The row is starred when collect equals 1 or a local record
            // exists for the id; a null collect counts as unstarred unless the record exists.
            if (item.getCollect() != null && 1 == item.getCollect() || attention != null) {
                collect.setImageResource(R.drawable.instant_sel_collection);
            } else {
                collect.setImageResource(R.drawable.instant_nor_collection);
            }

            collect.setOnClickListener(v -> {
                // The endpoint is chosen from the collect flag or the local record, matching the
                // starred state shown on the row.
                final boolean starred = (item.getCollect()!=null&&1 == item.getCollect())
                        || BBAttentionService.find(item.getId()) != null;
                // starred true picks the cancel endpoint and false picks the add endpoint.
                String url = starred ?
                        HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL : HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                if (LoginService.isAutoLogin()){
                    BasketballService basketballService=new BasketballService();
                    // The code is read as a status: only 200 applies the change.
                    basketballService.addAttention(url, item.getId(), code -> {
                        if (code == 200) {
                            // Posting to the main looper runs the view and callback updates on the
                            // UI thread, whatever thread delivers the code.
                            Handler handler = new Handler(MyApp.getContext().getMainLooper());
                            handler.post(
                                    () -> {
                                        // starred was captured at tap time, so the result follows
                                        // the state the user saw, even if the flag changed while
                                        // the request was pending.
                                        if (starred) {
                                            //取消订阅时，同时删除数据库
                                            BBAttentionService.delete(item.getId());
                                            item.setCollect(0);
                                            // If the holder was rebound to another item meanwhile,
                                            // the tag differs and the icon is left alone, while
                                            // this item's flag is still updated.
                                            if (collect.getTag() == item) {
                                                collect.setImageResource(R.drawable.instant_nor_collection);
                                            }
                                        } else {
                                            // A server-side add only sets the flag. Unlike the
                                            // offline path, it inserts no BBAttentionService
                                            // record.
                                            item.setCollect(1);
                                            if (collect.getTag() == item) {
                                                collect.setImageResource(R.drawable.instant_sel_collection);
                                            }
                                        }
                                        onViewBinderInterface.onRefreshAttentionCount();
                                    }
                            );
                        }else {
                            // On failure only a log line is written, with no icon, flag or count
                            // change.
                            ViseLog.e("关注操作失败");
                        }
                    });

                }else {
                    // The offline path runs at once on the click thread, on the same row, so it
                    // needs no tag check.
                    if (starred) {
                        //取消订阅时，同时删除数据库
                        BBAttentionService.delete(item.getId());
                        item.setCollect(0);
                        collect.setImageResource(R.drawable.instant_nor_collection);
                    } else {
                        item.setCollect(1);
                        //添加订阅时，同时添加数据库
                        collect.setImageResource(R.drawable.instant_sel_collection);
                        // Inserting the item lets BBAttentionService.find(id) report it as starred
                        // on later binds, even when the collect flag is reset.
                        BBAttentionService.insert(item);
                    }
                    onViewBinderInterface.onRefreshAttentionCount();
                }

            });

        } catch (Exception e) {
            // Views set before the exception keep their new values, and the rest keep the holder's
            // old ones.
            e.printStackTrace();
        }
    }


    /** 刷新关注数据标志 */
    public static int REFRESH_LIKE = 0x10;
}
