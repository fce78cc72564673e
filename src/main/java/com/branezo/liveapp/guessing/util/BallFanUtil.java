/*
 * Static helpers for chat-style rows. setMarquee starts a scrolling text effect on a TextView once
 * step exceeds 4, sizing it from the text's first four characters. addIdentity inflates one row of
 * badge icons and inserts it at the front of a LinearLayout, choosing which of its four icons are
 * shown from the user type and the given image URLs. addView clears the layout first and then
 * calls addIdentity, while calling addIdentity directly adds another row beside any existing one.
 */
package com.branezo.liveapp.guessing.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.TextViewUtil;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class BallFanUtil {

    //数字跑马灯显示判断
    public static void setMarquee(TextView textView,int step){
        // Nothing happens for step of 4 or less. Above that the text must have at least four
        // characters, or substring throws. The width is the measured width of those four
        // characters plus 17dp, so 40px of text at a density of 2 gives 40 + 34 = 74px.
        if(step>4) {
            String strAnchorLv = textView.getText().toString().substring(0, 4);
            float length = textView.getPaint().measureText(strAnchorLv);
            float textLenth = length + ResourceUtils.dp2px(17);
            TextViewUtil.setMarquee(textView, (int) textLenth);
        }
    }

    public static void  addView(LinearLayout identityLayout, int type, String identityUrl, String levelUrl) {
        // Clearing first means binding the same layout again replaces the badge row instead of
        // stacking a second one.
        if(identityLayout.getChildCount() != 0) {
            identityLayout.removeAllViews();
        }
        addIdentity(identityLayout, type, identityUrl, levelUrl);
    }


    /**
     * 添加身份、等级图标
     */
    public static void addIdentity(LinearLayout identityLayout, int type, String identityUrl, String levelUrl) {
        // Inflates with the application context and no parent, so the root layout params in the
        // XML are not applied, and the row is added with the LinearLayout's default params.
        Context context = MyApp.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        View view = inflater.inflate(R.layout.layout_chat_message_identity_icon, null);

        ImageView icUserType    = view.findViewById(R.id.iv_user_type);     //用户类型 主播 管理
        ImageView icIdentity    = view.findViewById(R.id.iv_identity_logo); //特殊身份图标
        ImageView icLevel       = view.findViewById(R.id.iv_level_logo);    //等级图标
        ImageView icAnchorLv    = view.findViewById(R.id.iv_anchor_level);  //主播等级图标

        //type 2主播 3房管
        if (type == 2) {
            icUserType.setImageResource(R.drawable.icon_anchor_chat);
            icUserType.setVisibility(View.VISIBLE);

            icLevel.setVisibility(View.GONE);
            icIdentity.setVisibility(View.GONE);

            if (StringUtils.isNotNull(levelUrl)) {
                ImageUtils.load(levelUrl, R.drawable.bg_default, icAnchorLv);
                icAnchorLv.setVisibility(View.VISIBLE);
            } else {
                icAnchorLv.setVisibility(View.GONE);
            }
        } else {

            // Every other type puts levelUrl in the ordinary level slot and hides the anchor-level
            // icon. Only type 3 gets the room-manager badge, and any other type shows no badge.
            if (type == 3) {
                icUserType.setImageResource(R.drawable.icon_room_manager);
                icUserType.setVisibility(View.VISIBLE);
            } else {
                icUserType.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNull(identityUrl)) {
                ImageUtils.load(identityUrl, R.drawable.bg_default, icIdentity);
                icIdentity.setVisibility(View.VISIBLE);
            } else {
                icIdentity.setVisibility(View.GONE);
            }

            if (StringUtils.isNotNull(levelUrl)) {
                ImageUtils.load(levelUrl, R.drawable.bg_default, icLevel);
                icLevel.setVisibility(View.VISIBLE);
            } else {
                icLevel.setVisibility(View.GONE);
            }

            icAnchorLv.setVisibility(View.GONE);
        }

        // Index 0 places the badges before whatever the layout already holds.
        identityLayout.addView(view, 0);
    }
}
