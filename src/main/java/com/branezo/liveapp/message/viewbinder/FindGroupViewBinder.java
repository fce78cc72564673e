/*
 * Renders one group row in the find list: member count, group name, avatar, a join button and a
 * divider. In find type 2 with a search word set, the first occurrence of the word in the group
 * name is colored with the primary color; otherwise the name shows plain. The join button's
 * stroke, text and text color switch between joined and not-joined styles from the follow state.
 * Row and button clicks go to the listener set through setOnClickListener. setSearchWord affects
 * later binds only, so rows already on screen keep their old highlight until rebound.
 */
package com.branezo.liveapp.message.viewbinder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.FindGroupListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class FindGroupViewBinder extends ItemViewBinder<FindGroupListBean, FindGroupViewBinder.FriendHolder> {
    public OnClickListener mClickListener;

    /**
     * 列表项及加群按钮点击监听
     */
    public interface OnClickListener {
        void onItemClick(FindGroupListBean bean);

        void addFollow(FindGroupListBean bean, int position);
    }

    /**
     * Only 2 turns on search highlighting; the constructor always overwrites this default.
     */
    public int findType = 1;

    /**
     * Word to highlight in group names. A value that StringUtils.isNotNull rejects turns
     * highlighting off.
     */
    public String searchWord;

    public FindGroupViewBinder(int findType, String searchWord) {
        this.findType = findType;
        this.searchWord = searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FriendHolder(inflater.inflate(R.layout.item_find_group_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, FindGroupListBean bean) {
        if (bean != null) {
            if (StringUtils.isNotNull(bean.getMemberNum())) {
                // The count is wrapped in parentheses, so 35 shows as "(35)".
                holder.tvFansCount.setText("(" + bean.getMemberNum()+")");
            } else {
                holder.tvFansCount.setText("");
            }
            if (StringUtils.isNotNull(bean.getGroupName())) {
                String tvFollow = bean.getGroupName();
                if (findType == 2 && StringUtils.isNotNull(searchWord)) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder(tvFollow);
                    // indexOf is case-sensitive and finds only the first match. Example: name
                    // "Football Fans" with word "Fans" gives start 9, so characters 9 up to 13 are
                    // colored. A word that isn't in the name gives -1 and no span.
                    int startIndex = tvFollow.indexOf(searchWord);
                    // 仅在群名中包含搜索词时高亮
                    if (startIndex >= 0) {
                        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                                startIndex, startIndex + searchWord.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    holder.tvGroupName.setText(spannable);
                } else {
                    holder.tvGroupName.setText(tvFollow);
                }

            } else {
                holder.tvGroupName.setText("");
            }
            ImageUtils.load(bean.getGroupImg(), R.drawable.icon_default_avatar, holder.ivHeader);
            // Follow state 0 means not joined and gets the blue join style; any other value gets
            // the grey joined style. intoBackground is what applies the changed stroke, so it must
            // come after setStrokeColor.
            if (bean.getFollowState() == 0) {
                holder.tvFollowBtn.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#4591fb")).intoBackground();
                holder.tvFollowBtn.setText("加入群");
                holder.tvFollowBtn.setTextColor(Color.parseColor("#4591fb"));
            } else {
                holder.tvFollowBtn.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#999999")).intoBackground();
                holder.tvFollowBtn.setText("已加群");
                holder.tvFollowBtn.setTextColor(Color.parseColor("#999999"));
            }
            holder.tvFollowBtn.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.addFollow(bean, getPosition(holder));
                }
            });
            holder.itemView.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(bean);
                }
            });
            // Only the first row hides its divider, unlike the friend list, which hides it on the
            // first two.
            if (getPosition(holder) > 0) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 外部控件点击事件
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * ViewHolder
     */
    public static class FriendHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHeader;
        public ShapeTextView tvFollowBtn;
        public TextView tvGroupName;
        public View topLine;
        public TextView tvFansCount;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_group_header);
            tvFollowBtn = itemView.findViewById(R.id.tv_follow_btn);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            topLine = itemView.findViewById(R.id.top_line);
            tvFansCount = itemView.findViewById(R.id.tv_user_count);
        }
    }
}
