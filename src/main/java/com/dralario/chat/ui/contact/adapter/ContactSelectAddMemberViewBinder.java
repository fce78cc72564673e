/*
 * Renders one Contact per row of a multi-select list for adding members: a rounded avatar, a name
 * with optional search highlighting, a check icon and a divider. onBindViewHolder sets every
 * visual state explicitly because holders are recycled, then setName builds the styled name text
 * from highLightWord. A tap on the check flips the icon's selected state and reports the position
 * and new state through OnSelectChangeListener. The Contact itself is not changed here, so the
 * listener's owner must store the selection for the next bind to show it.
 */
package com.dralario.chat.ui.contact.adapter;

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
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ContactSelectAddMemberViewBinder extends ItemViewBinder<Contact, ContactSelectAddMemberViewBinder.Holder> {

    /**
     * Read when the tap happens, so a listener set after binding still gets taps; while it is null
     * a tap does nothing, not even toggle the icon.
     */
    public ContactSelectAddMemberViewBinder.OnSelectChangeListener onSelectChangeListener;
    /**
     * Search term; null or empty shows plain names, and a change shows only on rows bound
     * afterwards.
     */
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new ContactSelectAddMemberViewBinder.Holder(layoutInflater.inflate(R.layout.item_contact_select_add_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ContactSelectAddMemberViewBinder.Holder holder, Contact data) {

        ImageUtils.loadImageWithCorner(holder.ivIcon, data.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4f));
        setName(holder, data);
        // The contact flagged as last hides its divider so the list does not end with a line.
        holder.cutLine.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        // Contacts with hasJoin equal to 1 get a fixed icon at half opacity and no tap handler,
        // and their selected state is not touched; any other value takes the selectable branch.
        if (data.getHasJoin() == 1) {
            holder.ivCheck.setImageResource(R.drawable.icon_complain_choose_lucency_sel);
            holder.ivCheck.setAlpha(0.5f);
            holder.ivIcon.setAlpha(0.5f);
            holder.tvName.setAlpha(0.5f);
            holder.ivCheck.setOnClickListener(null);
        } else {
            holder.ivCheck.setImageResource(R.drawable.selector_complain_choose);
            // isUnCheck rows use the selector image but are dimmed and not clickable, and the call
            // after this block still shows their isSelected value.
            if (data.isUnCheck()) {
                holder.ivCheck.setAlpha(0.5f);
                holder.ivIcon.setAlpha(0.5f);
                holder.tvName.setAlpha(0.5f);
                holder.ivCheck.setOnClickListener(null);
            } else {
                // Full opacity is set explicitly because a recycled holder may still carry 0.5
                // from a dimmed row.
                holder.ivCheck.setAlpha(1f);
                holder.ivIcon.setAlpha(1f);
                holder.tvName.setAlpha(1f);
                holder.ivCheck.setOnClickListener(view -> {
                    if (onSelectChangeListener != null) {
                        // Toggle first, then report the new value; getPosition is read at tap
                        // time, so it gives the holder's current position, not the one it had when
                        // bound.
                        holder.ivCheck.setSelected(!holder.ivCheck.isSelected());
                        onSelectChangeListener.onSelectChange(getPosition(holder), holder.ivCheck.isSelected());
                    }
                });
            }
            // Restores the check from the model on each bind, which overwrites any toggle the
            // listener did not save back into the Contact.
            holder.ivCheck.setSelected(data.isSelected());
        }
    }

    private void setName(Holder holder, Contact data) {
        // Matching is literal and case-sensitive because Pattern.quote escapes regex characters;
        // with highLightWord "an" and display name "Anna Dan", only the "an" in "Dan" is colored,
        // at 6..8.
        if (!TextUtils.isEmpty(highLightWord)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data.getDisplayName());
            if (!TextUtils.isEmpty(data.getRemark())) {
                int yellowIndex = 0;
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(data.getDisplayName());
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    yellowIndex++;
                }
                // no match in the displayed remark: add a nickname line with the matches highlighted
                if (yellowIndex == 0) {
                    String string = ResourceUtils.getString(R.string.args_nick, data.getNickName());
                    SpannableString spannableString = new SpannableString(string);
                    // The whole nickname line is shrunk to 88% and grayed, and the match spans are
                    // laid over it afterwards.
                    spannableString.setSpan(new RelativeSizeSpan(0.88f), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Matcher matcher2 = Pattern.compile(Pattern.quote(highLightWord)).matcher(data.getNickName());
                    // Matches are found in the bare nickname, so each one is shifted by the
                    // nickname's offset inside the formatted string; if that offset is 5, a match
                    // at 0..2 is colored at 5..7.
                    int start = string.indexOf(data.getNickName());
                    while (matcher2.find()) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher2.start() + start, matcher2.end() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    spannableStringBuilder.append("\n");
                    spannableStringBuilder.append(spannableString);
                }
            } else {
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(data.getDisplayName());
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            holder.tvName.setText(spannableStringBuilder);
        } else {
            holder.tvName.setText(data.getDisplayName());
        }

    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChange(int position, boolean isSelect);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        public ImageView ivCheck;
        @BindView(R.id.iv_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
