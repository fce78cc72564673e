/*
 * MultiType row for one Anchor that shows an avatar, a name highlighted against a search word when
 * one is set, a fan count, a live or reserved state and a follow button. A full bind sets every
 * view and installs click lambdas that report the holder's current position to the optional
 * OnClickListener. A partial bind with the payload "refresh_attention_state" redraws only the
 * follow button and leaves the rest of the row as it is. The Holder's views are filled by
 * ButterKnife from the @BindView ids.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SpectrumView;

import java.util.List;

public class AfterThreeAnchorViewBinder extends ItemViewBinder<Anchor, AfterThreeAnchorViewBinder.Holder> {

    public OnClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_after_three_anchor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor anchor) {
        getPosition(holder);
        // picture_icon_placeholder is passed for both drawable arguments of this load.
        ImageUtils.loadImage(holder.icon, anchor.getHeadImg(),R.drawable.picture_icon_placeholder,R.drawable.picture_icon_placeholder);
        // Name cases: a nickname with no search word shows the plain nickname, for example "Ann"
        // stays "Ann". A nickname with a word goes through Utils.searchLight with the word and the
        // nickname. An empty nickname clears the text, so a recycled row keeps no old name.
        if (!TextUtils.isEmpty(anchor.getNickName()) && TextUtils.isEmpty(anchor.getWord())) {
            holder.tvAnchorName.setText(anchor.getNickName());
        } else if (!TextUtils.isEmpty(anchor.getNickName())) {
            holder.tvAnchorName.setText(Utils.searchLight(anchor.getWord(), anchor.getNickName()));
        } else {
            holder.tvAnchorName.setText("");
        }
        // The fan count is formatted through the args_attention_num string resource.
        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num, anchor.getFansCount()));
        // State 1 shows the spectrum and hides the reserved icon, state 3 shows the reserved icon,
        // and any other state hides both. The cancel calls stop an animation still running from an
        // anchor this recycled holder showed before.
        if (anchor.getState() == 1) {
            holder.spectrum.setVisibility(View.VISIBLE);
            // The start waits 200 ms and runs only if the spectrum is still visible then. A rebind
            // to a non-live anchor within that delay sets it to GONE, so the animation does not
            // start. The value 800 is passed to start as it stands.
            holder.spectrum.postDelayed(() -> {
                if (holder.spectrum != null && holder.spectrum.getVisibility() == View.VISIBLE) {
                    holder.spectrum.start(800);
                }
            }, 200);
            holder.ivStateReserved.setVisibility(View.GONE);
        } else if (anchor.getState() == 3) {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.VISIBLE);
        } else {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.GONE);
        }
        // attentionType 1 counts as followed: button and frame are selected, the text is
        // added_attention and no icon is shown. Any other value shows add_attention with
        // icon_add_attention on the left. The payload branch below repeats this block, so the two
        // must be changed together.
        if (anchor.getAttentionType() == 1) {
            holder.tvBtnAddAttention.setSelected(true);//已经关注了
            holder.layoutAddAttention.setSelected(true);//已经关注了
            holder.tvBtnAddAttention.setText(R.string.added_attention);
            holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            //点击关注
            holder.tvBtnAddAttention.setSelected(false);
            holder.layoutAddAttention.setSelected(false);
            holder.tvBtnAddAttention.setText(R.string.add_attention);
            holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention),
                    null,
                    null,
                    null);
        }
        // The position is read through getPosition when the tap happens, not at bind time, so it
        // stays right after rows above are added or removed.
        holder.tvBtnAddAttention.setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onClickAttention(getPosition(holder), anchor);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onClickItem(getPosition(holder), anchor);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor anchor, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Only the first payload is checked, and only
        // against the exact string "refresh_attention_state". Any other payload leaves the row
        // unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, anchor);
        } else {
            if (payloads.get(0).equals("refresh_attention_state")) {
                if (anchor.getAttentionType() == 1) {
                    holder.tvBtnAddAttention.setSelected(true);//已经关注了
                    holder.layoutAddAttention.setSelected(true);//已经关注了
                    holder.tvBtnAddAttention.setText(R.string.added_attention);
                    holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    //点击关注
                    holder.tvBtnAddAttention.setSelected(false);
                    holder.layoutAddAttention.setSelected(false);
                    holder.tvBtnAddAttention.setText(R.string.add_attention);
                    holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention),
                            null,
                            null,
                            null);
                }
            }
        }
    }

    /**
     * The click lambdas read this field when a tap happens, so it may be set before or after rows
     * are bound. A null listener makes taps do nothing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        public CircleImageView icon;
        @BindView(R.id.layout_add_attention)
        public FrameLayout layoutAddAttention;
        @BindView(R.id.tv_btn_add_attention)
        public TextView tvBtnAddAttention;
        @BindView(R.id.tv_anchor_name)
        public TextView tvAnchorName;
        @BindView(R.id.spectrum)
        public SpectrumView spectrum;
        @BindView(R.id.iv_state_reserved)
        public ImageView ivStateReserved;
        @BindView(R.id.tv_attention_num)
        public TextView tvAttentionNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickAttention is for taps on the follow button and onClickItem for taps elsewhere on the
     * row. Both receive the adapter position and the bound Anchor.
     */
    public interface OnClickListener {
        void onClickAttention(int position, Anchor anchor);

        void onClickItem(int position, Anchor anchor);
    }
}
