/*
 * Shows one entry of a browse-history list: a date header plus a nested vertical RecyclerView
 * holding that entry's items. The browse type given at construction picks how the entry's
 * MineCollectListBean items are shown. Type 3 turns them into ImfoRes list beans for
 * SmallImageInformationItemViewBinder, and type 4 turns them into PostListRes post beans for
 * CommunityInfoViewBinder. Each holder owns its nested MultiTypeAdapter, which is filled again on
 * every bind. Clicks inside the nested rows are relayed through the single OnClickListener set on
 * this binder.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.mine.entity.CustomMineCollectBean;
import com.branezo.liveapp.mine.entity.MineCollectListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBrowseViewBinder extends ItemViewBinder<CustomMineCollectBean, MineBrowseViewBinder.MineBrowseHolder> {

    public Context mContext;
    /**
     * Only the values 3 and 4 fill the nested list; for any other value the holder's adapter is
     * attached with whatever it already holds.
     */
    public int mBrowseType;
    /**
     * May stay null. The nested click handlers read this field when the click happens, not at bind
     * time, so a listener set after binding is still reached.
     */
    public OnClickListener mOnClickListener;

    public MineBrowseViewBinder(Context context, int type) {
        this.mBrowseType = type;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MineBrowseHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mine_browse_layout, parent, false);
        return new MineBrowseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineBrowseHolder holder, @NonNull CustomMineCollectBean item) {
        // The header is the raw push-time string, then " / ", then what DateUtils.dateToWeek
        // returns for that same string. An empty value clears the text so a recycled holder does
        // not keep an old date.
        if (StringUtils.isNotNull(item.getPushTime())) {
            holder.tvPushTime.setText(item.getPushTime() + " / " + DateUtils.dateToWeek(item.getPushTime()));
        } else {
            holder.tvPushTime.setText("");
        }
        // The same holder adapter is fed by either branch, so one binder instance only ever shows
        // one of the two item kinds.
        if (mBrowseType == 3) {
            setHeadlineViewBinder(item, holder.adapter);
        } else if (mBrowseType == 4) {
            setPostViewBinder(item, holder.adapter);
        }
        // The adapter is attached after its items are set, so the nested RecyclerView reads the
        // list that was just filled.
        holder.mRecyclerView.setAdapter(holder.adapter);
    }

    /**
     * Headlines
     */
    private void setHeadlineViewBinder(CustomMineCollectBean item, MultiTypeAdapter adapter) {
        // Copies each collected entry into a headline bean: id, title, reads, comments and column
        // name, with the entry's image list used as the cover. A null list gives an empty nested
        // list rather than an error.
        List<ImfoRes.DataBean.ListBean> dataList = new ArrayList<>();
        if (item.getList() != null) {
            for (int i = 0; i < item.getList().size(); i++) {
                MineCollectListBean collectListBean = item.getList().get(i);
                ImfoRes.DataBean.ListBean listBean = new ImfoRes.DataBean.ListBean();
                listBean.setId(collectListBean.getId());
                listBean.setTitle(collectListBean.getTitle());
                listBean.setCover(collectListBean.getImageList());
                listBean.setReads(collectListBean.getReadCount());
                listBean.setComments(collectListBean.getCommentNum());
                listBean.setColumnName(collectListBean.getColumnName());
                dataList.add(listBean);
            }
        }
        SmallImageInformationItemViewBinder imformationItemViewBinder = new SmallImageInformationItemViewBinder(//小图展示模式
                new InformationItemClickListener() {
                    @Override
                    public void onItemClick(int position, ImfoRes.DataBean.ListBean infoBean) {
                        // A headline click passes on only the row position and the item id, not
                        // the whole bean.
                        if (mOnClickListener != null) {
                            mOnClickListener.onHeadlineItem(position, infoBean.getId());
                        }
                    }
                });
        // setItems replaces the adapter's list, so items from a previous bind of this holder are
        // not kept.
        adapter.register(ImfoRes.DataBean.ListBean.class, imformationItemViewBinder);
        adapter.setItems(dataList);
    }

    /**
     * Post
     */
    private void setPostViewBinder(CustomMineCollectBean item, MultiTypeAdapter adapter) {
        // A new CommunityInfoViewBinder is built on every bind. Each of its seven callbacks is
        // passed on with the same arguments, and onClickItem is passed on as onPostItem.
        CommunityInfoViewBinder itemViewBinder = new CommunityInfoViewBinder(mContext);
        itemViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View v, int position, PostListRes.DataBean.PostListBean postListBean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickMore(v, position, postListBean);
                }
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean postListBean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickLike(position, postListBean);
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean postListBean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickShare(position, postListBean);
                }
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean postListBean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPostItem(position, postListBean);
                }
            }

            @Override
            public void onClickCircle(String circleName, int circleId, PostListRes.DataBean.PostListBean postListBean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickCircle(circleName, circleId, postListBean);
                }
            }

            @Override
            public void onClickHeaderImg(PostListRes.DataBean.PostListBean postListBean) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickHeaderImg(postListBean);
                }
            }

            @Override
            public void onClickImage(View view, List<?> list, int type, String url) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickImage(view, list, type, url);
                }
            }
        });
        // Copies the fields the post row needs from each collected entry: author image and name,
        // time string, circle, title, images, like count and state, and comment count.
        List<PostListRes.DataBean.PostListBean> dataList = new ArrayList<>();
        if (item.getList() != null) {
            for (int i = 0; i < item.getList().size(); i++) {
                MineCollectListBean collectListBean = item.getList().get(i);
                PostListRes.DataBean.PostListBean postListBean = new PostListRes.DataBean.PostListBean();
                postListBean.setId(collectListBean.getId());
                postListBean.setUserImg(collectListBean.getUserImg());
                postListBean.setUserName(collectListBean.getUserName());
                postListBean.setPushTimeStr(collectListBean.getPushTimeStr());
                postListBean.setCircleName(collectListBean.getCircleName());
                postListBean.setTitle(collectListBean.getTitle());
                postListBean.setImageList(collectListBean.getImageList());
                postListBean.setLikeNum(collectListBean.getLikeNum());
                postListBean.setHasLike(collectListBean.getHasLike());
                postListBean.setCommentNum(collectListBean.getCommentNum());
                dataList.add(postListBean);
            }
        }
        // The share button is turned on for the post rows shown here.
        itemViewBinder.setShowShareBtn(true);
        adapter.register(PostListRes.DataBean.PostListBean.class, itemViewBinder);
        adapter.setItems(dataList);
    }

    /**
     * The nested RecyclerView is given a vertical linear layout and its own MultiTypeAdapter once,
     * when the holder is created. Both are reused each time the holder is bound to a new entry.
     */
    public static class MineBrowseHolder extends RecyclerView.ViewHolder {
        public TextView tvPushTime;
        public RecyclerView mRecyclerView;
        public MultiTypeAdapter adapter;

        public MineBrowseHolder(@NonNull View itemView) {
            super(itemView);
            tvPushTime = itemView.findViewById(R.id.tv_push_time);
            mRecyclerView = itemView.findViewById(R.id.browse_recycler);
            LayoutUtil.setLinearLayoutVertical(mRecyclerView);
            adapter = new MultiTypeAdapter();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Has one callback for headline rows, which receives only the item id, and seven callbacks
     * that mirror CommunityInfoViewBinder.OnClickListener for post rows.
     */
    public interface OnClickListener {

        void onHeadlineItem(int position, int id);

        void onClickMore(View v, int position, PostListRes.DataBean.PostListBean postListBean);

        void onClickLike(int position, PostListRes.DataBean.PostListBean postListBean);

        void onClickShare(int position, PostListRes.DataBean.PostListBean postListBean);

        void onPostItem(int position, PostListRes.DataBean.PostListBean postListBean);

        void onClickCircle(String circleName, int circleId, PostListRes.DataBean.PostListBean postListBean);

        void onClickHeaderImg(PostListRes.DataBean.PostListBean postListBean);

        void onClickImage(View view, List<?> list, int type, String url);
    }
}
