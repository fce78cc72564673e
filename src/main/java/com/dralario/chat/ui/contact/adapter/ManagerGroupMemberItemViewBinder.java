/*
 * Renders one group member row in a MultiType list, with a swipe menu whose actions depend on the
 * viewer's role, given once as roleType, and the member's role. A full bind loads the avatar,
 * wires the swipe actions, sets the name with any search highlight and the role label, and hides
 * the divider before the list's end or an Integer entry. Partial binds keyed by an Integer payload
 * refresh only part of the row. Clicks go to the listener set through setmListener, with the
 * position taken at bind time. highLightWord and the listener are read during binding, so changes
 * show only on rows bound afterwards.
 */
package com.dralario.chat.ui.contact.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ManagerGroupMemberItemViewBinder extends ItemViewBinder<GroupMember, ManagerGroupMemberItemViewBinder.Holder> {
    /**
     * May stay null; every click path checks it before calling.
     */
    public ManagerGroupMemberClickListener mListener;
    public String highLightWord;
    /**
     * Viewer's role: only the value 1 adds the set or cancel manager action to other members'
     * menus.
     */
    public final int roleType;

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public ManagerGroupMemberItemViewBinder(int roleType) {
        this.roleType = roleType;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(inflater.inflate(R.layout.item_group_member_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, GroupMember item, @NotNull List<?> payloads) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is read. equals on a boxed Integer matches only Integer 16,
            // 32 or 48; any other payload leaves the row untouched.
            if (payloads.get(0).equals(16)) {
                setRole(holder, item);
                setManager(holder, item);
            } else if (payloads.get(0).equals(32)) {
                setRole(holder, item);
                setSpeakable(holder, item);
            } else if (payloads.get(0).equals(48)) {
                // 48 only closes an open swipe menu, with no data refresh.
                holder.swipeMenuLayout.smoothClose();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GroupMember item) {
        // Position is captured once here and reused by the click lambdas, so it stays as of this
        // bind.
        int pos = getPosition(holder);
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
        setManager(holder, item);
        setName(holder, item);
        setRole(holder, item);
        // The last-row test runs first, so get(pos + 1) is never read past the end. With items
        // [memberA, memberB, 5, memberC], memberB and memberC hide their divider and memberA shows
        // it.
        if (pos == getAdapterItems().size() - 1 || getAdapterItems().get(pos + 1) instanceof Integer) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
        if (mListener != null) {
            // Click passes the bind-time position and item.
            holder.rootView.setOnClickListener(v -> mListener.onItemClick(pos, item));
        }
    }

    /**
     * With no search word the display name is shown as is. Otherwise each literal match in the
     * display name is colored. When the member has a remark and the display name has no match, a
     * smaller gray second line with the formatted nickname is added and the matches inside it are
     * colored.
     */
    private void setName(Holder holder, GroupMember item) {
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(item.getDisplayName());
        } else {
            SpannableStringBuilder spannableText = new SpannableStringBuilder(item.getDisplayName());
            if (!TextUtils.isEmpty(item.getRemark())) {
                // Pattern.quote makes characters such as '.' or '*' in the search word match
                // literally; matching is case-sensitive.
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getDisplayName());
                int count = 0;
                while (matcher.find()) {
                    count++;
                    spannableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // No match in the display name, so the nickname line is added to show the hit.
                if (count == 0) {
                    String args_nick = ResourceUtils.getString(R.string.args_nick, item.getNickName());
                    SpannableString spannableString = new SpannableString(args_nick);
                    // The whole nickname line is drawn at 0.88 of the normal text size.
                    spannableString.setSpan(new RelativeSizeSpan((float) 0.88), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Matcher matcher1 = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getNickName());
                    // offset of the nickname inside the formatted text
                    int start = args_nick.indexOf(item.getNickName());
                    // Match offsets within the nickname are shifted by start. If the nickname
                    // begins at index 4 of the formatted text, a match at 0 to 2 is colored at 4
                    // to 6.
                    while (matcher1.find()) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher1.start() + start, matcher1.end() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableText.append("\n");
                    spannableText.append(spannableString);
                }
            } else {
                // Without a remark only the display name is searched and no second line is added.
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getDisplayName());
                while (matcher.find()) {
                    spannableText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvName.setText(spannableText);
        }
    }

    /**
     * Precedence: owner (1), then manager (2), then muted (hasSpeaking 0). A muted owner or
     * manager therefore shows the role label, not the muted label.
     */
    public void setRole(Holder holder, GroupMember item) {
        if (item.getRoleType() == 1) {
            holder.tvRole.setText(R.string.groupOwner);
            holder.tvRole.setTextColor(ResourceUtils.getColorById(R.color.color_group_owner));
        } else if (item.getRoleType() == 2) {
            holder.tvRole.setText(R.string.groupManager);
            holder.tvRole.setTextColor(Color.parseColor("#81562D"));
        } else if (item.getHasSpeaking() == 0) {
            holder.tvRole.setText(R.string.state_disable_speaking);
            holder.tvRole.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
        } else {
            // Cleared so a recycled holder does not keep an earlier member's label.
            holder.tvRole.setText("");
        }
    }

    private void setSpeakable(Holder holder, GroupMember item) {
        // hasSpeaking 0 means muted, so the button offers to lift the mute; any other value offers
        // to mute.
        holder.disableSpeak.setText(item.getHasSpeaking() == 0 ? R.string.cancel_disable_speak : R.string.disable_speak);
    }

    /**
     * Owner rows cannot be swiped at all. For a viewer with roleType 1, manager members show only
     * cancel manager; other members show set manager, mute and delete. For other viewers, set
     * manager is hidden, manager members show no action, and other members show mute and delete.
     */
    private void setManager(Holder holder, GroupMember item) {
        if (item.getRoleType() == 1) {
            holder.swipeMenuLayout.setSwipeEnable(false);
        } else {
            holder.swipeMenuLayout.setSwipeEnable(true);
            // Captured for the action lambdas below, like the row click position.
            int pos = getPosition(holder);
            if (roleType == 1) {
                if (item.getRoleType() == 2) {
                    holder.setManager.setText(R.string.cancel_group_manager);
                    holder.disableSpeak.setVisibility(View.GONE);
                    holder.tvDelete.setVisibility(View.GONE);
                } else {
                    holder.setManager.setText(R.string.set_group_manager);
                    holder.disableSpeak.setVisibility(View.VISIBLE);
                    holder.tvDelete.setVisibility(View.VISIBLE);
                    holder.disableSpeak.setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onClickDisableSpeak(pos, item);
                        }
                        // Mute and set-manager clicks close the menu; delete leaves it open.
                        holder.swipeMenuLayout.smoothClose();
                    });
                    holder.tvDelete.setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onClickDelete(pos, item);
                        }
                    });
                }
                // Shown in both branches above for this viewer; only its text differs.
                holder.setManager.setVisibility(View.VISIBLE);
                holder.setManager.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickSetManager(pos, item);
                    }
                    holder.swipeMenuLayout.smoothClose();
                });
                setSpeakable(holder, item);
            } else {
                // Viewers other than roleType 1 never get the manager action.
                holder.setManager.setVisibility(View.GONE);
                if (item.getRoleType() == 2) {
                    holder.disableSpeak.setVisibility(View.GONE);
                    holder.tvDelete.setVisibility(View.GONE);
                } else {
                    holder.disableSpeak.setVisibility(View.VISIBLE);
                    holder.tvDelete.setVisibility(View.VISIBLE);
                    setSpeakable(holder, item);
                    holder.disableSpeak.setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onClickDisableSpeak(pos, item);
                        }
                        holder.swipeMenuLayout.smoothClose();
                    });
                    holder.tvDelete.setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onClickDelete(pos, item);
                        }
                    });
                }
            }
        }
    }

    /**
     * Set before rows bind: rows bound while it is null get no row click listener.
     */
    public void setmListener(ManagerGroupMemberClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Each callback receives the adapter position captured when the row was last bound.
     */
    public interface ManagerGroupMemberClickListener {
        void onItemClick(int pos, GroupMember item);

        void onClickSetManager(int pos, GroupMember item);

        void onClickDisableSpeak(int pos, GroupMember item);

        void onClickDelete(int pos, GroupMember item);
    }

    /**
     * Row views are injected by ButterKnife in the constructor, so they are usable once the holder
     * exists.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.cut_line)
        public View cutLine;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_role)
        public TextView tvRole;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_delete)
        public TextView tvDelete;
        @BindView(R.id.tv_set_manager)
        public TextView setManager;
        @BindView(R.id.tv_disable_speak)
        public TextView disableSpeak;
        @BindView(R.id.swipe_menu)
        public SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.root_view)
        public View rootView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
