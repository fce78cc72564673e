/*
 * Binds IndexNumDetailEntity items in a MultiType RecyclerView list, one table row per item
 * showing home, pankou (in the pingju view), away and return rate (in the fanjl view). Rows
 * alternate white and gray6 backgrounds by adapter position, and only the first row shows its
 * underline. Because holders are recycled, each bind first restores the text colours captured when
 * the holder was created. It then recolours the values by comparing the item with the next item in
 * the adapter's list through IndexNumService.getColor.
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
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

@SuppressLint("SetTextI18n")
public class BBIndexNumber02DetailViewBinder extends ItemViewBinder<IndexNumDetailEntity, BBIndexNumber02DetailViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.listview_item_index_num_detail2_bb, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IndexNumDetailEntity entity) {
        initData(holder, entity);

    }

    private void initData(UIViewHolder holder, IndexNumDetailEntity entity) {
        // Any exception during binding is printed and swallowed, so a row can end up partly bound
        // instead of crashing the list.
        try {
            // getPosition gives the holder's adapter position: even positions such as 0 and 2 get
            // white, odd ones gray6.
            if (Utils.isEvenNumber(getPosition(holder))) {
                holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            } else {
                holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            }

            // Only position 0 shows the underline; every other row uses GONE, which also removes
            // the space the line would take.
            if (getPosition(holder) == 0) {
                holder.underLine.setVisibility(View.VISIBLE);
            } else {
                holder.underLine.setVisibility(View.GONE);

            }

            holder.homeName.setText(entity.getHome());
            holder.pingju.setText(entity.getPankou());
            holder.awayName.setText(entity.getAway());
            holder.fanjl.setText(entity.getReturnRate());


            // This reset is needed because a recycled holder may still carry a highlight from an
            // earlier item, and the comparison below leaves a colour untouched when getColor
            // returns 0.
            holder.homeName.setTextColor(holder.homeNameColors);
            holder.pingju.setTextColor(holder.pingjuColors);
            holder.awayName.setTextColor(holder.awayNameColors);
            holder.fanjl.setTextColor(holder.fanjlColors);

            // Colour each value by comparing it with the following (older) item
            if (getAdapter().getItemCount() - 1 != getPosition(holder)) {
                IndexNumDetailEntity entity1 = (IndexNumDetailEntity) getAdapter().getItems().get(getPosition(holder) + 1);
                int homeColor = IndexNumService.getColor(entity.getHome(), entity1.getHome());
                if (homeColor != 0) {
                    holder.homeName.setTextColor(homeColor);

                }
                int pankouColor = IndexNumService.getColor(entity.getPankou(), entity1.getPankou());
                if (pankouColor != 0) {
                    holder.pingju.setTextColor(pankouColor);

                }
                int awayColor = IndexNumService.getColor(entity.getAway(), entity1.getAway());
                if (awayColor != 0) {
                    holder.awayName.setTextColor(awayColor);

                }
                // Return rate is compared the same way. With items A then B, A's return rate is
                // judged against B's, and B, if last, stays default.
                int fanjl = IndexNumService.getColor(entity.getReturnRate(), entity1.getReturnRate());
                if (fanjl != 0) {
                    holder.fanjl.setTextColor(fanjl);

                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Callback contract with a single method that takes the position of a row.
     */
    public interface OnViewBinderInterface {

        void onCompanyItemClick(int position);
    }

    /**
     * Looks up the row views once and snapshots the default text colour lists of the four compared
     * views, which initData reapplies on every bind before any highlighting.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TableRow content;
        public TextView homeName;
        public TextView pingju;
        public TextView awayName;
        public TextView fanjl;
        public TextView datetime;
        public View underLine;
        private final ColorStateList homeNameColors;
        private final ColorStateList pingjuColors;
        private final ColorStateList awayNameColors;
        private final ColorStateList fanjlColors;

        public UIViewHolder(View itemView) {
            super(itemView);
            content = (TableRow) itemView.findViewById(R.id.content);
            homeName = itemView.findViewById(R.id.homeName);
            pingju = itemView.findViewById(R.id.pingju);
            awayName = itemView.findViewById(R.id.awayName);
            fanjl = itemView.findViewById(R.id.fanjl);
            datetime = itemView.findViewById(R.id.datetime);
            underLine = itemView.findViewById(R.id.underLine);
            homeNameColors = homeName.getTextColors();
            pingjuColors = pingju.getTextColors();
            awayNameColors = awayName.getTextColors();
            fanjlColors = fanjl.getTextColors();


        }
    }

}
