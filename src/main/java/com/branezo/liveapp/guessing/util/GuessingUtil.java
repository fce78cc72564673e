/*
 * Adds a column of tappable promo images to the bottom end of a RelativeLayout, built from a
 * config fetched through Api.getGuessingConfig. addView issues at most one fetch at a time,
 * guarded by the pendingRequest token. Once the column exists, later calls only make it visible
 * again. removeView clears the token, so a response still in flight is dropped, and drops the
 * column, so the next addView fetches again. Each config entry with state 1 becomes an image with
 * a close button. A tap goes to lottoListener for type 2, to the task screen for type 3, and to
 * GuessingActivity for any other type, with types 3 and others opening login when the user is not
 * signed in.
 */
package com.branezo.liveapp.guessing.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branezo.liveapp.R;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.TaskActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 加载猜球图片
 */
public class GuessingUtil {

    /**
     * Null until a successful response with data builds the column, and reset to null by
     * removeView.
     */
    public LinearLayout layout;
    public LottoListener lottoListener;
    /**
     * Identity of the current in-flight fetch, or null when none is pending; callbacks compare
     * against it by reference.
     */
    private Object pendingRequest;

    public long roomId;//房间号
    public int microState;//小窗状态
    public ImageView ivMicroRoom;//小窗图片


    public void addView(RelativeLayout rlLayout, Context context,int bottom) {
        if (rlLayout == null) return;

        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            return;
        }

        // A fetch is already running, so this call does nothing; its response will build the
        // column.
        if (pendingRequest != null) return;
        // A fresh object per request lets each callback tell whether it is still the current one,
        // even after removeView and a new addView.
        final Object token = new Object();
        pendingRequest = token;
        Api.getGuessingConfig(new RequestCallback<GuessingRes>() {
            @Override
            public void onSucceed(GuessingRes guessingRes) {
                // The response is ignored when removeView cleared the token or a newer request
                // replaced it, so a container the caller already removed is not filled.
                if (pendingRequest != token) return;
                pendingRequest = null;
                // With empty data, layout stays null and the next addView fetches again.
                if (Utils.isEmpty(guessingRes.getData())) return;
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                rlLayout.addView(layout, getParentParams());
                // bottom is in dp, so 10 becomes 20px at a density of 2. The padding is set on the
                // whole container, not on the column.
                rlLayout.setPadding(0, 0, 0, ResourceUtils.dp2px(bottom));
                // Entries whose state is not 1 are skipped, but the column is still attached. If
                // every entry is skipped, it stays empty and later addView calls only re-show it
                // without refetching.
                for (int i = 0; i < guessingRes.getData().size(); i++) {
                    if (guessingRes.getData().get(i).getState()==1){
                        addImageView(context, guessingRes.getData().get(i));
                    }
                }
            }

            @Override
            public void onError() {
                // Only the current request clears the token, which allows a retry; a stale failure
                // leaves a newer request's token alone.
                if (pendingRequest == token) pendingRequest = null;
            }

            @Override
            public void onFailed(int code, String msg) {
                if (pendingRequest == token) pendingRequest = null;
            }
        });
    }


    /**
     * Each image sits in its own RelativeLayout so the close button can overlap the image's top
     * end corner.
     */
    private void addImageView(Context context, GuessingRes.DataBean dataBean) {
        RelativeLayout layout = new RelativeLayout(context);
        ImageView imageView = getImageView(context, dataBean);
        ImageView iClose = getCloseBtn(context, imageView);
        layout.addView(imageView);
        layout.addView(iClose, getCloseBtnParams());
        this.layout.addView(layout);
    }

    private RelativeLayout.LayoutParams getParentParams() {
        int width = ResourceUtils.dp2px(80);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        return layoutParams;
    }


    private RelativeLayout.LayoutParams getCloseBtnParams() {
        int size = ResourceUtils.dp2px(16);
        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(size, size);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        return closeBtnParams;
    }

    private ImageView getCloseBtn(Context context, ImageView imageView) {
        ImageView iClose = new ImageView(context);
        iClose.setImageResource(R.drawable.icon_live_window_close);

        // Hides the image and the button but keeps their wrapper in the column, so the banner
        // stays gone until the column is rebuilt.
        iClose.setOnClickListener(v -> {
            imageView.setVisibility(View.GONE);
            iClose.setVisibility(View.GONE);
        });
        return iClose;
    }

    private ImageView getImageView(Context context, GuessingRes.DataBean dataBean) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = ResourceUtils.dp2px(80);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, width);
        imageView.setLayoutParams(imageParams);
        ImageUtils.load(dataBean.getLogo(), imageView);

        imageView.setOnClickListener(v -> {

            // Type 2 needs no login check. With no listener set, the tap does nothing.
            if (dataBean.getType() == 2) {
                if (lottoListener != null) {
                    lottoListener.onClickLotto();
                }
            }else if(dataBean.getType()==3){
                if (LoginService.isAutoLogin()) {
                    TaskActivity.enterTaskActivity(context);
                } else {
                    LoginActivity.enterLogin(context);
                }
            }else {
                // 猜球
                if (LoginService.isAutoLogin()) {
                    GuessingActivity.enter(context, dataBean.getUrl());
                } else {
                    LoginActivity.enterLogin(context);
                }
            }
        });

        return imageView;
    }


    /**
     * The token is cleared before anything else, so a response that arrives later is dropped. With
     * a null rlLayout only the reference is dropped, and the column stays attached wherever it was
     * added.
     */
    public void removeView(RelativeLayout rlLayout) {
        pendingRequest = null;
        if (rlLayout != null && layout != null) {
            rlLayout.removeView(layout);
            layout = null;
        }
        if (rlLayout == null && layout!=null){
            layout = null;
        }
    }

    public void setLottoListener(LottoListener listener) {
        this.lottoListener = listener;
    }


    public interface LottoListener {
        void onClickLotto();
    }
}
