/*
 * Hosts two AuthorTypePlanFragment pages built from one user id and match type read in onCreate,
 * switched by a radio group. The checked button gets a left or right background while the other
 * loses its background, and the matching page replaces whatever is in fl_content. onCreate must
 * run before initViews, since the pages are built from matchType and userId.
 */
package com.branezo.liveapp.imformation.fragment;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;

public class AuthorPlanChildFragment extends BaseFragment {

    @BindView(R.id.radio_group_filter)
    public RadioGroup radioGroup;
    @BindView(R.id.radio_underway_plan)
    public RadioButton rbUnderWay;
    @BindView(R.id.radio_history_plan)
    public RadioButton rbHistory;

    public int matchType;
    public int userId;
    public static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * bfType is stored under "EXTRA_TYPE" and becomes matchType in onCreate.
     */
    public static AuthorPlanChildFragment newInstance(int userId, int bfType) {
        AuthorPlanChildFragment fragment = new AuthorPlanChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", bfType);
        bundle.putInt(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Both pages are created once per initViews and reused on each switch; the last argument
        // is 0 for the underway button and 1 for the history button.
        final Fragment[] fragments = new Fragment[]{
                AuthorTypePlanFragment.newInstance(matchType,userId, 0),
                AuthorTypePlanFragment.newInstance(matchType, userId,1)
        };
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_underway_plan:
                    rbUnderWay.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_left);
                    rbHistory.setBackground(null);
                    showHideFragment(fragments[0]);
                    break;
                case R.id.radio_history_plan:
                    rbHistory.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_right);
                    rbUnderWay.setBackground(null);
                    showHideFragment(fragments[1]);
                    break;
            }
        });
        // The listener is set first, so this check fires it and the underway page is shown without
        // a separate call.
        radioGroup.check(R.id.radio_underway_plan);
    }

    private void showHideFragment(Fragment show) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // replace removes the page currently in fl_content and adds the chosen one; since the
        // array holds the same two instances, switching back re-adds an existing object.
        fragmentTransaction.replace(R.id.fl_content, show);
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_author_plan;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys give 0 for either value.
            matchType = getArguments().getInt("EXTRA_TYPE");
            userId = getArguments().getInt(EXTRA_USER_ID);
        }
    }
}
