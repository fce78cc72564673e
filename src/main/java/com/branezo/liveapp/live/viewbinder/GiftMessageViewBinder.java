/*
 * Renders one gift message in a live chat list as a single styled line: the nickname, then 送给主播,
 * the gift name and x with the count. A leading margin on the nickname, sized from the user type
 * and the identity and level logos, indents the first line. The nickname and the space after it
 * are coloured and clickable, the gift part is orange and bold, and a click goes to the listener
 * set by setOnItemClickListener with the item and layoutParent.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class GiftMessageViewBinder extends ItemViewBinder<GiftMessageBean, GiftMessageViewBinder.Holder> {

    public OnItemClickListener mClickListener;

    @NonNull
    @Override
    public GiftMessageViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_gift_message, parent, false);
        return new GiftMessageViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftMessageViewBinder.Holder holder, @NonNull GiftMessageBean item) {
        // Items with no user or action are not rendered; the reused holder's view is hidden.
        if (item.getUser() == null || TextUtils.isEmpty(item.getUser()) || TextUtils.isEmpty(item.getAction())) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The background is set on each bind, so a recycled holder gets this colour again.
        holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_ecf6ff));

        SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser());
        BallFanUtil.addView(holder.layoutParent, item.getUserType(), item.getIdentityLogo(), item.getLevelLogo());
        //添加标识的marginSpan
        int marginLength = 0;
        //有标识，微调
        if (item.getUserType() == 2 |
                item.getUserType() == 3 ||
                StringUtils.isNotNull(item.getIdentityLogo()) ||
                StringUtils.isNotNull(item.getLevelLogo())) {
            //身份认证
            if (item.getUserType() == 2 |
                    item.getUserType() == 3) {
                marginLength += ResourceUtils.dp2px(34);
            }

            //等级标识
            if (item.getUserType() == 2) {
                // For type 2 only the level logo counts, so an identity logo adds nothing there.
                if (StringUtils.isNotNull(item.getLevelLogo())) {
                    marginLength += ResourceUtils.dp2px(32);
                }

            } else {
                if (StringUtils.isNotNull(item.getIdentityLogo())) {
                    marginLength += ResourceUtils.dp2px(26);
                }
                if (StringUtils.isNotNull(item.getLevelLogo())) {
                    marginLength += ResourceUtils.dp2px(55);
                }
            }
            // The extra 5dp is added once whenever any badge case applies. Worked widths in dp:
            // type 3 with identity and level logos gives 34+26+55+5 = 120; type 2 with a level
            // logo gives 34+32+5 = 71; type 1 with only a level logo gives 55+5 = 60; with no
            // badge type and no logo the margin stays 0, so there is no indent.
            marginLength += ResourceUtils.dp2px(5);
        }
        // LeadingMarginSpan.Standard(marginLength, 0) indents only the first line by marginLength
        // pixels; wrapped lines start at the left edge.
        builder.setSpan(new LeadingMarginSpan.Standard(marginLength, 0)
                , 0, item.getUser().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Example: user Ann, gift Rose, count 2 builds "Ann 送给主播 Rosex2", 15 chars; the gift
        // colour and bold spans below then start at 15 - 4 - 2 = 9 and cover "Rosex2" to the end.
        builder.append(" ").append("送给主播 ").append(item.getGiftName()).append("x").append("" + item.getCount());
        // The range 0 to user length + 1 covers the nickname and the space after it; for Ann that
        // is "Ann ".
        builder.setSpan(new ForegroundColorSpan(getNickColorByUserType(item.getUserId())),
                0, item.getUser().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //礼物名称颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F6A93B")),
                builder.length() - item.getGiftName().length() - ("x" + item.getCount()).length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //礼物和数量字体加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                builder.length() - item.getGiftName().length() - ("x" + item.getCount()).length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The clickable range is the nickname and its trailing space. The default ClickableSpan
        // underline is turned off, and the nickname colour is set again over the link colour.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                if (mClickListener != null) {
                    mClickListener.onShortClick(item, holder.layoutParent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the link colour and underline first; both are then overridden, so
                // the nickname looks like the rest of its coloured span.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getNickColorByUserType(item.getUserId()));
            }
        }, 0, item.getUser().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvMessage.setText(builder);
    }


    /**
     * @function 昵称颜色，目前统一使用同一种颜色
     */
    private int getNickColorByUserType(int userId) {
        int color;

        color = ResourceUtils.getColorById(R.color.color_nick_name_other);
        return color;
    }

    /**
     * Views are looked up with findViewById in the constructor; an id missing from the layout
     * leaves its field null.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvMessage;
        public FrameLayout flItemLayout;
        public ImageView ivGift;
        public LinearLayout layoutParent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            this.flItemLayout = (FrameLayout) itemView.findViewById(R.id.fl_gift_chat_layout);
            this.ivGift = (ImageView) itemView.findViewById(R.id.iv_gift);
            this.layoutParent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
        }
    }

    /**
     * @function 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * @function item点击事件
     */
    public interface OnItemClickListener {
        /**
         * clickView is the holder's layoutParent, not the clicked text view.
         */
        void onShortClick(GiftMessageBean msgItem, View clickView);
    }
}
