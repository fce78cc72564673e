/*
 * Full-screen popup that loads one player's statistics for a competition and writes them into a
 * fixed set of text and image views. Construction inflates the layout, sizes the window, binds the
 * views, starts the request and wires the close and dismiss handlers. The views are bound before
 * the request starts because the success callback writes straight into them. A failed or errored
 * request shows a toast and dismisses, and dismissals are reported to OnLineupClickListener. The
 * rating passed in is shown only when the server's rating is missing or not positive.
 */
package com.branezo.liveapp.commom.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerData;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerDataRes;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerTitle;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerPopup extends PopupWindow {

    public CircleImageView mCircleImageView;
    public ImageView mIvCountryLogo;
    public TextView mTvPlayerName;
    public TextView mTvPlayerInfo;
    public TextView mTvPlayerNum;
    public ShapeTextView mTvRatingNum;
    public TextView mTvWinRate;
    public TextView mTvFirstNum;
    public TextView mTvGoalShots;
    public TextView mTvAssists;
    public TextView mTvMinutes;
    public TextView mTvShootNum;
    public TextView mTvDangerAttack;
    public TextView mTvKeyPass;
    public TextView mTvDriveSuccess;
    public TextView mTvTouchBall;
    public TextView mTvPassSuccess;
    public TextView mTvResistSuccess;
    public TextView mTvTopSuccess;
    public TextView mTvClearance;
    public TextView mTvIntercept;
    public TextView mTvSecondNum;
    public TextView mTvOffsideNum;
    public TextView mTvViolatedNum;
    public TextView mTvFoulNum;
    public TextView mTvLostBall;
    public TextView mTvYellowCard;
    public TextView mTvRedCard;
    public TextView mTvClose;
    /**
     * compId and playerId are the two keys sent to Api.requestPlayerData.
     */
    public String compId;
    public int playerId;
    /**
     * Fallback rating text, parsed as a double only when the server's rating cannot be shown.
     */
    public String mRating;
    public Context mContext;

    public MultiTypeAdapter adapter;//数据加载
    /**
     * Rows appended by addTitle and addItem, as PlayerTitle and PlayerData objects, in call order.
     */
    public List<Object> mainList = new ArrayList<>();

    public OnLineupClickListener onLineupClickListener;
    public int headerHeight;

    public PlayerPopup(Context context, String compId, int playerId, String rating, int headerHeight,
            OnLineupClickListener onLineupClickListener) {
        super(context);
        this.headerHeight = headerHeight;
        this.compId = compId;
        this.playerId = playerId;
        this.mRating = rating;
        this.mContext = context;
        this.onLineupClickListener = onLineupClickListener;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(MyApp.getContext().getCurrentActivity())
                .inflate(R.layout.popup_window_player, null);
        initBaseSettings(contentView);
        initView(contentView);
        initData();
        initListener();
    }

    /**
     * 请求球员数据
     */
    private void initData() {
        // Loads once per popup with no retry. Both failure paths show a centered toast and close
        // the popup.
        Api.requestPlayerData(compId, playerId, new RequestCallback<PlayerDataRes>() {
            @Override
            public void onSucceed(PlayerDataRes result) {
                parseData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtils.showCenter(R.string.no_player_info);
                dismiss();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.no_player_info);
                dismiss();
            }
        });
    }

    /**
     * 数据展示
     *
     * @param result 接口返回的数据
     */
    @SuppressLint("SetTextI18n")
    private void parseData(PlayerDataRes result) {
        // A null result or null data leaves every view with its layout default.
        if (result != null && result.getData() != null) {
            PlayerDataRes.DataBean data = result.getData();
            ImageUtils.load(data.getImage(), R.drawable.ic_place_holder_user_header, mCircleImageView);
            // The country logo is loaded only when present, so otherwise the layout's own image
            // stays.
            if (StringUtils.isNotNull(data.getCountryLogo())) {
                ImageUtils.load(data.getCountryLogo(), R.drawable.bg_default, mIvCountryLogo);
            }
            if (StringUtils.isNotNull(data.getNameZh())) {
                mTvPlayerName.setText(data.getNameZh());
            }
            if (StringUtils.isNotNull(data.getPositionStr())) {
                // Example: position "FW" and number 9 give "FW 9号". The span covers indices 2 to 4
                // exclusive, coloring " 9" and leaving the final 号 in the base color.
                String position = data.getPositionStr() + " " + data.getNumber() + "号";
                SpannableStringBuilder style = new SpannableStringBuilder(position);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#CE785A")), data.getPositionStr().length(),
                        style.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvPlayerNum.setText(style);
            }
            String age = "";
            if (StringUtils.isNotNull(data.getBirthday())) {
                // The age prefix appears only with a birthday. If BirthdayToAge gives 25, the line
                // reads "25 / 180cm / 75kg", and without a birthday it reads "180cm / 75kg".
                age = DateUtils.BirthdayToAge(data.getBirthday()) + " / ";
            }
            mTvPlayerInfo.setText(age + data.getHeight() + "cm / " + data.getWeight() + "kg");
            try {
                // The server rating is used if it parses and is above 0, then the constructor
                // rating under the same test, else "- -". For example, server "0" with a passed
                // "7.3" shows the passed value. An unparsable server string makes Double.valueOf
                // throw before the fallback is tried, and the catch leaves the rating view
                // unchanged.
                if (StringUtils.isNotNull(data.getRating()) && (Double.valueOf(data.getRating()) > 0.0)) {
                    mTvRatingNum.setText(FormatUtils.formatOneDouble(Double.valueOf(data.getRating())));
                } else {
                    if (StringUtils.isNotNull(mRating) && (Double.valueOf(mRating) > 0.0)) {
                        mTvRatingNum.setText(FormatUtils.formatOneDouble(Double.valueOf(mRating)));
                    } else {
                        mTvRatingNum.setText("- -");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvFirstNum.setText(String.valueOf(data.getFirstNum()));
            // Win rate is shown as received with "%" appended, or "0%" when missing.
            if (StringUtils.isNotNull(data.getWinRate())) {
                mTvWinRate.setText(data.getWinRate() + "%");
            } else {
                mTvWinRate.setText("0%");
            }

            //统计数据
            mTvGoalShots.setText(String.valueOf(data.getGoals()));
            mTvMinutes.setText(String.valueOf(data.getMinutesPlayed()));
            mTvAssists.setText(String.valueOf(data.getAssists()));
            // Total shots and shots on target as a pair, so 5 and 2 give "5/2".
            mTvShootNum.setText(data.getShots() + "/" + data.getShotsOnTarget());
            // Shows shots minus shots on target. With 5 shots and 2 on target this is "3".
            mTvDangerAttack.setText(String.valueOf(result.getData().getShots() - result.getData().getShotsOnTarget()));
            mTvKeyPass.setText(String.valueOf(data.getKeyPasses()));
            mTvDriveSuccess.setText(result.getData().getDribble() + "/" + result.getData().getDribbleSucc());

            // mTvTouchBall, mTvSecondNum and mTvOffsideNum always get a literal "0", and
            // mTvTopSuccess pairs getGoodHighClaim with a literal 0, whatever the response holds.
            mTvTouchBall.setText("0");
            mTvPassSuccess.setText(data.getPasses() + "/" + data.getPassesAccuracy());
            mTvResistSuccess.setText(data.getDuels() + "/" + data.getDuelsWon());
            mTvTopSuccess.setText(data.getGoodHighClaim() + "/" + "0");
            mTvClearance.setText(String.valueOf(data.getClearances()));
            mTvIntercept.setText(String.valueOf(data.getInterceptions()));
            mTvSecondNum.setText("0");
            mTvOffsideNum.setText("0");
            mTvViolatedNum.setText(String.valueOf(data.getWasFouled()));
            mTvFoulNum.setText(String.valueOf(data.getFouls()));
            mTvLostBall.setText(String.valueOf(data.getDispossessed()));
            mTvYellowCard.setText(String.valueOf(data.getYellowCards()));
            mTvRedCard.setText(String.valueOf(data.getRedCards()));
        }
    }

    /**
     * Appends a section heading row to mainList.
     */
    private void addTitle(String title) {
        PlayerTitle playerTitle = new PlayerTitle();
        playerTitle.setTitle(title);
        mainList.add(playerTitle);
    }

    private void addItem(String desc, int value) {
        PlayerData playerData = new PlayerData();
        playerData.setDesc(desc);
        // The int overload turns the value into text, so both overloads store a string in
        // PlayerData.
        playerData.setValue(value + "");
        mainList.add(playerData);
    }

    private void addItem(String desc, String value) {
        PlayerData playerData = new PlayerData();
        playerData.setDesc(desc);
        playerData.setValue(value);
        mainList.add(playerData);
    }


    private void initBaseSettings(View contentView) {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Covers the whole screen with a translucent backdrop over the content behind. With
        // outside touch off, the close view is the explicit way to leave.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        setFocusable(true);
        setOutsideTouchable(false);
    }

    private void initListener() {
        mTvClose.setOnClickListener(v -> {
            dismiss();
        });
        setOnDismissListener(() -> {
            // Each dismissal, whether from the close view or a failed load, calls OnDismiss.
            // Owners can therefore be notified even when no data was ever shown.
            onLineupClickListener.OnDismiss();
        });
    }

    /**
     * Every id looked up here must exist in popup_window_player. A missing id leaves its field
     * null, and parseData then fails when it sets text on it.
     */
    private void initView(View contentView) {
        mCircleImageView = contentView.findViewById(R.id.iv_player_header);
        mIvCountryLogo = contentView.findViewById(R.id.iv_country_logo);
        mTvPlayerName = contentView.findViewById(R.id.tv_player_name);
        mTvPlayerInfo = contentView.findViewById(R.id.tv_player_info);
        mTvPlayerNum = contentView.findViewById(R.id.tv_player_number);
        mTvRatingNum = contentView.findViewById(R.id.tv_rating_num);
        mTvFirstNum = contentView.findViewById(R.id.tv_first_num);
        mTvWinRate = contentView.findViewById(R.id.tv_win_rate);

        mTvMinutes = contentView.findViewById(R.id.tv_minutesPlayed);
        mTvGoalShots = contentView.findViewById(R.id.tv_goal_shots);
        mTvAssists = contentView.findViewById(R.id.tv_assists_num);
        mTvShootNum = contentView.findViewById(R.id.tv_shoot_num);
        mTvDangerAttack = contentView.findViewById(R.id.tv_danger_attack);
        mTvKeyPass = contentView.findViewById(R.id.tv_key_pass);
        mTvDriveSuccess = contentView.findViewById(R.id.tv_drive_success);
        mTvTouchBall = contentView.findViewById(R.id.tv_touch_ball);
        mTvPassSuccess = contentView.findViewById(R.id.tv_pass_success);
        mTvResistSuccess = contentView.findViewById(R.id.tv_resist_success);
        mTvTopSuccess = contentView.findViewById(R.id.tv_top_success);
        mTvClearance = contentView.findViewById(R.id.tv_clearance);
        mTvIntercept = contentView.findViewById(R.id.tv_intercept);
        mTvSecondNum = contentView.findViewById(R.id.tv_second_num);
        mTvOffsideNum = contentView.findViewById(R.id.tv_offside_num);
        mTvViolatedNum = contentView.findViewById(R.id.tv_violated_num);
        mTvFoulNum = contentView.findViewById(R.id.tv_foul_num);
        mTvLostBall = contentView.findViewById(R.id.tv_lost_ball);
        mTvYellowCard = contentView.findViewById(R.id.tv_yellow_card);
        mTvRedCard = contentView.findViewById(R.id.tv_red_card);
        mTvClose = contentView.findViewById(R.id.tv_close);


    }

    /**
     * Tells the owner only that the popup closed, with no data attached.
     */
    public interface OnLineupClickListener {
        void OnDismiss();
    }
}
