/*
 * Renders one selectable contact row: a rounded avatar, the name with the current search word
 * highlighted, a divider hidden on the last item, and a check icon. Contacts with getHasJoin() ==
 * 1, or marked unCheck, are dimmed to half alpha and their check icon gets no click listener. For
 * other contacts, a click toggles the icon's selected state and reports the adapter position and
 * the new state to OnSelectChangeListener. The highlight word is read at bind time, so rows
 * already on screen change only after the adapter rebinds them.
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
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ContactSelectViewBinder extends ItemViewBinder<Contact, ContactSelectViewBinder.Holder> {
    /**
     * May be null; then taps on the check icon do nothing at all, not even flip the icon.
     */
    public OnSelectChangeListener onSelectChangeListener;

    /**
     * Null or empty shows the plain display name; otherwise each literal, case-sensitive
     * occurrence is coloured in setName.
     */
    public String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_contact_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, @NotNull Contact item) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));

        setName(holder, item);
        // The divider is dropped under the item flagged as last, so the final row has no trailing
        // line.
        holder.cutLine.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        // Joined contacts show a fixed chosen icon and never take the item's own selected flag.
        if (item.getHasJoin() == 1) {
            holder.ivCheck.setImageResource(R.drawable.icon_complain_choose_lucency_sel);
            holder.ivCheck.setAlpha(0.5f);
            holder.ivIcon.setAlpha(0.5f);
            holder.tvName.setAlpha(0.5f);
            // The listener is cleared because holders are recycled; otherwise a listener from an
            // earlier selectable row would stay attached.
            holder.ivCheck.setOnClickListener(null);
        } else {
            holder.ivCheck.setImageResource(R.drawable.selector_complain_choose);
            if (item.isUnCheck()) {
                holder.ivCheck.setAlpha(0.5f);
                holder.ivIcon.setAlpha(0.5f);
                holder.tvName.setAlpha(0.5f);
                holder.ivCheck.setOnClickListener(null);
            } else {
                holder.ivCheck.setAlpha(1f);
                holder.ivIcon.setAlpha(1f);
                holder.tvName.setAlpha(1f);
                // The click flips the view's own selected flag and then reports that new value.
                // The Contact is not updated here, so the listener must change the model for the
                // state to survive a rebind.
                holder.ivCheck.setOnClickListener(v -> {
                    if (onSelectChangeListener != null) {
                        holder.ivCheck.setSelected(!holder.ivCheck.isSelected());
                        onSelectChangeListener.onSelectChange(getPosition(holder), holder.ivCheck.isSelected());
                    }
                });
            }
            // Restores the selection from the model on every bind, overriding whatever a recycled
            // holder still shows.
            holder.ivCheck.setSelected(item.isSelected());
        }

    }

    /**
     * When the contact has a remark, matches are coloured in the display name. If there are none,
     * a second, smaller grey line built from args_nick with the nickname is appended, with matches
     * inside the nickname coloured. Without a remark, only the display name is searched and
     * nothing is appended.
     */
    private void setName(@NotNull Holder holder, @NotNull Contact item) {
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(item.getDisplayName());
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getDisplayName());
            if ((!TextUtils.isEmpty(item.getRemark()))) {
                // Pattern.quote makes the search word match literally, so characters such as "."
                // or "+" typed by the user are not read as regex syntax.
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getDisplayName());
                int position = 0;
                // position only counts matches, to decide below whether the nickname line is
                // needed.
                while (matcher.find()) {
                    position++;
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (position == 0) {
                    String text = ResourceUtils.getString(R.string.args_nick, item.getNickName());
                    SpannableString span1 = new SpannableString(text);
                    // The whole nickname line is drawn at 0.88 of the view's text size.
                    span1.setSpan(new RelativeSizeSpan(0.88f), 0, span1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span1.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, span1.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Matcher matcher1 = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getNickName());
                    // Shifts match indices from the nickname into the formatted line. For example,
                    // if the nickname starts at index 5 and the word matches at 1–3 inside it, the
                    // span covers 6–8.
                    int position1 = text.indexOf(item.getNickName());
                    while (matcher1.find()) {
                        span1.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher1.start() + position1, matcher1.end() + position1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The newline puts the nickname line under the display name in the same
                    // TextView.
                    builder.append("\n");
                    builder.append(span1);
                }
            } else {
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getDisplayName());
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvName.setText(builder);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * ContactSelectViewBinder$Holder_ViewBinding.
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

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter position of the row; isSelect is the check icon's state after the
     * toggle.
     */
    public interface OnSelectChangeListener {
        void onSelectChange(int position, boolean isSelect);
    }
}
