/*
 * Shows a probability page for one match: a grid of scoreline percentages, handicap percentages,
 * three outcome rates, two horizontal forecast strips and a bar chart of total-goal chances.
 * getInstance packs the match id and both logo URLs into the arguments, onCreate copies them into
 * fields, and onViewCreated binds every view and wires both lists before any data exists. Each
 * time the fragment becomes visible it either requests data for the stored match id or, without
 * auto-login, shows an error state with a login button. A response carrying all four maps switches
 * to content and goes to setPageInfo, which fills every view; any other outcome shows the empty
 * state.
 */
package com.branezo.liveapp.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.BaseSupportFragment;
import com.branezo.liveapp.competition.adapter.AiGoalsViewBinder;
import com.branezo.liveapp.competition.entity.AiGoalsModel;
import com.branezo.liveapp.competition.entity.PoissonModel;
import com.branezo.liveapp.competition.entity.PoissonResponse;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.BarChartView;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no data between requests other than the two item lists, which are rebuilt in place on each
 * successful response so the adapters keep pointing at the same list objects.
 */
public class FBAiModelFragment extends BaseSupportFragment {

    public View view;
    public BarChartView barChartView;
    public List<Double> values;
    public List<String> categories;
    /**
     * Argument keys shared by getInstance and onCreate; changing one without the other leaves the
     * field at its default.
     */
    public static final String MATCH_ID = "extra_match_id";
    public static final String HOME_LOGO = "extra_home_logo";
    public static final String AWAY_LOGO = "extra_away_logo";
    /**
     * Boxed, and stays null if the fragment was created without arguments; onSupportVisible passes
     * it unchanged to the request.
     */
    public Integer matchId;
    public String homeLogo;
    public String awayLogo;

    /**
     * Backing lists handed to the adapters once in initGoalData; they are cleared and refilled,
     * never replaced, so notifyDataSetChanged sees the new rows.
     */
    public List<AiGoalsModel> mGoalsItem = new ArrayList<>();
    public List<AiGoalsModel> mScoreItem = new ArrayList<>();
    public RecyclerView rvGoalData, rvScoreData;
    public MultiTypeAdapter mGoalsAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter mScoreAdapter = new MultiTypeAdapter();

    public TextView tvHomeSixToZero, tvHomeFiveToZero, tvHomeSixToOne, tvHomeFourToZero, tvHomeFiveToOne, tvHomeSixToTwo;
    public TextView tvHomeThreeToZero, tvHomeFourToOne, tvHomeFiveToTwo, tvHomeSixToThree, tvHomeTwoToZero;
    public TextView tvHomeThreeToOne, tvHomeFourToTwo, tvHomeFiveToThree;
    public TextView tvHomeOneToZero, tvHomeTwoToOne, tvHomeThreeToTwo, tvHomeFourToThree, tvHomeFiveToFour;
    public TextView tvHomeWinRate, tvHomePlusSix, tvHomePlusFive, tvHomePlusFour, tvHomePlusThree, tvHomePlusTwo, tvHomePlusOne;
    public TextView tvHeZeroToZero, tvHeOneToOne, tvHeTwoToTwo, tvHeThreeToThree, tvHeFourToFour, tvHeRate, tvHeResult;
    public TextView tvAwayZeroToOne, tvAwayOneToTwo, tvAwayTwoToThree, tvAwayThreeToFour, tvAwayFourFive;
    public TextView tvAwayZeroToTwo, tvAwayOneToThree, tvAwayTwoToFour, tvAwayThreeToFive;
    public TextView tvAwayZeroToThree, tvAwayOneToFour, tvAwayTwoToFive, tvAwayThreeToSix;
    public TextView tvAwayZeroToFour, tvAwayOneToFive, tvAwayTwoToSix;
    public TextView tvAwayZeroToFive, tvAwayOneToSix, tvAwayZeroToSix, tvAwayWinRate;
    public TextView tvAwayPlusOne, tvAwayPlusTwo, tvAwayPlusThree, tvAwayPlusFour, tvAwayPlusFive, tvAwayPlusSix;
    public StateLinearLayout mStateLayout;
    public ImageView ivHomeLogo, ivAwayLogo;

    /**
     * Only supported way to pass the match id and logos, because the arguments bundle is what
     * onCreate reads back.
     */
    public static FBAiModelFragment getInstance(int id, String home, String away) {
        FBAiModelFragment fragment = new FBAiModelFragment();
        Bundle args = new Bundle();
        args.putInt(MATCH_ID, id);
        args.putString(HOME_LOGO, home);
        args.putString(AWAY_LOGO, away);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and the logos then load with the team
        // placeholder given in onViewCreated.
        if (getArguments() != null) {
            matchId = getArguments().getInt(MATCH_ID);
            homeLogo = getArguments().getString(HOME_LOGO);
            awayLogo = getArguments().getString(AWAY_LOGO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_fb_ai_model, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every lookup below must succeed before setPageInfo runs, because it writes to all of
        // these views without null checks.
        barChartView = view.findViewById(R.id.bar_chart_view);
        rvGoalData = view.findViewById(R.id.rv_goal_data);
        rvScoreData = view.findViewById(R.id.rv_score_data);
        tvHomeSixToZero = view.findViewById(R.id.tv_home_six_to_zero);
        tvHomeFiveToZero = view.findViewById(R.id.tv_home_five_to_zero);
        tvHomeSixToOne = view.findViewById(R.id.tv_home_six_to_one);
        tvHomeFourToZero = view.findViewById(R.id.tv_home_four_to_zero);
        tvHomeFiveToOne = view.findViewById(R.id.tv_home_five_to_one);
        tvHomeSixToTwo = view.findViewById(R.id.tv_home_six_to_two);
        tvHomeThreeToZero = view.findViewById(R.id.tv_home_three_to_zero);
        tvHomeFourToOne = view.findViewById(R.id.tv_home_four_to_one);
        tvHomeFiveToTwo = view.findViewById(R.id.tv_home_five_to_two);
        tvHomeSixToThree = view.findViewById(R.id.tv_home_six_to_three);
        tvHomeTwoToZero = view.findViewById(R.id.tv_home_two_to_zero);
        tvHomeThreeToOne = view.findViewById(R.id.tv_home_three_to_one);
        tvHomeFourToTwo = view.findViewById(R.id.tv_home_four_to_two);
        tvHomeFiveToThree = view.findViewById(R.id.tv_home_five_to_three);
        tvHomeOneToZero = view.findViewById(R.id.tv_home_one_to_zero);
        tvHomeTwoToOne = view.findViewById(R.id.tv_home_two_to_one);
        tvHomeThreeToTwo = view.findViewById(R.id.tv_home_three_to_two);
        tvHomeFourToThree = view.findViewById(R.id.tv_home_four_to_three);
        tvHomeFiveToFour = view.findViewById(R.id.tv_home_five_to_four);
        tvHomeWinRate = view.findViewById(R.id.tv_home_win_rate);
        tvHomePlusSix = view.findViewById(R.id.tv_home_plus_six);
        tvHomePlusFive = view.findViewById(R.id.tv_home_plus_five);
        tvHomePlusFour = view.findViewById(R.id.tv_home_plus_four);
        tvHomePlusThree = view.findViewById(R.id.tv_home_plus_three);
        tvHomePlusTwo = view.findViewById(R.id.tv_home_plus_two);
        tvHomePlusOne = view.findViewById(R.id.tv_home_plus_one);
        tvHeZeroToZero = view.findViewById(R.id.tv_he_zero_to_zero);
        tvHeOneToOne = view.findViewById(R.id.tv_he_one_to_one);
        tvHeTwoToTwo = view.findViewById(R.id.tv_he_two_to_two);
        tvHeThreeToThree = view.findViewById(R.id.tv_he_three_to_three);
        tvHeFourToFour = view.findViewById(R.id.tv_he_four_to_four);
        tvHeRate = view.findViewById(R.id.tv_he_rate);
        tvHeResult = view.findViewById(R.id.tv_he_result);
        tvAwayZeroToOne = view.findViewById(R.id.tv_away_zero_to_one);
        tvAwayOneToTwo = view.findViewById(R.id.tv_away_one_to_two);
        tvAwayTwoToThree = view.findViewById(R.id.tv_away_two_to_three);
        tvAwayThreeToFour = view.findViewById(R.id.tv_away_three_to_four);
        tvAwayFourFive = view.findViewById(R.id.tv_away_four_five);
        tvAwayZeroToTwo = view.findViewById(R.id.tv_away_zero_to_two);
        tvAwayOneToThree = view.findViewById(R.id.tv_away_one_to_three);
        tvAwayTwoToFour = view.findViewById(R.id.tv_away_two_to_four);
        tvAwayThreeToFive = view.findViewById(R.id.tv_away_three_to_five);
        tvAwayZeroToThree = view.findViewById(R.id.tv_away_zero_to_three);
        // The away one-to-four view uses an id without the word "to", unlike its neighbours; the
        // field and the id must stay paired as written.
        tvAwayOneToFour = view.findViewById(R.id.tv_away_one_four);
        tvAwayTwoToFive = view.findViewById(R.id.tv_away_two_to_five);
        tvAwayThreeToSix = view.findViewById(R.id.tv_away_three_to_six);
        tvAwayZeroToFour = view.findViewById(R.id.tv_away_zero_to_four);
        tvAwayOneToFive = view.findViewById(R.id.tv_away_one_to_five);
        tvAwayTwoToSix = view.findViewById(R.id.tv_away_two_to_six);
        tvAwayZeroToFive = view.findViewById(R.id.tv_away_zero_to_five);
        tvAwayOneToSix = view.findViewById(R.id.tv_away_one_to_six);
        tvAwayZeroToSix = view.findViewById(R.id.tv_away_zero_to_six);
        tvAwayWinRate = view.findViewById(R.id.tv_away_win_rate);
        tvAwayPlusOne = view.findViewById(R.id.tv_away_plus_one);
        tvAwayPlusTwo = view.findViewById(R.id.tv_away_plus_two);
        tvAwayPlusThree = view.findViewById(R.id.tv_away_plus_three);
        tvAwayPlusFour = view.findViewById(R.id.tv_away_plus_four);
        tvAwayPlusFive = view.findViewById(R.id.tv_away_plus_five);
        tvAwayPlusSix = view.findViewById(R.id.tv_away_plus_six);
        mStateLayout = view.findViewById(R.id.state_layout);
        ivHomeLogo = view.findViewById(R.id.iv_home_logo);
        ivAwayLogo = view.findViewById(R.id.iv_away_logo);
        // Falls back to the team placeholder drawable, which covers a null URL from missing
        // arguments as far as this call is concerned.
        ImageUtils.loadImage(ivHomeLogo, homeLogo, R.drawable.icon_team_default);
        ImageUtils.loadImage(ivAwayLogo, awayLogo, R.drawable.icon_team_default);
        // Wires the adapters and binders now so that later responses only have to refill the lists
        // and notify.
        initGoalData();
    }

    /**
     * Runs on every return to visibility, so the request is repeated each time and the page is
     * redrawn from the newest response.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the auto-login flag is checked; a user who is not flagged sees the error state and
        // no request is sent.
        if (LoginService.isAutoLogin()) {
            getPoissonInfo(matchId);
        } else {
            // The click opens the login screen; after returning, the next visibility event checks
            // the flag again and can load the data.
            mStateLayout.showError(R.drawable.bg_no_data_recycler,
                    "查看详情，请先登录！", "立即登录", v -> {
                        LoginActivity.enterLogin(getActivity());
                    });
        }
    }

    /**
     * Results arrive through the callback; the state layout ends in exactly one of content or
     * empty for each reply.
     */
    private void getPoissonInfo(Integer id) {
        Api.requestFBPoissonInfo(id, new RequestCallback<PoissonResponse>() {
            @Override
            public void onSucceed(PoissonResponse data) {
                if (data != null) {
                    if (data.getData() != null) {
                        // All four maps are read by setPageInfo, so content is shown only when
                        // each of them is present; one missing map sends the whole page to empty.
                        if (data.getData().getScoreMap() != null && data.getData().getLetMap() != null
                                && data.getData().getGoalNumMap() != null && data.getData().getEruoMap() != null) {
                            // Content is revealed before the views are filled, so both happen
                            // within the same callback.
                            mStateLayout.showContent();
                            setPageInfo(data.getData());
                        } else {
                            mStateLayout.showEmpty();
                        }
                    } else {
                        mStateLayout.showEmpty();
                    }

                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A server-side failure shows its message and leaves the page empty, while a
                // network error below uses a fixed string resource instead.
                ToastUtils.showCenter(errorMsg);
                mStateLayout.showEmpty();
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(R.string.net_request_error);
                mStateLayout.showEmpty();
            }
        });
    }

    /**
     * Fills the page from one model in a fixed order: the two forecast strips, then the score
     * grid, handicap and outcome views, then the chart.
     */
    private void setPageInfo(PoissonModel model) {
        // A strip is rebuilt only when its forecast list has entries; if a later response has an
        // empty list, the rows from the previous response stay on screen.
        if (!model.getGoalForecast().isEmpty()) {
            initCustomGoalData(model);
        }
        if (!model.getScoreForecast().isEmpty()) {
            initCustomScoreData(model);
        }

        // Score map keys are written home-first, as in "6-0": a home goal count greater than the
        // away count fills the home block, equal counts fill the draw block, and smaller ones fill
        // the away block.
        tvHomeSixToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("6-0")));
        tvHomeSixToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("6-1")));
        tvHomeSixToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("6-2")));
        tvHomeSixToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("6-3")));
        tvHomeFiveToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("5-0")));
        tvHomeFiveToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("5-1")));
        tvHomeFiveToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("5-2")));
        tvHomeFiveToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("5-3")));
        tvHomeFiveToFour.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("5-4")));
        tvHomeFourToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("4-0")));
        tvHomeFourToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("4-1")));
        tvHomeFourToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("4-2")));
        tvHomeFourToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("4-3")));
        tvHomeThreeToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-0")));
        tvHomeThreeToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-1")));
        tvHomeThreeToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-2")));
        tvHomeTwoToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-0")));
        tvHomeTwoToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-1")));
        tvHomeOneToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-0")));
        // Outcome map keys follow a 3/1/0 scheme: "3" feeds the home win rate, "1" the draw views
        // and "0" the away win rate. The rates use the WithOne converter while the grid cells use
        // the plain one.
        tvHomeWinRate.setText(CommonUtils.convertToPercentageWithOne(model.getEruoMap().get("3")));
        // Handicap map keys are signed: positive keys "1" to "6" fill the home plus views and
        // negative keys "-1" to "-6" fill the away ones.
        tvHomePlusSix.setText(CommonUtils.convertToPercentage(model.getLetMap().get("6")));
        tvHomePlusFive.setText(CommonUtils.convertToPercentage(model.getLetMap().get("5")));
        tvHomePlusFour.setText(CommonUtils.convertToPercentage(model.getLetMap().get("4")));
        tvHomePlusThree.setText(CommonUtils.convertToPercentage(model.getLetMap().get("3")));
        tvHomePlusTwo.setText(CommonUtils.convertToPercentage(model.getLetMap().get("2")));
        tvHomePlusOne.setText(CommonUtils.convertToPercentage(model.getLetMap().get("1")));
        // The draw block reads equal scorelines from the same score map as the home and away
        // blocks.
        tvHeZeroToZero.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-0")));
        tvHeOneToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-1")));
        tvHeTwoToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-2")));
        tvHeThreeToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-3")));
        tvHeFourToFour.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("4-4")));
        // Both draw views take the same "1" value but format it with different converters.
        tvHeRate.setText(CommonUtils.convertToPercentageWithOne(model.getEruoMap().get("1")));
        tvHeResult.setText(CommonUtils.convertToPercentage(model.getEruoMap().get("1")));
        // Away cells read keys whose first number is smaller, for example "0-3" for the
        // zero-to-three view.
        tvAwayZeroToOne.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-1")));
        tvAwayZeroToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-2")));
        tvAwayZeroToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-3")));
        tvAwayZeroToFour.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-4")));
        tvAwayZeroToFive.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-5")));
        tvAwayZeroToSix.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("0-6")));
        tvAwayOneToTwo.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-2")));
        tvAwayOneToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-3")));
        tvAwayOneToFour.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-4")));
        tvAwayOneToFive.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-5")));
        tvAwayOneToSix.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("1-6")));
        tvAwayTwoToThree.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-3")));
        tvAwayTwoToFour.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-4")));
        tvAwayTwoToFive.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-5")));
        tvAwayTwoToSix.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("2-6")));
        tvAwayThreeToFour.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-4")));
        tvAwayThreeToFive.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-5")));
        tvAwayThreeToSix.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("3-6")));
        tvAwayFourFive.setText(CommonUtils.convertToPercentage(model.getScoreMap().get("4-5")));
        tvAwayWinRate.setText(CommonUtils.convertToPercentageWithOne(model.getEruoMap().get("0")));
        tvAwayPlusOne.setText(CommonUtils.convertToPercentage(model.getLetMap().get("-1")));
        tvAwayPlusTwo.setText(CommonUtils.convertToPercentage(model.getLetMap().get("-2")));
        tvAwayPlusThree.setText(CommonUtils.convertToPercentage(model.getLetMap().get("-3")));
        tvAwayPlusFour.setText(CommonUtils.convertToPercentage(model.getLetMap().get("-4")));
        tvAwayPlusFive.setText(CommonUtils.convertToPercentage(model.getLetMap().get("-5")));
        tvAwayPlusSix.setText(CommonUtils.convertToPercentage(model.getLetMap().get("-6")));

        // Chart values are pulled by the keys "0" to "7" in that order, so position i in this list
        // is the chance for i total goals and lines up with the i-th category label in
        // initBarChart.
        List<Double> dataValues = new ArrayList<>();
        dataValues.add(model.getGoalNumMap().get("0"));
        dataValues.add(model.getGoalNumMap().get("1"));
        dataValues.add(model.getGoalNumMap().get("2"));
        dataValues.add(model.getGoalNumMap().get("3"));
        dataValues.add(model.getGoalNumMap().get("4"));
        dataValues.add(model.getGoalNumMap().get("5"));
        dataValues.add(model.getGoalNumMap().get("6"));
        dataValues.add(model.getGoalNumMap().get("7"));
        initBarChart(dataValues);
    }

    /**
     * Both lists scroll horizontally and use a separate AiGoalsViewBinder instance for
     * AiGoalsModel rows, so each adapter can display only that one item type.
     */
    private void initGoalData() {
        LinearLayoutManager scoreL = new LinearLayoutManager(getContext());
        scoreL.setOrientation(RecyclerView.HORIZONTAL);
        rvGoalData.setLayoutManager(scoreL);
        // The adapters keep these list objects, which is why the init methods below clear and
        // refill them instead of assigning new lists.
        mGoalsAdapter.setItems(mGoalsItem);
        rvGoalData.setAdapter(mGoalsAdapter);

        LinearLayoutManager scoreM = new LinearLayoutManager(getContext());
        scoreM.setOrientation(RecyclerView.HORIZONTAL);
        rvScoreData.setLayoutManager(scoreM);
        mScoreAdapter.setItems(mScoreItem);
        rvScoreData.setAdapter(mScoreAdapter);

        AiGoalsViewBinder binder = new AiGoalsViewBinder();
        mGoalsAdapter.register(AiGoalsModel.class, binder);

        AiGoalsViewBinder scoreBinder = new AiGoalsViewBinder();
        mScoreAdapter.register(AiGoalsModel.class, scoreBinder);
    }

    /**
     * Rebuilds the score strip as one title row followed by one row per forecast scoreline, in the
     * order the model lists them.
     */
    private void initCustomScoreData(PoissonModel model){
        // Clearing first keeps repeated responses from stacking rows onto the previous ones.
        if(!mScoreItem.isEmpty()){
            mScoreItem.clear();
        }

        // The title row only has its name set, so its win type, percent and goals stay at whatever
        // AiGoalsModel defaults to.
        AiGoalsModel title = new AiGoalsModel();
        title.setName("比分");
        mScoreItem.add(title);

        for(String s : model.getScoreForecast()){
            AiGoalsModel forecastGoals = new AiGoalsModel();
            // Marks the forecast entry that equals the model's single score with win type 1 and
            // every other entry with 0. With forecasts ["1-0", "2-1"] and score "2-1", the rows
            // become title, "1-0" as 0 and "2-1" as 1.
            if(s.equals(model.getScore())){
                forecastGoals.setWinType(1);
            } else {
                forecastGoals.setWinType(0);
            }
            // The percentage comes from the score map using the forecast string itself as the key,
            // so the two must use the same "home-away" format.
            forecastGoals.setPercent(CommonUtils.convertToPercentage(model.getScoreMap().get(s)));
            forecastGoals.setGoals(s);
            mScoreItem.add(forecastGoals);
        }
        mScoreAdapter.notifyDataSetChanged();
    }
    /**
     * Same shape as the score strip, but entries are integers, so each needs converting to a
     * string before it is used as a label or as a map key.
     */
    private void initCustomGoalData(PoissonModel model){
        if(!mGoalsItem.isEmpty()){
            mGoalsItem.clear();
        }

        AiGoalsModel title = new AiGoalsModel();
        title.setName("进球数");
        mGoalsItem.add(title);

        // Each integer is compared with the model's goal number using equals. Forecasts [2, 3]
        // with goal number 3 give the rows: title, "2球" as 0 and "3球" as 1.
        for(Integer i : model.getGoalForecast()){
            AiGoalsModel forecastGoals = new AiGoalsModel();
            if(i.equals(model.getGoalNum())){
                forecastGoals.setWinType(1);
            } else {
                forecastGoals.setWinType(0);
            }
            // The label adds a suffix to the number, while the map lookup below uses the bare
            // number as a string, for example "2".
            forecastGoals.setGoals(i + "球");
            forecastGoals.setPercent(CommonUtils.convertToPercentage(model.getGoalNumMap().get(i + "")));
            mGoalsItem.add(forecastGoals);
        }
        mGoalsAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the category list on each call; the eight labels must stay in step with the eight
     * values built in setPageInfo, and the last label carries a plus sign so that the key "7"
     * covers seven or more.
     */
    private void initBarChart(List<Double> dataList) {
        categories = new ArrayList<>();
        categories.add("总进0球");
        categories.add("总进1球");
        categories.add("总进2球");
        categories.add("总进3球");
        categories.add("总进4球");
        categories.add("总进5球");
        categories.add("总进6球");
        categories.add("总进7+球");
//设置数值
        barChartView.setValues(dataList);
//设置类别
        barChartView.setCategories(categories);
//设置数值字体大小
        barChartView.setValueTextSize(9);
//设置数值字体颜色
        barChartView.setValueTextColor(ResourceUtils.getColorById(R.color.c_333333));
//设置类别字体大小
        barChartView.setCategoryTextSize(9);
//设置类别字体颜色
        barChartView.setCategoryTextColor(ResourceUtils.getColorById(R.color.c_333333));
//设置柱间距
        barChartView.setBarSpacing(14);
//设置所有柱的统一颜色
        barChartView.setBarColor(ResourceUtils.getColorById(R.color.c_FFE5A3));
    }

    /**
     * Adds nothing to the base behaviour; the view fields are kept after this call and are looked
     * up again in the next onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
