/*
 * Renders one Contact per row of a selectable contact list: a rounded avatar, a name that can
 * highlight a search term, a check icon and a divider. Each bind resets opacity, image and click
 * handling for all three states (hasJoin, isUnCheck, selectable) because holders are reused.
 * setName colors the literal matches of highLightWord and can add a smaller nickname line. Taps
 * toggle the check view and report the position and new state to OnSelectChangeListener, and the
 * model is left for the listener to update.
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

/**
 * 通讯录选择item
 */
public class ContactSelectViewBinder extends ItemViewBinder<Contact, ContactSelectViewBinder.Holder> {

    /**
     * Checked inside the click lambda rather than at bind time; while it is null, taps neither
     * toggle the check nor report anything.
     */
    public OnSelectChangeListener onSelectChangeListener;
    /**
     * Null or empty turns highlighting off; rows already on screen change only when rebound.
     */
    public String highLightWord;


    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public ContactSelectViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new ContactSelectViewBinder.Holder(layoutInflater.inflate(R.layout.item_contact_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact data) {

        ImageUtils.loadImageWithCorner(holder.ivIcon, data.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4f));
        setName(holder, data);
        // isLast hides the divider under the final contact.
        holder.cutLine.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        // When hasJoin is 1 the row is dimmed to 0.5, the check shows a fixed image, the tap
        // handler is removed and setSelected is skipped.
        if (data.getHasJoin() == 1) {
            holder.ivCheck.setImageResource(R.drawable.icon_complain_choose_lucency_sel);
            holder.ivCheck.setAlpha(0.5f);
            holder.ivIcon.setAlpha(0.5f);
            holder.tvName.setAlpha(0.5f);
            holder.ivCheck.setOnClickListener(null);
        } else {
            holder.ivCheck.setImageResource(R.drawable.selector_complain_choose);
            // A dimmed, non-clickable row that still shows the model's selection through the call
            // after this block.
            if (data.isUnCheck()) {
                holder.ivCheck.setAlpha(0.5f);
                holder.ivIcon.setAlpha(0.5f);
                holder.tvName.setAlpha(0.5f);
                holder.ivCheck.setOnClickListener(null);
            } else {
                // The explicit 1f undoes the 0.5 a recycled holder may keep from a dimmed contact.
                holder.ivCheck.setAlpha(1f);
                holder.ivIcon.setAlpha(1f);
                holder.tvName.setAlpha(1f);
                holder.ivCheck.setOnClickListener(view -> {
                    if (onSelectChangeListener != null) {
                        // The view is flipped before the callback so the listener receives the new
                        // value; getPosition gives the holder's position at the moment of the tap.
                        holder.ivCheck.setSelected(!holder.ivCheck.isSelected());
                        onSelectChangeListener.onSelectChange(getPosition(holder), holder.ivCheck.isSelected());
                    }
                });
            }
            // The model wins on every bind: a toggle that the listener did not write back into
            // Contact.isSelected is lost when the row is rebound.
            holder.ivCheck.setSelected(data.isSelected());
        }
    }

    private void setName(Holder holder, Contact data) {
        // The search is a quoted, case-sensitive literal; for "ab" in display name "ab cab", spans
        // cover 0..2 and 4..6.
        if (!TextUtils.isEmpty(highLightWord)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data.getDisplayName());
            if (!TextUtils.isEmpty(data.getRemark())) {
                int yellowIndex = 0;
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(data.getDisplayName());
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Only zero versus nonzero matters: zero matches in a contact that has a
                    // remark adds the nickname line.
                    yellowIndex++;
                }
                // no match in the displayed remark: add a nickname line with the matches highlighted
                if (yellowIndex == 0) {
                    String string = ResourceUtils.getString(R.string.args_nick, data.getNickName());
                    SpannableString spannableString = new SpannableString(string);
                    // The size and gray spans cover the whole nickname line; the highlight spans
                    // are added on top of them afterwards.
                    spannableString.setSpan(new RelativeSizeSpan(0.88f), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Matcher matcher2 = Pattern.compile(Pattern.quote(highLightWord)).matcher(data.getNickName());
                    // Match offsets are relative to the nickname, so each one is moved by the
                    // nickname's position in the formatted string; a match at 1..3 with the
                    // nickname at 4 is colored at 5..7.
                    int start = string.indexOf(data.getNickName());
                    while (matcher2.find()) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher2.start() + start, matcher2.end() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    spannableStringBuilder.append("\n");
                    spannableStringBuilder.append(spannableString);
                }
            } else {
                // Without a remark only the display name is searched and no second line is added.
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

    /**
     * Filled by ButterKnife.bind through ContactSelectViewBinder$Holder_ViewBinding; the layout
     * must have all four ids.
     */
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
