/*
 * A panel anchored to the bottom of its parent for picking gifts and bag items. It inflates a
 * popup layout into itself and reads its styling and grid size from XML attributes. It then shows
 * either the cached gift list or the bag list as ViewPager pages, each page a RecyclerView grid of
 * column × row items. The two radio tabs set selectType and rebuild the pager through
 * initGiftPager or initBagPager, which both write the shared pageCount that the installed adapter
 * returns as its count. Item clicks store the selection and re-bind the live pages with a payload,
 * and the send and use buttons check that selection before they call OnSendListener.
 */
package com.branezo.liveapp.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.entity.GiftBean;
import com.branezo.liveapp.live.viewbinder.BagViewBinder;
import com.branezo.liveapp.live.viewbinder.GiftViewBinder;
import com.branezo.liveapp.mine.activity.ActiveTaskActivity;
import com.branezo.liveapp.mine.entity.NobilityBagListBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CircleDotNavigator;
import com.branezo.liveapp.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * The tapped area outside the inflated panel is this layout itself, so a click there hides the
 * whole view, and setVisibility then reports the change to the listener.
 */
public class GiftInputLayout extends RelativeLayout {

    //礼物数据
    public List<GiftBean> giftBeans;
    //球钻余额文本
    @BindView(R.id.tv_balance)
    public TextView tvCoin;
    //送礼物按钮
    @BindView(R.id.tv_send)
    public TextView tvSend;
    //礼物分页视图
    @BindView(R.id.vpGift)
    public ViewPager vpGift;
    /**
     * Dot indicator for the pager pages, rebuilt by initDotNavigator whenever pageCount changes.
     */
    @BindView(R.id.indicators)
    public MagicIndicator indicators;
    @BindView(R.id.root_gift_popup)
    public LinearLayout rootView;
    @BindView(R.id.tv_ticket_num)
    public TextView tvTicketNum;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rb_gift_title)
    public RadioButton rbGift;
    @BindView(R.id.rb_bag_title)
    public RadioButton rbBig;
    @BindView(R.id.cut_line_top)
    public View topLine;
    @BindView(R.id.btn_bag_use)
    public ShapeTextView btnBagUse;
    @BindView(R.id.cut_line)
    public View line;
    @BindView(R.id.ll_no_data_bg)
    public LinearLayout noDataLayout;
    @BindView(R.id.ll_gift_data_layout)
    public LinearLayout giftDataLayout;
    /**
     * Number of pages for whichever list is shown, recomputed by initGiftPager and initBagPager
     * and returned by both adapters' getCount.
     */
    public int pageCount = 1;
    public CircleDotNavigator mDotNavigator;
    public OnSendListener onSendListener;
    public GiftPagerAdapter giftPagerAdapter;
    public BagPagerAdapter bagPagerAdapter;
    /**
     * Null means no gift is chosen, and tvSend's selected flag mirrors this value.
     */
    public GiftBean selectedGift;
    public NobilityBagListBean selectBagBean;
    public GiftViewBinder giftViewBinder;
    public BagViewBinder bagViewBinder;
    public int giftNameColor;
    public int bgResId;
    /**
     * Items per page are column × row, 8 with the defaults, and this product drives both the page
     * count and the slice each page shows.
     */
    public int column = 4;  //设置行列
    public int row = 2;
    public Context mContext;
    /**
     * Starts empty, so at construction only the cached gifts decide whether the panel is shown,
     * and setBagList replaces the list later.
     */
    public List<NobilityBagListBean> mBagList = new ArrayList<>();
    /**
     * 1 while the gift tab is active and 2 while the bag tab is active, and setBagList rebuilds
     * the pager only in state 2.
     */
    public int selectType = 1;
    public int paddingStart;
    public int paddingEnd;

    /**
     * On selection it posts a bus event, stores the gift, passes its id to the binder and re-binds
     * every live page so the highlight moves. Deselecting only clears the field.
     */
    public GiftViewBinder.OnGiftClickListener onGiftClickListener = (gift, isSelected) -> {
        if (isSelected) {
            BusUtils.post("GIFT_CHANGE_SELECT");
            selectedGift = gift;
            if (giftViewBinder != null) {
                giftViewBinder.setSelectedGiftId(gift.getId());
            }
            if (giftPagerAdapter != null) {
                giftPagerAdapter.refreshSelectedState();
            }
        } else {//取消选择
            selectedGift = null;
        }
        // The send click handler checks this selected flag, so it must track selectedGift after
        // every click.
        tvSend.setSelected(selectedGift != null);
    };

    public GiftInputLayout(Context context) {
        this(context, null);
    }

    public GiftInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    /**
     * 设定布局属性
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes missing from the XML fall back to the defaults given here, and the TypedArray
        // is recycled once every value is copied into fields or locals.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.GiftInputLayout);
        Drawable bottomDrawable = array.getDrawable(R.styleable.GiftInputLayout_gil_bottomDrawable);
        int bgColor = array.getColor(R.styleable.GiftInputLayout_gil_bgColor, Color.parseColor("#FFFFFF"));
        int lineColor = array.getColor(R.styleable.GiftInputLayout_gil_lineColor, Color.parseColor("#EBEBEB"));
        giftNameColor = array.getColor(R.styleable.GiftInputLayout_gil_nameColor, ResourceUtils.getColorById(R.color.common_black_text));
        bgResId = array.getResourceId(R.styleable.GiftInputLayout_gil_itemBackground, R.drawable.shape_bg_item_gift_input);
        column = array.getInteger(R.styleable.GiftInputLayout_gil_column, 4);
        row = array.getInteger(R.styleable.GiftInputLayout_gil_row, 2);
        paddingStart = array.getDimensionPixelOffset(R.styleable.GiftInputLayout_gil_paddingStart, 0);
        paddingEnd = array.getDimensionPixelOffset(R.styleable.GiftInputLayout_gil_paddingEnd, 0);
        array.recycle();

        // The popup layout is inflated without a parent and then added with bottom-aligned,
        // full-width params, so it sits at the bottom of this layout.
        View stubView = inflate(mContext, R.layout.popup_window_gift, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(stubView, lp);
        // Binding has to follow addView, because the bound views live in the subtree that was just
        // added.
        ButterKnife.bind(this);
        // Making the panel clickable consumes taps on it, so they do not reach the outside
        // listener set on this layout, which hides the view.
        rootView.setClickable(true);
        if (bottomDrawable != null) {
            rootView.setBackground(bottomDrawable);
        } else {
            rootView.setBackgroundColor(bgColor);
        }
        rootView.setPadding(paddingStart, 0, paddingEnd, 0);
        //点击外部关闭
        setOnClickListener(v -> setVisibility(GONE));
        //发送礼物
        tvSend.setOnClickListener(v -> {
           // With no gift chosen the click only shows a toast.
           if (!tvSend.isSelected()) {
                ToastUtils.showCenter(R.string.select_gift_to_send);
                return;

            }
            try {
                // Amount type 1 is checked against the user's ticket count, and any other type
                // against the balance. When funds are short the click stops here and the listener
                // is never called.
                if (selectedGift.getAmountType() == 1) {
                    //球票点类型
                    if (LoginService.getUser().getData().getTicket() < selectedGift.getAmount()) {
                        //弹出对话框
                        CustomDialog dialog = new CustomDialog(context);
                        dialog.setTitle("赚球票");
                        dialog.setMessage("球票余额不足，做任务获得球票吧!");
                        dialog.setCancel("取消", Dialog::dismiss);
                        // Confirming opens the task activity and closes the dialog.
                        dialog.setConfirm("确定", confirmdialog -> {
                            ActiveTaskActivity.getInstance(getContext());
                            confirmdialog.dismiss();
                        });
                        dialog.show();
                        return;
                    }
                } else {
                    //球钻点类型
                    if (LoginService.getUser().getData().getBalance() < selectedGift.getAmount()) {
                        ToastUtils.showCenter(R.string.ticket_is_not_enough);
                        return;
                    }
                }

                if (onSendListener != null) {
                    onSendListener.onSendGift(selectedGift);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // With no listener set the click does nothing at all, not even the toast.
        btnBagUse.setOnClickListener(v -> {
            //使用背包中的道具
            if (onSendListener != null) {
                if (selectBagBean != null) {
                    onSendListener.onChangeBag(selectBagBean);
                } else {
                    ToastUtils.show("请选择背包中的道具");
                }
            }
        });
        tvCoin.setOnClickListener(v -> {
        });
        ivClose.setOnClickListener(v -> {
            setVisibility(GONE);
        });
        //礼物
        rbGift.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectType = 1;
                initGiftPager();
                tvSend.setVisibility(VISIBLE);
                btnBagUse.setVisibility(GONE);
            }

        });
        //大背包
        rbBig.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectType = 2;
                initBagPager();
                tvSend.setVisibility(GONE);
                btnBagUse.setVisibility(VISIBLE);
            }


        });
        //读取缓存的数据
        giftBeans = SharedPreferencesUtil.getInstance(MyApp.getContext()).getGift(MyApp.getContext());
        // An empty cache hides the panel. Because onSendListener cannot be set yet inside the
        // constructor, this hide triggers no onDismiss.
        if (Utils.isEmpty(giftBeans) && Utils.isEmpty(mBagList)) {
            setVisibility(GONE);
        } else {
            //默认选择礼物显示
            if (selectType == 1) {
                initGiftPager();
            }else if(selectType == 2) {
                initBagPager();
            }
        }
        line.setBackgroundColor(lineColor);
        topLine.setBackgroundColor(lineColor);
    }

    /**
     * A new navigator is built on each call so that its dot count matches the current pageCount,
     * and tapping a dot jumps the pager to that page.
     */
    private void  initDotNavigator() {
        mDotNavigator = new CircleDotNavigator(mContext);
        mDotNavigator.setTotalCount(pageCount);
        mDotNavigator.setRadius(ResourceUtils.dp2px(2.5f));
        mDotNavigator.setCircleColor(ResourceUtils.getColorById(R.color.colorPrimary));
        mDotNavigator.setUnSelectedColor(Color.parseColor("#ECECEC"));
        mDotNavigator.setCircleClickListener(index1 -> vpGift.setCurrentItem(index1));
        indicators.setNavigator(mDotNavigator);
    }

    /**
     * 初始化礼物的滚动布局
     */
    private void initGiftPager() {
        if (!Utils.isEmpty(giftBeans)) {
            // Ceiling division, so 10 gifts at 8 per page give 10 / 8 = 1 plus 1 for the remainder
            // of 2, which makes 2 pages. An empty list gives 0 pages and shows the no-data layout
            // instead.
            pageCount = giftBeans.size() / (column * row);
            if (giftBeans.size() % (column * row) != 0) {
                pageCount++;
            }
            noDataLayout.setVisibility(GONE);
            giftDataLayout.setVisibility(VISIBLE);
        } else {
            noDataLayout.setVisibility(VISIBLE);
            giftDataLayout.setVisibility(GONE);
            pageCount = 0;
        }
        initDotNavigator();
        // A new binder is created on each rebuild, and its click listener is the shared
        // onGiftClickListener.
        giftViewBinder = new GiftViewBinder(bgResId, giftNameColor);
        giftViewBinder.setOnGiftClickListener(onGiftClickListener);
        giftPagerAdapter = new GiftPagerAdapter();
        // pageCount must be set before this point, since the new adapter reads it as its count.
        vpGift.setAdapter(giftPagerAdapter);
        // Links the indicator to the pager so that the dots follow page scrolls.
        ViewPagerHelper.bind(indicators, vpGift);
    }

    /**
     * 初始化背包视图的滚动布局
     */
    private void initBagPager() {
        //计算总的页码
        if (!Utils.isEmpty(mBagList)) {
            pageCount = mBagList.size() / (column * row);
            if (mBagList.size() % (column * row) != 0) {
                pageCount++;
            }
            noDataLayout.setVisibility(GONE);
            giftDataLayout.setVisibility(VISIBLE);
        } else {
            pageCount = 0;
            noDataLayout.setVisibility(VISIBLE);
            // Unlike the gift tab, the data area is made INVISIBLE here rather than GONE, so it
            // still takes up its layout space.
            giftDataLayout.setVisibility(INVISIBLE);
        }
        initDotNavigator();
        bagViewBinder = new BagViewBinder();
        // A new binder starts with no selection, so the stored bag item is cleared to match it.
        selectBagBean = null;
        // A bag tap stores the item, marks its name as selected in the binder and re-binds the
        // live bag pages.
        bagViewBinder.setOnBagItemListener((position, bagList) -> {
            selectBagBean = bagList;
            bagViewBinder.setSelectedName(bagList.getName());
            if (bagPagerAdapter != null) {
                bagPagerAdapter.refreshSelectedState();
            }
        });
        bagPagerAdapter = new BagPagerAdapter();
        vpGift.setAdapter(bagPagerAdapter);
        ViewPagerHelper.bind(indicators, vpGift);
    }

    /**
     * 扣除金币
     */
    public void deductCoin(double sub) {
        if (tvCoin == null) {
            return;
        }
        // Both labels are rebuilt from the logged-in user's current balance and ticket count.
        tvCoin.setText("球钻" + LoginService.getUser().getData().getBalance() + " >");
        tvTicketNum.setText("球票" + LoginService.getUser().getData().getTicket() + " >");
    }

    /**
     * This replaces the list. With refresh while the bag tab is showing, initBagPager rebuilds
     * the pages and pageCount on the page shown; otherwise live pages are re-bound with a payload.
     */
    public void setBagList(List<NobilityBagListBean> bagList, boolean isRefresh) {
        mBagList = bagList;
        if (isRefresh && selectType == 2) {
            // The current page is kept across the rebuild and restored without animation.
            int page = vpGift.getCurrentItem();
            initBagPager();
            vpGift.setCurrentItem(page, false);
        } else if (isRefresh && bagPagerAdapter != null) {
            // If the bag tab is not showing but a bag adapter exists, its live pages are re-bound
            // with a payload instead.
            bagPagerAdapter.refreshSelectChange();
        }
    }

    /**
     * 获取礼物列表
     */
    private List<GiftBean> getGiftListByPosition(int position) {
        if (!Utils.isEmpty(giftBeans)) {
            // Slice of the page at this position. With 4 × 2 and position 1 it runs from index 8
            // up to min(7 × 2 + 2, size) = min(16, size), so 11 gifts give items 8 to 10.
            int fromIndex = position * column * row;
            int toIndex = Math.min((column * row - 1) * (position + 1) + position + 1, giftBeans.size());
            return giftBeans.subList(fromIndex, toIndex);
        }
        return new ArrayList<>();
    }

    /**
     *  获取背包列表
     */
    private List<NobilityBagListBean> getBagListByPosition(int position) {
        // Same slicing as the gift list, applied to mBagList.
        if (!Utils.isEmpty(mBagList)) {
            int fromIndex = position * column * row;
            int toIndex = Math.min((column * row - 1) * (position + 1) + position + 1, mBagList.size());
            return mBagList.subList(fromIndex, toIndex);
        }
        return new ArrayList<>();
    }

    /**
     * Any visibility other than GONE, INVISIBLE included, reports onShow. Nothing is reported
     * while no listener is set.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (onSendListener == null) {
            return;
        }
        if (visibility == GONE) {
            onSendListener.onDismiss();
        } else {
            onSendListener.onShow();
        }
    }

    /**
     * Fills the balance and ticket labels from the logged-in user's data, and skips this while the
     * views are unbound.
     */
    public void setCoin(double balance) {
        if (tvCoin != null) {
            tvCoin.setText("球钻" + LoginService.getUser().getData().getBalance() + " >");
            tvTicketNum.setText("球票" + LoginService.getUser().getData().getTicket() + " >");
        }
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * Callbacks raised by the panel: a gift send that has passed the balance checks, a bag item
     * use, and each visibility change.
     */
    public interface OnSendListener {
        /**
         * 赠送礼物
         */
        void onSendGift(GiftBean selectedGift);

        /**
         * 显示
         */
        void onShow();

        /**
         * 隐藏
         */
        void onDismiss();
        /**
         * 选择背包
         */
        void onChangeBag(NobilityBagListBean bagBean);
    }

    /**
     * Builds one RecyclerView grid per page from the gift slice for that position, and all pages
     * share giftViewBinder.
     */
    public class GiftPagerAdapter extends PagerAdapter {

        /**
         * Maps page position to its adapter. Only pages the ViewPager currently holds are present,
         * because destroyItem removes them.
         */
        public HashMap<Integer, MultiTypeAdapter> adapterHashMap = new HashMap<>();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView pagerView = new RecyclerView(mContext);
            // Grid width comes from column, so each page shows column items per row and as many
            // rows as its slice needs.
            pagerView.setLayoutManager(new GridLayoutManager(mContext, column));

            //间距大小根据实际需求去指定，注意，实际宽度是在给定宽度上再加上设置的间距
            GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                    .margin(0, 0)
                    .color(R.color.transparent) //可根据情况改成不同颜色
                    .horSize(ResourceUtils.dp2px(8))
                    .verSize(ResourceUtils.dp2px(13)).build();//分割线颜色和大小
            pagerView.addItemDecoration(itemDecoration);
            pagerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            List<GiftBean> giftList = new ArrayList<>();
            // The page keeps its own copy of the slice, so it does not hold a view into giftBeans.
            giftList.addAll(getGiftListByPosition(position));
            adapter.register(GiftBean.class, giftViewBinder);
            adapter.setItems(giftList);
            pagerView.setAdapter(adapter);
            container.addView(pagerView);
            // Stored so that refreshSelectedState can reach this page's adapter while the page is
            // alive.
            adapterHashMap.put(position, adapter);
            return pagerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Removing the entry keeps refreshes limited to pages that still exist.
            adapterHashMap.remove(position);
        }

        public void refreshSelectedState() {
            for (MultiTypeAdapter adapter : adapterHashMap.values()) {
                // Notifying with a payload re-binds every item on each live page, letting the
                // binder update just the selection state.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "refresh_select_state");
            }
        }
    }

    /**
     * Works like the gift pager but over mBagList slices with bagViewBinder, and it has two
     * refresh methods that send different payloads.
     */
    public class BagPagerAdapter extends PagerAdapter {

        public HashMap<Integer, MultiTypeAdapter> adapterHashMap = new HashMap<>();

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView pagerView = new RecyclerView(mContext);
            pagerView.setLayoutManager(new GridLayoutManager(mContext, column));

            //间距大小根据实际需求去指定，注意，实际宽度是在给定宽度上再加上设置的间距
            GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mContext)
                    .margin(0, 0)
                    .color(R.color.transparent) //可根据情况改成不同颜色
                    .horSize(ResourceUtils.dp2px(8))
                    .verSize(ResourceUtils.dp2px(13)).build();//分割线颜色和大小
            pagerView.addItemDecoration(itemDecoration);
            pagerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            List<NobilityBagListBean> bagList = new ArrayList<>();
            bagList.addAll(getBagListByPosition(position));
            adapter.register(NobilityBagListBean.class, bagViewBinder);
            adapter.setItems(bagList);
            pagerView.setAdapter(adapter);
            container.addView(pagerView);
            adapterHashMap.put(position, adapter);
            return pagerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            adapterHashMap.remove(position);
        }

        public void refreshSelectedState() {
            for (MultiTypeAdapter adapter : adapterHashMap.values()) {
                // Called after a bag item is tapped.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "REFRESH_BAG_SELECT_STATE");
            }
        }

        public void refreshSelectChange() {
            for (MultiTypeAdapter adapter : adapterHashMap.values()) {
                // Called by setBagList when the list is refreshed while the gift tab is showing.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "REFRESH_SELECT_STATE");
            }
        }
    }
}
