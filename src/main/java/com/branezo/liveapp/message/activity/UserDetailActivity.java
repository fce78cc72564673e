/*
 * Shows a user's profile page. The user is found either from an integer id in the launching Intent
 * or, when that id is 0, from a name that is looked up to a mobile number. Three requests then
 * run: the profile, the user's favoured-anchor list and the viewer's own info. The profile fills
 * the header, counts, remark and follow button, and its iv and uniqueId key the favour request,
 * which fills the notice, live status and a horizontal list backed by mItems. The viewer's info,
 * the profile's VIP flag and isSelf decide which follow, chat and details controls appear. Follow
 * changes and an "UPDATE_REMARK" bus event reload everything; bus registration spans initView to
 * onDestroy.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.BottomPopup;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.message.adapter.UserDetailAnchorListViewBinder;
import com.branezo.liveapp.message.entity.FavorModel;
import com.branezo.liveapp.message.entity.UserSpaceBean;
import com.branezo.liveapp.message.entity.UserSpaceInfo;
import com.branezo.liveapp.message.entity.UserSpaceInfoResponse;
import com.branezo.liveapp.mine.activity.PersonInfoActivity;
import com.branezo.liveapp.mine.entity.PersonInfoRes;
import com.branezo.liveapp.mine.entity.ResString;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity {

    /**
     * 用户ID
     */
    public static final String EXTRA_USER_ID = "USER_ID";
    /**
     * Intent key for a user name, used to look the user up only when the id extra is missing or 0.
     */
    public static final String EXTRA_USER_NAME = "extra_user_name";
    @BindView(R.id.btn_edit_info)
    public AppCompatButton btnEditInfo;
    @BindView(R.id.civ_user_header)
    public CircleImageView civUserHeader;
    @BindView(R.id.tv_user_remark)
    public TextView tvUserRemark;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.btn_focus)
    public AppCompatButton btnFocus;
    @BindView(R.id.btn_private)
    public AppCompatButton btnPrivate;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.tv_focus_count)
    public TextView tvFocusCount;
    @BindView(R.id.iv_living_tag)
    public ImageView ivLivingTag;
    @BindView(R.id.rl_enter_living_room)
    public RelativeLayout rlEnterLivingRoom;
    @BindView(R.id.ll_match_info)
    public LinearLayout llMatchInfo;
    @BindView(R.id.ll_notice)
    public LinearLayout llNotice;
    @BindView(R.id.tv_match_info)
    public TextView tvMatchInfo;
    @BindView(R.id.tv_living_match_info)
    public TextView tvLivingMatchInfo;
    @BindView(R.id.rv_anchor_list)
    public RecyclerView rvAnchorList;
    @BindView(R.id.iv_prize)
    public ImageView ivPrize;
    @BindView(R.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R.id.tv_notice_content)
    public TextView tvNoticeContent;
    @BindView(R.id.iv_more_details)
    public ImageView ivMoreDetails;
    @BindView(R.id.tv_see_more)
    public TextView tvSeeMore;
    /**
     * Starts as the name extra, then is replaced by the nickname from each profile response;
     * passed with headImg when opening private chat.
     */
    public String userName;
    public String headImg;

    /**
     * Stores an int id, so initData takes the id path; FLAG_ACTIVITY_NEW_TASK is added for
     * non-Activity contexts, which cannot start an activity into an existing task.
     */
    public static void enter(Context context, int userId, String roomNum) {

        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra("roomNum", roomNum);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    /**
     * Puts no id extra, so initData reads 0 and requestUserSpace resolves the user by name.
     */
    public static void enterByName(Context context, String name, String roomNum) {

        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(EXTRA_USER_NAME, name);
        intent.putExtra("roomNum", roomNum);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Id from the intent, widened from int, or the id returned by the name lookup; 0 means the
     * user must still be resolved by name.
     */
    public long userId;
    /**
     * Room opened by the enter-living-room row; set only by the favour response, so it stays 0
     * until that arrives.
     */
    public long roomId;
    public String roomNum;
    /**
     * Target of follow, unfollow, private chat and details; taken from the profile's userId field
     * in setPageInfo.
     */
    public int chatId;
    /**
     * 1 when the profile is the viewer's own; copied in setPageInfo and read later in the
     * requestMyInfo callback.
     */
    public int isSelf;
    /**
     * Shared by reference with mAdapter in initView; setPageFavor clears and refills this same
     * instance, so it must not be reassigned.
     */
    public List<FavorModel> mItems = new ArrayList<>();
    public MultiTypeAdapter mAdapter;
    public UserDetailAnchorListViewBinder viewBinder;

    @Override
    public void initData() {

        // A missing extra gives the default 0, which routes requestUserSpace to the name lookup.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
        roomNum = getIntent().getStringExtra("roomNum");
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        requestUserSpace();
    }

    /**
     * 获取用户空间信息
     */
    private void requestUserSpace() {
        // After one successful lookup userId is non-zero, so later reloads after a follow change
        // or remark update go straight to the by-id request.
        if (userId == 0) {
            Api.queryUserMobileByName(userName, new RequestCallback<UserInfo>() {

                @Override
                public void onSucceed(UserInfo res) {
                    // A null response or an empty mobile is treated as a failure: only a generic
                    // error toast is shown and nothing on the page is filled.
                    if (res != null && !TextUtils.isEmpty(res.getMobile())) {
                        userId = res.getId();
                        requestUserSpaceByMobile(res.getMobile());
                    } else {
                        ToastUtils.showCenter(R.string.net_request_error);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                    ToastUtils.toastApiError(msg);
                }

                @Override
                public void onError() {

                    ToastUtils.toastApiError("");
                }
            });
        } else {
            requestUserSpaceByUserId();
        }
    }

    /**
     * Success handling matches the by-id path: setPageInfo runs first so chatId and isSelf are set
     * before the favour and my-info requests are started, and those two then run independently.
     */
    private void requestUserSpaceByMobile(String mobile) {
        Api.requestUserSpaceByMobile(mobile, new RequestCallback<UserSpaceBean>() {
            @Override
            public void onSucceed(UserSpaceBean res) {
                ViseLog.d(res);
                setPageInfo(res);
                requestFavorAnchor(res.getIv(), res.getUniqueId());
                requestMyInfo(res);
            }

            @Override
            public void onFailed(int code, String msg) {

                ToastUtils.toastApiError(msg);
            }

            @Override
            public void onError() {

                ToastUtils.toastApiError("");
            }
        });
    }

    private void requestUserSpaceByUserId() {

        // Sends the id together with the roomNum extra, which may be null when the launcher passed
        // none.
        Api.getUserSpaceInfo(userId, roomNum, new RequestCallback<UserSpaceBean>() {
            @Override
            public void onSucceed(UserSpaceBean res) {

                ViseLog.d(res);
                setPageInfo(res);
                requestFavorAnchor(res.getIv(), res.getUniqueId());
                requestMyInfo(res);
            }

            @Override
            public void onFailed(int code, String msg) {

                ToastUtils.toastApiError(msg);
            }

            @Override
            public void onError() {

                ToastUtils.toastApiError("");
            }
        });
    }

    /**
     * Controls are hidden only when both the viewer's and the profile's isVip are 0. Otherwise
     * follow is shown, and chat and details are shown only if MenuUtil.displayPrivateMessage() is
     * true and isSelf is not 1. Example: viewer isVip 1, profile isVip 0, menu flag true, isSelf 1
     * gives follow visible, chat and details gone.
     */
    private void requestMyInfo(UserSpaceBean userSpaceBean) {

        Api.requestPersonInfo(new RequestCallback<PersonInfoRes>() {
            @Override
            public void onSucceed(PersonInfoRes res) {

                if (res.getData().getIsVip() == 0 && userSpaceBean.getIsVip() == 0 ) {
                    btnFocus.setVisibility(View.GONE);
                    btnPrivate.setVisibility(View.GONE);
                    ivMoreDetails.setVisibility(View.GONE);
                } else {
                    btnFocus.setVisibility(View.VISIBLE);
                    btnPrivate.setVisibility(View.VISIBLE);
                    ivMoreDetails.setVisibility(View.VISIBLE);
                    //控制是否显示私聊按钮
                    if(MenuUtil.displayPrivateMessage()){
                        //如果是自己就隐藏私聊按钮
                        if(isSelf==1){
                            btnPrivate.setVisibility(View.GONE);
                            ivMoreDetails.setVisibility(View.GONE);
                        }else{
                            btnPrivate.setVisibility(View.VISIBLE);
                            ivMoreDetails.setVisibility(View.VISIBLE);
                        }
                    }else{
                        btnPrivate.setVisibility(View.GONE);
                        ivMoreDetails.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailed(int code, String msg) {

                ToastUtils.toastApiError(msg);
            }

            @Override
            public void onError() {

                ToastUtils.toastApiError("");

            }
        });
    }

    /**
     * Keys the request with the iv and uniqueId taken from the profile response; a null data field
     * hides the match-info block instead of filling the page.
     */
    private void requestFavorAnchor(String iv, String uniqueId) {

        Api.getFavorAnchorInfo(iv, uniqueId, new RequestCallback<UserSpaceInfoResponse>() {
            @Override
            public void onSucceed(UserSpaceInfoResponse res) {
                ViseLog.d(res);
                if (res.getData() != null) {
                    setPageFavor(res.getData());
                } else {
                    llMatchInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

                ToastUtils.toastApiError(msg);
            }

            @Override
            public void onError() {

                ToastUtils.toastApiError("");

            }
        });

    }

    /**
     * Clearing first keeps repeated reloads from duplicating list entries.
     */
    private void setPageFavor(UserSpaceInfo res) {

        if (!mItems.isEmpty()) mItems.clear();
        roomId = res.getRoomId();
        // Sets the raw notice; when it is non-empty it is overwritten below with the prefixed,
        // link-styled text, and when empty the whole notice block is hidden.
        tvNoticeContent.setText(res.getNotice());
        // State 1 shows the live tag and the time elapsed since startTime; any other state shows
        // the next match time, or a placeholder when none is given.
        if (res.getState() == 1) {
            ivLivingTag.setVisibility(View.VISIBLE);
            tvLivingMatchInfo.setText("已开播 " + CommonUtils.formatElapsedTime(res.getStartTime()));
        } else {
            ivLivingTag.setVisibility(View.GONE);
            if (TextUtils.isEmpty(res.getNextMatchTime())) {

                tvLivingMatchInfo.setText("直播预告: " + "暂无");
            } else {
                tvLivingMatchInfo.setText("直播预告: " + res.getNextMatchTime());
            }
        }
        // An empty title hides the match-info block, so the placeholder text set here is not
        // visible.
        if (TextUtils.isEmpty(res.getTitle())) {
            llMatchInfo.setVisibility(View.GONE);
            tvMatchInfo.setText("暂未开播");
        } else {
            llMatchInfo.setVisibility(View.VISIBLE);
            tvMatchInfo.setText(res.getTitle());
        }
        if (TextUtils.isEmpty(res.getNotice())) {
            llNotice.setVisibility(View.GONE);
        } else {
            llNotice.setVisibility(View.VISIBLE);
            tvNoticeContent.setText("公告: " + res.getNotice());
            setLinkClickable(tvNoticeContent);
        }
        // Refills the shared list and tells the adapter to redraw the whole horizontal row.
        mItems.addAll(res.getFavorList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills header fields and sets chatId, userName, headImg and isSelf, which later clicks and
     * requestMyInfo read.
     */
    private void setPageInfo(UserSpaceBean res) {

        chatId = res.getUserId();
        userName = res.getNickName();
        headImg = res.getPortrait();
        ImageUtils.loadImage(civUserHeader, res.getPortrait(), R.drawable.ic_user_head_default);
        tvNickName.setText("昵称: " + res.getNickName());
        //用户备注
        if (TextUtils.isEmpty(res.getRemark())) {
            tvUserRemark.setText(res.getNickName());
            tvNickName.setVisibility(View.GONE);
        } else {
            tvUserRemark.setText(res.getRemark());
            if (res.getRemark().equals(res.getNickName())) {
                tvNickName.setVisibility(View.GONE);
            } else {
                tvNickName.setVisibility(View.VISIBLE);
            }
        }
        tvUserId.setText("用户ID: " + res.getUserCode());
        tvFansCount.setText("" + res.getFanNum());
        tvFocusCount.setText("" + res.getFollowNum());
        isSelf = res.getIsSelf();
        if (res.getIsSelf() == 1) {
            btnEditInfo.setVisibility(View.VISIBLE);
        } else {
            btnEditInfo.setVisibility(View.GONE);
        }
        // Four label cases from isAttention and isReverseAttention. onClick reads this label to
        // choose between follow and unfollow, so these strings must match the ones checked there.
        // Example: isAttention 0 and isReverseAttention 1 give "回关" with the gradient background
        // and white text, and a click calls addFollow.
        if (res.getIsAttention() == 1) {
            if (res.getIsReverseAttention() == 1) {
                btnFocus.setText("互相关注");
            } else {
                btnFocus.setText("已关注");
            }
            btnFocus.setBackground(getResources().getDrawable(R.drawable.shape_button_bg));
            btnFocus.setTextColor(getResources().getColor(R.color.c_666666));
        } else {
            if (res.getIsReverseAttention() == 1) {
                btnFocus.setText("回关");
            } else {
                btnFocus.setText("关注");
            }
            btnFocus.setBackground(getResources().getDrawable(R.drawable.gradient_shape_focus_bg));
            btnFocus.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Linkify adds clickable spans for web URLs to the view's text. The text is copied into a new
     * SpannableString, and over each existing clickable span's range another ClickableSpan is
     * added that paints blue3 without underline and, on click, shows a toast of the whole text.
     */
    public void setLinkClickable(final TextView textView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        CharSequence text = textView.getText();
        Spannable spannable = new SpannableString(text);
        // Length of the full text, so every span in it is collected.
        final int length = text.length();
        ClickableSpan[] spans = spannable.getSpans(0, length, ClickableSpan.class);
        for (ClickableSpan span : spans) {
            final int spanStart = spannable.getSpanStart(span);
            final int spanEnd = spannable.getSpanEnd(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ToastUtils.showCenter(""+ String.valueOf(spannable));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.blue3));
                    ds.setUnderlineText(false);
                }
            }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without a LinkMovementMethod, taps on the spans would not be dispatched to their
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Registering here is what lets updateRemark receive "UPDATE_REMARK".
     */
    @Override
    public void initView() {
        BusUtils.register(this);
        // On Lollipop and later the layout extends under a transparent status bar; on KitKat the
        // translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Horizontal list over mItems, with a binder for FavorModel whose item click opens that
        // anchor's room by its roomId.
        rvAnchorList.setLayoutManager(new LinearLayoutManager(UserDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        rvAnchorList.setAdapter(mAdapter);

        viewBinder = new UserDetailAnchorListViewBinder();
        mAdapter.register(FavorModel.class, viewBinder);
        viewBinder.setOnItemClickListener(new UserDetailAnchorListViewBinder.OnItemClickListener() {

            @Override
            public void onItemClick(int position, FavorModel bean) {

                LiveRoomActivity.startActivity(UserDetailActivity.this, bean.getRoomId());
            }
        });
    }


    @OnClick({R.id.btn_edit_info,
            R.id.btn_focus,
            R.id.btn_private,
            R.id.tv_see_more,
            R.id.rl_badge_wall,
            R.id.rl_enter_living_room,
            R.id.rl_week_contribute,
            R.id.iv_more_details,
            R.id.tv_like_anchor_text})
    public void onClick(View v) {
        // Each case handles one of the ids bound in the annotation above.
        switch (v.getId()) {
            case R.id.btn_edit_info:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.btn_focus:
                // "关注" or "回关" means the viewer is not following yet, so it follows; any other
                // label opens the unfollow confirmation.
                if ("关注".equals(btnFocus.getText().toString()) || "回关".equals(btnFocus.getText().toString())) {
                    addFollow(chatId);
                } else {
                    showDeleteDialog();

                }
                break;
            case R.id.btn_private:
                ChatMessageActivity.enterChat(this, chatId, userName, headImg);
                break;
            case R.id.iv_more_details:
                // The details screen takes the chat id as a string.
                ChatUserInfoActivity.enter(this, "" + chatId);
                break;
            case R.id.rl_badge_wall:
                BadgeWallActivity.enter(this);
                break;
            case R.id.rl_enter_living_room:
                LiveRoomActivity.startActivity(this, roomId);
                break;
            case R.id.rl_week_contribute:
                WeekContributeActivity.enter(this);
                break;
            case R.id.tv_see_more:
                // A max of exactly 3 lines expands the notice to unlimited and changes the label;
                // any other value, including the layout's starting one, collapses it to 3.
                if (tvNoticeContent.getMaxLines() == 3) {
                    tvNoticeContent.setMaxLines(Integer.MAX_VALUE);
                    tvSeeMore.setText("收起");
                } else {
                    tvNoticeContent.setMaxLines(3);
                    tvSeeMore.setText("更多");
                }
                break;
            case R.id.tv_like_anchor_text:
                // Passes the favour list as a JSON extra; an empty list sends an empty string
                // instead of a JSON array.
                String json = "";
                if(!mItems.isEmpty()){
                    json = GsonUtils.toJson(mItems);
                }
                Intent intent = new Intent(this, FavorAnchorActivity.class);
                intent.putExtra("anchorList", json);
                startActivity(intent);
            default:
                break;
        }
    }


    public BottomPopup mBottomPopup;

    /**
     * Builds a three-row popup: row 0 is a title with no action, row 1 confirms and unfollows, row
     * 2 cancels. The popup is kept in a field so the listener can dismiss it, and it is anchored
     * to btnFocus.
     */
    private void showDeleteDialog() {
        ArrayList<BottomItem> tests = new ArrayList<>();

        BottomItem item = new BottomItem();
        item.setTitle("目前是互关好友，是否取消关注?");
        item.setColorId(R.color.c_666666);
        item.setTextSize_sp(14);
        tests.add(item);

        BottomItem item2 = new BottomItem();
        item2.setTitle("确定");
        item2.setColorId(R.color.c_F26565);
        item2.setTextSize_sp(16);
        tests.add(item2);

        BottomItem item3 = new BottomItem();
        item3.setTitle("取消");
        item3.setColorId(R.color.c_333333);
        item3.setTextSize_sp(16);
        tests.add(item3);

        mBottomPopup = new BottomPopup(this, tests, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // Position 0, the title row, matches no case and leaves the popup open.
                switch (position) {
                    case 1:
                        cancelFollow(chatId);
                        mBottomPopup.dismiss();
                        break;
                    case 2:
                        mBottomPopup.dismiss();
                        break;
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        mBottomPopup.show(btnFocus);
    }

    //取消关注
    private void cancelFollow(int chatId) {

        Api.cancelAttention(chatId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString res) {

                ToastUtils.showCenter("取消关注");
                requestUserSpace();
                BusUtils.post("FOLLOW_OPERATION");
                BusUtils.post("FOCUS_LIST_REFRESH");
            }

            @Override
            public void onFailed(int code, String msg) {

                ToastUtils.showCenter(msg);
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    //添加关注
    private void addFollow(int chatId) {

        // Same flow as cancelFollow but adds the follow; the reload changes the label so the next
        // click unfollows.
        Api.addAttention(chatId, new RequestCallback<ResString>() {
            @Override
            public void onSucceed(ResString res) {

                ToastUtils.showCenter("关注成功");
                requestUserSpace();
                BusUtils.post("FOLLOW_OPERATION");
                BusUtils.post("FOCUS_LIST_REFRESH");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter(msg);

            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
            }
        });
    }

    /**
     * Reloads the profile after a remark change posted elsewhere; delivery works only between
     * registration in initView and unregistration in onDestroy.
     */
    @BusUtils.Bus(tag = "UPDATE_REMARK")
    public void updateRemark() {

        requestUserSpace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity.
        BusUtils.unregister(this);
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public int setStatusBarColorInt() {
        // Transparent, matching the window set up in initView.
        return Color.TRANSPARENT;
    }

}
