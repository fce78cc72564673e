/*
 * Runs the chat pane of a live room. It opens a chat WebSocket for the room and turns incoming
 * JSON frames into typed rows of one mixed list, which a MultiTypeAdapter draws. It sends the
 * user's text through the HTTP Api in one of several input modes. The chatType code, maxLength and
 * the show* flags form one shared mode: the style methods set them together, and the text watcher,
 * the send path and the top bar icons read them. Lifecycle order matters: initViews builds the
 * list, input and overlay layers, onLazyLoad connects and loads the gift table, onSecondResume
 * reconnects when the logged-in user changes, and onDestroyView removes the overlays and closes
 * the socket.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BusUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.dialog.CustomCommonDialog;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.entity.GiftBean;
import com.branezo.liveapp.competition.activity.AiAnalysisAssistantActivity;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.guessing.bean.GuessingRes;
import com.branezo.liveapp.guessing.util.GuessingUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.live.entity.BallFanRes;
import com.branezo.liveapp.live.entity.BubbleListResponse;
import com.branezo.liveapp.live.entity.ChatHistory;
import com.branezo.liveapp.live.entity.ChatHistoryResponse;
import com.branezo.liveapp.live.entity.ChatMessageBean;
import com.branezo.liveapp.live.entity.ChatMessageUser;
import com.branezo.liveapp.live.entity.ColorfulListResponse;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.live.entity.HornInfoResponse;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.live.entity.SystemChatTipMessage;
import com.branezo.liveapp.live.entity.SystemMessage;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.live.entity.UserBalanceBean;
import com.branezo.liveapp.live.entity.UserFreeMessage;
import com.branezo.liveapp.live.entity.UserShutUpMessage;
import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.liveroom.ad.GuessBannerAdapter;
import com.branezo.liveapp.live.liveroom.trtcroom.VoiceRoomAnchorActivity;
import com.branezo.liveapp.live.liveroom.trtcroom.VoiceRoomAudienceActivity;
import com.branezo.liveapp.live.subactivity.NobleStatusActivity;
import com.branezo.liveapp.live.viewbinder.AdBannerAdapter;
import com.branezo.liveapp.live.viewbinder.ChatSystemMessageViewBinder;
import com.branezo.liveapp.live.viewbinder.ColorfulTextViewBinder;
import com.branezo.liveapp.live.viewbinder.GiftMessageViewBinder;
import com.branezo.liveapp.live.viewbinder.RoomNoticeViewBinder;
import com.branezo.liveapp.live.viewbinder.RoomStateViewBinder;
import com.branezo.liveapp.live.viewbinder.SystemChatTipViewBinder;
import com.branezo.liveapp.live.viewbinder.TextChatMessageViewBinder;
import com.branezo.liveapp.live.viewbinder.WelComeItemViewBinder;
import com.branezo.liveapp.message.activity.ChatMessageActivity;
import com.branezo.liveapp.message.activity.UserDetailActivity;
import com.branezo.liveapp.message.entity.UserSpaceBean;
import com.branezo.liveapp.mine.activity.VoiceHistoryActivity;
import com.branezo.liveapp.mine.entity.ActiveNobilityResponse;
import com.branezo.liveapp.mine.entity.NobilityBagListBean;
import com.branezo.liveapp.mine.entity.NobilityBagResponse;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.util.SoftKeyBoardListener;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.socket.ChatSocketListener;
import com.branezo.liveapp.socket.WebSocketManager;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.LogUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ColorfulBarragePopupWindow;
import com.branezo.liveapp.widget.InviteEventDialog;
import com.branezo.liveapp.widget.LiveChatUserPopup;
import com.branezo.liveapp.widget.RoomKeeperNotice;
import com.branezo.liveapp.widget.ShieldPopupWindow;
import com.branezo.liveapp.widget.gift.GiftAnimLayout;
import com.branezo.liveapp.widget.gift.GiftInputLayout;
import com.branezo.liveapp.widget.gift.WelcomeAnimLayout;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.ui.base.CreateVoiceRoomBean;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;
import com.veldetor.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Response;

import okio.ByteString;

/**
 * Several paths cast getActivity() to LiveRoomActivity: gift animation, coin deduction, anchor
 * off-air and the mute state. The fragment therefore has to be attached to that activity. Around
 * the chat it also hosts the ad and guessing banners, the gift panel, the viewer filters, the
 * noble bag and the voice-room entry.
 */
public class ChatFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back. The two sides must use the same
     * names, because a key read under a different name silently gives 0, false or null.
     */
    public static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String EXTRA_MATCH_ID = "extra_match_id";
    public static final String EXTRA_MATCH_TYPE = "extra_match_type";
    public static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";
    public static final String EXTRA_USER_SHUT_UP = "extra_user_shut_up";
    public static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    public static final String EXTRA_ROOM_NUM = "EXTRA_ROOM_NUM";
    public static final String EXTRA_MICRO_ROOM = "extra_MICRO_ROOM";
    public static final String EXTRA_IS_SHOW_MSG = "extra_is_show_msg";

    // TRTC SDKAppID
    private static final int TRTC_SDK_APP_ID = 0;

    /**
     * Its visibility is set in two places. initViews shows it only when MenuUtil.displayGift()
     * allows. afterTextChanged hides it while there is text, showing tvSendMessage instead.
     */
    @BindView(R.id.btn_gift)
    public ImageView btnGift;
    @BindView(R.id.btn_expression)
    public ImageView ivEmotion;
    @BindView(R.id.gift_input_layout)
    public GiftInputLayout giftInputLayout;
    /**
     * Built in code by initViews and added to mRoot, not bound from the layout. onDestroyView
     * removes it and sets it to null, which is why most uses check it for null first.
     */
    public GiftAnimLayout giftAnimLayout;
    /**
     * Follows the same lifecycle as giftAnimLayout. It plays the animated banner for L02 noble
     * arrivals while showNobleWelcome is on.
     */
    public WelcomeAnimLayout welAnimLayout;
    @BindView(R.id.elEmotion)
    public EmotionLayout emotionLayout;
    @BindView(R.id.iv_live_ai)
    public ImageView ivLiveAi;
    @BindView(R.id.edit_chat_live_room)
    public EditText editChat;
    @BindView(R.id.cl_input_chat_layout)
    public ConstraintLayout clInputChatLayout;
    //消息布局
    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;
    @BindView(R.id.rl_root)
    public RelativeLayout mRoot;
    @BindView(R.id.recyclerView_chat)
    public RecyclerView mRecyclerView;
    @BindView(R.id.marquee_view_notice)
    public MarqueeView marqueeViewNotice;
    @BindView(R.id.rl_floating)
    public RelativeLayout rlFloating;
    @BindView(R.id.rl_live_letter)
    public RelativeLayout rlLiveLetter;
    @BindView(R.id.ballGameFanLayout)
    public FrameLayout ballGameFanLayout;
    /**
     * Switches editChat between the soft keyboard and the emoji panel. initViews builds it around
     * mRoot, inputLayout and emotionLayout, and onResume and onPause forward to it.
     */
    public EmotionKeyBroad emotionKeyBroad;
    /**
     * True while the reader follows the newest message. onScrolled clears it on a fast upward
     * scroll and sets it on a fast downward one. While it is false, new rows do not scroll the
     * list and may reveal the new-message card instead.
     */
    public boolean mAutoScroll = true;
    public MultiTypeAdapter mAdapter;
    /**
     * Backing list of mAdapter, holding mixed types: Integer for the room notice row, String for
     * connection state lines, SystemMessage, SystemChatTipMessage, WelComeMessage and
     * TextChatMessage. Each type is drawn by the binder registered for it in initViews, so an item
     * of any other class has no binder.
     */
    public List items = new ArrayList<>();
    /**
     * Set only in connect, once requestChatInfo answers, and set back to null by disConnect. A
     * null value means no socket is open.
     */
    public WebSocketManager webSocketManager;
    /**
     * Makes requestWelcome run once per connection cycle. onSecondResume resets it before
     * reconnecting.
     */
    public boolean hasRequestWelcome = false;
    /**
     * Set by the first onConnected. After that, onConnected inserts no second success line, and
     * the close, retry and failure callbacks insert nothing. onSecondResume does not reset it.
     */
    public boolean stateInserted = false;
    /**
     * Token returned by requestChatInfo. requestWelcome and requestChatHistory both send it, so
     * both run only after connect has stored it.
     */
    public String chatToken;
    public long roomId;
    public long matchId;
    public int sportType;
    public long anchorId;
    public String nickName;
    public String roomNum;
    /**
     * Id of the user the current socket was opened for, or -1 if it was opened while logged out.
     * loginStateChange compares it with the current login.
     */
    public long userId = -1;
    /**
     * Target user of an @ message, set by a long press on a chat line. It is passed to every
     * sendMessage call whatever chatType is.
     */
    public long atId;
    /**
     * Once the user closes the notice bar, this keeps it closed for the life of the fragment.
     * setNoticeInfo checks it before showing anchorNotice again.
     */
    public boolean isCloseNotice = false;
    /**
     * 1 while the anchor's voice room is open. It starts from the argument, M04 and M05 frames
     * change it, and setMicroState reads it to pick the icon.
     */
    public int microRoom;
    /**
     * Taps on chat, welcome and gift rows open the user popup only when this equals 1.
     */
    public int isShowMsg;
    public String anchorNotice;
    /**
     * Receives each T01 room-keeper frame, which is not added to the list. It also receives each
     * text message right after that message is queued for insertion.
     */
    public ChatListener chatListener;
    /**
     * Maps gift id to GiftBean, filled by loadLocalGift from the locally stored gift list.
     * showGiftMessage drops any G01 frame whose id is not in it.
     */
    public HashMap<Integer, GiftBean> giftMap = new HashMap<>();
    /**
     * Local copy of the noble bag shown in giftInputLayout. setBagListSate changes its state
     * fields and hands the whole list back to the panel.
     */
    public List<NobilityBagListBean> bagList = new ArrayList<>();
    public List<ColorfulListResponse.ListBean> mColorfulList = new ArrayList<>();
    public MultiTypeAdapter mColorfulAdapter;
    /**
     * These four flags drive the icons that setChatTopStyle draws. Every style method sets all
     * four, so at most one style looks selected at a time.
     */
    public boolean showNobilityDanmu = false;
    public boolean showNormal = false;
    public boolean showHorn = false;
    public boolean showColorful = false;
    /**
     * Barrage level of the chosen colored (M02) text. It picks that mode's top bar icon and is
     * sent as colorRoomLevel.
     */
    public int colorfulLevel;
    /**
     * Level and remaining count of the chosen bubble (M03) style, set from the bag or the bubble
     * picker. bubbleCount drops by one after each successful M03 send, and a send is refused once
     * it reaches 0.
     */
    public int mBubbleLevel;
    public int bubbleCount;
    @BindView(R.id.ad_banner_view)
    public Banner adBannerView;
    @BindView(R.id.iv_close_notice)
    public ImageView ivCloseNotice;
    @BindView(R.id.rl_notice)
    public ConstraintLayout rlNotice;
    @BindView(R.id.card_view_bottom_has_new_message)
    public CardView cardViewBottomHasNewMessage;
    @BindView(R.id.iv_colorful_state)
    public ImageView ivColorfulState;
    @BindView(R.id.iv_horn_state)
    public ImageView ivHornState;
    @BindView(R.id.iv_text_state)
    public ImageView ivTextState;
    @BindView(R.id.tv_colorful_danmu)
    public TextView tvColorfulDanmu;
    @BindView(R.id.ll_king_horn_detail)
    public LinearLayout llKingHornDetail;
    @BindView(R.id.ll_colorful_layout)
    public LinearLayout llColorfulLayout;
    @BindView(R.id.ll_chat_style)
    public LinearLayout llChatStyle;
    @BindView(R.id.colorful_recycler)
    public RecyclerView mColorfulRecycler;
    @BindView(R.id.tv_to_horn_detail)
    public TextView tvHornDetail;
    @BindView(R.id.tv_horn_count)
    public TextView tvHornCount;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_shield)
    public ImageView ivShield;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_micro_room)
    public ImageView ivMicroRoom;
    @BindView(R.id.iv_chat_noble)
    public ImageView ivChatNoble;
    @BindView(R.id.tv_message_tip)
    public ShapeTextView tvMessageTip;
    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;

    /**
     * Rebuilt on each successful guessing config answer. initBannerListener must run after it is
     * set, because it attaches the click handler to this instance.
     */
    public GuessBannerAdapter bannerAdapter;
    /**
     * Input limit that setChatTopStyle applies as a LengthFilter and the text watcher checks.
     * Normal and colored modes use 1000 and horn mode 20. Bubble and @ modes use 1000 plus their
     * prefix length, so the prefix does not eat into the allowance.
     */
    public int maxLength = 1000;
    /**
     * The trimmed input must be longer than this before the send button shows. It is the prefix
     * length in bubble mode and 0 otherwise.
     */
    public int minLenght = 0;
    /**
     * Number of horns the user owns, from getHornInfo, and 0 when logged out. It is decremented
     * locally after each successful H01 send.
     */
    public int hornCount = 0;
    /**
     * Current input mode, sent as the message type. It uses the same codes as the socket frames.
     * Every style change sets it, and the text watcher and sendMessageToServer branch on it.
     */
    public String chatType = "M01";
    /**
     * Prefix kept at the start of the input in bubble mode. It is six characters long: span 0 to 5
     * is colored blue and the trailing space grey. The text watcher, afterTextChanged and
     * sendMessageToServer all rely on this length.
     */
    public String colorfulText = "炫彩弹幕: ";
    /**
     * Height of rlNotice as read after the latest socket frame. onConfigurationChanged writes it
     * back into the notice layout params.
     */
    public int mNoticeHeight;
    /**
     * Whether the current user is muted in this room. It comes from the arguments, B01 and D01
     * frames, requestRoomInfo and setShutUpState. Each change after onCreate is followed by
     * refreshMessageLimit, so the input box matches the flag.
     */
    public boolean userShutUp;
    /**
     * Viewer filters for welcome rows, gift animations and noble banners. initViews reads them
     * from SharedPreferences and the shield popup writes them. The stored value means "show", the
     * inverse of the popup's checked state.
     */
    public boolean showWelcome = true;
    public boolean showGift = true;
    public boolean showNobleWelcome = true;
    /**
     * Makes onResume call LoginService.initUserMsg only on the first resume that happens while
     * logged in.
     */
    public boolean refreshUserInfo = true;
    /**
     * Nickname of the @ target plus one trailing space; it stays empty until a long press. The
     * input shows it after a leading @, and every @-mode length check in the text watcher is
     * measured against it.
     */
    public String atName = "";
    /**
     * The last bubble picker shown. It is kept so that hiding the keyboard can dismiss it.
     */
    public ColorfulBarragePopupWindow mBarragePopupWindow;
    /**
     * Entries of the guessing banner, replaced as a whole on each config answer.
     */
    public List<GuessingRes.DataBean> guessList = new ArrayList<>();
    public GuessingUtil guessingUtil;


    /**
     * Callback the host sets to see text and room-keeper messages as they arrive.
     */
    public interface ChatListener {
        void onMessage(TextChatMessage msg);
    }
    /**
     * Logged-in users go to the AI analysis screen. Others get a login toast and are sent to the
     * login screen.
     */
    @OnClick(R.id.iv_live_ai)
    public void onLiveAi(){
        if (LoginService.isAutoLogin()) {
            Intent intent = new Intent(getContext(), AiAnalysisAssistantActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.showCenter("请先登录");
            LoginActivity.enterLogin(getContext());
        }
    }
    @OnClick(R.id.iv_close)
    public void onLetterAnchor(){
        rlLiveLetter.setVisibility(View.GONE);
    }
    /**
     * Fetches the top ad list. The banner is hidden on an empty answer, a failure or an error, and
     * filled by showAdBanner otherwise.
     */
    private void requestLiveAdv() {
        Api.requestLiveAdv(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes bannerRes) {
                LogUtil.getInstance().w("showAdBanner,onSucceed::");
                if (bannerRes == null || Utils.isEmpty(bannerRes.getData())) {
                    Utils.hideView(adBannerView);
                    return;
                }
                LogUtil.getInstance().w("showAdBanner,onSucceed::" + bannerRes.getData().size());
                showAdBanner(bannerRes.getData());
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.getInstance().w("showAdBanner,onFailed,code:" + code + ";msg:" + msg);
                Utils.hideView(adBannerView);
            }

            @Override
            public void onError() {
                LogUtil.getInstance().w("showAdBanner,onError");
                Utils.hideView(adBannerView);
            }
        });
    }

    /**
     * 显示顶部Banner
     *
     * @param advList
     */
    private void showAdBanner(List<BannerRes.DataBean> advList) {
        // The adapter and its click handler are built only on the first call. Later calls swap the
        // data inside the existing adapter, so the banner keeps its listener.
        if (adBannerView.getAdapter() == null) {
            AdBannerAdapter adapter = new AdBannerAdapter(advList);
            adapter.setOnBannerListener(new OnBannerListener<BannerRes.DataBean>() {
                @Override
                public void OnBannerClick(BannerRes.DataBean data, int position) {
                    // Jump type 2 with a valid URL opens the link in an outside app through
                    // ACTION_VIEW. Jump type 1 opens a MainActivity page unless the page id is 6.
                    // Any other combination does nothing on click.
                    if (data.getJumpType() == 2 && URLUtil.isValidUrl(data.getOuterLink())) {
                        Uri uri = Uri.parse(data.getOuterLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (data.getJumpType() == 1 && data.getInnerPageId() != 6) {
                        // The page id, target id and link are passed on as extras of the
                        // MainActivity intent.
                        startActivity(new Intent(getActivity(), MainActivity.class)
                                .putExtra("extra_jump_page_id", data.getInnerPageId())
                                .putExtra("extra_jump_target_id", data.getTargetId())
                                .putExtra("extra_jump_outer_link", data.getOuterLink()));
                    }
                }
            });
            adBannerView.setAdapter(adapter);
        } else {
            ((AdBannerAdapter) adBannerView.getAdapter()).setDatas(advList);
        }
    }

    /**
     * Turns a G01 frame into an animated gift; no chat row is added. The gift id is the part of
     * content before the first underscore, so content "12_1" gives id 12. An id of 0, or one
     * missing from giftMap, is dropped. The work goes through runOnUiThread because it touches
     * views.
     */
    private void showGiftMessage(TextChatMessage msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            int giftId = Utils.parseInt(msg.getContent().substring(0, msg.getContent().indexOf("_")));
            if (giftId == 0) {
                return;
            }
            GiftBean giftBean = giftMap.get(giftId);
            if (giftBean == null) {
                return;
            }
            GiftMessageBean messageBean = new GiftMessageBean();
            messageBean.setUserId(msg.getUser().getUserId());
            messageBean.setUserType(msg.getUser().getUserType());
            messageBean.setLevel(msg.getUser().getLevel());
            messageBean.setUser(msg.getUser().getNickName());
            messageBean.setHeadImg(msg.getUser().getHeadImg());
            messageBean.setId(giftId);
            messageBean.setGiftName(giftBean.getGiftName());
            messageBean.setAction(giftBean.getStyleId());
            // A GIF, when the gift has one, is used instead of the static image.
            if (StringUtils.isNotNull(giftBean.getGif())) {
                messageBean.setGiftUrl(giftBean.getGif());
            } else {
                messageBean.setGiftUrl(giftBean.getImg());
            }
            messageBean.setPopDirection(giftBean.getPopDirection());
            messageBean.setPopDirection(1);
            messageBean.setShowAnimTime(giftBean.getPopTime());
            messageBean.setStayTime(giftBean.getKeepTime());
            messageBean.setCount(msg.getCount());
            messageBean.setIdentityLogo(msg.getUser().getIdentityLogo());
            messageBean.setIdentityLevel(msg.getUser().getIdentityLevel());
            messageBean.setLevel(msg.getUser().getLevel());
            messageBean.setLevelLogo(msg.getUser().getLevelLogo());
            // The gift shield gates both the local animation and LiveRoomActivity's copy of it.
            // isNewGift comes from the GIFT_* bus events.
            if (showGift) {
                if (giftAnimLayout != null) {
                    giftAnimLayout.addGift(messageBean, isNewGift);
                }
                if(getActivity()!=null){
                    ((LiveRoomActivity) getActivity()).addGift(messageBean,isNewGift);
                }
            }

        });
    }

    /**
     * 移除该用户发送的所有聊天消息
     */
    private void clearMessage(int userId) {
        // Only TextChatMessage rows from that user are removed; welcome and system lines about
        // them stay. Matches are collected first and removed after the loop, because removing
        // inside a for-each over items would throw ConcurrentModificationException.
        if (Utils.isEmpty(items)) {
            return;
        }
        List removeList = new ArrayList<>();
        String userName = null;
        for (Object item : items) {
            if (item instanceof TextChatMessage) {
                TextChatMessage message = (TextChatMessage) item;
                if (message.getUser().getUserId() == userId) {
                    removeList.add(message);
                    if (TextUtils.isEmpty(userName)) {
                        userName = message.getUser().getNickName();
                    }
                }
            }
        }
        // The removed rows can be scattered through the list, so the whole adapter is refreshed
        // instead of single ranges.
        if (!Utils.isEmpty(removeList)) {
            items.removeAll(removeList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Closing the bar also sets isCloseNotice, so later setAnchorNotice and onSecondResume calls
     * keep it hidden.
     */
    @OnClick(R.id.iv_close_notice)
    public void onViewClicked() {
        rlNotice.setVisibility(View.GONE);
        marqueeViewNotice.stopFlipping();
        isCloseNotice = true;
    }

    /**
     * Reads the values newInstance stored. A missing key reads as 0, false or null; microRoom and
     * isShowMsg name their default of 0 explicitly.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getLong(EXTRA_ROOM_ID);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
            sportType = getArguments().getInt(EXTRA_MATCH_TYPE);
            anchorId = getArguments().getLong(EXTRA_ANCHOR_ID);
            userShutUp = getArguments().getBoolean(EXTRA_USER_SHUT_UP);
            nickName = getArguments().getString(EXTRA_NICKNAME);
            roomNum = getArguments().getString(EXTRA_ROOM_NUM);
            microRoom = getArguments().getInt(EXTRA_MICRO_ROOM, 0);
            isShowMsg = getArguments().getInt(EXTRA_IS_SHOW_MSG, 0);
        }
    }


    /**
     * Requires login. Before showing the gift panel it clears the fan-team layout and hides the
     * emoji keyboard. It then refreshes the balance and the noble bag from the server, and raises
     * the animation layer so gifts play above the panel.
     */
    @OnClick(R.id.btn_gift)
    public void onClickGift() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.show(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }
        ballGameFanLayoutRemoveAllViews();
        emotionKeyBroad.hideKeyBroad();
        giftInputLayout.setVisibility(View.VISIBLE);
        requestMyCoin();
        getNobilityBagList();
        if (giftAnimLayout != null) {
            giftAnimLayout.getParent().bringChildToFront(giftAnimLayout);
        }
    }


    /**
     * Fetches balance and ticket, treating a missing value as 0. It writes both into the cached
     * login user, saves it, and shows the balance in the gift panel. On failure it shows the
     * server message when there is one.
     */
    public void requestMyCoin() {
        Api.getUserBalances(new RequestCallback<UserBalanceBean>() {
            @Override
            public void onSucceed(UserBalanceBean bean) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (bean != null) {
                        Double balance = (double) 0;
                        Double ticket = (double) 0;
                        if (bean.getBalance() != null)
                            balance = bean.getBalance();
                        if (bean.getTicket() != null)
                            ticket = bean.getTicket();
                        UserRes user = LoginService.getUser();
                        if (user != null && user.getData() != null) {
                            user.getData().setBalance(balance);
                            user.getData().setTicket(ticket);
                            LoginService.saveUser(JSON.toJSONString(user));
                            LoginService.updateAutoLogin(user.getData().getId());
                        }
                        giftInputLayout.setCoin(balance);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Refreshes hornCount while logged in; initViews and onSecondResume call it. showHornDialog
     * and the H01 send check both depend on the count.
     */
    private void getHornInfo() {
        Api.getUserHornInfo(new RequestCallback<HornInfoResponse>() {
            @Override
            public void onSucceed(HornInfoResponse hornInfoResponse) {
                if (hornInfoResponse != null) {
                    hornCount = hornInfoResponse.getNumber();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show("获取用户喇叭信息失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("获取用户喇叭信息失败");
            }
        });
    }


    /**
     * Replaces bagList and the panel's bag only when the answer has entries. An empty list or a
     * failure keeps what was shown.
     */
    private void getNobilityBagList() {
        Api.getNobilityBagList(new RequestCallback<NobilityBagResponse>() {
            @Override
            public void onSucceed(NobilityBagResponse nobilityBagResponse) {
                if (nobilityBagResponse != null) {
                    if (!Utils.isEmpty(nobilityBagResponse.getList())) {
                        bagList.clear();
                        bagList.addAll(nobilityBagResponse.getList());
                        giftInputLayout.setBagList(nobilityBagResponse.getList(), false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Opens the filter popup 50 dp left of and 140 dp above the shield icon's position on screen.
     * The icon stays selected while the popup is open.
     */
    @OnClick(R.id.iv_shield)
    public void onShieldClick() {
        ShieldPopupWindow popupWindow = new ShieldPopupWindow(getActivity());
        int[] locations = new int[2];
        ivShield.getLocationOnScreen(locations);
        popupWindow.showAtLocation(ivShield, Gravity.START | Gravity.TOP, locations[0] - ResourceUtils.dp2px(50), locations[1] - ResourceUtils.dp2px(140));
        ivShield.setSelected(true);
        popupWindow.setOnCheckListener(new ShieldPopupWindow.OnCheckListener() {
            @Override
            public void onCheckWelcome(boolean isChecked) {
                // The popup reports "shield on" as checked, so the stored and in-memory value is
                // its inverse. Checking the welcome shield stores false and stops new welcome
                // rows; rows already in the list stay.
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_welcome_message", !isChecked);
                showWelcome = !isChecked;
            }

            @Override
            public void onCheckGift(boolean isChecked) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_gift_message", !isChecked);
                showGift = !isChecked;
                // Shielding gifts also hides the animation layer at once.
                giftAnimLayout.setVisibility(showGift ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCheckNoble(boolean isChecked) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_noble_message", !isChecked);
                showNobleWelcome = !isChecked;
                if (welAnimLayout != null) {
                    welAnimLayout.setVisibility(showNobleWelcome ? View.VISIBLE : View.GONE);
                }
            }
        });
        // On close the icon is deselected, and setShieldState picks the plain or the highlighted
        // icon from the three flags.
        popupWindow.setOnDismissListener(() -> {
            ivShield.setSelected(false);
            setShieldState();
        });
    }

    /**
     * The plain icon shows only when all three kinds are shown. Any shielded kind gives the
     * highlighted icon.
     */
    private void setShieldState() {
        if (showWelcome && showGift && showNobleWelcome) {
            ivShield.setImageResource(R.drawable.icon_shield_live);
        } else {
            ivShield.setImageResource(R.drawable.icon_shield_live_select);
        }
    }

    /**
     * Stores the notice and refreshes the bar at once. setNoticeInfo also runs again on each
     * onSecondResume, so the latest notice is shown after returning.
     */
    public void setAnchorNotice(String notice) {
        anchorNotice = notice;
        setNoticeInfo();
    }

    public void setShowWelcome(boolean showWelcome) {
        this.showWelcome = showWelcome;
    }

    /**
     * initViews also calls this, to apply the stored value to the banner layer.
     */
    public void setShowNobleWelcome(boolean showNobleWelcome) {
        this.showNobleWelcome = showNobleWelcome;
        if (welAnimLayout != null) {
            welAnimLayout.setVisibility(showNobleWelcome ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uses giftAnimLayout without a null check, so it is valid only between initViews and
     * onDestroyView. initViews calls it to apply the stored value.
     */
    public void setShowGift(boolean showGift) {
        this.showGift = showGift;
        giftAnimLayout.setVisibility(showGift ? View.VISIBLE : View.GONE);
    }

    /**
     * Set and cleared by the GIFT_CHANGE_SELECT and GIFT_RESET_SELECT bus events. It is passed
     * with every gift that the animation layers add.
     */
    public boolean isNewGift = false;

    /**
     * Sends one gift to this room's anchor. On a true result the cached balance (amount type 2) or
     * ticket (any other type) is reduced by the gift amount; for example, balance 100 minus amount
     * 30 leaves 70. The user is then saved and the panel updated. LiveRoomActivity deducts
     * getGold() whenever the call succeeds.
     */
    public void sendGift(GiftBean giftBean) {
        Api.sendGift(roomId, giftBean.getId(), 1, 1, roomNum, anchorId, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean b) {
                if (b) {
                    UserRes user = LoginService.getUser();
                    if (user != null && user.getData() != null) {
                        if (giftBean.getAmountType() == 2) {
                            user.getData().setBalance(user.getData().getBalance() - giftBean.getAmount());
                        } else {
                            user.getData().setTicket(user.getData().getTicket() - giftBean.getAmount());
                        }
                        LoginService.saveUser(JSON.toJSONString(user));
                        LoginService.updateAutoLogin(user.getData().getId());
                        giftInputLayout.deductCoin(user.getData().getBalance());
                    }
                }
                if (getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).deductCoin(giftBean.getGold());
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Appends the row through post, so it runs on the main thread, and scrolls to it only while
     * mAutoScroll is on. Unlike insertMessage it never reveals the new-message card.
     */
    private void showWelcome(WelComeMessage welComeMessage) {
        mRecyclerView.post(() -> {
            items.add(welComeMessage);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll) {
                if (items.size() > 0) {
                    if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    if (cardViewBottomHasNewMessage != null) {
                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Same append-and-follow path as showWelcome, used for the S02 to S04 tip rows.
     */
    private void showSystemTipInfo(SystemChatTipMessage systemChatTipMessage) {
        mRecyclerView.post(() -> {
            items.add(systemChatTipMessage);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll) {
                if (items.size() > 0) {
                    if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    if (cardViewBottomHasNewMessage != null) {
                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Central append path for socket items. Posting to the RecyclerView runs the list change and
     * the adapter notice on the main thread, in arrival order. The isViewDestroyed check drops
     * items that arrive after the view is gone.
     */
    private void insertMessage(Object msg) {
        mRecyclerView.post(() -> {
            if (isViewDestroyed) {
                return;
            }
            items.add(msg);
            // Inserting a single row at the new last index lets the adapter animate just that row
            // instead of rebinding the list.
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll) {
                if (items.size() > 0) {
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    cardViewBottomHasNewMessage.setVisibility(View.GONE);
                }
            }
            // When not following, the new-message card appears unless the @ tip is already up.
            // Logged in, only text messages from other users raise it, so one's own messages and
            // system lines do not. Logged out, any item raises it.
            if (!mAutoScroll && tvMessageTip.getVisibility() != View.VISIBLE) {
                if (LoginService.isAutoLogin()) {
                    if (msg instanceof TextChatMessage) {
                        TextChatMessage message = (TextChatMessage) msg;
                        if (message.getUser() != null &&
                                LoginService.getUser() != null &&
                                message.getUser().getUserId() != LoginService.getUser().getData().getId()) {
                            cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks the server to announce this user's entry and ignores the result. It needs chatToken, so
     * it is started from onConnected.
     */
    private void requestWelcome() {
        Api.requestWelcome(roomId, chatToken, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Socket callbacks for the WebSocketManager that connect builds. Every callback first returns
     * if the view is gone. List changes go through insertMessage or post.
     */
    public ChatSocketListener chatSocketListener = new ChatSocketListener() {

        @Override
        public void onConnected() {
            // Connection status lines are String items, drawn by RoomStateViewBinder.
            if (isViewDestroyed) {
                return;
            }
            if (stateInserted) {
                return;
            }
            stateInserted = true;
            insertMessage(ResourceUtils.getString(R.string.connect_success_chat_room));
            if (!hasRequestWelcome) {
                requestWelcome();
                hasRequestWelcome = true;
            }
        }


        @Override
        public void onMessage(ByteString bytes) {
        }

        @Override
        public void onMessage(String text) {
            if (getActivity() == null || isViewDestroyed) {
                return;
            }
            // Each frame is a ChatMessageBean envelope: its type picks the branch, and its data
            // string is parsed a second time into the concrete message class. Types with no case
            // are ignored.
            ChatMessageBean messageBean = JSON.parseObject(text, ChatMessageBean.class);
            String type = messageBean.getType();
            switch (type) {
                //主播下播
                case "F01":
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(()->{
                            ((LiveRoomActivity)getActivity()).anchorOffAir();
                        });
                    }
                    break;
                //用户禁言
                case "B01":
                    // Muting the current user sets userShutUp and locks the input. Muting anyone
                    // else adds a system line naming them. In both cases that user's text rows are
                    // then removed, posted so the removal runs after any insert already queued.
                    UserShutUpMessage shutUpMessage = JSON.parseObject(messageBean.getData(), UserShutUpMessage.class);
                    if (shutUpMessage != null) {
                        if (LoginService.isAutoLogin() && shutUpMessage.getUser().getUserId() == LoginService.getUser().getData().getId()) {
                            userShutUp = true;
                            refreshMessageLimit();
                        } else {
                            SystemMessage systemMessage = new SystemMessage();
                            systemMessage.setContent(ResourceUtils.getString(R.string.args_user_shut_up, shutUpMessage.getUser().getNickName()));
                            insertMessage(systemMessage);
                        }
                        mRecyclerView.post(() -> clearMessage(shutUpMessage.getUser().getUserId()));
                    }
                    break;
                //用户解禁
                case "D01":
                    // Only an unmute of the current user has an effect. The input is cleared
                    // because refreshMessageLimit put the shut-up text into it while muted.
                    UserFreeMessage userFreeMessage = JSON.parseObject(messageBean.getData(), UserFreeMessage.class);
                    if (userFreeMessage != null
                            && LoginService.isAutoLogin()
                            && userFreeMessage.getUser().getUserId() == LoginService.getUser().getData().getId()) {
                        userShutUp = false;
                        refreshMessageLimit();
                        if (editChat != null) {
                            editChat.setText("");
                        }
                    }
                    break;
                //礼物消息
                case "G01":
                    // Gift frames are only animated and are not added to the chat list.
                    TextChatMessage textChatMessage = JSON.parseObject(messageBean.getData(), TextChatMessage.class);
                    if (textChatMessage != null) {
                        showGiftMessage(textChatMessage);
                    }
                    break;
                //房管消息
                case "T01":
                    // Room-keeper messages go only to chatListener and are not shown in the list.
                    TextChatMessage housekeeperMessage = JSON.parseObject(messageBean.getData(), TextChatMessage.class);
                    if (housekeeperMessage != null) {
                        housekeeperMessage.setTextType(messageBean.getType());
                        if (chatListener != null) {
                            chatListener.onMessage(housekeeperMessage);
                        }
                    }
                    break;
                //M01:普通消息,M02:彩色弹幕,M03:炫彩弹幕,H01:用户喇叭,S05:@消息
                case "M01":
                case "M02":
                case "M03":
                case "S05":
                case "H01":
                    // The type code is copied onto the message; messageTipClick later finds @ rows
                    // by it.
                    TextChatMessage chatMessage = JSON.parseObject(messageBean.getData(), TextChatMessage.class);
                    if (chatMessage != null) {
                        chatMessage.setTextType(messageBean.getType());
                        insertMessage(chatMessage);
                        if (chatListener != null) {
                            chatListener.onMessage(chatMessage);
                        }
                        // An @ aimed at the current user replaces the new-message card with the @
                        // tip. messageTipClick uses the tip to jump to that row.
                        if (messageBean.getType().equals("S05")) {
                            if (LoginService.getUser() != null && LoginService.getUser().getData() != null && LoginService.getUser().getData().getId() == chatMessage.getAtId()) {
                                mRecyclerView.post(() -> {
                                    if (isViewDestroyed) {
                                        return;
                                    }
                                    cardViewBottomHasNewMessage.setVisibility(View.GONE);
                                    tvMessageTip.setVisibility(View.VISIBLE);
                                });
                            }
                        }
                    }
                    break;
                //M04:开启语音房间
                case "M04":
                    // microRoom is updated before setMicroState, so the icon shows the new state.
                    microRoom = 1;
                    setMicroState();
                    break;
                //M05:关闭语音房间
                case "M05":
                    microRoom = 0;
                    setMicroState();
                    break;
                //S01:主播被某人关注,系统提示
                case "S01":
                    SystemMessage followMessage = JSON.parseObject(messageBean.getData(), SystemMessage.class);
                    if (followMessage != null) {
                        // The follower text from the frame is wrapped in the msg_anchor_be_focused
                        // template before it is shown.
                        followMessage.setContent(ResourceUtils.getString(R.string.msg_anchor_be_focused, followMessage.getContent()));
                        insertMessage(followMessage);
                    }
                    break;
                //S02,S03,S04:系统提示
                case "S02":
                case "S03":
                case "S04":
                    SystemChatTipMessage chatTipInfo = JSON.parseObject(messageBean.getData(), SystemChatTipMessage.class);
                    if (chatTipInfo != null) {
                        chatTipInfo.setTextType(messageBean.getType());
                        // For S02 and S04 the frame's content is replaced by a room title built
                        // from the anchor's nickName.
                        if (messageBean.getType().equals("S04") || messageBean.getType().equals("S02")) {
                            chatTipInfo.setContent(nickName + "的直播间");
                        }
                        showSystemTipInfo(chatTipInfo);
                    }
                    break;
                //L01:用户进入房间
                case "L01":
                    WelComeMessage welComeMessage = JSON.parseObject(messageBean.getData(), WelComeMessage.class);
                    if (welComeMessage != null) {
                        // While welcome rows are shielded the frame is dropped entirely.
                        if (showWelcome) {
                            welComeMessage.setTextType(messageBean.getType());
                            showWelcome(welComeMessage);
                        }

                    }
                    break;
                //L02:贵族用户进入房间
                case "L02":
                    // A noble entry can show twice: as a welcome row if showWelcome is on, and as
                    // the animated banner if showNobleWelcome is on. The two filters work
                    // independently.
                    WelComeMessage noblewelComeMessage = JSON.parseObject(messageBean.getData(), WelComeMessage.class);
                    if (noblewelComeMessage != null) {
                        if (showWelcome) {
                            noblewelComeMessage.setTextType(messageBean.getType());
                            showWelcome(noblewelComeMessage);
                        }
                        if (messageBean.getType().equals("L02") && showNobleWelcome) {
                            getActivity().runOnUiThread(() -> {
                                if (welAnimLayout != null) {
                                    welAnimLayout.addWelLayout(noblewelComeMessage);
                                }
                            });
                        }
                    }
                    break;
            }
            // Captured after every frame, so onConfigurationChanged has a laid-out height to
            // restore.
            mNoticeHeight = rlNotice.getHeight();
        }

        @Override
        public void onClosing(int code, String reason) {
            if (isViewDestroyed) {
                return;
            }
            // Close, retry and failure lines appear only until the first successful connect. Once
            // stateInserted is set, later drops and retries add nothing to the list.
            if (stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_closed_chat_room));
        }

        @Override
        public void onClosed(int code, String reason) {
            if (isViewDestroyed) {
                return;
            }
            if (stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_closed_chat_room));
        }

        @Override
        public void onRetry() {
            if (isViewDestroyed) {
                return;
            }
            if (stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_retry_chat_room));
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            if (isViewDestroyed) {
                return;
            }
            if (stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_failure_chat_room));
        }
    };

    /**
     * Builds the argument bundle; keep its keys the same as those onCreate reads.
     */
    public static ChatFragment newInstance(long roomId, long matchId, int sportType, boolean userShutUp, String nickName, long anchorId, String roomNum, int microRoom, int isShowMsg) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_ROOM_ID, roomId);
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        bundle.putInt(EXTRA_MATCH_TYPE, sportType);
        bundle.putBoolean(EXTRA_USER_SHUT_UP, userShutUp);
        bundle.putString(EXTRA_NICKNAME, nickName);
        bundle.putLong(EXTRA_ANCHOR_ID, anchorId);
        bundle.putString(EXTRA_ROOM_NUM, roomNum);
        bundle.putInt(EXTRA_MICRO_ROOM, microRoom);
        bundle.putInt(EXTRA_IS_SHOW_MSG, isShowMsg);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initViews() {
        // Registering with BusUtils here routes the GIFT_* events to this instance; onDestroy
        // unregisters it. The three filter flags are read from SharedPreferences, defaulting to
        // shown, before any view uses them.
        BusUtils.register(this);
        showNobleWelcome = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_noble_message", true);
        showWelcome = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_welcome_message", true);
        showGift = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_gift_message", true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(items);
        // Integer items draw the room notice row and String items the connection state line.
        // onLazyLoad adds the Integer, and the socket listener adds the Strings.
        mAdapter.register(Integer.class, new RoomNoticeViewBinder());
        mAdapter.register(String.class, new RoomStateViewBinder());
        mAdapter.register(SystemMessage.class, new ChatSystemMessageViewBinder());
        mAdapter.register(SystemChatTipMessage.class, new SystemChatTipViewBinder());
        WelComeItemViewBinder welComeItemViewBinder = new WelComeItemViewBinder();
        GiftMessageViewBinder giftMessageViewBinder = new GiftMessageViewBinder();
        TextChatMessageViewBinder textChatMessageViewBinder = new TextChatMessageViewBinder();
        mAdapter.register(WelComeMessage.class, welComeItemViewBinder);
        mAdapter.register(GiftMessageBean.class, giftMessageViewBinder);
        mAdapter.register(TextChatMessage.class, textChatMessageViewBinder);
        // A long press on another user's line, while logged in and not muted, sets chatType to S05
        // and switches the input to @ mode aimed at that user.
        textChatMessageViewBinder.setOnLongClickListener(new TextChatMessageViewBinder.OnLongClickListener() {
            @Override
            public void onLongClick(ChatMessageUser user) {
                if (LoginService.isAutoLogin() && !userShutUp &&
                        LoginService.getUser() != null &&
                        LoginService.getUser().getData() != null &&
                        user.getUserId() != LoginService.getUser().getData().getId()) {
                    atId = user.getUserId();
                    // The trailing space separates the mention from the message, and it counts in
                    // every @-mode length check.
                    atName = user.getNickName() + " ";
                    chatType="S05";
                    setAtUserStyle();
                }
            }

            @Override
            public void onShortClick(ChatMessageUser user,View view) {
                // The user popup opens only when isShowMsg is 1, the viewer is a logged-in VIP,
                // and the tapped user is someone else with a non-zero id. The welcome and gift row
                // handlers below use the same gate.
                if (isShowMsg == 1 && user != null && user.getUserId() != 0 && LoginService.isAutoLogin() && MyApp.getContext().getIsVip() && LoginService.getUser() != null &&
                        LoginService.getUser().getData() != null &&
                        user.getUserId() != LoginService.getUser().getData().getId() && user.getUserId() != 0) {
                    showLiveUserInfoPop(user.getUserId(), user.getNickName(),view);
                }
            }
        });
        welComeItemViewBinder.setOnItemClickListener((user, view) -> {
            if(isShowMsg==1&&user!=null && user.getUserId() != 0 && LoginService.isAutoLogin()&&MyApp.getContext().getIsVip()&&LoginService.getUser()!=null&&
                    LoginService.getUser().getData()!=null&&
                    user.getUserId()!=LoginService.getUser().getData().getId()&&user.getUserId()!=0){
                showLiveUserInfoPop(user.getUserId(), user.getNickName(),view);
            }
        });
        giftMessageViewBinder.setOnItemClickListener((giftMessage, view) -> {
            if(isShowMsg==1&&giftMessage!=null && giftMessage.getUserId() != 0 && LoginService.isAutoLogin()&&MyApp.getContext().getIsVip()&&LoginService.getUser()!=null&&
                    LoginService.getUser().getData()!=null&&
                    giftMessage.getUserId()!=LoginService.getUser().getData().getId()&&giftMessage.getUserId()!=0){
                showLiveUserInfoPop(giftMessage.getUserId(),giftMessage.getUser(),view);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // controlShowKeyBroad answers with cantSpeak(). For logged-out or muted users that shows a
        // prompt and returns true.
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return cantSpeak();
            }
        };
        // The root, input row, emoji panel and edit text set here are the views the helper
        // switches between. The two drawables are the switch button's emoji and keyboard icons.
        emotionKeyBroad
                .setRootView(mRoot)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(editChat)
                .setSwitchButton(ivEmotion, R.drawable.icon_expression_live_room, R.drawable.live_chatroom_icon_keyboard)
                .build(getContext());

        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            @Override
            public void onShowKeyBroad() {
                // Opening the keyboard reveals the style bar and redraws its icons without forcing
                // the keyboard again. bringToFront raises the input row above its siblings,
                // including overlay layers added to mRoot later.
                llChatStyle.setVisibility(View.VISIBLE);
                setChatTopStyle(false);
                inputLayout.bringToFront();
            }

            @Override
            public void onHideKeyBroad() {
                llChatStyle.setVisibility(View.GONE);
                // The bubble picker belongs to the style bar, so it closes together with it.
                if(mBarragePopupWindow!=null){
                    mBarragePopupWindow.dismiss();
                }
            }

            @Override
            public void onGetHeight(int height) {
            }

            @Override
            public void onClickBtn() {
            }
        });
        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // A DEL key event makes the EditText delete before the cursor, as backspace would.
                editChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString ss) {
                // With a selection, the emoji replaces it; min and max handle a selection made
                // backwards. A negative start, meaning no cursor, appends the emoji instead.
                int start = editChat.getSelectionStart();
                int end = editChat.getSelectionEnd();
                if (start < 0) {
                    editChat.append(ss);
                } else {
                    editChat.getText().replace(Math.min(start, end), Math.max(start, end), ss, 0, ss.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });

        editChat.setOnEditorActionListener((v, actionId, event) -> {
            // Both the IME send action and a hardware Enter key release send the message.
            // Returning true stops the default handling, such as inserting a newline.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP)) {
                sendTextMessage();
                return true;
            }
            return false;
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean slideToEnd = false;
                // Only fast scrolls change mAutoScroll: a dy of -50 or less stops following, a dy
                // above 50 resumes it, and anything between keeps the mode. For example, dy = -80
                // stops following, while dy = 30 leaves it as it was.
                if (dy <= -50) {
                    mAutoScroll = false;
                }
                if (dy > 50) {
                    mAutoScroll = true;
                }
                // At the bottom, the visible extent plus the offset reaches the full range; for
                // example, 800 + 1200 >= 2000. Reaching it hides both the new-message card and the
                // @ tip.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange()) {
                    slideToEnd = true;
                }
                if (slideToEnd) {
                    if (cardViewBottomHasNewMessage != null && cardViewBottomHasNewMessage.getVisibility() == View.VISIBLE) {
                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                    }
                    if (tvMessageTip != null && tvMessageTip.getVisibility() == View.VISIBLE) {
                        tvMessageTip.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Applies the starting notice, mute state and top bar. setChatTopStyle(false) also
        // installs the first LengthFilter.
        setNoticeInfo();
        refreshMessageLimit();
        setSoftKeyBoardListener();
        setChatTopStyle(false);
        initColorfulAdapter();
        requestLiveAdv();
        this.requestBannerData();
        // Without a login no horns can be used, so hornCount is set to 0 and no request is made.
        if (LoginService.isAutoLogin()) {
            getHornInfo();
        } else {
            hornCount = 0;
        }
        editChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In bubble mode the prefix is restored whenever the text drops below its six
                // characters, for example after a backspace into it. The two setText calls
                // re-enter this watcher, but at exactly six characters the check is false, so they
                // do not loop. The cursor then moves to the end.
                if (chatType.equals("M03")) {
                    if (editChat.getText().toString().length() < 6) {
                        editChat.setText(colorfulText);
                        SpannableStringBuilder textBuilder = new SpannableStringBuilder(colorfulText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4591fb"));
                        textBuilder.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#505B71"));
                        textBuilder.setSpan(colorSpan2, 5, textBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        editChat.setText(textBuilder);
                        editChat.setSelection(editChat.getText().toString().length());
                    }
                } else if (chatType.equals("S05")) {
                    if (editChat.getText().toString().length() < atName.length() + 1) {
                        chatType = "M01";
                        setNormalStyle(false, true);
                    } else {
                        if (!editChat.getText().toString().contains("@" + atName)) {
                            String inputText = editChat.getText().toString();
                            chatType = "M01";
                            setNormalStyle(false, false);
                            editChat.setText(inputText.substring(atName.length()));
                        }
                    }
                }
                // Shows a warning once the limit is reached; the LengthFilter itself blocks
                // further input. The horn text and the other text match the 20 and 1000 the style
                // methods set.
                if (editChat.getText().toString().length() >= maxLength) {
                    if (chatType.equals("H01")) {
                        ToastUtils.show("最多输入20个字哦");
                    } else {
                        ToastUtils.show("最多输入1000个字哦");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bubble prefix trims to five characters, below minLenght 6, so the send
                // button needs at least one non-space character after it. For example, the prefix
                // plus "a" trims to seven, which exceeds six.
                if (chatType.equals("M03")) {
                    minLenght = colorfulText.length();
                } else {
                    minLenght = 0;
                }
                if (editChat.getText().toString().trim().length() > minLenght) {
                    tvSendMessage.setVisibility(View.VISIBLE);
                    btnGift.setVisibility(View.INVISIBLE);
                } else {
                    tvSendMessage.setVisibility(View.GONE);
                    // With no text, the gift button returns in place of the send button if the
                    // menu config allows gifts.
                    if (MenuUtil.displayGift()) {
                        btnGift.setVisibility(View.VISIBLE);
                    } else {
                        btnGift.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        // Each overlay layer is added only when absent, so a view rebuilt after onDestroyView
        // nulled them gets fresh ones. They sit 35 dp and 10 dp below the top of mRoot with 6 dp
        // elevation, above the list.
        if (giftAnimLayout == null) {
            giftAnimLayout = new GiftAnimLayout(getContext());
            giftAnimLayout.setElevation(ResourceUtils.dp2px(6));
            RelativeLayout.LayoutParams giftAnimParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            giftAnimParams.setMargins(0, ResourceUtils.dp2px(35), 0, 0);
            giftAnimParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mRoot.addView(giftAnimLayout, ViewGroup.LayoutParams.MATCH_PARENT, giftAnimParams);
        }

        if (welAnimLayout == null) {
            welAnimLayout = new WelcomeAnimLayout(getContext());
            welAnimLayout.setElevation(ResourceUtils.dp2px(6));
            RelativeLayout.LayoutParams welAnimParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            welAnimParams.setMargins(0, ResourceUtils.dp2px(10), 0, 0);
            welAnimParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mRoot.addView(welAnimLayout, ViewGroup.LayoutParams.MATCH_PARENT, welAnimParams);
            welAnimLayout.getParent().bringChildToFront(welAnimLayout);
        }

        //礼物栏
        giftInputLayout.setOnSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onSendGift(GiftBean giftBean) {
                sendGift(giftBean);
            }

            @Override
            public void onChangeBag(NobilityBagListBean bagListBean) {
                // Type 1 entries need a server activation before they count as selected; other
                // types are marked selected at once. Type 3 also switches to bubble mode with that
                // entry's count and level. Type 4 closes the gift panel and switches to horn mode.
                if (bagListBean.getType() == 1) {
                    activeNobility(bagListBean);
                } else {
                    setBagListSate(bagListBean);
                }
                if (bagListBean.getType() == 3) {
                    bubbleCount = bagListBean.getNumber();
                    mBubbleLevel = bagListBean.getBubbleLevel();
                    setBubbleStyle();
                }
                if (bagListBean.getType() == 4) {
                    giftInputLayout.setVisibility(View.GONE);
                    setKingStyle();

                }

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onShow() {
            }
        });

        // Applies the stored filters to the overlay layers and the shield icon, now that both
        // layers exist.
        setShowNobleWelcome(showNobleWelcome);
        setShowGift(showGift);
        setShieldState();
        // Menu config decides whether the AI entry and the gift button are offered at all.
        if (MenuUtil.displayAiMatch()) {
            ivLiveAi.setVisibility(View.VISIBLE);
        } else {
            ivLiveAi.setVisibility(View.GONE);
        }
        if (MenuUtil.displayGift()) {
            btnGift.setVisibility(View.VISIBLE);
        } else {
            btnGift.setVisibility(View.INVISIBLE);
        }
        // The noble icon and the horn detail link open their screens only when logged in, and the
        // login screen otherwise.
        ivChatNoble.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                NobleStatusActivity.enterActivity(getActivity(), roomId, anchorId, nickName);
            } else {
                LoginActivity.enterLogin(getActivity());
            }
        });
        tvHornDetail.setOnClickListener(v -> {
            if (LoginService.isAutoLogin()) {
                VoiceHistoryActivity.enterActivity(getContext());
            } else {
                LoginActivity.enterLogin(getActivity());
            }
        });

        tvSendMessage.setOnClickListener(v->{
            sendTextMessage();
        });
    }

    /**
     * Fetches the guessing banner config. Each success replaces the list and builds a new adapter
     * with its click handler.
     */
    private void requestBannerData() {
        Api.getGuessingConfig(new RequestCallback<GuessingRes>() {
            @Override
            public void onSucceed(GuessingRes entity) {
                //首先进行本地内存填充
                if(!guessList.isEmpty()){
                    guessList.clear();
                }
                guessList.addAll(entity.getData());

                //填充适配器
                bannerAdapter = new GuessBannerAdapter(guessList);
                banner.setAdapter(bannerAdapter);
                initBannerListener();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void initBannerListener() {
        // 绑定监听器
        bannerAdapter.setOnBannerClick(new GuessBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(GuessingRes.DataBean item) {
                // Type 2 entries open the lotto dialog; any other type opens GuessingActivity at
                // the entry's URL.
                if(item.getType()==2){
                    showLottoDialog();
                }else{
                    GuessingActivity.enter(getContext(), item.getUrl());
                }

            }
        });
    }


    /**
     * Sets up the horizontal picker for colored (M02) text. getColorfulListInfo fills
     * mColorfulList.
     */
    private void initColorfulAdapter() {
        LayoutUtil.setLinearLayoutHorizontal(mColorfulRecycler);
        mColorfulAdapter = new MultiTypeAdapter();
        ColorfulTextViewBinder colorfulTextViewBinder = new ColorfulTextViewBinder();
        mColorfulAdapter.register(ColorfulListResponse.ListBean.class, colorfulTextViewBinder);
        mColorfulAdapter.setItems(mColorfulList);
        mColorfulRecycler.setAdapter(mColorfulAdapter);
        colorfulTextViewBinder.setOnItemClickListener(listBean -> {
            if (LoginService.isAutoLogin()) {
                // Level 0 colors are open to every logged-in user. Other colors need a noble level
                // at least equal to the color's level: a level-3 color is refused at noble level 2
                // and allowed at 3 or 4. Missing user or noble data counts as too low.
                if (listBean.getBarrageLevel() != 0 &&
                        (LoginService.getUser() == null || LoginService.getUser().getData() == null ||
                                LoginService.getUser().getData().getNobility() == null || LoginService.getUser().getData().getNobility().getNobilityLevel() < listBean.getBarrageLevel())) {
                    ToastUtils.showCenter(listBean.getBarrageName() + "专享彩色弹幕!");
                } else {
                    // On selection the level sets the icon and the send parameter. The chosen
                    // color is applied to the text after setNormalStyle has reset it to the
                    // default.
                    colorfulLevel = listBean.getBarrageLevel();
                    chatType = "M02";
                    setNormalStyle(true, true);
                    editChat.setTextColor(Color.parseColor(listBean.getColor()));
                }
            } else {
                ToastUtils.showCenter("请先登录");
                LoginActivity.enterLogin(getContext());
            }
        });
    }

    /**
     * Both menu entries look the user up by nickname; the id passed in only decides whether the
     * popup opens.
     */
    private void showLiveUserInfoPop(int id, String nickName,View anchor) {
        LiveChatUserPopup popup = new LiveChatUserPopup(getContext(), new LiveChatUserPopup.OnMenuClickListener() {
            @Override
            public void userInfo() {
                checkUserHasPage(nickName);
            }

            @Override
            public void chatMessage() {
                checkUserHasChatId(nickName);

            }
        });

        // 获取锚点View在屏幕上的位置
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);

        int screenHeight = ResourceUtils.getScreenHeight();

        // 计算锚点View的下方是否有足够空间显示popup，如果不够，则向上移动popup的位置
        if (screenHeight - anchorLocation[1] > ResourceUtils.dp2px(100)) {
            popup.setArrowState(true);
            popup.showAsDropDown(anchor, ResourceUtils.dp2px(45), -ResourceUtils.dp2px(20));
        } else {
            popup.setArrowState(false);
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, ResourceUtils.dp2px(45), anchorLocation[1] - popup.getPopupHeight() - ResourceUtils.dp2px(10));
        }

    }

    /**
     * Two chained lookups: nickname to mobile, then mobile to active id. A missing mobile, a null
     * id, or a failure at either step shows the same unavailable toast. Only a full success opens
     * the chat.
     */
    private void checkUserHasChatId(String userName) {
        Api.queryUserMobileByName(userName,new RequestCallback<UserInfo>(){
            @Override
            public void onSucceed(UserInfo userInfo) {
                if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getMobile())){
                    Api.queryUserActiveIdByMobile(userInfo.getMobile(),new RequestCallback<Integer>(){
                        @Override
                        public void onSucceed(Integer activeId) {
                            if(activeId!=null){
                                ChatMessageActivity.enterChat(getContext(), activeId, userName, null);

                            }else{
                                ToastUtils.show(R.string.toast_other_no_this_func);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtils.show(R.string.toast_other_no_this_func);
                        }

                        @Override
                        public void onError() {
                            ToastUtils.show(R.string.toast_other_no_this_func);
                        }
                    });
                }else{
                    ToastUtils.show(R.string.toast_other_no_this_func);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }
        });

    }

    /**
     * Same chain as checkUserHasChatId, ending in the user space. A non-null space opens
     * UserDetailActivity by nickname; the space itself is not passed on.
     */
    private void checkUserHasPage(String userName) {
        Api.queryUserMobileByName(userName,new RequestCallback<UserInfo>(){
            @Override
            public void onSucceed(UserInfo userInfo) {
                if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getMobile())){
                    Api.requestUserSpaceByMobile(userInfo.getMobile(),new RequestCallback<UserSpaceBean>(){
                        @Override
                        public void onSucceed(UserSpaceBean userSpaceBean) {
                            if(userSpaceBean!=null){
                                UserDetailActivity.enterByName(getContext(),userName,"");
                            }else{
                                ToastUtils.show(R.string.toast_other_no_this_func);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtils.show(R.string.toast_other_no_this_func);
                        }

                        @Override
                        public void onError() {
                            ToastUtils.show(R.string.toast_other_no_this_func);
                        }
                    });
                }else{
                    ToastUtils.show(R.string.toast_other_no_this_func);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }

            @Override
            public void onError() {
                ToastUtils.show(R.string.toast_other_no_this_func);
            }
        });

    }

    /**
     * Draws the top bar icons from the four style flags and reapplies the LengthFilter, so each
     * style method must set maxLength before calling it. In bubble mode the label shows the level
     * text and the remaining count, for example ending in x3 for three bubbles.
     */
    private void setChatTopStyle(boolean showSoftKeyBoard) {
        if (showNormal) {
            ivTextState.setImageResource(R.drawable.icon_chat_nor_bubble);
        } else {
            ivTextState.setImageResource(R.drawable.icon_chat_select_bubble);
        }
        if (showColorful) {
            ivColorfulState.setImageResource(Utils.getColorfulLevelIconId(colorfulLevel));
        } else {
            ivColorfulState.setImageResource(R.drawable.icon_chat_colorful);
        }
        if (showHorn) {
            ivHornState.setImageResource(R.drawable.icon_chat_select_horn);
        } else {
            ivHornState.setImageResource(R.drawable.icon_chat_nor_horn);
        }
        if (showNobilityDanmu) {
            tvColorfulDanmu.setBackgroundResource(Utils.getBubbleColorfulBgId(mBubbleLevel));
            tvColorfulDanmu.setText(Utils.getBubbleColorfulTextLevel(mBubbleLevel) + "x" + bubbleCount);
        } else {
            tvColorfulDanmu.setText("炫彩弹幕");
            tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        }
        // Only the style methods pass true; keyboard callbacks pass false, since the keyboard is
        // already showing.
        if (showSoftKeyBoard) {
            emotionKeyBroad.showKeyboard();
        }
        editChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Resets colors and panels to plain input. colofrulStyleShow true marks colored mode (M02) as
     * selected, and false marks normal mode. needClearEdit false keeps the text, which the text
     * watcher needs when it drops a broken mention and sets the remaining text itself.
     */
    private void setNormalStyle(boolean colofrulStyleShow, boolean needClearEdit) {
        showNobilityDanmu = false;
        showHorn = false;
        showNormal = !colofrulStyleShow;
        showColorful = colofrulStyleShow;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        llColorfulLayout.setVisibility(View.GONE);
        tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        llKingHornDetail.setVisibility(View.GONE);
        llChatStyle.setBackgroundColor(Color.WHITE);
        inputLayout.setBackgroundColor(Color.WHITE);
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room);
        editChat.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        if (needClearEdit) {
            editChat.setText("");
        }
        // maxLength must be set before setChatTopStyle, which reads it for the filter.
        maxLength = 1000;
        setChatTopStyle(true);
    }

    /**
     * Shows @ plus atName, colored blue up to the trailing space and grey after it, with the
     * cursor at the end; no top bar icon is selected. The caller sets chatType to S05 first, so
     * the text watcher checks each setText here as @ input and finds the mention intact.
     */
    private void setAtUserStyle() {
        showNobilityDanmu = false;
        showHorn = false;
        showNormal = false;
        showColorful = false;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        llColorfulLayout.setVisibility(View.GONE);
        tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        llKingHornDetail.setVisibility(View.GONE);
        llChatStyle.setBackgroundColor(Color.WHITE);
        inputLayout.setBackgroundColor(Color.WHITE);
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room);
        editChat.setText("@" + atName);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder("@" + atName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4372E3"));
        textBuilder.setSpan(colorSpan, 0, atName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#505B71"));
        textBuilder.setSpan(colorSpan2, atName.length(), textBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editChat.setText(textBuilder);
        editChat.setSelection(editChat.getText().toString().length());
        // Example: atName "abc " gives "@abc ", five characters, so maxLength becomes 1005.
        maxLength = 1000 + textBuilder.length();
        setChatTopStyle(true);
    }

    /**
     * Horn mode: gold tint, the horn count shown next to the detail link, input cleared and
     * limited to 20 characters.
     */
    private void setKingStyle() {
        chatType = "H01";
        showNobilityDanmu = false;
        showHorn = true;
        showNormal = false;
        showColorful = false;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        llColorfulLayout.setVisibility(View.GONE);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.c_e3ae74));
        tvColorfulDanmu.setBackgroundResource(R.drawable.transparent_rectangle);
        llKingHornDetail.setVisibility(View.VISIBLE);
        tvHornCount.setText(String.valueOf(hornCount));
        llChatStyle.setBackgroundColor(ResourceUtils.getColorById(R.color.c_F1DFCC));
        inputLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FFFAEE));
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room_horn);
        editChat.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        editChat.setText("");
        maxLength = 20;
        setChatTopStyle(true);
    }

    /**
     * Bubble mode starts the input with the colorfulText prefix, colored the same way as in the
     * text watcher. It allows 1000 characters after the prefix, so maxLength becomes 1006.
     */
    private void setBubbleStyle() {
        chatType = "M03";
        showNobilityDanmu = true;
        showHorn = false;
        showColorful = false;
        showNormal = false;
        tvColorfulDanmu.setVisibility(View.VISIBLE);
        tvColorfulDanmu.setTextColor(ResourceUtils.getColorById(R.color.white));
        llKingHornDetail.setVisibility(View.GONE);
        llColorfulLayout.setVisibility(View.GONE);
        llChatStyle.setBackgroundColor(Color.WHITE);
        inputLayout.setBackgroundColor(Color.WHITE);
        clInputChatLayout.setBackgroundResource(R.drawable.shape_bg_edit_chat_live_room);
        editChat.setTextColor(ResourceUtils.getColorById(R.color.c_333333));
        // chatType is already M03 here, so the watcher sees exactly six characters and leaves this
        // first setText alone.
        editChat.setText(colorfulText);
        // 创建一个 SpannableStringBuilder
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(editChat.getText().toString());

        // 创建颜色 Span
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4591fb"));

        // 应用颜色 Span 并指定要改变颜色的范围
        textBuilder.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#505B71"));
        textBuilder.setSpan(colorSpan2, 5, textBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editChat.setText(textBuilder);
        editChat.setSelection(editChat.getText().toString().length());
        maxLength = 1000 + textBuilder.length();
        setChatTopStyle(true);
    }

    /**
     * Scans from the newest row backwards, so it lands on the latest @ aimed at the current user.
     * The tip hides only when such a row is found.
     */
    @OnClick(R.id.tv_message_tip)
    public void messageTipClick() {
        if (tvMessageTip.getText().toString().equals("有人@我")) {
            for (int i = items.size() - 1; i >= 0; i--) {
                Object item = items.get(i);
                if (item instanceof TextChatMessage) {
                    TextChatMessage chatMessage = (TextChatMessage) item;
                    if (chatMessage.getTextType().equals("S05")) {
                        if (LoginService.getUser() != null && LoginService.getUser().getData() != null && LoginService.getUser().getData().getId() == chatMessage.getAtId()) {
                            mRecyclerView.scrollToPosition(i);
                            tvMessageTip.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Jumps straight to the last row and hides the card. Following resumes only after a fast
     * downward scroll sets mAutoScroll again.
     */
    @OnClick(R.id.card_view_bottom_has_new_message)
    public void hasNewMessage() {
        if (items.size() > 0) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
            if (cardViewBottomHasNewMessage != null) {
                cardViewBottomHasNewMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the user's bubbles and opens the picker above the label. Its vertical position adds
     * back 10 dp per entry plus 10 dp, so 3 entries give 40 dp. Choosing an entry switches to
     * bubble mode with its level and count; cancel returns to normal mode with the input cleared.
     */
    @OnClick(R.id.tv_colorful_danmu)
    public void showBarragePopup() {
        if (LoginService.isAutoLogin()) {
            Api.getBubbleList(new RequestCallback<BubbleListResponse>() {
                @Override
                public void onSucceed(BubbleListResponse bubbleListResponse) {
                    if (bubbleListResponse != null && !Utils.isEmpty(bubbleListResponse.getList())) {
                        mBarragePopupWindow = new ColorfulBarragePopupWindow(getActivity(), bubbleListResponse.getList());
                        int[] location = new int[2];
                        tvColorfulDanmu.getLocationInWindow(location);
                        mBarragePopupWindow.showAtLocation(tvColorfulDanmu, 0, location[0] + ResourceUtils.dp2px(10), location[1] - mBarragePopupWindow.getPopupHeight() + ResourceUtils.dp2px(bubbleListResponse.getList().size() * 10 + 10));
                        mBarragePopupWindow.setOnCheckListener(new ColorfulBarragePopupWindow.OnBtnClickListener() {
                            @Override
                            public void onItemClick(BubbleListResponse.ListBean bubbleId) {
                                mBubbleLevel = bubbleId.getBubbleLevel();
                                bubbleCount = bubbleId.getBubbleNum();
                                setBubbleStyle();
                                mBarragePopupWindow.dismiss();
                            }

                            @Override
                            public void onCancelUse() {
                                chatType = "M01";
                                setNormalStyle(false, true);
                                mBarragePopupWindow.dismiss();
                            }
                        });
                    } else {
                        ToastUtils.show("您还没有炫彩弹幕");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (StringUtils.isNotNull(msg)) {
                        ToastUtils.show(msg);
                    } else {
                        ToastUtils.show("获取炫彩弹幕列表失败");
                    }
                }

                @Override
                public void onError() {
                    ToastUtils.show("获取炫彩弹幕列表失败");
                }
            });
        } else {
            LoginActivity.enterLogin(getActivity());
        }
    }

    /**
     * Returns to normal mode and clears the input, whatever mode was active.
     */
    @OnClick(R.id.iv_text_state)
    public void showNormalStyle() {
        chatType = "M01";
        setNormalStyle(false, true);
    }

    @OnClick(R.id.iv_colorful_state)
    public void showColorfulRecycler() {
        // The list is fetched only while the picker is hidden, so tapping while it is open does
        // nothing.
        if (LoginService.isAutoLogin()) {
            if (llColorfulLayout.getVisibility() != View.VISIBLE) {
                getColorfulListInfo();
            }
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    @OnClick(R.id.iv_horn_state)
    public void showHornDialog() {
        // With horns left, the input switches to horn mode. With none, a dialog offers the noble
        // status page, which requires login.
        if (hornCount > 0) {
            setKingStyle();
        } else {
            int[] resIds = {R.id.iv_close, R.id.btn_open_king};
            CustomCommonDialog dialog = new CustomCommonDialog(getContext(),
                    R.layout.dialog_open_king_layout, resIds, R.style.input_dialog, true);
            dialog.show();
            dialog.setOnCenterItemClickListener((customCommonDialog, view) -> {
                switch (view.getId()) {
                    case R.id.iv_close:
                        customCommonDialog.dismiss();
                        break;
                    case R.id.btn_open_king:
                        //开通皇冠
                        customCommonDialog.dismiss();
                        if (LoginService.isAutoLogin()) {
                            NobleStatusActivity.enterActivity(getActivity(), roomId, anchorId, nickName);
                        } else {
                            LoginActivity.enterLogin(getActivity());
                        }

                        break;
                }
            });
        }

    }

    /**
     * The list is cleared before the request, so a failed or empty answer leaves the picker empty
     * rather than stale. The picker becomes visible only when entries arrive.
     */
    private void getColorfulListInfo() {
        mColorfulList.clear();
        Api.getBarrageTextList(new RequestCallback<ColorfulListResponse>() {
            @Override
            public void onSucceed(ColorfulListResponse colorfulListResponse) {
                if (colorfulListResponse != null) {
                    if (!Utils.isEmpty(colorfulListResponse.getList())) {
                        mColorfulList.addAll(colorfulListResponse.getList());
                        mColorfulAdapter.notifyDataSetChanged();
                        llColorfulLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show("获取彩色弹幕列表失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("获取彩色弹幕列表失败");
            }
        });
    }

    /**
     * Returns early only when both views are missing. Starts the marquee with the single notice
     * when there is one and the user has not closed it; otherwise hides the bar and stops the
     * flipping.
     */
    private void setNoticeInfo() {
        if (marqueeViewNotice == null && rlNotice == null) {
            return;
        }
        if (!TextUtils.isEmpty(anchorNotice) && !isCloseNotice) {
            List<String> noticeList = new ArrayList<>();
            noticeList.add(anchorNotice);
            marqueeViewNotice.startWithList(noticeList);
            rlNotice.setVisibility(View.VISIBLE);
        } else {
            rlNotice.setVisibility(View.GONE);
            marqueeViewNotice.stopFlipping();
        }
    }

    private void setSoftKeyBoardListener() {
        new SoftKeyBoardListener(getActivity()).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * Shows a loading dialog around the activation request. Only success marks the entry selected;
     * failures keep the old selection and show a message.
     */
    private void activeNobility(NobilityBagListBean bagListBean) {
        showLoading(getContext());
        Api.activeNobilityRequest(bagListBean.getNobilityId(), new RequestCallback<ActiveNobilityResponse>() {
            @Override
            public void onSucceed(ActiveNobilityResponse activeNobilityResponse) {
                dismissLoading();
                setBagListSate(bagListBean);
                ToastUtils.show("您已经成功切换为“" + bagListBean.getNobilityName() + "”身份!");
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter("贵族身份激活失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("贵族身份激活失败");
            }
        });
    }

    /**
     * Entries are matched by name: the matching one gets state 1 and all others 0, then the full
     * list goes back to the panel. Entries that share a name would all be marked.
     */
    private void setBagListSate(NobilityBagListBean bagListBean) {
        for (int i = 0; i < bagList.size(); i++) {
            if (bagList.get(i).getName().equals(bagListBean.getName())) {
                bagList.get(i).setState(1);
            } else {
                bagList.get(i).setState(0);
            }
        }
        giftInputLayout.setBagList(bagList, true);
    }

    /**
     * GuessingUtil is created once and reused; its lotto callback opens the same dialog as the
     * type 2 banner entries.
     */
    private void addFloatBtn() {
        // 显示悬浮按钮
        if (guessingUtil == null) {
            guessingUtil = new GuessingUtil();
            guessingUtil.setLottoListener(new GuessingUtil.LottoListener() {
                @Override
                public void onClickLotto() {
                    showLottoDialog();
                }
            });
        }
        guessingUtil.addView(rlFloating, getContext(), 6);
    }

    private void removeFloatBtn() {
        if (guessingUtil != null) {
            guessingUtil.removeView(rlFloating);
        }
    }

    /**
     * When the logged-in user differs from the one the socket was opened for, the chat restarts.
     * The old socket is closed and the list emptied, with the size taken before clearing for the
     * removal notice. The welcome is re-enabled, the mute state refetched, and a new socket
     * opened. The notice and horn count are refreshed on every return.
     */
    @Override
    public void onSecondResume() {
        if (loginStateChange()) {
            disConnect();
            int size = items.size();
            items.clear();
            mAdapter.notifyItemRangeRemoved(0, size);
            hasRequestWelcome = false;
            requestRoomInfo();
            connect();
        }
        setNoticeInfo();
        if (LoginService.isAutoLogin()) {
            getHornInfo();
        } else {
            hornCount = 0;
        }
    }

    /**
     * Logged out now: it counts as a change only if the socket was opened for a user, that is,
     * userId is not -1. Logged in now: it counts as a change unless the ids match. Opened as 42
     * and now logged out gives true; opened at -1 and now 42 gives true; 42 and 42 gives false.
     */
    private boolean loginStateChange() {
        if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
            return userId != -1;
        }
        return !(userId == LoginService.getUser().getData().getId());
    }

    /**
     * Only the mute flag is taken from the room info: a forbid state of 1 means muted.
     */
    private void requestRoomInfo() {
        Api.requestRoomInfo(roomId, new RequestCallback<RoomBean>() {
            @Override
            public void onSucceed(RoomBean roomBean) {
                userShutUp = (roomBean.getUserForbidState() == 1);
                refreshMessageLimit();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Nulling the manager makes the next connect build a fresh one.
     */
    private void disConnect() {
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
            webSocketManager = null;
        }
    }

    /**
     * First real load: opens the socket, loads the gift table, adds the Integer item that draws
     * the room notice row, and shows the floating button. Gift frames that arrive before
     * loadLocalGift fills giftMap are dropped by showGiftMessage.
     */
    @Override
    public void onLazyLoad() {
        connect();
        loadLocalGift();
        items.add(1);
        mAdapter.notifyDataSetChanged();
        addFloatBtn();
    }

    /**
     * Records who the socket is opened for, which loginStateChange needs. A logged-out connect
     * sets userId to -1.
     */
    private void connect() {
        if (LoginService.isAutoLogin() && LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            userId = LoginService.getUser().getData().getId();
        } else {
            userId = -1;
        }
        // The chat endpoint and token come from this request. The socket and the history are
        // created only once it answers; a failure leaves the chat without a connection.
        Api.requestChatInfo(roomId, new RequestCallback<SocketEntity>() {
            @Override
            public void onSucceed(SocketEntity socketEntity) {
                // An answer that comes after onDestroyView opens no socket, as nothing would
                // close it.
                if (isViewDestroyed) {
                    return;
                }
                // chatToken is stored before requestChatHistory runs, because that request sends
                // it.
                chatToken = socketEntity.getToken();
                webSocketManager = new WebSocketManager(socketEntity);
                webSocketManager.setChatSocketListener(chatSocketListener);
                requestChatHistory();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Rebuilds TextChatMessage rows from the history entries, copying logos, identity level and
     * bubble level only when present. All rows are appended as one range: with 2 items already in
     * the list and 5 history entries, the range starts at 7 - 5 = 2 and covers 5 rows.
     */
    private void requestChatHistory() {
        Api.requestChatHistory(roomId, chatToken, new RequestCallback<ChatHistoryResponse>() {
            @Override
            public void onSucceed(ChatHistoryResponse chatHistoryResponse) {
                if (isViewDestroyed) {
                    return;
                }
                List<TextChatMessage> messageList = new ArrayList<>();
                if (chatHistoryResponse != null && !Utils.isEmpty(chatHistoryResponse.getList())) {
                    for (ChatHistory chatHistory : chatHistoryResponse.getList()) {
                        TextChatMessage chatMessage = new TextChatMessage();
                        ChatMessageUser chatMessageUser = new ChatMessageUser();
                        chatMessageUser.setUserId(chatHistory.getUserId());
                        chatMessageUser.setNickName(chatHistory.getNickName());
                        if (StringUtils.isNotNull(chatHistory.getIdentityLogo())) {
                            chatMessageUser.setIdentityLogo(chatHistory.getIdentityLogo());
                        }
                        chatMessageUser.setUserType(chatHistory.getUserType());
                        chatMessageUser.setLevel(chatHistory.getLevel());
                        if (StringUtils.isNotNull(chatHistory.getLevelLogo())) {
                            chatMessageUser.setLevelLogo(chatHistory.getLevelLogo());
                        }
                        if (chatHistory.getIdentityLevel() > 0) {
                            chatMessageUser.setIdentityLevel(chatHistory.getIdentityLevel());
                        }
                        if (chatHistory.getBubbleLevel() > 0) {
                            chatMessageUser.setBubbleLevel(chatHistory.getBubbleLevel());
                        }
                        chatMessage.setUser(chatMessageUser);
                        chatMessage.setAtId(chatHistory.getAtId());
                        chatMessage.setAtName(chatHistory.getAtName());
                        chatMessage.setTextType(chatHistory.getMsgType());
                        chatMessage.setContent(chatHistory.getContent());
                        if (StringUtils.isNotNull(chatHistory.getColor())) {
                            chatMessage.setColor(chatHistory.getColor());
                        }
                        chatMessage.setSendTime(chatHistory.getSendTime());
                        messageList.add(chatMessage);
                    }
                    items.addAll(messageList);
                    mAdapter.notifyItemRangeInserted(items.size() - messageList.size(), messageList.size());
                    if (mAutoScroll) {
                        if (items.size() > 0) {
                            Objects.requireNonNull(mRecyclerView.getLayoutManager()).scrollToPosition(mAdapter.getItemCount() - 1);
                            cardViewBottomHasNewMessage.setVisibility(View.GONE);
                        }
                    }
                    // Unlike insertMessage, the card appears for history from any sender, since
                    // these rows are not checked against the current user.
                    if (!mAutoScroll && tvMessageTip.getVisibility() != View.VISIBLE) {
                        cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Time of the last accepted send. Both sendTextMessage overloads share it for the three-second
     * throttle.
     */
    public long lastSendTime;

    public static final int LIMIT_SEND_TIME = 3000;

    /**
     * Sends the input box content, trimmed. Empty input gets a toast. A send within
     * LIMIT_SEND_TIME of the last accepted one is refused: 2500 ms later is rejected, 3000 ms
     * later allowed. Refused attempts do not move lastSendTime, so the wait counts from the last
     * real send.
     */
    private void sendTextMessage() {
        if (Utils.isEditTextEmpty(editChat)) {
            ToastUtils.showCenter(R.string.toast_chat_input_empty);
            return;
        }
        if ((System.currentTimeMillis() - lastSendTime) < LIMIT_SEND_TIME) {
            ToastUtils.showCenter(R.string.toast_chat_input_too_frequently);
            return;
        }
        lastSendTime = System.currentTimeMillis();
        sendMessageToServer(editChat.getText().toString().trim());
    }

    /**
     * Entry point for text from outside the input box. It checks login and mute first, then
     * applies the same throttle, and sends the text as given, untrimmed.
     */
    public void sendTextMessage(String content) {
        if (cantSpeak()) {
            return;
        }

        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
        } else {
            if ((System.currentTimeMillis() - lastSendTime) < LIMIT_SEND_TIME) {
                ToastUtils.showCenter(R.string.toast_chat_input_too_frequently);
                return;
            }
            lastSendTime = System.currentTimeMillis();
            sendMessageToServer(content);
        }
    }

    /**
     * Validates the text for the current mode, then sends it. bubbleLevel and colorRoomLevel stay
     * -1 unless the mode uses them.
     */
    private void sendMessageToServer(String str) {
        int bubbleLevel = -1;
        int colorRoomLevel = -1;
        switch (chatType) {
            case "M03":
                bubbleLevel = mBubbleLevel;
                // The prefix is cut off before sending; min guards against text shorter than the
                // prefix. Input that was only the prefix arrives trimmed to five characters,
                // substring(5) leaves an empty string, and the send is refused.
                str = str.substring(Math.min(colorfulText.length(), str.length()));
                if(TextUtils.isEmpty(str.trim())){
                    ToastUtils.show("发言不能为空哦");
                    return;
                }
                if (bubbleCount <= 0) {
                    ToastUtils.show("当前炫彩弹幕数量不足");
                    return;
                }
                break;
            case "M02":
                colorRoomLevel = colorfulLevel;
                break;
            case "H01":
                if (hornCount <= 0) {
                    ToastUtils.show("当前喇叭数量不足");
                    return;
                }
                break;
            case "S05":
                // An @ input that holds only the mention counts as empty.
                if(str.trim().equals(("@"+atName).trim())||str.trim().length()==0){
                    ToastUtils.show("发言不能为空哦");
                    return;
                }

        }
        // atId and the trimmed atName are passed in every mode, together with the mode code.
        Api.sendMessage(roomId, str, chatType, colorRoomLevel, bubbleLevel, atId, atName.trim(), new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {
                if (isViewDestroyed) {
                    return;
                }
                // Clearing the input re-enters the text watcher with the old chatType. In M03 it
                // restores the prefix. In S05 the empty text is shorter than the mention, so the
                // watcher switches back to normal mode.
                if (editChat != null) {
                    editChat.setText("");
                }
                // Horn and bubble counts are reduced locally by one instead of being fetched
                // again; for example, 3 horns leave 2 and the label shows 2.
                if (chatType.equals("H01")) {
                    hornCount -= 1;
                    tvHornCount.setText(String.valueOf(hornCount));
                } else if (chatType.equals("M03")) {
                    bubbleCount -= 1;
                    tvColorfulDanmu.setText(Utils.getBubbleColorfulTextLevel(mBubbleLevel) + "x" + bubbleCount);
                }else if(chatType.equals("S05")){
                    chatType="M01";
                    if (editChat != null) {
                        editChat.setText("");
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                if (StringUtils.isNotNull(msg)) {
                    ToastUtils.show(msg);
                }
                // The input is cleared on failure too, which resets the mode through the text
                // watcher as on success.
                if (editChat != null) {
                    editChat.setText("");
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (editChat != null) {
                    editChat.setText("");
                }
            }
        });
    }

    /**
     * Returns true, after telling the user why, when sending is not allowed: when logged out, in
     * which case it also opens the login screen, or when muted.
     */
    public boolean cantSpeak() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return true;
        }

        if (userShutUp) {
            ToastUtils.showCenter(R.string.user_shut_up);
            return true;
        }

        return false;
    }

    private void setTeamNameFans() {
    }

    /**
     * Re-applies the mute state and the voice-room icon each time the fragment comes back, since
     * either may have changed meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        emotionKeyBroad.onResume();
        refreshMessageLimit();
        setTeamNameFans();
        if (LoginService.isAutoLogin() && refreshUserInfo) {
            LoginService.initUserMsg();
            refreshUserInfo = false;
        }
        setMicroState();
    }

    /**
     * A logged-in viewer whose own roomId equals this room sees the create icon. Everyone else
     * sees the join icon only while microRoom is 1. runOnUiThread lets the M04 and M05 frames call
     * this.
     */
    private void setMicroState() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (LoginService.isAutoLogin()) {
                    if (LoginService.getUser() != null && LoginService.getUser().getData() != null &&
                            LoginService.getUser().getData().getRoomId() == roomId) {
                        ImageUtils.load(R.drawable.icon_create_micro_room, ivMicroRoom);
                        ivMicroRoom.setVisibility(View.VISIBLE);
                    } else {
                        if (microRoom == 1) {
                            ImageUtils.load(R.drawable.icon_connect_micro_room, ivMicroRoom);
                            ivMicroRoom.setVisibility(View.VISIBLE);
                        } else {
                            ivMicroRoom.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (microRoom == 1) {
                        ImageUtils.load(R.drawable.icon_connect_micro_room, ivMicroRoom);
                        ivMicroRoom.setVisibility(View.VISIBLE);
                    } else {
                        ivMicroRoom.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Logged-in users go on to the microphone permission check; others are sent to the login
     * screen.
     */
    @OnClick(R.id.iv_micro_room)
    public void onClickMicro() {
        if (LoginService.isAutoLogin()) {
            requestPermission();
        } else {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter("请先登录");
        }
    }

    /**
     * Asks for microphone access. On refusal a dialog explains why, and its confirm button asks
     * again, as often as the user confirms.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted(permissions -> {
                    enterVoiceRoom();

                })
                .onDenied(permissions -> {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setTitle("权限申请");
                    dialog.setMessage("您需要同意麦克风相关权限才能使用哦");
                    dialog.setCancel("取消", customDialog -> customDialog.dismiss());
                    dialog.setConfirm("确定", customDialog -> {
                        customDialog.dismiss();
                        requestPermission();
                    });
                    dialog.show();
                }).start();
    }

    /**
     * The room owner creates a voice room and joins as anchor; anyone else fetches the room by
     * roomNum and joins as audience. Both store a UserModel with the returned credentials, which
     * loginTRTCRoom then reads back.
     */
    private void enterVoiceRoom() {
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null && LoginService.getUser().getData().getRoomId() == roomId) {
            showLoading(getActivity());
            Api.getCreateMicroRoom(new RequestCallback<CreateVoiceRoomBean>() {
                @Override
                public void onSucceed(CreateVoiceRoomBean createVoiceRoomBean) {
                    dismissLoading();
                    UserModel userModel = new UserModel();
                    userModel.appId = TRTC_SDK_APP_ID;
                    userModel.userName = nickName;
                    userModel.userId = createVoiceRoomBean.getUserId();
                    userModel.userSig = createVoiceRoomBean.getUserSig();
                    userModel.privateMapKey = createVoiceRoomBean.getPrivateMapKey();
                    userModel.userAvatar = LoginService.getUser().getData().getPortrait();
                    UserModelManager.getInstance().setUserModel(userModel);
                    loginTRTCRoom(createVoiceRoomBean, true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    dismissLoading();
                    if (StringUtils.isNotNull(msg)) {
                        ToastUtils.show(msg);
                    } else {
                        ToastUtils.show("创建语音聊天室失败");
                    }
                }

                @Override
                public void onError() {
                    dismissLoading();
                    ToastUtils.show("创建语音聊天室失败");
                }
            });
        } else {
            showLoading(getActivity());
            Api.getEnterMicroRoom(roomNum, new RequestCallback<CreateVoiceRoomBean>() {
                @Override
                public void onSucceed(CreateVoiceRoomBean createVoiceRoomBean) {
                    dismissLoading();
                    UserModel userModel = new UserModel();
                    userModel.appId = TRTC_SDK_APP_ID;
                    userModel.userName = LoginService.getUser().getData().getNickName();
                    userModel.userId = createVoiceRoomBean.getUserId();
                    userModel.userSig = createVoiceRoomBean.getUserSig();
                    userModel.privateMapKey = createVoiceRoomBean.getPrivateMapKey();
                    userModel.userAvatar = LoginService.getUser().getData().getPortrait();
                    UserModelManager.getInstance().setUserModel(userModel);
                    loginTRTCRoom(createVoiceRoomBean, false);
                }

                @Override
                public void onFailed(int code, String msg) {
                    dismissLoading();
                    if (StringUtils.isNotNull(msg)) {
                        ToastUtils.show(msg);
                    } else {
                        ToastUtils.show("获取语音聊天室信息失败");
                    }
                }

                @Override
                public void onError() {
                    dismissLoading();
                    ToastUtils.show("获取语音聊天室信息失败");
                }
            });
        }
    }

    /**
     * Logs in to the TRTC voice room, sets the profile, then opens the anchor or audience screen.
     * Each step runs only if the previous one returned code 0; nothing further happens on a
     * non-zero code.
     */
    private void loginTRTCRoom(CreateVoiceRoomBean createVoiceRoomBean, boolean isAnchor) {
        UserModel userModel = UserModelManager.getInstance().getUserModel();
        TRTCVoiceRoom trtcVoiceRoom = TRTCVoiceRoom.sharedInstance(getActivity());
        trtcVoiceRoom.login(TRTC_SDK_APP_ID, userModel.userId, userModel.userSig, (code, msg) -> {
            if (code == 0) {
                trtcVoiceRoom.setSelfProfile(userModel.userName, userModel.userAvatar, (code1, msg1) -> {
                    if (code1 == 0) {
                        if (isAnchor) {
                            VoiceRoomAnchorActivity.createRoom(getActivity(), nickName + "的房间", createVoiceRoomBean.getUserId(), createVoiceRoomBean.getRoomNum(), nickName, LoginService.getUser().getData().getPortrait(), 2, true);
                        } else {
                            // The audience path needs roomNum to be a decimal integer string,
                            // because Integer.parseInt throws otherwise.
                            VoiceRoomAudienceActivity.enterRoom(getActivity(), Integer.parseInt(roomNum), userModel.userId, 2);
                        }
                    }
                });
            }
        });
    }

    /**
     * Requires login and an attached activity. The invite share adds the user's invite code to the
     * end of the share URL, and returns early without user data.
     */
    private void showLottoDialog() {
        // 彩金活动入口
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // 创建并显示弹窗
        InviteEventDialog dialog = new InviteEventDialog(getActivity());
        dialog.show();

        // 处理确认和分享点击事件
        dialog.setOnClickListener(new InviteEventDialog.OnClickListener() {
            @Override
            public void onClickLotto() {
                // 点击参与，打开加入网页
                GuessingActivity.enter(getActivity(), ShareUtil.getUrl(8));
            }

            @Override
            public void onClickInvite() {
                if (LoginService.getUser() == null || LoginService.getUser().getData() == null) {
                    return;
                }
                ShareUtil.shareText(getActivity(), "新用户注册" + ResourceUtils.getString(R.string.app_name) + "，即可获得免费抽华为Mate 40 Pro+手机的机会，快来参与吧！" + ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(), "");
            }
        });
    }

    private void showRoomKeeperInfo(SystemMessage systemMessage) {
        mRoot.post(() -> {
            RoomKeeperNotice roomKeeperNotice = new RoomKeeperNotice(getContext(), systemMessage.getContent());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(9), 0, 0);
            mRoot.addView(roomKeeperNotice, layoutParams);
            roomKeeperNotice.show(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mRoot.removeView(roomKeeperNotice);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        emotionKeyBroad.onPause();
    }

    /**
     * Lets the host push a mute state it learned elsewhere; the input is updated through
     * refreshMessageLimit.
     */
    public void setShutUpState(boolean shutUpState) {
        userShutUp = shutUpState;
        refreshMessageLimit();
    }

    /**
     * Matches the input to userShutUp. Muted: the input shows the shut-up text, the keyboard
     * closes and the input cannot take focus. Unmuted: focus and cursor return, but any text stays
     * for the caller to clear, as D01 does. Posting to editChat runs this on the main thread, and
     * LiveRoomActivity gets the same state.
     */
    private void refreshMessageLimit() {
        if (isViewDestroyed) {
            return;
        }
        if (editChat == null) {
            return;
        }
        editChat.post(() -> {
            if (isViewDestroyed) {
                return;
            }
            if (userShutUp) {
                editChat.setText(R.string.user_shut_up);
                editChat.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                emotionKeyBroad.hideKeyBroad();
                editChat.setCursorVisible(false);
                editChat.setFocusable(false);
                editChat.setFocusableInTouchMode(false);
            } else {
                editChat.setCursorVisible(true);
                editChat.setFocusable(true);
                editChat.setFocusableInTouchMode(true);
                editChat.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
            if (getActivity() != null) {
                ((LiveRoomActivity) getActivity()).refreshMessageLimit(userShutUp);
            }
        });
    }

    /**
     * Reads the stored gift list on an IO thread and rebuilds giftMap on the main thread. An empty
     * or missing list leaves the map empty, and a repeated id keeps the later entry.
     */
    private void loadLocalGift() {
        Observable<List<GiftBean>> observable = Observable
                .create(emitter -> {
                    emitter.onNext(SharedPreferencesUtil.getInstance(MyApp.getContext()).getGift(MyApp.getContext()));
                    emitter.onComplete();
                });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftBeans -> {
                    giftMap.clear();
                    if (!Utils.isEmpty(giftBeans)) {
                        for (GiftBean giftBean : giftBeans) {
                            giftMap.put(giftBean.getId(), giftBean);
                        }
                    }
                });
    }

    /**
     * Tears down what initViews and onLazyLoad added outside the layout: both overlay layers, the
     * socket, the fan-team views and the floating button. Nulling the layers lets a rebuilt view
     * create new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (giftAnimLayout != null) {
            Utils.removeViewFormParent(giftAnimLayout);
            giftAnimLayout = null;
        }
        if (welAnimLayout != null) {
            Utils.removeViewFormParent(welAnimLayout);
            welAnimLayout = null;
        }
        disConnect();
        ballGameFanLayoutRemoveAllViews();
        removeFloatBtn();
    }

    /**
     * Does nothing when no fan-team view is shown. Otherwise it clears the data list along with
     * the views and removes the 8 dp padding added when the view was shown.
     */
    private void ballGameFanLayoutRemoveAllViews() {
        if (ballGameFanLayout == null || ballGameFanLayout.getChildCount() == 0) return;
        ballFans.clear();
        ballGameFanLayout.removeAllViews();
        ballGameFanLayout.setPadding(0, 0, 0, 0);
    }

    private void refreshDefaultBallFanTeams(BallFanMoreDetail fansSelectDetail) {
        for (int i = 0; i < ballFans.size(); i++) {
            if (ballFans.get(i).getTeamId() == fansSelectDetail.getTeamId() &&
                    ballFans.get(i).getSportType() == fansSelectDetail.getSportType()) {
                ballFans.get(i).setChecked(1);
            } else {
                ballFans.get(i).setChecked(0);
            }
        }
        adapter_ballFan.notifyDataSetChanged();
    }

    private void getBallFanDefaultTeams(View ballGameFanView) {
        showLoading(getContext());
        Api.getBallFanDefaultTeam(matchId, sportType, new RequestCallback<BallFanRes>() {
            @Override
            public void onSucceed(BallFanRes res) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                ballFans.addAll(res.getData());

                BallFanMoreDetail detail = new BallFanMoreDetail();
                detail.setTeamName("中立球队");
                detail.setNoFans(true);
                if (ballFans.size() > 2)
                    ballFans.add(2, detail);
                else
                    ballFans.add(detail);

                adapter_ballFan.notifyDataSetChanged();

                ballGameFanLayout.addView(ballGameFanView);//item的父控件
                int padding = ResourceUtils.dp2px(8);
                ballGameFanLayout.setPadding(padding, padding, padding, padding);

                for (int i = 0; i < ballFans.size(); i++) {
                    BallFanMoreDetail detailCheck = ballFans.get(i);
                    if (detailCheck.getChecked() == 1) {
                        curPosition_ballFan = i;
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (isViewDestroyed) {
                    return;
                }
                toast(msg);
            }

            @Override
            public void onError() {
                dismissLoading();
                toastError();
            }
        });
    }

    /**
     * Restores rlNotice to the height captured in onMessage and resets the input text size to 14
     * sp. The notice scrolls vertically in portrait and horizontally in landscape.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //重新设置公告的高度
        ViewGroup.LayoutParams lp = rlNotice.getLayoutParams();
        lp.height = mNoticeHeight;
        rlNotice.setLayoutParams(lp);
        editChat.setTextSize(14);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            marqueeViewNotice.setOrientation(MarqueeView.ORIENTATION_VERTICAL);
        } else {
            //横屏
            marqueeViewNotice.setOrientation(MarqueeView.ORIENTATION_HORIZONTAL);
        }
    }

    public int curPosition_ballFan;
    public final MultiTypeAdapter adapter_ballFan = new MultiTypeAdapter();
    /**
     * State of the fan-team picker. ballGameFanLayoutRemoveAllViews clears ballFans together with
     * the views, so the two stay in step.
     */
    public final List<BallFanMoreDetail> ballFans = new ArrayList<>();

    private void notifyItemChanged(int position, int checked) {
        ballFans.get(position).setChecked(checked);
        adapter_ballFan.notifyItemChanged(position, 16);
    }

    /**
     * Bus handler: marks later gifts as new and has the animation layer update its count.
     */
    @BusUtils.Bus(tag = "GIFT_CHANGE_SELECT")
    public void giftChangeSelect() {
        ViseLog.d("ok gift change");
        isNewGift = true;
        giftAnimLayout.updateCount();
    }

    /**
     * Bus handler that returns later gifts to the normal, not-new state.
     */
    @BusUtils.Bus(tag = "GIFT_RESET_SELECT")
    public void giftResetSelect() {
        ViseLog.d("ok gift set");
        isNewGift = false;
    }


    /**
     * Unregisters from BusUtils, ending delivery of the GIFT_* events registered in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
