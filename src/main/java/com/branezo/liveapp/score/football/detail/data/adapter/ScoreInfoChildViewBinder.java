/*
 * Shows one ScoreInfoBean's content text as a list row, using the item_info_score_child layout.
 * The row's background alternates with its position in the adapter. Its holder finds its single
 * TextView with findViewById, not through ButterKnife.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

@SuppressLint("SetTextI18n")
public class ScoreInfoChildViewBinder extends ItemViewBinder<ScoreInfoBean, ScoreInfoChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public ScoreInfoChildViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_info_score_child, viewGroup, false);
        return new ScoreInfoChildViewBinder.UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreInfoChildViewBinder.UIViewHolder viewHolder, @NonNull ScoreInfoBean bean) {
        initData(viewHolder, bean);
    }

    private void initData(ScoreInfoChildViewBinder.UIViewHolder holder, ScoreInfoBean bean) {
        // getPosition from MultiType's ItemViewBinder returns the holder's current adapter
        // position, and that position picks the stripe colour.
        int temp = getPosition(holder);
        // Both branches set a colour, so a recycled row never keeps the stripe of its previous
        // position. Positions that Utils.isEvenNumber accepts get gray7, and all the others get
        // white.
        if (Utils.isEvenNumber(temp))
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.gray7));
        else
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.white));

        holder.content.setText(bean.getContent());
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView content;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }

}
