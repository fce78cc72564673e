/*
 * Renders Contact search results as rows with an avatar, a name line, an optional 昵称: line showing
 * the nickname, and a divider hidden for the last contact. With no search word, the name line
 * shows the remark or the nickname and the nickname line is hidden. With a word, the matching text
 * is highlighted in blue. The nickname line appears only when a remark exists and either both
 * texts contain the word or the remark does not. Row clicks go to the OnItemClick listener.
 */
package com.branezo.liveapp.message.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class SearchGlobalContactViewBinder extends ItemViewBinder<Contact, SearchGlobalContactViewBinder.Holder> {

    /**
     * The search word, set through setHighLightColor. Null or empty selects plain rendering with
     * the nickname line hidden.
     */
    public String words;

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_contact_head_img)
        public CircleImageView civContactHeadImg;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.split_line)
        public View line;
        @BindView(R.id.tv_nick_name)
        public TextView tvNickName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_search_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact contact) {
        // The data list must mark the final contact with isLast for its divider to disappear.
        if (contact.isLast()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadImage(holder.civContactHeadImg, contact.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // The listener is read at bind time, so rows bound before setOnItemClick get no click
        // listener from this method.
        if (null != listener) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(getPosition(holder), contact));
        }
        if (TextUtils.isEmpty(words)) {
            if (TextUtils.isEmpty(contact.getRemark())) {
                holder.tvName.setText(contact.getNickName());
            } else {
                holder.tvName.setText(contact.getRemark());
            }
            // The nickname line must be hidden explicitly, because a recycled row may still show
            // it from an earlier search bind.
            holder.tvNickName.setVisibility(View.GONE);
        } else {
            // Without a remark the nickname is the name line, so a second nickname line would
            // repeat it.
            if (TextUtils.isEmpty(contact.getRemark())) {
                holder.tvNickName.setVisibility(View.GONE);
                holder.tvName.setText(CommonUtils.highLight(contact.getNickName(), words, Color.parseColor("#4591fb")));

            } else {
                // contains is a case-sensitive substring test. Example: remark Tom Lee, nickname
                // tommy, word Tom: only the remark matches, so the name is highlighted and the
                // nickname line is hidden.
                if (contact.getRemark().contains(words) && contact.getNickName().contains(words)) {
                    holder.tvNickName.setVisibility(View.VISIBLE);
                    holder.tvName.setText(CommonUtils.highLight(contact.getRemark(), words, Color.parseColor("#4591fb")));
                    SpannableStringBuilder nickNameSpannable = new SpannableStringBuilder();
                    nickNameSpannable.append("昵称: ").append(CommonUtils.highLight(contact.getNickName(), words, Color.parseColor("#4591fb")));
                    holder.tvNickName.setText(nickNameSpannable);
                } else {
                    holder.tvNickName.setVisibility(View.GONE);
                    // When only the remark matches, the nickname line is not needed to explain the
                    // hit.
                    if (contact.getRemark().contains(words)) {
                        holder.tvName.setText(CommonUtils.highLight(contact.getRemark(), words, Color.parseColor("#4591fb")));
                    } else {
                        // The remark did not match, so the nickname line is shown with
                        // highlighting to show the matching text.
                        holder.tvName.setText(contact.getRemark());
                        SpannableStringBuilder nickNameSpannable = new SpannableStringBuilder();
                        nickNameSpannable.append("昵称: ").append(CommonUtils.highLight(contact.getNickName(), words, Color.parseColor("#4591fb")));
                        holder.tvNickName.setText(nickNameSpannable);
                        holder.tvNickName.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Stores the search word used by onBindViewHolder. It does not set a color, and visible rows
     * change only when they are bound again.
     */
    public void setHighLightColor(String word) {
        words = word;
    }


    /**
     * The receiver for row clicks. It is null until setOnItemClick is called.
     */
    public OnItemClick listener;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    /**
     * Receives the position read when the row is clicked and the Contact bound to that row.
     */
    public interface OnItemClick {
        void onItemClick(int pos, Contact contact);
    }
}
