/*
 * Shows a vertical list of friend groups filled with ten entries built in code, with a title-bar
 * action that opens CreateFriendGroupActivity. initView registers the binder that renders
 * FriendGroup rows, and initData adds FriendGroup objects to mItems for it to render. refresh and
 * loadMore do nothing, so pull gestures fetch no new data.
 */
package com.dralario.chat.ui.contact.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.contact.adapter.FriendGroupItemViewBinder;
import com.dralario.chat.ui.contact.model.FriendGroup;

public class FriendGroupActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return  new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        FriendGroupItemViewBinder binder = new FriendGroupItemViewBinder();

        mAdapter.register(FriendGroup.class, binder);
        tvTitle.setText(R.string.friend_group);
        tvRight.setText(R.string.create_group);
        tvRight.setOnClickListener(v -> {
            startActivity(new Intent(this, CreateFriendGroupActivity.class));
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Count and id grow with the index: i = 0 gives count 102 and id 2040, and i = 9 gives
        // count 1020 and id 11220. All ten entries share the same description text.
        for (int i=0;i<10;++i) {
            FriendGroup friendGroup = new FriendGroup();
            friendGroup.setName("群组" + i);
            friendGroup.setCount(102 * (i + 1));
            friendGroup.setId(1020 * (i + 2));
            friendGroup.setDesc("半打啤酒，可爱的狗，威廉詹姆斯，世界很大…");
            mItems.add(friendGroup);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_group;
    }
}
