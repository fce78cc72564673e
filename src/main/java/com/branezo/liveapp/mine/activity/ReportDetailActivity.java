/*
 * Lets the user pick one of five report reasons and submit it for a named item. onCreate reads the
 * item name and the caller's list position from the intent, then init makes the five image views a
 * single-choice group. setItem records the chosen index in position and shows the selected icon
 * only on that view. Submitting passes the name and the index to ReportService.addReport.
 * setResults then returns RESULT_OK with code 200 and the original list position.
 */
package com.branezo.liveapp.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.score.basketball.service.ReportService;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseSupportActivity {

    /**
     * Holds the five item views in index order 0 to 4, matching the indexes passed to setItem.
     */
    public List<ImageView> viewList;

    public ImageView item_1;
    public ImageView item_2;
    public ImageView item_3;
    public ImageView item_4;
    public ImageView item_5;
    public String name;
    /**
     * The caller's row index, read from the "position" extra (0 when absent) and returned
     * unchanged in the result.
     */
    public int position_list;
    /**
     * The selected reason index. It stays 0 until an item is tapped, so submitting without a
     * choice sends 0.
     */
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);

        initStatusBarHeight_LinearLayout(R.id.layout_title);

        // The extras are read before init, because the submit handler it sets up uses name.
        name = getIntent().getStringExtra("name");
        position_list = getIntent().getIntExtra("position", 0);
        // viewList has to exist before init adds the item views to it.
        viewList = new ArrayList<>();
        init();

    }

    @SuppressLint("SetTextI18n")
    private void init() {

        initTitle();

        item_1 = findViewById(R.id.item_1);
        item_2 = findViewById(R.id.item_2);
        item_3 = findViewById(R.id.item_3);
        item_4 = findViewById(R.id.item_4);
        item_5 = findViewById(R.id.item_5);

        viewList.add(item_1);
        viewList.add(item_2);
        viewList.add(item_3);
        viewList.add(item_4);
        viewList.add(item_5);
        item_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(0);
            }
        });
        item_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(1);
            }
        });
        item_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(2);
            }
        });
        item_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(3);
            }
        });
        item_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItem(4);
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index is sent as a string; choosing the third item sends "2".
                ReportService.addReport(name, position + "");
                toast("提交成功");
                // 200 goes into the result under the key reportResult, while the activity's own
                // result code is RESULT_OK.
                setResults(200);

            }
        });

    }

    /**
     * The parameter hides the field, so this.position is needed to store it. The loop resets every
     * other item, so exactly one shows as selected.
     */
    private void setItem(int position) {

        this.position = position;
        for (int i = 0; i < viewList.size(); i++) {
            if (position == i) {
                viewList.get(i).setImageResource(R.drawable.eventfilter_all_sel);
            } else {
                viewList.get(i).setImageResource(R.drawable.score_set_icon_confirm_pressed_false);
            }

        }

    }

    private void initTitle() {
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
    }

    /**
     * Returns both the code and position_list, so the caller can tell which row the report was
     * for, and then closes the screen.
     */
    public void setResults(int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("reportResult", resultCode);
        intent.putExtra("position", position_list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
