/*
 * Process-wide singleton that manages one floating match view and a static list of the match ids
 * it shows. Every view change is posted to the UI thread, while the id list is updated at once on
 * the caller's thread. Removing the last match closes the window and empties the list.
 */
package com.branezo.liveapp.commom.util;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.branezo.liveapp.commom.view.MatchFloatView;
import com.branezo.liveapp.entity.FloatMatchBean;

import java.util.ArrayList;
import java.util.List;

public class MatchFloatViewUtils {
    /**
     * Created lazily on the first addFloatView and kept afterwards, even after the window is
     * closed.
     */
    public MatchFloatView mFloatView;

    //已经显示的关注比赛id集合
    public static final List<String> FOLLOW_MATCH_ID_LIST = new ArrayList<>();

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class.
     */
    public static class MatchFloatViewUtilsHolder {
        public static final MatchFloatViewUtils instance = new MatchFloatViewUtils();
    }

    private MatchFloatViewUtils() {
    }

    public static MatchFloatViewUtils getInstance() {
        return MatchFloatViewUtilsHolder.instance;
    }

    /**
     * Re-adding the view to the window on each call lets a closed window reappear on the next
     * match. The id is recorded here even if that match's view is added later.
     */
    public void addFloatView(Context context, FloatMatchBean floatMatchBean) {
        ThreadUtils.runOnUiThread(() -> {
            if (mFloatView == null) {
                mFloatView = new MatchFloatView(context);
            }
            mFloatView.addToWindow();
            mFloatView.addMatchView(floatMatchBean);
        });
        FOLLOW_MATCH_ID_LIST.add(floatMatchBean.getMatchId());
    }

    /**
     * Removes the first matching id only, so an id added twice stays listed once.
     */
    public void removeFloatView(FloatMatchBean floatMatchBean) {
        FOLLOW_MATCH_ID_LIST.remove(floatMatchBean.getMatchId());
        ThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null) {
                mFloatView.removeFloatView(floatMatchBean);
                // When the last match is gone, the whole window is closed, which also clears the
                // id list.
                if (mFloatView.getMatchList().size() == 0) {
                    closeFloatWindow();
                }
            }
        });
    }

    public void closeFloatWindow() {
        ThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null) {
                mFloatView.removeFromWindow();
            }
        });
        FOLLOW_MATCH_ID_LIST.clear();
    }


    /**
     * Visibility changes do nothing until the view has been created by addFloatView.
     */
    public void showFloatWindow() {
        ThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null) {
                mFloatView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void goneFloatWindow() {
        ThreadUtils.runOnUiThread(() -> {
            if (mFloatView != null) {
                mFloatView.setVisibility(View.GONE);
            }
        });
    }

}
