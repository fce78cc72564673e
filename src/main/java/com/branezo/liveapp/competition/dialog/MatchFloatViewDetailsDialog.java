/*
 * Full-screen dialog that lists FloatMatchBean entries through a MultiTypeAdapter and a
 * MatchFloatViewBinder while the floating match window is hidden. initView copies the
 * constructor's list into mItems, which is the list the adapter renders, and then calls
 * goneFloatWindow. Tapping an entry opens its match detail screen and shows the floating window
 * again. Removing an entry drops it from MatchFloatViewUtils and from mItems, or closes the dialog
 * if it was the last one. Tapping the state layout also closes the dialog.
 */
package com.branezo.liveapp.competition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.competition.viewbinder.MatchFloatViewBinder;
import com.branezo.liveapp.entity.FloatMatchBean;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.BasketballMatchDetailActivity;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.branezo.liveapp.competition.dialog
 */
public class MatchFloatViewDetailsDialog extends Dialog {

    public Context mContext;
    public ArrayList<FloatMatchBean> mMatchList;
    public MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    /**
     * This is the same list object handed to the adapter, so removals made here change what is
     * shown once notifyDataSetChanged runs.
     */
    public List mItems = new ArrayList();

    public MatchFloatViewDetailsDialog(@NonNull Context context, ArrayList<FloatMatchBean> matchList) {
        super(context, R.style.input_dialog);
        this.mMatchList = matchList;
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_float_view_details_layout);

        // The window is sized to the full screen width and height reported by ResourceUtils.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ResourceUtils.getScreenWidth();
        layoutParams.height = ResourceUtils.getScreenHeight();
        getWindow().setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        StateRelativeLayout mStateLayout = findViewById(R.id.state_layout_base_recycler_view_activity);
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView_base);
        MatchFloatViewBinder mViewBinder = new MatchFloatViewBinder();
        mViewBinder.setClickListener(new MatchFloatViewBinder.OnMatchClickListener() {
            @Override
            public void onItemClick(FloatMatchBean bean) {
                // Before the new match opens, a top activity that is the same sport's detail
                // screen is finished: type 2 with BasketballMatchDetailActivity, type 1 with
                // FootballMatchDetailActivity. Any other pairing leaves the top activity open.
                try {
                    if (MyApp.getContext().getTopActivity() != null) {
                        if((bean.getMatchType() == 2) && (MyApp.getContext().getTopActivity() instanceof BasketballMatchDetailActivity)){
                            MyApp.getContext().getTopActivity().finish();
                        }
                        if((bean.getMatchType() == 1) && (MyApp.getContext().getTopActivity() instanceof FootballMatchDetailActivity)){
                            MyApp.getContext().getTopActivity().finish();
                        }
                    }

                    // Long.parseLong throws on a non-numeric match id. The catch below logs it,
                    // and the float window is still shown and the dialog still dismissed.
                    MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext(), Long.parseLong(bean.getMatchId()), bean.getMatchType());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Of the ways this class dismisses the dialog, only this tap path calls
                // showFloatWindow.
                MatchFloatViewUtils.getInstance().showFloatWindow();

                dismiss();
            }

            @Override
            public void onRemoveClick(FloatMatchBean bean) {
                MatchFloatViewUtils.getInstance().removeFloatView(bean);

                // Lets an open MatchDetailActivity refresh its own float state after the removal.
                if (MyApp.getContext().getTopActivity() != null && MyApp.getContext().getTopActivity() instanceof MatchDetailActivity) {
                    ((MatchDetailActivity) MyApp.getContext().getTopActivity()).setFloatViewState();
                }

                // With two or more entries, the bean is removed and the list redrawn. With one
                // left, the list is not touched and the dialog just closes.
                if (mItems.size() > 1) {
                    mItems.remove(bean);
                    mAdapter.notifyDataSetChanged();
                } else {
                    dismiss();
                }
            }
        });

        mStateLayout.setOnClickListener(view -> {
            dismiss();
        });

        RecycleViewUtil.setLinearLayoutVertical(mRecyclerView);
        mAdapter.register(FloatMatchBean.class, mViewBinder);

        mItems.clear();
        if (!Utils.isEmpty(mMatchList)) {
            mItems.addAll(mMatchList);
        }
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        MatchFloatViewUtils.getInstance().goneFloatWindow();
    }
}
