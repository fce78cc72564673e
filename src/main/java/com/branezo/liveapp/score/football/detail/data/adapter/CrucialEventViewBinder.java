/*
 * Draws one match incident as a timeline row with a home side, an away side and a minute between
 * them. onBindViewHolder picks the side from the incident's party, where 2 means away and anything
 * else means home, and hides the other side. It then passes that side's icon, score and two player
 * views to setItemData, which fills them by incident type. Types 19 and 11 instead show a state
 * label and hide both sides.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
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
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.commom.constant.VarResultEnum;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;

@SuppressLint("SetTextI18n")
public class CrucialEventViewBinder extends ItemViewBinder<RadioDatailRes.IncidentBean, CrucialEventViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public CrucialEventViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root =inflater.inflate(R.layout.item_live_crucial_event_layout,parent,false);
        CrucialEventViewBinder.UIViewHolder holder = new CrucialEventViewBinder.UIViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RadioDatailRes.IncidentBean bean) {
        if (bean != null) {
            try {
                // The unused side is set INVISIBLE rather than GONE, so it still takes its space
                // in the row.
                if (bean.getEventParty() == 2) {
                    holder.llHomeLayout.setVisibility(View.INVISIBLE);
                    holder.llAwayLayout.setVisibility(View.VISIBLE);
                    setItemData(bean, holder.ivAwayType, holder.tvAwayScore, holder.tvAwayPlayer1, holder.tvAwayPlayer2, holder);
                } else {
                    holder.llHomeLayout.setVisibility(View.VISIBLE);
                    holder.llAwayLayout.setVisibility(View.INVISIBLE);
                    setItemData(bean, holder.ivHomeType, holder.tvHomeScore, holder.tvHomePlayer1, holder.tvHomePlayer2, holder);
                }
                // The minute gets a trailing apostrophe, so a time of 45 shows as 45'.
                holder.eventMinute.setText(bean.getTime() + "'");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fills one side's views for the incident. The caller passes in that side's views, so the same
     * code serves home and away. Only drawable placement checks the party again, putting icons on
     * the right for away and on the left for home.
     */
    private void setItemData(RadioDatailRes.IncidentBean bean
            , ImageView ivEventType, TextView eventScore, TextView player1, TextView player2, UIViewHolder holder) {
        Drawable drawablePutOn;//换人上
        Drawable drawablePutDown;//换人下
        Drawable drawableAssist;//助攻
        // A result of 0 means the type has no icon, and the icon view is removed from layout.
        int imgResId = FbTextLiveEnum.valueOf(bean.getType());
        if (imgResId != 0) {
            ivEventType.setImageResource(imgResId);
            ivEventType.setVisibility(View.VISIBLE);
        } else {
            ivEventType.setVisibility(View.GONE);
        }
        // Every case except 19 and 11 hides liveState, since a recycled holder may still show it
        // from a state row.
        switch (bean.getType()) {
            case 1://进球
                eventScore.setVisibility(View.VISIBLE);
                // The score is always home then away, whichever side is shown: home 2 and away 1
                // gives 2-1.
                eventScore.setText(bean.getHomeScore() + "-" + bean.getAwayScore());
                player1.setText(bean.getPlayerName());
                // The scorer line carries no icon. Clearing it removes any substitution icon left
                // over from reuse.
                player1.setCompoundDrawables(null, null, null, null);
                if (StringUtils.isNotNull(bean.getAssistPlayerName())) {
                    player2.setVisibility(View.VISIBLE);
                    player2.setText(bean.getAssistPlayerName());
                    drawableAssist = MyApp.getContext().getResources().getDrawable(R.drawable.icon_assist_live_event);
                    // Bounds must be set here, because setCompoundDrawables, unlike the
                    // intrinsic-bounds variant, draws a drawable with empty bounds at zero size.
                    drawableAssist.setBounds(0, 0, drawableAssist.getMinimumWidth(), drawableAssist.getMinimumHeight());
                    if (bean.getEventParty()==2) {//客队
                        player2.setCompoundDrawables(null, null, drawableAssist, null);
                    } else {
                        player2.setCompoundDrawables(drawableAssist, null, null, null);
                    }
                } else {
                    player2.setVisibility(View.GONE);
                }
                holder.liveState.setVisibility(View.GONE);
                break;
            // Types 8, 16 and 17 show the score, and below the player name they show the type's
            // description from FbTextLiveEnum.
            case 8:
            case 16:
            case 17:
                eventScore.setVisibility(View.VISIBLE);
                eventScore.setText(bean.getHomeScore() + "-" + bean.getAwayScore());
                player1.setText(bean.getPlayerName());
                player2.setText(FbTextLiveEnum.getDesc(bean.getType()));
                player2.setVisibility(View.VISIBLE);
                player1.setCompoundDrawables(null, null, null, null);
                player2.setCompoundDrawables(null, null, null, null);
                holder.liveState.setVisibility(View.GONE);
                break;
            case 72:
                eventScore.setVisibility(View.GONE);
                // With a VAR result, its description comes first and the player second. Without
                // one, the player comes first and a fixed VAR label follows.
                if(bean.getVarResult()!=null){
                    String desc = VarResultEnum.getDesc(bean.getVarResult());
                    player1.setText(desc);
                    player2.setText(bean.getPlayerName());
                }else {
                    player1.setText(bean.getPlayerName());
                    player2.setText("VAR事件");
                }
                player2.setVisibility(View.VISIBLE);
                player1.setCompoundDrawables(null, null, null, null);
                player2.setCompoundDrawables(null, null, null, null);
                holder.liveState.setVisibility(View.GONE);
                break;
            // For a substitution, player1 is the player coming on and player2 the one going off,
            // each with its own icon.
            case 9://换人
                player1.setText(bean.getChangeUpPlayerName());
                player2.setText(bean.getChangeDownPlayerName());
                drawablePutOn = MyApp.getContext().getResources().getDrawable(R.drawable.icon_live_event_put_on);
                drawablePutDown = MyApp.getContext().getResources().getDrawable(R.drawable.icon_live_event_put_down);
                drawablePutOn.setBounds(0, 0, drawablePutOn.getMinimumWidth(), drawablePutOn.getMinimumHeight());
                drawablePutDown.setBounds(0, 0, drawablePutDown.getMinimumWidth(), drawablePutDown.getMinimumHeight());
                if (bean.getEventParty()==2) {
                    player1.setCompoundDrawables(null, null, drawablePutOn, null);
                    player2.setCompoundDrawables(null, null, drawablePutDown, null);
                } else {
                    player1.setCompoundDrawables(drawablePutOn, null, null, null);
                    player2.setCompoundDrawables(drawablePutDown, null, null, null);
                }
                // The score is hidden so a reused holder never shows a stale score on a
                // substitution row.
                eventScore.setVisibility(View.GONE);
                player2.setVisibility(View.VISIBLE);
                holder.liveState.setVisibility(View.GONE);
                break;
            // Types 19 and 11 override the side chosen in onBindViewHolder by hiding both sides.
            // The side's player and score views are left as they were.
            case 19:
            case 11:
                String desc1 = FbTextLiveEnum.getDesc(bean.getType());
                holder.liveState.setVisibility(View.VISIBLE);
                holder.liveState.setText(desc1);
                holder.llHomeLayout.setVisibility(View.INVISIBLE);
                holder.llAwayLayout.setVisibility(View.INVISIBLE);
                break;
            // Any other type shows no score, the player name, and the type's description from
            // FbTextLiveEnum.
            default:
                eventScore.setVisibility(View.GONE);
                player1.setText(bean.getPlayerName());
                player2.setText(FbTextLiveEnum.getDesc(bean.getType()));
                player2.setVisibility(View.VISIBLE);
                player1.setCompoundDrawables(null, null, null, null);
                player2.setCompoundDrawables(null, null, null, null);
                holder.liveState.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Views are looked up once per holder with findViewById. Unlike the other holders here, this
     * one uses no ButterKnife binding.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public TextView tvHomeScore;
        public TextView tvHomePlayer1;
        public TextView tvHomePlayer2;
        public ImageView ivHomeType;

        public TextView eventMinute;

        public ImageView ivAwayType;
        public TextView tvAwayScore;
        public TextView tvAwayPlayer1;
        public TextView tvAwayPlayer2;
        public LinearLayout llHomeLayout;
        public LinearLayout llAwayLayout;
        public ShapeTextView liveState;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHomeScore =  itemView.findViewById(R.id.tv_home_score);
            tvHomePlayer1 =  itemView.findViewById(R.id.tv_home_player1);
            tvHomePlayer2 =  itemView.findViewById(R.id.tv_home_player2);
            ivHomeType =  itemView.findViewById(R.id.iv_home_event_type);
            ivAwayType = itemView.findViewById(R.id.iv_away_event_type);
            tvAwayScore =  itemView.findViewById(R.id.tv_away_score);
            tvAwayPlayer1=  itemView.findViewById(R.id.tv_away_player1);
            tvAwayPlayer2=  itemView.findViewById(R.id.tv_away_player2);
            llHomeLayout =  itemView.findViewById(R.id.ll_home_layout);
            llAwayLayout =  itemView.findViewById(R.id.ll_away_layout);
            eventMinute =  itemView.findViewById(R.id.tv_event_minute);
            liveState =  itemView.findViewById(R.id.tv_live_state);
        }
    }
}
