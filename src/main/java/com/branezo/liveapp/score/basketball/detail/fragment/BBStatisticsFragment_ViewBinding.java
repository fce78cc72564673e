/*
 * Binds a BBStatisticsFragment layout to the fragment's fields, attaches its two click handlers,
 * and releases both on unbind. The constructor runs on the UI thread with the inflated root. It
 * wires two RadioButtons to target.onViewClicked and keeps their views locally. It then looks up
 * the other fields: recycler views, paired left and right value texts and progress bars for six
 * statistic rows, two sets of row containers, team name labels and two no-data texts. unbind works
 * once, nulling all forty-six fragment fields and then removing the two listeners.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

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

/**
 * ButterKnife binding for BBStatisticsFragment; unbind clears what the constructor set.
 */
public class BBStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it once into a local, so the fragment
   * can still be cleared after this field is nulled.
   */
  public BBStatisticsFragment target;

  /**
   * Only the two RadioButtons get listeners, so only their views are held here for unbind to
   * detach.
   */
  public View homeBtnView;
  public View awayBtnView;

  @UiThread
  public BBStatisticsFragment_ViewBinding(BBStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks home_btn; the message text names the field and the
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.home_btn, "field 'homeBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a RadioButton, so the layout must use that type, or
    // a subclass of it, for this id.
    target.homeBtn = Utils.castView(view, R.id.home_btn, "field 'homeBtn'", RadioButton.class);
    homeBtnView = view;
    // A click listener, not a checked-change one. onViewClicked fires on a tap even when the
    // button is already checked, and it does not fire when the checked state is changed from code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with the tapped view, so the fragment tells home from
        // away by the view it receives. The debouncing listener drops further taps until a reset
        // posted to the main thread runs.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.away_btn, "field 'awayBtn' and method 'onViewClicked'");
    target.awayBtn = Utils.castView(view, R.id.away_btn, "field 'awayBtn'", RadioButton.class);
    awayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views use findRequiredViewAsType, which finds and casts in one step and throws
    // on a missing id or a wrong type; none of them get listeners.
    target.recyclerViewMvp = Utils.findRequiredViewAsType(source, R.id.recycler_view_mvp, "field 'recyclerViewMvp'", RecyclerView.class);
    // Left and right value texts come in pairs for each row (lanBan, zhuGong, qiangDuan, gaiMao,
    // fanGui, totalLoss), and each pair is matched by a left and right ProgressBar below. A layout
    // change must keep both halves of every pair, or binding fails.
    target.valLeftLanBan = Utils.findRequiredViewAsType(source, R.id.val_left_lanBan, "field 'valLeftLanBan'", TextView.class);
    target.valRightLanBan = Utils.findRequiredViewAsType(source, R.id.val_right_lanBan, "field 'valRightLanBan'", TextView.class);
    target.valLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.val_left_zhuGong, "field 'valLeftZhuGong'", TextView.class);
    target.valRightZhuGong = Utils.findRequiredViewAsType(source, R.id.val_right_zhuGong, "field 'valRightZhuGong'", TextView.class);
    target.valLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_left_qiangDuan, "field 'valLeftQiangDuan'", TextView.class);
    target.valRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.val_right_qiangDuan, "field 'valRightQiangDuan'", TextView.class);
    target.valLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.val_left_gaiMao, "field 'valLeftGaiMao'", TextView.class);
    target.valRightGaiMao = Utils.findRequiredViewAsType(source, R.id.val_right_gaiMao, "field 'valRightGaiMao'", TextView.class);
    target.valLeftFanGui = Utils.findRequiredViewAsType(source, R.id.val_left_fanGui, "field 'valLeftFanGui'", TextView.class);
    target.valRightFanGui = Utils.findRequiredViewAsType(source, R.id.val_right_fanGui, "field 'valRightFanGui'", TextView.class);
    target.valLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_left_totalLoss, "field 'valLeftTotalLoss'", TextView.class);
    target.valRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.val_right_totalLoss, "field 'valRightTotalLoss'", TextView.class);
    // Bound as ProgressBar with nothing set on them here, so range and progress stay as the layout
    // defines them until other code changes them.
    target.horizontalProgressBarLeftLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_lanBan, "field 'horizontalProgressBarLeftLanBan'", ProgressBar.class);
    target.horizontalProgressBarRightLanBan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_lanBan, "field 'horizontalProgressBarRightLanBan'", ProgressBar.class);
    target.horizontalProgressBarLeftZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_zhuGong, "field 'horizontalProgressBarLeftZhuGong'", ProgressBar.class);
    target.horizontalProgressBarRightZhuGong = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_zhuGong, "field 'horizontalProgressBarRightZhuGong'", ProgressBar.class);
    target.horizontalProgressBarLeftQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_qiangDuan, "field 'horizontalProgressBarLeftQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarRightQiangDuan = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_qiangDuan, "field 'horizontalProgressBarRightQiangDuan'", ProgressBar.class);
    target.horizontalProgressBarLeftGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_gaiMao, "field 'horizontalProgressBarLeftGaiMao'", ProgressBar.class);
    target.horizontalProgressBarRightGaiMao = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_gaiMao, "field 'horizontalProgressBarRightGaiMao'", ProgressBar.class);
    target.horizontalProgressBarLeftFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_fanGui, "field 'horizontalProgressBarLeftFanGui'", ProgressBar.class);
    target.horizontalProgressBarRightFanGui = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_fanGui, "field 'horizontalProgressBarRightFanGui'", ProgressBar.class);
    target.horizontalProgressBarLeftTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_left_totalLoss, "field 'horizontalProgressBarLeftTotalLoss'", ProgressBar.class);
    target.horizontalProgressBarRightTotalLoss = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar_right_totalLoss, "field 'horizontalProgressBarRightTotalLoss'", ProgressBar.class);
    target.recyclerViewPlayerName = Utils.findRequiredViewAsType(source, R.id.recycler_view_player_name, "field 'recyclerViewPlayerName'", RecyclerView.class);
    target.recyclerViewPlayer = Utils.findRequiredViewAsType(source, R.id.recycler_view_player, "field 'recyclerViewPlayer'", RecyclerView.class);
    // Six RelativeLayout row containers. The last one is named layoutParentZongShiWu, while the
    // matching value and progress fields use TotalLoss, so the name pattern does not carry through
    // for that row.
    target.layoutParentLanBan = Utils.findRequiredViewAsType(source, R.id.layout_parent_lanBan, "field 'layoutParentLanBan'", RelativeLayout.class);
    target.layoutParentZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_parent_zhuGong, "field 'layoutParentZhuGong'", RelativeLayout.class);
    target.layoutParentQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_parent_qiangDuan, "field 'layoutParentQiangDuan'", RelativeLayout.class);
    target.layoutParentGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_parent_gaiMao, "field 'layoutParentGaiMao'", RelativeLayout.class);
    target.layoutParentFanGui = Utils.findRequiredViewAsType(source, R.id.layout_parent_fanGui, "field 'layoutParentFanGui'", RelativeLayout.class);
    target.layoutParentZongShiWu = Utils.findRequiredViewAsType(source, R.id.layout_parent_zongShiWu, "field 'layoutParentZongShiWu'", RelativeLayout.class);
    target.nameHomeTec = Utils.findRequiredViewAsType(source, R.id.name_home_tec, "field 'nameHomeTec'", TextView.class);
    target.nameAwayTec = Utils.findRequiredViewAsType(source, R.id.name_away_tec, "field 'nameAwayTec'", TextView.class);
    // Bound like the rest; nothing here decides whether these no-data texts are shown.
    target.noDataProgress = Utils.findRequiredViewAsType(source, R.id.noData_progress, "field 'noDataProgress'", TextView.class);
    target.noDataPlayer = Utils.findRequiredViewAsType(source, R.id.noData_player, "field 'noDataPlayer'", TextView.class);
    // layoutTecDetail and the six LinearLayout rows below form a second set of containers,
    // separate from the RelativeLayout layoutParent fields above, and the layout must hold both
    // sets.
    target.layoutTecDetail = Utils.findRequiredViewAsType(source, R.id.layout_tec_detail, "field 'layoutTecDetail'", LinearLayout.class);
    target.layoutLanBan = Utils.findRequiredViewAsType(source, R.id.layout_lanBan, "field 'layoutLanBan'", LinearLayout.class);
    target.layoutZhuGong = Utils.findRequiredViewAsType(source, R.id.layout_zhuGong, "field 'layoutZhuGong'", LinearLayout.class);
    target.layoutQiangDuan = Utils.findRequiredViewAsType(source, R.id.layout_qiangDuan, "field 'layoutQiangDuan'", LinearLayout.class);
    target.layoutGaiMao = Utils.findRequiredViewAsType(source, R.id.layout_gaiMao, "field 'layoutGaiMao'", LinearLayout.class);
    target.layoutFanGui = Utils.findRequiredViewAsType(source, R.id.layout_fanGui, "field 'layoutFanGui'", LinearLayout.class);
    target.layoutTotalLoss = Utils.findRequiredViewAsType(source, R.id.layout_totalLoss, "field 'layoutTotalLoss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBStatisticsFragment target = this.target;
    // Throws on a second call, since the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so even if a later line threw, a retry would stop at the guard
    // instead of clearing again.
    this.target = null;

    // Clears every fragment field the constructor assigned, homeBtn and awayBtn included. The
    // order differs from the constructor's, but these lines are only assignments, so order does
    // not matter.
    target.recyclerViewMvp = null;
    target.valLeftLanBan = null;
    target.valRightLanBan = null;
    target.valLeftZhuGong = null;
    target.valRightZhuGong = null;
    target.valLeftQiangDuan = null;
    target.valRightQiangDuan = null;
    target.valLeftGaiMao = null;
    target.valRightGaiMao = null;
    target.valLeftFanGui = null;
    target.valRightFanGui = null;
    target.valLeftTotalLoss = null;
    target.valRightTotalLoss = null;
    target.horizontalProgressBarLeftLanBan = null;
    target.horizontalProgressBarRightLanBan = null;
    target.horizontalProgressBarLeftZhuGong = null;
    target.horizontalProgressBarRightZhuGong = null;
    target.horizontalProgressBarLeftQiangDuan = null;
    target.horizontalProgressBarRightQiangDuan = null;
    target.horizontalProgressBarLeftGaiMao = null;
    target.horizontalProgressBarRightGaiMao = null;
    target.horizontalProgressBarLeftFanGui = null;
    target.horizontalProgressBarRightFanGui = null;
    target.horizontalProgressBarLeftTotalLoss = null;
    target.horizontalProgressBarRightTotalLoss = null;
    target.recyclerViewPlayerName = null;
    target.recyclerViewPlayer = null;
    target.homeBtn = null;
    target.awayBtn = null;
    target.layoutParentLanBan = null;
    target.layoutParentZhuGong = null;
    target.layoutParentQiangDuan = null;
    target.layoutParentGaiMao = null;
    target.layoutParentFanGui = null;
    target.layoutParentZongShiWu = null;
    target.nameHomeTec = null;
    target.nameAwayTec = null;
    target.noDataProgress = null;
    target.noDataPlayer = null;
    target.layoutTecDetail = null;
    target.layoutLanBan = null;
    target.layoutZhuGong = null;
    target.layoutQiangDuan = null;
    target.layoutGaiMao = null;
    target.layoutFanGui = null;
    target.layoutTotalLoss = null;

    // Detaching the listeners removes the references to the fragment that the constructor captured
    // in them, then the held views are dropped; nothing on the fragment is called here.
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
    awayBtnView.setOnClickListener(null);
    awayBtnView = null;
  }
}
