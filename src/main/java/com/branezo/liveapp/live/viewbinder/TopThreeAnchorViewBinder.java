/*
 * Binds the three leaderboard podium slots, one Anchor per slot, where the adapter position picks
 * the crown, podium image, avatar size and follower-count offset. Slot 1 is the centre,
 * first-place slot; slots 0 and 2 are second and third. The broadcast state toggles either a
 * delayed spectrum animation or a reserved-state icon. Clicks on the follow button and the whole
 * item go to one OnClickListener, and a "refresh_attention_state" payload updates only the follow
 * button.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.SpectrumView;

import java.util.List;

/**
 * 排行榜 前三名的 ViewBinder
 */
public class TopThreeAnchorViewBinder extends ItemViewBinder<Anchor, TopThreeAnchorViewBinder.Holder> {

    //这里调整添加控件的顺序，前端排行榜 ui 带有一定高度差
    public int[] crown = new int[]{R.mipmap.live_list_icon_silver, R.mipmap.live_list_icon_gold, R.mipmap.live_list_icon_yellow};
    /**
     * Both arrays are indexed by adapter position and ordered second, first, third, so the winner
     * sits in the middle. Positions outside 0–2 would overrun them.
     */
    public int[] podiums = new int[]{R.mipmap.ranking_list_second, R.mipmap.ranking_list_first, R.mipmap.ranking_list_third};

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_top_three_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder,
                                 @NonNull Anchor item) {
        // The position is read once and captured by the click lambdas below, so clicks report the
        // slot as of the last bind.
        final int position = getPosition(holder);
        holder.ivCrown.setImageResource(crown[position]);
        holder.tvAnchorName.setText(item.getNickName());

        if (item.getState() == 1) {
            holder.spectrum.setVisibility(View.VISIBLE);
            // The animation starts 200ms later and only if the spectrum is still visible. A rebind
            // to another state in between hides it, and that start is then skipped.
            holder.spectrum.postDelayed(() -> {
                if (holder.spectrum != null && holder.spectrum.getVisibility() == View.VISIBLE)
                    holder.spectrum.start(800);
            }, 200);
            holder.ivStateReserved.setVisibility(View.GONE);
        } else if (item.getState() == 3) {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.VISIBLE);
        } else {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.GONE);
        }

        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num, item.getFansCount()));

        //区分头像大小
        holder.icon.getLayoutParams().height = ResourceUtils.dp2px(position == 1 ? 70 : 56);
        // The centre slot (position 1) gets a 70dp square avatar; the side slots get 56dp.
        holder.icon.getLayoutParams().width = ResourceUtils.dp2px(position == 1 ? 70 : 56);

        RelativeLayout.LayoutParams attentionLayoutParams = (RelativeLayout.LayoutParams) holder.tvAttentionNum.getLayoutParams();
        // Per-slot bottom margins for the follower count are -7dp, 15dp and -21dp for positions 0,
        // 1 and 2.
        switch (position) {
            case 0:
                attentionLayoutParams.bottomMargin = ResourceUtils.dp2px(-7);
                break;
            case 1:
                attentionLayoutParams.bottomMargin = ResourceUtils.dp2px(15);
                break;
            case 2:
                attentionLayoutParams.bottomMargin = ResourceUtils.dp2px(-21);
                break;
        }
        ImageUtils.loadImage(holder.icon, item.getHeadImg(), R.drawable.picture_icon_placeholder, R.drawable.picture_icon_placeholder);
        // The follow button is selected only when attentionType is 1.
        holder.ivAddAttention.setSelected(item.getAttentionType() == 1);
        holder.ivPodium.setBackgroundResource(podiums[position]);

        holder.ivAddAttention.setOnClickListener((v) -> {
            if (onClickListener != null)
                onClickListener.onClickAttention(position, item);
        });
        holder.itemView.setOnClickListener((v) -> {
            if (onClickListener != null)
                onClickListener.onClickItem(position, item);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is checked,
        // and any payload other than "refresh_attention_state" changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,item);
        }else{
            Object payload = payloads.get(0);
            if(payload.equals("refresh_attention_state")){
                holder.ivAddAttention.setSelected(item.getAttentionType() == 1);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_podium)
        public ImageView ivPodium; // 领奖台
        @BindView(R.id.icon)
        public CircleImageView icon;
        @BindView(R.id.iv_crown)
        public ImageView ivCrown; // 领奖台 - 皇冠
        @BindView(R.id.tv_anchor_name)
        public TextView tvAnchorName; // 昵称
        @BindView(R.id.spectrum)
        public SpectrumView spectrum; // 倾听中
        @BindView(R.id.iv_state_reserved)
        public ImageView ivStateReserved; // 即将开播

        @BindView(R.id.tv_attention_num)
        public TextView tvAttentionNum; // 关注人数
        @BindView(R.id.iv_add_attention)
        public ImageView ivAddAttention; // 添加关注

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Null until setOnClickListener is called; both click lambdas skip the call when it is null.
     */
    public OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        //加关注，取消关注
        void onClickAttention(int pos, Anchor anchor);

        //点击item
        void onClickItem(int pos, Anchor anchor);
    }


    private int getOffsetByPosition(int position) {
        switch (position) {
            case 0:
                return 10;
            case 1:
                return 0;
            default:
                return 14;
        }
    }


}
