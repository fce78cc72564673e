/*
 * Hosts two RecommendPlanFragment children for one match and switches between them with a
 * two-button radio group. The checked button gets a shaped background while the other loses its
 * background, and its child fragment is shown while the other is hidden. On re-creation, the two
 * restored child fragments are reused instead of new ones being added.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.score.fragment.RecommendPlanFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * @Description: 推荐方案
 */
public class RecommendDetailFragment extends BaseMainFragment {
    /**
     * Read from the "EXTRA_ID" argument, and matchType from "EXTRA_TYPE". getInstance writes both
     * keys.
     */
    public String matchId;
    //  数据类型：足球１，篮球２
    public int matchType;

    @BindView(R.id.radio_group_filter)
    public RadioGroup radioGroup;
    @BindView(R.id.radio_hit_rate)
    public RadioButton rbHitRate;
    @BindView(R.id.radio_profit_rate)
    public RadioButton rbProfitRate;

    public Unbinder mBinder;

    public static RecommendDetailFragment getInstance(int matchType, String matchId) {
        RecommendDetailFragment recommendDetailFragment = new RecommendDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", matchType);
        bundle.putString("EXTRA_ID", matchId);
        recommendDetailFragment.setArguments(bundle);

        return recommendDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getString("EXTRA_ID");
            matchType = getArguments().getInt("EXTRA_TYPE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_recommend_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the listener below and the initial check both use the
        // bound radio views.
        mBinder = ButterKnife.bind(this, view);
        // Reuse happens only when the child manager holds exactly two fragments and both are
        // ISupportFragment. Their order is taken to match the order they were added in.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        boolean reuse = restored.size() == 2 && restored.get(0) instanceof ISupportFragment
                && restored.get(1) instanceof ISupportFragment;
        ISupportFragment[] fragments;
        if (reuse) {
            fragments = new ISupportFragment[]{(ISupportFragment) restored.get(0), (ISupportFragment) restored.get(1)};
        } else {
            // Index 0, created with last argument 2, belongs to the hit-rate button. Index 1,
            // created with last argument 1, belongs to the profit-rate button.
            fragments = new ISupportFragment[]{RecommendPlanFragment.newInstance(matchType, matchId, 2),
                    RecommendPlanFragment.newInstance(matchType, matchId, 1)};
        }

        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
            if (checkedId == R.id.radio_hit_rate) {
                rbHitRate.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_left);
                rbProfitRate.setBackground(null);
                showHideFragment(fragments[0]);

            } else if (checkedId == R.id.radio_profit_rate) {
                rbProfitRate.setBackgroundResource(R.drawable.shape_bg_rb_filter_recommend_detail_right);
                rbHitRate.setBackground(null);
                showHideFragment(fragments[1]);
            }
        };

        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // Selects the hit-rate button after the listener is set, so that any change of the checked
        // id runs the listener.
        radioGroup.check(R.id.radio_hit_rate);

        if (!reuse) {
            // Adds both children to fl_content with index 0 shown. This is skipped on reuse
            // because they are already attached.
            loadMultipleRootFragment(R.id.fl_content, 0, fragments);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBinder stays null if no view was ever bound. Unbinder.unbind throws if called twice.
        if (mBinder != null) {
            mBinder.unbind();
        }
    }
}
