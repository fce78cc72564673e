/*
 * Renders one group member as a swipeable management row and passes the row's button taps to a
 * ManagerGroupMemberClickListener. roleType, fixed at construction, selects the swipe menu: when
 * it is 1 the menu offers set or cancel manager, mute and delete; otherwise manager setting is
 * hidden and only members whose role type is not 2 get mute and delete. Members whose own role
 * type is 1 cannot be swiped. A full bind loads the avatar, menu, name and role badge; partial
 * binds with payload 16, 32 or 48 refresh only parts of the row. highLightWord, when set, colours
 * its matches in the name.
 */
package com.branezo.liveapp.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ManagerGroupMemberItemViewBinder extends ItemViewBinder<GroupMember, ManagerGroupMemberItemViewBinder.Holder> {
    /**
     * Read only in setManager: 1 turns on the manager button; any other value leaves only mute and
     * delete.
     */
    public final int roleType;
    /**
     * Null or empty shows names plain; a new value only affects rows bound afterwards.
     */
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public ManagerGroupMemberItemViewBinder(int roleType) {
        this.roleType = roleType;
    }

    @NotNull
    @Override
    public ManagerGroupMemberItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.item_group_member_manager_layout, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull ManagerGroupMemberItemViewBinder.Holder holder, GroupMember item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is checked, and equals compares against a boxed Integer, so a
            // payload must be Integer 16, 32 or 48; any other value leaves the row unchanged.
            if (payloads.get(0).equals(16)) {
                // 角色标识
                setRole(holder, item);
                // Refreshes the badge and the swipe menu texts and buttons after a role change.
                setManager(holder, item);
            } else if (payloads.get(0).equals(32)) {
                // 禁言
                setRole(holder, item);
                // After a mute change only the badge and the mute label are refreshed; the click
                // handlers keep what the last full bind captured.
                setSpeakable(holder, item);
            } else if (payloads.get(0).equals(48)) {
                holder.swipeMenuLayout.smoothClose();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GroupMember item) {
        // position is read once and captured by the click listeners, so it reflects the row's
        // place at bind time.
        int position = getPosition(holder);
        ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivIcon);
        setManager(holder, item);
        setName(holder, item);
        setRole(holder, item);
        // The divider is hidden for the last item or when the next adapter item is an Integer;
        // e.g. with items [m1, 3, m2], m1 hides its line because an Integer follows, and m2 hides
        // it because it is last.
        if (position == getAdapterItems().size() - 1 || getAdapterItems().get(position + 1) instanceof Integer) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }

        // The listener is checked at bind time, so rows bound before setmListener get no row click
        // handler.
        if (mListener != null) {
            holder.rootView.setOnClickListener(view -> mListener.onItemClick(position, item));
        }
    }

    /**
     * With a highlight word, every literal match in the display name is coloured. If the member
     * has a remark and the display name has no match, a second, smaller grey line with the
     * nickname is appended, and matches inside it are coloured. E.g. word "an", display name
     * "Tom", nickname "Dan": "Tom" has no match, so the nickname line is added with "an" coloured.
     */
    private void setName(Holder holder, GroupMember member) {
        if(TextUtils.isEmpty(highLightWord))
            holder.tvName.setText(member.getDisplayName());
        else {
            SpannableStringBuilder mBuilder = new SpannableStringBuilder(member.getDisplayName());
            if(!TextUtils.isEmpty(member.getRemark())) {
                // Pattern.quote makes regex characters in the search word match literally, so
                // "a.b" does not match "axb".
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(member.getDisplayName());
                // count only decides whether the nickname line is needed.
                int count = 0;
                while (matcher.find()) {
                    count++;
                    mBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(),
                            matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if(count == 0) {
                    String strNick = ResourceUtils.getString(R.string.args_nick, member.getNickName());
                    SpannableString nickName = new SpannableString(strNick);
                    // The whole nickname line is drawn at 0.88 of the text size and in grey,
                    // before matches are recoloured.
                    nickName.setSpan(new RelativeSizeSpan(0.88f), 0, nickName.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    nickName.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)),
                            0, nickName.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Matcher matcherNick = Pattern.compile(Pattern.quote(highLightWord)).matcher(member.getNickName());
                    // sttIdx shifts match positions from the bare nickname into the formatted
                    // text; e.g. if the text were "Nick: Dan", sttIdx is 6 and a match at 1..3 in
                    // "Dan" colours 7..9.
                    int sttIdx = strNick.indexOf(member.getNickName());
                    while (matcherNick.find()) {
                        nickName.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), sttIdx + matcherNick.start(),
                                sttIdx + matcherNick.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The newline puts the nickname on its own line under the display name.
                    mBuilder.append("\n");
                    mBuilder.append(nickName);
                }
            } else {
                // Without a remark only the display name is searched, and no nickname line is
                // added.
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(member.getDisplayName());
                while (matcher.find()) {
                    mBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(),
                            matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.tvName.setText(mBuilder);
        }
    }

    /**
     * Role type 1 shows the owner icon and 2 the manager icon, both ahead of the muted icon.
     * hasSpeaking 0 shows the muted icon only for other members.
     */
    public void setRole(Holder holder, GroupMember item) {
        if (item.getRoleType() == 1) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
        } else if (item.getRoleType() == 2) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
        } else if (item.getHasSpeaking() == 0) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_disable_speaking, holder.ivRole);
        } else {
            // Hiding is needed because a recycled holder may still show an earlier member's badge.
            holder.ivRole.setVisibility(View.GONE);
        }

    }

    private void setSpeakable(Holder holder, GroupMember item) {
        // hasSpeaking 0 shows the cancel-mute label; any other value shows the mute label.
        holder.disableSpeak.setText(item.getHasSpeaking() == 0 ? R.string.cancel_disable_speak : R.string.disable_speak);
    }

    private void setManager(Holder holder, GroupMember item) {
        // Role type 1 members are locked against swiping, and their menu buttons are left as they
        // were.
        if (item.getRoleType() == 1) {
            holder.swipeMenuLayout.setSwipeEnable(false);
        } else {
            holder.swipeMenuLayout.setSwipeEnable(true);

            // Captured by every listener below, so callbacks report the bind-time position.
            final int position = getPosition(holder);
            if (roleType == 1) {
                // A manager member gets cancel manager and delete, but no mute button.
                if (item.getRoleType() == 2) {//群管
                    holder.setManager.setText(R.string.cancel_group_manager);
                    // Visibility is set on both branches because holders are recycled between
                    // members of different roles.
                    holder.disableSpeak.setVisibility(View.GONE);
                    holder.tvDelete.setVisibility(View.VISIBLE);

                    holder.tvDelete.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onClickDelete(position, item);
                        }
                    });
                } else {
                    holder.setManager.setText(R.string.set_group_manager);
                    holder.disableSpeak.setVisibility(View.VISIBLE);
                    holder.tvDelete.setVisibility(View.VISIBLE);

                    holder.disableSpeak.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onClickDisableSpeak(position, item);
                        }
                        // Mute and set-manager taps close the menu; delete taps leave it open.
                        holder.swipeMenuLayout.smoothClose();
                    });

                    holder.tvDelete.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onClickDelete(position, item);
                        }
                    });
                }

                holder.setManager.setVisibility(View.VISIBLE);
                holder.setManager.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onClickSetManager(position, item);
                    }
                    holder.swipeMenuLayout.smoothClose();
                });

                // Updates the mute label even when the mute button is hidden.
                setSpeakable(holder, item);
            } else {
                // Without binder role 1 there is no manager button; manager members are still
                // swipeable but show no actions.
                holder.setManager.setVisibility(View.GONE);

                if (item.getRoleType() == 2) {
                    holder.disableSpeak.setVisibility(View.GONE);
                    holder.tvDelete.setVisibility(View.GONE);
                }else{
                    holder.disableSpeak.setVisibility(View.VISIBLE);
                    holder.tvDelete.setVisibility(View.VISIBLE);

                    setSpeakable(holder, item);

                    holder.disableSpeak.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onClickDisableSpeak(position, item);
                        }
                        holder.swipeMenuLayout.smoothClose();
                    });

                    holder.tvDelete.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onClickDelete(position, item);
                        }
                    });
                }
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_menu)
        public SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.tv_disable_speak)
        public TextView disableSpeak;//禁言/取消禁言
        @BindView(R.id.tv_set_manager)
        public TextView setManager;//设置群管理员/取消群管理
        @BindView(R.id.tv_delete)
        public TextView tvDelete;//删除成员

        @BindView(R.id.iv_icon)
        public CircleImageView ivIcon;
        @BindView(R.id.iv_role)
        public ImageView ivRole;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cut_line)
        public View cutLine;
        @BindView(R.id.root_view)
        public View rootView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields and throws if a required view is
            // missing.
            ButterKnife.bind(this, itemView);
        }

    }

    public void setmListener(ManagerGroupMemberClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Read at bind time for the row click and at tap time for the menu buttons; null makes those
     * taps do nothing.
     */
    public ManagerGroupMemberClickListener mListener;

    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface ManagerGroupMemberClickListener {
        //成员点击事件
        void onItemClick(int position, GroupMember contact);

        //设置群管理员/取消群管理
        void onClickSetManager(int position, GroupMember contact);

        //禁言
        void onClickDisableSpeak(int position, GroupMember contact);

        //删除群成员
        void onClickDelete(int position, GroupMember contact);
    }
}
//负责渲染管理群成员的每个Item的代码
