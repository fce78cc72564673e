/*
 * Looks up a user by the number typed into etSearch. On a hit it hands the results to
 * SearchFriendResultActivity and closes itself. toSearch asks ContactViewModel to run the query.
 * The LiveData result observed in initViewModel then leads either to navigation or to the empty
 * state.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class SearchFriendActivity extends BaseSearchActivity {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires it
     * to start an activity from outside one.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    public ContactViewModel viewModel;

    @Override
    public boolean isShowSearchButton() {
        return true;
    }

    @Override
    public void toSearch() {
        viewModel.queryUserInfoByNumber(etSearch.getText().toString(), ContactViewModel.AddFriendType.SEARCH);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void initViewModel() {
        // The support-range line is hidden here; only the result screen fills it.
        tvSupportRange.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        viewModel.queryUserInfoResult().observe(this, data -> {
            // A null response, a failed status or an empty data list all fall through to the empty
            // state.
            if (null != data && data.isOk() && !Utils.isEmpty(data.getData())) {
                // Copying into an ArrayList matches enterActivity's parameter, and the list
                // travels in the Intent as a Serializable extra.
                ArrayList<SearchUserBean> list = new ArrayList<>();
                list.addAll(data.getData());
                SearchFriendResultActivity.enterActivity(this, list, etSearch.getText().toString());
                // Finishing drops the search screen from the back stack, so going back from the
                // results skips it.
                finish();

            } else {
                // Passes the status-bar and search-row ids along with the no-result icon and text.
                mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result),
                        new Integer[]{R.id.status_bar_view,R.id.rl_search});
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

}
