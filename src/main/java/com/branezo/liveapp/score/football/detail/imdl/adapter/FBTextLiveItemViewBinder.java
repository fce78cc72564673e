/*
 * Binds one text-commentary entry (a RadioDatailRes TextLiveBean) into a RecyclerView row for the
 * MultiType library. onCreateViewHolder inflates the row, and UIViewHolder looks up its four child
 * views once. Each full bind then goes through initData, which picks an icon from the entry type,
 * fills the text and minute labels, and sets the fill colour of the textType shape view from the
 * entry position. A payload bind with an empty payload list falls back to that full bind.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;

import java.util.List;

/**
 * 文字直播item
 */
@SuppressLint("SetTextI18n")
public class FBTextLiveItemViewBinder
        extends ItemViewBinder<RadioDatailRes.DataBean.TextLiveBean, FBTextLiveItemViewBinder.UIViewHolder> {

    public OnViewBinderInterface onViewBinderInterface;

    /**
     * Compared with payloads.get(0) through equals, so a payload matches only if it is an Integer
     * of the same value; the int is autoboxed for the comparison.
     */
    public static int REFRESH_LIKE = 0x0010;

    @Override
    @NonNull
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the XML root are kept.
        View view = inflater.inflate(R.layout.listview_item_textlive_item, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RadioDatailRes.DataBean.TextLiveBean item) {
        initData(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RadioDatailRes.DataBean.TextLiveBean item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind was requested, so it is routed through the
        // two-argument overload and initData.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_LIKE)) {
            }
        }
    }


    private void initData(UIViewHolder holder, RadioDatailRes.DataBean.TextLiveBean item) {
        try {
            // These five type codes use the chat icon directly, without consulting FbTextLiveEnum.
            if (item.getType() == 0 || item.getType() == 12 || item.getType() == 10
                    || item.getType() == 11 || item.getType() == 28) {
                holder.img.setImageResource(R.drawable.icon_text_live_chat);

            } else {
                // For every other type, FbTextLiveEnum.valueOf maps the code to a drawable id. A
                // result of 0 is treated as no mapping and falls back to the chat icon.
                int tempType = FbTextLiveEnum.valueOf(Integer.valueOf(item.getType()));
                if (tempType != 0) {
                    holder.img.setImageResource(tempType);
                } else {
                    holder.img.setImageResource(R.drawable.icon_text_live_chat);
                }
            }
            // Each label is set even when the value is absent, so a recycled holder does not keep
            // showing the previous entry's text.
            if (StringUtils.isNotNull(item.getData())) {
                holder.text.setText(item.getData());
            } else {
                holder.text.setText("");
            }
            if (StringUtils.isNotNull(item.getTime())) {
                holder.tvMinute.setText(item.getTime());
            } else {
                holder.tvMinute.setText("");
            }
            // The colour starts at 0, a fully transparent colour int, so positions other than 1
            // and 2 get no visible fill. Position 1 selects the first fixed colour and position 2
            // the second.
            int tempColor = 0;
            if (item.getPosition() == 1) {
                tempColor = Color.parseColor("#FF3842");
            } else if (item.getPosition() == 2) {
                tempColor = Color.parseColor("#647AE9");
            }
            holder.textType.getShapeDrawableBuilder()
                    .setSolidColor(tempColor)
                    .intoBackground();
        } catch (Exception e) {
            // Any exception is only printed. The steps after the failing one are skipped, so those
            // views keep the values from their previous bind.
            e.printStackTrace();
        }
    }

    /**
     * Looks up the four child views once, when the row is inflated, so later binds do not call
     * findViewById again.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMinute, text;
        public ImageView img;
        public ShapeView textType;

        public UIViewHolder(View view) {
            super(view);
            textType = view.findViewById(R.id.text_type_view);
            tvMinute = view.findViewById(R.id.tv_minute);
            img = view.findViewById(R.id.img);
            text = view.findViewById(R.id.text);
        }
    }


    public interface OnViewBinderInterface {
        void onItemClick(RadioDatailRes.DataBean.TextLiveBean audioUrlsBean);
    }

}
