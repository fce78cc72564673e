/*
 * Renders one match card in a horizontal strip: league name, a recommendation-count badge, both
 * teams with logos, and a handicap readout taken from the "2" entry of the match's zhi map.
 * matchType decides the ordering: 1 puts home first and any other value puts away first. setZhi
 * applies the same swap to the left and right values and to the side where the middle value
 * appears. Card taps go to the ClickListener given at construction, if it is non-null.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.FocusRace;
import com.branezo.liveapp.recommend.entity.ZhiBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class FocusRaceItemViewBinder extends ItemViewBinder<FocusRace,FocusRaceItemViewBinder.Holder> {

    /**
     * May be null; card taps are then ignored.
     */
    public ClickListener clickListener;
    public Context context;

    public FocusRaceItemViewBinder(Context context, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_focus_race,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, FocusRace focusRace) {
        holder.tvRaceNameTime.setText(focusRace.getLeagueName());
        // A count of 0 hides the badge. Any other value, including a negative one, is shown
        // through the args_youliao format string.
        if (focusRace.getRecNum() == 0) {
            holder.tvRaceTag.setVisibility(View.GONE);
        } else {
            holder.tvRaceTag.setVisibility(View.VISIBLE);
            holder.tvRaceTag.setText(ResourceUtils.getString(R.string.args_youliao,focusRace.getRecNum()));
        }
        // Type 1 shows home on the first side and away on the second; any other type mirrors this
        // for both names and logos.
        if (focusRace.getMatchType() == 1) {
            holder.tvFirstName.setText(focusRace.getHome());
            holder.tvSecondName.setText(focusRace.getAway());
            ImageUtils.load(focusRace.getHomeLogo(),R.drawable.ic_place_holder_team_focus_race,holder.ivFirstTeam);
            ImageUtils.load(focusRace.getAwayLogo(),R.drawable.ic_place_holder_team_focus_race,holder.ivSecondTeam);
        } else {
            holder.tvFirstName.setText(focusRace.getAway());
            holder.tvSecondName.setText(focusRace.getHome());
            ImageUtils.load(focusRace.getAwayLogo(),R.drawable.ic_place_holder_team_focus_race,holder.ivFirstTeam);
            ImageUtils.load(focusRace.getHomeLogo(),R.drawable.ic_place_holder_team_focus_race,holder.ivSecondTeam);
        }

        // All four handicap boxes are hidden when the map is null, empty or has no "2" entry. Both
        // branches set visibility explicitly because a recycled holder keeps whatever the previous
        // bind left.
        if (focusRace.getZhi() == null || focusRace.getZhi().isEmpty() || focusRace.getZhi().get("2") == null) {
            Utils.hideView(holder.zhi01,holder.zhi02,holder.zhi03,holder.zhi04);
        } else {
            // Only the first three boxes are shown here; setZhi then decides whether the middle
            // value goes in zhi01 or zhi04.
            Utils.showView(holder.zhi01,holder.zhi02,holder.zhi03);
            ZhiBean zhiBean = focusRace.getZhi().get("2");
            setZhi(focusRace.getMatchType(),holder,zhiBean);
        }

        // The listener is reattached on every bind, so a tap reports the match currently bound
        // rather than one from an earlier use of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(focusRace);
                }
            }
        });
    }

    /**
     * Expects a non-null middle string. Every "-" is stripped before display, and its presence
     * moves the middle value to the opposite end. Example: matchType 1 with middle "-0.5" shows
     * zhi04 with clearZero("0.5"), hides zhi01, puts left in zhi02 and right in zhi03.
     */
    private void setZhi(int matchType,Holder holder,ZhiBean zhi) {
        //中间值带“-”时显示在另一侧
        boolean negative = zhi.getMiddle().contains("-");
        //将“-”去除
        String middle = negative ? zhi.getMiddle().replace("-", "") : zhi.getMiddle();

        if(matchType == 1){
            Utils.showView(negative? holder.zhi04: holder.zhi01);
            Utils.hideView(negative? holder.zhi01: holder.zhi04);
            (negative? holder.zhi04: holder.zhi01).setText(Utils.clearZero(middle));
            holder.zhi02.setText(Utils.clearZero(zhi.getLeft()));
            holder.zhi03.setText(Utils.clearZero(zhi.getRight()));
        } else {
            Utils.showView(negative? holder.zhi01: holder.zhi04);
            Utils.hideView(negative? holder.zhi04: holder.zhi01);
            (negative? holder.zhi01: holder.zhi04).setText(Utils.clearZero(middle));
            holder.zhi02.setText(Utils.clearZero(zhi.getRight()));
            holder.zhi03.setText(Utils.clearZero(zhi.getLeft()));
        }
    }

    public interface ClickListener {
        void onItemClick(FocusRace focusRace);
    }

    /**
     * Looks up the card's views once per inflated layout so each bind only sets values.
     */
    public static class Holder extends RecyclerView.ViewHolder{

        public TextView tvRaceNameTime;
        public TextView tvRaceTag;
        public ImageView ivFirstTeam;
        public TextView tvFirstName;
        public ImageView ivSecondTeam;
        public TextView tvSecondName;
        public ShapeTextView zhi01, zhi02, zhi03, zhi04;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvRaceNameTime = itemView.findViewById(R.id.tv_race_name_time);
            tvRaceTag = itemView.findViewById(R.id.tv_race_tag);
            ivFirstTeam = itemView.findViewById(R.id.iv_team_first);
            tvFirstName = itemView.findViewById(R.id.tv_name_first);
            ivSecondTeam = itemView.findViewById(R.id.iv_team_second);
            tvSecondName = itemView.findViewById(R.id.tv_name_second);
            zhi01 = itemView.findViewById(R.id.zhi_01);
            zhi02 = itemView.findViewById(R.id.zhi_02);
            zhi03 = itemView.findViewById(R.id.zhi_03);
            zhi04 = itemView.findViewById(R.id.zhi_04);
        }
    }
}
