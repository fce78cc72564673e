/*
 * Binds one substitute-player row. When the name is empty, the avatar and name block are hidden.
 * Otherwise initData fills in the avatar, a shortened name, a position label, an optional rating
 * badge and the shirt number. The holder stores the rating view's original background once, in its
 * constructor, so that a row first bound with a server-supplied color can later go back to the
 * default look. The adapter calls onCreateViewHolder once for each holder and onBindViewHolder for
 * each item, and that hands straight to initData.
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
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * desc   :替补等人员
 */
@SuppressLint("SetTextI18n")
public class FillInHomeViewBinder extends ItemViewBinder<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean, FillInHomeViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_home, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean playerFillInBean) {
        // INVISIBLE hides the avatar and name block but keeps their space, so an empty slot stays
        // as tall as a filled row. The rating, position and number views are not touched on this
        // path.
        if (!StringUtils.isNotNull(playerFillInBean.getName())) {
            holder.headerImg_home.setVisibility(View.INVISIBLE);
            holder.layout_name.setVisibility(View.INVISIBLE);
        } else {
            holder.headerImg_home.setVisibility(View.VISIBLE);
            holder.layout_name.setVisibility(View.VISIBLE);
            //球员头像
            if (StringUtils.isNotNull(playerFillInBean.getLogo())) {
                // The default avatar id goes along with the URL. A blank logo sets that same
                // resource directly below, so a recycled row never keeps the previous player's
                // picture.
                ImageUtils.loadCircle(MyApp.getContext(), playerFillInBean.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
            } else {
                holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
            }
            //球员名字
            String name = playerFillInBean.getName();
            // Only the last part of a name joined with the middle dot "·" is shown, so "A·B·C"
            // becomes "C" and "A·" becomes "A". split drops trailing empty strings, so the array
            // is empty only when the name is nothing but dots, such as "··". In that case the full
            // name is kept.
            String[] names = name.split("·");
            if (names.length == 0) {
                name = playerFillInBean.getName();
            } else {
                name = names[names.length - 1];
            }
            holder.homeName.setText(name);
            // The position text is the label when the key maps to a non-empty one, else it is cleared.
            String player_position = InjuryEnum.getValueByKey(playerFillInBean.getPosition());
            if (StringUtils.isNotNull(player_position)) {
                holder.tv_player_position.setText(player_position);
            } else {
                holder.tv_player_position.setText("");
            }
            String rating = playerFillInBean.getRating();
            // "0" and "0.0" count as no rating, so the badge is removed with GONE instead of
            // showing a zero.
            if (StringUtils.isNotNull(rating) && !playerFillInBean.getRating().equals("0.0") && !playerFillInBean.getRating().equals("0")) {
                holder.tv_rating_num.setText(playerFillInBean.getRating());
                holder.tv_rating_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_rating_num.setVisibility(View.GONE);
            }
            // The background is set even when the badge is hidden, so a later bind that shows it
            // starts from the right color.
            if (StringUtils.isNotNull(playerFillInBean.getRatingColor())) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                holder.tv_rating_num.setBackground(new ColorDrawable(Color.parseColor(playerFillInBean.getRatingColor())));
            } else {
                // This restores the drawable saved in the constructor, undoing a color set by an
                // earlier bind of this holder.
                holder.tv_rating_num.setBackground(holder.ratingBackground);
            }
            // String concatenation turns the number value into text for the label.
            holder.homeDesc.setText(playerFillInBean.getNumber() + "");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout_name;
        public ImageView headerImg_home;
        public TextView homeName;
        public TextView homeDesc, tv_rating_num, tv_player_position;
        public Drawable ratingBackground;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_name = itemView.findViewById(R.id.layout_name);
            headerImg_home = itemView.findViewById(R.id.headerImg_home);
            homeName = itemView.findViewById(R.id.homeName);
            homeDesc = itemView.findViewById(R.id.homeDesc);
            tv_rating_num = itemView.findViewById(R.id.tv_rating_num);
            // The background is read right after lookup, before any bind can replace it, so it is
            // the layout's own drawable.
            ratingBackground = tv_rating_num.getBackground();
            tv_player_position = itemView.findViewById(R.id.tv_player_position);
        }
    }
}
