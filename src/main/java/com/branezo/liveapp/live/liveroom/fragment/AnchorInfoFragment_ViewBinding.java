/*
 * Binds AnchorInfoFragment's seven @BindView fields from its root view, after the base binding has
 * set the tab views, and clears them again in unbind. No click listeners are attached here because
 * the fragment sets its own in initViews.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.ExpandTextView;

public class AnchorInfoFragment_ViewBinding extends BaseTabsFragment_ViewBinding {
	public AnchorInfoFragment target;

	@UiThread
	public AnchorInfoFragment_ViewBinding(AnchorInfoFragment target, View source) {
		// The base binding runs first, so the tab views exist before these fields are set.
		super(target, source);

		this.target = target;

		// Each lookup throws if the id is missing from the layout or the view is not of the
		// expected class.
		target.iconAnchor = Utils.findRequiredViewAsType(source, R.id.icon_anchor, "field 'iconAnchor'", CircleImageView.class);
		target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
		target.tvAnchorDesc = Utils.findRequiredViewAsType(source, R.id.tv_anchor_desc, "field 'tvAnchorDesc'", TextView.class);
		target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_anchor_level, "field 'ivLevelLogo'", ImageView.class);
		target.ivFollowState = Utils.findRequiredViewAsType(source, R.id.iv_follow_state, "field 'ivFollowState'", ImageView.class);
		target.expandedNotice = Utils.findRequiredViewAsType(source, R.id.expanded_notice, "field 'expandedNotice'", ExpandTextView.class);
		target.tvChatAnchor = Utils.findRequiredViewAsType(source, R.id.tv_chat_anchor, "field 'tvChatAnchor'", ShapeTextView.class);
	}
	@Override
	public void unbind() {
		AnchorInfoFragment target = this.target;
		// A second unbind throws because target was already nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iconAnchor = null;
		target.tvAnchorName = null;
		target.tvAnchorDesc = null;
		target.ivLevelLogo = null;
		target.ivFollowState = null;
		target.expandedNotice = null;
		target.tvChatAnchor = null;

		// The base class clears its tab views last, after this class's fields.
		super.unbind();
	}
}
