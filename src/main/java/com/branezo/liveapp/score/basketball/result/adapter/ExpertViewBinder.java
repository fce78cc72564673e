/*
 * Binds one recommended-expert card: a round avatar, the name, an optional description, the
 * expert's labels joined into one line, the fan count, the recommendation count and a follow
 * button. The button's text, icon and background follow the follow state 0, 1 or 2. A row click
 * reports the adapter position read at bind time. A click on the follow button first sends a
 * logged-out user to the login screen; otherwise it reports the expert id, the requested flag and
 * the position read at click time.
 */
package com.branezo.liveapp.score.basketball.result.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

/**
 * 推荐专家
 */
@SuppressLint("SetTextI18n")
public class ExpertViewBinder extends ItemViewBinder<ExpertBean, ExpertViewBinder.UIViewHolder> {

    /**
     * Receives row and follow clicks; it is used without a null check, so the constructor argument
     * must not be null.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onItemClick(int position);
        /**
         * flg is 1 to ask to follow and 0 to ask to unfollow, as chosen in the follow click
         * handler below.
         */
        void OnAttention(int id, int flg, int position);
    }

    public ExpertViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public ImageView img, grade;
        public TextView name, detail, strongComp, fans, star, attention;

        public UIViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            grade = view.findViewById(R.id.grade);
            name = view.findViewById(R.id.name);
            detail = view.findViewById(R.id.detail);
            fans = view.findViewById(R.id.fans);
            star = view.findViewById(R.id.star);
            attention = view.findViewById(R.id.attention);
            strongComp = view.findViewById(R.id.strongComp);
        }
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.recyclerview_item_expert, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ExpertBean item) {
        // The position is read once per bind, so a row moved without a rebind reports its old
        // position on row click; the follow click reads the position again when clicked.
        int positions = getPosition(holder);
        initData(holder, item);
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(positions));
    }

    private void initData(UIViewHolder holder, ExpertBean entity) {
        try {
            // Loads the avatar clipped to a circle, with the default team image as placeholder.
            ImageUtils.loadCircle(MyApp.getContext(),entity.getHeadImage(), R.drawable.icon_team_default, holder.img);
            holder.name.setText(entity.getName());
            if(StringUtils.isNotNull(entity.getDescription())){
                holder.detail.setText(entity.getDescription());
                holder.detail.setVisibility(View.VISIBLE);
            }else{
                holder.detail.setVisibility(View.GONE);
            }
            List<ExpertBean.LabelBean> array = entity.getLabels();
            if (array != null && array.size() != 0) {
                // Each label is followed by "、"; labels A and B build "擅长联赛：A、B、", and the
                // substring below removes the last separator.
                StringBuilder competitions = new StringBuilder("擅长联赛：");
                for (ExpertBean.LabelBean bean : array) {
                    competitions.append(bean.getLabelName()).append("、");
                }
                // Safe to cut one character here because the list is non-empty, so at least one
                // separator was added.
                holder.strongComp.setText(competitions.toString().substring(0, competitions.length() - 1));
                holder.strongComp.setVisibility(View.VISIBLE);
            }else{
                holder.strongComp.setVisibility(View.GONE);
            }
            holder.fans.setText("粉丝: " + entity.getFans());
            holder.star.setText("" + entity.getRecNum());

            // Only states 0, 1 and 2 are handled; any other value leaves the button's text, icon
            // and background as the recycled holder had them.
            if(entity.getFollow() == 0){//没关注
                holder.attention.setText("关注");
                Drawable drawable = MyApp.getContext().getResources().getDrawable(R.drawable.focus_add);
                // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they
                // are set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.attention.setCompoundDrawables(drawable, null, null, null);
                holder.attention.setBackground(
                        MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_attention_expert_true)
                );
            }else if(entity.getFollow() == 1){//已关注
                holder.attention.setText("已关注");
                Drawable drawable = MyApp.getContext().getResources().getDrawable(R.drawable.focus_has);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.attention.setCompoundDrawables(drawable, null, null, null);
                holder.attention.setBackground(
                        MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_attention_expert_false)
                );
            }else if(entity.getFollow() == 2){//互相关注
                holder.attention.setText("相互关注");
                // Clears any icon left by an earlier bind of this holder.
                holder.attention.setCompoundDrawables(null, null, null, null);
                holder.attention.setBackground(
                        MyApp.getContext().getResources().getDrawable(R.drawable.round_corner_attention_expert_false)
                );
            }

            //关注
            holder.attention.setOnClickListener(v -> {
                if(!LoginService.isAutoLogin()){
                    // FLAG_ACTIVITY_NEW_TASK is needed because the login screen is started from
                    // the application context rather than from an Activity.
                    MyApp.getContext().startActivity(new Intent(MyApp.getContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                // State 0 asks to follow (flg 1); states 1 and 2 both ask to unfollow (flg 0).
                if(entity.getFollow() == 0){
                    onViewBinderInterface.OnAttention(entity.getId(), 1, getPosition(holder));
                }else{
                    onViewBinderInterface.OnAttention(entity.getId(), 0, getPosition(holder));
                }
            });

        } catch (Exception e) {
            // The exception is printed and not rethrown, so the card keeps whatever the failing
            // step had not yet replaced.
            e.printStackTrace();
        }
    }

}
