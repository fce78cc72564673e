/*
 * Static helper that shows a one- or two-level wheel picker from the pickerview library and
 * reports the chosen indices and their texts. Both show overloads go through initBuilder, which
 * builds a styled picker with a default selection, fills it and shows it. The newest picker is
 * kept in a static field so dismiss can close it.
 */
package com.dralario.chat.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {

    @SuppressLint("StaticFieldLeak")
    public static OptionsPickerView pvOptions;

    public static void show(Activity mActivity, List<String> listSource,List<ArrayList<String>> secondListSource,
        int defaultSelectedOne,int defaultSelectedTwo,
                                       BottomDialogInterface bottomDialogInterface) {

        initBuilder(mActivity,listSource,secondListSource,defaultSelectedOne,defaultSelectedTwo,bottomDialogInterface);

    }

    public static void show(Activity mActivity, List<String> listSource, List<ArrayList<String>> secondListSource, BottomDialogInterface bottomDialogInterface) {
        // Both wheels start on their first item.
        initBuilder(mActivity,listSource,secondListSource,0,0,bottomDialogInterface);
    }

    public static void initBuilder(Activity mActivity, List<String> listSource, List<ArrayList<String>> secondListSource
            , int defaultSelectedOne, int defaultSelectedTwo, BottomDialogInterface bottomDialogInterface) {

        pvOptions = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {

            // A null or empty first list gives an empty text; otherwise options1 is used as an
            // index directly.
            String option1Text=listSource==null||listSource.size()==0?"":listSource.get(options1);

            // The second text is empty when the second list is null, has no row at options1, that
            // row is null, or it is too short for options2. Example: a second list with 2 rows and
            // options1 = 3 gives an empty text.
            String option2Text=secondListSource==null||secondListSource.size()<=options1||secondListSource.get(options1)==null
                    ||secondListSource.get(options1).size()<=options2?"":secondListSource.get(options1).get(options2);
            // bottomDialogInterface is called without a null check, so callers must supply one.
            bottomDialogInterface.onSelected(options1,options2,option1Text,option2Text);
        }).setSubmitText(ResourceUtils.getString(R.string.confirm))//确定按钮文字
                .setCancelText(ResourceUtils.getString(R.string.cancel))//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setContentTextSize(20)//滚轮文字大小
                .setDividerColor(0xffcccccc)

                //设置默认选中项
                .setSelectOptions(defaultSelectedOne, defaultSelectedTwo)

                //滚轮背景颜色

                .setBgColor(0xffffffff)
                //标题背景颜色
                .setTitleBgColor(mActivity.getResources().getColor(R.color.colorPrimaryBg))

                //标题文字颜色
                .setTitleColor(0xffcccccc)
                //取消按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.colorPrimaryTextDark))
                //确定按钮文字颜色
                .setSubmitColor(mActivity.getResources().getColor(R.color.cyan_ml))
                //滚轮文字颜色
                .setTextColorCenter(0xff000000)

                .isRestoreItem(true)

                //设置是否只显示中间选中项的label文字
                .isCenterLabel(false)

                .build();

        // A null second list builds a single-wheel picker.
        if (secondListSource == null) {
            pvOptions.setPicker(listSource);
        } else {
            pvOptions.setPicker(listSource, secondListSource);
        }
        pvOptions.show();

    }

    public static void dismiss() {
        if (null != pvOptions && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }

    public interface  BottomDialogInterface {
        void onSelected(int option1, int option2, String option1Text, String option2Text);
    }

}
