/*
 * Menu screen whose six image buttons each open AIAnalysisDetailActivity at a tab index passed in
 * the "position" extra. It loads no data of its own; the detail screen does all loading based on
 * that index.
 */
package com.branezo.liveapp.competition.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

/**
 * Clicks reach onClick through AiAnalysisAssistantActivity_ViewBinding, which attaches the same
 * handler to all six buttons.
 */
public class AiAnalysisAssistantActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_analysis_assistant;
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        tvTitle.setText("AI大数据分析比赛辅助器");
    }


    @OnClick({R.id.iv_trends, R.id.iv_goal_vision, R.id.iv_ai_chase, R.id.iv_standard, R.id.iv_conclusion, R.id.iv_poission})
    public void onClick(View view) {
        Intent intent;
        // Indices follow the detail activity's tab order, 0 to 4. Both iv_conclusion and
        // iv_poission open tab 4. A view id not listed here does nothing.
        switch (view.getId()) {
            case R.id.iv_trends://机构动向
                // The Intent's context is used only to name the target component; startActivity is
                // called on this activity.
                intent = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.iv_goal_vision://进球懵懂
                intent = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.iv_ai_chase://AI追击
                intent = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.iv_standard://标准精选
                intent = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.iv_conclusion://泊松分布
                intent = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.iv_poission:
                intent = new Intent(getApplicationContext(), AIAnalysisDetailActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
        }
    }
    /**
     * Together with darkFont, this gives a white status bar with dark icons.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
