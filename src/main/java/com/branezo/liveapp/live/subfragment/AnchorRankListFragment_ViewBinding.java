/*
 * Binds the ranking fragment's header views. The constructor passes the same target and source to
 * the base binding, then looks up each header view in source by id, checks its type and stores it
 * in the matching field; a missing view raises an error that quotes the field name. unbind
 * reverses this: it clears its own target and every header field before calling the base unbind. A
 * second call to unbind throws, because target is already null.
 */
package com.branezo.liveapp.live.subfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.widget.LiveStateTag;

public class AnchorRankListFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    /**
     * The fragment whose fields are filled. It is set to null in unbind to mark the bindings as
     * cleared.
     */
    public AnchorRankListFragment target;

    @UiThread
    public AnchorRankListFragment_ViewBinding(AnchorRankListFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the id to exist in source with the given type, and the quoted text
        // names the field in the error raised otherwise. No field depends on another, so the order
        // of assignment does not matter.
        target.rlTopRankLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_rank_layout, "field 'rlTopRankLayout'", RelativeLayout.class);
        target.tvRankTime = Utils.findRequiredViewAsType(source, R.id.tv_rank_time, "field 'tvRankTime'", TextView.class);
        target.ivFirstAnchor = Utils.findRequiredViewAsType(source, R.id.iv_first_anchor, "field 'ivFirstAnchor'", CircleImageView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_nickname, "field 'tvFirstName'", TextView.class);
        target.tvFirstFansNum = Utils.findRequiredViewAsType(source, R.id.tv_first_fans_num, "field 'tvFirstFansNum'", TextView.class);
        target.btnFirstState = Utils.findRequiredViewAsType(source, R.id.btn_first_follow_state, "field 'btnFirstState'", ImageView.class);
        target.ivFirstGrade = Utils.findRequiredViewAsType(source, R.id.iv_first_anchor_grade, "field 'ivFirstGrade'", ImageView.class);
        target.ivSecondAnchor = Utils.findRequiredViewAsType(source, R.id.iv_second_anchor, "field 'ivSecondAnchor'", CircleImageView.class);
        target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_nickname, "field 'tvSecondName'", TextView.class);
        target.tvSecondFansNum = Utils.findRequiredViewAsType(source, R.id.tv_second_fans_num, "field 'tvSecondFansNum'", TextView.class);
        target.btnSecondState = Utils.findRequiredViewAsType(source, R.id.btn_second_follow_state, "field 'btnSecondState'", ImageView.class);
        target.ivSecondGrade = Utils.findRequiredViewAsType(source, R.id.iv_second_anchor_grade, "field 'ivSecondGrade'", ImageView.class);
        target.ivThirdAnchor = Utils.findRequiredViewAsType(source, R.id.iv_third_anchor, "field 'ivThirdAnchor'", CircleImageView.class);
        target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_nickname, "field 'tvThirdName'", TextView.class);
        target.tvThirdFansNum = Utils.findRequiredViewAsType(source, R.id.tv_third_fans_num, "field 'tvThirdFansNum'", TextView.class);
        target.btnThirdState = Utils.findRequiredViewAsType(source, R.id.btn_third_follow_state, "field 'btnThirdState'", ImageView.class);
        target.ivThirdGrade = Utils.findRequiredViewAsType(source, R.id.iv_third_anchor_grade, "field 'ivThirdGrade'", ImageView.class);
        target.llThirdAnchor = Utils.findRequiredViewAsType(source, R.id.ll_third_anchor, "field 'llThirdAnchor'", LinearLayout.class);
        target.llFirstAnchor = Utils.findRequiredViewAsType(source, R.id.ll_first_anchor, "field 'llFirstAnchor'", LinearLayout.class);
        target.llSecondAnchor = Utils.findRequiredViewAsType(source, R.id.ll_second_anchor, "field 'llSecondAnchor'", LinearLayout.class);
        target.firstLiveTag = Utils.findRequiredViewAsType(source, R.id.live_first_state_tag, "field 'firstLiveTag'", LiveStateTag.class);
        target.secondLiveTag = Utils.findRequiredViewAsType(source, R.id.live_second_state_tag, "field 'secondLiveTag'", LiveStateTag.class);
        target.thirdLiveTag = Utils.findRequiredViewAsType(source, R.id.live_third_state_tag, "field 'thirdLiveTag'", LiveStateTag.class);
    }

    @Override
    public void unbind() {
        AnchorRankListFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the fragment keeps no
        // references to these views after unbinding.
        target.rlTopRankLayout = null;
        target.tvRankTime = null;
        target.ivFirstAnchor = null;
        target.tvFirstName = null;
        target.tvFirstFansNum = null;
        target.btnFirstState = null;
        target.ivFirstGrade = null;
        target.ivSecondAnchor = null;
        target.tvSecondName = null;
        target.tvSecondFansNum = null;
        target.btnSecondState = null;
        target.ivSecondGrade = null;
        target.ivThirdAnchor = null;
        target.tvThirdName = null;
        target.tvThirdFansNum = null;
        target.btnThirdState = null;
        target.ivThirdGrade = null;
        target.llThirdAnchor = null;
        target.llFirstAnchor = null;
        target.llSecondAnchor = null;
        target.firstLiveTag = null;
        target.secondLiveTag = null;
        target.thirdLiveTag = null;

        // The base unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}
