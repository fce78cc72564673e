/*
 * Binds one player entry from the lineup response into item_substitution: a shortened name, shirt
 * number, mapped position, rating badge, avatar and a nested horizontal list of incident icons.
 * The holder finds its views with findViewById and keeps the rating view's original background, so
 * a row can return to it after a colour from the data was applied. The underline is shown only on
 * the adapter's last row.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * The lint suppression covers setting the number text by string concatenation.
 */
@SuppressLint("SetTextI18n")
public class HomeChangePlayerViewBinder extends ItemViewBinder<LineupRes.DataBean.FirstPlayerBean.FirstBean, HomeChangePlayerViewBinder.UIViewHolder> {


    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_substitution, viewGroup, false);
        return new UIViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder uiViewHolder, @NonNull LineupRes.DataBean.FirstPlayerBean.FirstBean item) {
        initData(uiViewHolder, item);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.FirstPlayerBean.FirstBean item) {

        // Compares the adapter position with the last index: with 5 items only position 4 shows
        // the underline.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }
        // Keeps the part after the last "·", so "A·B·C" gives "C" and a name without "·" stays
        // whole. split returns an empty array only for a name made of separators alone, hence the
        // fallback to the full name. A name failing isNotNull gives empty text.
        String homeName = "";
        if (StringUtils.isNotNull(item.getName())) {
            String[] string = item.getName().split("·");
            if (string.length == 0) {
                homeName = item.getName();
            } else {
                homeName = string[string.length - 1];
            }
        }
        holder.homeName.setText(homeName);
        // A null number clears the text. Otherwise + "" turns it into its string form.
        if (item.getNumber() != null) {
            holder.homeDesc.setText(item.getNumber() + "");
        } else {
            holder.homeDesc.setText("");
        }

        // The position key is mapped through InjuryEnum. The text is cleared when the mapping gives
        // no value.
        String someTime = InjuryEnum.getValueByKey(item.getPosition());
        if (StringUtils.isNotNull(someTime)) {
            holder.playerPosition.setText(someTime);
        } else {
            holder.playerPosition.setText("");
        }

        if (StringUtils.isNotNull(item.getRating())) {
            // "0" and "0.0" count as no rating and hide the badge. Other strings, such as "7.2",
            // are shown as is.
            if (item.getRating().equals("0") || item.getRating().equals("0.0")) {
                holder.ratingNum.setVisibility(View.GONE);
            } else {
                holder.ratingNum.setText(item.getRating());
                holder.ratingNum.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ratingNum.setVisibility(View.GONE);
        }
        // A colour string from the item is parsed with Color.parseColor, for example "#FF8800".
        // Otherwise the background captured in the constructor is restored, so a recycled row does
        // not keep another player's colour.
        if (StringUtils.isNotNull(item.getRatingColor())) {
            holder.ratingNum.setBackground(new ColorDrawable(Color.parseColor(item.getRatingColor())));
        } else {
            holder.ratingNum.setBackground(holder.ratingBackground);
        }
        // The default avatar serves both as the load placeholder and as the image when no logo is
        // given.
        if (StringUtils.isNotNull(item.getLogo())) {
            ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
        } else {
            holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
        }
        // A null or empty incident list hides the nested list. Otherwise each bind builds a fresh
        // MultiTypeAdapter registered for IncidentsListBean and hands it the item's list directly.
        if (item.getIncidentsList() == null || item.getIncidentsList().size() == 0) {
            holder.recycler_view_img_home.setVisibility(View.GONE);
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(LineupRes.DataBean.IncidentsListBean.class, new FillInImgViewBinder());
            holder.recycler_view_img_home.setAdapter(adapter);
            adapter.setItems(item.getIncidentsList());
            adapter.notifyDataSetChanged();
            holder.recycler_view_img_home.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holder that looks up its views once by id.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {


        public LinearLayout layout_title;
        public ImageView headerImg_home;
        public View underline;
        public TextView homeName, homeDesc,ratingNum,time,playerPosition;
        public RecyclerView recycler_view_img_home;
        public Drawable ratingBackground;



        public UIViewHolder(@NonNull View itemView) {
            super(itemView);

            playerPosition = itemView.findViewById(R.id.tv_player_position);
            ratingNum = itemView.findViewById(R.id.tv_rating_num);
            // Captured once, before any bind changes it, as the fallback for rows without a rating
            // colour.
            ratingBackground = ratingNum.getBackground();
            layout_title = itemView.findViewById(R.id.layout_title);
            headerImg_home = itemView.findViewById(R.id.headerImg_home);
            underline = itemView.findViewById(R.id.underline);
            homeName = itemView.findViewById(R.id.homeName);
            homeDesc = itemView.findViewById(R.id.homeDesc);
            time = itemView.findViewById(R.id.time);

            recycler_view_img_home = itemView.findViewById(R.id.recycler_view_img_home);
            // The horizontal layout manager is set once here, while the adapters are attached on
            // each bind.
            LayoutUtil.setLinearLayoutHorizontal(recycler_view_img_home);

        }
    }

}
