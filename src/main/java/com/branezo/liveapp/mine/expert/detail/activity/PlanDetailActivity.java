/*
 * Shows the detail page for one plan and the expert who posted it. `enter` checks that the user is
 * logged in, then starts the page with the plan id in the intent. `initData` checks that id, shows
 * the loading state and calls `requestData`. The success callback switches to content and calls
 * `setData`, which fills the header, the expert block, the match block and the option boxes it
 * adds to `llPlan`. The follow button's selected flag holds the follow state: a click reads it to
 * pick the request type, and a successful reply flips it. All six network callbacks return early
 * once `isDestroyed` is set.
 */
package com.branezo.liveapp.mine.expert.detail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.entity.RecommendDetailRes;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateRelativeLayout;

public class PlanDetailActivity extends BaseActivity {

    /**
     * Key for the plan id. `enter` writes it and `initData` reads it back as a String.
     */
    public static final String EXTRA_PLAN_ID = "extra_plan_id";

    /**
     * Switches the page between loading, empty and content. `initData`, the three request
     * callbacks and nothing else drive it.
     */
    @BindView(R.id.state_layout_plan_detail)
    public StateRelativeLayout mStateLayout;

    @BindView(R.id.tv_plan_name)
    public TextView tvPlanName;
    //投稿时间
    @BindView(R.id.tv_push_time)
    public TextView tvPushTime;
    //浏览人数
    @BindView(R.id.tv_watch_count)
    public TextView tvWatchCount;
    //专家头像
    @BindView(R.id.iv_icon_expert)
    public ImageView ivIcon;
    //专家昵称
    @BindView(R.id.tv_expert_name)
    public TextView tvExpertName;
    //专家等级
    @BindView(R.id.tv_expert_level)
    public TextView tvExpertLevel;
    //命中
    @BindView(R.id.tv_hit_rate)
    public ShapeTextView tvHitRate;
    /**
     * Shows the expert's longest winning streak. It is visible only when
     * `RecommendService.isRedShow` accepts that number.
     */
    @BindView(R.id.tv_consecutive_red)
    public ShapeTextView tvConsecutiveRed;
    //关注按钮
    @BindView(R.id.iv_add_attention)
    public ImageView ivAttention;
    //联赛
    @BindView(R.id.tv_league)
    public TextView tvLeague;
    //玩法
    @BindView(R.id.tv_play_method)
    public TextView tvPlayMethod;

    //左侧球队
    @BindView(R.id.tv_left_team)
    public TextView tvLeftTeam;

    //右侧球队
    @BindView(R.id.tv_right_team)
    public TextView tvRightTeam;

    //左侧球队图标
    @BindView(R.id.iv_logo_left)
    public ImageView ivLeftLogo;
    //右侧球队图标
    @BindView(R.id.iv_logo_right)
    public ImageView ivRightLogo;

    //"VS" 或比分
    @BindView(R.id.tv_vs)
    public TextView tvVs;

    /**
     * Reads "已完场" when the match status is 1, otherwise it shows the not-started string.
     */
    @BindView(R.id.tv_not_started)
    public TextView tvNotStarted;

    @BindView(R.id.tv_match_time)
    public TextView tvMatchTime;

    //方案选项
    @BindView(R.id.ll_plan)
    public LinearLayout llPlan;

    //推荐理由
    @BindView(R.id.tv_recommended_reason)
    public TextView tvRecommendReason;

    //方案截止
    @BindView(R.id.tv_deadline)
    public TextView tvDeadLine;

    //方案结果（中、挂、走）
    @BindView(R.id.iv_plan_state)
    public ImageView ivPlanState;

    /**
     * The white status bar is paired with `darkFont` returning true, so the bar's content stays
     * readable on the light background.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_detail;
    }

    @Override
    public void initData() {
        // A null or empty id gets a toast and finishes the page, and the return stops any request
        // from being sent.
        String planId = getIntent().getStringExtra(EXTRA_PLAN_ID);
        if (TextUtils.isEmpty(planId)) {
            ToastUtils.showCenter(R.string.plan_is_error);
            finish();
            return;
        }
        // The loading state stays up until one of the request callbacks replaces it with content
        // or the empty page.
        mStateLayout.showLoading(R.id.toolbar);
        requestData(planId);
    }

    private void requestData(String planId) {
        // The reply arrives later through one of three callbacks. Each callback checks
        // `isDestroyed` first, because the page may have closed while the request was in flight.
        Api.requestPlanInfo(planId, new RequestCallback<RecommendDetailRes>() {
            @Override
            public void onSucceed(RecommendDetailRes recommendDetailRes) {
                if (isDestroyed) {
                    return;
                }
                // A response without data shows a toast and the empty page.
                if (recommendDetailRes == null || recommendDetailRes.getData() == null) {
                    ToastUtils.showCenter(R.string.plan_request_fail);
                    mStateLayout.showEmpty(R.drawable.ic_no_data,
                            R.string.plan_request_fail,
                            R.id.toolbar);
                    return;
                }

                // Content is shown before the views are filled, so an exception inside `setData`
                // would leave a partly filled page.
                mStateLayout.showContent();
                PlanDetailActivity.this.setData(recommendDetailRes.getData());
            }

            @Override
            public void onFailed(int i, String s) {
                if (isDestroyed) {
                    return;
                }
                // A message from the server is shown as it is. An empty or null message falls back
                // to the generic failure string.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showCenter(R.string.plan_request_fail);
                } else {
                    ToastUtils.showCenter(s);
                }
                mStateLayout.showEmpty(R.drawable.ic_no_data,
                        R.string.plan_request_fail,
                        R.id.toolbar);
            }

            @Override
            public void onError() {
                // Unlike `onFailed`, this path shows no toast, only the empty page.
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showEmpty(R.drawable.ic_no_data,
                        R.string.plan_request_fail,
                        R.id.toolbar);
            }
        });

    }

    /**
     * Expects a non-null bean, which `onSucceed` ensures. The expert block is filled only when an
     * expert is present, and the match block and option boxes only when the details list is
     * non-empty. Only the first detail is ever read, so any further entries are ignored.
     */
    private void setData(RecommendDetailRes.DataBean data) {
        // A null or empty title becomes an empty string rather than leaving the view's old text.
        tvPlanName.setText(TextUtils.isEmpty(data.getTitle()) ? ""
                : data.getTitle());
        tvPushTime.setText(ResourceUtils.getString(R.string.postfix_push,
                data.getPushTimeStr()));
        if (!Utils.isEmpty(data.getDetails())) {
            data.getDetails().get(0).getStatus();
        }

        tvWatchCount.setText(String.valueOf(data.getCheckNum()));
        //专家信息
        if (data.getExpert() != null) {
            //头像
            ImageUtils.loadCircle(data.getExpert().getHeadImage(),
                    R.mipmap.icon_user_header,
                    ivIcon);
            tvExpertName.setText(data.getExpert().getName());
            tvExpertLevel.setText(Utils.getExpertLevel(data.getExpert().getLevel()));

            setAttentionState(data.getExpert().getFollow());
            // With zero hits in seven days the rate label is hidden. Otherwise the total is passed
            // as the first format argument and the hits as the second, so with 7 picks and 5 hits
            // the resource gets (7, 5).
            if (data.getExpert().getSevenDayHit() == 0) {
                tvHitRate.setVisibility(View.GONE);
            } else {
                int total = data.getExpert().getSevenDayTotal();
                int hits = data.getExpert().getSevenDayHit();
                //命中 总
                tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate,
                        total, hits));
                tvHitRate.setVisibility(View.VISIBLE);
            }
            //连红
            if (RecommendService.isRedShow(data.getExpert().getHistoryMaxHit())) {
                tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red,
                        data.getExpert().getHistoryMaxHit()));
                tvConsecutiveRed.setVisibility(View.VISIBLE);
            } else {
                tvConsecutiveRed.setVisibility(View.GONE);
            }
            setAttentionState(data.getExpert().getFollow());
            // When logged in, the request type is 2 if the button is currently selected (followed)
            // and 1 if not. The button state does not change until the server answers.
            ivAttention.setOnClickListener(v -> {
                if (LoginService.isAutoLogin()) {
                    Api.anchorAttentionOpe(data.getExpert().getUserId(),
                            ivAttention.isSelected() ? 2 : 1, new RequestCallback<Boolean>() {
                                @Override
                                public void onSucceed(Boolean aBoolean) {
                                    if (isDestroyed) {
                                        // 如果请求的时候界面已经销毁，则不处理数据
                                        return;
                                    }
                                    // The toast reads `isSelected()` before `setAttentionState`
                                    // flips it, so the message describes the action just taken.
                                    // Swapping these two lines would show the opposite message.
                                    if (aBoolean) {
                                        ToastUtils.showCenter(ivAttention.isSelected() ? "已取消关注" : "已关注");
                                        // Was selected, so state 0 (not followed); was not
                                        // selected, so state 1 (followed).
                                        setAttentionState(ivAttention.isSelected() ? 0 : 1);
                                    } else {
                                        ToastUtils.showCenter(ivAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                                    }
                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    if (isDestroyed) {
                                        // 如果请求的时候界面已经销毁，则不处理数据
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.showCenter(message);
                                    } else {
                                        ToastUtils.showCenter(ivAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                                    }
                                }

                                @Override
                                public void onError() {
                                    if (isDestroyed) {
                                        // 如果请求的时候界面已经销毁，则不处理数据
                                        return;
                                    }
                                    ToastUtils.showCenter(ivAttention.isSelected() ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                                }
                            });
                } else {
                    // A user who is not logged in is sent to login with a toast, and the follow
                    // state is left unchanged.
                    LoginActivity.enterLogin(this);
                    ToastUtils.showCenter(R.string.toast_login_first);
                }
            });
        }

        // Everything from here down, including the recommendation reason, is skipped when there
        // are no details.
        if (!Utils.isEmpty(data.getDetails())) {
            RecommendDetailRes.DataBean.DetailsBean detailsBean = data.getDetails().get(0);
            //联赛
            tvLeague.setText(detailsBean.getLeagueName());
            //玩法
            tvPlayMethod.setText(getPlanType(detailsBean.getMatchType(), data.getType()));

            // Both scores start at 0 and are reassigned in either branch, so the left/right order
            // below always matches the teams shown.
            int leftScore = 0, rightScore = 0;
            // Match type 1 puts home on the left and away on the right. Any other type swaps them
            // and marks the home team with a "(主)" suffix.
            if (detailsBean.getMatchType() == 1) {
                tvLeftTeam.setText(detailsBean.getHome());
                tvRightTeam.setText(detailsBean.getAway());
                ImageUtils.loadImage(ivLeftLogo, detailsBean.getHomeLogo(), R.drawable.default_logo_home_team);
                ImageUtils.loadImage(ivRightLogo, detailsBean.getAwayLogo(), R.drawable.default_logo_guest_team);
                leftScore = detailsBean.getHomeScore();
                rightScore = detailsBean.getAwayScore();
            } else {
                //客队显示在左侧，主队显示在右侧
                tvLeftTeam.setText(detailsBean.getAway());
                SpannableStringBuilder builder = new SpannableStringBuilder(detailsBean.getHome());
                //主队
                builder.append("(主)");
                // The suffix "(主)" is 3 chars long, so each span covers the last 3 chars. For a
                // home name of 6 chars the text is 9 long and both spans run from 6 to 9,
                // shrinking the suffix to 85% and coloring it gray.
                builder.setSpan(new RelativeSizeSpan(0.85f), builder.toString().length() - 3, builder.toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray)), builder.toString().length() - 3, builder.toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRightTeam.setText(builder);
                ImageUtils.loadImage(ivLeftLogo, detailsBean.getAwayLogo(), R.drawable.default_logo_guest_team);
                ImageUtils.loadImage(ivRightLogo, detailsBean.getHomeLogo(), R.drawable.default_logo_home_team);
                leftScore = detailsBean.getAwayScore();
                rightScore = detailsBean.getHomeScore();
            }
            //matchTime
            tvMatchTime.setText(DateUtils.getDateToString(Long.parseLong(detailsBean.getMatchTime()), "yyyy-MM-dd HH:mm:ss"));
            // Status 1 shows the score in red, in the same left/right order as the teams above.
            // Any other status shows the gray "VS" text and the not-started label.
            if (detailsBean.getStatus() == 1) {
                tvVs.setText(ResourceUtils.getString(R.string.args_rate_line,
                        leftScore, rightScore));
                tvVs.setTextColor(Color.parseColor("#F26363"));
                tvNotStarted.setText("已完场");
            } else {
                tvVs.setText(R.string.vs);
                tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                tvNotStarted.setText(R.string.not_started);
            }

            // With no result yet, the sale end time is shown as HH:mm:ss and the result icon is
            // hidden.
            if (TextUtils.isEmpty(data.getResult())) {
                tvDeadLine.setText("方案截止 "+DateUtils.getDateToString(data.getSaleEndTime(), "HH:mm:ss"));
                ivPlanState.setVisibility(View.GONE);
                tvDeadLine.setVisibility(View.VISIBLE);
            } else {
                // The parsed result picks an icon: 3 for a win, 0 for a loss, 2 for the third
                // outcome. Any other parsed value falls back to the deadline text, just like an
                // empty result.
                int result = Utils.parseSafeStringToInt(data.getResult());
                //update the state of deadline or the result of one play method;
                if (result == 0 || result == 2 || result == 3) {
                    ivPlanState.setImageResource(result == 3 ? R.mipmap.push_winning :
                            (result == 0 ? R.mipmap.push_loss : R.mipmap.push_go));
                    ivPlanState.setVisibility(View.VISIBLE);
                    tvDeadLine.setVisibility(View.GONE);
                } else {
                    tvDeadLine.setText("方案截止 "+DateUtils.getDateToString(data.getSaleEndTime(), "HH:mm:ss"));
                    ivPlanState.setVisibility(View.GONE);
                    tvDeadLine.setVisibility(View.VISIBLE);
                }
            }

            // Match type 2 together with plan type 2 builds two option boxes. Every other
            // combination builds three: left, a middle line box, and right.
            if (detailsBean.getMatchType() == 2 && data.getType() == 2) {
                //让球
                TextView tv_left = new TextView(this);
                tv_left.setGravity(Gravity.CENTER);
                tv_left.setTextSize(12f);
                tv_left.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                // 设置平均权重
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                // Each box has weight 1 in a wrap-content row, so the boxes share the row's width.
                // The 7dp right margin separates the left box from the next one.
                layoutParams1.weight = 1.0f;
                layoutParams1.setMargins(0, 0, ResourceUtils.dp2px(7), 0);
                tv_left.setLayoutParams(layoutParams1);
                llPlan.addView(tv_left);

                TextView tv_right = new TextView(this);
                tv_right.setTextSize(12f);
                tv_right.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                layoutParams2.weight = 1.0f;
                tv_right.setLayoutParams(layoutParams2);

                llPlan.addView(tv_right);
                // In this two-box layout a pick result of 3 highlights the right box and otherwise
                // the left box. In the three-box layout below the same value highlights the left
                // box instead.
                if (detailsBean.getTjResult() == 3) {
                    tv_right.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    tv_right.setTextColor(Color.parseColor("#4486FE"));

                    tv_left.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    tv_left.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                } else {
                    tv_left.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    tv_left.setTextColor(Color.parseColor("#4486FE"));

                    tv_right.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    tv_right.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                }
                //主队让球(负负得正)
                String home = "客队(" + (detailsBean.getMiddle() > 0 ? "+" : "") + FormatUtils.formatDouble(detailsBean.getMiddle()) + ")\n" + FormatUtils.formatDouble(detailsBean.getRight());
                double middle = -detailsBean.getMiddle();
                String away = "主队(" + (middle > 0 ? "+" : "") + FormatUtils.formatDouble(middle) + ")\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                tv_left.setText(home);
                tv_right.setText(away);
            } else {
                TextView tv_left = new TextView(this);
                tv_left.setGravity(Gravity.CENTER);
                tv_left.setTextSize(12f);

                // 设置平均权重
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                layoutParams1.weight = 1.0f;
                layoutParams1.setMargins(0, 0, ResourceUtils.dp2px(7), 0);
                // Unlike the two-box layout, each of the three boxes is also centred within the
                // row.
                layoutParams1.gravity = Gravity.CENTER;
                tv_left.setLayoutParams(layoutParams1);
                llPlan.addView(tv_left);

                TextView tv_middle = new TextView(this);
                tv_middle.setGravity(Gravity.CENTER);
                tv_middle.setTextSize(12f);
                tv_middle.setBackgroundResource(R.drawable.round_corner_6dp_stroke_ddd);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                layoutParams2.weight = 1.0f;
                layoutParams2.setMargins(0, 0, ResourceUtils.dp2px(7), 0);
                layoutParams2.gravity = Gravity.CENTER;
                tv_middle.setLayoutParams(layoutParams2);

                llPlan.addView(tv_middle);

                TextView tv_right = new TextView(this);
                tv_right.setGravity(Gravity.CENTER);
                tv_right.setTextSize(12f);

                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(42));
                layoutParams3.weight = 1.0f;
                layoutParams3.gravity = Gravity.CENTER;
                tv_right.setLayoutParams(layoutParams3);
                llPlan.addView(tv_right);

                // Here a pick result of 3 highlights the left box and anything else highlights the
                // right box. The middle box keeps its stroke background in both cases.
                if (detailsBean.getTjResult() == 3) {
                    tv_left.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    tv_left.setTextColor(Color.parseColor("#4486FE"));

                    tv_right.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    tv_right.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                } else {
                    tv_right.setBackgroundResource(R.drawable.round_corner_6dp_recommend_plan);
                    tv_right.setTextColor(Color.parseColor("#4486FE"));

                    tv_left.setBackgroundResource(R.drawable.round_corner_6dp_gray2);
                    tv_left.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                }
                //大小球
                if (data.getType() == 3) {
                    String home, away;
                    if (detailsBean.getMatchType() == 1) {
                        tv_middle.setText(ExpertService.Goal2GoalCn2(detailsBean.getMiddle()));
                        home = "大球\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                        away = "小球\n" + FormatUtils.formatDouble(detailsBean.getRight());
                    } else {
                        tv_middle.setText(String.valueOf(detailsBean.getMiddle()));
                        home = "大\n" + FormatUtils.formatDouble(detailsBean.getRight());
                        away = "小\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                    }

                    tv_left.setText(home);
                    tv_right.setText(away);
                } else {
                    String home, away;
                    // For every other plan type, match type 1 formats the line with `Goal2GoalCn`
                    // and puts home on the left. Other match types show the raw line and put away
                    // on the left, matching the team order in the header.
                    if (detailsBean.getMatchType() == 1) {
                        tv_middle.setText(ExpertService.Goal2GoalCn(detailsBean.getMiddle()));
                        home = "主队\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                        away = "客队\n" + FormatUtils.formatDouble(detailsBean.getRight());
                    } else {
                        tv_middle.setText(String.valueOf(detailsBean.getMiddle()));
                        home = "客队\n" + FormatUtils.formatDouble(detailsBean.getRight());
                        away = "主队\n" + FormatUtils.formatDouble(detailsBean.getLeft());
                    }

                    tv_left.setText(home);
                    tv_right.setText(away);
                }

            }

            //推荐理由
            tvRecommendReason.setText(Html.fromHtml(data.getContent()));
        }
    }

    /**
     * 设置关注状态 0:未关注 1:已关注
     *
     * @param state 0: 未关注，1：已关注
     */
    final void setAttentionState(int state) {
        // Only 1 selects the button, and any other value, not just 0, shows it as not followed.
        ivAttention.setSelected(state == 1);
    }

    @Override
    public void initView() {
        // `tvTitle` is not declared here, so it is inherited from `BaseActivity`.
        tvTitle.setText(R.string.title_plan_detail_activity);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    private String getPlanType(int typeMatch, int type) {
        // Plan type 2 gives 让球 for match type 1 and 让分 otherwise. Any other plan type gives 总进球
        // for match type 1 and 大小分 otherwise.
        return type == 2 ? (typeMatch == 1 ? "让球" : "让分") : (typeMatch == 1 ? "总进球" : "大小分");
    }

    /**
     * Logged-out callers are sent to login with a toast and the page is not opened.
     */
    public static void enter(Context context, String planId) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(context);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        Intent intent = new Intent(context, PlanDetailActivity.class);
        intent.putExtra(EXTRA_PLAN_ID, planId);
        // Starting an activity from a non-Activity context needs `FLAG_ACTIVITY_NEW_TASK`, so that
        // flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
