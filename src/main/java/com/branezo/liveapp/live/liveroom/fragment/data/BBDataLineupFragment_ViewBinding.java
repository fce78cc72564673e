/*
 * Looks up BBDataLineupFragment's views in a source view, assigns them to the fragment's fields,
 * and routes clicks on the away and home buttons to the fragment's onViewClicked. The constructor
 * does all of the binding in one pass, and each lookup names the field it fills so that a missing
 * or mistyped view can be reported by name. unbind reverses this work by nulling every bound field
 * and detaching both click listeners. It clears its own target reference first, so a second unbind
 * throws rather than running twice.
 */
package com.branezo.liveapp.live.liveroom.fragment.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class BBDataLineupFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, where a null value means the
   * bindings were already released.
   */
  public BBDataLineupFragment target;

  /**
   * The clickable views are held here apart from the fragment's typed fields so that unbind can
   * still reach them after those fields are nulled.
   */
  public View awayBtnView;
  public View homeBtnView;
  /**
   * Must run on the UI thread with the fragment's inflated layout as source, and every id below
   * must exist in it with the stated type.
   */
  @UiThread
  public BBDataLineupFragment_ViewBinding(final BBDataLineupFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View to attach the listener,
    // then cast to RadioButton for the fragment field.
    View view;
    target.recyclerViewMvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_mvp, "field 'recyclerViewMvp'", RecyclerView.class);
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.recyclerViewPlayer = Utils.findRequiredViewAsType(source, R.id.recycler_view_player, "field 'recyclerViewPlayer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.away_btn, "field 'awayBtn' and method 'onViewClicked'");
    target.awayBtn = Utils.castView(view, R.id.away_btn, "field 'awayBtn'", RadioButton.class);
    awayBtnView = view;
    // The debouncing listener ignores further clicks that arrive before the pending one is
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler; the clicked view is passed in, so the fragment tells
        // away and home apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onViewClicked'");
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", RadioButton.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two name labels for the technical comparison, one per side.
    target.nameHomeTec = Utils.findRequiredViewAsType(source, R.id.name_home_tec, "field 'nameHomeTec'", TextView.class);
    target.nameAwayTec = Utils.findRequiredViewAsType(source, R.id.name_away_tec, "field 'nameAwayTec'", TextView.class);
    // Six stat rows follow in the order LanBan, ZhuGong, QiangDuan, GaiMao, FanGui, TotalLoss,
    // each bound as a left value TextView, a left and a right ProgressBar, a LinearLayout and a
    // right value TextView.
    target.valLeftLanBan = Utils.findRequiredViewAsType(source, R.id.val_left_lanBan, "field 'valLeftLanBan'", TextView.class);
    target.horizontalProgressBarLeftLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_lanBan, "field 'horizontalProgressBarLeftLanBan'", ProgressBar.class);
    target.horizontalProgressBarRightLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_lanBan, "field 'horizontalProgressBarRightLanBan'", ProgressBar.class);
    target.layoutLanBan = Utils.findRequiredViewAsType(source, R.id.layout_lanBan, "field 'layoutLanBan'", LinearLayout.class);
    target.valRightLanBan = Utils.findRequiredViewAsType(source, R.id.val_right_lanBan, "field 'valRightLanBan'", TextView.class);
    target.valLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.val_left_zhuGong, "field 'valLeftZhuGong'", TextView.class);
    target.horizontalProgressBarLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_zhuGong, "field 'horizontalProgressBarLeftZhuGong'", ProgressBar.class);
    target.horizontalProgressBarRightZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_zhuGong, "field 'horizontalProgressBarRightZhuGong'", ProgressBar.class);
    target.layoutZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_zhuGong, "field 'layoutZhuGong'", LinearLayout.class);
    target.valRightZhuGong = Utils.findRequiredViewAsType(source, R.id.val_right_zhuGong, "field 'valRightZhuGong'", TextView.class);
    target.valLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_left_qiangDuan, "field 'valLeftQiangDuan'", TextView.class);
    target.horizontalProgressBarLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_qiangDuan, "field 'horizontalProgressBarLeftQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_qiangDuan, "field 'horizontalProgressBarRightQiangDuan'", ProgressBar.class);
    target.layoutQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_qiangDuan, "field 'layoutQiangDuan'", LinearLayout.class);
    target.valRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_right_qiangDuan, "field 'valRightQiangDuan'", TextView.class);
    target.valLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.val_left_gaiMao, "field 'valLeftGaiMao'", TextView.class);
    target.horizontalProgressBarLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_gaiMao, "field 'horizontalProgressBarLeftGaiMao'", ProgressBar.class);
    target.horizontalProgressBarRightGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_gaiMao, "field 'horizontalProgressBarRightGaiMao'", ProgressBar.class);
    target.layoutGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_gaiMao, "field 'layoutGaiMao'", LinearLayout.class);
    target.valRightGaiMao = Utils.findRequiredViewAsType(source, R.id.val_right_gaiMao, "field 'valRightGaiMao'", TextView.class);
    target.valLeftFanGui = Utils.findRequiredViewAsType(source, R.id.val_left_fanGui, "field 'valLeftFanGui'", TextView.class);
    target.horizontalProgressBarLeftFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_fanGui, "field 'horizontalProgressBarLeftFanGui'", ProgressBar.class);
    target.horizontalProgressBarRightFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_fanGui, "field 'horizontalProgressBarRightFanGui'", ProgressBar.class);
    target.layoutFanGui = Utils.findRequiredViewAsType(source, R.id.layout_fanGui, "field 'layoutFanGui'", LinearLayout.class);
    target.valRightFanGui = Utils.findRequiredViewAsType(source, R.id.val_right_fanGui, "field 'valRightFanGui'", TextView.class);
    target.valLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_left_totalLoss, "field 'valLeftTotalLoss'", TextView.class);
    target.horizontalProgressBarLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_totalLoss, "field 'horizontalProgressBarLeftTotalLoss'", ProgressBar.class);
    target.horizontalProgressBarRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_totalLoss, "field 'horizontalProgressBarRightTotalLoss'", ProgressBar.class);
    target.layoutTotalLoss = Utils.findRequiredViewAsType(source, R.id.layout_totalLoss, "field 'layoutTotalLoss'", LinearLayout.class);
    target.valRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_right_totalLoss, "field 'valRightTotalLoss'", TextView.class);
    // Container for the whole detail block, plus a TextView bound to the noData_progress id.
    target.layoutTecDetail = Utils.findRequiredViewAsType(source, R.id.layout_tec_detail, "field 'layoutTecDetail'", LinearLayout.class);
    target.noDataProgress = Utils.findRequiredViewAsType(source, R.id.noData_progress, "field 'noDataProgress'", TextView.class);
    // Outer RelativeLayout for each of the six rows; the last one uses the zongShiWu id while the
    // inner views of its row use the totalLoss ids.
    target.layoutParentLanBan = Utils.findRequiredViewAsType(source, R.id.layout_parent_lanBan, "field 'layoutParentLanBan'", RelativeLayout.class);
    target.layoutParentZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_parent_zhuGong, "field 'layoutParentZhuGong'", RelativeLayout.class);
    target.layoutParentQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_parent_qiangDuan, "field 'layoutParentQiangDuan'", RelativeLayout.class);
    target.layoutParentGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_parent_gaiMao, "field 'layoutParentGaiMao'", RelativeLayout.class);
    target.layoutParentFanGui = Utils.findRequiredViewAsType(source, R.id.layout_parent_fanGui, "field 'layoutParentFanGui'", RelativeLayout.class);
    target.layoutParentZongShiWu = Utils.findRequiredViewAsType(source, R.id.layout_parent_zongShiWu, "field 'layoutParentZongShiWu'", RelativeLayout.class);
    // Placeholder TextView bound to the noData_player id, alongside the three player RecyclerViews
    // bound at the top.
    target.noDataPlayer = Utils.findRequiredViewAsType(source, R.id.noData_player, "field 'noDataPlayer'", TextView.class);
  }

  /**
   * Releases everything the constructor bound, so the fragment keeps no references to these views
   * once it is called.
   */
  @Override
  @CallSuper
  public void unbind() {
    BBDataLineupFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call is caught by the check above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a new binding must add
    // its matching line to this list.
    target.recyclerViewMvp = null;
    target.recyclerViewPlayerName = null;
    target.recyclerViewPlayer = null;
    target.awayBtn = null;
    target.homeBtn = null;
    target.nameHomeTec = null;
    target.nameAwayTec = null;
    target.valLeftLanBan = null;
    target.horizontalProgressBarLeftLanBan = null;
    target.horizontalProgressBarRightLanBan = null;
    target.layoutLanBan = null;
    target.valRightLanBan = null;
    target.valLeftZhuGong = null;
    target.horizontalProgressBarLeftZhuGong = null;
    target.horizontalProgressBarRightZhuGong = null;
    target.layoutZhuGong = null;
    target.valRightZhuGong = null;
    target.valLeftQiangDuan = null;
    target.horizontalProgressBarLeftQiangDuan = null;
    target.horizontalProgressBarRightQiangDuan = null;
    target.layoutQiangDuan = null;
    target.valRightQiangDuan = null;
    target.valLeftGaiMao = null;
    target.horizontalProgressBarLeftGaiMao = null;
    target.horizontalProgressBarRightGaiMao = null;
    target.layoutGaiMao = null;
    target.valRightGaiMao = null;
    target.valLeftFanGui = null;
    target.horizontalProgressBarLeftFanGui = null;
    target.horizontalProgressBarRightFanGui = null;
    target.layoutFanGui = null;
    target.valRightFanGui = null;
    target.valLeftTotalLoss = null;
    target.horizontalProgressBarLeftTotalLoss = null;
    target.horizontalProgressBarRightTotalLoss = null;
    target.layoutTotalLoss = null;
    target.valRightTotalLoss = null;
    target.layoutTecDetail = null;
    target.noDataProgress = null;
    target.layoutParentLanBan = null;
    target.layoutParentZhuGong = null;
    target.layoutParentQiangDuan = null;
    target.layoutParentGaiMao = null;
    target.layoutParentFanGui = null;
    target.layoutParentZongShiWu = null;
    target.noDataPlayer = null;

    // Each anonymous listener holds the fragment through the captured target, so it is detached
    // from the saved view so that the view no longer keeps the fragment reachable.
    awayBtnView.setOnClickListener(null);
    awayBtnView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
  }
}
