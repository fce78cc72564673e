/*
 * Builds and shows two bottom-sheet report menus, each a list of BottomItem rows passed to
 * BottomCommonPopup and anchored to the caller's view. The tapped row index goes straight to
 * OnReportListener.onReport, so callers map that index back to a reason by the row order fixed
 * here. Header and cancel rows are filtered out before the callback. Both menus are built against
 * the activity returned by MyApp's current-activity lookup.
 */
package com.branezo.liveapp.community.util;

import android.view.View;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.BottomCommonPopup;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;

import java.util.ArrayList;
import java.util.List;

public class ReportUtil {

    /**
     * General report menu: row 0 is a grey prompt header, rows 1 to 6 are reasons and row 7 is a
     * grey cancel row, so onReport only ever receives 1 to 6.
     */
    public static void showReportDialog(View view, OnReportListener onReportListener) {
        List<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem bottomItem1 = new BottomItem();
        bottomItem1.setTitle("请选择举报内容");
        bottomItem1.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem1);
        BottomItem bottomItem2 = new BottomItem();
        bottomItem2.setTitle("辱骂他人");
        bottomItem2.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem2);
        BottomItem bottomItem3 = new BottomItem();
        bottomItem3.setTitle("人身攻击");
        bottomItem3.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem3);
        BottomItem bottomItem4 = new BottomItem();
        bottomItem4.setTitle("地域歧视");
        bottomItem4.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem4);
        BottomItem bottomItem5 = new BottomItem();
        bottomItem5.setTitle("广告营销");
        bottomItem5.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem5);
        BottomItem bottomItem6 = new BottomItem();
        bottomItem6.setTitle("不良内容");
        bottomItem6.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem6);
        BottomItem bottomItem7 = new BottomItem();
        bottomItem7.setTitle("其它");
        bottomItem7.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem7);
        BottomItem bottomItem8 = new BottomItem();
        bottomItem8.setTitle("取消");
        bottomItem8.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem8);
        BottomCommonPopup bottomPopup = new BottomCommonPopup(MyApp.getContext().getCurrentActivity(), bottomItemList, new BottomCommonPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // The header (index 0) and cancel (last index, 7) rows are ignored. Adding or
                // reordering rows above shifts the indices callers receive; for example "广告营销"
                // (advertising) arrives as 4.
                if (position == 0 || position == bottomItemList.size() - 1) {
                    return;
                }
                onReportListener.onReport(position);
            }

            @Override
            public void onDismiss() {

            }
        });
        bottomPopup.show(view);
    }

    /**
     * Match report menu with no header: rows 0 to 5 are reasons and row 6 is cancel, so a reason's
     * index here is not comparable with indices from showReportDialog.
     */
    public static void showMatchReportDialog(View view, OnReportListener onReportListener) {
        List<BottomItem> bottomItemList = new ArrayList<>();
        BottomItem bottomItem2 = new BottomItem();
        bottomItem2.setTitle("广告营销诈骗");
        bottomItem2.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem2);
        BottomItem bottomItem3 = new BottomItem();
        bottomItem3.setTitle("低俗色情");
        bottomItem3.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem3);
        BottomItem bottomItem4 = new BottomItem();
        bottomItem4.setTitle("侮辱谩骂");
        bottomItem4.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem4);
        BottomItem bottomItem5 = new BottomItem();
        bottomItem5.setTitle("违法有害信息");
        bottomItem5.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem5);

        BottomItem bottomItem6 = new BottomItem();
        bottomItem6.setTitle("不实信息");
        bottomItem6.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem6);

        BottomItem bottomItem7 = new BottomItem();
        bottomItem7.setTitle("其它");
        bottomItem7.setColorId(R.color.colorPrimaryTextDark);
        bottomItemList.add(bottomItem7);

        BottomItem bottomItem8 = new BottomItem();
        bottomItem8.setTitle("取消");
        bottomItem8.setColorId(R.color.text_gray);
        bottomItemList.add(bottomItem8);

        BottomCommonPopup bottomPopup = new BottomCommonPopup(MyApp.getContext().getCurrentActivity(), bottomItemList, new BottomCommonPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {

                // Only the cancel row is filtered, so index 0 ("广告营销诈骗", advertising fraud) is a
                // real reason here, unlike the header row in the general menu.
                if (position == bottomItemList.size() - 1) {
                    return;
                }
                onReportListener.onReport(position);
            }

            @Override
            public void onDismiss() {

            }
        });
        bottomPopup.show(view);

    }


    /**
     * Receives the tapped row's index within the dialog's list, and its meaning depends on which
     * of the two menus was shown.
     */
    public interface OnReportListener {
        void onReport(int position);
    }
}
