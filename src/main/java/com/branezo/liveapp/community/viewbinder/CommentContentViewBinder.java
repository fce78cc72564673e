/*
 * Binds the header item of a post detail list: title, author, time, read count, audit badge,
 * circle, follow and like state, and the post body, which is split into text and image pieces
 * placed in a RichGifTextView. A full bind rebuilds all of it, while a payload bind with KEY_LIKE
 * or KEY_FOLLOW refreshes only that part. The body is split on an IO thread and appended on the
 * main thread. The subscription is kept on the holder so that a rebind or a detach can cancel it
 * before stale pieces land in a recycled view. Taps go to the OnClickListener given at
 * construction, and hideShare and fromType are read at each bind.
 */
package com.branezo.liveapp.community.viewbinder;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostDetailRes;
import com.branezo.liveapp.community.util.CommentUtils;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.RichGifTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子详情submain
 */
public class CommentContentViewBinder extends ItemViewBinder<PostDetailRes.DataBean, CommentContentViewBinder.Holder> {
    /**
     * Payload keys compared with the first payload; an int payload boxes to an Integer equal to
     * one of these, e.g. 4656 matches KEY_LIKE.
     */
    public static final int KEY_LIKE = 4656;
    public static final int KEY_FOLLOW = 4743;
    /**
     * May be null; every click branch checks it before calling.
     */
    public OnClickListener onClickListener;
    public boolean hideShare = false;
    public String fromType = "";
    /**
     * Written by the body subscription's onSubscribe and copied onto the holder right after
     * showDataSync returns. It is shared by all holders, so it only ever means the latest
     * subscription.
     */
    public Disposable mDisposable;
    public MyHandler mHandler = new MyHandler(this);

    public CommentContentViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so that RecyclerView adds the item view to the parent itself.
        return new Holder(inflater.inflate(R.layout.item_community_info_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, PostDetailRes.DataBean item, @NotNull List<?> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload decides what
        // is refreshed, and any other value leaves the views untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            //局部刷新,将数据更新到item
            if (payloads.get(0).equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            } else if (payloads.get(0).equals(KEY_FOLLOW)) {
                // Same follow rendering as the full bind: 0 shows the add text and icon
                // unselected, and any other value shows the followed text, selected, with no icon.
                if (item.getFollow() == 0) {
                    holder.tvBtnAddAttention.setSelected(false);
                    holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.add_attention));
                    ResourceUtils.setDrawable(holder.tvBtnAddAttention, R.drawable.icon_add_attention_post, 0, 0, 0);
                } else {
                    holder.tvBtnAddAttention.setSelected(true);
                    holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
                    ResourceUtils.setDrawable(holder.tvBtnAddAttention, 0, 0, 0, 0);
                }
            }
        }
    }

    public void setHideShare(boolean hideShare) {
        this.hideShare = hideShare;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostDetailRes.DataBean data) {
        // Listeners are rebuilt on every bind so the header image click passes this item, not one
        // from an earlier bind of a recycled view.
        initClickListener(holder, data);

        holder.tvTitle.setText(data.getTitle());

        ImageUtils.load(data.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);

        holder.tvNickName.setText(data.getUserName());

        holder.tvTime.setText(data.getPushTimeStr());

        holder.tvWatchCount.setText(data.getReadCount() + "");

        // A null audit status hides the badge. 0, 1 and 2 pick the in-process, success and fail
        // images, and any other value leaves the badge visible with the image it last had.
        if (data.getAuditStatus() != null) {
            holder.ivExamineState.setVisibility(View.VISIBLE);
            int state = data.getAuditStatus();

            if (state == 0) {
                holder.ivExamineState.setImageResource(R.drawable.icon_examine_process);
            } else if (state == 1) {
                holder.ivExamineState.setImageResource(R.drawable.icon_examine_success);
            } else if (state == 2) {
                holder.ivExamineState.setImageResource(R.drawable.icon_examine_fail);
            }
        } else {
            holder.ivExamineState.setVisibility(View.GONE);
        }

        // The circle row shows only when isNotNull accepts the name; the logo's fallback drawable
        // is also chosen from the name.
        if (StringUtils.isNotNull(data.getCircleName())) {
            String name = data.getCircleName();
            holder.tvCircleName.setText(name);
            ImageUtils.loadImage(holder.ivCircleLogo, data.getCircleLogo(),
                    CommentUtils.getCircleLogoDrawable(data.getCircleName()));
            holder.llCircleType.setVisibility(View.VISIBLE);
        } else {
            holder.llCircleType.setVisibility(View.GONE);
        }

        if (data.getFollow() == 0) {
            holder.tvBtnAddAttention.setSelected(false);
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.add_attention));
            ResourceUtils.setDrawable(holder.tvBtnAddAttention, R.drawable.icon_add_attention_post, 0, 0, 0);
        } else {
            holder.tvBtnAddAttention.setSelected(true);
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
            ResourceUtils.setDrawable(holder.tvBtnAddAttention, 0, 0, 0, 0);
        }

        // Cancels this holder's previous body load before the layout is cleared; otherwise pieces
        // from the item this recycled view showed before could still be appended after the clear.
        if (holder.contentDisposable != null && !holder.contentDisposable.isDisposed()) {
            holder.contentDisposable.dispose();
        }
        holder.tvContent.clearAllLayout();
        showDataSync(holder.tvContent, data.getImageList(), data.getContent());
        // onSubscribe runs while subscribe is being called, before any work is scheduled, so
        // mDisposable already holds this bind's subscription here.
        holder.contentDisposable = mDisposable;

        holder.tvLike.setText(String.valueOf(data.getLikeNum()));
        holder.tvLike.setSelected(data.getHasLike() == 1);
    }

    /**
     * With a non-empty imageList, content is cut at img tags and each piece is emitted in order.
     * Without images, the whole content is one piece. Pieces are appended on the main thread in
     * the order they were emitted. A piece with an img tag whose src is in imageList becomes an
     * image view, and every other piece is shown as HTML text.
     */
    private void showDataSync(RichGifTextView tv_note_content, List<String> imageList, String content) {

        Observable.create((ObservableEmitter<String> emitter) -> {
            if (!Utils.isEmpty(imageList)) {
                List<String> list = StringUtils.cutStringByImgTag(content);
                for (int i = 0; i < list.size(); i++) {
                    emitter.onNext(list.get(i));
                }
            } else {
                //没有图片
                emitter.onNext(content);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holds only the most recent subscription. The bind keeps it on the holder.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // A failure on one piece is printed and skipped, so the remaining pieces
                        // still appear.
                        try {
                            if (tv_note_content != null) {
                                if (s.contains("<img") && s.contains("src=")) {
                                    String imagePath = StringUtils.getImgSrc(s);
                                    // An img tag whose src is not in imageList is kept as HTML
                                    // text rather than turned into an image view.
                                    if (imageList.contains(imagePath)) {
                                        // getLastIndex is read again for each piece, so each piece
                                        // goes after those already added.
                                        tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), imagePath);
                                    } else {
                                        tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(s));
                                    }
                                } else {
                                    tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(s));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Holds the binder through a WeakReference so a queued message cannot keep it alive; once the
     * binder has been collected, the next message handled clears the whole queue.
     */
    public static class MyHandler extends Handler {

        public final WeakReference<CommentContentViewBinder> mTbAdapter;

        public MyHandler(CommentContentViewBinder tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            CommentContentViewBinder adapter = mTbAdapter.get();
            if (adapter == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }


    private void initClickListener(Holder holder, PostDetailRes.DataBean dataBean) {
        // One listener serves every clickable view and dispatches on the view id; a view with an
        // id not listed does nothing.
        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_report:
                    if (onClickListener != null) {
                        onClickListener.onClickReport(v);
                    }
                    break;
                case R.id.tv_btn_add_attention:
                    if (onClickListener != null) {
                        onClickListener.onClickAttention();
                    }
                    break;
                case R.id.tv_wechat:
                    if (onClickListener != null) {
                        onClickListener.onClickWeChat();
                    }
                    break;
                case R.id.tv_friend_circle:
                    if (onClickListener != null) {
                        onClickListener.onClickFriendCircle();
                    }
                    break;
                case R.id.fl_like:
                    if (onClickListener != null) {
                        onClickListener.onClickLike();
                    }
                    break;
                case R.id.ll_circle_type:
                    if (onClickListener != null) {
                        onClickListener.onClickCircle();
                    }
                    break;
                case R.id.icon_user:
                    if (onClickListener != null) {
                        onClickListener.onClickHeaderImg(dataBean);
                    }
                    break;
            }
        };
        holder.tvBtnAddAttention.setOnClickListener(clickListener);
        holder.tvReport.setOnClickListener(clickListener);
        holder.flLike.setOnClickListener(clickListener);
        holder.llCircleType.setOnClickListener(clickListener);
        holder.iconUser.setOnClickListener(clickListener);

        // Both branches set visibility and listeners, so a recycled view never keeps the other
        // mode; when sharing is hidden, the listeners are removed as well.
        if (hideShare) {
            holder.tvWechat.setVisibility(View.GONE);
            holder.tvFriendCircle.setVisibility(View.GONE);
            holder.tvWechat.setOnClickListener(null);
            holder.tvFriendCircle.setOnClickListener(null);
        } else {
            holder.tvWechat.setVisibility(View.VISIBLE);
            holder.tvFriendCircle.setVisibility(View.VISIBLE);
            holder.tvWechat.setOnClickListener(clickListener);
            holder.tvFriendCircle.setOnClickListener(clickListener);
        }

        //导播贴
        if (fromType != null && fromType.equals("ANCHOR_POST")) {
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvStates.setVisibility(View.GONE);
            holder.tvStatesCutLineTop.setVisibility(View.GONE);
            holder.tvStatesCutLineBottom.setVisibility(View.GONE);
            holder.tvReport.setVisibility(View.GONE);
            holder.flLike.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvStates.setVisibility(View.VISIBLE);
            holder.tvStatesCutLineTop.setVisibility(View.VISIBLE);
            holder.tvStatesCutLineBottom.setVisibility(View.VISIBLE);
            holder.tvReport.setVisibility(View.VISIBLE);
            holder.flLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops body loading when the item leaves the window; the next bind clears the layout and
        // starts a new load.
        if (holder.contentDisposable != null && !holder.contentDisposable.isDisposed()) {
            holder.contentDisposable.dispose();
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.icon_user)
        public CircleImageView iconUser;
        @BindView(R.id.tv_btn_add_attention)
        public TextView tvBtnAddAttention;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_content)
        public RichGifTextView tvContent;
        @BindView(R.id.tv_states_cut_line_top)
        public View tvStatesCutLineTop;
        @BindView(R.id.tv_states)
        public TextView tvStates;
        @BindView(R.id.tv_states_cut_line_bottom)
        public View tvStatesCutLineBottom;
        @BindView(R.id.tv_report)
        public FrameLayout tvReport;
        @BindView(R.id.tv_wechat)
        public FrameLayout tvWechat;
        @BindView(R.id.tv_friend_circle)
        public FrameLayout tvFriendCircle;
        @BindView(R.id.fl_like)
        public FrameLayout flLike;
        @BindView(R.id.tv_like)
        public TextView tvLike;
        @BindView(R.id.tv_watch_count)
        public TextView tvWatchCount;
        @BindView(R.id.iv_circle_logo)
        public ImageView ivCircleLogo;
        @BindView(R.id.tv_circle)
        public TextView tvCircleName;
        @BindView(R.id.ll_circle_type)
        public LinearLayout llCircleType;
        @BindView(R.id.iv_examine_state)
        public ImageView ivExamineState;
        /**
         * Subscription filling tvContent for the current bind; it is disposed on rebind and on
         * detach.
         */
        public Disposable contentDisposable;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields above through the matching ViewBinding class, which throws if a
            // required view is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tap callbacks: only onClickReport receives the tapped view, and only onClickHeaderImg
     * receives the bound item.
     */
    public interface OnClickListener {
        void onClickReport(View view);

        void onClickWeChat();

        void onClickFriendCircle();

        void onClickLike();

        void onClickCircle();

        void onClickAttention();

        void onClickHeaderImg(PostDetailRes.DataBean data);
    }

}
