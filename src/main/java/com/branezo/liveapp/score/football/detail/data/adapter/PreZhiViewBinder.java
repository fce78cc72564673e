/*
 * Renders one PreCompRes as a three-row table of index values inside a MultiType RecyclerView
 * list. onCreateViewHolder inflates item_pre_competition, and UIViewHolder binds its views through
 * ButterKnife. onBindViewHolder hands the bean to initData, which either shows the noData text or
 * fills the table. Each entry in the bean's zhi list picks one row by its zhiType and writes six
 * cells: three from left, middle and right, and three from the matching End values.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.imdl.entity.PreCompRes;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.Utils;

/**
 * 历史数据: 指数
 */

@SuppressLint("SetTextI18n")
public class PreZhiViewBinder extends ItemViewBinder<PreCompRes, PreZhiViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_pre_competition, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder viewHolder, @NonNull PreCompRes oddsEuBean) {
        initData(viewHolder, oddsEuBean);
    }

    /**
     * The table is shown only when the bean, its data and its zhi list are all present and
     * Utils.isEmpty rejects the list. Any missing link falls through to the noData branch.
     */
    private void initData(UIViewHolder holder, PreCompRes bean) {
        if (null != bean && null != bean.getData() && !Utils.isEmpty(bean.getData().getZhi())) {
            holder.noData.setVisibility(View.GONE);
            holder.layoutPreComp.setVisibility(View.VISIBLE);
            // Holders are recycled, so all eighteen cells are blanked first. A row whose zhiType
            // is absent from the list then shows empty cells instead of values left over from an
            // earlier bean.
            clearTexts(holder.value1Ouzhi, holder.value2Ouzhi, holder.value3Ouzhi,
                    holder.value4Ouzhi, holder.value5Ouzhi, holder.value6Ouzhi,
                    holder.value1Rangqiu, holder.value2Rangqiu, holder.value3Rangqiu,
                    holder.value4Rangqiu, holder.value5Rangqiu, holder.value6Rangqiu,
                    holder.value1AllScore, holder.value2AllScore, holder.value3AllScore,
                    holder.value4AllScore, holder.value5AllScore, holder.value6AllScore);
            // Entries are applied in list order. If two entries share a zhiType, the later one's
            // values remain, and a zhiType other than 1, 2 or 3 changes nothing.
            for (int i = 0; i < bean.getData().getZhi().size(); i++) {
                PreCompRes.DataBean.ZhiBean zhiBean = bean.getData().getZhi().get(i);
                int type = zhiBean.getZhiType();
                if (type == 1) {//欧指
                    // Cells value1 to value3 take the left, middle and right getters, and value4
                    // to value6 take the End getters. The outer cells go through
                    // FormatUtils.formatDouble, while this row's middle cells use
                    // IndexNumService.getIntegerStr.
                    holder.value1Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    holder.value2Ouzhi.setText(IndexNumService.getIntegerStr(zhiBean.getMiddle()));
                    holder.value3Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getRight()));

                    holder.value4Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    holder.value5Ouzhi.setText(IndexNumService.getIntegerStr(zhiBean.getEndMiddle()));
                    holder.value6Ouzhi.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                } else if (type == 2) {//让球
                    holder.value1Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    // In rows 2 and 3 the middle value is passed through Double.valueOf to
                    // ExpertService.Goal2GoalCn3, which gives the text for the middle cells.
                    holder.value2Rangqiu.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getMiddle())));
                    holder.value3Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getRight()));

                    holder.value4Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    holder.value5Rangqiu.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getEndMiddle())));
                    holder.value6Rangqiu.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                } else if (type == 3) {//大小
                    holder.value1AllScore.setText(FormatUtils.formatDouble(zhiBean.getLeft()));
                    holder.value2AllScore.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getMiddle())));
                    holder.value3AllScore.setText(FormatUtils.formatDouble(zhiBean.getRight()));

                    holder.value4AllScore.setText(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                    holder.value5AllScore.setText(ExpertService.Goal2GoalCn3(Double.valueOf(zhiBean.getEndMiddle())));
                    holder.value6AllScore.setText(FormatUtils.formatDouble(zhiBean.getEndRight()));
                }
            }
        } else {
            // Both visibilities are set in each branch because a recycled holder may still carry
            // the opposite state.
            holder.noData.setVisibility(View.VISIBLE);
            holder.layoutPreComp.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each given view's text to the empty string. It is called only from initData, to reset
     * the table before it is filled.
     */
    private static void clearTexts(TextView... views) {
        for (TextView view : views) {
            view.setText("");
        }
    }

    /**
     * Holds the noData text, the eighteen value cells named by row (Ouzhi, Rangqiu, AllScore) and
     * column 1 to 6, and the TableLayout. The fields are public so the ViewBinding class can
     * assign and clear them directly.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noData)
        public TextView noData;

        @BindView(R.id.value1_ouzhi)
        public TextView value1Ouzhi;
        @BindView(R.id.value2_ouzhi)
        public TextView value2Ouzhi;
        @BindView(R.id.value3_ouzhi)
        public TextView value3Ouzhi;

        @BindView(R.id.value4_ouzhi)
        public TextView value4Ouzhi;
        @BindView(R.id.value5_ouzhi)
        public TextView value5Ouzhi;
        @BindView(R.id.value6_ouzhi)
        public TextView value6Ouzhi;

        @BindView(R.id.value1_rangqiu)
        public TextView value1Rangqiu;
        @BindView(R.id.value2_rangqiu)
        public TextView value2Rangqiu;
        @BindView(R.id.value3_rangqiu)
        public TextView value3Rangqiu;

        @BindView(R.id.value4_rangqiu)
        public TextView value4Rangqiu;
        @BindView(R.id.value5_rangqiu)
        public TextView value5Rangqiu;
        @BindView(R.id.value6_rangqiu)
        public TextView value6Rangqiu;

        @BindView(R.id.value1_allScore)
        public TextView value1AllScore;
        @BindView(R.id.value2_allScore)
        public TextView value2AllScore;
        @BindView(R.id.value3_allScore)
        public TextView value3AllScore;

        @BindView(R.id.value4_allScore)
        public TextView value4AllScore;
        @BindView(R.id.value5_allScore)
        public TextView value5AllScore;
        @BindView(R.id.value6_allScore)
        public TextView value6AllScore;

        @BindView(R.id.layout_preComp)
        public TableLayout layoutPreComp;


        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field, and throws if the layout lacks one of the ids. After
            // this line all the fields are non-null.
            ButterKnife.bind(this, itemView);
        }
    }
}
