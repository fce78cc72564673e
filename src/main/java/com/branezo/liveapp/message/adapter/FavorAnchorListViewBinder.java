/*
 * Renders FavorModel items as a ranked anchor list in a multi-type RecyclerView. The row's adapter
 * position decides its rank badge: a medal image for the top three and a number for the rest. The
 * model supplies the avatar, live indicator, name, description and fan count. A tap on the row
 * reports the tap-time position and model to the optional listener.
 */
package com.branezo.liveapp.message.adapter;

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
import com.branezo.liveapp.message.entity.FavorModel;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ChangeUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class FavorAnchorListViewBinder extends ItemViewBinder<FavorModel, FavorAnchorListViewBinder.Holder> {

  /**
   * May be null. It is checked on each tap, so it can be set or replaced after rows are bound.
   */
  public OnItemClickListener listener;

  public interface OnItemClickListener {
    void onItemClick(int position, FavorModel model);
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new Holder(inflater.inflate(R.layout.item_favor_anchor_list, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, FavorModel model) {
    // The divider is hidden only for the row at the last adapter position.
    holder.line.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);

    // Positions 0, 1 and 2 show the gold, silver and bronze medals. Each branch sets both views'
    // visibility because a recycled holder may carry the other state.
    if (getPosition(holder) == 0) {
      holder.ivMedal.setVisibility(View.VISIBLE);
      holder.tvAnchorNumber.setVisibility(View.GONE);
      holder.ivMedal.setImageResource(R.mipmap.icon_gold);
    } else if (getPosition(holder) == 1) {
      holder.ivMedal.setVisibility(View.VISIBLE);
      holder.tvAnchorNumber.setVisibility(View.GONE);
      holder.ivMedal.setImageResource(R.mipmap.icon_silver);
    } else if (getPosition(holder) == 2) {
      holder.ivMedal.setVisibility(View.VISIBLE);
      holder.tvAnchorNumber.setVisibility(View.GONE);
      holder.ivMedal.setImageResource(R.mipmap.icon_bronze);
    } else {
      holder.ivMedal.setVisibility(View.GONE);
      holder.tvAnchorNumber.setVisibility(View.VISIBLE);
      // Ranks are 1-based, so position 3 shows "4".
      holder.tvAnchorNumber.setText(String.valueOf(getPosition(holder) + 1));
    }

    ImageUtils.loadImage(holder.civHeaderImg, model.getHeadImg(),
        R.drawable.ic_place_holder_user_header);
    // The live indicator is shown only when state is exactly 1.
    holder.civLiving.setVisibility(model.getState() == 1 ? View.VISIBLE : View.GONE);

    holder.tvUserName.setText(model.getNickName());
    holder.tvLivingContent.setText(model.getDesc());

    // Counts of 10000 and up are passed to ChangeUtils.formatNumber, and smaller counts are
    // printed as plain digits.
    if (model.getFansCount() >= 10000) {
      holder.tvFansCount.setText("粉丝:   " + ChangeUtils.formatNumber(model.getFansCount()));
    } else {
      holder.tvFansCount.setText("粉丝:   " + model.getFansCount());
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // Reports the position at tap time rather than bind time.
          listener.onItemClick(getPosition(holder), model);
        }
      }
    });
  }

  /**
   * ButterKnife.bind fills these fields when the holder is created, and every id must exist in the
   * inflated item layout.
   */
  public static class Holder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_anchor_number)
    public TextView tvAnchorNumber;
    @BindView(R.id.iv_medal)
    public ImageView ivMedal;
    @BindView(R.id.civ_user_header)
    public CircleImageView civHeaderImg;
    @BindView(R.id.civ_living)
    public CircleImageView civLiving;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_living_content)
    public TextView tvLivingContent;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.line)
    public View line;

    public Holder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Replaces any earlier listener. Null disables tap callbacks.
   */
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }
}
