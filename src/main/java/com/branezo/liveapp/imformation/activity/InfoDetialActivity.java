package com.branezo.liveapp.imformation.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldetor.statelayout.StateFrameLayout;

/**
 * The news detail screen under its older name, still used by push messages and by its old
 * binding. Opening it opens {@link InformationDetailActivity}, the screen itself.
 */
public class InfoDetialActivity extends InformationDetailActivity {
    public ImageView authorIcon;
    public TextView attentionBtn;
    public StateFrameLayout stateLinearLayout;
    public TextView tagName;
    public RecyclerView recyclerViewRecommend;

    public static void enterImfoDetialActivity(Context context, int id) {
        InformationDetailActivity.enter(context, id, true);
    }

    /** The old follow button: handled like any other click of the detail screen. */
    public void onViewClicked() {
        onViewClicked(attentionBtn);
    }
}
