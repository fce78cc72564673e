/*
 * Runs the overlay controls of the live-room video player on top of a GestureVideoController. It
 * keeps one set of controls for portrait and another for full screen, shows whichever set fits the
 * current mode, and hides it again after hideFunctionMenuDelay milliseconds. The quality and
 * danmaku settings panels are inflated from ViewStubs the first time they open. They save each
 * choice in SharedPreferences and pass changes on to the host's Listener. The host supplies room
 * data through setVideoInfo, which chooses between the offline view, a replay, autoplay or the
 * mobile-network warning, using the play state that setPlayState recorded. The player callbacks
 * onPlayStateChanged and onPlayerStateChanged update the icons and the title, and after a third
 * failed automatic retry they show an error view.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.LeLinkActivity;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.ReportActivity;
import com.branezo.liveapp.live.viewbinder.OfflineRecommendLiveViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.FullScreenInputDialog;
import com.branezo.liveapp.widget.ShieldPopupWindow;
import com.branezo.liveapp.widget.gift.GiftAnimLayout;
import com.branezo.liveapp.widget.gift.GiftInputLayout;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * mControlWrapper, mIsLocked and mControlComponents are not declared here; they are inherited from
 * the base controller classes, and tap gestures arrive through the onSingleTapUp and
 * onDoubleTapEvent overrides.
 */
public class LiveRoomPlayerController extends GestureVideoController  {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_live_set)
    public ImageView ivLiveSetting;
    @BindView(R.id.iv_live_set_full_screen)
    public ImageView ivLiveSettingFull;
    @BindView(R.id.iv_full_screen)
    public ImageView ivFullScreen;
    @BindView(R.id.iv_exit_full_screen)
    public ImageView ivExitFullScreen;
    @BindView(R.id.iv_lock_screen)
    public ImageView ivLockScreen;
    @BindView(R.id.iv_share)
    public ImageView ivShare;

    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    /**
     * Only one bottom bar is visible at a time: layoutBottomNormal outside full screen and
     * layoutBottomFullScreen inside it. hideRunnable, onSingleTapUp and onPlayerStateChanged use
     * isFullScreen() or the player state to decide which one to act on.
     */
    @BindView(R.id.layout_bottom_control)
    public ConstraintLayout layoutBottomNormal;
    @BindView(R.id.layout_bottom_control_full_screen)
    public ConstraintLayout layoutBottomFullScreen;
    @BindView(R.id.iv_btn_refresh)
    public ImageView ivBtnRefresh;
    @BindView(R.id.iv_danmaku)
    public ImageView ivDanmaku;
    @BindView(R.id.iv_danmaku_full_screen)
    public ImageView ivDanmakuFullScreen;
    @BindView(R.id.iv_btn_start_full_screen)
    public ImageView ivBtnStartFullScreen;
    @BindView(R.id.iv_shield_full_screen)
    public ImageView ivShield;
    /**
     * The mask's background is set to #66000000 (black at alpha 0x66, about 40%) whenever the
     * controls are shown and to fully transparent when they hide. The mask also acts as the parent
     * of giftAnimLayout.
     */
    @BindView(R.id.mask)
    public RelativeLayout mask;

    /**
     * Delay in milliseconds passed to hideFunctionMenuDelay on every show path. With 3000, the
     * controls disappear three seconds after the last tap, unlock or mode change.
     */
    public long hideFunctionMenuDelay = 3000;

    @BindView(R.id.icon_anchor)
    public CircleImageView iconAnchor;
    @BindView(R.id.tv_anchor_info)
    public TextView tvAnchorInfo;
    @BindView(R.id.iv_add_attention)
    public ImageView ivAddAttention;
    @BindView(R.id.iv_dynamic_logo)
    public ImageView ivDynamicLogo;
    @BindView(R.id.tv_anchor_info_full_screen)
    public TextView tvAnchorInfoFullScreen;
    /**
     * Both quality labels always show the same text, because setQualityText writes them together.
     */
    @BindView(R.id.tv_quality_type)
    public ShapeTextView tvQualityType;
    @BindView(R.id.tv_quality_type_full_screen)
    public ShapeTextView tvQualityTypeFull;

    @BindView(R.id.iv_report)
    public ImageView ivReport;

    @BindView(R.id.iv_lelink)
    public ImageView ivTv;

    /**
     * This view is not bound by ButterKnife. showGifLayout creates it the first time full screen
     * is entered, so it is null before that and addGiftMessage skips gifts during that time.
     */
    public GiftAnimLayout giftAnimLayout;
    /**
     * showLoginDialog does not use this field; it looks the stub up again through a local variable
     * with the same name.
     */
    @BindView(R.id.view_stub_login_tip)
    public ViewStub viewStubLoginTip;

    /**
     * Stored by setInputListener and attached to each new FullScreenInputDialog after it is shown.
     * If the host never sets it, the dialogs run without a listener.
     */
    public FullScreenInputDialog.InputListener inputListener;

    /**
     * Set by setVideoInfo. setAttention and the offline and error views read it, and
     * initOfflineStateView and initErrorStateView do nothing while it is null.
     */
    public RoomBean mRoomBean;
    public MatchBean nextMatchLive;
    /**
     * Holds the most recently opened input dialog, so that opening a new one or
     * refreshMessageLimit(true) can dismiss it.
     */
    public FullScreenInputDialog dialog;
    /**
     * Play URL copied from the room in setVideoInfo. onClickTV does nothing while it is null or
     * empty.
     */
    public String url;
    /**
     * Counts the automatic replays after STATE_ERROR. It is reset to 0 when playback reaches
     * STATE_PLAYING and when the error view is finally shown.
     */
    public int errorCount = 0;

    public LiveRoomPlayerController(@NonNull Context context) {
        super(context);
    }

    public LiveRoomPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // The base controller inflates this layout, so every @BindView id listed above must exist
        // in it.
        return R.layout.layout_live_room_player_controller;
    }

    @Override
    public void initView() {
        super.initView();
        // bind runs after super.initView because the bound views come from the layout inflated
        // there; calling it earlier would leave the fields null.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPress());
        ivLiveSettingFull.setOnClickListener(v -> setDanmuFullStyle());
        ivLiveSetting.setOnClickListener(v -> setDanmuStyle());
        ivExitFullScreen.setOnClickListener(v -> exitFullScreen());
        tvQualityType.setOnClickListener(v->setQualityType());
        tvQualityTypeFull.setOnClickListener(v->setQualityTypeFull());
        // Fills both quality labels from the saved preference before any panel has been opened.
        setQualityText();
        ImageUtils.loadImageByAppResource(ivDynamicLogo, "", "liveRoom008");
    }

    /**
     * Opens the portrait quality panel, marks the saved choice as selected and rebinds all of its
     * click handlers each time it opens.
     */
    private void setQualityType() {
        // A ViewStub can be inflated only once, so the inflated view is cached in mQualityView and
        // later calls reuse it instead of looking the stub up again.
        if (mQualityView == null) {
            mQualityView = ((ViewStub) findViewById(R.id.view_stub_set_quality)).inflate();
        }
        ImageView ivClose = mQualityView.findViewById(R.id.iv_close_quality);
        TextView tvQualityOriginal = mQualityView.findViewById(R.id.tv_quality_original);
        TextView tvQualityBlueRay = mQualityView.findViewById(R.id.tv_quality_blu_ray);
        TextView tvQualityHigh = mQualityView.findViewById(R.id.tv_quality_high);
        TextView tvQualityStandard = mQualityView.findViewById(R.id.tv_quality_standard);
        TextView tvQualitySmooth = mQualityView.findViewById(R.id.tv_quality_smooth);
        TextView tvQualityAuto = mQualityView.findViewById(R.id.tv_quality_auto);

        ivClose.setOnClickListener(v -> mQualityView.setVisibility(GONE));
        // Falls back to 1 when nothing is saved. Exactly one of the six options is selected for
        // values 1 to 6; any other stored value selects none.
        int type = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("KEY_QUALITY_TYPE", 1);
        tvQualityOriginal.setSelected(type == 1);

        tvQualityBlueRay.setSelected(type == 2);
        tvQualityHigh.setSelected(type == 3);
        tvQualityStandard.setSelected(type == 4);
        tvQualitySmooth.setSelected(type == 5);
        tvQualityAuto.setSelected(type == 6);

        // Each option saves its number (1 to 6) under KEY_QUALITY_TYPE, hides the panel, and then
        // calls setQualityText so that both the portrait and full-screen labels change together.
        tvQualityOriginal.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 1);
            mQualityView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityBlueRay.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 2);
            mQualityView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityHigh.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 3);
            mQualityView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityStandard.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 4);
            mQualityView.setVisibility(GONE);
            setQualityText();
        });
        tvQualitySmooth.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 5);
            mQualityView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityAuto.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 6);
            mQualityView.setVisibility(GONE);
            setQualityText();
        });

        Utils.showView(mQualityView);

    }

    /**
     * Full-screen version of the quality panel. It uses the same key and the same values 1 to 6,
     * so a choice made in either panel is shown in both. It closes when the empty area around the
     * options is tapped, not through a close icon.
     */
    private void setQualityTypeFull() {
        if (mQualityFullView == null) {
            mQualityFullView = ((ViewStub) findViewById(R.id.view_stub_set_quality_full)).inflate();
        }
        View layoutQualityFullEmpty = mQualityFullView.findViewById(R.id.full_empty_layout);
        TextView tvQualityOriginal = mQualityFullView.findViewById(R.id.tv_quality_original_full);
        TextView tvQualityBlueRay = mQualityFullView.findViewById(R.id.tv_quality_blu_ray_full);
        TextView tvQualityHigh = mQualityFullView.findViewById(R.id.tv_quality_high_full);
        TextView tvQualityStandard = mQualityFullView.findViewById(R.id.tv_quality_standard_full);
        TextView tvQualitySmooth = mQualityFullView.findViewById(R.id.tv_quality_smooth_full);
        TextView tvQualityAuto = mQualityFullView.findViewById(R.id.tv_quality_auto_full);

        layoutQualityFullEmpty.setOnClickListener(v -> mQualityFullView.setVisibility(GONE));
        int type = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("KEY_QUALITY_TYPE", 1);
        tvQualityOriginal.setSelected(type == 1);
        tvQualityBlueRay.setSelected(type == 2);
        tvQualityHigh.setSelected(type == 3);
        tvQualityStandard.setSelected(type == 4);
        tvQualitySmooth.setSelected(type == 5);
        tvQualityAuto.setSelected(type == 6);

        tvQualityOriginal.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 1);
            mQualityFullView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityBlueRay.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 2);
            mQualityFullView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityHigh.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 3);
            mQualityFullView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityStandard.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 4);
            mQualityFullView.setVisibility(GONE);
            setQualityText();
        });
        tvQualitySmooth.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 5);
            mQualityFullView.setVisibility(GONE);
            setQualityText();
        });
        tvQualityAuto.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("KEY_QUALITY_TYPE", 6);
            mQualityFullView.setVisibility(GONE);
            setQualityText();
        });

        mQualityFullView.setVisibility(VISIBLE);

    }

    /**
     * Maps the saved quality value to the label text shown in both modes. A value outside 1 to 6
     * matches no case and leaves both labels unchanged.
     */
    private void setQualityText(){
        int type = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("KEY_QUALITY_TYPE", 1);
        switch (type){
            case 1:
                tvQualityType.setText("原画质");
                tvQualityTypeFull.setText("原画质");
                break;
            case 2:
                tvQualityType.setText("蓝光");
                tvQualityTypeFull.setText("蓝光");
                break;
            case 3:
                tvQualityType.setText("高清");
                tvQualityTypeFull.setText("高清");
                break;
            case 4:
                tvQualityType.setText("标清");
                tvQualityTypeFull.setText("标清");
                break;
            case 5:
                tvQualityType.setText("流畅");
                tvQualityTypeFull.setText("流畅");
                break;
            case 6:
                tvQualityType.setText("自动");
                tvQualityTypeFull.setText("自动");
                break;
        }
    }


    /**
     * Opens the portrait danmaku panel, which covers only text size and transparency. Its
     * listeners are rebound and its controls reset from SharedPreferences each time it opens.
     */
    private void setDanmuStyle() {

        if (mDanmuStyleView == null) {
            mDanmuStyleView = ((ViewStub) findViewById(R.id.view_stub_set_danmu_style)).inflate();
        }
        RadioButton rbTextSmall = mDanmuStyleView.findViewById(R.id.rb_danmu_text_small);
        RadioButton rbTextMiddle = mDanmuStyleView.findViewById(R.id.rb_danmu_text_middle);
        RadioButton rbTextBig = mDanmuStyleView.findViewById(R.id.rb_danmu_text_big);
        SeekBar seekBarTransparent = mDanmuStyleView.findViewById(R.id.seekbar_danmu_trans);
        TextView tvTransparentValue = mDanmuStyleView.findViewById(R.id.tv_danmu_trans_value);
        LinearLayout ll_danmu_style = mDanmuStyleView.findViewById(R.id.ll_danmu_style);

        // The size buttons save 0, 1 or 2 under key_danmu_text_size. setDanmuTextSize then only
        // tells the listener to apply the style again; the size itself is not passed along.
        rbTextSmall.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", 0);
            setDanmuTextSize();
        });
        rbTextMiddle.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", 1);
            setDanmuTextSize();
        });
        rbTextBig.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", 2);
            setDanmuTextSize();
        });

        // Each progress change is saved and forwarded right away. For example, dragging to 40
        // saves 40 under key_danmu_text_trans, calls setDanmuTextTrans(40) and sets the label to
        // "40%".
        seekBarTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_trans", progress);
                if (mListener != null)
                    mListener.setDanmuTextTrans(progress);
                tvTransparentValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Tapping the panel's outer container hides it; the inflated view stays cached for the
        // next time it opens.
        ll_danmu_style.setOnClickListener(v -> mDanmuStyleView.setVisibility(GONE));

        int trans = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_trans", 0);
        tvTransparentValue.setText(trans + "%");
        // The change listener is installed before setProgress. If the saved value differs from the
        // bar's current progress, the listener runs with fromUser false, saves the same value
        // again and passes it to mListener.
        seekBarTransparent.setProgress(trans);

        int textSize = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_size");
        rbTextSmall.setChecked(textSize == 0);
        rbTextMiddle.setChecked(textSize == 1);
        rbTextBig.setChecked(textSize == 2);

        mDanmuStyleView.setVisibility(VISIBLE);

    }

    /**
     * Each of these holds the view inflated from one ViewStub. A field stays null until its view
     * is first needed, and the null checks throughout the class rely on that to tell whether the
     * view already exists.
     */
    public View mDanmuStyleFullView;
    public View mDanmuStyleView;
    public View mErrorStateView;
    public View mOffLineStateView;
    public View mLoginView;
    public View mNetWarning;
    public View mQualityView;
    public View mQualityFullView;

    /**
     * Full-screen danmaku panel. It adds three visibility options to the size and transparency
     * controls of the portrait panel and shares their preference keys.
     */
    private void setDanmuFullStyle() {

        if (mDanmuStyleFullView == null) {
            mDanmuStyleFullView = ((ViewStub) findViewById(R.id.view_stub_set_danmu_style_full)).inflate();
        }
        RadioButton rbDanmuClose = mDanmuStyleFullView.findViewById(R.id.rb_danmu_close);
        RadioButton rbDanmuHalf = mDanmuStyleFullView.findViewById(R.id.rb_danmu_half);
        RadioButton rbDanmuOpen = mDanmuStyleFullView.findViewById(R.id.rb_danmu_open);
        RadioButton rbTextSmall = mDanmuStyleFullView.findViewById(R.id.rb_danmu_text_small_full);
        RadioButton rbTextMiddle = mDanmuStyleFullView.findViewById(R.id.rb_danmu_text_middle_full);
        RadioButton rbTextBig = mDanmuStyleFullView.findViewById(R.id.rb_danmu_text_big_full);
        SeekBar seekBarTransparent = mDanmuStyleFullView.findViewById(R.id.seekbar_danmu_trans_full);
        TextView tvTransparentValue = mDanmuStyleFullView.findViewById(R.id.tv_danmu_trans_value_full);
        LinearLayout ll_danmu_style = mDanmuStyleFullView.findViewById(R.id.full_empty_danmu_layout);

        rbTextSmall.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", 0);
            setDanmuTextSize();
        });
        rbTextMiddle.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", 1);
            setDanmuTextSize();
        });
        rbTextBig.setOnClickListener(v -> {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_size", 2);
            setDanmuTextSize();
        });

        // The visibility values match onClickBtnDanmaku: 3 selects the close icon, 2 the half icon
        // and 1 the open icon. Here they are only applied to the icons and passed to the listener
        // together with a toast.
        rbDanmuClose.setOnClickListener(v -> {
            showDanmuku(3);
            if (mListener != null) {
                mListener.onDanmakuVisableChange(3);
            }
            ToastUtils.showCenter("关闭弹幕");

        });
        rbDanmuHalf.setOnClickListener(v -> {
            showDanmuku(2);
            if (mListener != null) {
                mListener.onDanmakuVisableChange(2);
            }
            ToastUtils.showCenter("已开启精简弹幕");

        });
        rbDanmuOpen.setOnClickListener(v -> {
            showDanmuku(1);
            if (mListener != null) {
                mListener.onDanmakuVisableChange(1);
            }
            ToastUtils.showCenter("已开启华丽弹幕");


        });

        seekBarTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt("key_danmu_text_trans", progress);
                if (mListener != null)
                    mListener.setDanmuTextTrans(progress);
                tvTransparentValue.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ll_danmu_style.setOnClickListener(v -> mDanmuStyleFullView.setVisibility(GONE));

        int trans = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_trans", 0);
        tvTransparentValue.setText(trans + "%");
        seekBarTransparent.setProgress(trans);

        int textSize = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_danmu_text_size");
        rbTextSmall.setChecked(textSize == 0);
        rbTextMiddle.setChecked(textSize == 1);
        rbTextBig.setChecked(textSize == 2);
        // Defaults to 1, the same default onClickBtnDanmaku uses, so both places start from the
        // open icon when nothing is saved.
        int showDanmu = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_show_danmu", 1);


        rbDanmuClose.setChecked(showDanmu == 3);
        rbDanmuHalf.setChecked(showDanmu == 2);
        rbDanmuOpen.setChecked(showDanmu == 1);


        mDanmuStyleFullView.setVisibility(VISIBLE);

    }

    /**
     * Hides the toolbar, the center play button and the bottom bar for the current mode, then
     * makes the mask transparent. It runs only through hideFunctionMenuDelay, which keeps at most
     * one pending copy on the toolbar.
     */
    public Runnable hideRunnable = () -> {
        Utils.hideView(toolbar, ivPlay);
        if (mControlWrapper.isFullScreen()) {
            Utils.hideView(layoutBottomFullScreen);
            mask.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            Utils.hideView(layoutBottomNormal);
            mask.setBackgroundColor(Color.parseColor("#00000000"));
        }
    };

    /**
     * The icon is chosen for the state being entered: while playing it changes to the play image
     * and pauses, otherwise it changes to the start image and starts.
     */
    @OnClick(R.id.iv_play)
    public void onClickCenterPlay() {
        if (mControlWrapper.isPlaying()) {
            ivPlay.setImageResource(R.drawable.icon_play_center_live_room);
            mControlWrapper.pause();
        } else {
            ivPlay.setImageResource(R.drawable.icon_play_center_live_start);
            mControlWrapper.start();
        }
        // The center button is hidden 200 ms after the tap, so the new icon can be seen briefly
        // first.
        ivPlay.postDelayed(() -> ivPlay.setVisibility(GONE), 200);
    }

    public ShieldPopupWindow shieldPopupWindow;

    @OnClick(R.id.iv_shield_full_screen)
    public void onClickShield() {
        // A new popup is created on every tap, replacing the reference to any earlier one.
        shieldPopupWindow = new ShieldPopupWindow(getContext(), R.layout.popup_window_shield_full_screen);
        int[] location = new int[2];
        ivShield.getLocationInWindow(location);// 换算出全局坐标，PopupWindow以全局坐标为参考
        // PopupWindow coordinates are relative to the window. If the shield icon sits at window
        // position (x, y), the popup's top-left corner goes to (x minus 50 dp, y minus 140 dp),
        // with dp converted to pixels by dp2px.
        shieldPopupWindow.showAtLocation(ivShield, Gravity.START | Gravity.TOP, location[0] - ResourceUtils.dp2px(50), location[1] - ResourceUtils.dp2px(140));
        ivShield.setSelected(true);
        // The shield icon stays selected while the popup is open, and the dismiss listener clears
        // that state.
        shieldPopupWindow.setOnDismissListener(() -> ivShield.setSelected(false));
        shieldPopupWindow.setOnCheckListener(new ShieldPopupWindow.OnCheckListener() {
            @Override
            public void onCheckWelcome(boolean checked) {
                // A checked box means the messages are hidden, so the inverse is saved and
                // forwarded. Checking welcome, for example, saves false under
                // key_show_welcome_message and calls setShowWelcome(false).
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_welcome_message", !checked);
                if (mListener != null)
                    mListener.setShowWelcome(!checked);
            }

            @Override
            public void onCheckGift(boolean checked) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_gift_message", !checked);
                if (mListener != null)
                    mListener.setShowGift(!checked);
                // The gift option also toggles the on-screen gift animation layout directly,
                // besides saving and forwarding the flag.
                giftAnimLayout.setVisibility(checked ? GONE : VISIBLE);
            }

            @Override
            public void onCheckNoble(boolean checked) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_noble_message", !checked);
                if (mListener != null)
                    mListener.setShowNoble(!checked);
            }
        });

    }


    /**
     * A user who is not logged in gets a toast and the login screen, and the method returns.
     * Otherwise it hides the full-screen bottom bar and asks the listener for the coin balance.
     */
    public void onClickGift() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.show(R.string.toast_login_first);
            LoginActivity.enterLogin(getContext());
            return;
        }

        Utils.hideView(layoutBottomFullScreen);
        mListener.requestMyCoin();
    }


    @OnClick(R.id.iv_lelink)
    public void onClickTV() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LeLinkActivity.startActivity(PlayerUtils.scanForActivity(getContext()), url);
    }

    @OnClick(R.id.iv_share)
    public void onClickShare() {
        if (mRoomBean == null) {
            return;
        }
        // The shared text is the room title, then the share URL returned by ShareUtil.getUrl(6),
        // then the room id; the title is also passed separately as the share subject.
        String content = mRoomBean.getTitle() + ShareUtil.getUrl(6) + mRoomBean.getRoomId();
        ShareUtil.shareText(getContext(), content, mRoomBean.getTitle());
    }

    @OnClick(R.id.iv_report)
    public void onClickReport() {
        // Leaves full screen before the report screen is started.
        exitFullScreen();
        ReportActivity.startActivity(getContext());
    }

    @OnClick(R.id.iv_add_attention)
    public void onClickAttention() {
        if (mListener != null) {
            // Passes the current selected state, which setAttention and setVideoInfo keep equal to
            // isAttention == 1. What to do with it is left to the listener.
            mListener.onAddAttention(ivAddAttention.isSelected());
        }
    }

    /**
     * Hooks through which the controller hands loading, coin, follow, message filter and danmaku
     * settings back to the host.
     */
    public interface Listener {
        void requestRoomInfo();

        void requestMyCoin();

        void onAddAttention(boolean isAttention);

        void setShowWelcome(boolean showWelcome);

        void setShowGift(boolean showGift);

        void setShowNoble(boolean showNoble);

        void setDanmuTextTrans(int trans);

        void setDanmuTextStyle();

        /**
         * Receives 1, 2 or 3, the same values that showDanmuku turns into the open, half and close
         * icons.
         */
        void onDanmakuVisableChange(int type);

        /**
         * When this returns true, showExpressionDialog and showChatDialog return without opening
         * an input dialog.
         */
        boolean cantSpeak();
    }

    public Listener mListener;

    /**
     * Handles both refresh buttons and asks the player to replay from scratch.
     */
    @OnClick({R.id.iv_btn_refresh, R.id.iv_refresh})
    public void onRefresh() {
        if (mControlWrapper != null) {
            mControlWrapper.replay(true);
        }
    }

    @OnClick(R.id.iv_btn_start_full_screen)
    public void onClickBtnStart() {
        // Only toggles playback; onPlayStateChanged updates this button's icon when the new state
        // arrives.
        if (mControlWrapper.isPlaying()) {
            mControlWrapper.pause();
        } else {
            mControlWrapper.start();
        }
    }

    @OnClick({R.id.iv_danmaku, R.id.iv_danmaku_full_screen})
    public void onClickBtnDanmaku() {
        // Cycles the saved visibility value one step: 1 becomes 2, 2 becomes 3 and 3 becomes 1,
        // with a toast each time. A saved value outside 1 to 3 matches no case, passes through
        // unchanged and shows no toast.
        int showDanmu = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("key_show_danmu", 1);
        switch (showDanmu) {
            case 1:
                showDanmu = 2;
                ToastUtils.showCenter("已开启精简弹幕");
                break;
            case 2:
                showDanmu = 3;
                ToastUtils.showCenter("关闭弹幕");
                break;
            case 3:
                showDanmu = 1;
                ToastUtils.showCenter("已开启华丽弹幕");
                break;
        }
        showDanmuku(showDanmu);
        if (mListener != null) {
            mListener.onDanmakuVisableChange(showDanmu);
        }

    }

    @OnClick(R.id.iv_full_screen)
    public void onClickBtnFullScreen() {
        // Finds the hosting Activity from the view's context, because toggleFullScreen needs it.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
        // The state is checked after the toggle, so adjust-resize is set only when the controller
        // has just entered full screen. That way the window resizes for the soft keyboard in that
        // mode.
        if (mControlWrapper.isFullScreen()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @OnClick(R.id.iv_lock_screen)
    public void onClickBtnLockScreen() {
        // Only flips the lock; onLockStateChanged updates the icon, the bars and the toast.
        mControlWrapper.toggleLockState();
    }


    @OnClick(R.id.iv_exp)
    public void showExpressionDialog() {
        // The controls are hidden and the mask cleared before the cantSpeak check, so they go away
        // even when input is refused.
        Utils.hideView(layoutBottomFullScreen, toolbar);
        mask.setBackgroundColor(Color.parseColor("#00000000"));
        if (mListener != null) {
            if (mListener.cantSpeak()) {
                return;
            }
        }
        // Dismisses any earlier dialog so that at most one input dialog is open at a time.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new FullScreenInputDialog(getContext());
        dialog.show();
        // Opens directly on the emotion panel; this is the only difference from showChatDialog.
        dialog.onEmotionClick();

        // The listener is attached after show(); it stays unset if setInputListener was never
        // called.
        if (inputListener != null) {
            dialog.setInputListener(inputListener);
        }

    }

    @OnClick(R.id.tv_message_tips)
    public void showChatDialog() {
        Utils.hideView(layoutBottomFullScreen, toolbar);
        mask.setBackgroundColor(Color.parseColor("#00000000"));
        if (mListener != null) {
            if (mListener.cantSpeak()) {
                return;
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new FullScreenInputDialog(getContext());
        dialog.show();

        if (inputListener != null) {
            dialog.setInputListener(inputListener);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // When locking, the full-screen bar and toolbar are hidden. When unlocking, they are shown
        // again and the auto-hide timer restarts with hideFunctionMenuDelay.
        if (isLocked) {
            ivLockScreen.setImageResource(R.drawable.icon_lock_screen_off);
            Utils.hideView(layoutBottomFullScreen, toolbar);
            mask.setBackgroundColor(Color.parseColor("#00000000"));
            ToastUtils.showCenter(R.string.dkplayer_locked);
        } else {
            ivLockScreen.setImageResource(R.drawable.icon_lock_screen_on);
            Utils.showView(layoutBottomFullScreen, toolbar);
            mask.setBackgroundColor(Color.parseColor("#66000000"));
            hideFunctionMenuDelay(hideFunctionMenuDelay);
            ToastUtils.showCenter(R.string.dkplayer_unlocked);
        }
    }

    /**
     * Handler for the on-screen back icon. In full screen it only leaves full screen; otherwise it
     * forwards to the Activity's own back handling.
     */
    public void onBackPress() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (mControlWrapper.isFullScreen()) {
            // Any exception from stopFullScreen is swallowed so that the portrait request below
            // still runs.
            try {
                mControlWrapper.stopFullScreen();
            } catch (Exception e) {
            }
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (activity != null) {
                // Posted through runOnUiThread so that the Activity's back handling runs on the UI
                // thread.
                activity.runOnUiThread(() -> activity.onBackPressed());
            }
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onBackPressed() {
        if (mIsLocked) {
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void showLoginDialog() {
        // The stub is found only until it has been inflated. On later calls the lookup finds no
        // stub, and the method reuses the mLoginView kept from the first inflation, whose login
        // click handler was set at that time.
        ViewStub viewStubLoginTip = findViewById(R.id.view_stub_login_tip);
        if (viewStubLoginTip != null) {
            mLoginView = viewStubLoginTip.inflate();
            mLoginView.findViewById(R.id.tv_login).setOnClickListener(v -> {
                exitFullScreen();
                LoginActivity.enterLogin(getContext());
                mLoginView.setVisibility(GONE);
            });
        }
        // The close handler is bound on every call; unlike the login handler, it does not depend
        // on the stub still being there.
        mLoginView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            mLoginView.setVisibility(GONE);
        });
        TextView tvTip = mLoginView.findViewById(R.id.tv_tip);
        String tips = ResourceUtils.getString(R.string.login_tips_player_live_room);
        SpannableStringBuilder style = new SpannableStringBuilder(tips);
        // Colors the last six characters of the tip. For example, a 20-character tip gets the
        // primary color from index 14 to 20.
        int end = tips.length();
        int start = end - 6;
        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(style);
    }

    public void hideLoginDialog() {
        if (mLoginView != null) {
            mLoginView.setVisibility(GONE);
        }
    }

    public void exitFullScreen() {
        if (mControlWrapper.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mControlWrapper.toggleFullScreen(activity);
        }
    }

    /**
     * Gifts that arrive before giftAnimLayout exists, which is before the first full-screen entry,
     * are dropped.
     */
    public void addGiftMessage(GiftMessageBean bean, Boolean isFree) {
        if (giftAnimLayout != null) {
            giftAnimLayout.addGift(bean, isFree);
        }
    }


    public int mCurPlayState;

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Records the latest play state so that setVideoInfo can tell an error or idle player from
        // others when new room data arrives.
        mCurPlayState = playState;
    }

    /**
     * mRoomBean is dereferenced, so this must run only after setVideoInfo has stored a room. A
     * value of 1 marks the follow icon as selected.
     */
    public void setAttention(int isAttention) {
        mRoomBean.setIsAttention(isAttention);
        ivAddAttention.setSelected(isAttention == 1);
    }

    public void setCoin(int coin) {
    }

    public void deductCoin(int price) {
    }

    /**
     * Stores the match. If the offline view already exists it is updated now; otherwise
     * initOfflineStateView shows the match when it inflates the view.
     */
    public void setNextMatch(MatchBean bean) {
        nextMatchLive = bean;
        if (mOffLineStateView != null) {
            showNextLive();
        }
    }

    /**
     * Requires both mOffLineStateView and nextMatchLive to be non-null, which its two callers
     * check. It swaps the offline tip for the next-live block. The match text is the prefix and
     * league name, a line break, then the match time, and the team line is formatted from args_vs
     * with the home and away names.
     */
    private void showNextLive() {
        Utils.showView(mOffLineStateView.findViewById(R.id.ll_next_live));
        Utils.hideView(mOffLineStateView.findViewById(R.id.tv_anchor_offline_tips));
        TextView tvMatchInfo = mOffLineStateView.findViewById(R.id.tv_match_info);
        if (tvMatchInfo != null) {
            tvMatchInfo.setText(new StringBuilder("下一场直播: ").append(nextMatchLive.getLeagueName())
                    .append("\n")
                    .append(nextMatchLive.getMatchTime()));
        }
        TextView tvTeamInfo = mOffLineStateView.findViewById(R.id.tv_team_info);
        if (tvTeamInfo != null) {
            tvTeamInfo.setText(ResourceUtils.getString(R.string.args_vs, nextMatchLive.getHomeName(), nextMatchLive.getAwayName()));
        }
    }

    private void showAnchorOffline() {
        if (mOffLineStateView != null) {
            Utils.hideView(mOffLineStateView.findViewById(R.id.ll_next_live));
            Utils.showView(mOffLineStateView.findViewById(R.id.tv_anchor_offline_tips));
        }
    }

    /**
     * Entry point for room data. A null room is ignored. Otherwise the room and play URL are
     * stored, then the header and viewer labels are filled and playback is decided.
     */
    public void setVideoInfo(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        mRoomBean = roomBean;
        url = mRoomBean.getPlayUrl();
        ImageUtils.loadImageWithCorner(iconAnchor, mRoomBean.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(26));

        tvAnchorInfo.setText(mRoomBean.getFinalShowNum());
        tvAnchorInfoFullScreen.setText(mRoomBean.getFinalShowNum());
        // Current states 1 and 2 are both handled as offline: the offline view is inflated once
        // and the title shows anchor_offline.
        if (mRoomBean.getCurrentState() == 1) {
            anchorOffLine();
            tvTitle.setText(R.string.anchor_offline);
        } else if (mRoomBean.getCurrentState() == 2) {
            anchorOffLine();
            tvTitle.setText(R.string.anchor_offline);
        } else {
            if (mControlWrapper != null) {
                // The checks run in order. After an error the stream is replayed. On Wi-Fi with
                // key_auto_play_on_wifi (default true) playback starts. An idle player on mobile
                // data without permission to play there gets the warning. Any other combination,
                // such as mobile data with permission already given, changes nothing here.
                if (mCurPlayState == VideoView.STATE_ERROR) {
                    mControlWrapper.replay(true);
                } else if (NetworkUtils.isWifi() && SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true)) {
                    mControlWrapper.start();
                } else if (mCurPlayState == VideoView.STATE_IDLE && !NetworkUtils.isWifi() && !VideoViewManager.instance().playOnMobileNetwork()) {
                    if (mNetWarning == null) {
                        initNetWarningView();
                    }
                    // The warning button sets the global VideoViewManager flag that allows
                    // mobile-network play, hides the warning and starts playback. Later
                    // START_ABORT events then skip the warning.
                    mNetWarning.findViewById(R.id.status_btn).setOnClickListener(v -> {
                        mNetWarning.setVisibility(GONE);
                        VideoViewManager.instance().setPlayOnMobileNetwork(true);
                        mControlWrapper.start();
                    });
                    mNetWarning.setVisibility(VISIBLE);
                    mNetWarning.bringToFront();
                }
            }
        }
        // The follow icon is refreshed for every room, including offline ones.
        ivAddAttention.setSelected(mRoomBean.getIsAttention() == 1);

    }


    /**
     * Inflates the offline view only once; later offline rooms keep the view already built.
     */
    private void anchorOffLine() {
        if (mOffLineStateView == null) {
            initOfflineStateView();
        }
    }

    private void initOfflineStateView() {
        if (mRoomBean == null) {
            return;
        }
        ViewStub viewStub = findViewById(R.id.view_stub_anchor_offline_live);
        mOffLineStateView = viewStub.inflate();
        RecyclerView rvOtherLive = mOffLineStateView.findViewById(R.id.recycler_view_other_live);
        // Shows at most the first two recommended rooms in a horizontal list. With five rooms
        // subList(0, 2) gives two items, and with one room the list is used as it is. Tapping an
        // item opens that room's LiveRoomActivity.
        if (!Utils.isEmpty(mRoomBean.getTjRoomList())) {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            OfflineRecommendLiveViewBinder binder = new OfflineRecommendLiveViewBinder();
            binder.setVideoItemClickListener((position, roomBean) -> LiveRoomActivity.startActivity(getContext(), roomBean));
            adapter.register(RoomBean.class, binder);
            if (mRoomBean.getTjRoomList().size() > 2) {
                adapter.setItems(mRoomBean.getTjRoomList().subList(0, 2));
            } else {
                adapter.setItems(mRoomBean.getTjRoomList());
            }
            rvOtherLive.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvOtherLive.setAdapter(adapter);
        }
        ImageView ivBackError = mOffLineStateView.findViewById(R.id.iv_back_error);
        ivBackError.setOnClickListener(view -> onBackPress());
        // Puts the offline view above the other children of the controller.
        bringChildToFront(mOffLineStateView);
        if (nextMatchLive != null) {
            showNextLive();
        } else {
            showAnchorOffline();
        }
        // Removes the first PrepareView registered with the controller. The loop stops right after
        // the removal, so the key set is not iterated again after it has changed.
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof PrepareView) {
                removeControlComponent(component);
                break;
            }
        }

    }


    /**
     * Inflates the error view once and puts it above the other children. Like
     * initOfflineStateView, it does nothing while mRoomBean is null.
     */
    private void initErrorStateView() {
        if (mRoomBean == null) {
            return;
        }
        ViewStub viewStub = findViewById(R.id.view_stub_error_live);
        mErrorStateView = viewStub.inflate();
        bringChildToFront(mErrorStateView);

        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof PrepareView) {
                removeControlComponent(component);
                break;
            }
        }

    }

    @Override
    public void addControlComponent(IControlComponent... component) {
        super.addControlComponent(component);
    }

    @Override
    public void addControlComponent(IControlComponent component,
                                    boolean isPrivate) {
        super.addControlComponent(component, isPrivate);
    }

    /**
     * Only updates both danmaku icons: 1 open, 2 half, 3 close. Any other value leaves the icons
     * unchanged.
     */
    public void showDanmuku(int show) {
        switch (show) {
            case 1:
                ivDanmaku.setImageResource(R.drawable.icon_danmaku_open);
                ivDanmakuFullScreen.setImageResource(R.drawable.icon_danmaku_open);
                break;
            case 2:
                ivDanmaku.setImageResource(R.drawable.icon_danmaku_half);
                ivDanmakuFullScreen.setImageResource(R.drawable.icon_danmaku_half);
                break;
            case 3:
                ivDanmaku.setImageResource(R.drawable.icon_danmaku_close);
                ivDanmakuFullScreen.setImageResource(R.drawable.icon_danmaku_close);
                break;
        }

    }

    /**
     * When messaging becomes limited, the open input dialog is closed; false does nothing.
     */
    public void refreshMessageLimit(boolean limit) {
        if (limit) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Starts at 100 so that the first onPlayerStateChanged call is handled, unless the player
     * reports that same value.
     */
    public int lastPlayerState = 100;

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // The base class is still notified, but a repeated player state is skipped so that the
        // controls and the auto-hide timer are not reset for no change.
        if (playerState == this.lastPlayerState) {
            return;
        }
        lastPlayerState = playerState;
        // Any mode other than full screen gets the portrait controls. The full-screen-only items,
        // including the gift layout, are hidden, the normal bar is shown and the auto-hide timer
        // restarts.
        if (playerState != VideoView.PLAYER_FULL_SCREEN) {
            ivFullScreen.setImageResource(R.drawable.icon_full_screen);
            Utils.hideView(ivLockScreen, tvAnchorInfoFullScreen, layoutBottomFullScreen, ivAddAttention,
                    giftAnimLayout,
                    iconAnchor);
            Utils.showView(layoutBottomNormal, toolbar, ivPlay);
            mask.setBackgroundColor(Color.parseColor("#66000000"));
            hideFunctionMenuDelay(hideFunctionMenuDelay);
            setIconPadding(false);
            if (mRoomBean == null) {
                return;
            }
            if (mRoomBean.getCurrentState() == 1) {
                tvTitle.setText(R.string.anchor_offline);
            } else if (mRoomBean.getCurrentState() == 2) {
                tvTitle.setText(R.string.anchor_offline);
            } else if (playerState == VideoView.PLAYER_NORMAL && mRoomBean != null) {
                String text = "";
                if (StringUtils.isNotNull(mRoomBean.getLeagueName())) {
                    text += mRoomBean.getLeagueName() + "：";
                }
                if (StringUtils.isNotNull(mRoomBean.getTitle())) {
                    text += mRoomBean.getTitle();
                }
                tvTitle.setText(text);
            } else {
                // Other non-full-screen modes show an empty title.
                tvTitle.setText("");
            }
        } else {
            ivFullScreen.setImageResource(R.drawable.icon_exit_full_screen);
            Utils.showView(ivLockScreen, tvAnchorInfoFullScreen, toolbar, layoutBottomFullScreen, ivAddAttention,
                    iconAnchor, ivPlay);
            Utils.hideView(layoutBottomNormal);
            mask.setBackgroundColor(Color.parseColor("#66000000"));
            hideFunctionMenuDelay(hideFunctionMenuDelay);
            // Full screen uses wider icon padding and creates or shows the gift layout. The title
            // always combines league and title here, even for offline rooms.
            setIconPadding(true);
            showGifLayout();
            if (mRoomBean != null) {
                String text = "";
                if (StringUtils.isNotNull(mRoomBean.getLeagueName())) {
                    text += mRoomBean.getLeagueName() + "：";
                }
                if (StringUtils.isNotNull(mRoomBean.getTitle())) {
                    text += mRoomBean.getTitle();
                }
                tvTitle.setText(text);
            } else {
                tvTitle.setText("");
            }
        }
    }

    /**
     * Left and right padding in dp: share gets 10 and 20 in full screen and 7 and 12 otherwise;
     * the other three icons get 10 on both sides in full screen and 7 otherwise.
     */
    private void setIconPadding(boolean isFullScreen) {
        ivShare.setPadding(ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0, ResourceUtils.dp2px(isFullScreen ? 20 : 12), 0);
        ivReport.setPadding(ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0, ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0);

        ivTv.setPadding(ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0, ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0);
        ivAddAttention.setPadding(ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0, ResourceUtils.dp2px(isFullScreen ? 10 : 7), 0);

    }

    private void hideFunctionMenuDelay(long delay) {
        // Removing the pending runnable before posting keeps a single hide timer, so each call
        // pushes the hide back by the full delay.
        toolbar.removeCallbacks(hideRunnable);
        toolbar.postDelayed(hideRunnable, delay);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Without a listener, none of the state handling below runs, not even the icon updates.
        if (mListener == null) return;
        if (playState == VideoView.STATE_PLAYING) {
            // Once playback reaches STATE_PLAYING, the retry count is reset, the loading animation
            // is stopped and the error and offline views are hidden.
            if (mErrorStateView != null) {
                errorCount = 0;
                LinearLayout llLoading = mErrorStateView.findViewById(R.id.ll_loading);
                LiveLoadingView loadingView = mErrorStateView.findViewById(R.id.loading_view);
                Utils.hideView(llLoading);
                if (loadingView != null) {
                    loadingView.cancel();
                }
                Utils.hideView(mErrorStateView);
            }
            Utils.hideView(mOffLineStateView);
            ivBtnStartFullScreen.setImageResource(R.drawable.icon_pause_player_controller);
        } else if (playState == VideoView.STATE_ERROR) {
            // Each error while errorCount is below 3 schedules a replay 500 ms later and
            // increments the count inside that delayed task. Errors with the count at 0, 1 and 2
            // retry; the next error, with the count at 3, shows the error view instead.
            if (errorCount < 3) {
                if (mask != null) {
                    mask.postDelayed(() -> {
                        errorCount++;
                        try {
                            if (mControlWrapper != null && mListener != null)
                                mControlWrapper.replay(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 500);
                }
                return;
            }
            // The count is reset so that a manual refresh that fails again gets three fresh
            // automatic retries.
            errorCount = 0;
            if (mErrorStateView == null) {
                initErrorStateView();
            }
            // initErrorStateView inflates nothing while mRoomBean is null, so the view can still
            // be null here.
            if (mErrorStateView == null) return;

            LinearLayout llErrorState = mErrorStateView.findViewById(R.id.ll_error_state);
            LinearLayout llLoading = mErrorStateView.findViewById(R.id.ll_loading);
            ImageView ivBack = mErrorStateView.findViewById(R.id.iv_back_error);
            TextView tvRefresh = mErrorStateView.findViewById(R.id.tv_refresh);
            ivBack.setOnClickListener(view -> onBackPress());
            // Refresh replays, hides the error text and back icon, shows the loading block and
            // starts the loading view with 1500. STATE_PLAYING later hides all of it.
            tvRefresh.setOnClickListener(view -> {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(true);
                }
                Utils.hideView(llErrorState, ivBack);
                Utils.showView(llLoading);
                ivPlay.setImageResource(R.drawable.icon_play_center_live_start);
                LiveLoadingView loadingView = mErrorStateView.findViewById(R.id.loading_view);
                if (loadingView != null) {
                    loadingView.start(1500);
                }
            });
            Utils.showView(mErrorStateView, llErrorState, ivBack);
            Utils.hideView(llLoading);
            mErrorStateView.setBackgroundColor(Color.BLACK);
            TextView tvLiveTitle = mErrorStateView.findViewById(R.id.tv_live_title);
            tvLiveTitle.setText(R.string.error_state_player_live_room);
            if (mRoomBean == null) return;
            // Room info is requested again after a final error unless the room's current state is
            // 1.
            if (mRoomBean.getCurrentState() != 1) {
                if (mListener != null) {
                    mListener.requestRoomInfo();
                }
            }
        } else if (playState == VideoView.STATE_START_ABORT && !VideoViewManager.instance().playOnMobileNetwork()) {
            //4G网络下显示提示
            if (mNetWarning == null) {
                initNetWarningView();
            }
            // Same warning flow as in setVideoInfo: the button sets the global mobile-play flag,
            // hides the warning and starts playback.
            mNetWarning.findViewById(R.id.status_btn).setOnClickListener(v -> {
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            });
            mNetWarning.setVisibility(VISIBLE);
            mNetWarning.bringToFront();
        } else {
            // For every other play state, both play icons are set from isPlaying() at the moment
            // of the callback.
            ivPlay.setImageResource(mControlWrapper.isPlaying() ? R.drawable.icon_play_center_live_start : R.drawable.icon_play_center_live_room);
            ivBtnStartFullScreen.setImageResource(mControlWrapper.isPlaying() ? R.drawable.icon_pause_player_controller :
                    R.drawable.icon_play_player_controller);
        }
    }

    /**
     * Inflates the network warning view once and removes the first PrepareView component, stopping
     * the loop right after the removal as initOfflineStateView does.
     */
    private void initNetWarningView() {
        ViewStub viewStub = findViewById(R.id.view_stub_player_net_warning);
        mNetWarning = viewStub.inflate();
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof PrepareView) {
                removeControlComponent(component);
                break;
            }
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // While locked, taps are consumed and the controls stay as they are.
        if (mIsLocked) {
            return true;
        }

        // Toolbar visibility serves as the marker for whether the controls are showing. A tap
        // while it is GONE shows the set for the current mode and restarts the hide timer.
        if (toolbar.getVisibility() == GONE) {
            Utils.showView(toolbar, ivPlay);
            if (mControlWrapper.isFullScreen()) {
                Utils.showView(layoutBottomFullScreen);
                mask.setBackgroundColor(Color.parseColor("#66000000"));
            } else {
                Utils.showView(layoutBottomNormal);
                mask.setBackgroundColor(Color.parseColor("#66000000"));
            }
            hideFunctionMenuDelay(hideFunctionMenuDelay);
            return true;
        }


        Utils.hideView(toolbar, ivPlay);
        if (mControlWrapper.isFullScreen()) {
            Utils.hideView(layoutBottomFullScreen);
            mask.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            Utils.hideView(layoutBottomNormal);
            mask.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // When the controls were showing, the tap hides them and is then passed to the base
        // class's confirmed single-tap handling.
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returning false leaves double-tap events unhandled by this controller.
        return false;
    }

    public void setInputListener(FullScreenInputDialog.InputListener listener) {
        inputListener = listener;
    }


    /**
     * Creates the gift layout the first time it is needed, full width with a 35 dp top margin
     * inside the mask. After that it only makes it visible again.
     */
    private void showGifLayout() {
        if (giftAnimLayout == null) {
            giftAnimLayout = new GiftAnimLayout(getContext());
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(35), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mask.addView(giftAnimLayout, layoutParams);
        } else {
            giftAnimLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Only notifies the listener; the size value itself is read from key_danmu_text_size by
     * whatever applies the style.
     */
    public void setDanmuTextSize() {
        if (mListener != null)
            mListener.setDanmuTextStyle();
    }

    public void setOnGiftSendListener(GiftInputLayout.OnSendListener onGiftSendListener) {

    }
}
