/*
 * Screen for choosing between Chinese and English. initData reads the key_language value,
 * defaulting to "zh", and shows the check mark on Chinese for "zh" in any case, on English
 * otherwise. Tapping the other row updates the marks and stores the new value. It then replaces
 * the whole task with a fresh ChatMainActivity.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ChatMainActivity;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.MMKVUtils;

/**
 * 语言切换
 */
public class LanguageActivity extends BaseActivity {
    @BindView(R.id.iv_check_chinese)
    public ImageView ivCheckChinese;
    @BindView(R.id.iv_check_english)
    public ImageView ivCheckEnglish;
    /**
     * Holds the stored value, so a value other than "zh" or "en", such as "fr", shows the English
     * mark yet still lets an English tap go through.
     */
    public String language;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
        String language = MMKVUtils.getString("key_language", "zh");
        this.language = language;
        if("zh".equalsIgnoreCase(language)){
            ivCheckChinese.setVisibility(View.VISIBLE);
            ivCheckEnglish.setVisibility(View.GONE);
        }else{
            ivCheckChinese.setVisibility(View.GONE);
            ivCheckEnglish.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_setting_item_language);
    }

    @OnClick(R.id.rl_english)
    public void checkEnglish(){
        // Tapping the already selected language does nothing, avoiding a needless restart.
        if("en".equalsIgnoreCase(language)){
            return;
        }
        ivCheckChinese.setVisibility(View.GONE);
        ivCheckEnglish.setVisibility(View.VISIBLE);
        language = "en";
        MMKVUtils.setString("key_language","en");
        restartActivity();
    }

    @OnClick(R.id.rl_chinese)
    public void checkChinese(){
        if("zh".equalsIgnoreCase(language)){
            return;
        }
        ivCheckChinese.setVisibility(View.VISIBLE);
        ivCheckEnglish.setVisibility(View.GONE);
        language = "zh";
        MMKVUtils.setString("key_language","zh");
        restartActivity();
    }


   private void restartActivity(){
       ChatToastUtils.showCenter(R.string.toast_change_language_success);

       Intent intent = new Intent(this,ChatMainActivity.class);
       // CLEAR_TASK with NEW_TASK removes every activity in the task, so no screen from before the
       // switch remains on the back stack.
       intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
               |Intent.FLAG_ACTIVITY_NEW_TASK);
       startActivity(intent);
       finish();
   }
}
