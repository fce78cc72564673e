/*
 * Shows one bookmaker's basketball odds in a two-row table, as an item in a MultiType list. The
 * handicap row comes from the asia list and the total-points row from the bs list. The bookmaker
 * is chosen by an index stored in SharedPreferences, which picks both the company id to match and
 * the label to show. A full bind attaches click listeners that forward to the OnViewInterface
 * given to the constructor, while a payload bind only refreshes the cells. Changed end values
 * flash red or green by code, then reset to white after five seconds through a delayed post on the
 * cell.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.score.basketball.detail.entity.BBImdlIndexNum;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

@SuppressLint("SetTextI18n")
public class BbSituationZhiViewBinder extends ItemViewBinder<BBImdlIndexNum, BbSituationZhiViewBinder.UIViewHolder> {


    /**
     * Company ids matched against IndexNumberBean.getCid, paired by index with item_array_display,
     * so both arrays must keep the same length and order.
     */
    public int[] item_companyId = {2, 3};

    /**
     * The labels are read from resources once, when the binder is constructed.
     */
    public String[] item_array_display = {ResourceUtils.getString(R.string.two_number_company), ResourceUtils.getString(R.string.default_company)};

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_score_detail_situation_zhi_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlIndexNum data) {

        // Setting isCompanyClick before the callback lets the next initData know the rebind came
        // from a company switch, so an empty result is reported with a toast.
        holder.company.setOnClickListener(view -> {
            isCompanyClick = true;
            onViewInterface.onCompanyClick(view);
        });

        // The rows forward to the interface without a null check, so onViewInterface must be set.
        holder.layoutRangFen.setOnClickListener(view -> {
            onViewInterface.onRangFenClick();
        });

        holder.layoutZongFen.setOnClickListener(view -> {
            onViewInterface.onTotalClick();
        });

        initData(holder, data);
    }


    /**
     * Shared by all rows of this binder. It is set by a company click and cleared by the first
     * initData that finds the asia list empty.
     */
    public boolean isCompanyClick;


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlIndexNum item, @NonNull List<?> payloads) {
        // An empty payload list means a full bind, listeners included. Any payload only refreshes
        // the cells and keeps the listeners already attached to this holder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            initData(holder, item);
        }
    }


    private void initData(UIViewHolder holder, BBImdlIndexNum mainData) {
        // Index into both two-entry arrays, so the stored value must be 0 or 1. When nothing is
        // saved it defaults to 1, which means company id 3 with the default_company label.
        int companySelect = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt("IndexNumCompany_SelectedItem_BB", 1);

        // The label is set before the data checks, so it follows the selection even when no odds
        // exist.
        holder.company.setText(item_array_display[companySelect]);
        if (mainData != null && mainData.getData() != null) {
            // When the asia list is empty, the cells are cleared and a no-data toast is shown only
            // if a company click triggered this bind; otherwise the cells keep their previous
            // values.
            if (Utils.isEmpty(mainData.getData().getAsia())) {
                if (isCompanyClick) {
                    isCompanyClick = false;
                    ToastUtils.show(R.string.no_data);
                    setNoDataView(holder);
                }
            } else if (Utils.isEmpty(mainData.getData().getAsia()) || Utils.isEmpty(mainData.getData().getBs())) {
                setNoDataView(holder);
            } else {

                // Walks asia and reads bs at the same position j, so the lists are paired by index
                // and bs must reach at least the matching position. The first entry whose cid
                // equals the selected id fills all twelve cells; if none matches, the cells stay
                // unchanged. For example, companySelect 0 looks for cid 2.
                for (int j = 0; j < mainData.getData().getAsia().size(); j++) {

                    BBImdlIndexNum.DataBean.IndexNumberBean asiaItem = mainData.getData().getAsia().get(j);
                    BBImdlIndexNum.DataBean.IndexNumberBean bsItem = mainData.getData().getBs().get(j);

                    if (item_companyId[companySelect] == asiaItem.getCid()) {

                        // Cells 1–3 show the opening right, middle and left values, with only
                        // middle passed through IndexNumService.getIntegerStr. Cells 4–6 show the
                        // end values, with right and left passed through FormatUtils.formatDouble.
                        holder.value1Rangfen.setText(asiaItem.getRight());
                        holder.value2Rangfen.setText(IndexNumService.getIntegerStr(asiaItem.getMiddle()));
                        holder.value3Rangfen.setText(asiaItem.getLeft());

                        holder.value4Rangfen.setText(FormatUtils.formatDouble(asiaItem.getEndRight()));
                        holder.value5Rangfen.setText(IndexNumService.getIntegerStr(asiaItem.getEndMiddle()));
                        holder.value6Rangfen.setText(FormatUtils.formatDouble(asiaItem.getEndLeft()));

                        holder.value1Total.setText(bsItem.getRight());
                        holder.value2Total.setText(IndexNumService.getIntegerStr(bsItem.getMiddle()));
                        holder.value3Total.setText(bsItem.getLeft());

                        holder.value4Total.setText(FormatUtils.formatDouble(bsItem.getEndRight()));
                        holder.value5Total.setText(IndexNumService.getIntegerStr(bsItem.getEndMiddle()));
                        holder.value6Total.setText(FormatUtils.formatDouble(bsItem.getEndLeft()));

                        // Runs after the text is written, so a flash always matches the values now
                        // on screen.
                        setTextViewColor(holder, asiaItem, bsItem);

                        break;
                    }

                }

            }
        }
    }


    /**
     * Blanks the twelve value cells but leaves their background colors and the company label as
     * they are.
     */
    private void setNoDataView(UIViewHolder holder) {
        holder.value1Rangfen.setText("");
        holder.value2Rangfen.setText("");
        holder.value3Rangfen.setText("");
        holder.value4Rangfen.setText("");
        holder.value5Rangfen.setText("");
        holder.value6Rangfen.setText("");

        holder.value1Total.setText("");
        holder.value2Total.setText("");
        holder.value3Total.setText("");
        holder.value4Total.setText("");
        holder.value5Total.setText("");
        holder.value6Total.setText("");
    }

    /**
     * Only the end cells are highlighted, each by its own value's code: endRight_color drives value4
     * (which shows endRight) and endLeft_color drives value6 (which shows endLeft).
     * A color code of 1 gives red_mile2 and 2 gives green_ml2, each reset to white later. Any
     * other code sets white at once.
     */
    private void setTextViewColor(UIViewHolder holder,
                                  BBImdlIndexNum.DataBean.IndexNumberBean asiaInfo,
                                  BBImdlIndexNum.DataBean.IndexNumberBean bsInfo) {
        if (asiaInfo.getEndLeft_color() == 1) {
            holder.value6Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value6Rangfen);
        } else if (asiaInfo.getEndLeft_color() == 2) {
            holder.value6Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value6Rangfen);
        } else {
            holder.value6Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        if (asiaInfo.getEndRight_color() == 1) {
            holder.value4Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value4Rangfen);
        } else if (asiaInfo.getEndRight_color() == 2) {
            holder.value4Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value4Rangfen);
        } else {
            holder.value4Rangfen.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }


        if (bsInfo.getEndLeft_color() == 1) {
            holder.value6Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value6Total);
        } else if (bsInfo.getEndLeft_color() == 2) {
            holder.value6Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value6Total);
        } else {
            holder.value6Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }

        if (bsInfo.getEndRight_color() == 1) {
            holder.value4Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.red_mile2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value4Total);
        } else if (bsInfo.getEndRight_color() == 2) {
            holder.value4Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.green_ml2));
            //延迟后恢复白色背景
            setBackgroundColorTimer(holder.value4Total);
        } else {
            holder.value4Total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Posts to the cell's own message queue, so the reset runs on the UI thread 5000 ms later even
     * if the row was rebound meanwhile. A rebind that flashes the cell again adds another reset;
     * it does not cancel the earlier one.
     */
    private void setBackgroundColorTimer(TextView tv) {
        tv.postDelayed(() -> {
            tv.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }, 5000);
    }


    /**
     * Receives the clicks from every row this binder creates.
     */
    public OnViewInterface onViewInterface;

    /**
     * The listener is required up front because onBindViewHolder wires the click handlers straight
     * to it.
     */
    public BbSituationZhiViewBinder(OnViewInterface onViewInterface) {
        this.onViewInterface = onViewInterface;
    }

    /**
     * Callbacks for the three clickable parts of a row; only onCompanyClick receives the clicked
     * view.
     */
    public interface OnViewInterface {

        void onCompanyClick(View v);

        void onRangFenClick();

        void onTotalClick();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company)
        public TextView company;
        @BindView(R.id.value1_rangfen)
        public TextView value1Rangfen;
        @BindView(R.id.value2_rangfen)
        public TextView value2Rangfen;
        @BindView(R.id.value3_rangfen)
        public TextView value3Rangfen;
        @BindView(R.id.value4_rangfen)
        public TextView value4Rangfen;
        @BindView(R.id.value5_rangfen)
        public TextView value5Rangfen;
        @BindView(R.id.value6_rangfen)
        public TextView value6Rangfen;
        @BindView(R.id.value1_total)
        public TextView value1Total;
        @BindView(R.id.value2_total)
        public TextView value2Total;
        @BindView(R.id.value3_total)
        public TextView value3Total;
        @BindView(R.id.value4_total)
        public TextView value4Total;
        @BindView(R.id.value5_total)
        public TextView value5Total;
        @BindView(R.id.value6_total)
        public TextView value6Total;
        @BindView(R.id.layout_zongFen)
        public TableRow layoutZongFen;
        @BindView(R.id.layout_rangFen)
        public TableRow layoutRangFen;
        @BindView(R.id.layout_preComp)
        public TableLayout layoutPreComp;

        public UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
