/*
 * Binds LiveRoomActivity's views from a root view and wires three of them to debounced click
 * handlers on the activity. The constructor first lets the base binding attach the tab views, then
 * looks up each required id, stores it in the activity's field and, for the three clickable views,
 * keeps the view locally and forwards taps to onClickAttention, onClickAnchorHeader or
 * onClickDataTip. unbind reverses this: it nulls the activity fields, detaches the listeners and
 * then lets the base class clear its own views. A second unbind throws.
 */
package com.branezo.liveapp.live.liveroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class LiveRoomActivity_ViewBinding extends BaseTabActivity_ViewBinding {
	public LiveRoomActivity target;

	/**
	 * Views that carry a click listener are kept here only so unbind can detach the listener; the
	 * field names are used as they stand.
	 */
	public View view7f090632;
	public View view7f0902f4;
	public View view7f090c33;

	@UiThread
	public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
		// The window's decor view is used as the lookup root, so any id in the activity's whole
		// layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
		// The base binding runs first, so its tab views are set before this class's fields.
		super(target, source);

		this.target = target;

		target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_live_room, "field 'mVideoFrameLayout'", FrameLayout.class);
		target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
		target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
		// findRequiredView throws if the id is absent, and the description string names the field
		// and handler in that error.
		View view = Utils.findRequiredView(source, R.id.ll_add_attention, "field 'llAddAttention' and method 'onClickAttention'");
		target.llAddAttention = Utils.castView(view, R.id.ll_add_attention, "field 'llAddAttention'", LinearLayout.class);
		view7f090632 = view;
		// The listener is debounced, so a fast second tap does not call the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickAttention();
			}
		});
		view = Utils.findRequiredView(source, R.id.follow_user_header, "field 'followUserHeader' and method 'onClickAnchorHeader'");
		target.followUserHeader = Utils.castView(view, R.id.follow_user_header, "field 'followUserHeader'", CircleImageView.class);
		view7f0902f4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickAnchorHeader();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_data_tip, "field 'tvDataTip' and method 'onClickDataTip'");
		target.tvDataTip = Utils.castView(view, R.id.tv_data_tip, "field 'tvDataTip'", ShapeTextView.class);
		view7f090c33 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickDataTip();
			}
		});
		target.mDrawerFragment = Utils.findRequiredViewAsType(source, R.id.drawer_fragment, "field 'mDrawerFragment'", FrameLayout.class);
		target.mPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'mPrivateMsg'", TextView.class);
	}
	@Override
	public void unbind() {
		LiveRoomActivity target = this.target;
		// Nulling target before clearing fields makes any later unbind fail fast instead of
		// running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mVideoFrameLayout = null;
		target.tvAttentionNum = null;
		target.tvFocus = null;
		target.llAddAttention = null;
		target.followUserHeader = null;
		target.tvDataTip = null;
		target.mDrawerFragment = null;
		target.mPrivateMsg = null;

		// Removing each listener drops the anonymous class's reference to the activity; the view
		// fields are then nulled.
		view7f090632.setOnClickListener(null);
		view7f090632 = null;
		view7f0902f4.setOnClickListener(null);
		view7f0902f4 = null;
		view7f090c33.setOnClickListener(null);
		view7f090c33 = null;

		// The base class unbinds last, after this class's own fields and listeners.
		super.unbind();
	}
}
