/*
 * Binds IndexNumberEntity items in a MultiType RecyclerView list, one row per entry showing its
 * company, start1 and start3 opening values, and imdl1 and imdl3 current values. Rows alternate
 * white and gray6 backgrounds, and every row except the last shows an underline. Each current
 * value is coloured by IndexNumService.getColor against its own opening value, falling back to the
 * default colour saved in the holder. Taps are forwarded, as adapter positions, to the
 * OnViewBinderInterface given to the constructor.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

@SuppressLint("SetTextI18n")
public class BBIndexNumber02MainViewBinder extends ItemViewBinder<IndexNumberEntity, BBIndexNumber02MainViewBinder.UIViewHolder> {

    public OnViewBinderInterface onViewBinderInterface;

    /**
     * The callback is used on every tap, so a null one would only fail when a row is clicked.
     */
    public BBIndexNumber02MainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.listview_item_oup_bb, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumberEntity entity) {
        initData(holder, entity);
        // The listener is replaced on each bind and looks the position up when tapped rather than
        // capturing it now, so it reports where the holder currently sits.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onMainItemClick(getPosition(holder));
        });

    }

    private void initData(UIViewHolder holder, IndexNumberEntity entity) {
        // Exceptions during binding are printed and dropped, leaving the row as far as it got.
        try {
            // Example: with five items, positions 0 to 3 show the underline and position 4 hides
            // it, so the last row has no trailing line.
            if (getPosition(holder) == getAdapter().getItemCount() - 1) {
                holder.underLine.setVisibility(View.GONE);
            } else {
                holder.underLine.setVisibility(View.VISIBLE);
            }

            if (Utils.isEvenNumber(getPosition(holder))) {
                holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }

            holder.company.setText(entity.getCompany());
            holder.chupan1.setText(entity.getStart1());
            holder.chupan3.setText(entity.getStart3());
            holder.imdl1.setText(entity.getImdl1());
            holder.imdl3.setText(entity.getImdl3());
            // Colour the current values by comparing them with the opening values
            int imdlColor1 = IndexNumService.getColor(entity.getImdl1(), entity.getStart1());
            // A result of 0 from getColor restores the default text colour.
            if (imdlColor1 != 0) {
                holder.imdl1.setTextColor(imdlColor1);
            } else {
                holder.imdl1.setTextColor(holder.defaultImdl1Colors);
            }
            // The imdl3 value is judged against start3 the same way, with its own saved default so
            // the two columns reset independently of each other.
            int imdlColor2 = IndexNumService.getColor(entity.getImdl3(), entity.getStart3());
            if (imdlColor2 != 0) {
                holder.imdl3.setTextColor(imdlColor2);
            } else {
                holder.imdl3.setTextColor(holder.defaultImdl3Colors);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Receives the adapter position of the tapped row from the listener set in onBindViewHolder.
     */
    public interface OnViewBinderInterface {

        void onMainItemClick(int position);
    }

    /**
     * Looks up the row views once, and stores the layout's original text colours for imdl1 and
     * imdl3, the two views whose colour initData changes.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TableRow layout_item;
        public TextView company;
        public TextView chupan1;
        public TextView chupan2;
        public TextView chupan3;
        public TextView imdl1;
        public TextView imdl2;
        public TextView imdl3;
        public View underLine;
        private final ColorStateList defaultImdl1Colors;
        private final ColorStateList defaultImdl3Colors;


        public UIViewHolder(View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.underLine);
            layout_item = (TableRow) itemView.findViewById(R.id.layout_item);
            company = itemView.findViewById(R.id.company);
            chupan1 = itemView.findViewById(R.id.chupan1);
            chupan2 = itemView.findViewById(R.id.chupan2);
            chupan3 = itemView.findViewById(R.id.chupan3);
            imdl1 = itemView.findViewById(R.id.imdl1);
            imdl2 = itemView.findViewById(R.id.imdl2);
            imdl3 = itemView.findViewById(R.id.imdl3);
            defaultImdl1Colors = imdl1.getTextColors();
            defaultImdl3Colors = imdl3.getTextColors();


        }

    }

}
