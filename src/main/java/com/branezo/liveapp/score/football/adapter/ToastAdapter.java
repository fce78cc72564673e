/*
 * Shows Winner match events as toast-style rows in a BaseAdapter list. Each row holds the team
 * names, scores and winner text, plus a goal gif, an own-goal image or a red-card image chosen by
 * event type. getView also plays a goal or red-card sound, but only the first time a given Winner
 * object is drawn. It does this by recording each object in an identity set that persists across
 * calls.
 */
package com.branezo.liveapp.score.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.entity.Winner;
import com.branezo.liveapp.score.settings.utils.VoiceUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ToastAdapter extends BaseAdapter {
    public LayoutInflater mInflater;
    public Context context;
    public List<Winner> list;
    /**
     * Membership goes by reference, so a new Winner with equal fields counts as unshown and plays
     * its sound again. Entries are never removed, so the set keeps every object it has shown.
     */
    private final Set<Winner> played = Collections.newSetFromMap(new IdentityHashMap<Winner, Boolean>());

    public ToastAdapter(Context context, List<Winner> list) {
        super();
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;
        try {
            // convertView is ignored and a fresh row is inflated on every call. Text sizes, colors
            // and visibilities therefore start from the layout's defaults, and no branch has to
            // reset them.
            rowView = LayoutInflater.from(context).inflate(R.layout.toast,parent,false);

            ImageView img = rowView.findViewById(R.id.img);
            ImageView img_projection = rowView.findViewById(R.id.img_projection);
            TextView winner = rowView.findViewById(R.id.winner);
            TextView team_top = rowView.findViewById(R.id.team_top);
            TextView team_bottom = rowView.findViewById(R.id.team_bottom);
            TextView score_top = rowView.findViewById(R.id.score_team_top);
            TextView score_bottom = rowView.findViewById(R.id.score_team_bottom);
            Winner message = list.get(position);
            winner.setText(message.getWinner());
            team_top.setText(message.getTeam_top());
            team_bottom.setText(message.getTeam_bottom());
            score_top.setText(message.getScore_top());
            score_bottom.setText(message.getScore_bottom());
            // If either name is over 7 characters, both shrink to 12sp so they stay matched: an
            // 8-character top name shrinks the bottom one too.
            if (message.getTeam_top().length()>7||message.getTeam_bottom().length()>7){
                team_top.setTextSize(12);
                team_bottom.setTextSize(12);
            }
            // Event 0 colors the top score red and event 1 the bottom one; any other value leaves
            // both in the layout color.
            if (message.getEvent()==0){
                score_top.setTextColor(context.getResources().getColor(R.color.red_ml2));
            }else if(message.getEvent()==1){
                score_bottom.setTextColor(context.getResources().getColor(R.color.red_ml2));
            }
            // Type 1 shows the gif and projection, type 50 shows the goal_cancelball image, and
            // any other type takes the red-card branch. The sound plays only the first time an
            // event is shown, so redrawing the row stays silent.
            boolean firstShow = played.add(message);
            if (message.getType()==1){
                rowView.findViewById(R.id.gif).setVisibility(View.VISIBLE);//进球
                img_projection.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                if (firstShow) VoiceUtils.play(VoiceUtils.GOAL);//添加语音
            }else if(message.getType()==50){
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.drawable.goal_cancelball);//乌龙球
                rowView.findViewById(R.id.gif).setVisibility(View.GONE);
                img_projection.setVisibility(View.VISIBLE);
                if (firstShow) VoiceUtils.play(VoiceUtils.GOAL);//添加语音
            }else{
                if (firstShow) VoiceUtils.play(VoiceUtils.REDCARD);//添加语音
                img.setVisibility(View.VISIBLE);
                rowView.findViewById(R.id.gif).setVisibility(View.GONE);
                img_projection.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // The row is returned with whatever was set before the failure.
            e.printStackTrace();
        }
        return rowView;
    }

}
