/*
 * Static helper that builds and shows a one- or two-column options picker from the PickerView
 * library and reports the chosen indices and texts. Each show builds a new picker and stores it in
 * the shared pvOptions field, so dismiss acts only on the one shown most recently. The selection
 * callback turns the indices back into strings. Any column whose list is missing or too short gets
 * empty text.
 */
package com.branezo.liveapp.commom.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.branezo.liveapp.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {

    /**
     * Holds the last picker built, and with it a reference to its activity, until the next show
     * replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    public static OptionsPickerView pvOptions;

    public static void show(final Activity activity, final List<String> options1Items, final List<ArrayList<String>> options2Items, int option1Position, int option2Position, final BottomDialogInterface bottomDialogInterface) {
        initBuilder(activity,options1Items,options2Items,option1Position,option2Position,bottomDialogInterface);
    }

    public static void show(final Activity activity, final List<String>
            options1Items, final List<ArrayList<String>> options2Items,final BottomDialogInterface bottomDialogInterface) {
        // Both columns start at their first entry.
        initBuilder(activity,options1Items,options2Items,0,0,bottomDialogInterface);
    }


    public static void initBuilder(final Activity activity, final List<String> options1Items, final List<ArrayList<String>> options2Items, int option1Position,int option2Position,final BottomDialogInterface bottomDialogInterface) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            String tx1 = "";
            String tx2 = "";
            // A null or empty first list leaves tx1 empty; otherwise options1 is used directly as
            // an index.
            if (options1Items != null &&options1Items.size() != 0) {
                 tx1 = options1Items.get(options1);
            }

            if (options2Items != null) {
                // The second text is read only when options2Items has a row for options1 and that
                // row reaches options2. For example, with ["A","B"] and [["a1"],["b1","b2"]],
                // picks 1 and 1 give "B" and "b2", while picks 0 and 1 give "A" and an empty tx2.
                if (options2Items.size() > options1) {
                    ArrayList<String> optins2ItemsData = options2Items.get(options1);
                    if (optins2ItemsData != null) {
                        if (optins2ItemsData.size() > options2) {
                            tx2 = optins2ItemsData.get(options2);
                        }
                    }
                }
            }
            bottomDialogInterface.onSelected(options1, options2, tx1, tx2);
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setContentTextSize(20)//滚轮文字大小
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(option1Position,option2Position) //默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(activity.getResources().getColor(R.color.colorPrimaryBg))
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(activity.getResources().getColor(R.color.colorPrimaryTextDark))
                .setSubmitColor(activity.getResources().getColor(R.color.cyan_ml))
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false)  //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();


        // A null second list gives a single-column picker. Otherwise each first-column entry is
        // linked to the inner list at the same index.
        if (options2Items == null) {
            pvOptions.setPicker(options1Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items);
        }
        pvOptions.show();

    }

    public interface BottomDialogInterface {
        void onSelected(int option1Position, int option2Position, String option1item, String option2item);
    }


    /**
     * Does nothing when no picker was built or the last one is already closed.
     */
    public static void dismiss() {
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }
}
