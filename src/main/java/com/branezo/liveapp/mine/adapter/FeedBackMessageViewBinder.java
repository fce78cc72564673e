/*
 * Binds a notice item to a feedback-message row in a multi-type RecyclerView list. The row shows
 * the logged-in user's nickname, the push time, the feedback text, up to three feedback image
 * thumbnails and an optional reply. Taps on the row or on a thumbnail go to a single listener set
 * through setItemClickListener. That listener receives either the item, or a thumbnail's slot
 * index together with the whole image list. The holder looks its views up once per inflated row,
 * and binding clears or hides most fields explicitly because rows are reused for other items.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class FeedBackMessageViewBinder extends ItemViewBinder<NoticesListBean, FeedBackMessageViewBinder.FeedBackHolder> {
    @NonNull
    @Override
    public FeedBackHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself.
        return new FeedBackHolder(layoutInflater.inflate(R.layout.item_feedback_message_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackHolder holder, NoticesListBean item) {
        // The nickname comes from the current login session rather than from the item, so every
        // feedback row shows the same name. When there is no user or no nickname, the text view is
        // not touched at all.
        if (LoginService.getUser() != null && StringUtils.isNotNull(LoginService.getUser().getData().getNickName())) {
            holder.tvUserName.setText(LoginService.getUser().getData().getNickName());
        }
        // With a null item nothing below runs, so no fields are bound and no click listeners are
        // replaced.
        if (item != null) {
            if (StringUtils.isNotNull(item.getPushTimeStr())) {
                holder.tvDate.setText(item.getPushTimeStr());
            } else {
                // The date is set to an empty string rather than skipped, so a reused row does not
                // keep the previous item's date.
                holder.tvDate.setText("");
            }
            if (StringUtils.isNotNull(item.getContent())) {
                holder.tvFeedBackContent.setSpanText(item.getContent(), true);
            } else {
                holder.tvFeedBackContent.setSpanText("",true);
            }
            // All three thumbnails are hidden first, then only the slots that have an image are
            // shown again. For example, two images make slots 1 and 2 visible and leave slot 3
            // gone. Images at index 3 or beyond match no branch and are ignored.
            if (!Utils.isEmpty(item.getFeedbackImg())) {
                holder.llFeedBackImg.setVisibility(View.VISIBLE);
                holder.ivFeedBack1.setVisibility(View.GONE);
                holder.ivFeedBack2.setVisibility(View.GONE);
                holder.ivFeedBack3.setVisibility(View.GONE);
                for (int i = 0; i < item.getFeedbackImg().size(); i++) {
                    if (i == 0) {
                        // Each thumbnail is loaded with 6dp rounded corners, converted to pixels,
                        // and with the default feedback cover as its placeholder.
                        ImageUtils.loadImageWithCorner(holder.ivFeedBack1, item.getFeedbackImg().get(i),R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6f));
                        holder.ivFeedBack1.setVisibility(View.VISIBLE);
                    }
                    if (i == 1) {
                        ImageUtils.loadImageWithCorner(holder.ivFeedBack2, item.getFeedbackImg().get(i),R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6f));
                        holder.ivFeedBack2.setVisibility(View.VISIBLE);
                    }
                    if (i == 2) {
                        ImageUtils.loadImageWithCorner(holder.ivFeedBack3, item.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6f));
                        holder.ivFeedBack3.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.llFeedBackImg.setVisibility(View.GONE);
            }
            if (StringUtils.isNotNull(item.getFeedbackReply())) {
                String replyContent;
                // The prefix "回复我：" is four characters long, so the grey span from index 4 to the
                // end colours only the reply text and leaves the prefix in the default colour. For
                // example, the reply "ok" gives a length of 6, and the span covers 4 to 6.
                // SPAN_EXCLUSIVE_INCLUSIVE also extends the colour to any text appended at the
                // end.
                replyContent="回复我："+ item.getFeedbackReply();
                SpannableString replyContentSpan = new SpannableString(replyContent);
                replyContentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#9a9a9a")),
                        4, replyContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvReplyContent.setVisibility(View.VISIBLE);
                holder.tvReplyContent.setSpanText(replyContentSpan,false);
            } else {
                holder.tvReplyContent.setVisibility(View.GONE);
            }
            // mClickListener is read when the click happens, so a listener set after binding still
            // receives clicks.
            holder.itemView.setOnClickListener(v->{
                if (mClickListener!=null) {
                    mClickListener.onItemClickListener(item);
                }
            });
            // Each thumbnail passes its fixed slot index along with the full image list, so the
            // viewer can open at that image. These listeners are attached even when the slot is
            // hidden.
            holder.ivFeedBack1.setOnClickListener(v->{
                if (mClickListener!=null) {
                    mClickListener.onImageViewerClick(0,item.getFeedbackImg());
                }
            });
            holder.ivFeedBack2.setOnClickListener(v->{
                if (mClickListener!=null) {
                    mClickListener.onImageViewerClick(1,item.getFeedbackImg());
                }
            });
            holder.ivFeedBack3.setOnClickListener(v->{
                if (mClickListener!=null) {
                    mClickListener.onImageViewerClick(2,item.getFeedbackImg());
                }
            });
        }
    }

    /**
     * Caches the row's views by id once, so that binding does not repeat the findViewById lookups.
     */
    public static class FeedBackHolder extends RecyclerView.ViewHolder {
        public TextView tvUserName, tvDate;
        public GifTextView tvFeedBackContent,tvReplyContent;
        public LinearLayout llFeedBackImg;
        public ImageView ivFeedBack1, ivFeedBack2, ivFeedBack3;

        public FeedBackHolder(@NonNull View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvFeedBackContent = itemView.findViewById(R.id.tv_feedback_content);
            llFeedBackImg = itemView.findViewById(R.id.ll_feedback_img);
            ivFeedBack1 = itemView.findViewById(R.id.iv_feedback_img1);
            ivFeedBack2 = itemView.findViewById(R.id.iv_feedback_img2);
            ivFeedBack3 = itemView.findViewById(R.id.iv_feedback_img3);
            tvReplyContent=itemView.findViewById(R.id.tv_reply_content);
        }
    }

    /**
     * Stays null until setItemClickListener is called; while it is null, every tap in the row is
     * ignored.
     */
    public FeedBackMessageClickListener mClickListener;

    public void setItemClickListener(FeedBackMessageClickListener messageClickListener) {
        this.mClickListener = messageClickListener;
    }

    /**
     * One callback covers taps on the whole row, the other covers taps on a thumbnail, giving its
     * slot index from 0 to 2 and the item's image list.
     */
    public interface FeedBackMessageClickListener {
        void onItemClickListener(NoticesListBean item);

        void onImageViewerClick(int position, List<String> data);
    }
}
