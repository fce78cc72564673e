/*
 * Renders the article body of an information detail screen inside a MultiType list and reports
 * avatar and follow taps to a listener given by the caller. A full bind fills the title, author,
 * time, a fixed disclaimer, the follow button, the rich body and up to ten label chips. A partial
 * bind with a follow payload redraws only the follow button. The body is split into text and image
 * segments on an I/O thread and appended to the RichGifTextView on the main thread. That
 * subscription is kept in one field, which is disposed on rebind and on detach.
 */
package com.branezo.liveapp.community.viewbinder;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.RichGifTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InfoViewBinder extends ItemViewBinder<InfoDetailRes.DataBean, InfoViewBinder.Holder> {
    /**
     * Payload keys are compared with equals against the first payload, so a payload must be an
     * Integer of the same value; a value of any other type matches neither key.
     */
    public static final int KEY_LIKE = 0x1230;
    public static final int KEY_FOLLOW =  0x1287;
    public OnClickListener onClickListener;
    /**
     * One field serves every holder this binder binds, so it only ever tracks the latest body
     * load, and each full bind or detach disposes whatever load it still points at.
     */
    public Disposable mDisposable;
    public MyHandler mHandler = new MyHandler(this);

    public InfoViewBinder(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_info_detail_content, parent, false));
    }

    /**
     * With no payloads this falls through to the full bind; otherwise only payloads.get(0) is
     * inspected, and later payloads in the same batch are ignored. KEY_LIKE changes nothing on
     * screen, while KEY_FOLLOW redraws the follow button from getFollow(), where 0 means not
     * followed and any other value means followed.
     */
    @Override
    public void onBindViewHolder(@NotNull Holder holder, InfoDetailRes.DataBean item, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            Object payload = payloads.get(0);
            if (payload.equals(KEY_LIKE)) {
                // nothing to refresh for a like payload
            } else if (payload.equals(KEY_FOLLOW)) {
                if (item.getFollow() == 0) {
                    attention(holder, false);
                } else {
                    attention(holder, true);
                }
            }
        }
    }

    /**
     * The order matters for the body: the previous load is disposed and the RichGifTextView is
     * cleared before a new load starts, otherwise segments from an old item or a still-running
     * stream could be appended to the new content.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull InfoDetailRes.DataBean item) {
        initClickListener(holder, item);
        holder.tvTitle.setText(item.getTitle());
        ImageUtils.load(item.getAuthorLogo(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getAuthor());
        holder.tvTime.setText(item.getCreateTime());
        String bottomNotice = "特别申明：以上内容仅代表作者本人观点，不代表" +
                MyApp.getContext().getResources().getString(R.string.app_name) +
                "的观点。如有关于内容版权问题请联系我们处理。";
        holder.tvBottomNotice.setText(bottomNotice);
        //关注
        if (item.getFollow() == 0) {
            attention(holder, false);
        } else {
            attention(holder, true);
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        holder.tvContent.clearAllLayout();
        // When StringUtils.isNotNull rejects the content, the view stays cleared and no load
        // starts.
        if (StringUtils.isNotNull(item.getContent())) {
            //设置 文字、图片顺序
            showDataSync(holder.tvContent, item.getImages(), item.getContent());
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(MyApp.getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        holder.mLabelRecyclerView.setLayoutManager(flexboxLayoutManager);
        List<Object> items = new ArrayList<>();
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.register(InfoDetailRes.LabelsBean.class, new LabelViewBinder());
        holder.mLabelRecyclerView.setAdapter(multiTypeAdapter);
        // At most ten labels are shown: with fifteen labels, subList(0, 10) keeps indices 0 to 9,
        // and with ten or fewer all of them are added.
        if (!Utils.isEmpty(item.getLabels())) {
            if (item.getLabels().size() > 10) {
                items.addAll(item.getLabels().subList(0, 10));
            } else {
                items.addAll(item.getLabels());
            }
        }
        // The list is filled after setAdapter, so this notification makes the adapter draw the
        // items just added.
        multiTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Emits the body as ordered segments on an I/O thread and appends each one at the end of the
     * view on the main thread. When imgList is empty the whole string is a single segment;
     * otherwise cutStringByImgTag splits it, so text and images keep their source order.
     */
    private void showDataSync(RichGifTextView tv_note_content, List<String> imgList, String items) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (!Utils.isEmpty(imgList)) {
                List<String> list = StringUtils.cutStringByImgTag(items);
                for (int i = 0; i < list.size(); i++) {
                    emitter.onNext(list.get(i));
                }
            } else {
                emitter.onNext(items);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored in the shared field so that the next bind or a detach can cancel this
                // load.
                mDisposable = d;
            }

            @Override
            public void onNext(String s) {
                try {
                    if (tv_note_content != null) {
                        // A segment becomes an image only when it looks like an img tag and its
                        // src is listed in imgList. For example, with imgList holding one URL, a
                        // tag pointing at that URL adds an image view, while a tag pointing
                        // elsewhere is added as HTML text.
                        if (s.contains("<img") && s.contains("src=")) {
                            String imgUrl = StringUtils.getImgSrc(s);
                            if (imgList.contains(imgUrl)) {
                                tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), imgUrl);
                            } else {
                                tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(s));
                            }
                        } else {
                            tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(s));
                        }
                    }
                } catch (Exception e) {
                    // A failure on one segment is printed and skipped, and later segments are
                    // still appended.
                    e.printStackTrace();
                }
            }

            // An error in the splitting step ends the stream with no visible change; any segments
            // already appended stay.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Every branch sets text, color, start drawable and background, so a recycled holder never
     * keeps the other state. The followed look has no start drawable, and the not-followed look
     * has the add icon at the start.
     */
    private void attention(Holder holder, boolean followed) {
        if (followed) {
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
            holder.tvBtnAddAttention.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            ImageUtils.loadLocalDrawableForTextView(0, holder.tvBtnAddAttention, 0);
            holder.tvBtnAddAttention.setBackgroundResource(R.drawable.round_corner_6dp_gray);
        } else {
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.attention));
            holder.tvBtnAddAttention.setTextColor(ResourceUtils.getColorById(R.color.white));
            ImageUtils.loadLocalDrawableForTextView(R.drawable.focus_add, holder.tvBtnAddAttention, Gravity.START);
            holder.tvBtnAddAttention.setBackgroundResource(R.drawable.round_corner_6dp_info_attention);
        }
    }

    /**
     * One listener serves both tappable views and dispatches on the clicked view's id, skipping
     * the callback when no OnClickListener was given. The item is captured per bind, so the avatar
     * callback reports the item last bound to this holder.
     */
    private void initClickListener(Holder holder, InfoDetailRes.DataBean item) {
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.icon_user:
                    if (null != onClickListener) {
                        onClickListener.onClickHeaderImg(item);
                    }
                    break;
                case R.id.tv_btn_add_attention:
                    if (null != onClickListener) {
                        onClickListener.onClickAttention();
                    }
                    break;
                case R.id.tv_wechat:
                    if (null != onClickListener) {
                        onClickListener.onClickWeChat();
                    }
                    break;
                case R.id.tv_friend_circle:
                    if (null != onClickListener) {
                        onClickListener.onClickFriendCircle();
                    }
                    break;
                case R.id.tv_report:
                    if (null != onClickListener) {
                        onClickListener.onClickReport();
                    }
                    break;
            }
        };
        holder.tvBtnAddAttention.setOnClickListener(listener);
        holder.iconUser.setOnClickListener(listener);
    }


    /**
     * ButterKnife.bind fills these fields through InfoViewBinder$Holder_ViewBinding, so
     * construction fails if any of the eight ids is missing.
     */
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
        @BindView(R.id.tv_bottom_notice)
        public TextView tvBottomNotice;
        @BindView(R.id.label_recycler)
        public RecyclerView mLabelRecyclerView;

        public Holder(@NonNull View holder) {
            super(holder);
            ButterKnife.bind(this, holder);
        }
    }

    public interface OnClickListener {
        void onClickAttention();

        void onClickHeaderImg(InfoDetailRes.DataBean item);

        void onClickWeChat();

        void onClickFriendCircle();

        void onClickReport();
    }

    /**
     * Detaching any holder cancels the shared body load, even when that load was started for a
     * different holder.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Holds the binder only weakly, so queued messages do not keep it reachable. A message that
     * arrives after the binder was collected drops every pending callback and message; while the
     * binder is alive, messages are ignored.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<InfoViewBinder> mTbAdapter;

        public MyHandler(InfoViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            InfoViewBinder infoRelateAdapter = mTbAdapter.get();
            if (infoRelateAdapter == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }
}
