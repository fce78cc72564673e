/*
 * Shows one noble tier's perks and prices and lets the user open or renew it from an anchor's
 * room. getInstance packs the room id, anchor id, anchor nickname and tier bean into arguments;
 * initViews unpacks them, wires the button, fills the views, then calls refreshInfo. The
 * owned-tier list and a static balance string come from the hosting NobleStatusActivity. A tap
 * checks the balance and compares owned tiers with this one to pick a dialog; once the user
 * confirms, the purchase is posted and the activity closes on success.
 */
package com.branezo.liveapp.live.subfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.subactivity.NobleStatusActivity;
import com.branezo.liveapp.mine.entity.NobleListResponse;
import com.branezo.liveapp.mine.entity.UserNobilitiesBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NobleStatusFragment extends BaseFragment {

    public static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";
    public static final String NOBLE_INFO = "NOBLE_INFO";

    @BindView(R.id.iv_noble_logo)
    public ImageView ivNobleLogo;
    @BindView(R.id.iv_noble_logo_1)
    public ImageView ivNobleLogo1;
    @BindView(R.id.tv_noble_desc_1)
    public TextView tvNobleDesc1;
    @BindView(R.id.tv_noble_desc_2)
    public TextView tvNobleDesc2;
    @BindView(R.id.tv_noble_desc_3)
    public TextView tvNobleDesc3;
    @BindView(R.id.tv_noble_desc_4)
    public TextView tvNobleDesc4;
    @BindView(R.id.tv_noble_desc_6)
    public TextView tvNobleDesc6;
    @BindView(R.id.tv_noble_desc_7)
    public TextView tvNobleDesc7;
    @BindView(R.id.ll_noble_notice)
    public LinearLayout llNobleNotice;
    @BindView(R.id.ll_bubble_layout)
    public LinearLayout llBubbleLayout;

    @BindView(R.id.tv_open_noble)
    public TextView tvOpenNoble;
    @BindView(R.id.tv_renew_noble)
    public TextView tvRenewNoble;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_open_source)
    public TextView tvOpenSource;
    @BindView(R.id.tv_open_btn)
    public TextView tvOpenBtn;

    /**
     * The tier shown and bought here; when it is absent from the arguments, initData leaves the
     * layout's defaults and the click handler returns early.
     */
    public NobleListResponse.NobleIdentitiesBean mIdentitiesBean;
    public String nickName;
    public long roomId;
    public long anchorId;
    /**
     * Set true by checkRenewState when the user already holds this tier; it picks the renewal
     * wording and lets a balance at or above the full price pass the click check.
     */
    public boolean isRenew = false;

    public static NobleStatusFragment getInstance(long roomId, long anchorId, String nickName, NobleListResponse.NobleIdentitiesBean bean) {
        NobleStatusFragment fragment = new NobleStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NICKNAME, nickName);
        bundle.putLong(EXTRA_ROOM_ID, roomId);
        bundle.putLong(EXTRA_ANCHOR_ID, anchorId);
        bundle.putSerializable(NOBLE_INFO, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // Missing arguments leave both ids at 0 and the name and bean null.
        if (getArguments() != null) {
            roomId = getArguments().getLong(EXTRA_ROOM_ID, 0);
            anchorId = getArguments().getLong(EXTRA_ANCHOR_ID, 0);
            nickName = getArguments().getString(EXTRA_NICKNAME);
            mIdentitiesBean = (NobleListResponse.NobleIdentitiesBean) getArguments().getSerializable(NOBLE_INFO);
        }
        // The listener is wired before the data is filled, and it reads mIdentitiesBean only at
        // click time.
        initListener();
        initData();
    }

    private void initData() {
        if (mIdentitiesBean != null) {
            ImageUtils.load(mIdentitiesBean.getLogo(), ivNobleLogo);
            ImageUtils.load(mIdentitiesBean.getAnimationImg(), R.drawable.icon_noble_content_1, ivNobleLogo1);
            if (StringUtils.isNotNull(mIdentitiesBean.getDescription())) {
                tvNobleDesc1.setText(mIdentitiesBean.getDescription() + "\n公屏入场通知");
            }
            if (mIdentitiesBean.getDiscount() != null) {
                // The discount fraction is scaled to tenths-of-price notation, so 0.85 becomes 8.5
                // and 0.9 becomes 9.0.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                String discountValue = decimalFormat.format(mIdentitiesBean.getDiscount().doubleValue() * 10);
                tvNobleDesc2.setText("惊喜礼遇\n续费" + discountValue + "折");
            }
            if (StringUtils.isNotNull(mIdentitiesBean.getName())) {
                tvNobleDesc3.setText("专属身份\n" + mIdentitiesBean.getName() + "勋章");
                tvOpenNoble.setText("开通" + mIdentitiesBean.getName() + ": " + mIdentitiesBean.getPrice() + "球钻/月");
                tvRenewNoble.setText("续费" + mIdentitiesBean.getName() + ": " + mIdentitiesBean.getDiscountPrice() + "球钻/月");
            }
            // Above level 1 the text shows a range, so level 3 reads 1~3; level 1 or lower shows
            // the single level.
            if (mIdentitiesBean.getBarrageLevel() > 1) {
                tvNobleDesc4.setText("尊享" + mIdentitiesBean.getBubbleLevel() + "级气泡" + mIdentitiesBean.getBubbleNum() + "个\n解锁1~" + mIdentitiesBean.getBarrageLevel() + "级粉丝弹幕");
            } else {
                tvNobleDesc4.setText("尊享" + mIdentitiesBean.getBubbleLevel() + "级气泡" + mIdentitiesBean.getBubbleNum() + "个\n解锁" + mIdentitiesBean.getBarrageLevel() + "级粉丝弹幕");
            }
            // Cleared first so that running initData again does not pile up extra dots.
            llBubbleLayout.removeAllViews();
            if (StringUtils.isNotNull(mIdentitiesBean.getColor())) {
                // Each comma-separated colour becomes a 4dp dot with 2dp side margins; an entry
                // Color.parseColor cannot read throws out of initData.
                String[] colors = mIdentitiesBean.getColor().split(",");
                for (int i = 0; i < colors.length; i++) {
                    CircleImageView view = new CircleImageView(getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ResourceUtils.dp2px(4), ResourceUtils.dp2px(4));
                    lp.setMargins(ResourceUtils.dp2px(2), 0, ResourceUtils.dp2px(2), 0);
                    view.setBackgroundColor(Color.parseColor(colors[i]));
                    view.setLayoutParams(lp);
                    llBubbleLayout.addView(view);
                }
            }

            // Only the value 1 selects the platform-wide broadcast text; any other value shows the
            // room-only text.
            if (mIdentitiesBean.getIsBroadcast() == 1) {
                tvNobleDesc6.setText("开通续费时\n全平台广播");
            } else {
                tvNobleDesc6.setText("开通续费时\n房间广播");
            }

            // The notice row shows only when the tier grants at least one free ad barrage.
            if (mIdentitiesBean.getHornNum() > 0) {
                llNobleNotice.setVisibility(View.VISIBLE);
                tvNobleDesc7.setText(mIdentitiesBean.getHornNum() + "个免费发送广告弹幕\n范围：所有直播间");
            } else {
                llNobleNotice.setVisibility(View.GONE);
            }

            tvOpenSource.setText("由主播“" + nickName + "”为您开通");

            // Runs after the views are filled, so the button label reflects the renew state.
            refreshInfo();
        }
    }

    private void initListener() {
        tvOpenBtn.setOnClickListener((v) -> {
            // Any exception here is caught and printed, including a null or unparsable static
            // balance, so the tap then shows nothing.
            try {
                if (mIdentitiesBean == null) return;
                ArrayList<UserNobilitiesBean> userList = getUserList();
                double userBalanceVal = Double.parseDouble(NobleStatusActivity.userBalance);
                // Passes when renewing with a balance at or above the full price, or whenever the
                // balance covers the discount price; for example, balance 80 with price 100 and
                // discount price 90 fails, and the shortage toast shows.
                if ((isRenew && userBalanceVal >= mIdentitiesBean.getPrice().doubleValue()) || userBalanceVal >= mIdentitiesBean.getDiscountPrice().doubleValue()) {
                    if (userList != null && userList.size() > 0) {
                        // Find the highest noble identity the user already owns
                        String last = mIdentitiesBean.getName();
                        // Starting at 0 means any owned tier with a positive id wins; owned ids 2
                        // and 5 give 5, together with that tier's name.
                        int nobleId = 0;
                        for (int i = 0; i < userList.size(); i++) {
                            if (userList.get(i).getNobilityId() > nobleId) {
                                nobleId = userList.get(i).getNobilityId();
                                last = userList.get(i).getName();
                            }
                        }
                        // A higher owned tier blocks the purchase until it expires, the same tier
                        // goes to confirmation as a renewal, and a lower one warns that the new
                        // tier will display first.
                        if (nobleId > mIdentitiesBean.getId()) {
                            showLowNobleDialog(last);
                        } else if (nobleId == mIdentitiesBean.getId()) {
                            showConfirmDialog();
                        } else {
                            showOpenNobleDialog(last);
                        }
                    } else {
                        // With no owned tiers, including a host that is not NobleStatusActivity,
                        // the plain confirm dialog shows.
                        showConfirmDialog();
                    }
                } else {
                    showNotBalanceDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts the purchase for anchorId, this tier and roomId behind a loading dialog that each
     * callback dismisses; success finishes the host activity, and failure shows the server message
     * or a fallback toast.
     */
    private void openNobleInfo() {
        showLoading(getContext());
        Api.postOpenNoble(anchorId, mIdentitiesBean.getId(), roomId, new RequestCallback<UserNobilitiesBean>() {
            @Override
            public void onSucceed(UserNobilitiesBean data) {
                dismissLoading();
                ToastUtils.showCenter("贵族身份开通成功");
                getActivity().finish();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter("开通贵族身份失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("开通贵族身份失败");
            }
        });
    }

    /**
     * Reads mIdentitiesBean without a null check; within this class it runs only after initData
     * has found the bean. The first owned entry that matches this tier's id relabels the button
     * and sets isRenew.
     */
    private void checkRenewState() {
        ArrayList<UserNobilitiesBean> userList = getUserList();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getNobilityId() == mIdentitiesBean.getId()) {
                tvOpenBtn.setText("续费");
                isRenew = true;
                break;
            }
        }
    }

    /**
     * Returns an empty list when the host is any other activity, so callers can loop without a
     * null check.
     */
    private ArrayList<UserNobilitiesBean> getUserList() {
        if (getActivity() instanceof NobleStatusActivity) {
            return ((NobleStatusActivity) getActivity()).getUserList();
        }
        return new ArrayList<>();
    }

    private void showNotBalanceDialog() {
        // Shows a centered toast rather than a dialog.
        ToastUtils.showCenter(R.string.ticket_is_not_enough);
    }

    /**
     * NobleName is the name of the highest owned tier; both buttons only close the dialog, so
     * nothing is bought.
     */
    private void showLowNobleDialog(String NobleName) {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage("您已拥有" + NobleName + "贵族身份，需要等" + NobleName + "贵族身份到期后才能开通贵族" + mIdentitiesBean.getName() + "哦！");
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), Dialog::dismiss);
        customDialog.show();
    }

    /**
     * Only confirm goes on to openNobleInfo; cancel just closes the dialog.
     */
    private void showOpenNobleDialog(String NobleName) {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage("您已拥有" + NobleName + "贵族身份，开通" + mIdentitiesBean.getName() + "贵族将优先显示" + mIdentitiesBean.getName() + "贵族身份，也可以在“背包”里自由切换身份，确定要继续开通吗？");
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog) -> {
            dialog.dismiss();
            openNobleInfo();
        });
        customDialog.show();
    }

    private void showConfirmDialog() {
        CustomDialog customDialog = new CustomDialog(getContext());
        // isRenew only picks the wording; confirm posts the same request in both cases.
        if (isRenew) {
            customDialog.setMessage("确定续费贵族身份?");
        } else {
            customDialog.setMessage("确定开通贵族身份?");
        }
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog) -> {
            dialog.dismiss();
            openNobleInfo();
        });
        customDialog.show();
    }

    /**
     * Re-applies the renew state and the balance text; the balance line keeps its old text while
     * the static balance is null.
     */
    public void refreshInfo() {
        checkRenewState();
        if (NobleStatusActivity.userBalance != null) {
            tvBalance.setText("球钻余额:" + NobleStatusActivity.userBalance);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_noble_status_layout;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onSecondResume() {

    }
}
