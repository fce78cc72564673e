/*
 * Shows a group member row: avatar, a name that can carry search highlights, a role or muted tag,
 * and a divider. onBindViewHolder loads the avatar, then setName and setRole fill the texts, and
 * the divider is dropped before section breaks. setName reads the shared highlight word, so that
 * word must be set before a rebind to change the colouring. When a remark is present and the
 * display name has no match, it also searches the nickname.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class GroupMemberItemViewBinder extends ItemViewBinder<GroupMember, GroupMemberItemViewBinder.Holder> {

    public static final int PAYLOAD_ROLE = 0x10;
    public static final int PAYLOAD_SPEAKABLE = 0x20;
    public static final int PAYLOAD_CLOSE = 0x30;

    /**
     * Null or empty turns highlighting off; matching is literal and case-sensitive.
     */
    public String highLightWord;
    /**
     * Only read when a row is bound, so a listener set later applies only to rows bound after
     * that.
     */
    public GroupMemberClickListener memberClickListener;

    public interface GroupMemberClickListener {

        void onItemClick(int position, GroupMember groupMember);
    }

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public void setMemberClickListener(GroupMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    @Override
    public @NotNull
    Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_group_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, GroupMember member) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, member.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
        setName(holder, member);
        setRole(holder, member);
        int currentPos = getPosition(holder);
        // The divider is hidden on the last item and on any row followed by an Integer item, the
        // spacer rows that split sections. Because || short-circuits, get(currentPos + 1) is never
        // reached on the last position.
        if (currentPos == getAdapterItems().size() - 1 || getAdapterItems().get(currentPos + 1) instanceof Integer) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }

        if (memberClickListener != null) {
            // currentPos is fixed when the row is bound and is passed unchanged on every tap.
            holder.rootView.setOnClickListener(v -> memberClickListener.onItemClick(currentPos, member));
        }
    }

    private void setName(Holder holder, GroupMember member) {
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(member.getDisplayName());
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(member.getDisplayName());
            if (!TextUtils.isEmpty(member.getRemark())) {
                // Pattern.quote makes regex symbols in the search word match literally, so a word
                // like "a.b" matches only that exact text.
                Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
                Matcher matcher = pattern.matcher(member.getDisplayName());
                int searchCount = 0;
                while (matcher.find()) {
                    searchCount++;
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // No hit in the display name: the nickname is appended on a second line, at 0.88
                // size in grey, with its own matches highlighted on top.
                if (searchCount == 0) {
                    // 显示名中没有匹配，另起一行追加昵称
                    String nickWithPrefix = ResourceUtils.getString(R.string.args_nick, member.getNickName());
                    SpannableString finalNickSpannableString = new SpannableString(nickWithPrefix);
                    finalNickSpannableString.setSpan(new RelativeSizeSpan(0.88f), 0, finalNickSpannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    finalNickSpannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, finalNickSpannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    pattern = Pattern.compile(Pattern.quote(highLightWord));
                    matcher = pattern.matcher(member.getNickName());
                    // Match offsets are relative to the bare nickname, so they are shifted by
                    // where the nickname sits in the prefixed text. If the nickname starts at 5, a
                    // match at 1–3 colours 6–8.
                    int nickNameIndex = nickWithPrefix.indexOf(member.getNickName());
                    while (matcher.find()) {
                        finalNickSpannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start() + nickNameIndex, matcher.end() + nickNameIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableString.append("\n");
                    spannableString.append(finalNickSpannableString);
                }
            } else {
                // 没有备注
                Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
                // Without a remark, only the display name is searched, every occurrence is
                // coloured, and nothing is appended.
                Matcher matcher = pattern.matcher(member.getDisplayName());
                while (matcher.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvName.setText(spannableString);
        }
    }

    public void setRole(Holder holder, GroupMember member) {
        // roleType 1 shows the owner tag and 2 the manager tag in a fixed hex colour. Any other
        // value is treated as a regular member.
        if (member.getRoleType() == 1) {
            holder.tvRole.setText(R.string.groupOwner);
            holder.tvRole.setTextColor(ResourceUtils.getColorById(R.color.color_group_owner));
        } else if (member.getRoleType() == 2) {
            // 管理员
            holder.tvRole.setText(R.string.groupManager);
            holder.tvRole.setTextColor(Color.parseColor("#81562D"));
        } else {
            // 判断是否在群聊中被禁言
            if (member.getHasSpeaking() == 0) {
                // A hasSpeaking of 0 shows the muted text in grey; any other value leaves the tag
                // empty.
                holder.tvRole.setText(R.string.state_disable_speaking);
                holder.tvRole.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
            } else {
                // The tag is cleared because holders are reused and could otherwise still show a
                // previous member's role.
                holder.tvRole.setText("");
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_role)
        public TextView tvRole;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cut_line)
        public View cutLine;
        @BindView(R.id.root_view)
        public View rootView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
