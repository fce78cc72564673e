/*
 * Renders one text-live event row in a multi-type list: the event type picks an icon shown left of
 * the event text, and the divider's left margin depends on whether the row is second to last.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @function    文字直播事件列表项
 */
public class EventLiveItemViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.TextLiveBean, EventLiveItemViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        return new Holder(inflater.inflate(R.layout.item_event_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RadioDatailRes.DataBean.TextLiveBean liveTextBean) {
        // The type string must parse as an integer, or Integer.valueOf throws. A result of 0 means
        // no icon, and then the icon is cleared while the text is still set, so a recycled holder
        // does not keep what it showed before.
        int eventRes = FbTextLiveEnum.valueOf(Integer.valueOf(liveTextBean.getType()));
        if(eventRes != 0) {
            holder.tvEvent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(eventRes), null, null, null);
        } else {
            holder.tvEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.tvEvent.setText(liveTextBean.getData());


        //倒数第二项的分割线不留左边距
        ViewGroup.MarginLayoutParams commitLayoutParams = (ViewGroup.MarginLayoutParams) holder.cutLine.getLayoutParams();
        if (getPosition(holder) == getAdapter().getItemCount()-2){
            commitLayoutParams.leftMargin = 0;
        }else {
            commitLayoutParams.leftMargin = ResourceUtils.dp2px(60f);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_event)
        public TextView tvEvent;
        @BindView(R.id.line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Runs in the constructor, so tvEvent and cutLine are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
