/*
 * Positions 22 inflated player markers over a pitch background and fills each with number, short
 * name, rating, avatar and incident icons; markers 0–10 are the home side and 11–21 the away side.
 * The two-argument constructor inflates the layout and the markers, and a global-layout listener
 * records the view height. setData waits 100 ms, places each team through battleArray, and
 * battleArray hands each marker to setViewData. battleArray reads mHeight, which only that
 * listener writes, so placement depends on a layout pass having run. Taps on a marker or on its
 * incident icons go to the listener set through setItemOnClickListener.
 */
package com.branezo.liveapp.score.football.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.adapter.BattleImgViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵容里面的小人
 */
public class BattleArrayWeight extends RelativeLayout {

    public Context context;
    public ImageView mHomeLogoBg, mAwayLogoBg;
    /**
     * Marker views in creation order; index i is also the view's tag, and battleArray relies on
     * 0–10 being home and 11–21 away.
     */
    public List<View> mListViews = new ArrayList<>();
    /**
     * Pitch height in pixels, rewritten on every global layout; it scales every Y coordinate and
     * reads 0 until the first layout pass.
     */
    public int mHeight;
    /**
     * Filled once, from the first layout in which marker 0 has a nonzero width, and left alone
     * after that because viewWidth is no longer 0.
     */
    public int width, height, viewWidth, viewHeight;
    public OnPLayerListener onPLayerListener;


    /**
     * Creates no markers, so with this constructor mListViews stays empty and battleArray returns
     * at its size check.
     */
    public BattleArrayWeight(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BattleArrayWeight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View inflate = LayoutInflater.from(context).inflate(R.layout.weight_battlearray, this, true);
        mHomeLogoBg = inflate.findViewById(R.id.iv_home_logo_bg);
        mAwayLogoBg = inflate.findViewById(R.id.iv_away_logo_bg);

        // 先添加22个球员数据
        for (int i = 0; i < 22; i++) {
            View view = getTeamView();
            view.setTag(i);
            mListViews.add(view);
            addView(view);
        }

        ViseLog.i("阵容背景图高度 " + getHeight());

        // Runs on every layout pass; mHeight is overwritten each time, while the size fields are
        // captured only once.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            mHeight = getHeight();

            if (mListViews.size() > 0 && viewWidth == 0 && mListViews.get(0).getWidth() != 0) {
                width = getWidth();
                viewHeight = mListViews.get(0).getHeight();
                viewWidth = mListViews.get(0).getWidth();

                height = getHeight();
            }
        });
    }

    public void setData(LineupRes res) {

        // The 100 ms delay lets the layout listener set mHeight before positions are computed;
        // with mHeight still 0, every marker would sit at Y = -22dp.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // 主队的阵形，对应 battleArray 方法第一个参数
            if (res.getData().getFirstPlayer().getHome() != null && res.getData().getFirstPlayer().getHome().size() >= 11) {
                battleArray(true, res.getData().getFirstPlayer().getHome());
            }

            // A team logo is shown only when its URL is non-empty and is hidden otherwise, so a
            // logo from earlier data does not remain.
            if (mHomeLogoBg != null) {
                if (StringUtils.isNotNull(res.getData().getLineUp().getHomeLogo())) {
                    ImageUtils.load(MyApp.getContext(), res.getData().getLineUp().getHomeLogo(), R.drawable.default_logo_home_team, mHomeLogoBg);

                    mHomeLogoBg.setVisibility(View.VISIBLE);
                } else {
                    mHomeLogoBg.setVisibility(View.GONE);
                }
            }

            if (mAwayLogoBg != null) {
                if (StringUtils.isNotNull(res.getData().getLineUp().getAwayLogo())) {
                    ImageUtils.load(MyApp.getContext(), res.getData().getLineUp().getAwayLogo(), R.drawable.default_logo_guest_team, mAwayLogoBg);
                    mAwayLogoBg.setVisibility(View.VISIBLE);
                } else {
                    mAwayLogoBg.setVisibility(View.GONE);
                }
            }

            // 客队的阵形，对应 battleArray 方法第一个参数
            if (res.getData().getFirstPlayer().getAway() != null && res.getData().getFirstPlayer().getAway().size() >= 11) {
                battleArray(false, res.getData().getFirstPlayer().getAway());
            }
        }, 100);

    }

    public void setItemOnClickListener(OnPLayerListener onPLayerListener) {
        this.onPLayerListener = onPLayerListener;
    }

    /**
     * 设置球员的位置
     * 主队：第2个参数球员点位的X轴、Y轴，按原百分比布局，X占 100 ，Y占 200
     * 客队：第2个参数球员点位的X轴、Y轴，反向百分比布局，X占（100 - 原数值）Y占（200 - 原数值）
     */
    private void battleArray(boolean isHome, List<LineupRes.DataBean.FirstPlayerBean.FirstBean> list) {

        // X is scaled against the full screen width, not this view's width, so positions line up
        // only when the view is as wide as the screen.
        int screenWidth = AppUtil.getScreenWidth(MyApp.getContext());

        // Home fills markers 0–10 and away fills 11–21; the away branch subtracts 11 to read list
        // entries 0–10, and any entries past the eleventh are ignored.
        int startIndex = isHome ? 0 : 11;
        if (isHome) {
            if (mListViews == null || mListViews.size() < 11) {
                return;
            }
        } else {
            if (mListViews == null || mListViews.size() < 22) {
                return;
            }
        }

        // 一共11个，循环添加
        for (int i = startIndex; i < (startIndex + 11); i++) {

            if (isHome) {

                // Coordinates are percentages, X out of 100 and Y out of 200, and the 24dp and
                // 22dp offsets shift the marker up and left. For example, x = 50 and y = 100 on a
                // 1080 px screen with a 1600 px pitch give 540 and 800 before the offsets.
                float posX = (float) (list.get(i).getX() * screenWidth / 100) - AppUtil.dp2px(MyApp.getContext(), 24);
                float posY = (float) (list.get(i).getY() * mHeight / 200) - AppUtil.dp2px(MyApp.getContext(), 22);
                mListViews.get(i).setX(posX);
                mListViews.get(i).setY(posY);
                setViewData(true, mListViews.get(i), list.get(i));
            } else {

                int index = i - 11;
                // Away points are mirrored through the centre, so x = 20, y = 30 becomes 80 and
                // 170; on the same 1080 × 1600 example that is 864 and 1360 before the offsets.
                float posX = (float) ((100 - list.get(index).getX()) * screenWidth / 100) - AppUtil.dp2px(MyApp.getContext(), 24);
                float posY = (float) ((200 - list.get(index).getY()) * mHeight / 200) - AppUtil.dp2px(MyApp.getContext(), 22);
                mListViews.get(i).setX(posX);
                mListViews.get(i).setY(posY);
                setViewData(false, mListViews.get(i), list.get(index));
            }
        }
    }

    private View getTeamView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_battle_array, null, false);
    }

    /**
     * Child views are looked up and both adapters rebuilt on every call, so a repeat call replaces
     * what the marker showed. The listener field is read at tap time, so it can be set before or
     * after this runs.
     */
    private void setViewData(boolean isHome, View view, LineupRes.DataBean.FirstPlayerBean.FirstBean bean) {
        TextView nameTv = view.findViewById(R.id.name);
        ImageView avatarImg = view.findViewById(R.id.imageView);
        TextView minutesTv = view.findViewById(R.id.minutes);

        RelativeLayout flLayout = view.findViewById(R.id.fl_player_info);
        ShapeLinearLayout ll_rating_layout = view.findViewById(R.id.ll_rating_layout);
        TextView tv_rating_num = view.findViewById(R.id.tv_rating_num);
        ShapeTextView tv_player_num = view.findViewById(R.id.tv_player_num);


        RecyclerView recyclerViewTop = view.findViewById(R.id.recycler_view_event_top);
        LayoutUtil.setLinearLayoutHorizontal(recyclerViewTop);

        RecyclerView recyclerViewBottom = view.findViewById(R.id.recycler_view_event_bottom);
        LayoutUtil.setLinearLayoutHorizontal(recyclerViewBottom);

        flLayout.setOnClickListener(v -> {
            if (onPLayerListener != null) {
                onPLayerListener.onPlayerClick(bean);
            }
        });

        if (isHome) {
            tv_player_num.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            tv_player_num.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#66000000")).intoBackground();
        } else {
            tv_player_num.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            tv_player_num.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#66FFFFFF")).intoBackground();
        }
        // With no number, the previous text is kept.
        if (bean.getNumber() != null) {
            tv_player_num.setText(bean.getNumber() + "");
        }

        // 判断球员名称，split "·"， 最后显示在界面上
        if (StringUtils.isNotNull(bean.getName())) {
            // Only the last "·"-separated part is shown, so "A·B" shows "B". A name made only of
            // separators splits into an empty array, and the full name is used instead.
            String[] names = bean.getName().split("·");
            if (names.length == 0) {
                names = new String[]{bean.getName()};
            }

            String name = names[names.length - 1];

            if (StringUtils.isNotNull(name)) {
                nameTv.setText(name);
            }
        }


        // 对应的打分
        if (StringUtils.isNotNull(bean.getRating()) && !bean.getRating().equals("0") && !bean.getRating().equals("0.0")) {
            tv_rating_num.setText(bean.getRating());
            ll_rating_layout.setVisibility(VISIBLE);
        }else {
            ll_rating_layout.setVisibility(INVISIBLE);
        }

        // 打分颜色
        if (StringUtils.isNotNull(bean.getRatingColor())) {
            ll_rating_layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor(bean.getRatingColor())).intoBackground();
        }

        // Any exception from image loading is swallowed, so one bad avatar does not stop the rest
        // of this marker from being filled.
        try {
            // 球员的头像
            ImageUtils.loadCircle(context, bean.getLogo(), R.drawable.icon_default_avatar, avatarImg);
        } catch (Exception e) {
        }

        List<LineupRes.DataBean.IncidentsListBean> topIncidentsListBeanList = new ArrayList<>();
        List<LineupRes.DataBean.IncidentsListBean> bottomIncidentsListBeanList = new ArrayList<>();
        // Cleared first because the marker is reused; it becomes visible again only if a type 9
        // incident is found.
        minutesTv.setText("");
        minutesTv.setVisibility(GONE);
        // 遍历球员发生的事件，按类型分到顶部和底部的列表
        if (bean.getIncidentsList() != null) {
            for (int i = 0; i < bean.getIncidentsList().size(); i++) {
                final LineupRes.DataBean.IncidentsListBean ble = bean.getIncidentsList().get(i);
                // Type 9 goes to the top list, and types 1, 3, 4, 8, 15, 17 and 71 go to the
                // bottom list; any other type is not shown.
                if (ble.getType() == 1) {
                    bottomIncidentsListBeanList.add(ble);
                } else if (ble.getType() == 3) {
                    bottomIncidentsListBeanList.add(ble);
                } else if (ble.getType() == 4) {
                    bottomIncidentsListBeanList.add(ble);
                } else if (ble.getType() == 8) {
                    bottomIncidentsListBeanList.add(ble);
                } else if (ble.getType() == 9) {
                    // 顶部事件，同时显示发生的分钟
                    topIncidentsListBeanList.add(ble);
                    // Each type 9 incident overwrites the text, so when there are several, the
                    // minute of the last one in the list is shown.
                    String minuteStr = ble.getMinute() + "";
                    if (StringUtils.isNotNull(minuteStr)) {
                        minutesTv.setText(minuteStr+"'");
                        minutesTv.setVisibility(VISIBLE);
                    }else {
                        minutesTv.setVisibility(GONE);
                    }
                } else if (ble.getType() == 15) {
                    bottomIncidentsListBeanList.add(ble);
                } else if (ble.getType() == 17) {
                    bottomIncidentsListBeanList.add(ble);
                } else if (ble.getType() == 71) {
                    bottomIncidentsListBeanList.add(ble);
                }
            }
        }

        // 顶部事件列表
        MultiTypeAdapter adapterTop = new MultiTypeAdapter();
        // Icon taps go to the same player callback as a tap on the marker body.
        adapterTop.register(LineupRes.DataBean.IncidentsListBean.class, new BattleImgViewBinder(new BattleImgViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick() {
                if (onPLayerListener != null) {
                    onPLayerListener.onPlayerClick(bean);
                }
            }
        }));
        recyclerViewTop.setAdapter(adapterTop);
        adapterTop.setItems(topIncidentsListBeanList);
        adapterTop.notifyDataSetChanged();

        // 底部事件列表
        MultiTypeAdapter adapterBottom = new MultiTypeAdapter();
        adapterBottom.register(LineupRes.DataBean.IncidentsListBean.class, new BattleImgViewBinder(new BattleImgViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick() {
                if (onPLayerListener != null) {
                    onPLayerListener.onPlayerClick(bean);
                }
            }
        }));
        recyclerViewBottom.setAdapter(adapterBottom);
        adapterBottom.setItems(bottomIncidentsListBeanList);
        adapterBottom.notifyDataSetChanged();
    }

    public interface OnPLayerListener {
        void onPlayerClick(LineupRes.DataBean.FirstPlayerBean.FirstBean bean);
    }
}
