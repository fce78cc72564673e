/*
 * Renders MsgFans items as rows in a multi-type RecyclerView list. Each row shows an avatar, a
 * name, a fan count and a follow-back button. onBindViewHolder fills a recycled Holder from one
 * item and wires two click paths. One goes to itemListener for the whole row, the other to
 * followListener for the button. After a follow succeeds, setFollowStatus() marks the item and
 * asks the adapter to rebind that row, which hides the button.
 */
package com.branezo.liveapp.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.MsgFans;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ChangeUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class FansListViewBinder extends ItemViewBinder<MsgFans, FansListViewBinder.Holder> {

  /**
   * Both listeners may be null. The click handlers check them when a tap happens, so a listener
   * set after binding still receives later taps.
   */
  public OnItemClickListener itemListener;
  public OnFollowClickListener followListener;

  public interface OnItemClickListener {
    void onItemClick(int position, MsgFans fans);
  }

  public interface OnFollowClickListener {
    void onClick(int position, MsgFans fans);
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new Holder(inflater.inflate(R.layout.item_message_fans, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, MsgFans msgFans) {
    // Hides the divider only on the row bound at the last adapter position.
    holder.line.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

    ImageUtils.loadImage(holder.civHeaderImg, msgFans.getHeadImg(),
        R.drawable.ic_place_holder_user_header);

    // Shows the remark when StringUtils.isNotNull accepts it, and falls back to the nickname
    // otherwise.
    if (StringUtils.isNotNull(msgFans.getRemark())) {
      holder.tvUserName.setText(msgFans.getRemark());
    } else {
      holder.tvUserName.setText(msgFans.getNickName());
    }

    // Counts of 10000 and above go through ChangeUtils.formatNumber. For example, 9999 is shown as
    // plain digits, while 10000 is formatted.
    if (msgFans.getUserFans() >= 10000) {
      holder.tvFansCount.setText("粉丝:   " + ChangeUtils.formatNumber(msgFans.getUserFans()));
    } else {
      holder.tvFansCount.setText("粉丝:   " + msgFans.getUserFans());
    }

    // The follow-back button is hidden only when isAttention is exactly 1. Any other value shows
    // it, and because holders are recycled both branches must set visibility.
    if (msgFans.getIsAttention() == 1) {
      holder.btnFollowBack.setVisibility(View.GONE);
    } else {
      holder.btnFollowBack.setVisibility(View.VISIBLE);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemListener != null) {
          // The position is read at tap time with getPosition(holder), not captured at bind time,
          // so it reflects any moves since binding.
          itemListener.onItemClick(getPosition(holder), msgFans);
        }
      }
    });

    holder.btnFollowBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (followListener != null) {
          followListener.onClick(getPosition(holder), msgFans);
        }
      }
    });
  }

  /**
   * Sets isAttention to 1 on the item and then rebinds the row, which hides the follow button. The
   * position must be the item's current adapter position, or a different row is refreshed.
   */
  public void setFollowStatus(int position, MsgFans msgFans) {
    msgFans.setIsAttention(1);
    getAdapter().notifyItemChanged(position);
  }

  public static class Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.civ_user_header)
    public CircleImageView civHeaderImg;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.btn_follow_back)
    public AppCompatButton btnFollowBack;
    @BindView(R.id.line)
    public View line;

    public Holder(@NonNull View itemView) {
      super(itemView);
      // Fills the @BindView fields from itemView. A missing id fails here, when the row is
      // created.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Replaces any earlier item listener. Passing null turns row taps into no-ops.
   */
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemListener = listener;
  }

  public void setOnFollowClickListener(OnFollowClickListener listener) {
    this.followListener = listener;
  }
}
