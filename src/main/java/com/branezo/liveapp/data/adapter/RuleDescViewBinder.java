/*
 * Binds RuleDesc items in a MultiType list. Each item gets an item_viewbinder_rule_desc row whose
 * TextView shows the item's description parsed as HTML, so markup in the text is rendered as
 * styling rather than shown literally.
 */
package com.branezo.liveapp.data.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.RuleDesc;

@SuppressLint("SetTextI18n")
public class RuleDescViewBinder extends ItemViewBinder<RuleDesc, RuleDescViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_rule_desc,parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RuleDesc item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder, RuleDesc item) {
        // Html.fromHtml turns the markup in getDesc() into a styled Spanned before it is set. Text
        // without tags is shown unchanged.
        holder.text.setText(Html.fromHtml(item.getDesc()));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);

        }
    }

}
