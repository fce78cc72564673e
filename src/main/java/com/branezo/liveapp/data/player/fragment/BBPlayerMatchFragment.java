/*
 * Shows a vertical list of a player's match rows fetched from the server. initViews attaches
 * mAdapter to the list and registers the row binder. A caller then passes a player id and scope to
 * setParamsData, which requests the data; on success it replaces the contents of mItems and
 * refreshes the adapter. The fragment loads nothing by itself on lazy load or resume.
 */
package com.branezo.liveapp.data.player.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.data.entity.BBPlayerMatchModel;
import com.branezo.liveapp.data.entity.BBPlayerMatchResponse;
import com.branezo.liveapp.data.player.adapter.BBPlayerMatchViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerMatchFragment extends BaseFragment {

    @BindView(R.id.rv_match_data)
    public RecyclerView rvMatchData;

    /**
     * This is the list instance that initViews hands to the adapter, so it is changed in place
     * rather than replaced; assigning a new list would leave the adapter showing the old one.
     */
    public List mItems = new ArrayList();
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();

    public void setParamsData(Integer playerId,Integer scope){
        getBBPlayerMatchData(playerId,scope);
    }
    private void getBBPlayerMatchData(Integer playerId,Integer scope) {
        Api.requestBBPlayerMatch(playerId, scope, new RequestCallback<BBPlayerMatchResponse>() {
            @Override
            public void onSucceed(BBPlayerMatchResponse response) {
                // Old rows are dropped before new ones are added, so each successful response
                // replaces the list instead of appending to it. A null or empty response leaves
                // the list empty.
                if (!mItems.isEmpty()){
                    mItems.clear();
                }
                if (response!= null && !response.getData().isEmpty()){
                    mItems.addAll(response.getData());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errCode, String message) {
                // On failure the previous rows stay on screen and only a toast is shown.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }



    @Override
    public void onLazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bb_player_match;
    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void initViews() {
        rvMatchData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setItems(mItems);
        rvMatchData.setAdapter(mAdapter);
        BBPlayerMatchViewBinder binder = new BBPlayerMatchViewBinder();
        mAdapter.register(BBPlayerMatchModel.class,binder);
    }
}
