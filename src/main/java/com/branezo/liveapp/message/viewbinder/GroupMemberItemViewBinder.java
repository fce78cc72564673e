/*
 * Renders one group member row: the avatar, a name with optional highlighting of a search word,
 * and a role badge. A divider is shown unless the next item is a spacer or the row is last, and a
 * tap reports the member. Spacer items share the adapter as Integer entries, which is why the
 * divider check looks at the type of the next item.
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
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class GroupMemberItemViewBinder extends ItemViewBinder<GroupMember, GroupMemberItemViewBinder.Holder> {

    /**
     * Bit flags: 16 and 32; PAYLOAD_CLOSE below combines them into 48.
     */
    public final static int PAYLOAD_ROLE = 16;
    public final static int PAYLOAD_SPEAKABLE = 32;
    public final static int PAYLOAD_CLOSE = PAYLOAD_ROLE | PAYLOAD_SPEAKABLE;
    public GroupMemberClickListener memberClickListener;
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public GroupMemberItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_selector_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull GroupMemberItemViewBinder.Holder holder, GroupMember groupMember) {
        ImageUtils.load(groupMember.getHeadImg(), R.drawable.icon_default_avatar, holder.ivIcon);
        //如果有备注名，则显示备注名
        setName(holder, groupMember);

        setRole(holder, groupMember);

        // The tap handler reports this position as it was at bind time, not one read at tap time.
        int position = getPosition(holder);
        // For example, with items [member, 10, member], the first member's divider is hidden
        // because the next item is a spacer Integer.
        if (position == getAdapterItems().size() - 1 ||
                getAdapterItems().get(position + 1) instanceof Integer) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
        holder.rootView.setOnClickListener(v -> {
            if (memberClickListener != null) {
                memberClickListener.onItemClick(position, groupMember);
            }
        });

    }

    /**
     * Without a search word, the display name is shown plain. With a word, every match in the
     * display name is coloured, and matching is case-sensitive. For a member with a remark and no
     * match in the display name, a second line shows the formatted nickname at 88% size in grey,
     * with matches in the nickname coloured.
     */
    private void setName(Holder holder, GroupMember groupMember) {
        if (TextUtils.isEmpty(this.highLightWord)) {
            holder.tvName.setText(groupMember.getDisplayName());
        } else {
            SpannableStringBuilder sb = new SpannableStringBuilder(groupMember.getDisplayName());
            if (!TextUtils.isEmpty(groupMember.getRemark())) {
                String contentBase = groupMember.getDisplayName();
                // Quoting makes characters such as "." or "*" in the search word match literally.
                Pattern pattern = Pattern.compile(Pattern.quote(this.highLightWord));
                Matcher matcher = pattern.matcher(contentBase);
                int findCount = 0;
                while (matcher.find()) {
                    findCount++;
                    sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                            matcher.start(),
                            matcher.end(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (findCount == 0) {
                    String nickStrBase = ResourceUtils.getString(R.string.args_nick, groupMember.getNickName());
                    SpannableString nickStr = new SpannableString(nickStrBase);
                    // 33 is the value of SPAN_EXCLUSIVE_EXCLUSIVE.
                    nickStr.setSpan(new RelativeSizeSpan(0.88f), 0, nickStr.toString().length(), 33);
                    nickStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0,
                            nickStr.toString().length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                    Pattern nickPattern = Pattern.compile(Pattern.quote(this.highLightWord));
                    Matcher nickMatcher = nickPattern.matcher(groupMember.getNickName());
                    // Matches are found in the raw nickname and then shifted by where it sits in
                    // the formatted text. If the nickname starts at index 4, a match at 0 to 2 is
                    // coloured at 4 to 6.
                    int startSet = nickStrBase.indexOf(groupMember.getNickName());
                    while (nickMatcher.find()) {
                        nickStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                                nickMatcher.start()+startSet,
                                nickMatcher.end()+startSet,
                                Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    sb.append("\n");
                    sb.append(nickStr);
                }
            } else {
                // With no remark, only the display name is searched and no nickname line is added.
                String contentBase = groupMember.getDisplayName();
                Pattern pattern = Pattern.compile(Pattern.quote(this.highLightWord));
                Matcher matcher = pattern.matcher(contentBase);
                while (matcher.find()) {
                    sb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                            matcher.start(),
                            matcher.end(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvName.setText(sb);
        }
    }

    /**
     * Checked in order: owner (1), manager (2), then muted (hasSpeaking 0). The muted icon
     * therefore appears only for ordinary members, and other members get no badge.
     */
    public void setRole(Holder holder, GroupMember groupMember) {
        if (groupMember.getRoleType() == 1) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
        } else if (groupMember.getRoleType() == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else if (groupMember.getHasSpeaking() == 0) {
            ImageUtils.load(R.drawable.icon_disable_speaking, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivRole.setVisibility(View.GONE);
        }
    }

    public void setMemberClickListener(GroupMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    /**
     * The fields are filled in the constructor through ButterKnife.bind, which uses the generated
     * Holder_ViewBinding class.
     */
    public static class Holder extends RecyclerView.ViewHolder {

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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GroupMemberClickListener {
        void onItemClick(int position, GroupMember groupMember);
    }
}
